/*
 * Hands back the meeting values found under the tags from getMeetingsTags unchanged as a list, so
 * only the tag configuration is injected.
 */
package org.elbetor.opac.utils.converter.isad.recordextractors;

import java.util.List;

import org.marc4j.marc.Record;
import org.elbetor.commons.marc.MarcRecordUtils;
import org.elbetor.opac.utils.converter.isad.ISADItemMarcTags;
import org.springframework.beans.factory.annotation.Autowired;

public class MeetingsExtractor implements MarcRecordExtractor<List<String>> {
    @Autowired
    private ISADItemMarcTags marcTags;

    @Override
    public List<String> extract(Record marcRecord) {
        return MarcRecordUtils.getLabelsValues(marcRecord, marcTags.getMeetingsTags());
    }

}
