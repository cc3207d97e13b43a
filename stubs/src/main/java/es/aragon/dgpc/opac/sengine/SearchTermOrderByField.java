// Stand-in for the OPAC search engine's fields a search can be sorted by.
package es.aragon.dgpc.opac.sengine;

public enum SearchTermOrderByField {
	/** The order of the items in the archive's schema table (their path). */
	SCHEMA_TABLE
}
