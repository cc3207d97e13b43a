/*
 * Copies an item's description level into four index entries: id, hierarchy, name and short
 * description, added in that order.
 */
package org.elbetor.opac.sengine.extractor.impl.core;

import es.aragon.dgpc.opac.sengine.IndexedData;
import es.aragon.dgpc.opac.sengine.extractor.OPACIndexedField;
import es.aragon.dgpc.opac.sengine.extractor.SearchExtractor;

import java.util.LinkedList;
import java.util.List;

import org.elbetor.sengine.type.DescriptionLevelIndex;
import org.elbetor.sengine.type.ItemIndex;

public class DescriptionLevelSearchExtractor implements SearchExtractor {

    @Override
    public List<IndexedData> extractDataForIndex(final ItemIndex item) {
        List<IndexedData> indexedData = new LinkedList<IndexedData>();

        DescriptionLevelIndex descriptionLevel = item.getDescriptionLevel();
        // With no description level the list stays empty. Otherwise all four entries are added
        // together, whatever their values, because none of the values is checked here.
        if (descriptionLevel != null) {
            indexedData.add(new IndexedData(OPACIndexedField.DESC_LEVEL_ID, descriptionLevel.getIdDescriptionLevel()));
            indexedData.add(new IndexedData(OPACIndexedField.DESC_LEVEL_HIERARCHY, descriptionLevel.getHierarchy()));
            indexedData.add(new IndexedData(OPACIndexedField.DESC_LEVEL_NAME, descriptionLevel.getDescriptionLevel()));
            indexedData.add(new IndexedData(OPACIndexedField.DESC_LEVEL_SHORT_DESC, descriptionLevel.getShortDesc()));
        }

        return indexedData;
    }

}
