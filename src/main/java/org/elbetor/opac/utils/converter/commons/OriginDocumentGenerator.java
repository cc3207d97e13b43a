/*
 * Fills a DOM document with an item's content by running the configured appenders in list order.
 * Each appender writes into the same document, and that same instance is returned.
 */
package org.elbetor.opac.utils.converter.commons;

import es.aragon.dgpc.desar.service.dto.ItemDTO;
import es.aragon.utils.Args;

import java.util.List;

import org.elbetor.opac.utils.converter.IDocumentContentAppender;
import org.w3c.dom.Document;

public class OriginDocumentGenerator {

    private List<IDocumentContentAppender> documentContentAppenders;

    public void setDocumentContentAppenders(List<IDocumentContentAppender> documentContentAppenders) {
        this.documentContentAppenders = documentContentAppenders;
    }

    /**
     * setDocumentContentAppenders must be called before this method. An empty list returns the
     * document unchanged.
     */
    public Document generate(Document targetDocument, ItemDTO itemDto) {

        Args.requireNonNull(itemDto, "itemDto");

        for (IDocumentContentAppender appender : documentContentAppenders) {
            appender.append(targetDocument, itemDto);
        }

        return targetDocument;
    }
}
