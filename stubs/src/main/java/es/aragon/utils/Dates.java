// Stand-in for the platform's date helpers (es.aragon.utils).
package es.aragon.utils;

import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Date;

public final class Dates {

	private static final DateTimeFormatter UTC_ISO8601 =
			DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);

	private Dates() {
	}

	/** The date as yyyy-MM-ddTHH:mm:ssZ in UTC; null gives null. */
	public static String dateToUtcIso8601(Date date) {
		return date == null ? null : UTC_ISO8601.format(date.toInstant());
	}
}
