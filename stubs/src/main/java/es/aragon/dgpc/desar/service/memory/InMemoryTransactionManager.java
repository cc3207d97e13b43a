// Stand-in for the item store's (DESAR) transaction manager: transactions of the in-memory platform, with nothing to write.
package es.aragon.dgpc.desar.service.memory;

import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.support.AbstractPlatformTransactionManager;
import org.springframework.transaction.support.DefaultTransactionStatus;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * A transaction is bound to the thread from its begin to its completion, so that an inner REQUIRED or
 * MANDATORY joins it and MANDATORY without one fails. Commit and rollback have no resources to act on.
 */
public class InMemoryTransactionManager extends AbstractPlatformTransactionManager {

	private static final long serialVersionUID = 1L;

	@Override
	protected Object doGetTransaction() {
		return new InMemoryTransaction(TransactionSynchronizationManager.hasResource(this));
	}

	@Override
	protected boolean isExistingTransaction(Object transaction) {
		return ((InMemoryTransaction) transaction).existing;
	}

	@Override
	protected void doBegin(Object transaction, TransactionDefinition definition) {
		TransactionSynchronizationManager.bindResource(this, transaction);
	}

	@Override
	protected void doCommit(DefaultTransactionStatus status) {
	}

	@Override
	protected void doRollback(DefaultTransactionStatus status) {
	}

	@Override
	protected void doCleanupAfterCompletion(Object transaction) {
		TransactionSynchronizationManager.unbindResource(this);
	}

	private static final class InMemoryTransaction {

		private final boolean existing;

		private InMemoryTransaction(boolean existing) {
			this.existing = existing;
		}
	}
}
