/*
 * Crosswalk for EDM metadata: the schema location string is the namespace and its XSD joined by a
 * space, the content type is null, and records are built by the converter bean
 * recordConverterToEdm.
 */
package org.elbetor.opac.oai;

import ORG.oclc.oai.server.verb.CannotDisseminateFormatException;
import ORG.oclc.oai.server.verb.OAIInternalServerError;

import java.util.Properties;

/**
 * Crosswalk para meta-datos de tipo EDM (http://www.europeana.eu/schemas/edm/)
 *
 */
public class ItemEdmCrosswalk extends ItemCrosswalk {

    public ItemEdmCrosswalk(Properties properties) throws OAIInternalServerError {
        super(properties, "http://www.europeana.eu/schemas/edm/" + " https://www.europeana.eu/schemas/edm/EDM.xsd", null);
    }

    @Override
    public String createMetadata(Object nativeItem) throws CannotDisseminateFormatException {
        return super.createMetadata(nativeItem, "recordConverterToEdm");
    }

}
