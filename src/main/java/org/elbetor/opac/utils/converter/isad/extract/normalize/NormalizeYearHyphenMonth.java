/*
 * Reduces a raw date that is exactly "year-month" to its year, dropping the month.
 */
package org.elbetor.opac.utils.converter.isad.extract.normalize;

import java.util.regex.Pattern;

import org.elbetor.opac.utils.converter.isad.extract.DateInfo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NormalizeYearHyphenMonth implements IDateNormalizer {

    private static final Logger log = LoggerFactory.getLogger(NormalizeYearHyphenMonth.class);

    @Override
    public DateInfo normalize(final DateInfo dateInfo) {
        String cad = dateInfo.getRawDate();

        log.debug("start - cad='" + cad + "'");

        // The whole string must match, so "1950-03" becomes "1950", but "1950-03-12" or " 1950-03"
        // stay as they are.
        if (Pattern.matches("^\\d{4}-\\d{2}$", cad)) {
            cad = cad.substring(0, 4);
        }
        dateInfo.setRawDate(cad);

        log.debug("end cad='" + cad + "'");

        return dateInfo;
    }
}
