// Stand-in for the OPAC search engine's filter that strips from an item (in place) what the current user may not see.
package es.aragon.dgpc.opac.sengine.extractor;

import org.elbetor.sengine.type.ItemIndex;

public interface SearchExtractorFilterItem {

	void filterItemByRole(ItemIndex item);
}
