/*
 * Reads a hyphenated date by trying four shapes in a fixed order, so an earlier pattern wins: a
 * year with a shortened year, a month-month range with a year, a day-month-year date, and finally
 * any string with exactly one hyphen, read as a from/to range. A string that matches none of
 * these, such as one with no hyphen or with several hyphens in another shape, gives an empty list.
 */
package org.elbetor.opac.utils.converter.isad.extract.split;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.elbetor.opac.utils.converter.isad.extract.DateInfo;
import org.elbetor.opac.utils.converter.isad.extract.DateType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SpliterHyphen implements IDateSpliter {
	
	private static final Logger log = LoggerFactory.getLogger(SpliterHyphen.class);

	@Override
	public List<DateInfo> split(String cad) {
		
		List<DateInfo> list = new ArrayList<>();
		
		log.debug("start - " + cad);
		
		int firstHyphen = cad.indexOf('-');
		int lastHyphen = cad.lastIndexOf('-');
		
		// This is checked before the one-hyphen range, so "1981-85" stays one SINGLE_DATE instead
		// of becoming a range from 1981 to 85.
		if (Pattern.matches("\\d{3,4}-\\d{1,2}", cad)) {
			// FECHA SOLA 1981-85
			
			DateInfo dateInfo = new DateInfo();
			dateInfo.setRawDate(cad);
			dateInfo.setType(DateType.SINGLE_DATE);
			list.add(dateInfo);
			
		} else if (Pattern.matches("\\w+-\\w+ \\d{3,4}", cad)) {
			// Fecha con Mes-Mes Año
			
			String year = cad.substring(cad.indexOf(' ') + 1, cad.length());
			
			DateInfo dateInfo = new DateInfo();
			// The from side gets day 01 and the to side day 99, so "Enero-Marzo 1990" yields "01
			// Enero 1990" and "99 Marzo 1990".
			dateInfo.setRawDate("01 " + cad.substring(0, cad.indexOf('-')) + " " + year);
			dateInfo.setType(DateType.DATE_FROM);
			list.add(dateInfo);
			
			dateInfo = new DateInfo();
			dateInfo.setRawDate("99 " + cad.substring(cad.indexOf('-') + 1, cad.indexOf(' ')) + " " + year);
			dateInfo.setType(DateType.DATE_TO);
			list.add(dateInfo);
			
		} else if (Pattern.matches("\\d{1,2}-\\d{1,2}-\\d{3,4}", cad)) {
			// FECHA 01-09-1987
			
			DateInfo dateInfo = new DateInfo();
			dateInfo.setRawDate(cad);
			dateInfo.setType(DateType.SINGLE_DATE);
			list.add(dateInfo);
			
			
		} else if (firstHyphen != -1 && firstHyphen == lastHyphen)  { 
			// RANGO DE AÑOS 1889-1924
			DateInfo dateInfo = new DateInfo();
			// Neither part is trimmed, so "1889 - 1924" yields "1889 " and " 1924".
			dateInfo.setRawDate(cad.substring(0, firstHyphen));
			dateInfo.setType(DateType.DATE_FROM);
			list.add(dateInfo);
			
			log.debug("Añadimos DATE_FROM - '" + dateInfo.getRawDate() + "'");
			
			dateInfo = new DateInfo();
			dateInfo.setRawDate(cad.substring(firstHyphen + 1, cad.length()));
			dateInfo.setType(DateType.DATE_TO);
			list.add(dateInfo);
			
			log.debug("Añadimos DATE_TO - '" + dateInfo.getRawDate() + "'");
		} 
		
		log.debug("end");
		
		return list;
	}

}
