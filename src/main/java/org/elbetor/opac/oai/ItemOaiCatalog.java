/*
 * Serves OAI-PMH harvesting verbs (ListIdentifiers, ListRecords, ListSets, GetRecord) on top of
 * the OAICat AbstractCatalog. It reads item ids from a search service and item data from an item
 * service. Each verb first puts a public-role user into the per-request context and clears it in a
 * finally block. Listing verbs go through the inner HarvestManager. It builds search terms from
 * set, from and until, and fetches one page of at most maxListSize ids at the cursor. When more
 * items remain, it stores its HarvestSettings in a shared map under a timestamp id and returns a
 * token of the form id:total:cursor:prefix, which a later request removes by id. Sets and their
 * search conditions are read once from Sets.* properties during initialize.
 */
package org.elbetor.opac.oai;

import ORG.oclc.oai.server.catalog.AbstractCatalog;
import ORG.oclc.oai.server.verb.BadResumptionTokenException;
import ORG.oclc.oai.server.verb.CannotDisseminateFormatException;
import ORG.oclc.oai.server.verb.IdDoesNotExistException;
import ORG.oclc.oai.server.verb.NoMetadataFormatsException;
import ORG.oclc.oai.server.verb.ServerVerb;

import es.aragon.auth.Role;
import es.aragon.auth.User;
import es.aragon.dgpc.desar.service.ItemService;
import es.aragon.dgpc.desar.service.dto.ItemDTO;
import es.aragon.dgpc.opac.sengine.SearchTerm;
import es.aragon.dgpc.opac.sengine.SearchTermFactory;
import es.aragon.dgpc.opac.sengine.SearchTermOrderBy;
import es.aragon.dgpc.opac.sengine.SearchTermOrderByField;
import es.aragon.dgpc.opac.sengine.SearchTermType;
import es.aragon.dgpc.opac.service.SearchService;
import es.aragon.dgpc.opac.service.SettingsService;
import es.aragon.utils.Strings;

import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.ServletContext;

