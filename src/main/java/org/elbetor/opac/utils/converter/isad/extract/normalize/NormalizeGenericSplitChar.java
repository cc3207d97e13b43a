package org.elbetor.opac.utils.converter.isad.extract.normalize;

import es.aragon.utils.Strings;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.elbetor.opac.utils.converter.isad.extract.DateInfo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Normaliza las fechas con formato YYYY.MM.DD o DD.MM.YYYY siendo el separador de fecha cualquiera
 * de los permitidos (ver splitChar en esta clase), y las deja como YYYYMMDD. No es necesario separar
 * la entrada en White Spaces.
 */
public class NormalizeGenericSplitChar implements IDateNormalizer {

	private static final Logger log = LoggerFactory.getLogger(NormalizeGenericSplitChar.class);

	private static final int YEAR = 0;
	private static final int MONTH = 1;
	private static final int DAY = 2;
	private static final int OTHER = 3;

	/**
	 * Inside a character class "|" is literal, so a pipe also counts as a separator here and as a
	 * bracket below.
	 */
	private static final String splitChar = " *[ |/|,|\\-|\\.] *";
	private static final String openBracket = "[\\[|\\(|\\¿]?";
	private static final String closeBracket = "[\\]|\\)|\\?]?";
	/**
	 * The first group needs three or four digits, so this pattern cannot take a leading one- or
	 * two-digit day. The final group captures trailing text, which is later discarded.
	 */
	private static final String regexYYYYMMDD =
		"^" + openBracket + "(\\d{3,4})" + closeBracket + splitChar
		+ openBracket + "(\\d{1,2})" + closeBracket + splitChar
		+ openBracket + "(\\d{1,2})" + closeBracket + "(.*$)";
	private static final String regexDDMMYYYY =
		"^" + openBracket + "(\\d{1,2})" + closeBracket + splitChar
		+ openBracket + "(\\d{1,2})" + closeBracket + splitChar
		+ openBracket + "(\\d{3,4})" + closeBracket + "(.*$)";

	private final Pattern patternYYYYMMDD = Pattern.compile(regexYYYYMMDD);
	private final Pattern patternDDMMYYYY = Pattern.compile(regexDDMMYYYY);

	@Override
	public DateInfo normalize(DateInfo dateInfo) {

		// cadena a tratar
		String cad = dateInfo.getRawDate();

		log.debug("start cad='{}'", cad);

		String[] dateParts = null;
		// YYYYMMDD is tried first, and DDMMYYYY only when it fails. "05/03/1999 Zaragoza" becomes
		// "19990305".
		Matcher matcher = patternYYYYMMDD.matcher(cad);

		if (matcher.matches()) {
			// si procesa YYYYMMDD
			dateParts = new String[4];
			dateParts[YEAR] = matcher.group(1);
			dateParts[MONTH] = matcher.group(2);
			dateParts[DAY] = matcher.group(3);
			dateParts[OTHER] = matcher.group(4);
		} else {
			// si no ha procesado YYYYMMDD miramos si procesa DDMMYYYY
			matcher = patternDDMMYYYY.matcher(cad);
			if (matcher.matches()) {
				// procesa DDMMYYYY
				dateParts = new String[4];
				dateParts[DAY] = matcher.group(1);
				dateParts[MONTH] = matcher.group(2);
				dateParts[YEAR] = matcher.group(3);
				dateParts[OTHER] = matcher.group(4);
			}// fin del segundo chequeo regexpr
		}// fin de los dos chequeos regexpr

		// When neither pattern matches, the raw date is left as it was.
		if (null != dateParts) {
			dateParts[YEAR] = padDatePart(dateParts[YEAR], 4);
			dateParts[MONTH] = padDatePart(dateParts[MONTH], 2);
			dateParts[DAY] = padDatePart(dateParts[DAY], 2);
			cad = dateParts[YEAR] + dateParts[MONTH] + dateParts[DAY];
		}

		log.debug("end cad='{}'", cad);
		dateInfo.setRawDate(cad);

		return dateInfo;
	}

	/**
	 * Pads year, month and day with '0' to 4, 2 and 2 characters. Longer or null parts are
	 * returned unchanged.
	 */
	private String padDatePart(String datePart, int length) {
		if (null != datePart && datePart.length() < length) {
			return Strings.pad(datePart, '0', length);
		} else {
			return datePart;
		}
	}
}
