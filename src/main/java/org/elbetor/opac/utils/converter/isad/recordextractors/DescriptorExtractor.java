package org.elbetor.opac.utils.converter.isad.recordextractors;

import java.util.List;

import org.marc4j.marc.Record;
import org.elbetor.commons.marc.MarcRecordUtils;
import org.elbetor.opac.utils.converter.isad.ISADItemMarcTags;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Uso:
 *   - extractor para los Descriptors de un registro marc. Devuelve una
 *     lista (List).
 */
public class DescriptorExtractor implements MarcRecordExtractor<List<String>> {

	@Autowired
	private ISADItemMarcTags marcTags;

	@Override
	public List<String> extract(final Record marcRecord) {
		// Returns the values unjoined, one entry per value found under the descriptor tags.
		return MarcRecordUtils.getLabelsValues(marcRecord, marcTags.getDescriptorsTags());
	}

}
