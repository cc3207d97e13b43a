/*
 * Strips question marks that flag a date as uncertain, writing the result back into the given
 * DateInfo and returning that same object.
 */
package org.elbetor.opac.utils.converter.isad.extract.normalize;

import org.elbetor.opac.utils.converter.isad.extract.DateInfo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NormalizeQuestionMark implements IDateNormalizer {

    private static final Logger log = LoggerFactory.getLogger(NormalizeQuestionMark.class);

    @Override
    public DateInfo normalize(final DateInfo dateInfo) {
        String cad = dateInfo.getRawDate();

        log.debug("start - cad='" + cad + "'");

        // A Spanish ¿...? pair loses both marks, so "¿1950?" becomes "1950", while a lone "¿"
        // stays.
        if (cad.startsWith("¿") && cad.endsWith("?")) {
            cad = cad.substring(1, cad.length());
            cad = cad.substring(0, cad.length() - 1);

        }
        // Runs after the pair check, so "1950?" also becomes "1950".
        if (cad.endsWith("?")) {
            cad = cad.substring(0, cad.length() - 1);
        }


        dateInfo.setRawDate(cad);

        log.debug("end cad='" + cad + "'");

        return dateInfo;
    }
}
