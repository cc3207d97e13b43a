/*
 * Zero-pads a one-digit month in a space-separated "year month day" raw date and stores the result
 * back in the same DateInfo; the day is left untouched.
 */
package org.elbetor.opac.utils.converter.isad.extract.normalize;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.elbetor.opac.utils.converter.isad.extract.DateInfo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NormalizeSingleMonth implements IDateNormalizer {

    private static final Logger log = LoggerFactory.getLogger(NormalizeSingleMonth.class);

    @Override
    public DateInfo normalize(final DateInfo dateInfo) {

        log.debug("start - " + dateInfo.getRawDate());

        String cad = dateInfo.getRawDate();
        // Uses find, not a whole-string match; the month is read at index 5 and everything from
        // index 6 on is kept, so "1950 3 12" becomes "1950 03 12".
        Pattern p = Pattern.compile("\\d{4} \\d{1} \\d{2}");
        Matcher m = p.matcher(cad);
        if (m.find()) {
            String month = cad.substring(5, 6);
            cad = cad.substring(0, 5) + "0" + month + cad.substring(6, cad.length());
        } else {
            // A one-digit day is accepted too: "1950 3 7" becomes "1950 03 7", with the day still
            // unpadded.
            p = Pattern.compile("\\d{4} \\d{1} \\d{1}");
            m = p.matcher(cad);
            if (m.find()) {
                String month = cad.substring(5, 6);
                cad = cad.substring(0, 5) + "0" + month + cad.substring(6, cad.length());
            }
        }

        dateInfo.setRawDate(cad);

        log.debug("end - " + dateInfo.getRawDate());

        return dateInfo;
    }
}
