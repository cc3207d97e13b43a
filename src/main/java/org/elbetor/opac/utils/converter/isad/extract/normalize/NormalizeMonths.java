/*
 * Replaces a Spanish month name in the raw date text with its two-digit number, changing the given
 * DateInfo in place and returning that same object. normalize walks the static pattern map and
 * stops at the first pattern that matches. changeMonth runs that pattern against the raw date, and
 * changeCad splices the number in over the matched span.
 */
package org.elbetor.opac.utils.converter.isad.extract.normalize;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.elbetor.opac.utils.converter.isad.extract.DateInfo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NormalizeMonths implements IDateNormalizer {

	private static final Logger log = LoggerFactory
			.getLogger(NormalizeMonths.class);
	/**
	 * HashMap iteration order is unspecified, so when two month names appear, which one is
	 * replaced first is not fixed.
	 */
	private static Map<Pattern, String> letter2number = new HashMap<Pattern, String>();

	static {

		// Patterns are compiled once and shared by all instances; Pattern does not override
		// equals, so each put adds a separate key.
		letter2number.put(Pattern.compile("enero", Pattern.CASE_INSENSITIVE),
				"01");
		letter2number.put(Pattern.compile("febrero", Pattern.CASE_INSENSITIVE),
				"02");
		letter2number.put(Pattern.compile("marzo", Pattern.CASE_INSENSITIVE),
				"03");
		letter2number.put(Pattern.compile("abril", Pattern.CASE_INSENSITIVE),
				"04");
		letter2number.put(Pattern.compile("mayo", Pattern.CASE_INSENSITIVE),
				"05");
		letter2number.put(Pattern.compile("junio", Pattern.CASE_INSENSITIVE),
				"06");
		letter2number.put(Pattern.compile("julio", Pattern.CASE_INSENSITIVE),
				"07");
		letter2number.put(Pattern.compile("agosto", Pattern.CASE_INSENSITIVE),
				"08");
		letter2number.put(
				Pattern.compile("septiembre", Pattern.CASE_INSENSITIVE), "09");
		letter2number.put(Pattern.compile("octubre", Pattern.CASE_INSENSITIVE),
				"10");
		letter2number.put(
				Pattern.compile("noviembre", Pattern.CASE_INSENSITIVE), "11");
		letter2number.put(
				Pattern.compile("diciembre", Pattern.CASE_INSENSITIVE), "12");
	}

	/**
	 * Replaces only the first month found per call. Further month names are handled on later
	 * normalizer passes, which repeat until nothing changes.
	 */
	@Override
	public DateInfo normalize(DateInfo dateInfo) {
		log.debug("start - " + dateInfo.getRawDate());
		Iterator<Map.Entry<Pattern, String>> it = letter2number.entrySet()
				.iterator();
		while (it.hasNext()) {
			Map.Entry<Pattern, String> entry = it.next();
			Pattern patternMonth = entry.getKey();
			String monthNumber = entry.getValue();
			// A true result means the raw date was already rewritten, so the remaining patterns
			// are not tried in this call.
			if (changeMonth(dateInfo, patternMonth, monthNumber)) {
				break;
			}
		}
		log.debug("end - " + dateInfo.getRawDate());
		// The caller's loop compares the raw date read from this returned object against the value
		// before the pass.
		return dateInfo;
	}

	private boolean changeMonth(DateInfo dateInfo, Pattern patternMonth,
			String monthNumber) {

		String cad = dateInfo.getRawDate();
		Matcher m = patternMonth.matcher(cad);
		// Matching is case-insensitive and also inside longer words, so "Mayo de 1900" becomes "05
		// de 1900".
		if (m.find()) {
			String newCad = changeCad(m, cad, monthNumber);
			dateInfo.setRawDate(newCad);
			return true;
		}
		return false;
	}

	private String changeCad(Matcher m, String cad, String monthNumber) {

		// Only the span of the first match is replaced and the text around it is kept, e.g. "5
		// enero 1900" becomes "5 " + "01" + " 1900" = "5 01 1900".
		String first = cad.substring(0, m.start());

		String end = cad.substring(m.end(), cad.length());

		return first + monthNumber + end;
	}
}
