// Stand-in for the catalogue's transactional command handler base (org.elbetor.commons.cqrs), on Spring's TransactionTemplate.
package org.elbetor.commons.cqrs.command.handlers;

import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionTemplate;

public abstract class TransactionalCommandHandler<C> {

	private final TransactionTemplate transactionTemplate;

	protected TransactionalCommandHandler(PlatformTransactionManager transactionManager) {
		this.transactionTemplate = new TransactionTemplate(transactionManager);
	}

	/** Runs handleCommandInTransaction inside a transaction; a thrown exception rolls it back. */
	public void handle(C command) {
		transactionTemplate.executeWithoutResult(status -> handleCommandInTransaction(command, status));
	}

	protected abstract void handleCommandInTransaction(C command, TransactionStatus status);
}
