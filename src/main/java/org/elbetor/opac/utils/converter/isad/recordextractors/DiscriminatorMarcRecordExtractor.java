/*
 * Chooses which of two string extractors handles a MARC record, based on a pluggable
 * discriminator. The discriminator and both extractors are set through setters, and any of them
 * may be left null. extract uses the true-branch extractor only when the discriminator answers
 * true and that extractor is set. Otherwise it falls back to the false-branch extractor, and it
 * returns null when that one is missing too.
 */
package org.elbetor.opac.utils.converter.isad.recordextractors;

import org.marc4j.marc.Record;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DiscriminatorMarcRecordExtractor implements MarcRecordExtractor<String> {
    private static final Logger log = LoggerFactory.getLogger(DiscriminatorMarcRecordExtractor.class);

    /**
     * When left null, extract skips the decision and behaves as if it had answered false.
     */
    private RecordExtractorDiscriminator recordExtractorDiscriminator;
    private MarcRecordExtractor<String> extractorWhenDiscriminateIsTrue;
    private MarcRecordExtractor<String> extractorWhenDiscriminateIsFalse;


    @Override
    public String extract(Record marcRecord) {
        if (recordExtractorDiscriminator == null) {
            log.trace("recordExtractorDiscriminator == null");
            return extractWhenThereIsNoDiscriminator(marcRecord);
        }

        // The discriminator is called before the null check. If it answers true but no true-branch
        // extractor is set, control drops through, so the false-branch extractor still handles the
        // matching record.
        if (recordExtractorDiscriminator.discriminate(marcRecord) && extractorWhenDiscriminateIsTrue != null) {
            log.trace("extractorWhenDiscriminateIsTrue != null");
            return extractorWhenDiscriminateIsTrue.extract(marcRecord);
        }

        if (extractorWhenDiscriminateIsFalse != null){
            log.trace("extractorWhenDiscriminateIsFalse != null");
            return extractorWhenDiscriminateIsFalse.extract(marcRecord);
        }

        // Reached when the chosen branch has no extractor; a false answer never looks at the
        // true-branch extractor.
        return null;
    }

    private String extractWhenThereIsNoDiscriminator(Record marcRecord) {
        if (extractorWhenDiscriminateIsFalse != null){
            return extractorWhenDiscriminateIsFalse.extract(marcRecord);
        }
        return null;
    }


    //region SETTERS
    public void setRecordExtractorDiscriminator(RecordExtractorDiscriminator recordExtractorDiscriminator) {
        this.recordExtractorDiscriminator = recordExtractorDiscriminator;
    }

    public void setExtractorWhenDiscriminateIsTrue(MarcRecordExtractor<String> extractorWhenDiscriminateIsTrue) {
        this.extractorWhenDiscriminateIsTrue = extractorWhenDiscriminateIsTrue;
    }

    public void setExtractorWhenDiscriminateIsFalse(MarcRecordExtractor<String> extractorWhenDiscriminateIsFalse) {
        this.extractorWhenDiscriminateIsFalse = extractorWhenDiscriminateIsFalse;
    }
    //endregion
}
