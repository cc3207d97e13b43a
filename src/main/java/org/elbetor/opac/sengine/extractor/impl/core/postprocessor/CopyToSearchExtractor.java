/*
 * Copies the value of every entry whose field is a source field into new entries, one per
 * destination field, and appends them to the same list. Fields are set with the chainable
 * setSource and setDestination; the defaults are empty lists, so until both are set nothing is
 * copied. A RoleIndexedField is matched by its inner field, and its copies keep the same role.
 */
package org.elbetor.opac.sengine.extractor.impl.core.postprocessor;

import es.aragon.dgpc.opac.sengine.IndexedData;
import es.aragon.dgpc.opac.sengine.extractor.IndexedField;
import es.aragon.dgpc.opac.sengine.extractor.RoleIndexedField;
import es.aragon.dgpc.opac.sengine.extractor.SearchExtractorPostProcessor;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CopyToSearchExtractor implements SearchExtractorPostProcessor {

    private static final Logger log = LoggerFactory.getLogger(CopyToSearchExtractor.class);

    private List<IndexedField> sourceFields = Collections.emptyList();

    private List<IndexedField> destinationFields = Collections.emptyList();

    @Override
    public List<IndexedData> extractDataForIndex(List<IndexedData> extractedData) {
        log.trace("sourceFields: {}", sourceFields);
        log.trace("destinationFields: {}", destinationFields);
        
        // Copies go to a separate list and are added after the loop, because adding to
        // extractedData inside the for-each loop would modify the list being iterated. As a
        // result, the copies are not themselves checked as sources.
        List<IndexedData> copiedData = new LinkedList<>();

        for (IndexedData currentData : extractedData) {
            if (contains(currentData)) {
                copyTo(currentData, copiedData);
            }
        }

        log.debug("copiedData: {}", copiedData);

        // Example: source TITLE, destinations A and B, and two TITLE entries give four new entries
        // at the end, ordered by source entry and then by destination.
        extractedData.addAll(copiedData);
        
        log.debug("extractedData: {}", extractedData);

        return extractedData;
    }

    private boolean contains(IndexedData currentData) {
        IndexedField indexedField = currentData.getField();

        if (indexedField instanceof RoleIndexedField) {
            IndexedField innerIndexedField = ((RoleIndexedField) indexedField).getIndexedField();
            return sourceFields.contains(innerIndexedField);
        }

        return sourceFields.contains(indexedField);
    }

    private void copyTo(IndexedData currentData, List<IndexedData> destinationData) {
        log.trace("copyTo() from: {}", currentData);
        for (IndexedField destinationField : destinationFields) {
            destinationData.add(cloneIndexedData(destinationField, currentData));
        }
    }

    private IndexedData cloneIndexedData(IndexedField destinationField, IndexedData currentData) {
        if (currentData.getField() instanceof RoleIndexedField) {
            RoleIndexedField roleIndexedField = (RoleIndexedField) currentData.getField();
            // Carrying over the role keeps a role-qualified source role-qualified under the
            // destination field.
            RoleIndexedField newRoleIndexedField = new RoleIndexedField(destinationField, roleIndexedField.getRole());
            return new IndexedData(newRoleIndexedField, currentData.getValue());
        }

        return new IndexedData(destinationField, currentData.getValue());
    }

    public CopyToSearchExtractor setSource(IndexedField... sourceFields) {
        // Arrays.asList wraps the varargs array as a fixed-size list. Calling with no arguments
        // turns copying off.
        this.sourceFields = Arrays.asList(sourceFields);
        return this;
    }

    public CopyToSearchExtractor setDestination(IndexedField... destinationFields) {
        this.destinationFields = Arrays.asList(destinationFields);
        return this;
    }
}
