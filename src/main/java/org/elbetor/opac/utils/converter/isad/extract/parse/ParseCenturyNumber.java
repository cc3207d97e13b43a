package org.elbetor.opac.utils.converter.isad.extract.parse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.elbetor.opac.utils.converter.isad.extract.DateInfo;
import org.elbetor.opac.utils.converter.isad.extract.DateType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ParseCenturyNumber implements IDateParser {

    private static final Logger log = LoggerFactory.getLogger(ParseCenturyNumber.class);

    /**
     * The keys are exact Roman numerals "I" to "XXI". Lookup is case-sensitive and accepts no
     * surrounding words.
     */
    private static Map<String, DateInfo[]> letter2number = new HashMap<String, DateInfo[]>();

    static {
        // Starting at 1 makes each century begin at its first year and end at a round hundred: "I"
        // covers 1 to 100 (10000 to 1000000) and "XXI" covers 2001 to 2100.
        int year = 1;
        letter2number.put("I", centuryRange(year));
        year += 100;
        letter2number.put("II", centuryRange(year));
        year += 100;
        letter2number.put("III", centuryRange(year));
        year += 100;
        letter2number.put("IV", centuryRange(year));
        year += 100;
        letter2number.put("V", centuryRange(year));
        year += 100;
        letter2number.put("VI", centuryRange(year));
        year += 100;
        letter2number.put("VII", centuryRange(year));
        year += 100;
        letter2number.put("VIII", centuryRange(year));
        year += 100;
        letter2number.put("IX", centuryRange(year));
        year += 100;
        letter2number.put("X", centuryRange(year));
        year += 100;
        letter2number.put("XI", centuryRange(year));
        year += 100;
        letter2number.put("XII", centuryRange(year));
        year += 100;
        letter2number.put("XIII", centuryRange(year));
        year += 100;
        letter2number.put("XIV", centuryRange(year));
        year += 100;
        letter2number.put("XV", centuryRange(year));
        year += 100;
        letter2number.put("XVI", centuryRange(year));
        year += 100;
        letter2number.put("XVII", centuryRange(year));
        year += 100;
        letter2number.put("XVIII", centuryRange(year));
        year += 100;
        letter2number.put("XIX", centuryRange(year));
        year += 100;
        letter2number.put("XX", centuryRange(year));
        year += 100;
        letter2number.put("XXI", centuryRange(year));
        year += 100;
    }

    /**
     * The bounds use the YYYYMMDD form with month and day zero. For "XX", from is 1901, giving
     * 19010000 to 20000000.
     */
    private static DateInfo[] centuryRange(int from) {
        // The DATE_FROM entry comes first, and parse keeps array order, so the returned list is
        // always [from, to].
        DateInfo[] range = {
        new DateInfo(from * 10000, DateType.DATE_FROM, null),
        new DateInfo((from + 99) * 10000, DateType.DATE_TO, null) };
        return range;
    }

    @Override
    public List<DateInfo> parse(DateInfo dateInfo) {
        String cad = dateInfo.getRawDate();
        List<DateInfo> list = new ArrayList<DateInfo>();
        log.debug("parse() - start - cad='" + cad + "'");

        // Text that is not a key gives an empty list.
        DateInfo[] centuryDates = letter2number.get(cad);

        // A null raw text also ends up here, because HashMap.get(null) returns null when no null
        // key was stored, so the result is an empty list.
        if (null != centuryDates) {
            for (int i = 0; i < centuryDates.length; i++) {
                // Each template is copied in index order, one new DateInfo per bound.
                addCenturyDateToList(list, centuryDates, i);
            }
        }

        log.debug("parse() - list=" + list);
        log.debug("parse() - cad='" + cad + "'");

        return list;
    }

    /**
     * The copy keeps the shared static templates out of the returned list.
     */
    private void addCenturyDateToList(List<DateInfo> list, DateInfo[] centuryDates, int i) {
        list.add(new DateInfo(centuryDates[i]));
    }

}
