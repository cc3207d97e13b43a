/*
 * A mutable bean that carries one harvest's arguments, search terms, order and paging state from
 * one request to the next. Nothing here checks the fields or keeps them consistent, so whoever
 * stores an instance must set them in a sensible order. In particular, cursor and maxListSize must
 * both be set before stepCursor is called.
 */
package org.elbetor.opac.oai;

import es.aragon.dgpc.opac.sengine.SearchTerm;
import es.aragon.dgpc.opac.sengine.SearchTermOrderBy;

import java.util.List;

/**
 * State of one harvest: its request arguments, the search that answers it and the page reached,
 * kept between requests under its resumption token.
 */
public class HarvestSettings {

	private String from;
	private String to;
	private String set;
	private String metadataPrefix;
	/**
	 * Offset of the first record of the current page. It stays null until setCursor is called.
	 */
	private Integer cursor;
	/**
	 * Starts at 0, so a harvest whose count was never stored reads as empty rather than null.
	 */
	private Integer total = 0;
	private Integer maxListSize;
	private List<SearchTerm> searchTerms;
	private SearchTermOrderBy orderByTerms;
	/**
	 * The setter keeps the array reference it is given, and the getter hands that same array back.
	 */
	private String[] dbSet;

	/**
	 * Moves the cursor on to the next page.
	 */
	public void stepCursor() {
		// Both Integers are unboxed here, so a null in either throws NullPointerException.
		// Example: with cursor 0 and maxListSize 3, successive calls give 3, then 6.
		cursor = cursor + maxListSize;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public String getSet() {
		return set;
	}

	public void setSet(String set) {
		this.set = set;
	}

	public String getMetadataPrefix() {
		return metadataPrefix;
	}

	public void setMetadataPrefix(String metadataPrefix) {
		this.metadataPrefix = metadataPrefix;
	}

	public Integer getCursor() {
		return cursor;
	}

	public void setCursor(Integer cursor) {
		this.cursor = cursor;
	}

	public Integer getTotal() {
		return total;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}

	public Integer getMaxListSize() {
		return maxListSize;
	}

	public void setMaxListSize(Integer maxListSize) {
		this.maxListSize = maxListSize;
	}

	public List<SearchTerm> getSearchTerms() {
		return searchTerms;
	}

	public void setSearchTerms(List<SearchTerm> searchTerms) {
		this.searchTerms = searchTerms;
	}

	public SearchTermOrderBy getOrderByTerms() {
		return orderByTerms;
	}

	public void setOrderByTerms(SearchTermOrderBy orderByTerms) {
		this.orderByTerms = orderByTerms;
	}

	public String[] getDbSet() {
		return dbSet;
	}

	public void setDbSet(String[] dbSet) {
		this.dbSet = dbSet;
	}

}
