// Stand-in for the OPAC search engine's field of the search index (marker).
package es.aragon.dgpc.opac.sengine.extractor;

public interface IndexedField {
}
