/*
 * Splits a two-year range written with a single space, such as "1889 1924", into a DATE_FROM entry
 * and a DATE_TO entry; any other input gives an empty list.
 */
package org.elbetor.opac.utils.converter.isad.extract.split;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.elbetor.opac.utils.converter.isad.extract.DateInfo;
import org.elbetor.opac.utils.converter.isad.extract.DateType;

public class SpliterWhiteSpace implements IDateSpliter {

	@Override
	public List<DateInfo> split(String rawDate) {
		List<DateInfo> list = new ArrayList<DateInfo>();
		
		// A length of nine with the space at index 4 narrows the three-or-four-digit pattern to
		// exactly four digits on each side.
		if (	rawDate.length() == 9 && 
				rawDate.indexOf(" ") == 4 &&
				Pattern.matches("^\\d{3,4} \\d{3,4}", rawDate) ) {
			
			String cad = rawDate.substring(0, 4);
			DateInfo dateInfo = new DateInfo();
			dateInfo.setRawDate(cad);
			dateInfo.setType(DateType.DATE_FROM);
			list.add(dateInfo);
			
			
			String cad2 = rawDate.substring(5, 9);
			dateInfo = new DateInfo();
			dateInfo.setRawDate(cad2);
			dateInfo.setType(DateType.DATE_TO);
			list.add(dateInfo);
			
		}
		
		return list;
	}

}
