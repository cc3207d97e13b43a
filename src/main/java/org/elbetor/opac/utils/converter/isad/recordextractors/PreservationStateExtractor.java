package org.elbetor.opac.utils.converter.isad.recordextractors;

import es.aragon.utils.Lists;

import java.util.List;

import org.marc4j.marc.Record;
import org.elbetor.commons.marc.MarcRecordUtils;
import org.elbetor.opac.utils.converter.isad.ISADItemMarcTags;
import org.elbetor.opac.utils.converter.isad.ISADSettings;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Produces the preservation-state text from the values of the tags given by
 * getPreservationStateTags, joined with the configured ISAD delimiter.
 */
public class PreservationStateExtractor implements MarcRecordExtractor<String> {
    /**
     * Injected by Spring; an instance created with new has both fields null and cannot extract
     * anything.
     */
    @Autowired
    private ISADSettings isadSettings;
    @Autowired
    private ISADItemMarcTags marcTags;

    @Override
    public String extract(Record marcRecord) {
        List<String> values = MarcRecordUtils.getLabelsValues(marcRecord, marcTags.getPreservationStateTags());
        return Lists.concatenateList(values, isadSettings.getIsadDelimiter());
    }

}
