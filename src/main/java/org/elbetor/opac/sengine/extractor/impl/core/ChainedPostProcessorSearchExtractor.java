package org.elbetor.opac.sengine.extractor.impl.core;

import es.aragon.dgpc.opac.sengine.IndexedData;
import es.aragon.dgpc.opac.sengine.extractor.SearchExtractor;
import es.aragon.dgpc.opac.sengine.extractor.SearchExtractorPostProcessor;
import es.aragon.utils.Assert;

import java.util.ArrayList;
import java.util.List;

import org.elbetor.sengine.type.ItemIndex;

/**
 * Search extractor that uses a {@link SearchExtractor} and then applies one or more {@link SearchExtractorPostProcessor}.<br>
 * Notice that the {@link SearchExtractor} is responsible for extracting the data for search indexes, and it's the first action before
 * any {@link SearchExtractorPostProcessor} is applied. {@link SearchExtractor} is set with
 * {@link ChainedPostProcessorSearchExtractor#setExtractor(SearchExtractor)}.
 */
public class ChainedPostProcessorSearchExtractor implements SearchExtractor {

    /**
     * {@link SearchExtractor} used for extracting the data for search indexes
     */
    private SearchExtractor extractor;

    /**
     * List of {@link SearchExtractorPostProcessor}
     */
    private List<SearchExtractorPostProcessor> postProcessors = new ArrayList<SearchExtractorPostProcessor>();

    @Override
    public List<IndexedData> extractDataForIndex(final ItemIndex item) {
        // Rejects a null item before any extractor runs. The extractor must also have been set,
        // because it is called without a check.
        Assert.notNull(item);

        // First of all, extract the data for search index with the "extractor"
        // attribute
        List<IndexedData> extractedData = extractor.extractDataForIndex(item);

        // The result of the search extractor is passed to each post processor one by one
        // and the result of a post processor is passed to the next post processor.
        for (SearchExtractorPostProcessor postProcessor : postProcessors) {
            // Each post processor gets the previous one's output, so their order in the list
            // decides the result. An empty list returns the extractor's data unchanged.
            extractedData = postProcessor.extractDataForIndex(extractedData);
        }

        return extractedData;

    }

    /**
     * Appends to the end of the chain, so the new post processor runs after those already
     * registered.
     */
    public void add(SearchExtractorPostProcessor postProcessor) {
        this.postProcessors.add(postProcessor);
    }

    public SearchExtractor getExtractor() {
        return extractor;
    }

    public void setExtractor(SearchExtractor extractor) {
        this.extractor = extractor;
    }

    public List<SearchExtractorPostProcessor> getPostProcessors() {
        return postProcessors;
    }

    /**
     * Replaces the whole chain, which later add calls then extend. The list must not be null,
     * since extraction iterates it.
     */
    public void setPostProcessors(List<SearchExtractorPostProcessor> postProcessors) {
        this.postProcessors = postProcessors;
    }

}
