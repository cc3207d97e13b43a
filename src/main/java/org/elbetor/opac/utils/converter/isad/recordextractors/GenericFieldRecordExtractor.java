/*
 * Joins the values of a caller-chosen set of MARC tags into one string. The tag list and separator
 * come from setters instead of injected settings. The same string doubles as the record path.
 */
package org.elbetor.opac.utils.converter.isad.recordextractors;

import es.aragon.utils.Lists;

import java.util.List;

import org.marc4j.marc.Record;
import org.elbetor.commons.marc.MarcRecordUtils;

public class GenericFieldRecordExtractor implements MarcRecordExtractor<String>, PathRecordExtractor {
	private String[] tags;
	private String separator;

	@Override
	public String extract(Record marcRecord) {
		List<String> values = MarcRecordUtils.getLabelsValues(marcRecord, tags);
		return Lists.concatenateList(values, separator);
	}

	/**
	 * Delegates to extract, so a record's path and its extracted value are always identical.
	 */
	@Override
	public String getRecordPath(Record record) {
		return extract(record);
	}

	public void setSeparator(String separator) {
		this.separator = separator;
	}

	public void setTags(String[] tags) {
		this.tags = tags;
	}

}
