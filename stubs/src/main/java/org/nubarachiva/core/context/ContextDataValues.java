// Stand-in for the names of the context data values (org.nubarachiva.core.context).
package org.nubarachiva.core.context;

public final class ContextDataValues {

	/** The current es.aragon.auth.User. */
	public static final String USER = "USER";

	private ContextDataValues() {
	}
}
