/*
 * Builds the extent-and-medium text for a record by fetching the values of the tags from
 * getExtentMediumTags and joining them with the configured ISAD delimiter.
 */
package org.elbetor.opac.utils.converter.isad.recordextractors;

import es.aragon.utils.Lists;

import java.util.List;

import org.marc4j.marc.Record;
import org.elbetor.commons.marc.MarcRecordUtils;
import org.elbetor.opac.utils.converter.isad.ISADItemMarcTags;
import org.elbetor.opac.utils.converter.isad.ISADSettings;
import org.springframework.beans.factory.annotation.Autowired;

public class ExtentMediumExtractor implements MarcRecordExtractor<String> {
    /**
     * Both fields are filled by Spring field injection, so outside a Spring-managed bean they stay
     * null and extract throws NullPointerException.
     */
    @Autowired
    private ISADSettings isadSettings;
    @Autowired
    private ISADItemMarcTags marcTags;

    @Override
    public String extract(Record marcRecord) {
        List<String> values = MarcRecordUtils.getLabelsValues(marcRecord, marcTags.getExtentMediumTags());
        return Lists.concatenateList(values, isadSettings.getIsadDelimiter());
    }

}
