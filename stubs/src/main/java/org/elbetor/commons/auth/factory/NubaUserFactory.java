// Stand-in for the catalogue's user factory (org.elbetor.commons.auth.factory).
package org.elbetor.commons.auth.factory;

import es.aragon.auth.Role;
import es.aragon.auth.User;

public class NubaUserFactory {

	public User newUser(String name, String description, Role[] roles) {
		return new User(name, description, roles);
	}
}
