/*
 * Extracts the description-date values of a MARC record from the tags configured in
 * ISADItemMarcTags and returns them as one string joined by the ISAD delimiter.
 */
package org.elbetor.opac.utils.converter.isad.recordextractors;

import es.aragon.utils.Lists;

import java.util.List;

import org.marc4j.marc.Record;
import org.elbetor.commons.marc.MarcRecordUtils;
import org.elbetor.opac.utils.converter.isad.ISADItemMarcTags;
import org.elbetor.opac.utils.converter.isad.ISADSettings;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Uso:
 *   - extractor para la Description Date (Fecha de Descripción) de un registro marc. Devuelve una
 *     String.
 */
public class DescriptionDateExtractor implements MarcRecordExtractor<String> {

	@Autowired private ISADSettings isadSettings;
	@Autowired private ISADItemMarcTags marcTags;

	@Override
	public String extract(final Record marcRecord)
	{
		// Unlike DatesExtractor, this does no subfield formatting; values are used as
		// MarcRecordUtils returns them for these tags.
		final List<String> values =
				MarcRecordUtils.getLabelsValues(marcRecord, marcTags.getDescriptionDateTags());
		return Lists.concatenateList(values, isadSettings.getIsadDelimiter());
	}

}
