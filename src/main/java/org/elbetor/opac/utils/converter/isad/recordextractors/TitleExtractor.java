/*
 * Forms the title from the values under the configured title tags, passing a fixed ". " to
 * Lists.concatenateList as the separator instead of the ISADSettings delimiter. The result is
 * logged at debug level.
 */
package org.elbetor.opac.utils.converter.isad.recordextractors;

import es.aragon.utils.Lists;

import java.util.List;

import org.marc4j.marc.Record;
import org.elbetor.commons.marc.MarcRecordUtils;
import org.elbetor.opac.utils.converter.isad.ISADItemMarcTags;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class TitleExtractor implements MarcRecordExtractor<String> {

  private static final Logger log = LoggerFactory.getLogger(TitleExtractor.class);

  @Autowired
  private ISADItemMarcTags marcTags;

  @Override
  public String extract(Record marcRecord) {
    String[] marcTitleTags = marcTags.getTitleTags();

    List<String> values = MarcRecordUtils.getLabelsValues(marcRecord, marcTitleTags);

    String title = Lists.concatenateList(values, ". ");

    // The record dump goes out at trace level only, and this guard skips building both messages
    // when debug is off.
    if (log.isDebugEnabled()) {
      log.trace("Extracting from {}", marcRecord);
      log.debug("Title from labels {}: {}", marcTitleTags, title);
    }

    return title;
  }

}
