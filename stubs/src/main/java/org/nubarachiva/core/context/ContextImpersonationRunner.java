// Stand-in for the catalogue's impersonation runner (org.nubarachiva.core.context): runs code as another user.
package org.nubarachiva.core.context;

import java.util.concurrent.Callable;

import org.elbetor.commons.context.ContextDataBuilder;
import org.elbetor.commons.context.ContextData;
import org.elbetor.commons.context.CurrentContextPopulator;

import es.aragon.auth.User;

public class ContextImpersonationRunner {

	private final CurrentContextPopulator populator;

	public ContextImpersonationRunner() {
		this(new CurrentContextPopulator());
	}

	public ContextImpersonationRunner(CurrentContextPopulator populator) {
		this.populator = populator;
	}

	/**
	 * Runs the task with the user as the current one, then puts the previous context back.
	 * Checked exceptions of the task are rethrown wrapped in an IllegalStateException.
	 */
	public <T> T runAs(User user, Callable<T> task) {
		ContextData previous = populator.getContextData();
		populator.contextPopulate(ContextDataBuilder.newContextData().setValue(ContextDataValues.USER, user).build());
		try {
			return task.call();
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		} finally {
			populator.contextPopulate(previous);
		}
	}
}
