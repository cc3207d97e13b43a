/*
 * Single-method contract that derives a string path from one MARC record.
 */
package org.elbetor.opac.utils.converter.isad.recordextractors;

import org.marc4j.marc.Record;

public interface PathRecordExtractor {

    public String getRecordPath(Record record);
}
