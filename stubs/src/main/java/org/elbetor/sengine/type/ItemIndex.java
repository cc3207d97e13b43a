// Stand-in for the search engine's item as the index holds it: the item, its nested values and its MARC record.
package org.elbetor.sengine.type;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.marc4j.marc.Record;
import org.marc4j.utils.MarcRecord;

public final class ItemIndex {

	private final Integer idItem;

	private final Date timestamp;

	private final ItemStateTypeIndex state;

	private final VisibilityTypeIndex visibility;

	private final String path;

	private final String signature;

	private final String title;

	private final DescriptionLevelIndex descriptionLevel;

	private final ItemIndex parent;

	private final ArchiveIndex archive;

	private final Record marcRecord;

	private final List<AttachmentIndex> attachments;

	private ItemIndex(Builder builder) {
		this.idItem = builder.idItem;
		this.timestamp = builder.timestamp;
		this.state = builder.state;
		this.visibility = builder.visibility;
		this.path = builder.path;
		this.signature = builder.signature;
		this.title = builder.title;
		this.descriptionLevel = builder.descriptionLevel;
		this.parent = builder.parent;
		this.archive = builder.archive;
		this.marcRecord = builder.marcRecord;
		this.attachments = builder.attachments == null ? new ArrayList<AttachmentIndex>() : new ArrayList<AttachmentIndex>(builder.attachments);
	}

	/**
	 * An independent copy: its MARC record, attachment list and parents are copies too, so a filter may change
	 * the copy in place. Null gives null.
	 */
	public static ItemIndex copyOf(ItemIndex item) {
		if (item == null) {
			return null;
		}
		return Builder.newItem()
				.idItem(item.idItem)
				.timestamp(item.timestamp == null ? null : new Date(item.timestamp.getTime()))
				.state(item.state)
				.visibility(item.visibility)
				.path(item.path)
				.signature(item.signature)
				.title(item.title)
				.descriptionLevel(item.descriptionLevel)
				.parent(copyOf(item.parent))
				.archive(item.archive)
				.marcRecord(MarcRecord.copyOf(item.marcRecord))
				.attachments(item.attachments)
				.build();
	}

	public Integer getIdItem() {
		return idItem;
	}

	public Date getTimestamp() {
		return timestamp;
	}

	public ItemStateTypeIndex getState() {
		return state;
	}

	public VisibilityTypeIndex getVisibility() {
		return visibility;
	}

	public String getPath() {
		return path;
	}

	public String getTitle() {
		return title;
	}

	public DescriptionLevelIndex getDescriptionLevel() {
		return descriptionLevel;
	}

	public ItemIndex getParent() {
		return parent;
	}

	public ArchiveIndex getArchive() {
		return archive;
	}

	public Record getMarcRecord() {
		return marcRecord;
	}

	/**
	 * Never null: an item built without attachments has an empty list.
	 */
	public List<AttachmentIndex> getAttachments() {
		return attachments;
	}

	@Override
	public String toString() {
		return "ItemIndex#" + idItem + " " + path;
	}

	public static final class Builder {

		private Integer idItem;

		private Date timestamp;

		private ItemStateTypeIndex state;

		private VisibilityTypeIndex visibility;

		private String path;

		private String signature;

		private String title;

		private DescriptionLevelIndex descriptionLevel;

		private ItemIndex parent;

		private ArchiveIndex archive;

		private Record marcRecord;

		private List<AttachmentIndex> attachments;

		private Builder() {
		}

		public static Builder newItem() {
			return new Builder();
		}

		public Builder idItem(Integer idItem) {
			this.idItem = idItem;
			return this;
		}

		public Builder timestamp(Date timestamp) {
			this.timestamp = timestamp;
			return this;
		}

		public Builder state(ItemStateTypeIndex state) {
			this.state = state;
			return this;
		}

		public Builder visibility(VisibilityTypeIndex visibility) {
			this.visibility = visibility;
			return this;
		}

		public Builder path(String path) {
			this.path = path;
			return this;
		}

		public Builder signature(String signature) {
			this.signature = signature;
			return this;
		}

		public Builder title(String title) {
			this.title = title;
			return this;
		}

		public Builder descriptionLevel(DescriptionLevelIndex descriptionLevel) {
			this.descriptionLevel = descriptionLevel;
			return this;
		}

		public Builder parent(ItemIndex parent) {
			this.parent = parent;
			return this;
		}

		public Builder archive(ArchiveIndex archive) {
			this.archive = archive;
			return this;
		}

		public Builder marcRecord(Record marcRecord) {
			this.marcRecord = marcRecord;
			return this;
		}

		public Builder attachments(List<AttachmentIndex> attachments) {
			this.attachments = attachments;
			return this;
		}

		public ItemIndex build() {
			return new ItemIndex(this);
		}
	}
}
