/*
 * Collects the copies-location values of a MARC record from the tags in ISADItemMarcTags and joins
 * them with the ISAD delimiter into one string.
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
 *   - extractor para la Localización de Copias de originales de un registro marc.
 *     Devuelve una String.
 */
public class CopiesLocationExtractor implements MarcRecordExtractor<String> {

	@Autowired private ISADSettings isadSettings;
	@Autowired private ISADItemMarcTags marcTags;

	@Override
	public String extract(final Record marcRecord)
	{
		final List<String> values =
				MarcRecordUtils.getLabelsValues(marcRecord, marcTags.getCopiesLocationTags());
		// Each call re-reads the delimiter setting, so configuration changes take effect without
		// rebuilding this extractor.
		return Lists.concatenateList(values, isadSettings.getIsadDelimiter());
	}

}
