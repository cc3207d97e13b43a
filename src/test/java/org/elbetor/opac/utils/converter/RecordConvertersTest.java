/*
 * Checks the XML that the converter beans named recordConverterToDc, recordConverterToEse,
 * recordConverterToEdm and recordConverterToImportItem produce from the sample items of the item
 * service, all taken from the Spring root context. Each test fetches an item by id and runs it
 * through convert, which looks the bean up by name and turns its result into text. The test then
 * looks for substrings with assertHolds instead of comparing whole documents. Some tests change a
 * fetched item in place (its archive, its attachments, a MARC subfield) before converting it. One
 * test clears a static field of DocumentConverter by reflection and rebuilds it through
 * ConfigureTranslets, and that field is state shared by every converter in the JVM.
 */
package org.elbetor.opac.utils.converter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.aragon.dgpc.desar.service.ItemService;
import es.aragon.dgpc.desar.service.dto.ItemDTO;
import es.aragon.dgpc.opac.service.dto.AttachmentDTO;
import es.aragon.utils.converters.DocumentConverter;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.xml.parsers.DocumentBuilderFactory;

import org.elbetor.core.settings.NubaSetting;
import org.elbetor.opac.utils.converter.commons.ConfigureTranslets;
import org.junit.jupiter.api.Test;
import org.marc4j.marc.DataField;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;
import org.xml.sax.InputSource;

/**
 * The record formats of jobs 5-9, from the converter beans of the root context, on the sample items.
 */
@SpringJUnitConfig(locations = "classpath:applicationContext.xml")
class RecordConvertersTest {

	/**
	 * Prefix of every authority URI the EDM converter is expected to write; the tests append the
	 * authority's id, such as 304 for the place or 201 and 202 for the creators.
	 */
	private static final String AUTHORITY = "http://localhost:8080/opac/authority/";

	@Autowired
	private ApplicationContext context;

	@Autowired
	private ItemService itemService;

	/**
	 * getBean with a required type fails with a Spring exception, not a cast error, when the named
	 * bean is not an IArchivalRecordFormatConverter; the bean is looked up again on every call, so
	 * concurrent calls in the thread test reach whatever instance the context hands out.
	 */
	private String convert(String converter, ItemDTO item) {
		return DocumentConverter.toString(context.getBean(converter, IArchivalRecordFormatConverter.class).convert(item), true);
	}

	/**
	 * Passes only if every part occurs somewhere in xml; the supplier builds the failure message
	 * lazily, so the whole document is concatenated only when a part is missing. Parts are plain
	 * substrings, so order between parts is not checked and entities must be written escaped, as
	 * &amp; in the ESE test.
	 */
	private static void assertHolds(String xml, String... parts) {
		for (String part : parts) {
			assertTrue(xml.contains(part), () -> part + " not in " + xml);
		}
	}

	@Test
	void dublinCoreFromTheMarcRecord() {
		// Item 4 has two creators and two subjects, so dc:creator and dc:subject are each expected
		// once per value rather than joined.
		assertHolds(convert("recordConverterToDc", itemService.getItem(4)), "<oai_dc:dc ",
				"<dc:title>Vista de la Plaza Mayor de Valdeluna en día de mercado</dc:title>",
				"<dc:creator>Lorenzo Ibarra, Tomás</dc:creator>", "<dc:creator>Soler Vidal, Ramona</dc:creator>",
				"<dc:subject>Fotografía</dc:subject>", "<dc:subject>Urbanismo</dc:subject>",
				"<dc:coverage>Plaza Mayor (Valdeluna)</dc:coverage>", "<dc:date>12 de marzo de 1931</dc:date>");
		// 592 and 090 read as the ISAD reader writes them
		assertHolds(convert("recordConverterToDc", itemService.getItem(1)), "<dc:date>1750-1977</dc:date>",
				"<dc:identifier>AHMV - FCV</dc:identifier>");
	}

