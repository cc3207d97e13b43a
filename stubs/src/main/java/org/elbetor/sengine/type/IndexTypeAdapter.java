// Stand-in for the search engine's adapter from a domain type to its search-index type.
package org.elbetor.sengine.type;

public interface IndexTypeAdapter<S, T> {

	T cnv(S source);
}
