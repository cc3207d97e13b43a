/*
 * Reads the reproduction-conditions URL values, using the tags from
 * getGoverningConditionsReproductionUrlTags, and joins them with the ISAD delimiter into a single
 * string.
 */
package org.elbetor.opac.utils.converter.isad.recordextractors;

import es.aragon.utils.Lists;

import java.util.List;

import org.marc4j.marc.Record;
import org.elbetor.commons.marc.MarcRecordUtils;
import org.elbetor.opac.utils.converter.isad.ISADItemMarcTags;
import org.elbetor.opac.utils.converter.isad.ISADSettings;
import org.springframework.beans.factory.annotation.Autowired;

public class GoverningConditionsReproductionUrlExtractor implements MarcRecordExtractor<String> {
    /**
     * Spring injects both fields; without that injection they are null and extract throws
     * NullPointerException.
     */
    @Autowired
    private ISADSettings isadSettings;
    @Autowired
    private ISADItemMarcTags marcTags;

    @Override
    public String extract(Record marcRecord) {
        List<String> values = MarcRecordUtils.getLabelsValues(marcRecord, marcTags.getGoverningConditionsReproductionUrlTags());
        return Lists.concatenateList(values, isadSettings.getIsadDelimiter());
    }

}
