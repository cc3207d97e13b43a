/*
 * Converts a domain Item into a search-engine ItemIndex. Id, timestamp, path, signature and title
 * pass through unchanged, while state, visibility, description level, archive and attachments each
 * go to their own injected adapter. The parent is converted by calling the same method again, so
 * the index carries the item's whole ancestor chain.
 */
package org.elbetor.opac.sengine.adapter;

import org.marc4j.utils.MarcRecord;
import org.elbetor.commons.domain.Item;
import org.elbetor.sengine.type.ItemIndex;
import org.springframework.stereotype.Component;

/**
 * Builds the item index by handing each nested type to its own adapter; Spring injects one bean
 * per adapter interface.
 */
@Component
class ItemIndexAdapterImpl implements ItemIndexAdapter {

	/**
	 * Each adapter is set once by the constructor and only read by cnv.
	 */
	private final ItemStateIndexAdapter itemStateIndexAdapter;
	private final VisibilityTypeIndexAdapter visibilityTypeIndexAdapter;
	private final DescriptionLevelIndexAdapter descriptionLevelIndexAdapter;
	private final ArchiveIndexAdapter archiveIndexAdapter;
	private final AttachmentIndexAdapter attachmentIndexAdapter;

	public ItemIndexAdapterImpl(ItemStateIndexAdapter itemStateIndexAdapter,
			VisibilityTypeIndexAdapter visibilityTypeIndexAdapter,
			DescriptionLevelIndexAdapter descriptionLevelIndexAdapter,
			ArchiveIndexAdapter archiveIndexAdapter, AttachmentIndexAdapter attachmentIndexAdapter) {
		this.itemStateIndexAdapter = itemStateIndexAdapter;
		this.visibilityTypeIndexAdapter = visibilityTypeIndexAdapter;
		this.descriptionLevelIndexAdapter = descriptionLevelIndexAdapter;
		this.archiveIndexAdapter = archiveIndexAdapter;
		this.attachmentIndexAdapter = attachmentIndexAdapter;
	}
	
	@Override
	public ItemIndex cnv(Item source) {
		// Null maps to null, which also ends the parent recursion below.
		if ( source == null ) {
			return null;
		}
		// For an item whose parent has no parent, the inner cnv call builds an index whose own
		// parent is null, so the result has two levels.
		return ItemIndex.Builder.newItem()
					.idItem(source.getIdItem())
					.timestamp(source.getTimestamp())
					.state(itemStateIndexAdapter.cnv(source.getState()))
					.visibility(visibilityTypeIndexAdapter.cnv(source.getVisibility()))
					.path(source.getPath())
					.signature(source.getSignature())
					.title(source.getTitle())
					.descriptionLevel(descriptionLevelIndexAdapter.cnv(source.getDescriptionLevel()))
					.parent(cnv(source.getParent()))
					.archive(archiveIndexAdapter.cnv(source.getArchive()))
					.marcRecord(MarcRecord.copyOf(source.getMarcRecord()))
					.attachments(attachmentIndexAdapter.cnv(source.getAttachments()))
				.build();
	}
}
