/*
 * Reduces the scope-and-content tag values of a MARC record to one string through
 * Lists.concatenateList, separated by the delimiter configured in ISADSettings.
 */
package org.elbetor.opac.utils.converter.isad.recordextractors;

import es.aragon.utils.Lists;

import java.util.List;

import org.marc4j.marc.Record;
import org.elbetor.commons.marc.MarcRecordUtils;
import org.elbetor.opac.utils.converter.isad.ISADItemMarcTags;
import org.elbetor.opac.utils.converter.isad.ISADSettings;
import org.springframework.beans.factory.annotation.Autowired;

public class ScopeContentExtractor implements MarcRecordExtractor<String> {

  /**
   * Injected by Spring; extract calls getIsadDelimiter on it, so it must be wired before use.
   */
  @Autowired
  private ISADSettings isadSettings;

  @Autowired
  private ISADItemMarcTags marcTags;

  @Override
  public String extract(Record marcRecord) {
    List<String> values = MarcRecordUtils.getLabelsValues(marcRecord, marcTags.getScopeContentTags());

    return Lists.concatenateList(values, isadSettings.getIsadDelimiter());
  }

}
