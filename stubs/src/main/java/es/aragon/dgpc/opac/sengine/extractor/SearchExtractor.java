// Stand-in for the OPAC search engine's extractor of an item's index fields.
package es.aragon.dgpc.opac.sengine.extractor;

import java.util.List;

import es.aragon.dgpc.opac.sengine.IndexedData;
import org.elbetor.sengine.type.ItemIndex;

public interface SearchExtractor {

	List<IndexedData> extractDataForIndex(ItemIndex item);
}
