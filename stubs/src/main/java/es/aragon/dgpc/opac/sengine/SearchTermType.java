// Stand-in for the OPAC search engine's kinds of search term.
package es.aragon.dgpc.opac.sengine;

public enum SearchTermType {
	FIXED_TERMS,
	LAST_MODIFIED_FROM,
	LAST_MODIFIED_TO
}
