/*
 * Replaces the date of each entry not typed UNKNOWN_DATE with the Integer parsed from its string
 * form, e.g. '19001231' becomes 19001231, editing entries in place.
 */
package org.elbetor.opac.utils.converter.isad.extract.formatter;

import java.util.Iterator;
import java.util.List;

import org.elbetor.opac.utils.converter.isad.extract.DateInfo;
import org.elbetor.opac.utils.converter.isad.extract.DateType;

public class DateFormatter {

	public static List<DateInfo> formatDate(List<DateInfo> list) {
		Iterator<DateInfo> iterator = list.iterator();
		while (iterator.hasNext()) {
			DateInfo dateInfo = iterator.next();
			if (!dateInfo.getType().equals(DateType.UNKNOWN_DATE)) {
				dateInfo.setDate(Integer.valueOf(dateInfo.getDate().toString()));

			}

		}

		return list;
	}

}
