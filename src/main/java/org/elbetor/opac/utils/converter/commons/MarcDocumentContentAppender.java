/*
 * Serializes an item's MARC record with marc4j straight into an existing DOM, so no intermediate
 * XML text is produced.
 */
package org.elbetor.opac.utils.converter.commons;

import es.aragon.dgpc.desar.service.dto.ItemDTO;

import javax.xml.transform.dom.DOMResult;

import org.elbetor.opac.utils.converter.IDocumentContentAppender;
import org.marc4j.MarcXmlWriter;
import org.w3c.dom.Document;

/**
 * Adds the item's MARC record as MARCXML (a marc:collection holding one marc:record) under the
 * document's root element, so that the stylesheets have MARC to read.
 */
public class MarcDocumentContentAppender implements IDocumentContentAppender {

    @Override
    public void append(Document doc, ItemDTO itemDTO) {
        // A DOMResult on the root element makes the writer add its nodes as children of that
        // element, leaving the rest of the document in place.
        MarcXmlWriter writer = new MarcXmlWriter(new DOMResult(doc.getDocumentElement()));
        writer.write(itemDTO.getMarcRecord());
        // Closing ends the collection element; without it the appended MARCXML would be left
        // unfinished.
        writer.close();
    }
}
