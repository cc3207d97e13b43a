/*
 * Joins a MARC record's technical-requirements tag values into one string with
 * Lists.concatenateList. It uses the ISADSettings delimiter, as the other delimited extractors
 * here do.
 */
package org.elbetor.opac.utils.converter.isad.recordextractors;

import es.aragon.utils.Lists;

import java.util.List;

import org.marc4j.marc.Record;
import org.elbetor.commons.marc.MarcRecordUtils;
import org.elbetor.opac.utils.converter.isad.ISADItemMarcTags;
import org.elbetor.opac.utils.converter.isad.ISADSettings;
import org.springframework.beans.factory.annotation.Autowired;

public class TechnicalRequirimentsExtractor implements MarcRecordExtractor<String> {

  @Autowired
  private ISADSettings isadSettings;

  /**
   * Injected by Spring; it is the source of the tag list read on every extract call.
   */
  @Autowired
  private ISADItemMarcTags marcTags;

  @Override
  public String extract(Record marcRecord) {
    List<String> values = MarcRecordUtils.getLabelsValues(marcRecord,
        marcTags.getTechnicalRequirimentsTags());

    return Lists.concatenateList(values, isadSettings.getIsadDelimiter());
  }

}
