/*
 * Checks that ChainedRecordExtractor asks its extractors in order and returns the first result
 * that is not null, even an empty string, or null when every extractor returns null.
 */
package org.elbetor.opac.utils.converter.isad.recordextractors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.fail;

import java.util.List;

import org.junit.jupiter.api.Test;

class ChainedRecordExtractorTest {

	@Test
	void takesTheFirstNonNullValue() {
		ChainedRecordExtractor chained = new ChainedRecordExtractor();
		// The third extractor calls fail, so reaching it would end the test; the chain must stop
		// at the empty string. The lambdas ignore their record, so null can be passed.
		chained.setMarcRecordExtractors(List.<MarcRecordExtractor<String>>of(r -> null, r -> "", r -> fail("not reached")));
		assertEquals("", chained.extract(null));
		chained.setMarcRecordExtractors(List.<MarcRecordExtractor<String>>of(r -> null, r -> null));
		assertNull(chained.extract(null));
	}
}
