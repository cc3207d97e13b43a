/*
 * Deletes words meaning "after" from the raw date and, when any are found, marks the DateInfo as
 * DATE_FROM.
 */
package org.elbetor.opac.utils.converter.isad.extract.normalize;

import org.elbetor.opac.utils.converter.isad.extract.DateInfo;
import org.elbetor.opac.utils.converter.isad.extract.DateType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NormalizeWordsDateFrom implements IDateNormalizer {

    private static final Logger log = LoggerFactory.getLogger(NormalizeWordsDateFrom.class);

    @Override
    public DateInfo normalize(final DateInfo dateInfo) {
        String cad = dateInfo.getRawDate();

        log.debug("start cad='" + cad + "'");

        // Longer alternatives come first, so "posterior a" and "después de" are removed whole
        // instead of leaving "erior a" or " de" behind.
        String regularExpression = "[pP]osterior a|[pP]ost\\.|[pP]ost|[dD]espu[eé]s de|[dD]espu[eé]s";
        cad = cad.replaceAll(regularExpression, "");

        log.debug("end cad='" + cad + "'");

        // Compares against the still-unchanged raw date, so this must run before setRawDate; "post
        // 1950" becomes " 1950" with type DATE_FROM.
        if (!dateInfo.getRawDate().equals(cad)) {
            dateInfo.setType(DateType.DATE_FROM);
        }

        dateInfo.setRawDate(cad);

        return dateInfo;
    }
}
