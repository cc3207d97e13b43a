/*
 * Reads the biographical-history fields of a MARC record, as listed by ISADItemMarcTags, and
 * returns their values joined by the ISAD delimiter as one string.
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
 *   - extractor para las Biographical History (Breve Biografía) de un registro marc. Devuelve una
 *     String.
 */
public class BiographicalHistoryExtractor implements MarcRecordExtractor<String> {

	@Autowired private ISADSettings isadSettings;
	@Autowired private ISADItemMarcTags marcTags;

	@Override
	public String extract(final Record marcRecord)
	{
		// The record is passed straight to MarcRecordUtils with no null check here, so null
		// handling is whatever that utility does.
		final List<String> values =
				MarcRecordUtils.getLabelsValues(marcRecord, marcTags.getBiographicalHistoryTags());
		return Lists.concatenateList(values, isadSettings.getIsadDelimiter());
	}

}
