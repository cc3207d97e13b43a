/*
 * Resolves a MARC record's reference code by delegating to the extractor bean qualified as
 * discriminatorReferenceCodeExtractor. The result is passed back unchanged, including null.
 */
package org.elbetor.opac.utils.converter.isad;

import es.aragon.utils.Assert;

import org.marc4j.marc.Record;
import org.elbetor.opac.utils.converter.isad.recordextractors.MarcRecordExtractor;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Implementación de la interfaz ReferenceCodeBuilder que obtiene el código
 * de referencia mediante el extractor configurado.
 */
public class ReferenceCodeBuilderImpl implements ReferenceCodeBuilder {
	
    /**
     * Package-private and field-injected. The qualifier selects the bean by name, so renaming that
     * bean breaks injection here.
     */
    @Autowired @Qualifier ("discriminatorReferenceCodeExtractor")
    MarcRecordExtractor<String> referenceCodeExtractor;
    
    @Override
    public String getReferenceCode(final Record marcRecord) {
        Assert.requireNonNull(marcRecord, "marcRecord");
        String referenceCode = null;
        if (marcRecord != null) {
            referenceCode = referenceCodeExtractor.extract(marcRecord);
        }
        return referenceCode;
    }

}
