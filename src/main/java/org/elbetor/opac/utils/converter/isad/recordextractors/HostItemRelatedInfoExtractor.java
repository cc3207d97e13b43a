/*
 * Produces the host-item related information text from the values of the tags given by
 * getHostItemRelatedInfoTags, joined by the ISAD delimiter.
 */
package org.elbetor.opac.utils.converter.isad.recordextractors;

import es.aragon.utils.Lists;

import java.util.List;

import org.marc4j.marc.Record;
import org.elbetor.commons.marc.MarcRecordUtils;
import org.elbetor.opac.utils.converter.isad.ISADItemMarcTags;
import org.elbetor.opac.utils.converter.isad.ISADSettings;
import org.springframework.beans.factory.annotation.Autowired;

public class HostItemRelatedInfoExtractor implements MarcRecordExtractor<String> {
	/**
	 * Set by Spring field injection; outside a Spring context these stay null and extract throws
	 * NullPointerException.
	 */
	@Autowired
	private ISADSettings isadSettings;
	@Autowired
    private ISADItemMarcTags marcTags;

	@Override
	public String extract(Record marcRecord) {
		List<String> values = MarcRecordUtils.getLabelsValues(marcRecord, marcTags.getHostItemRelatedInfoTags());
		return Lists.concatenateList(values, isadSettings.getIsadDelimiter());
	}

}
