// Stand-in for the OPAC search engine's factory of search terms.
package es.aragon.dgpc.opac.sengine;

public final class SearchTermFactory {

	private SearchTermFactory() {
	}

	public static SearchTerm createSearchTerm(SearchTermType type, String value) {
		return new SearchTerm(type, value);
	}
}
