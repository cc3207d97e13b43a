package org.elbetor.opac.utils.converter.isad.extract.parse;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.elbetor.opac.utils.converter.isad.extract.DateInfo;
import org.elbetor.opac.utils.converter.isad.extract.DateType;

/**
 *
 * Realiza el parsing de fechas con formato YYYYMMDD
 *
 */
public class ParseYearMonthDay implements IDateParser {

    /**
     * Método encargado de realizar el parsing de la fecha si viene con formato YYYYMMDD sin realizar ninguna transformación
     *
     * @param dateInfo fecha en formato DateInfo a transformar
     * @return una fecha en formato DateInfo con la fecha a 0 si viene así o la misma fecha si está en formato numérico.
     *
     */
    @Override
    public List<DateInfo> parse(final DateInfo dateInfo) {
        String cad = dateInfo.getRawDate();
        List<DateInfo> list = new ArrayList<DateInfo>();
        // Eight zeros are marked UNKNOWN_DATE. They also pass the next check, which sets date 0
        // and adds them once.
        if (cad.equals("00000000")) {
            dateInfo.setType(DateType.UNKNOWN_DATE);
        }
        // The eight digits are taken as YYYYMMDD unchanged. For example, "19770503" gives
        // 19770503.
        if (Pattern.matches("^\\d{8}$", cad)) {
            dateInfo.setDate(Integer.valueOf(cad));
            list.add(dateInfo);
        }
        return list;
    }
}
