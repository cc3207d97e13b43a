package org.elbetor.opac.sengine.extractor.impl.core;

import es.aragon.dgpc.opac.sengine.IndexedData;
import es.aragon.dgpc.opac.sengine.extractor.SearchExtractor;
import es.aragon.utils.Assert;
import es.aragon.utils.Strings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.elbetor.sengine.type.ItemIndex;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Ordered sequence of {@link SearchExtractor}.<br>
 * Each {@link SearchExtractor} is processed in the registered order.
 */
public class ChainedSearchExtractor implements SearchExtractor {

    private static final Logger log = LoggerFactory.getLogger(ChainedSearchExtractor.class);

    /**
     * List of {@link SearchExtractor}
     */
    private List<SearchExtractor> extractors = new ArrayList<SearchExtractor>();

    /**
     * On by default: entries whose value is empty are dropped after all extractors have run.
     */
    private boolean removeEmptyExtractedData = true;

    @Override
    public List<IndexedData> extractDataForIndex(final ItemIndex item) {
        if (log.isDebugEnabled()) {
            log.debug("extractDataForIndex(Item) - start");
        }

        if (null == item) {
            throw new IllegalArgumentException("Item can't have a null value");
        }

        // Create an accumulator which will contain all the IndexedData objects
        List<IndexedData> indexedDataList = new LinkedList<IndexedData>();

        // Iterate through each SearchExtractor and make it process the search extractor.
        // The list of IndexedData entries are appended to the accumulator
        for (SearchExtractor extractor : extractors) {
            // Results are concatenated in extractor order. Entries repeated across extractors are
            // kept.
            indexedDataList.addAll(extractor.extractDataForIndex(item));
        }

        // Filtering runs once on the merged list. It therefore also drops empty entries that
        // single extractors added, such as an empty archive name.
        if (this.isRemoveEmptyExtractedData()) {
            this.makeRemovalOfEmptyExtractedData(indexedDataList);
        }

        if (log.isDebugEnabled()) {
            log.debug("extractDataForIndex() - idItem: {} - extractedData: {}", item.getIdItem(), indexedDataList);
        }

        return indexedDataList;
    }

    /**
     * Makes the removal of empty extracted data from the {@link List} of {@link IndexedData}.<br>
     * The cleaning is performed on the {@link List} parameter.
     * 
     * @param indexedDataList
     */
    private void makeRemovalOfEmptyExtractedData(List<IndexedData> indexedDataList) {
        // Removal goes through the iterator, because removing inside a for-each loop would throw
        // ConcurrentModificationException. On the LinkedList built above each removal takes
        // constant time.
        Iterator<IndexedData> iterator = indexedDataList.iterator();
        while (iterator.hasNext()) {
            IndexedData indexedData = iterator.next();
            if (Strings.isEmpty(indexedData.getValue())) {
                iterator.remove();
            }
        }
    }

    public void add(SearchExtractor extractor) {
        this.extractors.add(extractor);
    }

    public List<SearchExtractor> getExtractors() {
        return extractors;
    }

    public void setExtractors(List<SearchExtractor> extractors) {
        // Rejects null so that extraction can always iterate the list.
        Assert.notNull(extractors);
        this.extractors = extractors;
    }

    private boolean isRemoveEmptyExtractedData() {
        return removeEmptyExtractedData;
    }

    public void setRemoveEmptyExtractedData(boolean removeEmptyExtractedData) {
        this.removeEmptyExtractedData = removeEmptyExtractedData;
    }

}
