/*
 * Removes one leading '(' and one trailing ')' from rawDate independently, so unbalanced '(1900'
 * also becomes '1900'.
 */
package org.elbetor.opac.utils.converter.isad.extract.normalize;

import org.elbetor.opac.utils.converter.isad.extract.DateInfo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NormalizeBraquets implements IDateNormalizer {

	private static final Logger log = LoggerFactory
			.getLogger(NormalizeBraquets.class);

	@Override
	public DateInfo normalize(DateInfo dateInfo) {
		String cad = dateInfo.getRawDate();
		log.debug("start - cad='" + cad + "'");
		// One character per side per call: '((1900))' yields '(1900)' here, and the next
		// normalization pass removes the rest.
		if (cad.startsWith("(")) {
			cad = cad.substring(1, cad.length());
		}
		if (cad.endsWith(")")) {
			cad = cad.substring(0, cad.length() - 1);
		}
		dateInfo.setRawDate(cad);
		log.debug("end cad='" + cad + "'");
		return dateInfo;
	}
}
