/*
 * Adds to the ANY_TERM entry the values of every entry whose field is in the injected
 * opacIndexedFieldsAnyTerm list. appendValuesToAnyTerm walks the list once, remembering the
 * ANY_TERM entry and gathering the other values, and only then rewrites ANY_TERM. No entry is
 * added or removed.
 */
package org.elbetor.opac.sengine.extractor.impl.core.postprocessor;

import es.aragon.dgpc.opac.sengine.IndexedData;
import es.aragon.dgpc.opac.sengine.extractor.IndexedField;
import es.aragon.dgpc.opac.sengine.extractor.OPACIndexedField;
import es.aragon.dgpc.opac.sengine.extractor.SearchExtractorPostProcessor;
import es.aragon.utils.Strings;

import java.util.List;

import javax.annotation.Resource;

public class AppendToAnyTermSearchExtractor implements SearchExtractorPostProcessor {

    @Resource(name = "opacIndexedFieldsAnyTerm")
    private List<OPACIndexedField> opacIndexedFieldsAnyTerm;

    /**
     * Used both between the collected values and between the original ANY_TERM value and them.
     */
    private static final String SEPARATOR = ";";

    @Override
    public List<IndexedData> extractDataForIndex(List<IndexedData> extractedData) {
        appendValuesToAnyTerm(extractedData);
        return extractedData;
    }

    private void appendValuesToAnyTerm(List<IndexedData> extractedData) {
        StringBuilder indexedDataValues = new StringBuilder();
        IndexedData anyTerm = null;
        for (IndexedData indexedData : extractedData) {
            // With several ANY_TERM entries, only the last one is extended; the others are neither
            // collected nor changed.
            if (indexedData.getField().equals(OPACIndexedField.ANY_TERM )) {
                anyTerm = indexedData;
            }
            else {
                if (containsOpacIndexedFieldsAnyTerm(indexedData.getField())) {
                    if (indexedDataValues.length() > 0) {
                        indexedDataValues.append(SEPARATOR);
                    }
                    indexedDataValues.append(indexedData.getValue());
                }
            }
        }
        String indexedValues = indexedDataValues.toString();
        // Example: ANY_TERM "carta" with listed values "Zaragoza" and "1850" becomes
        // "carta;Zaragoza;1850". With no ANY_TERM entry or nothing collected, the data is left as
        // it was.
        if (anyTerm != null && !Strings.isEmpty(indexedValues)) {
            anyTerm.setValue(anyTerm.getValue() + SEPARATOR + indexedValues);
        }
    }

    private boolean containsOpacIndexedFieldsAnyTerm(IndexedField field) {
        for (OPACIndexedField opacIndexedField : opacIndexedFieldsAnyTerm) {
            if (field.equals(opacIndexedField)) {
                return true;
            }
        }
        return false;
    }

    public void setOpacIndexedFieldsAnyTerm(List<OPACIndexedField> opacIndexedFieldsAnyTerm) {
        this.opacIndexedFieldsAnyTerm = opacIndexedFieldsAnyTerm;
    }
}
