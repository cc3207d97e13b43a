/*
 * Builds one DATE_LITERAL index entry from every MARC 592 field of an item's record. Each field
 * becomes a literal built from its a, b, f and g subfields, and the non-empty literals are joined
 * with "; ". The entry is added only when the joined text is non-empty, so an item with no MARC
 * record or no usable 592 fields yields an empty list.
 */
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
import org.marc4j.marc.VariableField;
import org.marc4j.utils.MarcExtractor;
import org.elbetor.sengine.type.ItemIndex;

public class DateLiteralSearchExtractor implements SearchExtractor {

    @Override
    public List<IndexedData> extractDataForIndex(final ItemIndex item) {

        List<IndexedData> indexedData = new LinkedList<IndexedData>();

        Record itemRecord = item.getMarcRecord();
        if (itemRecord != null) {
            addDateLiteralIfNotempty(indexedData, itemRecord);
        }

        return indexedData;
    }

    private void addDateLiteralIfNotempty(List<IndexedData> indexedData, Record itemRecord) {
        String datesLiteral = buildsDatesLiteral(itemRecord);

        if (!Strings.isEmpty(datesLiteral)) {
            indexedData.add(new IndexedData(OPACIndexedField.DATE_LITERAL, datesLiteral));
        }
    }

    private String buildsDatesLiteral(Record itemRecord) {

        List<VariableField> dfs592 = itemRecord.getVariableFields("592");

        StringBuffer datesLiteral = new StringBuffer();
        // Fields are visited in record order, and each 592 field must be a DataField for the cast
        // in addDateLiteralIfNotEmpty to succeed.
        for (VariableField vf592 : dfs592) {
            addDateLiteralIfNotEmpty(datesLiteral, vf592);
        }

        return datesLiteral.toString();
    }

    private void addDateLiteralIfNotEmpty(StringBuffer datesLiteral, VariableField vf592) {
        String dateLiteral = buildDateLiteral((DataField) vf592);
        if (!Strings.isEmpty(dateLiteral)) {

            // The separator goes only between literals, so two fields giving "1900-1950" and
            // "1960-" become "1900-1950; 1960-" with no leading "; ".
            if (datesLiteral.length() > 0) {
                datesLiteral.append("; ");
            }

            datesLiteral.append(dateLiteral);
        }
    }

    /**
     * Builds the dates value for search for the {@link DataField} passed as parameter.
     * 
     * @param df592
     * @return the dates value, empty if the field has none of the date subfields
     */
    private String buildDateLiteral(DataField df592) {
        Subfield sf592a = df592.getSubfield('a');
        Subfield sf592b = df592.getSubfield('b');
        Subfield sf592f = df592.getSubfield('f');

        List<Subfield> values592g = df592.getSubfields('g');

        StringBuffer dateValue = new StringBuffer();

        // Append start section
        if (sf592a != null) {
            dateValue.append(sf592a.getData());
            // The dash follows a even when there is no b, so a=1900 alone gives "1900-", a range
            // with an open end.
            dateValue.append("-");
        }

        // Append end section
        if (sf592b != null) {
            // With only b the dash is written first, so b=1950 gives "-1950".
            if (sf592a == null) {
                dateValue.append("-");
            }

            dateValue.append(sf592b.getData());
        }

        // Append f
        if (sf592f != null) {
            if (dateValue.length() > 0) {
                dateValue.append("; ");
            }

            dateValue.append(sf592f.getData());
        }

        // Append g
        if (values592g.size() > 0) {
            // The f and g parts each get their separator only when text precedes them. For
            // example, a=1900, b=1950, f=circa and g values x and y give "1900-1950; circa. x y",
            // while g alone gives just "x y".
            if (dateValue.length() > 0) {
                dateValue.append(". ");
            }

            dateValue.append(MarcExtractor.joinSubfields(values592g, " "));
        }

        return dateValue.toString();
    }

}
