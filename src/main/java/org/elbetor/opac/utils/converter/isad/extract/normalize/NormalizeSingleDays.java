/*
 * Zero-pads a one-digit day in a space-separated "year month day" raw date and writes the result
 * back into the same DateInfo, which it returns.
 */
package org.elbetor.opac.utils.converter.isad.extract.normalize;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.elbetor.opac.utils.converter.isad.extract.DateInfo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NormalizeSingleDays implements IDateNormalizer {

    private static final Logger log = LoggerFactory.getLogger(NormalizeSingleDays.class);

    @Override
    public DateInfo normalize(final DateInfo dateInfo) {

        log.debug("start - " + dateInfo.getRawDate());

        String cad = dateInfo.getRawDate();
        // Whole-string match, so "1950 03 7" becomes "1950 03 07".
        if (Pattern.matches("\\d{4} \\d{2} \\d{1}", cad)) {
            String day = cad.substring(cad.length() - 1);
            cad = cad.substring(0, cad.length() - 1);
            cad = cad + "0" + day;
        } else {
            // Otherwise a one-digit day followed by a non-word character is padded only if no
            // two-digit day pattern appears; the text is rebuilt from its first eight characters
            // plus the day, so "1950 03 7-1951" becomes "1950 03 07" and the tail is dropped.
            Pattern p = Pattern.compile("\\d{4} \\d{2} \\d{1}\\W");
            Matcher m = p.matcher(cad);
            Pattern p2 = Pattern.compile("\\d{4} \\d{2} \\d{2}\\W");
            Matcher m2 = p2.matcher(cad);
            if (m.find() && !m2.find()) {

                String day = cad.substring(8, 9);
                day = "0" + day;
                cad = cad.substring(0, 8) + day;

            }
        }

        dateInfo.setRawDate(cad);

        log.debug("end - " + dateInfo.getRawDate());

        return dateInfo;
    }
}
