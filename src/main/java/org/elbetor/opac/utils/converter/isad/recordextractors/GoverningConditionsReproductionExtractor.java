/*
 * Collects the reproduction-conditions values named by getGoverningConditionsReproductionTags and
 * returns them as one string joined with the ISAD delimiter.
 */
package org.elbetor.opac.utils.converter.isad.recordextractors;

import es.aragon.utils.Lists;

import java.util.List;

import org.marc4j.marc.Record;
import org.elbetor.commons.marc.MarcRecordUtils;
import org.elbetor.opac.utils.converter.isad.ISADItemMarcTags;
import org.elbetor.opac.utils.converter.isad.ISADSettings;
import org.springframework.beans.factory.annotation.Autowired;

public class GoverningConditionsReproductionExtractor implements MarcRecordExtractor<String> {
    @Autowired
    private ISADSettings isadSettings;
    @Autowired
    private ISADItemMarcTags marcTags;

    @Override
    public String extract(Record marcRecord) {
        List<String> values = MarcRecordUtils.getLabelsValues(marcRecord, marcTags.getGoverningConditionsReproductionTags());
        return Lists.concatenateList(values, isadSettings.getIsadDelimiter());
    }

}
