package org.elbetor.opac.utils.converter.isad.recordextractors;

import java.util.List;

import org.marc4j.marc.Record;
import org.elbetor.commons.marc.MarcRecordUtils;
import org.elbetor.opac.utils.converter.isad.ISADItemMarcTags;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Uso:
 *   - extractor para las Creator Persons (Personas Creadoras) de un registro marc. Devuelve una
 *     lista (List).
 */
public class CreatorPersonsExtractor implements MarcRecordExtractor<List<String>> {

	@Autowired
	private ISADItemMarcTags marcTags;

	@Override
	public List<String> extract(final Record marcRecord)
	{
		// Kept as a list, so each person stays a separate entry rather than being joined.
		return MarcRecordUtils.getLabelsValues(marcRecord, marcTags.getCreatorPersonsTags());
	}

}
