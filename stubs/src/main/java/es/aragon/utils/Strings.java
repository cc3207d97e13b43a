// Stand-in for the platform's string helpers (es.aragon.utils).
package es.aragon.utils;

import org.apache.commons.lang3.StringUtils;

public final class Strings {

	private Strings() {
	}

	/** True when the text is null or "". */
	public static boolean isEmpty(String text) {
		return StringUtils.isEmpty(text);
	}

	/** Left pads the text with the character up to the length. */
	public static String pad(String text, char padChar, int length) {
		return StringUtils.leftPad(text, length, padChar);
	}
}
