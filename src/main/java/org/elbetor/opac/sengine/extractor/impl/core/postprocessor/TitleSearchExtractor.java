/*
 * Builds one TITLE entry from the TITLE_STATEMENT and UNIFORM_TITLE entries and appends it to the
 * list. buildTitleFromIndexedData joins all values of one field with ". ", and extractDataForIndex
 * then chooses one of the two joined texts or their combination. No TITLE is added when both are
 * empty, and existing entries are left in place.
 */
package org.elbetor.opac.sengine.extractor.impl.core.postprocessor;

import es.aragon.dgpc.opac.sengine.IndexedData;
import es.aragon.dgpc.opac.sengine.extractor.OPACIndexedField;
import es.aragon.dgpc.opac.sengine.extractor.SearchExtractorPostProcessor;

import java.util.List;

public class TitleSearchExtractor implements SearchExtractorPostProcessor{

    @Override
    public List<IndexedData> extractDataForIndex(List<IndexedData> extractedData) {


        // Example: TITLE_STATEMENT values "Canto" and "Libro I" give "Canto. Libro I".
        StringBuilder fields245 = buildTitleFromIndexedData(extractedData, OPACIndexedField.TITLE_STATEMENT);
        StringBuilder fields240 = buildTitleFromIndexedData(extractedData, OPACIndexedField.UNIFORM_TITLE);
        
        if(bothFieldsAreInformed(fields245, fields240)){
            // When fields245 already begins with fields240, only fields245 is kept: "Obras" and
            // "Obras completas" give "Obras completas". Otherwise "Himno" and "Canto" give "Himno.
            // Canto", with fields240 first.
            if(!fields245.equals(fields240) && !fields245StartsWithFields240(fields245, fields240)) {
                StringBuilder fields240And245 = concatenateBothFields(fields240, fields245);
                extractedData.add(new IndexedData(OPACIndexedField.TITLE, fields240And245.toString()));
            } else {
                extractedData.add(new IndexedData(OPACIndexedField.TITLE, fields245.toString()));
            }
        } else {
            // With only one side present, that side alone becomes the title.
            if (fieldsAreInformed(fields245)) {
                extractedData.add(new IndexedData(OPACIndexedField.TITLE, fields245.toString()));
            } else if(fieldsAreInformed(fields240)){
                extractedData.add(new IndexedData(OPACIndexedField.TITLE, fields240.toString()));
            }
        }

        return extractedData;
    }
    
    
    private StringBuilder concatenateBothFields(StringBuilder fields1, StringBuilder fields2) {
        StringBuilder concatenatedFields = new StringBuilder();
        concatenatedFields.append(fields1);
        concatenatedFields.append(". ");
        concatenatedFields.append(fields2);
        return concatenatedFields;
    }

    private boolean fieldsAreInformed(StringBuilder fields) {
        return (fields.length() > 0);
    }
    
    private boolean bothFieldsAreInformed(StringBuilder fields1, StringBuilder fields2) {
        return fieldsAreInformed(fields1) && fieldsAreInformed(fields2);
    }

    private boolean fields245StartsWithFields240(StringBuilder fields245, StringBuilder fields240) {
        return fields245.toString().startsWith(fields240.toString());
    }
    

    private StringBuilder buildTitleFromIndexedData(List<IndexedData> extractedData, OPACIndexedField indexedField) {
        StringBuilder title = new StringBuilder();
        
        for (IndexedData data : extractedData) {
            if (indexedField.equals(data.getField())) {
                appendTitlePart(title, data);
            }
        }

        return title;
    }

    private void appendTitlePart(StringBuilder title, IndexedData titlePart) {
        // The separator is added only once text is already present, so none comes before the first
        // part.
        if(fieldsAreInformed(title)){
            title.append(". ");
        }
        title.append(titlePart.getValue());
    }
    

}
