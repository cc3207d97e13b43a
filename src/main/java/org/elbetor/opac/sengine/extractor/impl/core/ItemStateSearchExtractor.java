/*
 * Indexes the key of an item's state under STATE. It produces an empty list when the item has no
 * state and exactly one entry otherwise.
 */
package org.elbetor.opac.sengine.extractor.impl.core;

import es.aragon.dgpc.opac.sengine.IndexedData;
import es.aragon.dgpc.opac.sengine.extractor.OPACIndexedField;
import es.aragon.dgpc.opac.sengine.extractor.SearchExtractor;

import java.util.LinkedList;
import java.util.List;

import org.elbetor.sengine.type.ItemIndex;
import org.elbetor.sengine.type.ItemStateTypeIndex;

public class ItemStateSearchExtractor implements SearchExtractor {

    @Override
    public List<IndexedData> extractDataForIndex(ItemIndex item) {
        List<IndexedData> indexedData = new LinkedList<IndexedData>();

        ItemStateTypeIndex state = item.getState();
        if (state != null) {
            // The key, not the state object itself, is stored as the indexed value.
            indexedData.add(new IndexedData(OPACIndexedField.STATE, state.getKey()));
        }

        return indexedData;
    }

}
