/*
 * Runs ItemSearchIndexBatchHandler inside the real application context and then queries the index
 * through SearchService. It checks that a batch indexes every item and that progress counts the
 * items finished, also when the batch stops part way through.
 */
package org.elbetor.opac.sengine.command.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import org.elbetor.sengine.type.ItemIndex;
import org.junit.jupiter.api.Test;
import org.marc4j.marc.MarcFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

import es.aragon.dgpc.opac.sengine.SearchTerm;
import es.aragon.dgpc.opac.sengine.SearchTermType;
import es.aragon.dgpc.opac.sengine.command.ItemSearchIndexBatchCommand;
import es.aragon.dgpc.opac.service.SearchService;

@SpringJUnitConfig(locations = "classpath:applicationContext.xml")
class ItemSearchIndexBatchHandlerTest {

	@Autowired
	private ItemSearchIndexBatchHandler handler;

	@Autowired
	private SearchService searchService;

	@Test
	void handleIndexesEveryItemAndCountsProgress() {
		// Items 201 to 203 each get path /2/<id> and an empty MARC record.
		ItemSearchIndexBatchCommand command = new ItemSearchIndexBatchCommand(List.of(item(201, true), item(202, true), item(203, true)));
		handler.handle(command);
		assertEquals(3, command.progress());
		for (int id = 201; id <= 203; id++) {
			// A FIXED_TERMS search on a path must find exactly one item; for 202 the term is
			// "/2/202".
			assertEquals(1, searchService.countSearchItems(List.of(new SearchTerm(SearchTermType.FIXED_TERMS, "/2/" + id))));
		}

		// an item the extractors refuse (no MARC record) stops the batch: progress counts the items done
		ItemSearchIndexBatchCommand failing = new ItemSearchIndexBatchCommand(List.of(item(204, true), item(205, false), item(206, true)));
		// Item 205 has no MARC record. Progress 1 means 204 was indexed, 205 failed and 206 was
		// never reached.
		assertThrows(RuntimeException.class, () -> handler.handle(failing));
		assertEquals(1, failing.progress());
	}

	private static ItemIndex item(int id, boolean withRecord) {
		// Only the id, the path and the optional record are set, the least the extractors are
		// given here.
		return ItemIndex.Builder.newItem().idItem(id).path("/2/" + id)
				.marcRecord(withRecord ? MarcFactory.newInstance().newRecord() : null).build();
	}
}
