// Stand-in for the OPAC search engine's search service: the queries the OAI catalog runs.
package es.aragon.dgpc.opac.service;

import es.aragon.dgpc.opac.sengine.SearchTerm;
import es.aragon.dgpc.opac.sengine.SearchTermOrderBy;

import java.util.List;

public interface SearchService {

	/**
	 * @return how many items match every search term
	 */
	Integer countSearchItems(List<SearchTerm> searchTerms);

	/**
	 * @return the ids of the matching items in that order, at most max of them from the cursor on
	 */
	List<Integer> searchItemIds(List<SearchTerm> searchTerms, SearchTermOrderBy orderBy, Integer cursor, Integer max);
}
