/*
 * Turns an ItemDTO into an ImportItem holding its MARC record and a flat list of named string
 * attributes, then serializes that ImportItem with XStream into a new DOM Document. convert
 * creates the document and delegates to transformToImportItem, which runs one helper per field in
 * a fixed order. Each helper passes its value to the String overload of addAttribute, which skips
 * null values. Integers and Dates are turned into strings first. The parent id is fetched through
 * the injected itemService, so that field must be set before an item with a superior level is
 * converted.
 */
package org.elbetor.opac.utils.converter.importItem;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomWriter;

import es.aragon.dgpc.desar.importer.Attribute;
import es.aragon.dgpc.desar.importer.ImportItem;
import es.aragon.dgpc.desar.importer.xstream.XStreamConfig;
import es.aragon.dgpc.desar.service.ItemService;
import es.aragon.dgpc.desar.service.dto.ItemDTO;
import es.aragon.dgpc.opac.service.dto.AttachmentDTO;
import es.aragon.utils.Dates;
import es.aragon.utils.converters.DocumentConverter;

import java.io.ObjectOutputStream;
import java.util.Date;
import java.util.List;

import org.elbetor.opac.utils.converter.IArchivalRecordFormatConverter;
import org.springframework.beans.factory.annotation.Autowired;
import org.w3c.dom.Document;

public class RecordConverterToImportItem implements IArchivalRecordFormatConverter {

	/**
	 * Configured once in the constructor and shared by every call to convert.
	 */
	private XStream xstream = new XStream();

	@Autowired
	private ItemService itemService;
	
	public RecordConverterToImportItem() {
		XStreamConfig.registerImportItem(xstream);
	}

