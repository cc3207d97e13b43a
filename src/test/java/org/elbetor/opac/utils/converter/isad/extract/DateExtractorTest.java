/*
 * Checks DateExtractor, which turns a cataloguer's free-text date into DateInfo values, and calls
 * some of its normalizers, splitters and parsers on their own. describe flattens the results into
 * "TYPE:date" pairs separated by spaces, so a whole list is compared in one assertion and an empty
 * list gives the empty string. Dates come out as eight digits (year, month, day), with zeros where
 * the text gives no month or day, as in 19560000 for "1956".
 */
package org.elbetor.opac.utils.converter.isad.extract;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import org.elbetor.opac.utils.converter.isad.extract.normalize.NormalizeGenericSplitChar;
import org.elbetor.opac.utils.converter.isad.extract.parse.ParseYearMonth;
import org.elbetor.opac.utils.converter.isad.extract.parse.ParseYearMonthDay;
import org.elbetor.opac.utils.converter.isad.extract.split.SpliterByComma;
import org.junit.jupiter.api.Test;

class DateExtractorTest {

	/** Each date as "TYPE:date", so one assertion shows the whole result. */
	private static String extract(String rawDate) {
		return describe(DateExtractor.extract(rawDate));
	}

	private static String describe(List<DateInfo> dates) {
		// An unknown date has a null date, which string concatenation prints as "null".
		return dates.stream().map(d -> d.getType() + ":" + d.getDate()).collect(Collectors.joining(" "));
	}

	@Test
	void extractsTheDatesThatCataloguersWrite() {
		assertEquals("DATE_FROM:18890000 DATE_TO:19240000", extract("1889-1924"));
		assertEquals("SINGLE_DATE:19560000", extract("1956"));
		assertEquals("SINGLE_DATE:19230312", extract("12 de marzo de 1923"));
		// "Siglo XVIII" gives the range 1701 to 1800.
		assertEquals("DATE_FROM:17010000 DATE_TO:18000000", extract("Siglo XVIII"));
		// "II trimestre" of 1977 gives months 04 to 06, with the day parts 01 and 99 as shown.
		assertEquals("DATE_FROM:19770401 DATE_TO:19770699", extract("1977, II trimestre"));
		assertEquals("UNKNOWN_DATE:null", extract("sin fecha"));
	}

	@Test
	void normalizersCleanTheTextBeforeParsing() {
		assertEquals("SINGLE_DATE:19200000", extract("[1920]"));
		assertEquals("SINGLE_DATE:19000000", extract("¿1900?"));
		assertEquals("SINGLE_DATE:19000000", extract("ca. 1900"));
		// Eight bare digits after a label are read day first: 05011999 becomes 19990105.
		assertEquals("SINGLE_DATE:19990105", extract("Fecha de fallecimiento: 05011999"));
		assertEquals("SINGLE_DATE:19990105", extract("1999 01 05. Zaragoza"));
		assertEquals("SINGLE_DATE:19770512", extract("1977 5 12"));
		// Called on the normalizer alone, "05/03/1999 Zaragoza" is read day first into 19990305,
		// and the trailing place is dropped.
		DateInfo dayFirst = new DateInfo(null, DateType.SINGLE_DATE, "05/03/1999 Zaragoza");
		assertEquals("19990305", new NormalizeGenericSplitChar().normalize(dayFirst).getRawDate());
	}

	@Test
	void splittersFindRangesAndLists() {
		assertEquals("DATE_FROM:19200101 DATE_TO:19200399", extract("enero-marzo 1920"));
		// Two bare years separated by a space form a range, while "y" and a comma give separate
		// single dates.
		assertEquals("DATE_FROM:18880000 DATE_TO:18900000", extract("1888 1890"));
		assertEquals("SINGLE_DATE:19200000 SINGLE_DATE:19250000", extract("1920 y 1925"));
		assertEquals("SINGLE_DATE:19100000 SINGLE_DATE:19150000", extract("1910, 1915"));
		// A list with a piece that is no year is not split by commas at all.
		assertEquals(0, new SpliterByComma().split("1910, II trimestre").size());
		// More than one hyphen is no range.
		assertEquals("UNKNOWN_DATE:null", extract("1890-1900-1910"));
	}

	@Test
	void parsersReadYearMonthAndFullDates() {
		ParseYearMonth yearMonth = new ParseYearMonth();
		// ParseYearMonth reads yyyymm, yyyy/mm and mm yyyy, each with day 00; a bare year gives an
		// empty list.
		assertEquals("SINGLE_DATE:19230300", describe(yearMonth.parse(new DateInfo(null, DateType.SINGLE_DATE, "192303"))));
		assertEquals("SINGLE_DATE:19230500", describe(yearMonth.parse(new DateInfo(null, DateType.SINGLE_DATE, "1923/05"))));
		assertEquals("SINGLE_DATE:19230300", describe(yearMonth.parse(new DateInfo(null, DateType.SINGLE_DATE, "03 1923"))));
		assertEquals("", describe(yearMonth.parse(new DateInfo(null, DateType.SINGLE_DATE, "1923"))));
		// An all-zero date is not kept as a date: the type becomes UNKNOWN_DATE and the date
		// prints as 0.
		assertEquals("UNKNOWN_DATE:0", describe(new ParseYearMonthDay().parse(new DateInfo(null, DateType.SINGLE_DATE, "00000000"))));
	}

}
