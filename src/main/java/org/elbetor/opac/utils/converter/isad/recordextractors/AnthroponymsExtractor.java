package org.elbetor.opac.utils.converter.isad.recordextractors;

import java.util.List;

import org.marc4j.marc.Record;
import org.elbetor.commons.marc.MarcRecordUtils;
import org.elbetor.opac.utils.converter.isad.ISADItemMarcTags;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Uso:
 *   - extractor para los Anthroponyms de un registro marc. Devuelve una
 *     lista (List).
 */
public class AnthroponymsExtractor implements MarcRecordExtractor<List<String>> {

	@Autowired
	private ISADItemMarcTags marcTags;

	@Override
	public List<String> extract(final Record marcRecord) {
		// The values are returned unjoined, so each repetition stays a separate entry, in the
		// order getLabelsValues gives.
		return MarcRecordUtils.getLabelsValues(marcRecord, marcTags.getAnthroponymsTags());
	}

}
