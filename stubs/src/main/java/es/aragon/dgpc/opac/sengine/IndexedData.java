// Stand-in for the OPAC search engine's indexed datum: one field of the search index and its value.
package es.aragon.dgpc.opac.sengine;

import java.util.Objects;

import es.aragon.dgpc.opac.sengine.extractor.IndexedField;

public class IndexedData {

	private final IndexedField field;

	private String value;

	public IndexedData(IndexedField field, String value) {
		this.field = field;
		this.value = value;
	}

	/**
	 * A null number gives a null value.
	 */
	public IndexedData(IndexedField field, Integer value) {
		this(field, value == null ? null : value.toString());
	}

	public IndexedData(IndexedField field, int value) {
		this(field, Integer.toString(value));
	}

	public IndexedField getField() {
		return field;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof IndexedData)) {
			return false;
		}
		IndexedData other = (IndexedData) obj;
		return Objects.equals(field, other.field) && Objects.equals(value, other.value);
	}

	@Override
	public int hashCode() {
		return Objects.hash(field, value);
	}

	@Override
	public String toString() {
		return field + "=" + value;
	}
}
