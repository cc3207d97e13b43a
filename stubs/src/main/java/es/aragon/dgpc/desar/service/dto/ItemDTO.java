// Stand-in for the item store's (DESAR) item data transfer object: the fields the OPAC reads.
package es.aragon.dgpc.desar.service.dto;

import es.aragon.dgpc.opac.service.dto.ArchiveDTO;
import es.aragon.dgpc.opac.service.dto.AttachmentDTO;
import es.aragon.service.dto.IEntityDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.marc4j.marc.Record;

public class ItemDTO implements IEntityDTO, Serializable {

	private static final long serialVersionUID = 1L;

	private Integer idItem;
	private Date lastModified;
	private Record marcRecord;
	private ArchiveDTO archive;
	private List<AttachmentDTO> attachments = new ArrayList<AttachmentDTO>();
	private DescriptionLevelDTO descriptionLevel;
	private SuperiorLevelDTO superiorLevel;
	private FormDTO form;
	private ItemStateTypeDTO state;
	private VisibilityTypeDTO visibility;
	private String origin;
	private String originalId;
	private String recordCenter;
	private Date creationDate;
	private Date deletedDate;
	private Date expurgedDate;

	/**
	 * The entity id of an item is its idItem.
	 */
	@Override
	public Integer getIdEntity() {
		return idItem;
	}

	public Integer getIdItem() {
		return idItem;
	}

	public void setIdItem(Integer idItem) {
		this.idItem = idItem;
	}

	public Date getLastModified() {
		return lastModified;
	}

	public void setLastModified(Date lastModified) {
		this.lastModified = lastModified;
	}

	public Record getMarcRecord() {
		return marcRecord;
	}

	public void setMarcRecord(Record marcRecord) {
		this.marcRecord = marcRecord;
	}

	public ArchiveDTO getArchive() {
		return archive;
	}

	public void setArchive(ArchiveDTO archive) {
		this.archive = archive;
	}

	/**
	 * Never null: an item without attachments gives an empty list.
	 */
	public List<AttachmentDTO> getAttachments() {
		return attachments;
	}

	public void setAttachments(List<AttachmentDTO> attachments) {
		this.attachments = attachments == null ? new ArrayList<AttachmentDTO>() : attachments;
	}

	public DescriptionLevelDTO getDescriptionLevel() {
		return descriptionLevel;
	}

	public void setDescriptionLevel(DescriptionLevelDTO descriptionLevel) {
		this.descriptionLevel = descriptionLevel;
	}

	public SuperiorLevelDTO getSuperiorLevel() {
		return superiorLevel;
	}

	public void setSuperiorLevel(SuperiorLevelDTO superiorLevel) {
		this.superiorLevel = superiorLevel;
	}

	public FormDTO getForm() {
		return form;
	}

	public void setForm(FormDTO form) {
		this.form = form;
	}

	public ItemStateTypeDTO getState() {
		return state;
	}

	public void setState(ItemStateTypeDTO state) {
		this.state = state;
	}

	public VisibilityTypeDTO getVisibility() {
		return visibility;
	}

	public void setVisibility(VisibilityTypeDTO visibility) {
		this.visibility = visibility;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public String getOriginalId() {
		return originalId;
	}

	public void setOriginalId(String originalId) {
		this.originalId = originalId;
	}

	public String getRecordCenter() {
		return recordCenter;
	}

	public void setRecordCenter(String recordCenter) {
		this.recordCenter = recordCenter;
	}

	public Date getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	public Date getDeletedDate() {
		return deletedDate;
	}

	public Date getExpurgedDate() {
		return expurgedDate;
	}

	@Override
	public String toString() {
		return "ItemDTO [idItem=" + idItem + ", originalId=" + originalId + "]";
	}
}
