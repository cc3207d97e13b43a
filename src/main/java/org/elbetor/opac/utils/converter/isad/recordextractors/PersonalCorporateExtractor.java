/*
 * Joins the values of the tags from getPersonalCorporate into one string. Unlike the other joining
 * extractors here, it uses a fixed single space instead of the ISAD delimiter, so it needs no
 * settings bean.
 */
package org.elbetor.opac.utils.converter.isad.recordextractors;

import es.aragon.utils.Lists;

import java.util.List;

import org.marc4j.marc.Record;
import org.elbetor.commons.marc.MarcRecordUtils;
import org.elbetor.opac.utils.converter.isad.ISADItemMarcTags;
import org.springframework.beans.factory.annotation.Autowired;

public class PersonalCorporateExtractor implements MarcRecordExtractor<String> {
    @Autowired
    private ISADItemMarcTags marcTags;

    @Override
    public String extract(Record marcRecord) {
        List<String> values = MarcRecordUtils.getLabelsValues(marcRecord, marcTags.getPersonalCorporate());
        return Lists.concatenateList(values, " ");
    }

}
