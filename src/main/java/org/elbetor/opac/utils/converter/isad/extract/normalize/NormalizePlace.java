/*
 * Cuts a trailing place name off a space-separated date, turning '1900 12 31. Madrid' into '1900
 * 12 31'.
 */
package org.elbetor.opac.utils.converter.isad.extract.normalize;

import java.util.regex.Pattern;

import org.elbetor.opac.utils.converter.isad.extract.DateInfo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NormalizePlace implements IDateNormalizer {

	private static final Logger log = LoggerFactory.getLogger(NormalizePlace.class);

	@Override
	public DateInfo normalize(DateInfo dateInfo) {
		String cad = dateInfo.getRawDate();
		log.debug("start - cad='" + cad + "'");

		// The whole string must match, so exactly one word of two or more \w characters may
		// follow; the spaces are joined by NormalizeDateSeparatedBySpaces on the next pass.
		if (Pattern.matches("^\\d{4} \\d{2} \\d{2}\\. \\w{2,}", cad)) {
			cad = cad.substring(0, cad.indexOf("."));
			dateInfo.setRawDate(cad);
		}
		log.debug("end - cad='" + cad + "'");
		return dateInfo;
	}
}
