// Stand-in for the OPAC search engine's index field named after a MARC subfield (tag and code).
package es.aragon.dgpc.opac.sengine.extractor;

import java.util.Objects;

public final class MarcIndexedField implements IndexedField {

	private final String tag;

	private final char code;

	public MarcIndexedField(String tag, char code) {
		this.tag = tag;
		this.code = code;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof MarcIndexedField)) {
			return false;
		}
		MarcIndexedField other = (MarcIndexedField) obj;
		return code == other.code && Objects.equals(tag, other.tag);
	}

	@Override
	public int hashCode() {
		return Objects.hash(tag, code);
	}

	/**
	 * As MARC labels are written: {@code 245$a}.
	 */
	@Override
	public String toString() {
		return tag + "$" + code;
	}
}
