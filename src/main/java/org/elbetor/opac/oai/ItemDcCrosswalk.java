/*
 * Gives the OAI-PMH oai_dc format its schema location and hands each item to the shared conversion
 * in ItemCrosswalk, which is named by a bean.
 */
package org.elbetor.opac.oai;

import ORG.oclc.oai.server.verb.CannotDisseminateFormatException;
import ORG.oclc.oai.server.verb.OAIInternalServerError;

import java.util.Properties;

/**
 * Crosswalk para meta-datos de tipo Dublin Core (http://www.openarchives.org/OAI/2.0/oai_dc/)
 *
 */
public class ItemDcCrosswalk extends ItemCrosswalk {

    public ItemDcCrosswalk(Properties properties) throws OAIInternalServerError {
        // The second argument joins the namespace URI and the XSD location with one space, the
        // pair form an xsi:schemaLocation value takes.
        super(properties, "http://www.openarchives.org/OAI/2.0/oai_dc/" + " http://www.openarchives.org/OAI/2.0/oai_dc.xsd", null);
    }

    /**
     * Conversion is delegated to the Spring bean recordConverterToDc.
     */
    @Override
    public String createMetadata(Object nativeItem) throws CannotDisseminateFormatException {
        return super.createMetadata(nativeItem, "recordConverterToDc");
    }

}
