/*
 * Completes a date range when a record has only one bound: if only DATE_TO or only DATE_FROM is
 * present, the missing bound is added as a new entry. That bound is either the widest possible
 * value or, when opac.sengine.dateRangeGap is set, the known bound shifted by the gap through
 * DateInfoStr.toIntDate and fromIntDate. Records with both bounds or with neither are returned
 * unchanged.
 */
package org.elbetor.opac.sengine.extractor.impl.core.postprocessor;

import es.aragon.dgpc.opac.sengine.IndexedData;
import es.aragon.dgpc.opac.sengine.extractor.OPACIndexedField;
import es.aragon.dgpc.opac.sengine.extractor.SearchExtractorPostProcessor;

import java.util.List;

import org.elbetor.core.settings.NubaProperty;
import org.elbetor.core.settings.NubaSetting;
import org.elbetor.opac.utils.converter.isad.extract.DateInfoStr;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class DateRangeSearchExtractor implements SearchExtractorPostProcessor {

    private static final Logger log = LoggerFactory.getLogger(DateRangeSearchExtractor.class);

    /**
     * Has no default, so unless it is configured the open side of the range gets the extreme
     * placeholder values.
     */
    public static final NubaProperty<Integer> OPAC_SENGINE_DATE_RANGE_GAP = new NubaProperty.Builder("opac.sengine.dateRangeGap")
            .defaultValue(null).build();

    @Autowired
    private NubaSetting nubaSetting;

    @Override
    public List<IndexedData> extractDataForIndex(List<IndexedData> extractedData) {
        boolean hasRangeDateFROM = false;
        boolean hasRangeDateTO = false;

        // The lowest and highest eight-digit strings, used as the missing bound when no gap is
        // configured. They are overwritten by any bound actually found.
        String lowerValue = "00000000";
        String upperValue = "99999999";

        for (IndexedData indexedData : extractedData) {
            if (!(indexedData.getField() instanceof OPACIndexedField)) {
                continue;
            }

            switch ((OPACIndexedField) indexedData.getField()) {
                case DATE_TO:
                    hasRangeDateTO = true;
                    // With several DATE_TO entries and no DATE_FROM, the last one found is the one
                    // used.
                    upperValue = indexedData.getValue();
                    break;

                case DATE_FROM:
                    hasRangeDateFROM = true;
                    lowerValue = indexedData.getValue();
                    break;

                default:
                    break;
            }

            // Once both bounds are seen nothing will be added, so the rest of the list does not
            // need to be read.
            if (hasRangeDateTO && hasRangeDateFROM) {
                // Exit
                break;
            }
        }

        Integer dateRangeGap = nubaSetting.getValueAsInteger(OPAC_SENGINE_DATE_RANGE_GAP);

        // Si sólo contiene DATE_TO, añadir a "DATE_FROM" el valor mínimo posible, o el resultado de restar el margen configurado
        if (hasRangeDateTO && !hasRangeDateFROM) {
            if (null != dateRangeGap) {
                // Example: with a gap of 10 and only DATE_TO, the new DATE_FROM is toIntDate of
                // the DATE_TO value minus 10, passed back through fromIntDate. The gap is in
                // whatever units toIntDate produces.
                lowerValue = DateInfoStr.fromIntDate(DateInfoStr.toIntDate(upperValue) - dateRangeGap);
            }

            extractedData.add(new IndexedData(OPACIndexedField.DATE_FROM, lowerValue));
            if (log.isDebugEnabled()) {
                log.debug("indexComplexAttributes() - Added a lower DATE_FROM boundary: {}", lowerValue);
            }
        }

        // Si sólo contiene DATE_FROM, añadir a "DATE_TO" el valor máx. posible, o el resultado de sumar el margen configurado
        if (!hasRangeDateTO && hasRangeDateFROM) {
            if (null != dateRangeGap) {
                // Mirrors the DATE_FROM case: the gap is added to the integer form of the lower
                // bound.
                upperValue = DateInfoStr.fromIntDate(DateInfoStr.toIntDate(lowerValue) + dateRangeGap);
            }

            extractedData.add(new IndexedData(OPACIndexedField.DATE_TO, upperValue));
            if (log.isDebugEnabled()) {
                log.debug("indexComplexAttributes() - Added a upper DATE_TO boundary: {}", upperValue);
            }
        }

        return extractedData;
    }
}
