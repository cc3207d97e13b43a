/*
 * Deletes Spanish words of approximation from the raw date, leaving the date type as it was.
 */
package org.elbetor.opac.utils.converter.isad.extract.normalize;

import org.elbetor.opac.utils.converter.isad.extract.DateInfo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NormalizeWordsDateCirca implements IDateNormalizer {

    private static final Logger log = LoggerFactory.getLogger(NormalizeWordsDateCirca.class);

    @Override
    public DateInfo normalize(final DateInfo dateInfo) {
        String cad = dateInfo.getRawDate();

        log.debug("start cad='" + cad + "'");
        // Only the first letter's case varies, except in "de ", where both letters may; spaces
        // around a removed word stay, so "circa 1950" becomes " 1950".
        String regularExpression = "[cC]irca|[cC]a\\.|[aA]proximadamente|[hH]acia|[dD][eE] ";
        cad = cad.replaceAll(regularExpression, "");

        log.debug("end cad='" + cad + "'");

        dateInfo.setRawDate(cad);

        return dateInfo;
    }

}
