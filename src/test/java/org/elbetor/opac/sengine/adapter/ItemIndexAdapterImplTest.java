/*
 * Builds a domain Item graph by hand and checks what ItemIndexAdapterImpl makes of it, using the
 * real sub-adapters and no Spring context. It also checks that the state and visibility enums map
 * onto index constants with the same names.
 */
package org.elbetor.opac.sengine.adapter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.elbetor.commons.domain.Archive;
import org.elbetor.commons.domain.Attachment;
import org.elbetor.commons.domain.DescriptionLevel;
import org.elbetor.commons.domain.Item;
import org.elbetor.commons.domain.ItemStateType;
import org.elbetor.commons.domain.VisibilityType;
import org.elbetor.sengine.type.AttachmentIndex;
import org.elbetor.sengine.type.ItemIndex;
import org.junit.jupiter.api.Test;
import org.marc4j.marc.MarcFactory;

class ItemIndexAdapterImplTest {

	/**
	 * The five sub-adapters are passed in the order the constructor takes them: state, visibility,
	 * description level, archive, attachment.
	 */
	private final ItemIndexAdapter adapter = new ItemIndexAdapterImpl(new ItemStateIndexAdapterImpl(), new VisibilityTypeIndexAdapterImpl(),
			new DescriptionLevelIndexAdapterImpl(), new ArchiveIndexAdapterImpl(), new AttachmentIndexAdapterImpl());

	@Test
	void eachStateAndVisibilityMapsOntoTheSameIndexValue() {
		for (ItemStateType state : ItemStateType.values()) {
			// Compares constant names one by one, so a constant added on the domain side with no
			// index counterpart fails here.
			assertEquals(state.name(), new ItemStateIndexAdapterImpl().cnv(state).name());
		}
		for (VisibilityType visibility : VisibilityType.values()) {
			assertEquals(visibility.name(), new VisibilityTypeIndexAdapterImpl().cnv(visibility).name());
		}
	}

	@Test
	void theItemIsCopiedWithItsArchiveAttachmentsLevelAndParents() {
		Item parent = new Item();
		parent.setIdItem(1);
		Item item = new Item();
		item.setIdItem(2);
		item.setParent(parent);
		// An empty MARC record is enough; only the linked objects are compared.
		item.setMarcRecord(MarcFactory.newInstance().newRecord());
		Archive archive = new Archive();
		archive.setIdArchive(7);
		archive.setArchive("Archivo");
		item.setArchive(archive);
		DescriptionLevel level = new DescriptionLevel();
		level.setIdDescriptionLevel(3);
		level.setDescriptionLevel("Serie");
		level.setShortDesc("SER");
		level.setHierarchy(2);
		item.setDescriptionLevel(level);
		// A LinkedHashSet keeps a.jpg before b.pdf, so the attachment sources can be compared as
		// an ordered list.
		item.setAttachments(new LinkedHashSet<Attachment>(List.of(attachment("a.jpg"), attachment("b.pdf"))));

		ItemIndex index = adapter.cnv(item);

		// Seven values in one list, in this order: archive id and name, level id, name, short
		// description and hierarchy, then the parent's id.
		assertEquals(List.of(7, "Archivo", 3, "Serie", "SER", 2, 1), List.of(index.getArchive().getIdArchive(), index.getArchive().getArchive(),
				index.getDescriptionLevel().getIdDescriptionLevel(), index.getDescriptionLevel().getDescriptionLevel(), index.getDescriptionLevel().getShortDesc(),
				index.getDescriptionLevel().getHierarchy(), index.getParent().getIdItem()));
		assertEquals(List.of("a.jpg", "b.pdf"), index.getAttachments().stream().map(AttachmentIndex::getSource).collect(Collectors.toList()));
		// what the item lacks, its index lacks
		assertNull(index.getParent().getArchive());
		assertNull(index.getParent().getDescriptionLevel());
	}

	private static Attachment attachment(String source) {
		Attachment attachment = new Attachment();
		attachment.setSource(source);
		return attachment;
	}
}
