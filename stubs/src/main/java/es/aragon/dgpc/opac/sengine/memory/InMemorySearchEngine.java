// Stand-in for the OPAC search engine (es.aragon.dgpc.opac.sengine): an in-memory index of the extracted fields of each item.
package es.aragon.dgpc.opac.sengine.memory;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.elbetor.opac.monographportal.utils.MonographPortalUtils;
import org.elbetor.sengine.type.ItemIndex;

import es.aragon.dgpc.opac.sengine.IndexedData;
import es.aragon.dgpc.opac.sengine.SearchIndexer;
import es.aragon.dgpc.opac.sengine.SearchTerm;
import es.aragon.dgpc.opac.sengine.SearchTermOrderBy;
import es.aragon.dgpc.opac.sengine.SearchTermOrderByField;
import es.aragon.dgpc.opac.sengine.SearchTermType;
import es.aragon.dgpc.opac.sengine.extractor.OPACIndexedField;
import es.aragon.dgpc.opac.sengine.extractor.SearchExtractor;
import es.aragon.dgpc.opac.service.SearchService;

/**
 * Indexes each item with the configured extractor and answers the searches of the OAI catalog over the
 * indexed fields: a monograph portal (FIXED_TERMS) keeps the items with a value equal to it, the
 * last-modified bounds are inclusive, and SCHEMA_TABLE orders by path, then id.
 */
public class InMemorySearchEngine implements SearchIndexer, SearchService {

	private final SearchExtractor searchExtractor;

	private final Map<Integer, List<IndexedData>> index = new ConcurrentHashMap<Integer, List<IndexedData>>();

	public InMemorySearchEngine(SearchExtractor searchExtractor) {
		this.searchExtractor = searchExtractor;
	}

	@Override
	public void indexItem(ItemIndex item) {
		index.put(item.getIdItem(), Collections.unmodifiableList(new ArrayList<IndexedData>(searchExtractor.extractDataForIndex(item))));
	}

	@Override
	public void indexRemoveItem(ItemIndex item) {
		index.remove(item.getIdItem());
	}

	@Override
	public Integer countSearchItems(List<SearchTerm> searchTerms) {
		return (int) select(searchTerms).count();
	}

	@Override
	public List<Integer> searchItemIds(List<SearchTerm> searchTerms, SearchTermOrderBy orderBy, Integer cursor, Integer max) {
		Comparator<Entry<Integer, List<IndexedData>>> byId = Comparator.comparing(Entry::getKey);
		Comparator<Entry<Integer, List<IndexedData>>> order = byId;
		if (orderBy.getField() == SearchTermOrderByField.SCHEMA_TABLE) {
			order = Comparator.comparing((Entry<Integer, List<IndexedData>> entry) -> value(entry.getValue(), OPACIndexedField.PATH),
					Comparator.nullsLast(Comparator.<String>naturalOrder())).thenComparing(byId);
		}
		return select(searchTerms).sorted(order)
				.skip(cursor)
				.limit(max)
				.map(Entry::getKey)
				.collect(Collectors.toList());
	}

	private Stream<Entry<Integer, List<IndexedData>>> select(List<SearchTerm> searchTerms) {
		Predicate<List<IndexedData>> condition = data -> true;
		String portal = MonographPortalUtils.extractShortDescFromQuery(searchTerms);
		if (portal != null) {
			condition = data -> data.stream().anyMatch(indexedData -> portal.equals(indexedData.getValue()));
		}
		for (SearchTerm term : searchTerms) {
			if (term.getKey() == SearchTermType.LAST_MODIFIED_FROM) {
				Instant from = bound(term.getValue(), LocalTime.MIN);
				condition = condition.and(data -> !isBefore(lastModified(data), from));
			} else if (term.getKey() == SearchTermType.LAST_MODIFIED_TO) {
				Instant to = bound(term.getValue(), LocalTime.MAX);
				condition = condition.and(data -> !isBefore(to, lastModified(data)));
			}
		}
		Predicate<List<IndexedData>> matches = condition;
		return index.entrySet().stream().filter(entry -> matches.test(entry.getValue()));
	}

	/**
	 * A bound as OAI-PMH writes it: yyyy-MM-ddTHH:mm:ssZ, or a day (yyyy-MM-dd) taken from its first or up to
	 * its last instant.
	 */
	private static Instant bound(String value, LocalTime timeOfDay) {
		if (value.indexOf('T') < 0) {
			return LocalDate.parse(value).atTime(timeOfDay).toInstant(ZoneOffset.UTC);
		}
		return Instant.parse(value);
	}

	/** An item without a last-modified date is out of any bound. */
	private static boolean isBefore(Instant instant, Instant other) {
		return instant == null || other == null || instant.isBefore(other);
	}

	private static Instant lastModified(List<IndexedData> data) {
		String value = value(data, OPACIndexedField.LAST_MODIFIED);
		return value == null ? null : Instant.parse(value);
	}

	private static String value(List<IndexedData> data, OPACIndexedField field) {
		for (IndexedData indexedData : data) {
			if (field.equals(indexedData.getField())) {
				return indexedData.getValue();
			}
		}
		return null;
	}
}
