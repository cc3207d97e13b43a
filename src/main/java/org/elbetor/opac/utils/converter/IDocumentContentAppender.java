/*
 * Declares a step that writes content from an ItemDTO into a given DOM Document.
 */
package org.elbetor.opac.utils.converter;

import es.aragon.dgpc.desar.service.dto.ItemDTO;

import org.w3c.dom.Document;

public interface IDocumentContentAppender {
    void append(Document doc, ItemDTO itemDTO);
}
