// Stand-in for the MARC record helpers beside marc4j (org.marc4j.utils).
package org.marc4j.utils;

import org.marc4j.marc.ControlField;
import org.marc4j.marc.DataField;
import org.marc4j.marc.MarcFactory;
import org.marc4j.marc.Record;
import org.marc4j.marc.Subfield;

public final class MarcRecord {

	private MarcRecord() {
	}

	/** An independent deep copy of the record; null stays null. */
	public static Record copyOf(Record source) {
		if (source == null) {
			return null;
		}
		MarcFactory factory = MarcFactory.newInstance();
		Record copy = factory.newRecord();
		copy.setLeader(source.getLeader() == null ? null : factory.newLeader(source.getLeader().marshal()));
		for (ControlField field : source.getControlFields()) {
			copy.addVariableField(factory.newControlField(field.getTag(), field.getData()));
		}
		for (DataField field : source.getDataFields()) {
			DataField fieldCopy = factory.newDataField(field.getTag(), field.getIndicator1(), field.getIndicator2());
			for (Subfield subfield : field.getSubfields()) {
				fieldCopy.addSubfield(factory.newSubfield(subfield.getCode(), subfield.getData()));
			}
			copy.addVariableField(fieldCopy);
		}
		return copy;
	}
}
