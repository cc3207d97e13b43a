/*
 * Unit-level checks of three core extractors, built with plain setters and lambda stubs and no
 * Spring. ParentTitlesSearchExtractor walks up the parent chain with a depth limit and excluded
 * levels. DiscriminatedSearchExtractor chooses a delegate by path. RoleFilteredSearchExtractor
 * adds role-tagged fields taken from a filtered copy of the item. The helpers build ItemIndex
 * trees and reduce IndexedData lists to their values.
 */
package org.elbetor.opac.sengine.extractor.impl.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import org.elbetor.commons.auth.factory.NubaUserFactory;
import org.elbetor.sengine.type.DescriptionLevelIndex;
import org.elbetor.sengine.type.ItemIndex;
import org.junit.jupiter.api.Test;
import org.marc4j.marc.MarcFactory;
import org.marc4j.marc.Record;
import org.nubarachiva.core.context.ContextImpersonationRunner;

import es.aragon.auth.Role;
import es.aragon.dgpc.opac.sengine.IndexedData;
import es.aragon.dgpc.opac.sengine.extractor.MarcIndexedField;
import es.aragon.dgpc.opac.sengine.extractor.OPACIndexedField;
import es.aragon.dgpc.opac.sengine.extractor.ParentTitlesSearchExtractorProperties;
import es.aragon.utils.PathChecker;

class CoreExtractorRulesTest {

	@Test
	void parentTitlesWalkUpToTheDepthAndStopAtAnExcludedLevel() {
		// A four-level chain: fonds (FON) over series (SER) over an untitled UDC over the document
		// (UDS).
		ItemIndex fonds = item("/1", "Fondo", "FON", null);
		ItemIndex series = item("/1/2", "Serie", "SER", fonds);
		ItemIndex untitled = item("/1/2/3", null, "UDC", series);
		ItemIndex document = item("/1/2/3/4", "Documento", "UDS", untitled);

		// an untitled parent is skipped but counts for the depth
		assertEquals(List.of("Fondo. Serie. Documento", "Serie. Documento", "Serie. Documento", "Documento", "Documento"),
				List.of(parentTitles(document, -1), parentTitles(document, -1, "FON"), parentTitles(document, 2), parentTitles(document, 1),
						parentTitles(document, -1, "UDC")));
	}

	@Test
	void theDiscriminatorChoosesTheExtractorByPath() {
		PathSearchExtractorDiscriminatorImpl discriminator = new PathSearchExtractorDiscriminatorImpl();
		// Items whose path falls under /1/3 count as discriminated.
		discriminator.setPathChecker(new PathChecker(List.of("/1/3")));
		DiscriminatedSearchExtractor extractor = new DiscriminatedSearchExtractor();
		extractor.setSearchExtractorDiscriminator(discriminator);
		extractor.setSearchExtractorForDiscriminatedItems(item -> List.of(new IndexedData(OPACIndexedField.PATH, "under")));

		assertEquals(List.of("under"), values(extractor.extractDataForIndex(item("/1/3/6", null, null, null))));
		// With no extractor set for other items, a path outside /1/3 gives an empty list, not an
		// error.
		assertEquals(List.of(), values(extractor.extractDataForIndex(item("/1/2/4", null, null, null))));
		// Setting the second delegate after the first use takes effect on the next call.
		extractor.setSearchExtractorForNotDiscriminatedItems(item -> List.of(new IndexedData(OPACIndexedField.PATH, "elsewhere")));
		assertEquals(List.of("elsewhere"), values(extractor.extractDataForIndex(item("/1/2/4", null, null, null))));
	}

	@Test
	void roleFieldsComeFromTheItemFilteredForThatRole() {
		MarcRecordSearchExtractor marcExtractor = new MarcRecordSearchExtractor();
		// With null field refs the MARC extractor emits every subfield, as the 520 and 090 values
		// in the expected output show.
		marcExtractor.setSetOfMarcFieldRefs(null);
		RoleFilteredSearchExtractor extractor = new RoleFilteredSearchExtractor(new NubaUserFactory(), new ContextImpersonationRunner());
		extractor.setExtractor(marcExtractor);
		extractor.setRoles(new Role("PUBLIC"));
		// 090$a is kept out of the role-tagged fields only; it still appears untagged.
		extractor.setExcludeIndexedFields(List.of(new MarcIndexedField("090", 'a')));
		// the role may not see the scope note
		extractor.setFilterItem(item -> item.getMarcRecord().getDataFields().removeIf(field -> field.getTag().equals("520")));
		ItemIndex item = item("/1", "Título", null, null);
		item.getMarcRecord().addVariableField(MarcFactory.newInstance().newDataField("520", ' ', ' ', "a", "Nota"));
		item.getMarcRecord().addVariableField(MarcFactory.newInstance().newDataField("090", ' ', ' ', "a", "AHMV"));

		// Untagged fields come first, then the PUBLIC ones. In the filtered copy 520 is gone and
		// 090$a is excluded, which leaves only 245$a.
		assertEquals(List.of("245$a=Título", "520$a=Nota", "090$a=AHMV", "PUBLIC:245$a=Título"),
				extractor.extractDataForIndex(item).stream().map(IndexedData::toString).collect(Collectors.toList()));
		// The item still has its three data fields, so the filter ran on a copy and the item
		// passed in is left unchanged.
		assertEquals(3, item.getMarcRecord().getDataFields().size());
	}

	private static String parentTitles(ItemIndex item, int depth, String... excludedLevels) {
		ParentTitlesSearchExtractorProperties properties = new ParentTitlesSearchExtractorProperties();
		properties.setExcludedDescriptionLevels(List.of(excludedLevels));
		ParentTitlesSearchExtractor extractor = new ParentTitlesSearchExtractor();
		// The stub gives nothing for an untitled item, which is how the untitled parent is skipped
		// while still counting toward the depth.
		extractor.setTitleSearchExtractor(i -> i.getTitle() == null ? List.of() : List.of(new IndexedData(OPACIndexedField.TITLE_STATEMENT, i.getTitle())));
		extractor.setProperties(properties);
		extractor.setMaxParentsToIterate(depth);
		// The extractor gives one joined value, so the first entry is the whole result.
		return values(extractor.extractDataForIndex(item)).get(0);
	}

	private static List<String> values(List<IndexedData> data) {
		return data.stream().map(IndexedData::getValue).collect(Collectors.toList());
	}

	private static ItemIndex item(String path, String title, String level, ItemIndex parent) {
		// A 245$a is added only when a title is given; a level is built from its short description
		// alone.
		Record record = MarcFactory.newInstance().newRecord();
		if (title != null) {
			record.addVariableField(MarcFactory.newInstance().newDataField("245", '1', '0', "a", title));
		}
		return ItemIndex.Builder.newItem().path(path).title(title).parent(parent).marcRecord(record)
				.descriptionLevel(level == null ? null : DescriptionLevelIndex.Builder.newDescriptionLevel().shortDesc(level).build()).build();
	}
}