	@Override
	public Document convert(ItemDTO item) {
		final Document document = DocumentConverter.newDocument();

		final ImportItem importItem = transformToImportItem(item);
		
		// The object stream writes straight into the DOM through DomWriter and is closed by
		// try-with-resources after the single writeObject. Any failure, checked or not, is
		// rethrown as a RuntimeException wrapping the cause.
		try (ObjectOutputStream oos = xstream.createObjectOutputStream(new DomWriter(document));) {
			oos.writeObject(importItem);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return document;
	}

	public ImportItem transformToImportItem(ItemDTO item) {
		
		ImportItem importItem = new ImportItem();
		importItem.setMarc(item.getMarcRecord());

		// The helpers run in this fixed sequence. ID_PARENT is the only attribute added even when
		// its value is null.
		addIdParentAttribute(importItem, item);
		
		addIdItemAttribute(importItem, item);

		addArchiveAttribute(importItem, item);

		addDescriptionLevelAttribute(importItem, item);

		addFormAttribute(importItem, item);
		
		// An empty attachment list adds nothing. The list itself is iterated without a null check.
		addAttachmentsAttribute(importItem, item.getAttachments());
		
		addOriginAttribute(importItem, item);

		addIdOriginalIdAttribute(importItem, item);

		addLastModifiedDateAttribute(importItem, item);

		addStateAttribute(importItem, item);
		
		addVisibilityAttribute(importItem, item);

		addRecordCenterAttribute(importItem, item);
		
		addCreationDateAttribute(importItem, item);
		
		addDeletedDateAttribute(importItem, item);
		
		addExpurgedDateAttribute(importItem, item);
		
		return importItem;
	}

	private void addIdItemAttribute(ImportItem importItem, ItemDTO item) {
		this.addAttribute(importItem, Attribute.ID_ITEM, item.getIdEntity());
	}

	private void addOriginAttribute(ImportItem importItem, ItemDTO item) {
		this.addAttribute(importItem, Attribute.ORIGIN, item.getOrigin());
	}

	private void addIdOriginalIdAttribute(ImportItem importItem, ItemDTO item) {
		this.addAttribute(importItem, Attribute.ID_ORIGINAL, item.getOriginalId());
	}

	/**
	 * Only the state's key is exported, and only when a state is present. Visibility below follows
	 * the same rule.
	 */
	private void addStateAttribute(ImportItem importItem, ItemDTO item) {
		if (item.getState() != null) {
			this.addAttribute(importItem, Attribute.STATE, item.getState().getKey());
		}
	}

	private void addVisibilityAttribute(ImportItem importItem, ItemDTO item) {
		if (item.getVisibility() != null) {
			this.addAttribute(importItem, Attribute.VISIBILITY, item.getVisibility().getKey());
		}
	}

	private void addLastModifiedDateAttribute(ImportItem importItem, ItemDTO item) {
		this.addAttribute(importItem, Attribute.LAST_MODIFIED_DATE, item.getLastModified());
	}

	private void addRecordCenterAttribute(ImportItem importItem, ItemDTO item) {
		this.addAttribute(importItem, Attribute.RECORD_CENTER, item.getRecordCenter());
	}
	
	private void addCreationDateAttribute(ImportItem importItem, ItemDTO item) {
		if (null != item.getCreationDate()) {
			this.addAttribute(importItem, Attribute.CREATION_DATE, item.getCreationDate());
		}
	}
	
	private void addDeletedDateAttribute(ImportItem importItem, ItemDTO item) {
		if (null != item.getDeletedDate()) {
			this.addAttribute(importItem, Attribute.DELETED_DATE, item.getDeletedDate());
		}
	}
	
	private void addExpurgedDateAttribute(ImportItem importItem, ItemDTO item) {
		if (null != item.getExpurgedDate()) {
			this.addAttribute(importItem, Attribute.EXPUNGED_DATE, item.getExpurgedDate());
		}
	}
	
	/**
	 * The parent is loaded by the superior level's idItem, and its original id is exported rather
	 * than its internal id. If that original id is null, nothing is added, because addAttribute
	 * skips null values.
	 */
	private void addIdParentAttribute(ImportItem importItem, ItemDTO item) {
		if (null != item.getSuperiorLevel()) {
			ItemDTO parent = itemService.getItem(item.getSuperiorLevel().getIdItem());

			this.addAttribute(importItem, Attribute.ID_PARENT, parent.getOriginalId());
		} else {
			// With no superior level, an ID_PARENT attribute is still added with a null value,
			// bypassing the usual null filter.
			this.addAttributeAlthoughIsNull(importItem, Attribute.ID_PARENT, null);
		}
	}
	
	private void addFormAttribute(ImportItem importItem, ItemDTO item) {
		if (null != item.getForm()) {
			this.addAttribute(importItem, Attribute.ID_FORM, item.getForm().getIdForm());
		}
	}

	private void addArchiveAttribute(ImportItem importItem, ItemDTO item) {
		if (null != item.getArchive()) {
			this.addAttribute(importItem, Attribute.ID_ARCHIVE, item.getArchive().getIdArchive());
		}
	}

	/**
	 * Adds two attributes from the same description level. Each one is skipped on its own if its
	 * value is null.
	 */
	private void addDescriptionLevelAttribute(ImportItem importItem, ItemDTO item) {
		if (null != item.getDescriptionLevel()) {
			this.addAttribute(importItem, Attribute.ID_DESCRIPTION_LEVEL, item.getDescriptionLevel().getIdEntity());
			this.addAttribute(importItem, Attribute.DESCRIPTION_LEVEL_SHORT_DESC, item.getDescriptionLevel().getShortDesc());
		}
	}
	
	/**
	 * Every attachment adds its own ATTACHMENT attribute under the same name. For example, three
	 * attachments give three ATTACHMENT entries with their sources.
	 */
	private void addAttachmentsAttribute(ImportItem importItem, List<AttachmentDTO> attachments) {
		for (AttachmentDTO attachment : attachments) {
			this.addAttribute(importItem, Attribute.ATTACHMENT, attachment.getSource());
		}
	}

	/**
	 * For example, 42 becomes "42". A null value passes through as null and is then skipped by the
	 * String overload.
	 */
	private void addAttribute(ImportItem importItem, String attributeName, Integer attributeValue) {
		this.addAttribute(importItem, attributeName, attributeValue == null ? null : attributeValue.toString());
	}

	/**
	 * Dates are formatted with Dates.dateToUtcIso8601. A null date is skipped like any other null
	 * value.
	 */
	private void addAttribute(ImportItem importItem, String attributeName, Date attributeValue) {
		this.addAttribute(importItem, attributeName, attributeValue == null ? null : Dates.dateToUtcIso8601(attributeValue));
	}

	/**
	 * All other overloads and helpers end here, so a field with no value never produces an
	 * Attribute.
	 */
	private void addAttribute(ImportItem importItem, String attributeName, String attributeValue) {
		if (attributeValue != null) {
			importItem.addAttribute(new Attribute(attributeName, attributeValue));
		}
	}
	
	/**
	 * Used only for ID_PARENT, so that the attribute exists even when there is no parent.
	 */
	private void addAttributeAlthoughIsNull(ImportItem importItem, String attributeName, String attributeValue) {
		importItem.addAttribute(new Attribute(attributeName, attributeValue));
	}


}
