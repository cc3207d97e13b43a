/*
 * Routes each item to one of two extractors according to a SearchExtractorDiscriminator and
 * returns that extractor's result unchanged. The discriminator and the extractor for discriminated
 * items must both be set before extraction. The extractor for the other items is optional.
 */
package org.elbetor.opac.sengine.extractor.impl.core;

import es.aragon.dgpc.opac.sengine.IndexedData;
import es.aragon.dgpc.opac.sengine.extractor.SearchExtractor;
import es.aragon.dgpc.opac.sengine.extractor.SearchExtractorDiscriminator;

import java.util.LinkedList;
import java.util.List;

import org.elbetor.sengine.type.ItemIndex;

public class DiscriminatedSearchExtractor implements SearchExtractor {

    private SearchExtractor searchExtractorForDiscriminatedItems;

    private SearchExtractor searchExtractorForNotDiscriminatedItems;

    private SearchExtractorDiscriminator searchExtractorDiscriminator;

    @Override
    public List<IndexedData> extractDataForIndex(final ItemIndex item) {
        List<IndexedData> indexedDataList = new LinkedList<IndexedData>();

        // A true result selects the discriminated-items extractor. A false result falls back to
        // the other extractor, and when that one is not set, the empty list created above is
        // returned, so such items contribute no entries.
        if (searchExtractorDiscriminator.discriminate(item)) {
            indexedDataList = searchExtractorForDiscriminatedItems.extractDataForIndex(item);
        } else {
            if (searchExtractorForNotDiscriminatedItems != null) {
                indexedDataList = searchExtractorForNotDiscriminatedItems.extractDataForIndex(item);
            }
        }

        return indexedDataList;
    }

    public void setSearchExtractorForDiscriminatedItems(SearchExtractor searchExtractorForDiscriminatedItems) {
        this.searchExtractorForDiscriminatedItems = searchExtractorForDiscriminatedItems;
    }

    public void setSearchExtractorForNotDiscriminatedItems(SearchExtractor searchExtractorForNotDiscriminatedItems) {
        this.searchExtractorForNotDiscriminatedItems = searchExtractorForNotDiscriminatedItems;
    }

    public void setSearchExtractorDiscriminator(SearchExtractorDiscriminator searchExtractorDiscriminator) {
        this.searchExtractorDiscriminator = searchExtractorDiscriminator;
    }

}
