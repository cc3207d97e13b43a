package org.elbetor.opac.sengine.extractor.impl.core;

import org.marc4j.marc.DataField;
import org.marc4j.marc.Subfield;
import org.marc4j.utils.MarcFieldRef;
import org.marc4j.utils.SetOfMarcFieldRefs;

/**
 * Generic methods for all the extractors who uses MarcFieldRef and SetOfMarcFieldRefs.
 */
class AbstractMarcFilteredSearchExtractor {

    /**
     * Starts as an empty set rather than null, so the pass-all branch below applies only after
     * null is assigned through the setter.
     */
    private SetOfMarcFieldRefs setOfMarcFieldRefs = new SetOfMarcFieldRefs();

    /**
     * Determines if the subfield of the data field has to be extracted for the search index.
     *
     * @param dataField
     * @param subfield
     * @return true if the subfield has to be extracted (always true when no set of field refs is configured)
     */
    protected boolean subfieldHasToBeExtracted(DataField dataField, Subfield subfield) {

        // A null set turns off filtering, so every subfield is extracted.
        if (setOfMarcFieldRefs == null) {
            return true;
        }

        // Matching uses only the field tag and the subfield code. Indicators and subfield data
        // play no part.
        MarcFieldRef marcFieldRef = new MarcFieldRef(dataField.getTag(), subfield.getCode());
        return setOfMarcFieldRefs.contains(marcFieldRef);
    }

    public void setSetOfMarcFieldRefs(SetOfMarcFieldRefs setOfMarcFieldRefs) {
        this.setOfMarcFieldRefs = setOfMarcFieldRefs;
    }

}
