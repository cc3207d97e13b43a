/*
 * Feeds hand-made IndexedData lists straight to two post-processors and compares the output as one
 * space-joined string. DateRangeSearchExtractor closes an open date range, using the configured
 * gap or else a fixed open end. UpperAndLowerSearchExtractor derives first and last values per
 * field group under Spanish collation.
 */
package org.elbetor.opac.sengine.extractor.impl.core.postprocessor;

import static es.aragon.dgpc.opac.sengine.extractor.OPACIndexedField.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.elbetor.core.settings.NubaSetting;
import org.junit.jupiter.api.Test;
import org.springframework.test.util.ReflectionTestUtils;

import es.aragon.dgpc.opac.sengine.IndexedData;
import es.aragon.dgpc.opac.sengine.extractor.SearchExtractorPostProcessor;

class PostProcessorRulesTest {

	@Test
	void anOpenDateRangeIsClosedByTheGapOrAtTheOpenEnd() {
		DateRangeSearchExtractor withGap = new DateRangeSearchExtractor();
		// The settings field is injected by reflection. The default NubaSetting supplies a gap;
		// "no-settings.properties" leaves none.
		ReflectionTestUtils.setField(withGap, "nubaSetting", new NubaSetting());
		DateRangeSearchExtractor withoutGap = new DateRangeSearchExtractor();
		ReflectionTestUtils.setField(withoutGap, "nubaSetting", new NubaSetting("no-settings.properties"));

		// the settings file's gap is 10 years
		assertEquals("DATE_FROM=19310312 DATE_TO=19410312", run(withGap, new IndexedData(DATE_FROM, "19310312")));
		// Only an end is given, so the start is the end minus 10 years: 19310312 gives 19210312.
		assertEquals("DATE_TO=19310312 DATE_FROM=19210312", run(withGap, new IndexedData(DATE_TO, "19310312")));
		// With no gap an open range is closed at the far ends, 99999999 for the end and 00000000
		// for the start.
		assertEquals("DATE_FROM=19310312 DATE_TO=99999999", run(withoutGap, new IndexedData(DATE_FROM, "19310312")));
		assertEquals("DATE_TO=19310312 DATE_FROM=00000000", run(withoutGap, new IndexedData(DATE_TO, "19310312")));
		// When both bounds are present they are kept as given and nothing is added.
		assertEquals("DATE_TO=19310312 DATE_FROM=19000000", run(withGap, new IndexedData(DATE_TO, "19310312"), new IndexedData(DATE_FROM, "19000000")));
	}

	@Test
	void firstAndLastFollowTheSpanishCollation() {
		// Places, persons (creators and anthroponyms together) and dates are mixed. The accented
		// Ávila and Álvarez must sort first, and 17500000 comes before 19310312.
		String result = run(new UpperAndLowerSearchExtractor(), new IndexedData(PLACE, "Zaragoza"), new IndexedData(PLACE, "Ávila"), new IndexedData(PLACE, "avila"),
				new IndexedData(PLACE, "Oviedo"), new IndexedData(CREATOR_PERSON, "Soler"), new IndexedData(ANTHROPONYM, "Álvarez"),
				new IndexedData(DATE_FROM, "19310312"), new IndexedData(DATE_FROM, "17500000"));

		assertEquals("DATE_FROM_FIRST=17500000 DATE_FROM_LAST=19310312 PERSON_FIRST=Álvarez PERSON_LAST=Soler PLACE_FIRST=Ávila PLACE_LAST=Zaragoza",
				result.substring(result.indexOf("DATE_FROM_FIRST")));
	}

	private static String run(SearchExtractorPostProcessor postProcessor, IndexedData... data) {
		// The data is copied into an ArrayList because the post-processors add to the list, and
		// List.of would reject that.
		return postProcessor.extractDataForIndex(new ArrayList<IndexedData>(List.of(data))).stream().map(IndexedData::toString).collect(Collectors.joining(" "));
	}
}