	@Test
	void eseFromMarcArchiveAttachmentsAndProviderSettings() {
		// The identifier and isShownAt carry item id 4, and object and isShownBy are built from
		// the path of the item's first attachment, 0004-01.jpg; a jpg gives the type IMAGE, where
		// the pdf of item 6 later gives TEXT.
		assertHolds(convert("recordConverterToEse", itemService.getItem(4)),
				"<dc:title>Vista de la Plaza Mayor", "<dc:creator>Lorenzo Ibarra, Tomás</dc:creator>",
				"<dc:identifier>http://localhost:8080/opac/item/4</dc:identifier>",
				"<europeana:provider>Archive catalogue OPAC</europeana:provider>",
				"<europeana:dataProvider>Archivo Histórico Municipal de Valdeluna</europeana:dataProvider>",
				"<europeana:isShownAt>http://localhost:8080/oai?verb=GetRecord&amp;metadataPrefix=oai_dc&amp;identifier=oai:opac.localhost:opac_4<",
				"<europeana:object>http://localhost:8080/opac/attachment/img/0004-01.jpg<",
				"<europeana:isShownBy>http://localhost:8080/opac/thumbnail/img/0004-01.jpg<",
				"<europeana:rights>http://creativecommons.org/publicdomain/mark/1.0/<", "<europeana:type>IMAGE<");
	}

	/**
	 * Each linked authority appears twice: as an rdf:resource on the ProvidedCHO and as its own
	 * contextual element (edm:Place, edm:Agent or skos:Concept) whose label is a skos:prefLabel.
	 */
	@Test
	void edmLinksPlacesCreatorsAndSubjectsToTheirAuthorities() {
		// 100 and 650/651 found by title, 700 by its subfield 0
		assertHolds(convert("recordConverterToEdm", itemService.getItem(4)),
				"<edm:ProvidedCHO rdf:about=\"http://localhost:8080/opac/item/4\">", "<dc:title>Vista de la Plaza Mayor",
				"<dcterms:spatial rdf:resource=\"" + AUTHORITY + "304\"/>", "<dc:creator rdf:resource=\"" + AUTHORITY + "201\"/>",
				"<dc:creator rdf:resource=\"" + AUTHORITY + "202\"/>", "<dc:subject rdf:resource=\"" + AUTHORITY + "402\"/>",
				"<dc:subject rdf:resource=\"" + AUTHORITY + "412\"/>",
				"<edm:dataProvider>Archivo Histórico Municipal de Valdeluna<", "<edm:Place rdf:about=\"" + AUTHORITY
						+ "304\"><skos:prefLabel>Plaza Mayor (Valdeluna)</skos:prefLabel></edm:Place>",
				"<edm:Agent rdf:about=\"" + AUTHORITY + "202\"><skos:prefLabel>Soler Vidal, Ramona<",
				"<skos:Concept rdf:about=\"" + AUTHORITY + "412\"><skos:prefLabel>Urbanismo<");
	}

	@Test
	void importItemHoldsAttributesParentByOriginalIdAndMarc() {
		// The parent and original ids are expected as signature text, not numbers; the attachment
		// attribute checked is 0004-02 while ESE shows 0004-01, so more than one attachment
		// attribute is written. For state only the name is checked, not its value.
		assertHolds(convert("recordConverterToImportItem", itemService.getItem(4)),
				"<name>idItem</name><value>4</value>", "<name>idParent</name><value>AHMV-FCV-01</value>",
				"<name>idOriginal</name><value>AHMV-FCV-01-0001</value>", "<name>idArchive</name><value>1</value>",
				"<name>attachment</name><value>img/0004-02.jpg</value>", "<name>state</name>",
				"<data>Vista de la Plaza Mayor de Valdeluna en día de mercado</data>");
		// a top-level item keeps an empty parent
		assertHolds(convert("recordConverterToImportItem", itemService.getItem(1)), "<name>idParent</name></attribute>");
	}

	@Test
	void transletsFollowTheSetting() throws Exception {
		// transformerFactoryClass is a private static field, so reflection with setAccessible is
		// the only way in; setting it to null first makes the next assertion prove that
		// ConfigureTranslets left it unset rather than inheriting a value from earlier code.
		Field factory = DocumentConverter.class.getDeclaredField("transformerFactoryClass");
		factory.setAccessible(true);
		factory.set(null, null);
		// A setting read from translets-off.properties must leave the factory null.
		new ConfigureTranslets(new NubaSetting("translets-off.properties")).afterPropertiesSet();
		assertNull(factory.get(null));
		// The context's own ConfigureTranslets bean must set the factory to TRANSLETS_FACTORY;
		// running it last also leaves the shared static field set, not null, for whatever runs
		// afterwards.
		context.getBean(ConfigureTranslets.class).afterPropertiesSet();
		assertEquals(DocumentConverter.TRANSLETS_FACTORY, factory.get(null));
	}

