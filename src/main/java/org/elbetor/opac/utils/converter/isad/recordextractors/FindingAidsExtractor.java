/*
 * Produces the finding-aids text by reading the values of the tags from getFindingAidsTags and
 * joining them into one string with the ISAD delimiter.
 */
package org.elbetor.opac.utils.converter.isad.recordextractors;

import es.aragon.utils.Lists;

import java.util.List;

import org.marc4j.marc.Record;
import org.elbetor.commons.marc.MarcRecordUtils;
import org.elbetor.opac.utils.converter.isad.ISADItemMarcTags;
import org.elbetor.opac.utils.converter.isad.ISADSettings;
import org.springframework.beans.factory.annotation.Autowired;

public class FindingAidsExtractor implements MarcRecordExtractor<String> {
    /**
     * Spring field injection supplies these; an instance built with new has null fields and fails
     * on its first extract call.
     */
    @Autowired
    private ISADSettings isadSettings;
    @Autowired
    private ISADItemMarcTags marcTags;

    @Override
    public String extract(Record marcRecord) {
        List<String> values = MarcRecordUtils.getLabelsValues(marcRecord, marcTags.getFindingAidsTags());
        return Lists.concatenateList(values, isadSettings.getIsadDelimiter());
    }
}
