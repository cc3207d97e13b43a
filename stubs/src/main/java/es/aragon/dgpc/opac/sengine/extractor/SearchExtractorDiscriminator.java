// Stand-in for the OPAC search engine's test that picks which extractor handles an item.
package es.aragon.dgpc.opac.sengine.extractor;

import org.elbetor.sengine.type.ItemIndex;

public interface SearchExtractorDiscriminator {

	boolean discriminate(ItemIndex item);
}
