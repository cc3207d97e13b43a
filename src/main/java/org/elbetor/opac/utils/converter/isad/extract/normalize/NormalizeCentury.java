/*
 * Strips century wording from rawDate, leaving the century itself and any surrounding spaces.
 */
package org.elbetor.opac.utils.converter.isad.extract.normalize;

import org.elbetor.opac.utils.converter.isad.extract.DateInfo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NormalizeCentury implements IDateNormalizer {

	private static final Logger log = LoggerFactory.getLogger(NormalizeCentury.class);

	@Override
	public DateInfo normalize(DateInfo dateInfo) {
		String cad = dateInfo.getRawDate();
		log.debug("start - cad='" + cad + "'");
		if (cad.indexOf("Fin siglo ") != -1) {
			cad = cad.replaceAll("Fin siglo ", "");
		}
		// The test needs a trailing space but the replacement leaves it, so 'Siglo XVIII' becomes
		// ' XVIII'; once triggered, every occurrence of either spelling goes.
		if ((cad.indexOf("Siglo ") != -1) || (cad.indexOf("siglo ") != -1)) {
			cad = cad.replaceAll("Siglo", "");
			cad = cad.replaceAll("siglo", "");
		}
		// The dot is escaped because replaceAll takes a regex; 's. XV' becomes ' XV'.
		if ((cad.indexOf("s.") != -1) || (cad.indexOf("S.") != -1)) {
			cad = cad.replaceAll("s\\.", "");
			cad = cad.replaceAll("S\\.", "");
		}
		dateInfo.setRawDate(cad);
		log.debug("end - cad='" + cad + "'");
		return dateInfo;
	}
}
