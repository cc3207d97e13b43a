/*
 * Builds one date string per 592 field of a MARC record from its a, b, f and g subfields. The tag
 * and subfield codes are fixed in the code rather than taken from settings.
 */
package org.elbetor.opac.utils.converter.isad.recordextractors;

import es.aragon.utils.Lists;

import java.util.ArrayList;
import java.util.List;

import org.marc4j.marc.DataField;
import org.marc4j.marc.Record;
import org.marc4j.marc.VariableField;
import org.elbetor.commons.marc.MarcRecordUtils;
import org.elbetor.opac.utils.converter.isad.ISADItemMarcTags;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Uso:
 *   - extractor para las Dates (Fechas) de un registro marc. Devuelve una
 *     lista (List).
 */
public class DatesExtractor implements MarcRecordExtractor<List<String>> {

	@Autowired
	private ISADItemMarcTags marcTags;

	@Override
	public List<String> extract(final Record marcRecord) {
		final List<String> values = new ArrayList<String>();
		List<VariableField> variableFields = marcRecord.getVariableFields("592");
		for (VariableField variableField : variableFields) {
			// Assumes each 592 field is a DataField; any other field type would cause
			// ClassCastException.
			DataField datafield = (DataField) variableField;
			if (datafield != null) {
				List<String> value592a = MarcRecordUtils.getSubfieldValues(datafield, "a");
				List<String> value592b = MarcRecordUtils.getSubfieldValues(datafield, "b");
				List<String> value592f = MarcRecordUtils.getSubfieldValues(datafield, "f");
				List<String> values592g = MarcRecordUtils.getSubfieldValues(datafield, "g");
				StringBuffer dateValue = new StringBuffer();
				// A single a and a single b give "a-b": 1900 and 1950 yield "1900-1950". An a
				// alone gives "1900-" and a b alone gives "-1950". A subfield that occurs more
				// than once is treated as absent.
				if (value592a.size() == 1) {
					dateValue.append(value592a.get(0));
					dateValue.append("-");
				}
				if (value592b.size() == 1) {
					if (value592a.size() != 1) {
						dateValue.append("-");
					}
					dateValue.append(value592b.get(0));
				}
				// f is appended directly, with no separator before it.
				if (value592f.size() == 1) {
					dateValue.append(value592f.get(0));
				}
				// The g values are joined with a space and set off by ". " only when something
				// comes before them.
				if (values592g.size() > 0) {
					if (dateValue.length() > 0) {
						dateValue.append(". ");
					}
					dateValue.append(Lists.concatenateList(values592g, " "));
				}
				// Added even when empty, so the list holds one entry per 592 field.
				values.add(dateValue.toString());
			}
		}
		return values;
	}

}
