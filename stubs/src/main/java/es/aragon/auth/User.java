// Stand-in for the platform's user (es.aragon.auth): name, description and roles.
package es.aragon.auth;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class User implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	private final String description;
	private final List<Role> roles;

	public User(String name, String description, Role[] roles) {
		this.name = name;
		this.description = description;
		this.roles = roles == null ? Collections.<Role>emptyList()
				: Collections.unmodifiableList(new ArrayList<Role>(Arrays.asList(roles)));
	}

	@Override
	public String toString() {
		return "User[" + name + ", " + roles + "]";
	}
}
