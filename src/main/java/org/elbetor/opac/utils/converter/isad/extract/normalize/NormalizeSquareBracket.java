/*
 * Removes a leading opening square bracket and a trailing closing one from the raw date, updating
 * and returning the same DateInfo.
 */
package org.elbetor.opac.utils.converter.isad.extract.normalize;

import org.elbetor.opac.utils.converter.isad.extract.DateInfo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NormalizeSquareBracket implements IDateNormalizer {

    private static final Logger log = LoggerFactory.getLogger(NormalizeSquareBracket.class);

    @Override
    public DateInfo normalize(final DateInfo dateInfo) {
        String cad = dateInfo.getRawDate();

        log.debug("start cad='" + cad + "'");

        // The two ends are checked separately, so "[1950]", "[1950" and "1950]" all become "1950".
        if (cad.startsWith("[")) {
            cad = cad.substring(1, cad.length());
        }
        if (cad.endsWith("]")) {
            cad = cad.substring(0, cad.length() - 1);
        }

        dateInfo.setRawDate(cad);

        log.debug("end cad='" + cad + "'");

        return dateInfo;
    }
}
