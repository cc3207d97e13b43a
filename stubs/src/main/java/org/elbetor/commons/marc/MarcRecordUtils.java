// Stand-in for the catalogue's MARC record helpers (org.elbetor.commons.marc): values by label.
package org.elbetor.commons.marc;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.marc4j.marc.ControlField;
import org.marc4j.marc.DataField;
import org.marc4j.marc.Record;
import org.marc4j.marc.Subfield;
import org.marc4j.marc.VariableField;

public final class MarcRecordUtils {

	private MarcRecordUtils() {
	}

	/** The data of the field's subfields with the code, in field order. */
	public static List<String> getSubfieldValues(DataField dataField, String code) {
		List<String> values = new ArrayList<String>();
		if (dataField == null || StringUtils.isEmpty(code)) {
			return values;
		}
		for (Subfield subfield : dataField.getSubfields(code.charAt(0))) {
			values.add(subfield.getData());
		}
		return values;
	}

	/**
	 * The values the labels name, in label order then field order; empty ones left out.
	 * "245": the whole field (its subfields' data joined by a space, or a control field's data);
	 * "090$a": each such subfield; "700:-$0": the whole field without subfield 0.
	 */
	public static List<String> getLabelsValues(Record record, String[] labels) {
		List<String> values = new ArrayList<String>();
		if (record == null || labels == null) {
			return values;
		}
		for (String rawLabel : labels) {
			String label = StringUtils.trimToEmpty(rawLabel);
			if (label.isEmpty()) {
				continue;
			}
			String excluded = null;
			String codes = null;
			String tag = label;
			int exclusion = label.indexOf(":-$");
			if (exclusion >= 0) {
				tag = label.substring(0, exclusion);
				excluded = label.substring(exclusion + 3);
			} else if (label.indexOf('$') >= 0) {
				tag = label.substring(0, label.indexOf('$'));
				codes = label.substring(label.indexOf('$') + 1);
			}
			tag = tag.trim();
			for (VariableField field : record.getVariableFields(tag)) {
				if (field instanceof ControlField) {
					if (codes == null) {
						addValue(values, ((ControlField) field).getData());
					}
					continue;
				}
				List<String> wholeField = new ArrayList<String>();
				for (Subfield subfield : ((DataField) field).getSubfields()) {
					if (codes != null) {
						if (codes.indexOf(subfield.getCode()) >= 0) {
							addValue(values, subfield.getData());
						}
					} else if (excluded == null || excluded.indexOf(subfield.getCode()) < 0) {
						if (StringUtils.isNotBlank(subfield.getData())) {
							wholeField.add(subfield.getData().trim());
						}
					}
				}
				if (codes == null) {
					addValue(values, StringUtils.join(wholeField, ' '));
				}
			}
		}
		return values;
	}

	private static void addValue(List<String> values, String value) {
		if (StringUtils.isNotBlank(value)) {
			values.add(value.trim());
		}
	}
}
