/*
 * Builds ESE output for one item by adding elements to an existing DOM document: an archive
 * element with the archive name, an attachments element with one entry per attachment, a provider
 * element filled from configured settings, and an itemId element. The append method runs these
 * four steps in a fixed order. Each step attaches its new elements under the document's first
 * child node, so the resulting sibling order follows the call order. URL prefixes, provider texts
 * and URL templates come from the injected RecordConverterSettings, and thumbnail lookups come
 * from ThumbnailService.
 */
package org.elbetor.opac.utils.converter.ese;

import es.aragon.dgpc.desar.service.dto.ItemDTO;
import es.aragon.dgpc.opac.service.dto.ArchiveDTO;
import es.aragon.dgpc.opac.service.dto.AttachmentDTO;

import org.elbetor.core.thumbnail.ThumbnailService;
import org.elbetor.opac.utils.converter.IDocumentContentAppender;
import org.elbetor.opac.utils.converter.commons.RecordConverterSettings;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class EseDocumentContentAppender  implements IDocumentContentAppender {

	private static final Logger log = LoggerFactory
			.getLogger(EseDocumentContentAppender.class);

	@Autowired
	private ThumbnailService thumbnailService;

	@Autowired
	private RecordConverterSettings recordConverterSettings;

	/**
	 * Appends the new element as the last child of parentElement, so the order of calls decides
	 * the order of the child elements.
	 */
	private void createChildTextElementForTag(final Document destinationDocument,
			final Element parentElement, final String childElementName, final String childElementTextContent) {
		Element childElement = destinationDocument.createElement(childElementName);
		childElement.setTextContent(childElementTextContent);
		parentElement.appendChild(childElement);
	}

	private void appendArchiveData(Document destinationDocument, ItemDTO item) {
		ArchiveDTO archive = item.getArchive();
		// With no archive, only a warning is logged and no archive element is written for the
		// item.
		if (archive != null) {
			Element archiveTag = destinationDocument.createElement("archive");
			String archiveName = archive.getArchive();
			createChildTextElementForTag(destinationDocument, archiveTag, "name", archiveName);

			destinationDocument.getFirstChild().appendChild(archiveTag);
		} else {
			log.warn("appendArchiveData() - archive null to item {}", item.getIdEntity());
		}




	}

	private void appendAttachmentsData(Document destinationDocument, ItemDTO item) {


		// The container is attached before the loop, so an item with no attachments still gets an
		// empty attachments element.
		Element attachmentsTag = destinationDocument.createElement("attachments");
		destinationDocument.getFirstChild().appendChild(attachmentsTag);
		for (AttachmentDTO attachment : item.getAttachments()) {
			Element attachmentTag = destinationDocument.createElement("attachment");
			String idAttachment = attachment.getIdAttach().toString();
			attachmentTag.setAttribute("id", idAttachment);

			attachmentsTag.appendChild(attachmentTag);

			// The name holds the raw source value, which is also the value used for the URL and
			// the thumbnail lookup below.
			createChildTextElementForTag(destinationDocument, attachmentTag, "name", attachment.getSource());


			String urlObjectPrefix = recordConverterSettings.getFormatConverterUrlObject();

			String urlObject = attachment.getSource();
			// A null or blank source skips both URL children, so the attachment keeps only its id
			// and name.
			if ((urlObject != null) && (urlObject.trim().length() > 0)) {

				// Plain concatenation, so the prefix must carry any separator: prefix "P/" with
				// source "a.jpg" gives "P/a.jpg".
				String urlObjectComplete = urlObjectPrefix + urlObject;
				createChildTextElementForTag(destinationDocument, attachmentTag, "urlObject", urlObjectComplete);

				// The thumbnail is looked up by the raw source, not by the prefixed URL.
				boolean existsThumbnail = thumbnailService.existsThumbnail(urlObject);

				if (existsThumbnail) {
					String urlThumbnailComplete = thumbnailService.getThumbnailResourceURI(urlObject);
					if (log.isDebugEnabled()) {
						log.debug("appendAttachmentsData urlThumbnailComplete {} ", urlThumbnailComplete);
					}
					createChildTextElementForTag(destinationDocument, attachmentTag, "urlIsShownBy", urlThumbnailComplete);
				}
			}
		}

	}

	/**
	 * Reuses the first provider element found anywhere in the document, or else creates one. Each
	 * child is added only when no element of that name exists under the provider, so existing
	 * values are kept.
	 */
	private void appendProviderData(Document destinationDocument, ItemDTO item) {


		NodeList providerNodes = destinationDocument.getElementsByTagName("provider");
		Element providerTag;
		if (providerNodes.getLength() == 0) {
			providerTag = destinationDocument.createElement("provider");
			destinationDocument.getFirstChild().appendChild(providerTag);
		} else {
			providerTag = (Element) providerNodes.item(0);
		}


		if (providerTag.getElementsByTagName("rightsForEuropeana").getLength() == 0) {
			createChildTextElementForTag(destinationDocument, providerTag, "rightsForEuropeana",
					recordConverterSettings.getFormatConverterEseRightsTextEuropeana());
		}

		if (providerTag.getElementsByTagName("name").getLength() == 0) {
			createChildTextElementForTag(destinationDocument, providerTag, "name",
					recordConverterSettings.getFormatConverterEseProviderName());
		}

		String handler = recordConverterSettings.getFormatConverterHandler();

		if (providerTag.getElementsByTagName("urlIsShownAt").getLength() == 0) {
			String urlIsShownAt = recordConverterSettings.getFormatConverterEseUrlIsShownAt();
			// Fills the template placeholders: "X/%handler%/%idItem%" with handler "h" and item id
			// 42 becomes "X/h/42".
			urlIsShownAt = urlIsShownAt.replaceAll("%handler%", handler);
			urlIsShownAt = urlIsShownAt.replaceAll("%idItem%", item.getIdEntity().toString());
			createChildTextElementForTag(destinationDocument, providerTag, "urlIsShownAt", urlIsShownAt);
		}


		if (providerTag.getElementsByTagName("urlDcIdentifier").getLength() == 0) {
			String urlDcIdentifier = recordConverterSettings.getFormatConverterEseUrlDcIdentifier();
			urlDcIdentifier = urlDcIdentifier.replaceAll("%handler%", handler);
			urlDcIdentifier = urlDcIdentifier.replaceAll("%idItem%", item.getIdEntity().toString());
			createChildTextElementForTag(destinationDocument, providerTag, "urlDcIdentifier", urlDcIdentifier);
		}


	}

	/**
	 * Runs last in append, so itemId follows the other elements added under the first child.
	 */
	private void appendItemData(Document destinationDocument, ItemDTO item) {
		Element itemIdTag = destinationDocument.createElement("itemId");
		itemIdTag.setTextContent(item.getIdEntity().toString());
		destinationDocument.getFirstChild().appendChild(itemIdTag);

	}

	@Override
	public void append(Document destinationDocument, ItemDTO item) {
		// The order of these calls sets the order of the added sibling elements.
		appendArchiveData(destinationDocument, item);
		appendAttachmentsData(destinationDocument, item);
		appendProviderData(destinationDocument, item);
		appendItemData(destinationDocument, item);
	}
}
