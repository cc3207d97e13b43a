/*
 * Gathers the archival-history values of a MARC record, using the tags from ISADItemMarcTags, and
 * returns them as a single string separated by the configured ISAD delimiter.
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
 *   - extractor para la Archival History (Historia Archivística) del registro marc.
 *     Devuelve una String.
 */
public class ArchivalHistoryExtractor implements MarcRecordExtractor<String> {

	@Autowired private ISADSettings isadSettings;
	@Autowired private ISADItemMarcTags marcTags;

	@Override
	public String extract(final Record marcRecord)
	{
		// The delimiter join below works on this list, not on the record. Tag selection and value
		// order are decided by MarcRecordUtils.
		final List<String> values =
				MarcRecordUtils.getLabelsValues(marcRecord, marcTags.getArchivalHistoryTags());
		return Lists.concatenateList(values, isadSettings.getIsadDelimiter());

	}

}