import org.nubarachiva.core.context.ContextDataValues;
import org.elbetor.commons.auth.factory.NubaUserFactory;
import org.elbetor.commons.context.ContextData;
import org.elbetor.commons.context.ContextDataBuilder;
import org.elbetor.commons.context.CurrentContextPopulator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class ItemOaiCatalog extends AbstractCatalog {

	private static final Logger logger = LoggerFactory.getLogger(ItemOaiCatalog.class);

	/**
	 * Injected by Spring and read only in getDefaultSet, when a harvest names no set.
	 */
	@Autowired
	private SettingsService settingsService;
	/**
	 * These three come through setters and must be set before any verb runs. The context populator
	 * is used first in every verb, the search service supplies ids and counts, and the item
	 * service supplies records and GetRecord items.
	 */
	private SearchService searchService;
	private ItemService itemService;
	private CurrentContextPopulator currentContextPopulator;

	/**
	 * The only role given to the user built for each request by getOAIUser.
	 */
	@Autowired
	@Qualifier("rolePublic")
	private Role rolePublic;
	@Autowired
	private NubaUserFactory userFactory;
	private static final String OAI_DEFAULT_SET = "oai.sets.default";

	/**
	 * Page size for the identifier, record and set lists. initialize rejects a value that is
	 * missing or not positive.
	 */
	private int maxListSize;

	/**
	 * Pending pages keyed by resumption id, the first field of a token. An entry is removed when
	 * its token is used, so each token is accepted once. purge drops entries past the
	 * time-to-live. One map serves all list verbs.
	 */
	private Map<String, HarvestSettings> resumptionResults = new ConcurrentHashMap<String, HarvestSettings>();

	/** The last resumption id given out, so that no two tokens share one. */
	private long lastResumptionId;

	/**
	 * Set descriptions from Sets.* properties with the condition element cut out. ListSets pages
	 * through them and setIsAllowed searches them.
	 */
	private List<String> definedSets = new ArrayList<String>();

	/**
	 * Condition text per setSpec name. It becomes a fixed-terms search term when a harvest names
	 * that set or falls back to the default set.
	 */
	private Map<String, String> conditionsOfSets = new HashMap<String, String>();

	/**
	 * Stays 0 when AbstractCatalog.secondsToLive is absent. A token then expires once the
	 * millisecond it was issued in has passed, and no expirationDate is returned.
	 */
	private int millisecondsToLive;

	/**
	 * Until initialize runs, maxListSize is 0 and no sets are defined.
	 */
	public ItemOaiCatalog() {
	}

	/**
	 * Configures from properties only; OAIContext gets no application context on this path.
	 */
	public ItemOaiCatalog(Properties properties) {
		initialize(properties);
	}

	public ItemOaiCatalog(Properties properties, ServletContext context) {
		// Also publishes the web application context through OAIContext after the properties are
		// read.
		initialize(properties, context);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ORG.oclc.oai.server.catalog.AbstractCatalog#listIdentifiers(java.lang.
	 * String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public Map<String, Object> listIdentifiers(String from, String until, String set, String metadataPrefix) {
		try {

			logger.debug("listIdentifiers start");
			// First page: the cursor starts at 0 and no total is set, so getNativeItems counts the
			// matches before fetching ids.
			HarvestManager harvestManager = new HarvestManager(metadataPrefix, set,
					this.maxListSize, from, until);
			purge();
			fillContextData();
			List<Integer> nativeItems = harvestManager.getNativeItems();

			List<String> pairHeadersIdentifiers = harvestManager.createHeaders(nativeItems);

			// Adds a resumptionMap entry only when more pages remain; the map always gets the
			// headers iterator.
			Map<String, Object> listIdentifiersMap = harvestManager.askforToken();
			listIdentifiersMap.put("headers", pairHeadersIdentifiers.iterator());
			logger.debug("listIdentifiers end");
			return listIdentifiersMap;
		} finally {
			clearContextData();
		}
	}

	public int getMillisecondsToLive() {
		return this.millisecondsToLive;
	}

	@Override
	public Map<String, Object> listIdentifiers(String resumptionToken) throws BadResumptionTokenException {

		try {
			logger.debug("listIdentifiers() resumptionToken: {}", resumptionToken);
			fillContextData();

			// The stored settings are removed by the token's first field before the token is
			// checked further, so an expired or malformed token still uses up its entry.
			HarvestSettings harvestSettings = resumptionResults.remove(parseResumptionToken(resumptionToken));

			if (harvestSettings == null) {
				logger.warn("listIdentifiers() - Invalid token: {}", resumptionToken);
				throw new BadResumptionTokenException();
			}

			HarvestManager harvestManager = new HarvestManager(harvestSettings);
			// Overwrites total, cursor and metadataPrefix with the values written in the token,
			// and throws if the token is past its time-to-live.
			harvestManager.parseToken(resumptionToken);
			// The token carries the total, so the count is not repeated unless that total is 0.
			List<Integer> listItems = harvestManager.getNativeItems();

			if (listItems == null) {
				logger.warn("Invalid token: {}", resumptionToken);
				throw new BadResumptionTokenException();
			}

			List<String> pairHeadersIdentifiers = harvestManager.createHeaders(listItems);
			Map<String, Object> listIdentifiersMap = harvestManager.askforToken();
			listIdentifiersMap.put("headers", pairHeadersIdentifiers.iterator());
			logger.debug("listIdentifiers end");
			return listIdentifiersMap;
		} finally {
			clearContextData();
		}

	} // listIdentifiers

	@Override
	public Map<String, Object> listRecords(String from, String until, String set, String metadataPrefix)
			throws CannotDisseminateFormatException {
		try {
			logger.debug("listRecords start");
			HarvestManager harvestManager = new HarvestManager(metadataPrefix, set,
					this.maxListSize, from, until);
			purge();
			fillContextData();
			List<Integer> listIds = harvestManager.getNativeItems();
			// A metadataPrefix with no crosswalk throws CannotDisseminateFormatException from
			// constructRecord, which this overload passes on.
			List<String> records = harvestManager.toRecord(listIds);

			Map<String, Object> listRecordsMap = harvestManager.askforToken();
			listRecordsMap.put("records", records.iterator());
			logger.debug("listRecords end");
			return listRecordsMap;
		} finally {
			clearContextData();
		}
	}

	@Override
	public Map<String, Object> listRecords(String resumptionToken) throws BadResumptionTokenException {
		try {
			logger.debug("listRecords start token: {}", resumptionToken);

			fillContextData();

			// Logging the number of stored tokens before and after the removal shows whether the
			// id matched an entry.
			if (logger.isTraceEnabled())
				logger.trace(String.format("listRecords() - resumptionResults before: %s", resumptionResults.keySet().size()));

			HarvestSettings harvestSettings = resumptionResults
					.remove(parseResumptionToken(resumptionToken));

			if (harvestSettings == null) {
				logger.warn("listRecords() - Invalid token: {}", resumptionToken);
				throw new BadResumptionTokenException();
			}

			if (logger.isTraceEnabled())
				logger.trace(String.format("listRecords() - resumptionResults after: %s", resumptionResults.keySet().size()));

			HarvestManager harvestManager = new HarvestManager(harvestSettings);
			harvestManager.parseToken(resumptionToken);
			List<Integer> nativeItems = harvestManager.getNativeItems();

			if (nativeItems == null) {
				logger.warn("Invalid token: {}", resumptionToken);
				throw new BadResumptionTokenException();
			}

			List<String> records;
			// This overload may only throw BadResumptionTokenException, so a format failure for
			// the prefix carried in the token is reported as a bad token.
			try {
				records = harvestManager.toRecord(nativeItems);
			} catch (CannotDisseminateFormatException e) {
				logger.error("CannotDisseminateFormatException al transformar a record", e);
				throw new BadResumptionTokenException();
			}
			Map<String, Object> listRecordsMap = harvestManager.askforToken();
			listRecordsMap.put("records", records.iterator());
			logger.debug("listRecords end");
			return listRecordsMap;
		} finally {
			clearContextData();
		}
	}

	public Map<String, Object> listSets() {
		try {
			fillContextData();
			logger.debug("listSets start");
			purge();

			// The whole set list is copied into an array that is stored with the settings, so
			// later pages read this snapshot.
			String[] dbSets = definedSets.toArray(new String[definedSets.size()]);

			ArrayList<String> sets = new ArrayList<String>();
			// Takes at most maxListSize entries from the start. For example, 7 sets with
			// maxListSize 5 give 5 here, and since 0 + 5 < 7, askforToken issues a token.
			for (int count = 0; (count < this.maxListSize) && (count < dbSets.length); count++) {
				sets.add(dbSets[count]);
			}

            // No search terms or set name are stored; the total is the number of defined sets.
            HarvestSettings harvestSettings = new HarvestSettings();
			harvestSettings.setTotal(definedSets.size());
			harvestSettings.setCursor(0);
			harvestSettings.setMaxListSize(maxListSize);
			harvestSettings.setDbSet(dbSets);
			HarvestManager harvestManager = new HarvestManager(harvestSettings);
			Map<String, Object> listSetsMap = harvestManager.askforToken();
			listSetsMap.put("sets", sets.iterator());
			logger.debug("listSets end");
			return listSetsMap;
		} finally {
			clearContextData();
		}
	}

	public Map<String, Object> listSets(String resumptionToken) throws BadResumptionTokenException {
		try {
			fillContextData();
			logger.debug("listSets start token: {}", resumptionToken);
			// The token text is not parsed here. The cursor comes from the stored settings as
			// createToken left them, and expiry is enforced only when purge removes the entry.
			HarvestSettings harvestSettings = resumptionResults
					.remove(parseResumptionToken(resumptionToken));

			if (null == harvestSettings) {
				logger.warn("listSets() - Invalid token: {}", resumptionToken);
				throw new BadResumptionTokenException();
			}

			String[] dbSets = harvestSettings.getDbSet();

			HarvestManager harvestManager = new HarvestManager(harvestSettings);

			// Settings stored by the identifier or record verbs carry no set array, so their
			// tokens are rejected by ListSets.
			if (dbSets == null) {
				logger.warn("Invalid token: {}", resumptionToken);
				throw new BadResumptionTokenException();
			}

			ArrayList<String> sets = new ArrayList<String>();
			// Takes up to maxListSize sets from the cursor on. With 7 sets, cursor 5 and
			// maxListSize 5, only indexes 5 and 6 are returned, and 5 + 5 < 7 fails, so no further
			// token is issued.
			for (int count = 0; (count < this.maxListSize)
					&& ((count + harvestManager.getHarvestSettings().getCursor()) < dbSets.length); count++) {
				sets.add(dbSets[count + harvestManager.getHarvestSettings().getCursor()]);
			}

			Map<String, Object> listSetsMap = harvestManager.askforToken();
			listSetsMap.put("sets", sets.iterator());
			logger.debug("listSets end");
			return listSetsMap;
		} finally {
			clearContextData();
		}
	}

	public Vector getSchemaLocations(String identifier)
			throws IdDoesNotExistException, NoMetadataFormatsException {

		Object nativeItem = "";
		return getRecordFactory().getSchemaLocations(nativeItem);
	}

	@Override
	public String getRecord(String identifier, String metadataPrefix)
			throws CannotDisseminateFormatException, IdDoesNotExistException {

		try {
			fillContextData();

			// The item id is the text after the first underscore, or else after the last colon:
			// 'oai:x:item_42' and 'oai:x:42' both give 42. With neither character present, the
			// whole identifier is parsed.
			int indexIdSeparator = identifier.indexOf("_");
			if (indexIdSeparator == -1) {
				indexIdSeparator = identifier.lastIndexOf(":");
			}

			String idItem = identifier.substring(indexIdSeparator + 1);

			// A non-numeric id throws NumberFormatException, which the generic catch below turns
			// into IdDoesNotExistException.
			ItemDTO item = itemService.getItem(Integer.valueOf(idItem));
			if (item == null)
				throw new IdDoesNotExistException(identifier);

			return constructRecord(item, metadataPrefix);

		} catch (CannotDisseminateFormatException e) {
			throw e;
		} catch (Exception e) {
			logger.debug("GetRecord exception. identifier: " + identifier, e);
			throw new IdDoesNotExistException(identifier);
		} finally {
			clearContextData();
		}
	}

	@Override
	public void close() {
	}

	public void initialize(Properties properties) {
		// This manager has no settings; it is built only to fill the catalog's definedSets and
		// conditionsOfSets.
		HarvestManager harvestManager = new HarvestManager(null);
		String propMaxListSize = properties.getProperty("ItemOAICatalog.maxListSize");
		if (Strings.isEmpty(propMaxListSize)) {
			throw new IllegalArgumentException("ItemOAICatalog.maxListSize is missing from the properties file");
		}

		// A non-numeric value throws NumberFormatException out of initialize.
		int maxListSize = Integer.parseInt(propMaxListSize);

		if (maxListSize <= 0) {
			throw new IllegalArgumentException("ItemOAICatalog.maxListSize must be greater than zero: " + maxListSize);
		}
		this.maxListSize = maxListSize;

		String secondsToLive = properties.getProperty("AbstractCatalog.secondsToLive");
		if (secondsToLive != null)
			this.millisecondsToLive = (Integer.parseInt(secondsToLive) * 1000);

		// Appends to the catalog's set list and condition map, so each call to initialize adds the
		// sets again.
		harvestManager.fillDefinedSetsAndConditions(properties);
	}

	public void initialize(Properties properties, ServletContext context) {
		initialize(properties);
		WebApplicationContext ctx = WebApplicationContextUtils.getWebApplicationContext(context);
		OAIContext.setApplicationContext(ctx);
	}

	public void setSearchService(SearchService searchService) {
		this.searchService = searchService;
	}

	public void setItemService(ItemService itemService) {
		this.itemService = itemService;
	}

	public void setCurrentContextPopulator(CurrentContextPopulator currentContextPopulator) {
		this.currentContextPopulator = currentContextPopulator;
	}

	private String parseResumptionToken(String resumptionToken) throws BadResumptionTokenException {
		// Only the first colon-separated field is used to find the stored settings.
		// StringTokenizer skips empty fields, so a token made only of colons is rejected here.
		StringTokenizer tokenizer = new StringTokenizer(resumptionToken, ":");
		if (!tokenizer.hasMoreTokens())
			throw new BadResumptionTokenException();
		return tokenizer.nextToken();
	}

	private String constructRecord(Object nativeItem, String metadataPrefix)
			throws CannotDisseminateFormatException {
		logger.debug("constructRecord() - start");
		String schemaURL = null;
		// With a null prefix no schema lookup is done and the factory gets a null schema URL; a
		// prefix without a crosswalk is rejected.
		if ((metadataPrefix != null)
				&& ((schemaURL = getCrosswalks().getSchemaURL(metadataPrefix)) == null)) {
			throw new CannotDisseminateFormatException(metadataPrefix);
		}
		String record = getRecordFactory().create(nativeItem, schemaURL, metadataPrefix);
		logger.debug("constructRecord() - end");
		return record;
	}

	/**
	 * Drops entries whose timestamp key plus the TTL has passed. Keys are gathered first and
	 * removed afterwards. Only first-page requests and listSets() call this.
	 */
	private void purge() {
		ArrayList old = new ArrayList();
		Date now = new Date();
		for (Iterator keySet = this.resumptionResults.keySet().iterator(); keySet.hasNext();) {
			String key = (String) keySet.next();
			Date then = new Date(Long.parseLong(key) + getMillisecondsToLive());
			if (now.after(then)) {
				old.add(key);
			}
		}
		for (Iterator iterator = old.iterator(); iterator.hasNext();) {
			String key = (String) iterator.next();
			this.resumptionResults.remove(key);
		}
	}

	/**
	 * Each verb calls this inside its try block and clearContextData in finally, so the context is
	 * cleared even when the verb throws.
	 */
	private void fillContextData() {
		User oaiUser = getOAIUser();
		ContextData contextData = ContextDataBuilder.newContextData()
				.setValue(ContextDataValues.USER, oaiUser).build();
		currentContextPopulator.contextPopulate(contextData);
		if (logger.isTraceEnabled()) {
			logger.trace("ContextData: {}", contextData);		}
	}

	private void clearContextData() {
		currentContextPopulator.clearContextData();
	}

	private User getOAIUser() {
		// A new user object is made on every request, named 'oai' and holding only the public
		// role.
		return userFactory.newUser("oai", "OAI request", new Role[] { rolePublic });
	}

	/**
	 * An inner, not static, class: it reads and writes the catalog's token map, sets and services.
	 * One instance serves one request around a single HarvestSettings object. askforToken may
	 * store that object for the next page, so later changes to it also change the stored entry.
	 */
	class HarvestManager {
		private HarvestSettings harvestSettings;

		/**
		 * Settings for a first page. The cursor is 0 and the total is left unset so getNativeItems
		 * counts, and every page uses the same SCHEMA_TABLE order-by term.
		 */
		public HarvestManager(String metadataPrefix, String set, Integer maxListSize, String from, String to) {
			harvestSettings = new HarvestSettings();
			harvestSettings.setFrom(from);
			harvestSettings.setTo(to);
			harvestSettings.setMetadataPrefix(metadataPrefix);
			harvestSettings.setSet(set);
			harvestSettings.setCursor(0);
			harvestSettings.setSearchTerms(buildSearchTermsCondition(set, from, to));
			harvestSettings.setOrderByTerms(new SearchTermOrderBy(SearchTermOrderByField.SCHEMA_TABLE));
			harvestSettings.setMaxListSize(maxListSize);
		}

		public HarvestManager(HarvestSettings harvestSettings) {
			this.harvestSettings = harvestSettings;
		}

		/**
		 * The id is the current time in milliseconds, or one past the last id when that is not
		 * earlier, so that tokens issued in the same millisecond differ. purge() and
		 * verifyValidTokenDate() parse it back as a timestamp, so it must stay numeric.
		 */
		private String getResumptionId() {
			Date now = new Date();
			synchronized (ItemOaiCatalog.this) {
				lastResumptionId = Math.max(now.getTime(), lastResumptionId + 1);
				return Long.toString(lastResumptionId);
			}
		}

		public List<Integer> getNativeItems() {
			if (logger.isDebugEnabled())
				logger.debug("getNativeItems() - start ");
			List<Integer> nativeItems;

			// An empty set is always allowed. An unknown set gives an empty page without querying,
			// and the total stays unset.
			if (setIsAllowed(getHarvestSettings().getSet())) {
				// Counts only when no total is known or it is 0; a resumed token has already set
				// it from its text.
				if ((null == harvestSettings.getTotal())
						|| (harvestSettings.getTotal().compareTo(0) == 0)) {
					harvestSettings.setTotal(searchService.countSearchItems(this.harvestSettings.getSearchTerms()));
				}

				// Fetches at most maxListSize ids, starting at the cursor offset, in the stored
				// order.
				nativeItems = searchService.searchItemIds(this.getHarvestSettings().getSearchTerms(), this.getHarvestSettings().getOrderByTerms(),
												harvestSettings.getCursor(), harvestSettings.getMaxListSize());
			} else {
				nativeItems = new ArrayList<Integer>();
			}
				
			if (logger.isDebugEnabled())
				logger.debug("getNativeItems() - nativeItems.size(): {} - end ", nativeItems.size());
			return nativeItems;
		}

		private synchronized void verifyValidTokenDate(String milis, String token)
				throws BadResumptionTokenException {
			// A token is expired once now is after its id plus the TTL: id 1,000,000 with TTL
			// 60,000 expires after 1,060,000. A non-numeric id throws NumberFormatException, which
			// parseToken turns into a bad token.
			Date tokenDate = new Date(Long.parseLong(milis)
					+ getMillisecondsToLive());
			Date now = new Date();

			if (now.compareTo(tokenDate) > 0) {
				logger.debug("Expired resumptionTokenDate: {}, {}", milis, now);
		
				throw new BadResumptionTokenException();
			}
		}

		public void parseToken(String resumptionToken) throws BadResumptionTokenException {
	        if (logger.isTraceEnabled())
	            logger.trace("parseToken({})", resumptionToken);

			if (Strings.isEmpty(resumptionToken)) {
				logger.warn("Invalid token: {}", resumptionToken);
				throw new BadResumptionTokenException();
			}

			// The expected layout is id:total:cursor:prefix, as written by createToken, and fields
			// past the fourth are ignored. StringTokenizer never returns empty fields, so a
			// missing field surfaces as NoSuchElementException.
			StringTokenizer tokenizer = new StringTokenizer(resumptionToken, ":");
			try {
				String resumptionId = tokenizer.nextToken();
				if (Strings.isEmpty(resumptionId)) {
					logger.warn("Invalid token: '{}'. Bad resumptionId: '{}'",
							resumptionToken, resumptionId);
					throw new BadResumptionTokenException();
				}
				// Expiry is checked before the other fields are read, so an expired token fails
				// even if the rest is malformed.
				verifyValidTokenDate(resumptionId, resumptionToken);

				String totalElements = tokenizer.nextToken();
				if (Strings.isEmpty(totalElements)) {
					logger.warn("Invalid token: '{}'. Bad totalElements: '{}'",
							resumptionToken, totalElements);
					throw new BadResumptionTokenException();
				}
				getHarvestSettings().setTotal(Integer.parseInt(totalElements));

				String cursorPosition = tokenizer.nextToken();
				if (Strings.isEmpty(cursorPosition)) {
					logger.warn("Invalid token: '{}'. Bad cursorPosition: '{}'",
							resumptionToken, cursorPosition);
					throw new BadResumptionTokenException();
				}
				getHarvestSettings().setCursor(Integer.parseInt(cursorPosition));

				String metadataPrefix = tokenizer.nextToken();
				if (Strings.isEmpty(metadataPrefix)) {
					logger.warn("Invalid token: '{}'. Bad metadataPrefix: '{}'",
							resumptionToken, metadataPrefix);
					throw new BadResumptionTokenException();
				}
				getHarvestSettings().setMetadataPrefix(metadataPrefix);
			} catch (NoSuchElementException e) {
				logger.warn("Invalid token: '{}'. NoSuchElementException",
						resumptionToken);
				throw new BadResumptionTokenException();
			} catch (NumberFormatException e) {
				logger.warn("Invalid token: '{}'. NumberFormatException",
						resumptionToken);
				throw new BadResumptionTokenException();
			}

		}

		/**
		 * The settings' stepCursor runs before anything is written, so the cursor in the token is
		 * the value after that call. For example, id 1234, total 120, cursor c and prefix oai_dc
		 * give 1234:120:c:oai_dc.
		 */
		public String createToken(String resumptionId) {

			StringBuffer resumptionTokenSb = new StringBuffer();
			getHarvestSettings().stepCursor();

			resumptionTokenSb.append(resumptionId);
			resumptionTokenSb.append(":");
			resumptionTokenSb.append(String.valueOf(harvestSettings.getTotal()));
			resumptionTokenSb.append(":");
			resumptionTokenSb.append(String.valueOf(harvestSettings.getCursor()));
			resumptionTokenSb.append(":");
			resumptionTokenSb.append(harvestSettings.getMetadataPrefix());
			return resumptionTokenSb.toString();
		}

		public ArrayList<String> createHeaders(List<Integer> nativeItems){
			ArrayList<String> pairHeadersIdentifiers = new ArrayList<String>();
			for (Integer idItem : nativeItems) {
				// Only the first element of each header array returned by the record factory is
				// kept.
				String[] header = getRecordFactory().createHeader(idItem);
				pairHeadersIdentifiers.add(header[0]);
			}
			return pairHeadersIdentifiers;
		}

		private List<String> toRecord(List<Integer> idsList) throws CannotDisseminateFormatException {
			logger.debug("toRecord() - start");
			ArrayList<String> records = new ArrayList<String>();

			// All items are loaded in one call, and the records follow the order of the returned
			// list. One prefix failure aborts the whole page.
			List<ItemDTO> itemDTOList = itemService.getItemsList(idsList);

            for (ItemDTO itemDTO : itemDTOList) {
                records.add(constructRecord(itemDTO, harvestSettings.getMetadataPrefix()));
            }

			
			logger.debug("toRecord() - end");
			return records;

		}

		public Map<String, Object> askforToken() {
			if (logger.isTraceEnabled())
				logger.trace(
						"askforToken() - harvestSettings.cursor={}, harvestSettings.maxListSize={}, harvestSettings.total={}",
						harvestSettings.getCursor(), harvestSettings.getMaxListSize(), harvestSettings.getTotal());
			Map<String, Object> listRecordsMap = new HashMap<String, Object>();
			// A token is issued only when items remain past this page. Cursor 0, maxListSize 50
			// and total 120 give 50 < 120 and a token. Cursor 100 gives 150, so there is no token
			// and the map has no resumptionMap.
			if ((harvestSettings.getCursor() + harvestSettings.getMaxListSize()) < harvestSettings.getTotal()) {
				String resumptionId = getResumptionId();
				// The settings are stored before createToken runs, so the stored object is the
				// same one whose cursor createToken then steps.
				resumptionResults.put(resumptionId, harvestSettings);
				
				if (logger.isTraceEnabled()) {
					logger.trace("askforToken - Generated resumptionId:{}", resumptionId);
				}
				
				// Arguments are evaluated left to right, so the cursor read here is the value
				// after createToken's stepCursor.
				listRecordsMap.put("resumptionMap",
						getResumptionMap(createToken(resumptionId),
								getHarvestSettings().getTotal(),
								getHarvestSettings().getCursor()));
			} else {
				logger.debug(
						"askforToken() - No resumptionToken is generated. harvestSettings.cursor={}, harvestSettings.maxListSize={}, harvestSettings.total={}",
						harvestSettings.getCursor(), harvestSettings.getMaxListSize(), harvestSettings.getTotal());
			}
			return listRecordsMap;
		}

		/**
		 * Returns null for a null token. expirationDate is added only with a positive TTL, and
		 * completeListSize and cursor only when they are not negative.
		 */
		public Map getResumptionMap(String resumptionToken, int completeListSize,
				int cursor) {
			Map resumptionMap = null;
			if (resumptionToken != null) {
				resumptionMap = new HashMap();
				resumptionMap.put("resumptionToken", resumptionToken);
				if (millisecondsToLive > 0) {
					Date now = new Date();
					Date expirationDate = new Date(now.getTime() + millisecondsToLive);
					resumptionMap.put("expirationDate", ServerVerb.createResponseDate(expirationDate));
				}
				if (completeListSize >= 0) {
					resumptionMap.put("completeListSize",
							Integer.toString(completeListSize));
				}
				if (cursor >= 0) {
					resumptionMap.put("cursor", Integer.toString(cursor));
				}
			}
			return resumptionMap;
		}

		public HarvestSettings getHarvestSettings() {
			return this.harvestSettings;
		}

		@SuppressWarnings("unused")
		private void setHarvestSettings(HarvestSettings harvestSettings) {
			this.harvestSettings = harvestSettings;
		}

		/**
		 * Terms are added in this order: the set condition, then the from bound, then the until
		 * bound, each only when present.
		 */
		private List<SearchTerm> buildSearchTermsCondition(String set, String from, String to) {
			List<SearchTerm> searchTerms = new ArrayList<SearchTerm>();

			addSetSearchTermCondition(set, searchTerms);

			addLastmodifiedFromSearchTermCondition(from, searchTerms);

			addLastmodifiedToSearchTermCondition(to, searchTerms);

			return searchTerms;
		}

		private void addSetSearchTermCondition(String set, List<SearchTerm> searchTerms) {
			// An empty set falls back to the oai.sets.default setting, or to the name 'default'
			// when that setting is empty too.
			String keyOfSet = Strings.isEmpty(set) ? getDefaultSet() : set;

			logger.debug("set: {}", keyOfSet);

			String condition = conditionsOfSets.get(keyOfSet);
			logger.debug("monograph portal: {}", condition);
			// A set with no configured condition adds no term, so the harvest is not narrowed by
			// set.
			if (!Strings.isEmpty(condition))
				searchTerms.add(SearchTermFactory.createSearchTerm(SearchTermType.FIXED_TERMS, condition));
		}

		private String getDefaultSet() {
			String defaultSet = settingsService.getValueByName(OAI_DEFAULT_SET);
			return Strings.isEmpty(defaultSet) ? "default" : defaultSet;
		}

		private void addLastmodifiedFromSearchTermCondition(String from, List<SearchTerm> searchTerms) {
			if (null != from) {
				// from and until are passed on as the given strings; their format is left to the
				// search term.
				searchTerms.add(SearchTermFactory.createSearchTerm(SearchTermType.LAST_MODIFIED_FROM, from));
			}
		}

		private void addLastmodifiedToSearchTermCondition(String to, List<SearchTerm> searchTerms) {
			if (null != to) {
				searchTerms.add(SearchTermFactory.createSearchTerm(SearchTermType.LAST_MODIFIED_TO, to));
			}
		}

		private boolean setIsAllowed(String set) {
			if (Strings.isEmpty(set)) {
				return true;
			}

			// Looks for the exact setSpec element inside a defined set. Since indexOf must be
			// greater than 0, a match at position 0 does not count: an entry must have some text
			// before its setSpec.
			String stringToSearch = String.format("<setSpec>%s</setSpec>", set);
			boolean found = false;

			int index = 0;
			while (!found && (index < definedSets.size())) {
				if (definedSets.get(index).indexOf(stringToSearch) > 0) {
					found = true;
				}
				index++;
			}

			return found;
		}

		/**
		 * Each Sets.* value must hold both the setSpec tags and the condition tags. Otherwise
		 * substring throws StringIndexOutOfBoundsException and initialize fails.
		 */
		private void fillDefinedSetsAndConditions(Properties properties) {
			String propertyPrefix = "Sets.";
			String setData;

			// Properties enumerates in hash order, so definedSets, and with it ListSets paging,
			// does not follow the order of the file.
			Enumeration<?> propNames = properties.propertyNames();
			String propertyName;
			String fullData;
			String tagBeginSetSpec = "<setSpec>";
			String tagEndSetSpec = "</setSpec>";
			String tagBeginConditionTag = "<condition>";
			String tagEndConditionTag = "</condition>";
			int indexOfBeginConditionTag, indexOfEndConditionTag;
			String conditionsData, setName;
			int indexOfSetSpec;
			int indexOfEndTagSetSpec;

			while (propNames.hasMoreElements()) {
				propertyName = (String) propNames.nextElement();
				if (propertyName.startsWith(propertyPrefix)) {
					fullData = properties.get(propertyName).toString();

					indexOfBeginConditionTag = fullData.indexOf(tagBeginConditionTag);
					indexOfEndConditionTag = fullData.indexOf(tagEndConditionTag);

					// The regex is greedy and has no DOTALL flag, so it removes text from the
					// first <condition> to the last </condition> on one line. For example,
					// '<set><setSpec>maps</setSpec><condition>type=map</condition></set>' becomes
					// '<set><setSpec>maps</setSpec></set>'.
					setData = fullData.replaceAll("<condition>.*</condition>", "");

					// The text between the first pair of condition tags, 'type=map' in that
					// example.
					conditionsData = fullData.substring(indexOfBeginConditionTag + tagBeginConditionTag.length(),
							indexOfEndConditionTag);
					definedSets.add(setData);

					indexOfSetSpec = fullData.indexOf(tagBeginSetSpec) + tagBeginSetSpec.length();
					indexOfEndTagSetSpec = fullData.indexOf(tagEndSetSpec);

					setName = fullData.substring(indexOfSetSpec, indexOfEndTagSetSpec);

					// A later property with the same setSpec replaces the condition, while both
					// descriptions stay in definedSets.
					conditionsOfSets.put(setName, conditionsData);
				}

			}
		}

	}
}
