/*
 * Tries a configured list of String extractors in order and returns the first non-null result, or
 * null when every extractor yields null.
 */
package org.elbetor.opac.utils.converter.isad.recordextractors;

import java.util.List;

import org.marc4j.marc.Record;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Uso: extractor que recorre en cadena los extractores configurados y devuelve
 * el primer valor no nulo.
 */
public class ChainedRecordExtractor implements MarcRecordExtractor<String> {

	private static final Logger log = LoggerFactory.getLogger(ChainedRecordExtractor.class);

	private List<MarcRecordExtractor<String>> marcRecordExtractors;

	@Override
	public String extract(final Record marcRecord) {
		String value = null;
		// List order sets priority, and an empty string counts as a result that stops the chain.
		// The list must be set through setMarcRecordExtractors first, or this loop throws
		// NullPointerException.
		for (MarcRecordExtractor<String> extractor : marcRecordExtractors) {
			value = extractor.extract(marcRecord);
			if (null != value) {
				if (log.isTraceEnabled()) {
					log.trace("{}.extract() extrae = {}", extractor.getClass(), value);
				}
				return value;
			}
		}
		// Reached only when no extractor returned non-null, so value is null here; it is also null
		// for an empty list.
		return value;
	}

	public void setMarcRecordExtractors(final List<MarcRecordExtractor<String>> marcRecordExtractors) {
		this.marcRecordExtractors = marcRecordExtractors;
	}

}
