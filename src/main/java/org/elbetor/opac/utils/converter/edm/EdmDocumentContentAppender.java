/*
 * Adds authority elements to a DOM document built from an item's MARC record. append makes one
 * pass per authority type (place, person, institution, descriptor), each through
 * appendAuthoritiesData, which looks up the MARC tags for that type and visits the matching data
 * fields with an anonymous visitor. For each field with a non-empty $a, the visitor works out an
 * authority id, builds a daraspatial, daracreator or darasubject element and appends it under the
 * document's first child. The settings are autowired and the authority service is set through a
 * setter; the shown code uses both during append.
 */
package org.elbetor.opac.utils.converter.edm;

import es.aragon.dgpc.desar.service.dto.ItemDTO;
import es.aragon.utils.Strings;

import org.marc4j.marc.DataField;
import org.marc4j.marc.Subfield;
import org.marc4j.utils.MarcVisitor;
import org.marc4j.utils.MarcVisitor.IDatafieldVisitor;
import org.elbetor.authorities.service.IAuthorityService;
import org.elbetor.authorities.service.dto.AuthorityDTO;
import org.elbetor.authorities.type.AuthorityType;
import org.elbetor.authorities.utils.AuthorityUtils;
import org.elbetor.opac.utils.converter.IDocumentContentAppender;
import org.elbetor.opac.utils.converter.commons.RecordConverterSettings;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class EdmDocumentContentAppender implements IDocumentContentAppender {
	private static final Logger log = LoggerFactory.getLogger(EdmDocumentContentAppender.class);
	
	private static final String DARASUBJECT = "darasubject";
	private static final String DARACREATOR = "daracreator";
	private static final String DARASPATIAL = "daraspatial";
	
	private IAuthorityService authorityService;

	@Autowired
	private RecordConverterSettings recordConverterSettings;
	
	@Override
	public void append(Document destinationDocument, ItemDTO item) {
		// The four passes run in this order, so under the first child all place elements come
		// first, then person, institution and descriptor elements.
		appendSpaialData(destinationDocument, item);
		appendCreatorData(destinationDocument, item);
		appendInstitutionData(destinationDocument, item);
		appendDescriptorData(destinationDocument, item);
	}

	private void appendSpaialData(Document destinationDocument, ItemDTO item) {
		appendAuthoritiesData(destinationDocument, item, AuthorityType.PLACE);
	}
	
	private void appendAuthoritiesData(final Document destinationDocument, final ItemDTO item, final AuthorityType authorityType ) {
		final String handler = this.recordConverterSettings.getFormatConverterHandler();
		// The URL template is prepared once per pass: %handler% is filled here, and %idAuthority%
		// is left for each node. For example, .../%handler%/%idAuthority% with handler h1 becomes
		// .../h1/%idAuthority%.
		final String urlAuthority = recordConverterSettings.getFormatConverterEdmUrlAuthority().replaceAll("%handler%", handler);	
		String [] authorityTags = AuthorityUtils.getItemTagsFromAuthorityType(authorityType);		 
		IDatafieldVisitor authorityVisitor = new IDatafieldVisitor() {			
			@Override
			public void onDataField(DataField datafield) {				
				String authorityTitle = getAuthorityTitleFromDatafield(datafield);
				// A field with a missing or empty $a is only logged, so it gets no lookup and no
				// element.
				if (!Strings.isEmpty(authorityTitle)) {
					Subfield sfIdAuthority = getAuthorityIdFromDatafield(datafield);
					String idAuthority = getIdAuthority(authorityType, authorityTitle, sfIdAuthority);										
					Element authorityNode = createAuthorityNode(urlAuthority, authorityTitle, idAuthority, authorityType);			
					if (null!=authorityNode) {
						// Each node is attached to the document's first child, so the destination
						// document must already have one. A null node means the type had no tag
						// name.
						destinationDocument.getFirstChild().appendChild(authorityNode);
					}				
				}	
				else {
					log.warn("onDataField() - item {}, authorityTitle is empty or null in datafield {} ", item.getIdEntity(), datafield );
				}
			}
			
			private String getAuthorityTitleFromDatafield(DataField datafield) {
				// $a holds the authority title, which becomes the element's text and, when $0 is
				// absent, the lookup key.
				Subfield subfield = datafield.getSubfield('a');
				return subfield==null ? null : subfield.getData();
			}

			private Subfield getAuthorityIdFromDatafield(DataField datafield) {
				Subfield subfield = datafield.getSubfield('0');
				return subfield==null ? null : subfield;
			}

			private Element createAuthorityNode(String urlAuthority, String authorityTitle, String idAuthority, AuthorityType authorityType) {
				Element authorityNode = null;
				String tagNameAuthotrity =  getTagNameAuthotrity(authorityType);
				if (null != tagNameAuthotrity) { 
					authorityNode = destinationDocument.createElement(tagNameAuthotrity);	
					// Without an id the element is still added, just without the dararesource
					// link. With id 42, the example template above becomes .../h1/42.
					if (null!=idAuthority) {						
						String url = urlAuthority.replaceAll("%idAuthority%", idAuthority);
						authorityNode.setAttribute("dararesource", url);
					}
					authorityNode.setTextContent(authorityTitle);	
				}
				return authorityNode;
			}
			

			
			private String getIdAuthority(AuthorityType authorityType, String authorityTitle, Subfield sfIdAuthority) {
				String idAuthority = null;
				// An explicit $0 in the field wins. Only when it is absent is the authority
				// service queried by title and type, so setAuthorityService must have been called
				// before such a field is seen. If the lookup finds nothing, the id stays null.
				if (null==sfIdAuthority) {
					AuthorityDTO authorityByTitle = authorityService.findAuthorityByTitle(authorityTitle, authorityType);						
					if (null != authorityByTitle) {
						idAuthority = String.valueOf(authorityByTitle.getIdEntity());
					}
					else {	
						log.warn("Cannot find authority of type {} by its title:{} ", authorityType, authorityTitle);
					}					
				}			
				else {
					idAuthority = sfIdAuthority.getData();
				}
				return idAuthority;
			}
			
			// PERSON and INSTITUTION both map to daracreator. Any other type yields null, and the
			// caller then drops the node.
			private String getTagNameAuthotrity(AuthorityType authorityType) {
				String tagName = null;
				switch (authorityType) {
					case PLACE:
						tagName=DARASPATIAL;						
						break;
					case PERSON:
						tagName=DARACREATOR;						
						break;
					case INSTITUTION:
						tagName=DARACREATOR;						
						break;
					case DESCRIPTOR:
						tagName=DARASUBJECT;						
						break;
					default:
						log.warn("getTagNameAuthotrity() - authorityType not valid {} ", authorityType);
					break;		
				}				
				return tagName;
			}	
					
		};
		
		// The visitor is invoked only for data fields whose tags belong to this pass's authority
		// type.
		MarcVisitor.visit(item.getMarcRecord(), authorityTags, authorityVisitor );
		
	}
	
	private void appendCreatorData(Document destinationDocument, ItemDTO item) {
		appendAuthoritiesData(destinationDocument, item, AuthorityType.PERSON);
	}

	private void appendInstitutionData(Document destinationDocument, ItemDTO item) {
		appendAuthoritiesData(destinationDocument, item, AuthorityType.INSTITUTION);		
	}
	
	private void appendDescriptorData(Document destinationDocument, ItemDTO item) {
		appendAuthoritiesData(destinationDocument, item, AuthorityType.DESCRIPTOR);		
	}

	
	/**
	 * Not autowired, unlike the settings, so it must be wired separately before append meets a
	 * field without $0.
	 */
	public void setAuthorityService(IAuthorityService authorityService ) {
		this.authorityService = authorityService;
	}

}
