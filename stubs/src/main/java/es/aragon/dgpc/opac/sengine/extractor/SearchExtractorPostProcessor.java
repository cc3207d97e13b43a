// Stand-in for the OPAC search engine's post-processor of the index fields already extracted.
package es.aragon.dgpc.opac.sengine.extractor;

import java.util.List;

import es.aragon.dgpc.opac.sengine.IndexedData;

public interface SearchExtractorPostProcessor {

	List<IndexedData> extractDataForIndex(List<IndexedData> extractedData);
}