	@Test
	void missingArchiveSourceThumbnailAndAuthority() {
		ItemDTO item = itemService.getItem(4);
		item.setArchive(null);
		// One attachment built with null as its second argument, together with no archive, must
		// drop dataProvider, object and isShownBy; a single assertFalse over the three prints the
		// whole document on failure.
		item.setAttachments(List.of(new AttachmentDTO(20, null)));
		String ese = convert("recordConverterToEse", item);
		assertFalse(ese.contains("dataProvider") || ese.contains("europeana:object") || ese.contains("isShownBy"), ese);
		// a pdf: its object, but no thumbnail
		String pdf = convert("recordConverterToEse", itemService.getItem(6));
		assertHolds(pdf, "<europeana:object>http://localhost:8080/opac/attachment/doc/0006-01.pdf<", "<europeana:type>TEXT<");
		assertFalse(pdf.contains("isShownBy"), pdf);
		// subfield 0 wins over the title; a place that the thesaurus lacks stays a literal
		item = itemService.getItem(5);
		((DataField) item.getMarcRecord().getVariableField("700")).getSubfield('0').setData("299");
		String edm = convert("recordConverterToEdm", item);
		assertHolds(edm, "<dc:creator rdf:resource=\"" + AUTHORITY + "299\"/>", "<dc:coverage>Barrio de la Estación (Valdeluna)<");
		assertFalse(edm.contains("dcterms:spatial") || edm.contains("edm:Place"), edm);
	}

	@Test
	void everySampleItemConvertsToWellFormedXml() throws Exception {
		// Maps each converter bean to the qualified name its root element must have. Because the
		// parser is namespace-aware, getNodeName returns the prefixed name as written, and parse
		// throws on text that is not well-formed or uses an undeclared prefix.
		Map<String, String> roots = Map.of("recordConverterToDc", "oai_dc:dc", "recordConverterToEse", "europeana:record",
				"recordConverterToEdm", "rdf:RDF", "recordConverterToImportItem", "object-stream");
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		for (ItemDTO item : itemService.getItemsList(List.of(1, 2, 3, 4, 5, 6, 7))) {
			for (Map.Entry<String, String> root : roots.entrySet()) {
				String xml = convert(root.getKey(), item);
				// The failure message names both the item and the converter, so a broken pair out
				// of the 28 combinations (7 items by 4 converters) is shown directly.
				assertEquals(root.getValue(), factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)))
						.getDocumentElement().getNodeName(), item + " " + root.getKey());
			}
		}
	}

	@Test
	void oneConverterServesSeveralThreadsAtOnce() throws Exception {
		// First converts each item on the test thread to get the expected EDM text, then submits
		// 64 conversions to 4 threads, using item i % 7. Item 1 (indices 0, 7, up to 63) is
		// converted 10 times and the rest 9 times each. Every future must equal the single-thread
		// text for its item, which fails if the shared converter mixes state between calls.
		List<ItemDTO> items = itemService.getItemsList(List.of(1, 2, 3, 4, 5, 6, 7));
		List<String> alone = new ArrayList<>();
		for (ItemDTO item : items) {
			alone.add(convert("recordConverterToEdm", item));
		}
		ExecutorService threads = Executors.newFixedThreadPool(4);
		try {
			List<Future<String>> together = new ArrayList<>();
			for (int i = 0; i < 64; i++) {
				ItemDTO item = items.get(i % items.size());
				together.add(threads.submit(() -> convert("recordConverterToEdm", item)));
			}
			for (int i = 0; i < together.size(); i++) {
				// Future.get waits for each task and rethrows a failure inside the conversion as
				// an ExecutionException, which fails the test.
				assertEquals(alone.get(i % items.size()), together.get(i).get());
			}
		} finally {
			// shutdown in finally lets the pool's threads end even when an assertion fails; it
			// does not wait for tasks still queued.
			threads.shutdown();
		}
	}
}
