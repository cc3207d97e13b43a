// Stand-in for the catalogue's item (domain): a described unit, its place in the archive and its MARC record.
package org.elbetor.commons.domain;

import java.util.Date;
import java.util.Set;

import org.marc4j.marc.Record;

public class Item {

	private Integer idItem;

	private Date timestamp;

	private ItemStateType state;

	private VisibilityType visibility;

	private String path;

	private String signature;

	private String title;

	private DescriptionLevel descriptionLevel;

	private Item parent;

	private Archive archive;

	private Record marcRecord;

	private Set<Attachment> attachments;

	public Integer getIdItem() {
		return idItem;
	}

	public void setIdItem(Integer idItem) {
		this.idItem = idItem;
	}

	/** When the item was last modified. */
	public Date getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Date timestamp) {
		this.timestamp = timestamp;
	}

	public ItemStateType getState() {
		return state;
	}

	public void setState(ItemStateType state) {
		this.state = state;
	}

	public VisibilityType getVisibility() {
		return visibility;
	}

	public void setVisibility(VisibilityType visibility) {
		this.visibility = visibility;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public DescriptionLevel getDescriptionLevel() {
		return descriptionLevel;
	}

	public void setDescriptionLevel(DescriptionLevel descriptionLevel) {
		this.descriptionLevel = descriptionLevel;
	}

	public Item getParent() {
		return parent;
	}

	public void setParent(Item parent) {
		this.parent = parent;
	}

	public Archive getArchive() {
		return archive;
	}

	public void setArchive(Archive archive) {
		this.archive = archive;
	}

	public Record getMarcRecord() {
		return marcRecord;
	}

	public void setMarcRecord(Record marcRecord) {
		this.marcRecord = marcRecord;
	}

	public Set<Attachment> getAttachments() {
		return attachments;
	}

	public void setAttachments(Set<Attachment> attachments) {
		this.attachments = attachments;
	}
}
