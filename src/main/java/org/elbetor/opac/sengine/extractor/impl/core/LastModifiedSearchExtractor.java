package org.elbetor.opac.sengine.extractor.impl.core;

import es.aragon.dgpc.opac.sengine.IndexedData;
import es.aragon.dgpc.opac.sengine.extractor.OPACIndexedField;
import es.aragon.dgpc.opac.sengine.extractor.SearchExtractor;
import es.aragon.utils.Dates;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.elbetor.sengine.type.ItemIndex;

/**
 * Search extractor that extracts the last modified date.<br>
 * <br>
 * This {@link SearchExtractor} extracts the datetime of {@link ItemIndex#getTimestamp()} as a UTC ISO 8601 string.
 */
public class LastModifiedSearchExtractor implements SearchExtractor {

    @Override
    public List<IndexedData> extractDataForIndex(ItemIndex item) {
        List<IndexedData> indexedData = new LinkedList<IndexedData>();

        Date timestamp = item.getTimestamp();
        if (null != timestamp) {
            // Stored as a UTC ISO 8601 string, so the value does not depend on the server's time
            // zone. Without a timestamp no LAST_MODIFIED entry is added.
            indexedData.add(new IndexedData(OPACIndexedField.LAST_MODIFIED, Dates.dateToUtcIso8601(timestamp)));
        }

        return indexedData;
    }

}
