// Stand-in for the OPAC search engine's search term: a kind of condition and its value.
package es.aragon.dgpc.opac.sengine;

import java.io.Serializable;

public class SearchTerm implements Serializable {

	private static final long serialVersionUID = 1L;

	private final SearchTermType key;

	private final String value;

	public SearchTerm(SearchTermType key, String value) {
		this.key = key;
		this.value = value;
	}

	public SearchTermType getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	@Override
	public String toString() {
		return key + "=" + value;
	}
}
