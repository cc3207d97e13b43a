/*
 * Loads the real application context and catches, through a listener, the ItemIndex objects
 * published while the sample items are indexed at startup. Each one is then run through the
 * searchExtractor bean and its fields are checked. This covers the whole chain: adapters, MARC
 * labels, parent titles, full text, role fields, the post-processors and path-limited MARC
 * subfields. Helper one asserts a field holds exactly one value; helper values collects a field's
 * values into a set.
 */
package org.elbetor.opac.sengine.extractor.impl.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.elbetor.sengine.type.ItemIndex;
import org.junit.jupiter.api.Test;
import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.context.support.GenericXmlApplicationContext;

import es.aragon.dgpc.opac.sengine.IndexedData;
import es.aragon.dgpc.opac.sengine.event.ItemIndexedEvent;
import es.aragon.dgpc.opac.sengine.extractor.IndexedField;
import es.aragon.dgpc.opac.sengine.extractor.MarcIndexedField;
import es.aragon.dgpc.opac.sengine.extractor.RoleIndexedField;
import es.aragon.dgpc.opac.sengine.extractor.SearchExtractor;

import static es.aragon.dgpc.opac.sengine.extractor.OPACIndexedField.*;

class SearchExtractorChainTest {

	/** The sample items as the index got them (store, ItemSearchIndex, adapters), through searchExtractor. */
	@Test
	void theIndexChainGivesEachSampleItemItsFields() {
		Map<Integer, ItemIndex> indexed = new HashMap<Integer, ItemIndex>();
		try (GenericXmlApplicationContext context = new GenericXmlApplicationContext()) {
			// The listener is added before load and refresh so that the ItemIndexedEvents
			// published while the context starts are caught. A later event for the same id
			// replaces the earlier entry.
			context.addApplicationListener((ApplicationListener<ApplicationEvent>) event -> {
				if (event instanceof ItemIndexedEvent) {
					indexed.put(((ItemIndexedEvent) event).getSource().getIdItem(), ((ItemIndexedEvent) event).getSource());
				}
			});
			context.load("classpath:applicationContext.xml");
			context.refresh();
			SearchExtractor searchExtractor = context.getBean("searchExtractor", SearchExtractor.class);
			// Item 4 (/1/2/4) is the main sample: two attachments, a fonds and a series above it,
			// and an open date.
			List<IndexedData> item = searchExtractor.extractDataForIndex(indexed.get(4));

			// Fourteen single-valued fields compared in one list. Ids, counts and dates come out
			// as strings.
			assertEquals(List.of("4", "2", "/1/2/4", "described", "free", "2025-03-10T08:15:00Z", "1", "Archivo Histórico Municipal de Valdeluna", "2", "4", "4", "UDS",
					"AHMV - FCV/01/0001", "12 de marzo de 1931-"),
					List.of(one(item, ID), one(item, ID_PARENT), one(item, PATH), one(item, STATE), one(item, VISIBILITY_TYPE), one(item, LAST_MODIFIED), one(item, ARCHIVE_ID),
							one(item, ARCHIVE_NAME), one(item, ATTACHMENTS_COUNT), one(item, DESC_LEVEL_ID), one(item, DESC_LEVEL_HIERARCHY), one(item, DESC_LEVEL_SHORT_DESC),
							one(item, REFERENCE_CODE), one(item, DATE_LITERAL)));
			assertEquals(Set.of("img/0004-01.jpg", "img/0004-02.jpg"), values(item, ATTACHMENT));
			// MARC labels
			assertEquals(List.of("Vista de la Plaza Mayor de Valdeluna en día de mercado", "Plaza Mayor. Vista general", "Lorenzo Ibarra, Tomás", "Soler Vidal, Ramona", "FCV/01/0001"),
					List.of(one(item, TITLE_STATEMENT), one(item, UNIFORM_TITLE), one(item, CREATOR_PERSON), one(item, ANTHROPONYM), one(item, HIERARCHY)));
			// the fonds (FON) is left out of the parent titles
			assertEquals("Fotografías del archivo municipal. Vista de la Plaza Mayor de Valdeluna en día de mercado", one(item, PARENT_TITLES));
			// full text, then the appended fields
			assertTrue(one(item, ANY_TERM).startsWith("Lorenzo Ibarra, Tomás; Plaza Mayor. Vista general; "));
			// The full-text part is joined with "; ", while the appended fields that follow are
			// joined with ";" and no space.
			assertTrue(one(item, ANY_TERM).endsWith("; Soler Vidal, Ramona;Archivo Histórico Municipal de Valdeluna;AHMV - FCV/01/0001;12 de marzo de 1931-"));
			assertEquals(Set.of("Vista de la Plaza Mayor de Valdeluna en día de mercado"), values(item, new RoleIndexedField(TITLE_STATEMENT, "PUBLIC")));
			// The PUBLIC role gets the title but not the id, so role-tagged fields are limited to
			// what that role may search.
			assertEquals(Set.of(), values(item, new RoleIndexedField(ID, "PUBLIC")));

			// post-processors: title, open date range closed with the configured gap, first/last, subjects, broader terms
			assertEquals("Plaza Mayor. Vista general. Vista de la Plaza Mayor de Valdeluna en día de mercado", one(item, TITLE));
			// The open date "12 de marzo de 1931-" gives DATE_FROM 19310312, and the configured
			// 10-year gap closes it at 19410312.
			assertEquals(List.of("19310312", "19410312", "19410312", "Lorenzo Ibarra, Tomás", "Soler Vidal, Ramona"),
					List.of(one(item, DATE_FROM), one(item, DATE_TO), one(item, DATE_TO_FIRST), one(item, PERSON_FIRST), one(item, PERSON_LAST)));
			Set<String> subjects = Set.of("Soler Vidal, Ramona", "Plaza Mayor (Valdeluna)", "Fotografía", "Urbanismo");
			assertEquals(subjects, values(item, SUBJECT));
			assertEquals(subjects, values(item, new RoleIndexedField(SUBJECT, "PUBLIC")));
			// Places and descriptors are widened with their broader terms, for example Plaza Mayor
			// (Valdeluna) up to Provincia de Sereno.
			assertEquals(Set.of("Plaza Mayor (Valdeluna)", "Valdeluna", "Comarca del Alto Sereno", "Provincia de Sereno"), values(item, PLACE));
			assertEquals(Set.of("Fotografía", "Documentos gráficos", "Urbanismo", "Administración local"), values(item, DESCRIPTOR));
			// a series (SER) of the schema table has its title prefixed
			assertEquals("FCV/01. Fotografías del archivo municipal", one(searchExtractor.extractDataForIndex(indexed.get(2)), TITLE));

			// the MARC subfields only under /1/3
			assertEquals(Set.of("spa"), values(searchExtractor.extractDataForIndex(indexed.get(6)), new MarcIndexedField("041", 'a')));
			assertEquals(Set.of(), values(item, new MarcIndexedField("041", 'a')));
		}
	}

	private static Set<String> values(List<IndexedData> data, IndexedField field) {
		// Collecting into a set drops duplicates and ignores order.
		return data.stream().filter(d -> d.getField().equals(field)).map(IndexedData::getValue).collect(Collectors.toSet());
	}

	private static String one(List<IndexedData> data, IndexedField field) {
		List<String> values = data.stream().filter(d -> d.getField().equals(field)).map(IndexedData::getValue).collect(Collectors.toList());
		// On failure the message shows the field and every value found for it.
		assertEquals(1, values.size(), field + " " + values);
		return values.get(0);
	}
}
