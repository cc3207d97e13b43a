/*
 * Marks the incoming DateInfo as UNKNOWN_DATE and returns that same object as the only element of
 * a new list, without reading its raw text.
 */
package org.elbetor.opac.utils.converter.isad.extract.parse;

import java.util.ArrayList;
import java.util.List;

import org.elbetor.opac.utils.converter.isad.extract.DateInfo;
import org.elbetor.opac.utils.converter.isad.extract.DateType;

public class ParseUnknownDate implements IDateParser {
    @Override
    public List<DateInfo> parse(DateInfo dateInfo) {
        List<DateInfo> list = new ArrayList<DateInfo>();
        dateInfo.setType(DateType.UNKNOWN_DATE);
        list.add(dateInfo);
        return list;
    }
}
