/*
 * Turns the archivist-note fields of a MARC record into one string. Values of the configured
 * archivist-note tags are collected and joined with the ISAD delimiter.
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
 *   - extractor para las Archivist Note (Notas del Archivo) de un registro marc. Devuelve una
 *     String.
 */
public class ArchivistNoteExtractor implements MarcRecordExtractor<String> {

	@Autowired private ISADSettings isadSettings;
	@Autowired private ISADItemMarcTags marcTags;

	@Override
	public String extract(final Record marcRecord)
	{
		// The tags come from ISADItemMarcTags, not from the comma-separated lists in ISADSettings.
		// Only the delimiter is taken from ISADSettings.
		final List<String> values =
				MarcRecordUtils.getLabelsValues(marcRecord, marcTags.getArchivistNoteTags());
		return Lists.concatenateList(values, isadSettings.getIsadDelimiter());
	}

}
