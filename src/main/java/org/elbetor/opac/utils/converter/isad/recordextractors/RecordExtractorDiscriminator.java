/*
 * Contract for a yes or no test on a MARC record.
 */
package org.elbetor.opac.utils.converter.isad.recordextractors;

import org.marc4j.marc.Record;

public interface RecordExtractorDiscriminator {
  boolean discriminate(Record marcRecord);
}
