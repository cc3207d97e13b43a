// Stand-in for the platform's list helpers (es.aragon.utils).
package es.aragon.utils;

import java.util.List;

public final class Lists {

	private Lists() {
	}

	/** Joins the values with no separator; null or empty gives "". */
	public static String concatenateList(List<String> values) {
		return concatenateList(values, "");
	}

	/** Joins the values with the separator; null or empty gives "". */
	public static String concatenateList(List<String> values, String separator) {
		if (values == null || values.isEmpty()) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (String value : values) {
			if (sb.length() > 0 && separator != null) {
				sb.append(separator);
			}
			sb.append(value);
		}
		return sb.toString();
	}
}
