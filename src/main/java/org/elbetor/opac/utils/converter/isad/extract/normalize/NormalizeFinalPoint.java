/*
 * Drops one trailing '.', ',' or ';' per call; '1900.;' becomes '1900.' and the next pass removes
 * the dot.
 */
package org.elbetor.opac.utils.converter.isad.extract.normalize;

import org.elbetor.opac.utils.converter.isad.extract.DateInfo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NormalizeFinalPoint implements IDateNormalizer {

	private static final Logger log = LoggerFactory.getLogger(NormalizeFinalPoint.class);

	@Override
	public DateInfo normalize(DateInfo dateInfo) {
		String cad = dateInfo.getRawDate();
		log.debug("start - " + cad);
		// Empty text passes through unchanged because each endsWith is false.
		if (cad.endsWith(".") || cad.endsWith(",") || cad.endsWith(";")) {
			cad = cad.substring(0, cad.length() - 1);
		}
		dateInfo.setRawDate(cad);
		log.debug("end - " + cad);
		return dateInfo;
	}
}
