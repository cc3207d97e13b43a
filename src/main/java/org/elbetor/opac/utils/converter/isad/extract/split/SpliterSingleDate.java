/*
 * Wraps the input string unchanged as one SINGLE_DATE entry and always returns a one-element list,
 * with no check on its content.
 */
package org.elbetor.opac.utils.converter.isad.extract.split;

import java.util.ArrayList;
import java.util.List;

import org.elbetor.opac.utils.converter.isad.extract.DateInfo;
import org.elbetor.opac.utils.converter.isad.extract.DateType;

public class SpliterSingleDate implements IDateSpliter {

	@Override
	public List<DateInfo> split(final String rawDate) {
		
		DateInfo dateInfo = new DateInfo();
		dateInfo.setRawDate(rawDate);
		dateInfo.setType(DateType.SINGLE_DATE);
		
		List<DateInfo> list = new ArrayList<DateInfo>();
		list.add(dateInfo);
		
		return list;
	}

}
