/*
 * Base crosswalk that turns an ItemDTO into a metadata XML string. It asks the Spring context for
 * a named converter bean, converts the item to a DOM Document and serializes that document.
 * Subclasses choose the schema location in their constructor and the bean name in
 * createMetadata(Object). The lookup needs OAIContext to hold the application context beforehand.
 */
package org.elbetor.opac.oai;

import ORG.oclc.oai.server.crosswalk.Crosswalk;
import ORG.oclc.oai.server.verb.CannotDisseminateFormatException;
import ORG.oclc.oai.server.verb.OAIInternalServerError;

import es.aragon.dgpc.desar.service.dto.ItemDTO;
import es.aragon.utils.converters.DocumentConverter;

import java.util.Properties;

import org.elbetor.opac.utils.converter.IArchivalRecordFormatConverter;
import org.w3c.dom.Document;

/**
 * Crosswalk base para meta-datos EDM/ESE. Redefine el método para la creación de meta-datos
 */
public class ItemCrosswalk extends Crosswalk {

    public ItemCrosswalk(String schemaLocation, String contentType, String docType, String encoding) {
        super(schemaLocation, contentType, docType, encoding);
    }

    public ItemCrosswalk(Properties prop, String schemaLocation, String contentType) throws OAIInternalServerError {
        // Chains to the four-argument form with docType null, which in turn passes a null encoding
        // down to the library constructor.
        this(prop, schemaLocation, contentType, null);
    }

    public ItemCrosswalk(Properties prop, String schemaLocation, String contentType, String docType) throws OAIInternalServerError {
        this(prop, schemaLocation, contentType, docType, null);
    }

    /*
     * (non-Javadoc)
     * @see ORG.oclc.oai.server.crosswalk.Crosswalk#isAvailableFor(java.lang.Object)
     */
    public boolean isAvailableFor(Object nativeItem) {
        //Documentos públicos
        //TODO : aqui hay que calcular si el expediente del item es público
        return true;
    }

    public ItemCrosswalk(Properties prop, String schemaLocation, String contentType, String docType, String encoding) throws OAIInternalServerError {
        super(schemaLocation, contentType, docType, encoding);
    }

    @Override
    public String createMetadata(Object nativeItem) throws CannotDisseminateFormatException {
        //TODO, deberia implementarse en las clases hijas (PUNTUAL)
        return null;
    }

    public String createMetadata(Object nativeItem, String recordConverterBeanName) throws CannotDisseminateFormatException {
        // The context is read from OAIContext's static field, so it must be set before the first
        // record is built or this call fails with a NullPointerException. An unknown bean name
        // makes Spring throw instead.
        IArchivalRecordFormatConverter recordConverter = (IArchivalRecordFormatConverter) OAIContext.getApplicationContext().getBean(recordConverterBeanName);
        Document documentTranformed = recordConverter.convert((ItemDTO) nativeItem);
        return DocumentConverter.toString(documentTranformed, true);
    }

}
