/*
 * Returns the value of the first search term keyed FIXED_TERMS in a query's term list, or null
 * when the list is null or has no such term.
 */
package org.elbetor.opac.monographportal.utils;

import es.aragon.dgpc.opac.sengine.SearchTerm;
import es.aragon.dgpc.opac.sengine.SearchTermType;

import java.util.List;

public class MonographPortalUtils {

    public static String extractShortDescFromQuery(List<SearchTerm> searchTermList) {
        if (searchTermList == null) {
            return null;
        }

        for (SearchTerm searchTerm : searchTermList) {
            // equals is called on each term's key, so every key must be non-null; any later
            // FIXED_TERMS terms are ignored.
            if (searchTerm.getKey().equals(SearchTermType.FIXED_TERMS)) {
                return searchTerm.getValue();
            }
        }

        return null;
    }

}
