package org.elbetor.opac.utils.converter.isad.extract.parse;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.elbetor.opac.utils.converter.isad.extract.DateInfo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ParseYear implements IDateParser {

    private static final Logger log = LoggerFactory.getLogger(ParseYear.class);

    /**
     * Método encargado de realizar el parsing del Date o fecha. El formato de la fecha que recibirá será AAA o AAAA Ejemplo: 2009 El
     * formato de la fecha de retorno será una fecha en el formato numérico AAAA0000
     *
     * @param dateInfo fecha en formato DateInfo
     * @return una fecha en formato DateInfo
     */
    @Override
    public List<DateInfo> parse(DateInfo dateInfo) {
        String cad = dateInfo.getRawDate();
        log.debug("Starts ParseYears " + cad);
        List<DateInfo> list = new ArrayList<DateInfo>();
        // Takes three or four digits with month and day zero. For example, "987" gives 9870000 and
        // "2009" gives 20090000.
        if (Pattern.matches("^\\d{3,4}$", cad)) {
            dateInfo.setDate(Integer.parseInt(cad) * 10000);
            // The input object itself is added, not a copy. Text that does not match gives an
            // empty list.
            list.add(dateInfo);
        }
        log.debug("Ends ParseYears " + cad);
        return list;
    }
}
