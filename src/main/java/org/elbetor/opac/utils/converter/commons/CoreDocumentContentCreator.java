/*
 * Builds the starting DOM document for record conversion: a new JAXP document whose single node is
 * an item root element, which content appenders then fill.
 */
package org.elbetor.opac.utils.converter.commons;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CoreDocumentContentCreator {

    public static Document createCoreDocument() {
        Document finalDocument = null;
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();

        try {
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            finalDocument = documentBuilder.newDocument();
            Element root = finalDocument.createElement("item");
            finalDocument.appendChild(root);
            return finalDocument;
        } catch (Exception ex) {
            // Parser configuration errors are rethrown unchecked, so callers need no throws
            // clause.
            throw new RuntimeException(ex.getMessage());
        }
    }
}
