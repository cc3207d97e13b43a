/*
 * Deletes the Spanish phrase for "before" from the raw date and, when it occurs, marks the
 * DateInfo as DATE_TO.
 */
package org.elbetor.opac.utils.converter.isad.extract.normalize;

import org.elbetor.opac.utils.converter.isad.extract.DateInfo;
import org.elbetor.opac.utils.converter.isad.extract.DateType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NormalizeWordsDateTo implements IDateNormalizer {

    private static final Logger log = LoggerFactory.getLogger(NormalizeWordsDateTo.class);

    @Override
    public DateInfo normalize(final DateInfo dateInfo) {
        String cad = dateInfo.getRawDate();

        log.debug("start cad='" + cad + "'");

        String regularExpression = "[aA]nterior a";
        cad = cad.replaceAll(regularExpression, "");

        log.debug("end cad='" + cad + "'");

        // Reads the old raw date, so it must precede setRawDate; "anterior a 1950" becomes " 1950"
        // with type DATE_TO, while "1950" keeps its type.
        if (!dateInfo.getRawDate().equals(cad)) {
            dateInfo.setType(DateType.DATE_TO);
        }

        dateInfo.setRawDate(cad);

        return dateInfo;
    }
}
