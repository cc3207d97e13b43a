// Stand-in for the OPAC search engine's sort order of a search.
package es.aragon.dgpc.opac.sengine;

import java.io.Serializable;

public class SearchTermOrderBy implements Serializable {

	private static final long serialVersionUID = 1L;

	private final SearchTermOrderByField field;

	public SearchTermOrderBy(SearchTermOrderByField field) {
		this.field = field;
	}

	public SearchTermOrderByField getField() {
		return field;
	}

	@Override
	public String toString() {
		return "orderBy " + field;
	}
}
