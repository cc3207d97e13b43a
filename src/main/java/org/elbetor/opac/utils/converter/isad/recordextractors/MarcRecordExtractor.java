/*
 * Single-method contract that turns one marc4j Record into a value of type T.
 */
package org.elbetor.opac.utils.converter.isad.recordextractors;

import org.marc4j.marc.Record;

public interface MarcRecordExtractor<T> {
    T extract (Record marcRecord);
}
