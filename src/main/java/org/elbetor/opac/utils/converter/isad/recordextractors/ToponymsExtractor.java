/*
 * Returns the values under the configured toponym tags as a list, as
 * MarcRecordUtils.getLabelsValues yields them, and leaves any joining to the caller.
 */
package org.elbetor.opac.utils.converter.isad.recordextractors;

import java.util.List;

import org.marc4j.marc.Record;
import org.elbetor.commons.marc.MarcRecordUtils;
import org.elbetor.opac.utils.converter.isad.ISADItemMarcTags;
import org.springframework.beans.factory.annotation.Autowired;

public class ToponymsExtractor implements MarcRecordExtractor<List<String>> {

  @Autowired
  private ISADItemMarcTags marcTags;

  @Override
  public List<String> extract(Record marcRecord) {
    return MarcRecordUtils.getLabelsValues(marcRecord, marcTags.getToponymsTags());
  }

}
