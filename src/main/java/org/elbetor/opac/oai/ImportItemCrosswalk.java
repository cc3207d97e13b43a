/*
 * Crosswalk for the import-item format: it registers the namespace and its schema as one
 * space-separated pair with a null content type, and builds each record through the shared
 * converter path using the bean recordConverterToImportItem.
 */
package org.elbetor.opac.oai;

import ORG.oclc.oai.server.verb.CannotDisseminateFormatException;
import ORG.oclc.oai.server.verb.OAIInternalServerError;

import java.util.Properties;

/**
 * Crosswalk para meta-datos de importación de items (urn:elbetor:importitem)
 *
 */
public class ImportItemCrosswalk extends ItemCrosswalk {

    public ImportItemCrosswalk(Properties properties) throws OAIInternalServerError {
        super(properties, "urn:elbetor:importitem urn:elbetor:importitem.xsd", null);
    }

    @Override
    public String createMetadata(Object nativeItem) throws CannotDisseminateFormatException {
        return super.createMetadata(nativeItem, "recordConverterToImportItem");
    }

}
