// Stand-in for the platform's security role (es.aragon.auth): a name, equal by name.
package es.aragon.auth;

import java.io.Serializable;
import java.util.Objects;

public class Role implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String role;

	public Role(String role) {
		this.role = role;
	}

	public String getRole() {
		return role;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Role && Objects.equals(role, ((Role) obj).role);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(role);
	}

	@Override
	public String toString() {
		return role;
	}
}
