/*
 * Turns a list of years separated by commas into SINGLE_DATE entries. If any piece is not three or
 * four digits after removing spaces and dots, the whole result is empty, and input without a comma
 * also gives an empty list.
 */
package org.elbetor.opac.utils.converter.isad.extract.split;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.elbetor.opac.utils.converter.isad.extract.DateInfo;
import org.elbetor.opac.utils.converter.isad.extract.DateType;

public class SpliterByComma implements IDateSpliter {

	@Override
	public List<DateInfo> split(final String rawDate) {
		
		List<DateInfo> list = new ArrayList<DateInfo>();
		
		if (rawDate.contains(",")) {
			// Splits on a comma followed by a space or on a space followed by y/Y, so "1890, 1895
			// y 1900" gives "1890", "1895" and " 1900".
			String[] dateArray = rawDate.split("(,) | ([yY])");
			
			for (String date : dateArray) {
				DateInfo dateInfo = new DateInfo();
				// Pieces of two two-digit groups followed by a dot and letters are skipped rather
				// than rejected.
				if (Pattern.matches("\\s*\\d{2}\\s+\\d{2}\\.[a-zA-Z ]*", date)) {
					// se ignora esta parte
				} else {
					String dateString = date.replace(" ", "")
					.replace(".", "");
					if (Pattern.matches("\\d{3,4}", dateString)) {
						dateInfo.setRawDate(dateString);
					} else {
						// Hay algo que no esta bien y no sabemos parsear y no devolvemos nada
						list = new ArrayList<DateInfo>();  // VACIAMOS LA LISTA
						return list;
					}
					dateInfo.setType(DateType.SINGLE_DATE);
					list.add(dateInfo);
				}
			}
		}
		
		
		return list;
	}

}
