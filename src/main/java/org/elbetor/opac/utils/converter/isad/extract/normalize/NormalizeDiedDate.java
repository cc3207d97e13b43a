/*
 * Removes the death-date prefixes from rawDate and, when exactly eight digits remain, reorders
 * them from DDMMYYYY to YYYYMMDD, e.g. 'Fecha de fallecimiento: 31121900' becomes '19001231'.
 */
package org.elbetor.opac.utils.converter.isad.extract.normalize;

import java.util.regex.Pattern;

import org.elbetor.opac.utils.converter.isad.extract.DateInfo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NormalizeDiedDate implements IDateNormalizer {

	private static final Logger log = LoggerFactory.getLogger(NormalizeDiedDate.class);

	@Override
	public DateInfo normalize(DateInfo dateInfo) {
		String cad = dateInfo.getRawDate();
		log.debug("start cad='" + cad + "'");
		String diedDate = "Fecha de fallecimiento: ";
		String diedDateBefore = "Fecha de fallecimiento anterior a: ";
		// The swap is tied to the prefix, so it happens once; later normalization passes find no
		// prefix and never swap the digits back.
		if (cad.startsWith(diedDateBefore)) {
			cad = cad.replaceFirst(diedDateBefore, "");
			cad = changeNumberOrder(cad);
		}
		if (cad.startsWith(diedDate)) {
			cad = cad.replaceFirst(diedDate, "");
			cad = changeNumberOrder(cad);
		}
		dateInfo.setRawDate(cad);
		log.debug("end cad='" + cad + "'");
		return dateInfo;
	}

	private String changeNumberOrder(String cad) {
		if (Pattern.matches("^\\d{8}$", cad)) {
			String year = cad.substring(4, 8);
			String month = cad.substring(2, 4);
			String day = cad.substring(0, 2);
			cad = year + month + day;
		}
		return cad;
	}
}
