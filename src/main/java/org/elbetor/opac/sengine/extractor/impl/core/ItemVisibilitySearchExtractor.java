/*
 * Indexes the key of an item's visibility type under VISIBILITY_TYPE. It produces one entry, or an
 * empty list when the item has no visibility type.
 */
package org.elbetor.opac.sengine.extractor.impl.core;

import es.aragon.dgpc.opac.sengine.IndexedData;
import es.aragon.dgpc.opac.sengine.extractor.OPACIndexedField;
import es.aragon.dgpc.opac.sengine.extractor.SearchExtractor;

import java.util.LinkedList;
import java.util.List;

import org.elbetor.sengine.type.ItemIndex;
import org.elbetor.sengine.type.VisibilityTypeIndex;

public class ItemVisibilitySearchExtractor implements SearchExtractor {

    @Override
    public List<IndexedData> extractDataForIndex(ItemIndex item) {
        List<IndexedData> indexedData = new LinkedList<IndexedData>();

        VisibilityTypeIndex visibilityType = item.getVisibility();
        if (visibilityType != null) {
            // Only the type's key is stored as the indexed value, not the type object itself.
            indexedData.add(new IndexedData(OPACIndexedField.VISIBILITY_TYPE, visibilityType.getKey()));
        }

        return indexedData;
    }

}
