/*
 * Finds, for dates and for names, the lowest and highest value in the record and adds them as
 * extra entries. These cover DATE_FROM, DATE_TO, persons across CREATOR_PERSON and ANTHROPONYM
 * together, and PLACE. One pass over the list updates eight running values, then each value that
 * was set is appended under its matching _FIRST or _LAST field. All ordering goes through compare,
 * which uses a Spanish collator.
 */
package org.elbetor.opac.sengine.extractor.impl.core.postprocessor;

import es.aragon.dgpc.opac.sengine.IndexedData;
import es.aragon.dgpc.opac.sengine.extractor.OPACIndexedField;
import es.aragon.dgpc.opac.sengine.extractor.SearchExtractorPostProcessor;

import java.text.Collator;
import java.util.List;
import java.util.Locale;

public class UpperAndLowerSearchExtractor implements SearchExtractorPostProcessor {

    @Override
    public List<IndexedData> extractDataForIndex(List<IndexedData> extractedData) {
        // Null means no entry of that kind has been seen yet; a group with no entries adds
        // nothing.
        String lowerDateFrom = null;
        String upperDateFrom = null;
        String lowerDateTo = null;
        String upperDateTo = null;
        String firstPerson = null;
        String lastPerson = null;
        String firstPlace = null;
        String lastPlace = null;

        for (IndexedData indexedData : extractedData) {
            if (!(indexedData.getField() instanceof OPACIndexedField)) {
                continue;
            }

            String value;
            switch ((OPACIndexedField) indexedData.getField()) {
                case DATE_TO:
                    value = indexedData.getValue();
                    // Ties keep the earlier value, because only a strictly smaller or larger value
                    // replaces the current one. Dates are ordered as text by the collator, not as
                    // numbers.
                    if (null == lowerDateTo || compare(value, lowerDateTo) < 0) {
                        lowerDateTo = value;
                    }
                    if (null == upperDateTo || compare(value, upperDateTo) > 0) {
                        upperDateTo = value;
                    }
                    break;

                case DATE_FROM:
                    value = indexedData.getValue();
                    if (null == lowerDateFrom || compare(value, lowerDateFrom) < 0) {
                        lowerDateFrom = value;
                    }
                    if (null == upperDateFrom || compare(value, upperDateFrom) > 0) {
                        upperDateFrom = value;
                    }
                    break;
                // Both person fields feed the same pair, so PERSON_FIRST may come from an
                // ANTHROPONYM and PERSON_LAST from a CREATOR_PERSON.
                case CREATOR_PERSON:
                case ANTHROPONYM:
                    value = indexedData.getValue();
                    if (null == firstPerson || compare(value, firstPerson) < 0) {
                        firstPerson = value;
                    }
                    if (null == lastPerson || compare(value, lastPerson) > 0) {
                        lastPerson = value;
                    }
                    break;
                case PLACE:
                    value = indexedData.getValue();
                    // Example: "Ávila", "avila" and "Zaragoza" give "Ávila" as first, since the
                    // first two compare equal and the earlier one stays, and "Zaragoza" as last.
                    if (null == firstPlace || compare(value, firstPlace) < 0) {
                        firstPlace = value;
                    }
                    if (null == lastPlace || compare(value, lastPlace) > 0) {
                        lastPlace = value;
                    }
                    break;
                default:
                    break;
            }
        }
        // A group with a single entry yields the same value as both its first and its last.
        if (null != lowerDateFrom) {
            extractedData.add(new IndexedData(OPACIndexedField.DATE_FROM_FIRST, lowerDateFrom));
        }
        if (null != upperDateFrom) {
            extractedData.add(new IndexedData(OPACIndexedField.DATE_FROM_LAST, upperDateFrom));
        }
        if (null != lowerDateTo) {
            extractedData.add(new IndexedData(OPACIndexedField.DATE_TO_FIRST, lowerDateTo));
        }
        if (null != upperDateTo) {
            extractedData.add(new IndexedData(OPACIndexedField.DATE_TO_LAST, upperDateTo));
        }
        if (null != firstPerson) {
            extractedData.add(new IndexedData(OPACIndexedField.PERSON_FIRST, firstPerson));
        }
        if (null != lastPerson) {
            extractedData.add(new IndexedData(OPACIndexedField.PERSON_LAST, lastPerson));
        }

        if (null != firstPlace) {
            extractedData.add(new IndexedData(OPACIndexedField.PLACE_FIRST, firstPlace));
        }
        if (null != lastPlace) {
            extractedData.add(new IndexedData(OPACIndexedField.PLACE_LAST, lastPlace));
        }

        return extractedData;
    }

    /**
     * One collator is shared by all instances, and compare sets its strength before each
     * comparison.
     */
    private static Collator comparador = Collator.getInstance(new Locale("es", "ES"));

    private int compare(String str1, String str2) {
        // Fuerza primaria: ignora acentos y mayúsculas
        comparador.setStrength(Collator.PRIMARY);
        return comparador.compare(str1, str2);
    }
}
