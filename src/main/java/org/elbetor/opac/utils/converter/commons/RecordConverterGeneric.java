/*
 * Converts an item into a transformed DOM document. It builds or accepts a starting document, lets
 * the OriginDocumentGenerator fill it from the item, then applies an XSL stylesheet loaded from
 * the classpath. The compiled Transformer is created on the first conversion and cached, so later
 * calls reuse it whatever xslFileName holds by then. Alternatively, a Transformer can be injected
 * through setXslTransformer. The generator and the file name must be set through their setters
 * before the first call.
 */
package org.elbetor.opac.utils.converter.commons;

import es.aragon.dgpc.desar.service.dto.ItemDTO;
import es.aragon.utils.Args;
import es.aragon.utils.ClassUtils;
import es.aragon.utils.converters.DocumentConverter;

import java.io.InputStream;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;

import org.elbetor.opac.utils.converter.IRecordConverterGeneric;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;

public class RecordConverterGeneric implements IRecordConverterGeneric {

    private static final Logger log = LoggerFactory.getLogger(RecordConverterGeneric.class);

    private OriginDocumentGenerator originDocumentGenerator;
    private String xslFileName;
    /**
     * Stays null until the first conversion or a setter call. It is volatile because it is written
     * under double-checked locking.
     */
    private volatile Transformer xslTransformer;

    /**
     * Starts from a fresh document that has an empty item root.
     */
    public Document convert(ItemDTO itemDto) {
        return convert(itemDto, CoreDocumentContentCreator.createCoreDocument());
    }

    public Document convert(ItemDTO itemDTO, Document document) {

        Args.requireNonNull(itemDTO, "itemDTO");
        Args.requireNonNull(document, "document");

        Document originDocument = originDocumentGenerator.generate(document, itemDTO);
        if (log.isDebugEnabled()) {
            log.debug("xml source generated {}", DocumentConverter.toString(originDocument));
            log.debug("xslFileName enabled {} ", xslFileName);
        }
        // The stylesheet resource is opened on every call but read only while no transformer is
        // cached. Try-with-resources closes it either way.
        try (InputStream inputStream = ClassUtils.loadDocumentFromClassloader(xslFileName)) {
            Transformer transformer = getXslTransformerInputStream(inputStream);
            // A Transformer is not thread-safe, so calls on this converter take it one at a time.
            synchronized (transformer) {
                return DocumentConverter.transform(originDocument, transformer);
            }
        } catch (Exception e) {
            // Load, compile and transform failures are all rethrown unchecked, with the original
            // exception kept as the cause.
            throw new RuntimeException(e);
        }
    }

    public void setOriginDocumentGenerator(OriginDocumentGenerator originDocumentGenerator) {
        this.originDocumentGenerator = originDocumentGenerator;
    }

    public void setXslTransformer(Transformer xslTransformer) {
        this.xslTransformer = xslTransformer;
    }

    public void setXslFileName(String xslFileName) {
        this.xslFileName = xslFileName;
    }

    private Transformer getXslTransformerInputStream(InputStream inputStream) throws TransformerConfigurationException {
        if (xslTransformer == null) {
            synchronized (RecordConverterGeneric.class) {
                if (xslTransformer == null) {
                    xslTransformer = DocumentConverter.getTransformer(inputStream);
                }
            }
        }
        return xslTransformer;
    }
}
