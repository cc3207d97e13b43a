// Stand-in for the platform's DOM and XSLT helpers (es.aragon.utils.converters), on javax.xml.
package es.aragon.utils.converters;

import java.io.InputStream;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;

public final class DocumentConverter {

	/** The JDK's XSLTC TransformerFactory, which compiles stylesheets into translets. */
	public static final String TRANSLETS_FACTORY = "com.sun.org.apache.xalan.internal.xsltc.trax.TransformerFactoryImpl";

	private static volatile String transformerFactoryClass;

	private DocumentConverter() {
	}

	/** A new empty namespace-aware document. */
	public static Document newDocument() {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			return factory.newDocumentBuilder().newDocument();
		} catch (ParserConfigurationException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String toString(Document document) {
		return toString(document, false);
	}

	/** The document as XML text, without the XML declaration when omitXmlDeclaration is true. */
	public static String toString(Document document, boolean omitXmlDeclaration) {
		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, omitXmlDeclaration ? "yes" : "no");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			StringWriter writer = new StringWriter();
			transformer.transform(new DOMSource(document), new StreamResult(writer));
			return writer.toString();
		} catch (TransformerException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Compiles the stylesheet, with the translet factory once configureTranslets() was called. */
	public static Transformer getTransformer(InputStream xsl) throws TransformerConfigurationException {
		String factoryClass = transformerFactoryClass;
		TransformerFactory factory = factoryClass == null ? TransformerFactory.newInstance()
				: TransformerFactory.newInstance(factoryClass, DocumentConverter.class.getClassLoader());
		return factory.newTransformer(new StreamSource(xsl));
	}

	/** Applies the transformer to the document and returns the result as a new document. */
	public static Document transform(Document document, Transformer transformer) throws TransformerException {
		DOMResult result = new DOMResult(newDocument());
		transformer.transform(new DOMSource(document), result);
		return (Document) result.getNode();
	}

	/** Makes later getTransformer calls use the JDK's XSLTC translet TransformerFactory. */
	public static void configureTranslets() {
		transformerFactoryClass = TRANSLETS_FACTORY;
	}
}
