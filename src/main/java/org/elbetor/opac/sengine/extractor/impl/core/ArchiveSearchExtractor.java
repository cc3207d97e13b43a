/*
 * Turns an item's archive into two index entries, its id under ARCHIVE_ID and then its name under
 * ARCHIVE_NAME, and returns them in that order in a new list.
 */
package org.elbetor.opac.sengine.extractor.impl.core;

import es.aragon.dgpc.opac.sengine.IndexedData;
import es.aragon.dgpc.opac.sengine.extractor.OPACIndexedField;
import es.aragon.dgpc.opac.sengine.extractor.SearchExtractor;

import java.util.LinkedList;
import java.util.List;

import org.elbetor.sengine.type.ArchiveIndex;
import org.elbetor.sengine.type.ItemIndex;

public class ArchiveSearchExtractor implements SearchExtractor {

    @Override
    public List<IndexedData> extractDataForIndex(ItemIndex item) {
        List<IndexedData> indexedData = new LinkedList<IndexedData>();

        ArchiveIndex archive = item.getArchive();
        // Items without an archive yield an empty list rather than null, so callers can append the
        // result directly.
        if (archive != null) {
            indexedData.add(new IndexedData(OPACIndexedField.ARCHIVE_ID, archive.getIdArchive()));
            indexedData.add(new IndexedData(OPACIndexedField.ARCHIVE_NAME, archive.getArchive()));
        }

        return indexedData;
    }

}
