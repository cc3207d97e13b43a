package org.elbetor.opac.sengine.extractor.impl.core;

import es.aragon.dgpc.opac.sengine.IndexedData;
import es.aragon.dgpc.opac.sengine.extractor.OPACIndexedField;
import es.aragon.dgpc.opac.sengine.extractor.SearchExtractor;
import es.aragon.utils.Strings;

import java.util.LinkedList;
import java.util.List;

import org.marc4j.marc.DataField;
import org.marc4j.marc.Record;
import org.marc4j.marc.Subfield;
import org.marc4j.utils.MarcVisitor;
import org.elbetor.sengine.type.ItemIndex;

/**
 * Search extractor for full text search.
 * <p>
 * The property setOfMarcFieldRefs restricts the subfields taken into the extraction process. If setOfMarcFieldRefs
 * is set to null, all MARC subfields will be processed.
 * <p>
 * The restriction set in setOfMarcFieldRefs is used as follows:
 * 
 * <pre>
 * &lt;bean class=&quot;FullTextSearchExtractor&quot;&gt;
 *   &lt;property name=&quot;setOfMarcFieldRefs&quot;&gt;
 *      &lt;bean class=&quot;SetOfMarcFieldRefs&quot;&gt;
 *        &lt;constructor-arg&gt;
 *          &lt;array&gt;
 *            &lt;value&gt;001$a&lt;/value&gt;
 *            &lt;value&gt;245$a&lt;/value&gt;
 *          &lt;/array&gt;
 *        &lt;/constructor-arg&gt;
 *      &lt;/bean&gt;
 *    &lt;/property&gt;
 * &lt;/bean&gt;
 * </pre>
 * 
 * In the example, only the MARC field 001$a and 245$a will be extracted.
 */
public class FullTextSearchExtractor extends AbstractMarcFilteredSearchExtractor implements SearchExtractor {

    @Override
    public List<IndexedData> extractDataForIndex(final ItemIndex item) {
        List<IndexedData> indexedData = new LinkedList<IndexedData>();

        Record itemRecord = item.getMarcRecord();

        if (itemRecord != null) {
            extractFullTextData(indexedData, itemRecord);
        }

        return indexedData;
    }

    private void extractFullTextData(List<IndexedData> indexedData, Record itemRecord) {

        // Final so that the anonymous visitor can append to it. It collects every accepted
        // subfield into one value.
        final StringBuilder sb = new StringBuilder();

        // Accepted subfields are joined in the order the visitor reports them. For example,
        // "Title" and "Author" give "Title; Author".
        MarcVisitor.visit(itemRecord, new MarcVisitor.ISubfieldVisitor() {

            @Override
            public void onSubfield(final DataField dataField, final Subfield subfield) {

                String data = subfield.getData();

                // Empty subfields are skipped before the filter is consulted, so they never
                // produce a doubled "; " separator.
                if (!Strings.isEmpty(data) && subfieldHasToBeExtracted(dataField, subfield)) {
                    if (sb.length() > 0) {
                        sb.append("; ");
                    }
                    sb.append(data);
                }
            }
        });

        // When no subfield passes, no ANY_TERM entry is added instead of an empty one.
        if (sb.length() > 0) {
            indexedData.add(new IndexedData(OPACIndexedField.ANY_TERM, sb.toString()));
        }
    }

}
