/*
 * Joins a whole-string date whose year, month and day are separated by single spaces: '1900 12 31'
 * becomes '19001231' and '1900 12' becomes '190012', while double spaces or extra text leave it
 * unchanged.
 */
package org.elbetor.opac.utils.converter.isad.extract.normalize;

import java.util.regex.Pattern;

import org.elbetor.opac.utils.converter.isad.extract.DateInfo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NormalizeDateSeparatedBySpaces implements IDateNormalizer {

	private static final Logger log = LoggerFactory
			.getLogger(NormalizeDateSeparatedBySpaces.class);

	@Override
	public DateInfo normalize(DateInfo dateInfo) {
		String cad = dateInfo.getRawDate();
		log.debug("start cad='" + cad + "'");
		if (Pattern.matches("^\\d{4} \\d{2} \\d{2}$", cad)) {
			cad = cad.replaceAll(" ", "");
		} else if (Pattern.matches("^\\d{4} \\d{2}$", cad)) {
			cad = cad.replaceAll(" ", "");
		}
		log.debug("end cad=" + cad + "'");
		dateInfo.setRawDate(cad);
		return dateInfo;
	}
}
