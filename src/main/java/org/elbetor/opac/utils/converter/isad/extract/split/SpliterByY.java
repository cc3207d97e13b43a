/*
 * Splits an eleven-character string whose first y or Y sits at index 5 into two SINGLE_DATE
 * entries, taken from its first and last four characters; any other input gives an empty list.
 */
package org.elbetor.opac.utils.converter.isad.extract.split;

import java.util.ArrayList;
import java.util.List;

import org.elbetor.opac.utils.converter.isad.extract.DateInfo;
import org.elbetor.opac.utils.converter.isad.extract.DateType;

public class SpliterByY implements IDateSpliter {

	@Override
	public List<DateInfo> split(final String rawDate) {
		
		List<DateInfo> list = new ArrayList<DateInfo>();
		if (	rawDate.length() == 11 && 
				( 
					rawDate.indexOf("y") == 5 || rawDate.indexOf("Y") == 5
				)
			) {
			
			// For "1890 y 1900" this takes "1890" here and "1900" below; these characters are
			// never checked to be digits.
			String cad = rawDate.substring(0, 4);
			DateInfo dateInfo = new DateInfo();
			dateInfo.setRawDate(cad);
			dateInfo.setType(DateType.SINGLE_DATE);
			list.add(dateInfo);
			
			
			String cad2 = rawDate.substring(7, 11);
			dateInfo = new DateInfo();
			dateInfo.setRawDate(cad2);
			dateInfo.setType(DateType.SINGLE_DATE);
			list.add(dateInfo);
			
		}
		
		
		return list;
	}

}
