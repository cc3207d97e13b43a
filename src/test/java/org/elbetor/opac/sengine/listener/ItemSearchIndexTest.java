/*
 * Runs ItemSearchIndex in the real application context, where the sample items are indexed at
 * startup. Insert, update and delete events published inside a transaction must add, move and
 * remove index entries, each change raising an index event. Counts are read back through
 * SearchService by path. Publishing outside a transaction must be refused and leave the index
 * unchanged.
 */
package org.elbetor.opac.sengine.listener;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.elbetor.commons.domain.Item;
import org.elbetor.commons.event.ItemDeleteEvent;
import org.elbetor.commons.event.ItemInsertEvent;
import org.elbetor.commons.event.ItemUpdateEvent;
import org.junit.jupiter.api.Test;
import org.marc4j.marc.MarcFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;
import org.springframework.transaction.IllegalTransactionStateException;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

import es.aragon.dgpc.opac.sengine.SearchTerm;
import es.aragon.dgpc.opac.sengine.SearchTermOrderBy;
import es.aragon.dgpc.opac.sengine.SearchTermOrderByField;
import es.aragon.dgpc.opac.sengine.SearchTermType;
import es.aragon.dgpc.opac.sengine.event.ItemIndexDeletedEvent;
import es.aragon.dgpc.opac.sengine.event.ItemIndexedEvent;
import es.aragon.dgpc.opac.service.SearchService;

@SpringJUnitConfig(locations = "classpath:applicationContext.xml")
class ItemSearchIndexTest {

	@Autowired
	private ConfigurableApplicationContext context;

	@Autowired
	private SearchService searchService;

	@Autowired
	private PlatformTransactionManager transactionManager;

	@Test
	void sampleItemsAreIndexedWhenTheContextStarts() {
		// Asks for offset 0 and 7 results under SCHEMA_TABLE order, the same path order the OAI
		// harvest returns.
		assertEquals(List.of(1, 2, 4, 5, 3, 6, 7),
				searchService.searchItemIds(Collections.emptyList(), new SearchTermOrderBy(SearchTermOrderByField.SCHEMA_TABLE), 0, 7));
	}

	@Test
	void itemEventsInsideATransactionAddReplaceAndRemoveTheEntry() {
		List<ApplicationEvent> indexEvents = new ArrayList<ApplicationEvent>();
		// Records only index events; the listener stays on the shared context once added.
		context.addApplicationListener((ApplicationListener<ApplicationEvent>) event -> {
			if (event instanceof ItemIndexedEvent || event instanceof ItemIndexDeletedEvent) {
				indexEvents.add(event);
			}
		});
		Item item = new Item();
		item.setIdItem(99);
		// The /1/3 path puts the item in the branch that also gets path-limited MARC fields; an
		// empty record is enough.
		item.setPath("/1/3/99");
		item.setMarcRecord(MarcFactory.newInstance().newRecord());

		publishInTransaction(new ItemInsertEvent(item));
		assertEquals(1, count("/1/3/99"));
		item.setPath("/1/3/98");
		// The update carries the new path /1/3/98. The entry moves, so the old path counts 0 and
		// the new one 1.
		publishInTransaction(new ItemUpdateEvent(item));
		assertEquals(List.of(0, 1), List.of(count("/1/3/99"), count("/1/3/98")));
		publishInTransaction(new ItemDeleteEvent(item));
		assertEquals(0, count("/1/3/98"));
		// Insert and update each raise ItemIndexedEvent, and delete raises ItemIndexDeletedEvent,
		// in that order.
		assertEquals(List.of(ItemIndexedEvent.class, ItemIndexedEvent.class, ItemIndexDeletedEvent.class),
				indexEvents.stream().map(Object::getClass).collect(Collectors.toList()));

		// With no transaction active, publishing throws IllegalTransactionStateException and the
		// count stays 0, so nothing is indexed.
		assertThrows(IllegalTransactionStateException.class, () -> context.publishEvent(new ItemInsertEvent(item)));
		assertEquals(0, count("/1/3/98"));
	}

	private void publishInTransaction(ApplicationEvent event) {
		// The event is published inside the callback, and the template commits once the callback
		// returns.
		new TransactionTemplate(transactionManager).executeWithoutResult(status -> context.publishEvent(event));
	}

	private int count(String path) {
		// A FIXED_TERMS term on the path matches that item's entry.
		return searchService.countSearchItems(List.of(new SearchTerm(SearchTermType.FIXED_TERMS, path)));
	}
}
