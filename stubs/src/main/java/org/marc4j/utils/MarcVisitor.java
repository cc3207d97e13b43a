// Stand-in for the MARC visitor helpers beside marc4j (org.marc4j.utils).
package org.marc4j.utils;

import org.marc4j.marc.DataField;
import org.marc4j.marc.Record;
import org.marc4j.marc.Subfield;

public final class MarcVisitor {

	@FunctionalInterface
	public interface ISubfieldVisitor {
		void onSubfield(DataField dataField, Subfield subfield);
	}

	@FunctionalInterface
	public interface IDatafieldVisitor {
		void onDataField(DataField dataField);
	}

	private MarcVisitor() {
	}

	/** Visits every subfield of every data field, in record order. */
	public static void visit(Record record, ISubfieldVisitor visitor) {
		if (record == null) {
			return;
		}
		for (DataField dataField : record.getDataFields()) {
			for (Subfield subfield : dataField.getSubfields()) {
				visitor.onSubfield(dataField, subfield);
			}
		}
	}

	/**
	 * Visits the subfields the labels name, in label order then field order: "245" every subfield
	 * of 245, "245$a" (or "245$ab") only those codes.
	 */
	public static void visit(Record record, String[] labels, ISubfieldVisitor visitor) {
		if (record == null || labels == null) {
			return;
		}
		for (String label : labels) {
			if (label == null || label.trim().isEmpty()) {
				continue;
			}
			String[] parts = label.trim().split("\\$", 2);
			String codes = parts.length > 1 ? parts[1] : null;
			visit(record, new String[] { parts[0] }, dataField -> {
				for (Subfield subfield : dataField.getSubfields()) {
					if (codes == null || codes.indexOf(subfield.getCode()) >= 0) {
						visitor.onSubfield(dataField, subfield);
					}
				}
			});
		}
	}

	/** Visits the data fields with the tags, in tag order then field order. */
	public static void visit(Record record, String[] tags, IDatafieldVisitor visitor) {
		if (record == null || tags == null) {
			return;
		}
		for (String tag : tags) {
			if (tag == null || tag.trim().isEmpty()) {
				continue;
			}
			for (DataField dataField : record.getDataFields()) {
				if (dataField.getTag().equals(tag.trim())) {
					visitor.onDataField(dataField);
				}
			}
		}
	}
}
