// Stand-in for the OPAC search engine's indexer: adds, replaces and removes item entries of the search index.
package es.aragon.dgpc.opac.sengine;

import org.elbetor.sengine.type.ItemIndex;

public interface SearchIndexer {

	/**
	 * Adds the item's entry, replacing any entry it already has.
	 */
	void indexItem(ItemIndex item);

	void indexRemoveItem(ItemIndex item);
}
