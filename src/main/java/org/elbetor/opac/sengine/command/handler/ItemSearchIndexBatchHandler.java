/*
 * Indexes a batch of items carried by a command. The constructor hands the transaction manager to
 * the command-handler base class, and the in-transaction hook feeds each item of the command to
 * the search indexer, bumping the command's progress counter after each one.
 */
package org.elbetor.opac.sengine.command.handler;

import es.aragon.dgpc.opac.sengine.SearchIndexer;
import es.aragon.dgpc.opac.sengine.command.ItemSearchIndexBatchCommand;

import org.elbetor.commons.cqrs.command.handlers.TransactionalCommandHandler;
import org.elbetor.sengine.type.ItemIndex;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;

@Component
public class ItemSearchIndexBatchHandler
  extends TransactionalCommandHandler<ItemSearchIndexBatchCommand> {

   private static final Logger log = LoggerFactory.getLogger(ItemSearchIndexBatchHandler.class);
   private final SearchIndexer searchIndexer;


   public ItemSearchIndexBatchHandler(SearchIndexer searchIndexer,
                                      PlatformTransactionManager transactionManager) {

      super(transactionManager);
      this.searchIndexer = searchIndexer;

   }

   @Override protected void handleCommandInTransaction(ItemSearchIndexBatchCommand command,
                                                       TransactionStatus status) {

      log.debug("handleCommandInTransaction@{} - start", command.hashCode());

      // Progress goes up only after indexItem returns, so if indexing throws midway, the counter
      // shows just the items already indexed; an empty item list leaves it untouched.
      for (ItemIndex item : command.items()) {
         searchIndexer.indexItem(item);
         command.updateProgress().increment();
      }

      log.debug("handleCommandInTransaction@{} - end", command.hashCode());
   }

   /**
    * Reports the command class this handler is bound to, matching the type parameter given to the
    * base class.
    */
   public Class<ItemSearchIndexBatchCommand> commandHandled() {
      return ItemSearchIndexBatchCommand.class;
   }

}
