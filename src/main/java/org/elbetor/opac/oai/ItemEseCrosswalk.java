/*
 * Crosswalk for ESE metadata: the schema location string is the namespace and its XSD joined by a
 * space, the content type is null, and records are built by the converter bean
 * recordConverterToEse.
 */
package org.elbetor.opac.oai;

import ORG.oclc.oai.server.verb.CannotDisseminateFormatException;
import ORG.oclc.oai.server.verb.OAIInternalServerError;

import java.util.Properties;

/**
 * Crosswalk para meta-datos de tipo ESE (http://www.europeana.eu/schemas/ese/)
 *
 */
public class ItemEseCrosswalk extends ItemCrosswalk {

    public ItemEseCrosswalk(Properties properties) throws OAIInternalServerError {
        super(properties, "http://www.europeana.eu/schemas/ese/" + " https://www.europeana.eu/schemas/ese/ESE-V3.4.xsd", null);
    }

    @Override
    public String createMetadata(Object nativeItem) throws CannotDisseminateFormatException {
        return super.createMetadata(nativeItem, "recordConverterToEse");
    }

}
