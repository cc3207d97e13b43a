// Stand-in for the MARC extraction helpers beside marc4j (org.marc4j.utils).
package org.marc4j.utils;

import java.util.List;

import org.marc4j.marc.Subfield;

public final class MarcExtractor {

	private MarcExtractor() {
	}

	/** Joins the subfields' data with the separator; null or empty gives "". */
	public static String joinSubfields(List<Subfield> subfields, String separator) {
		StringBuilder sb = new StringBuilder();
		if (subfields != null) {
			for (Subfield subfield : subfields) {
				if (sb.length() > 0) {
					sb.append(separator);
				}
				sb.append(subfield.getData());
			}
		}
		return sb.toString();
	}
}
