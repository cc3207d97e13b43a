/*
 * Indexes an item's identifier under the ID field.
 */
package org.elbetor.opac.sengine.extractor.impl.core;

import es.aragon.dgpc.opac.sengine.IndexedData;
import es.aragon.dgpc.opac.sengine.extractor.OPACIndexedField;
import es.aragon.dgpc.opac.sengine.extractor.SearchExtractor;

import java.util.LinkedList;
import java.util.List;

import org.elbetor.sengine.type.ItemIndex;

public class IdItemSearchExtractor implements SearchExtractor {

    @Override
    public List<IndexedData> extractDataForIndex(ItemIndex item) {
        List<IndexedData> indexedData = new LinkedList<IndexedData>();

        Integer idItem = item.getIdItem();
        // An item without an id yields an empty list, so at most one ID entry is ever returned.
        if (idItem != null) {
            indexedData.add(new IndexedData(OPACIndexedField.ID, idItem));
        }

        return indexedData;
    }

}
