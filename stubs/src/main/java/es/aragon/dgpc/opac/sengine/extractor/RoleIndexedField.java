// Stand-in for the OPAC search engine's index field seen by one role: an index field and the role's name.
package es.aragon.dgpc.opac.sengine.extractor;

import java.util.Objects;

public final class RoleIndexedField implements IndexedField {

	private final IndexedField indexedField;

	private final String role;

	public RoleIndexedField(IndexedField indexedField, String role) {
		this.indexedField = indexedField;
		this.role = role;
	}

	public IndexedField getIndexedField() {
		return indexedField;
	}

	public String getRole() {
		return role;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof RoleIndexedField)) {
			return false;
		}
		RoleIndexedField other = (RoleIndexedField) obj;
		return Objects.equals(indexedField, other.indexedField) && Objects.equals(role, other.role);
	}

	@Override
	public int hashCode() {
		return Objects.hash(indexedField, role);
	}

	@Override
	public String toString() {
		return role + ":" + indexedField;
	}
}
