package org.elbetor.opac.utils.converter.isad.extract.parse;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.elbetor.opac.utils.converter.isad.extract.DateInfo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Realiza el parsing de fechas con el formato como AAAAMM, AAAA/MM, AAAA.MM, AAAA-MM, AAAA MM, MM AAAA
 */
public class ParseYearMonth implements IDateParser {

    private static final Logger log = LoggerFactory.getLogger(ParseYearMonth.class);

    public static final String AAAAMM_REGEX = "^\\d{6}$";
    public static final String AAAA_MM_REGEX = "^(\\d{4})[ \\.\\-,/]*(\\d{2})$";
    public static final String MM_AAAA_REGEX = "(\\d{2}) (\\d{4})";

    private static Pattern AAAAMM_PATTERN = Pattern.compile(AAAAMM_REGEX);
    private static Pattern AAAA_MM_PATTERN = Pattern.compile(AAAA_MM_REGEX);
    private static Pattern MM_AAAA_PATTERN = Pattern.compile(MM_AAAA_REGEX);


    /**
     * Método encargado de realizar el parsing de la fecha. El formato de la fecha que recibirá será AAAAMM, AAAA/MM, AAAA.MM,
     * AAAA-MM, AAAA MM o MM AAAA Ejemplo: 200908, 2009/08, 2009.08, 2009-08, 08 2009 El formato de la fecha de retorno será una
     * fecha en el formato numérico AAAAMM00
     *
     * @param dateInfo fecha en formato DateInfo
     * @return una fecha en formato DateInfo.
     */
    @Override
    public List<DateInfo> parse(DateInfo dateInfo) {
        String cad = dateInfo.getRawDate();
        if (log.isDebugEnabled()) {
            log.debug("Starts {}", cad);
        }

        List<DateInfo> list = new ArrayList<DateInfo>();

        // This is checked first, so six bare digits never reach the separator pattern. "200908"
        // gives 20090800.
        if (AAAAMM_PATTERN.matcher(cad).matches()) {
            dateInfo.setDate(Integer.parseInt(cad)*100);
            list.add(dateInfo);

        } else {
            // Any run of space, dot, hyphen, comma or slash is allowed between year and month.
            // "2009 - 08" gives 20090800.
            Matcher matcher = AAAA_MM_PATTERN.matcher(cad);
            if (matcher.matches()) {
                int year = Integer.parseInt(matcher.group(1));
                int month = Integer.parseInt(matcher.group(2));

                // The two month digits are used as they are, with day zero.
                dateInfo.setDate(year * 10000 + month * 100);
                list.add(dateInfo);

            } else {
                // matches() requires the whole text, so "08 2009" gives 20090800 but "08 2009 x"
                // is rejected.
                matcher = MM_AAAA_PATTERN.matcher(cad);
                if (matcher.matches()) {
                    int month = Integer.parseInt(matcher.group(1));
                    int year = Integer.parseInt(matcher.group(2));

                    dateInfo.setDate(year * 10000 + month * 100);
                    list.add(dateInfo);

                }
            }
        }

        if (log.isDebugEnabled()) {
            log.debug("Ends {} -> {}", cad, dateInfo);
        }
        return list;
    }
}
