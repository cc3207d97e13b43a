/*
 * Extracts the values of the ArragementSystem tags from a MARC record and joins them with the ISAD
 * delimiter into a single string.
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
 *   - extractor para los Arragement System de un registro marc. Devuelve una
 *     String.
 */
public class ArragementSystemExtractor implements MarcRecordExtractor<String> {

	@Autowired private ISADSettings isadSettings;
	@Autowired private ISADItemMarcTags marcTags;

	@Override
	public String extract(final Record marcRecord)
	{
		final List<String> values =
				MarcRecordUtils.getLabelsValues(marcRecord, marcTags.getArragementSystemTags());
		// Joining here turns repeated MARC fields into one value. Change the separator through the
		// ISAD_REPEATABLE_TAG_DELIMITER setting, not in this class.
		return Lists.concatenateList(values, isadSettings.getIsadDelimiter());
	}

}
