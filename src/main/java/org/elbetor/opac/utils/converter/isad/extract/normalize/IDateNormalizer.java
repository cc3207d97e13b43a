/*
 * One rewrite step of rawDate, run repeatedly by DateExtractor until a pass changes nothing.
 */
package org.elbetor.opac.utils.converter.isad.extract.normalize;

import org.elbetor.opac.utils.converter.isad.extract.DateInfo;

public interface IDateNormalizer {
	public DateInfo normalize(DateInfo dateInfo);
}
