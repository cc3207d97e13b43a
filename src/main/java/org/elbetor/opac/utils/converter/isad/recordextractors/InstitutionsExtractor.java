/*
 * Returns the institution values, read from the tags given by getInstitutionsTags, as a list
 * rather than a joined string, so no delimiter setting is injected.
 */
package org.elbetor.opac.utils.converter.isad.recordextractors;

import java.util.List;

import org.marc4j.marc.Record;
import org.elbetor.commons.marc.MarcRecordUtils;
import org.elbetor.opac.utils.converter.isad.ISADItemMarcTags;
import org.springframework.beans.factory.annotation.Autowired;

public class InstitutionsExtractor implements MarcRecordExtractor<List<String>> {
    @Autowired
    private ISADItemMarcTags marcTags;


    @Override
    public List<String> extract(Record marcRecord) {
        return MarcRecordUtils.getLabelsValues(marcRecord, marcTags.getInstitutionsTags());
    }

}
