/*
 * Prepends the hierarchy prefix to a record's title and parent titles, but only when the record's
 * description level is one of the levels configured as visible in the schema table.
 * extractDataForIndex looks up four entries by field, keeping the last match each time. It then
 * passes them to preppendPrefix, which checks the setting and calls joinPrefixAndTitle to rewrite
 * the value in place. The list passed in is returned with no entries added or removed.
 */
package org.elbetor.opac.sengine.extractor.impl.core.postprocessor;

import es.aragon.dgpc.opac.sengine.IndexedData;
import es.aragon.dgpc.opac.sengine.extractor.OPACIndexedField;
import es.aragon.dgpc.opac.sengine.extractor.SearchExtractorPostProcessor;
import es.aragon.utils.Strings;

import java.util.List;

import org.elbetor.core.settings.NubaSetting;
import org.elbetor.opac.settings.OPACSharedSettings;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Añade al TITLE los PREFIJOS de jerarquía de este.
 */
public class AddPrefixToTitleSearchExtractor implements SearchExtractorPostProcessor {

    /**
     * Supplies the list of visible description levels that isSchemaTable reads.
     */
    @Autowired
    private NubaSetting nubaSetting;

    private static final Logger log = LoggerFactory.getLogger(AddPrefixToTitleSearchExtractor.class);

    @Override
    public List<IndexedData> extractDataForIndex(List<IndexedData> extractedData) {
        IndexedData title = extractFromIndexedData(extractedData, OPACIndexedField.TITLE);
        IndexedData parentTitles = extractFromIndexedData(extractedData, OPACIndexedField.PARENT_TITLES);
        IndexedData descriptionLevel = extractFromIndexedData(extractedData, OPACIndexedField.DESC_LEVEL_SHORT_DESC);
        IndexedData prefix = extractFromIndexedData(extractedData, OPACIndexedField.HIERARCHY);

        // The same prefix entry is applied to both values. A missing TITLE or PARENT_TITLES entry
        // only skips its own rewrite.
        preppendPrefix(title, prefix, descriptionLevel);
        preppendPrefix(parentTitles, prefix, descriptionLevel);
        return extractedData;
    }

    protected void preppendPrefix(IndexedData indexedData, IndexedData prefix, IndexedData descriptionLevel) {
        if (indexedData != null && prefix != null && descriptionLevel != null) {
            // Matching is an exact equals lookup in the configured list, so case and spacing in
            // the level value matter.
            if (isSchemaTable(descriptionLevel.getValue())) {
                indexedData.setValue(joinPrefixAndTitle(prefix, indexedData));
            }
        }
    }

    private boolean isSchemaTable(String descLevel) {
        List<String> visibleLevels = nubaSetting.getValueAsListOfString(OPACSharedSettings.OPAC_SCHEMATABLE_VISIBLE_DESCLEVEL);
        return visibleLevels.contains(descLevel);
    }

    private String joinPrefixAndTitle(IndexedData prefix, IndexedData title) {
        StringBuilder concatenatedFields = new StringBuilder();
        // Only the prefix is trimmed. A prefix that is blank after trimming adds nothing, leaving
        // just the title.
        String prefixValue = prefix.getValue().trim();
        if (!Strings.isEmpty(prefixValue)) {
            concatenatedFields.append(prefixValue);
            // Example: prefix "Fondo A" and title "Cartas" give "Fondo A. Cartas". Prefix "Fondo
            // A." gives the same result, since only a space follows an existing period.
            if (prefixValue.endsWith(".")) {
                concatenatedFields.append(" ");
            }
            else {
                concatenatedFields.append(". ");
            }
        }
        concatenatedFields.append(title.getValue());
        return concatenatedFields.toString();
    }

    private IndexedData extractFromIndexedData(List<IndexedData> extractedData, OPACIndexedField indexedField) {
        IndexedData searchedData = null;

        // The whole list is scanned. With duplicates, the last entry wins and each earlier one is
        // logged as ignored.
        for (IndexedData indexedData : extractedData) {
            if (indexedField.equals(indexedData.getField())) {
                if (searchedData != null) {
                    log.warn("There are more than one IndexedData of the same type. Ignoring value: {}", searchedData);
                }
                searchedData = indexedData;
            }
        }

        return searchedData;
    }

}
