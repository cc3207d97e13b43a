// Stand-in for the MARC field reference beside marc4j (org.marc4j.utils): a tag and a subfield code.
package org.marc4j.utils;

import java.util.Objects;

public final class MarcFieldRef {

	private final String tag;
	private final char code;

	public MarcFieldRef(String tag, char code) {
		this.tag = tag;
		this.code = code;
	}

	/** Parses "245$a". */
	public static MarcFieldRef valueOf(String ref) {
		String[] parts = ref.trim().split("\\$", 2);
		if (parts.length != 2 || parts[1].length() != 1) {
			throw new IllegalArgumentException("Not a MARC field reference (245$a): " + ref);
		}
		return new MarcFieldRef(parts[0].trim(), parts[1].charAt(0));
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof MarcFieldRef)) {
			return false;
		}
		MarcFieldRef other = (MarcFieldRef) obj;
		return code == other.code && Objects.equals(tag, other.tag);
	}

	@Override
	public int hashCode() {
		return Objects.hash(tag, code);
	}

	@Override
	public String toString() {
		return tag + "$" + code;
	}
}
