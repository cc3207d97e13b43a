// Stand-in for the catalogue's current context holder (org.elbetor.commons.context): data held per thread.
package org.elbetor.commons.context;

public class CurrentContextPopulator {

	private static final ThreadLocal<ContextData> CURRENT = new ThreadLocal<ContextData>();

	/** Holds the data as the current thread's context. */
	public void contextPopulate(ContextData contextData) {
		if (contextData == null) {
			CURRENT.remove();
		} else {
			CURRENT.set(contextData);
		}
	}

	/** Drops the current thread's context. */
	public void clearContextData() {
		CURRENT.remove();
	}

	/** The current thread's context, or null. */
	public ContextData getContextData() {
		return CURRENT.get();
	}
}
