/*
 * Keeps the search index in step with item changes. It listens for item events, converts the
 * event's item with the adapter, then indexes it on insert or update or removes it on delete, and
 * after each index call publishes a matching indexed or deleted event. Spring injects the
 * publisher through the aware callback after construction, so events must not arrive before that
 * setter runs. Event handling requires a transaction that is already active.
 */
package org.elbetor.opac.sengine.listener;

import es.aragon.dgpc.opac.sengine.SearchIndexer;
import es.aragon.dgpc.opac.sengine.event.ItemIndexDeletedEvent;
import es.aragon.dgpc.opac.sengine.event.ItemIndexedEvent;

import java.util.Objects;

import org.elbetor.commons.domain.Item;
import org.elbetor.commons.event.ItemDeleteEvent;
import org.elbetor.commons.event.ItemEvent;
import org.elbetor.commons.event.ItemInsertEvent;
import org.elbetor.commons.event.ItemUpdateEvent;
import org.elbetor.opac.sengine.adapter.ItemIndexAdapter;
import org.elbetor.sengine.type.ItemIndex;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.context.ApplicationEventPublisherAware;
import org.springframework.context.ApplicationListener;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Component
public class ItemSearchIndex implements
                             ApplicationListener<ItemEvent>,
                             ApplicationEventPublisherAware {

   private static final Logger log =
     LoggerFactory.getLogger(ItemSearchIndex.class);

   private final SearchIndexer searchIndexer;

   private final ItemIndexAdapter itemIndexAdapter;

   private ApplicationEventPublisher applicationEventPublisher;


   public ItemSearchIndex
     (SearchIndexer searchIndexer, ItemIndexAdapter itemIndexAdapter) {

      // Both collaborators are required; a null one fails construction at once with a
      // NullPointerException carrying the given message.
      this.searchIndexer = Objects.requireNonNull(searchIndexer,
                                                  "searchIndexer");
      this.itemIndexAdapter = Objects.requireNonNull(itemIndexAdapter,
                                                     "searchIndexerAdapter");
   }


   private void index(ItemIndex item) {
      searchIndexer.indexItem(item);
      // The indexed event is published only after indexItem returns, so a failed index call
      // publishes nothing.
      applicationEventPublisher.publishEvent(new ItemIndexedEvent(item));
   }


   private void deleteIndex(ItemIndex item) {
      searchIndexer.indexRemoveItem(item);
      applicationEventPublisher.publishEvent(new ItemIndexDeletedEvent(item));
   }


   /**
    * MANDATORY propagation makes the call throw if no transaction is already open, so the index
    * change joins the caller's transaction rather than starting its own; ItemEvent subtypes other
    * than the three checked fall through every branch and do nothing.
    */
   @Override
   @Transactional (propagation = Propagation.MANDATORY)
   public void onApplicationEvent(ItemEvent event) {

      Item item = event.getSource();

      if (event instanceof ItemInsertEvent) {
         log.trace("Indexing insert item #{}, path:{}", item.getIdItem(),
                   item.getPath());
         index(itemIndexAdapter.cnv(item));

      } else if (event instanceof ItemUpdateEvent) {
         log.trace("Indexing update item #{}, path:{}", item.getIdItem(),
                   item.getPath());
         index(itemIndexAdapter.cnv(item));

      } else if (event instanceof ItemDeleteEvent) {
         log.trace("Deleting item #{}, path:{}", item.getIdItem(),
                   item.getPath());
         deleteIndex(itemIndexAdapter.cnv(item));
      }
   }


   @Override
   public void setApplicationEventPublisher(ApplicationEventPublisher applicationEventPublisher) {
      this.applicationEventPublisher = applicationEventPublisher;
   }

}
