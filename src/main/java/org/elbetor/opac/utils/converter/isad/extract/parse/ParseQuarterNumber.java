package org.elbetor.opac.utils.converter.isad.extract.parse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.elbetor.opac.utils.converter.isad.extract.DateInfo;
import org.elbetor.opac.utils.converter.isad.extract.DateType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Realiza el parsing de fechas como esta: 1977, II trimestre , transformándolas en rango de fechas según la numeración del
 * trimestre.
 */
public class ParseQuarterNumber implements IDateParser {

    private static final Logger log = LoggerFactory.getLogger(ParseQuarterNumber.class);

    private static Map<String, DateInfo[]> letter2number = new HashMap<String, DateInfo[]>();

    static {
        int month = 1;
        letter2number.put("I trimestre", quarterRange(month));
        month += 3;
        letter2number.put("II trimestre", quarterRange(month));
        month += 3;
        letter2number.put("III trimestre", quarterRange(month));
        month += 3;
        letter2number.put("IV trimestre", quarterRange(month));
        month += 3;
    }

    /**
     * MMDD offsets starting on day 01 and ending on day 99. For "II trimestre", from is 4, giving
     * 401 to 699. With 1977 added, the range is 19770401 to 19770699.
     */
    private static DateInfo[] quarterRange(int from) {
        DateInfo[] range = { new DateInfo(1 + from * 100, DateType.DATE_FROM, null),
        new DateInfo(99 + (from + 2) * 100, DateType.DATE_TO, null) };
        return range;
    }

    /**
     * Método encargado de realizar el parsing del Quarter o trimestre. El formato de la fecha que recibirá será: X, QQQ
     * trimestre -> X es el año y -> QQQ es el trimestre Ejemplo: 1976, II trimestre El formato de la fecha de retorno será un
     * rango de fechas en el formato numérico AAAAMMDD
     *
     * @param dateInfo recibe la fecha en formato DateInfo
     * @return una fecha en formato DateInfo con un rango de fechas.
     */
    @Override
    public List<DateInfo> parse(DateInfo dateInfo) {
        String cad = dateInfo.getRawDate();
        List<DateInfo> list = new ArrayList<DateInfo>();
        log.debug("parse() - start - cad='" + cad + "'");
        // The regex fixes the year at four digits followed by ", ". That is why the quarter name
        // always starts at index 6.
        if (Pattern.matches("\\d{4}, (I|II|III|IV) trimestre", cad)) {
            // For example, 1977 becomes 19770000, which is then added to each MMDD offset.
            Integer year = Integer.parseInt(cad.substring(0, cad.indexOf(','))) * 10000;
            DateInfo[] quarterDates = letter2number.get(cad.substring(6, cad.length()));

            if (null != quarterDates) {
                for (int i = 0; i < quarterDates.length; i++) {
                    addQuarterDateToList(list, year, quarterDates, i);
                }
            }
        }
        log.debug("parse() - list=" + list);
        log.debug("parse() - cad='" + cad + "'");
        return list;
    }

    private void addQuarterDateToList(List<DateInfo> list, Integer year, DateInfo[] quarterDates, int i) {
        // Work on a copy so the shared quarter templates keep their month/day values
        DateInfo quarterDate = new DateInfo(quarterDates[i]);
        quarterDate.setDate(quarterDate.getDate() + year);
        list.add(quarterDate);
    }
}
