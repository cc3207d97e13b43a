/*
 * Trims leading and trailing whitespace from the raw date and stores the result back in the same
 * DateInfo, which it returns.
 */
package org.elbetor.opac.utils.converter.isad.extract.normalize;

import org.elbetor.opac.utils.converter.isad.extract.DateInfo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NormalizeWhiteSpace implements IDateNormalizer {
    private static final Logger log = LoggerFactory.getLogger(NormalizeWhiteSpace.class);

    @Override
    public DateInfo normalize(final DateInfo dateInfo) {
        String cad = dateInfo.getRawDate();

        log.debug("start cad='" + cad + "'");

        // Inner spaces stay, so " 1950 03 " becomes "1950 03".
        cad = cad.trim();

        log.debug("end cad='" + cad + "'");

        dateInfo.setRawDate(cad);

        return dateInfo;
    }

}
