/*
 * Runs the OAI-PMH handler against the real Spring root context, which is loaded once into a
 * MockServletContext and closed after all tests. Each request goes through doGet with mock request
 * and response objects, and the XML reply is checked as text with contains and two regular
 * expressions. harvest follows resumption tokens until the last page, so the paging, filtering and
 * token-isolation tests all rest on it. Handlers are built from a MockServletConfig; the shared
 * one has OAI enabled, and one more is built disabled to check the 404.
 */
package org.elbetor.opac.oai.servlet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;

import org.elbetor.opac.oai.OaiAuditLog;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.ContextLoader;

/**
 * The OAI-PMH endpoint on the real root context and oaicat.properties, with the sample items.
 */
class NubaOaiHandlerTest {

	/**
	 * Captures the numeric id from header identifiers. A prefixed dc:identifier element does not
	 * contain the literal "<identifier>", so record metadata is never counted.
	 */
	private static final Pattern IDENTIFIER = Pattern.compile("<identifier>oai:opac.localhost:opac_(\\d+)</identifier>");
	/**
	 * Allows attributes on the element and captures its text. An empty element gives an empty
	 * group, which the harvest loop reads as the last page.
	 */
	private static final Pattern TOKEN = Pattern.compile("<resumptionToken[^>]*>([^<]*)</resumptionToken>");

	/** Every sample item, in the order of their paths. */
	private static final List<Integer> ALL_ITEMS = List.of(1, 2, 4, 5, 3, 6, 7);
	private static final String PORTAL_SET = "fotografia";

	private static MockServletContext servletContext;
	private static ContextLoader contextLoader;
	private static NubaOaiHandler handler;

	@BeforeAll
	static void start() throws Exception {
		servletContext = new MockServletContext();
		// The root context is read from the classpath application context, and the handler reads
		// its settings from the file named by the properties parameter.
		servletContext.addInitParameter(ContextLoader.CONFIG_LOCATION_PARAM, "classpath:applicationContext.xml");
		servletContext.addInitParameter("properties", "oaicat.properties");
		contextLoader = new ContextLoader();
		contextLoader.initWebApplicationContext(servletContext);
		// The shared handler is built once with OAI enabled; answers404WhenOaiIsNotEnabled builds
		// its own disabled one.
		handler = handler("true");
	}

	@AfterAll
	static void stop() {
		contextLoader.closeWebApplicationContext(servletContext);
	}

	/**
	 * Every call initialises a new handler on the single shared servlet context, so both handlers
	 * see the same Spring beans.
	 */
	private static NubaOaiHandler handler(String oaiEnabled) throws Exception {
		MockServletConfig config = new MockServletConfig(servletContext);
		config.addInitParameter("oaiEnabled", oaiEnabled);
		NubaOaiHandler oaiHandler = new NubaOaiHandler();
		oaiHandler.init(config);
		return oaiHandler;
	}

	private static MockHttpServletResponse request(NubaOaiHandler oaiHandler, String... params) throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest(servletContext, "GET", "/oai");
		// Arguments are name/value pairs. ("verb","Identify") adds one parameter; an odd count
		// throws ArrayIndexOutOfBoundsException on the last name.
		for (int i = 0; i < params.length; i += 2) {
			request.addParameter(params[i], params[i + 1]);
		}
		MockHttpServletResponse response = new MockHttpServletResponse();
		oaiHandler.doGet(request, response);
		return response;
	}

	private static String oai(String... params) throws Exception {
		return request(handler, params).getContentAsString();
	}

	/** Follows the resumption tokens to the end and gives the ids of every page, in order. */
	private static List<Integer> harvest(String verb, String... params) throws Exception {
		List<Integer> ids = new ArrayList<>();
		// Puts verb=<verb> in front of the caller's pairs. For example,
		// harvest("ListIdentifiers","metadataPrefix","oai_dc") sends
		// verb=ListIdentifiers&metadataPrefix=oai_dc.
		String[] first = new String[params.length + 2];
		first[0] = "verb";
		first[1] = verb;
		System.arraycopy(params, 0, first, 2, params.length);
		String answer = oai(first);
		while (true) {
			// Every page must carry the verb element, so an OAI error reply fails here instead of
			// ending the loop as if it were the last page.
			assertTrue(answer.contains("<" + verb + ">"), answer);
			Matcher id = IDENTIFIER.matcher(answer);
			while (id.find()) {
				ids.add(Integer.valueOf(id.group(1)));
			}
			Matcher token = TOKEN.matcher(answer);
			// Stops when the reply has no token element or an empty one.
			if (!token.find() || token.group(1).isEmpty()) {
				return ids;
			}
			// Follow-up requests send only the verb and the token; the other arguments must come
			// back from the state stored under that token.
			answer = oai("verb", verb, "resumptionToken", token.group(1));
		}
	}

	@Test
	void answersEachVerbOnTheSampleItems() throws Exception {
		assertTrue(oai("verb", "Identify").contains("<repositoryName>OPAC del archivo</repositoryName>"));
		String formats = oai("verb", "ListMetadataFormats");
		for (String prefix : new String[] { "oai_dc", "ese", "edm", "importitem" }) {
			assertTrue(formats.contains("<metadataPrefix>" + prefix + "</metadataPrefix>"), formats);
		}
		String sets = oai("verb", "ListSets");
		assertTrue(sets.contains("<setSpec>default</setSpec>") && sets.contains("<setSpec>" + PORTAL_SET + "</setSpec>"), sets);
		// The set list must not expose condition elements.
		assertTrue(!sets.contains("<condition>"), sets);

		String record = oai("verb", "GetRecord", "identifier", "oai:opac.localhost:opac_4", "metadataPrefix", "oai_dc");
		assertTrue(record.contains("<identifier>oai:opac.localhost:opac_4</identifier>"), record);
		assertTrue(record.contains("<setSpec>default</setSpec>") && record.contains("<oai_dc:dc"), record);
	}

	@Test
	void harvestsPageByPageMeetingEveryItemOnce() throws Exception {
		List<Integer> identifiers = harvest("ListIdentifiers", "metadataPrefix", "oai_dc");
		// Comparing whole lists catches an item that is lost or repeated across page boundaries as
		// well as a change in order.
		assertEquals(ALL_ITEMS, identifiers);
		for (String prefix : new String[] { "oai_dc", "ese", "edm", "importitem" }) {
			assertEquals(ALL_ITEMS, harvest("ListRecords", "metadataPrefix", prefix), prefix);
		}
	}

	@Test
	void harvestsStartedTogetherEachKeepTheirToken() throws Exception {
		ExecutorService harvesters = Executors.newFixedThreadPool(8);
		try {
			List<Future<String>> starts = new ArrayList<>();
			// 2000 first requests on 8 threads create many tokens at about the same time. Each
			// token is then resumed one by one on this thread.
			for (int i = 0; i < 2000; i++) {
				starts.add(harvesters.submit(() -> oai("verb", "ListIdentifiers", "metadataPrefix", "oai_dc")));
			}
			for (Future<String> start : starts) {
				Matcher token = TOKEN.matcher(start.get());
				assertTrue(token.find(), start.get());
				String next = oai("verb", "ListIdentifiers", "resumptionToken", token.group(1));
				// Item 5 lies on the page after the first, so a token resolving to another
				// harvest's state, or to none, fails here.
				assertTrue(next.contains("opac_5</identifier>"), next);
			}
		} finally {
			harvesters.shutdown();
		}
	}

	@Test
	void filtersByDateAndSet() throws Exception {
		// Item 4, last modified at 2025-03-10T08:15:00Z, appears under both from=2025-03-10 and
		// until=2025-03-10T23:59:59Z, so both bounds are inclusive.
		assertEquals(Set.of(4, 5, 6, 7), new HashSet<>(harvest("ListIdentifiers", "metadataPrefix", "oai_dc", "from", "2025-03-10")));
		assertEquals(Set.of(1, 2, 3, 4),
				new HashSet<>(harvest("ListIdentifiers", "metadataPrefix", "oai_dc", "until", "2025-03-10T23:59:59Z")));
		assertEquals(Set.of(2, 4, 5), new HashSet<>(harvest("ListRecords", "metadataPrefix", "oai_dc", "set", PORTAL_SET)));
	}

	@Test
	void answersTheProtocolErrors() throws Exception {
		// A token the repository never issued must be answered with badResumptionToken.
		assertTrue(oai("verb", "ListRecords", "resumptionToken", "123:7:3:oai_dc").contains("badResumptionToken"));
		assertTrue(oai("verb", "GetRecord", "identifier", "oai:opac.localhost:opac_999", "metadataPrefix", "oai_dc")
				.contains("idDoesNotExist"));
		// marc is not among the formats ListMetadataFormats lists, so GetRecord in it must fail
		// with cannotDisseminateFormat.
		assertTrue(oai("verb", "GetRecord", "identifier", "oai:opac.localhost:opac_4", "metadataPrefix", "marc")
				.contains("cannotDisseminateFormat"));
		for (String verb : new String[] { "ListIdentifiers", "ListRecords" }) {
			MockHttpServletResponse unknownSet = request(handler, "verb", verb, "metadataPrefix", "oai_dc", "set", "nope");
			String answer = unknownSet.getContentAsString();
			// An unknown set is answered with status 200 and an empty list element, with no ids
			// and no token element.
			assertEquals(200, unknownSet.getStatus(), answer);
			assertTrue(answer.contains("<" + verb + ">") && !IDENTIFIER.matcher(answer).find(), answer);
			assertTrue(!answer.contains("resumptionToken"), answer);
		}
	}

	@Test
	void answers404WhenOaiIsNotEnabled() throws Exception {
		// Any value other than "true" is expected to turn the endpoint off and give a plain 404.
		assertEquals(404, request(handler("no"), "verb", "Identify").getStatus());
	}

	@Test
	void auditFilterPutsTheRequestInTheLogContext() throws Exception {
		// A ListAppender on the OaiAuditLog logger captures the events the filter logs, together
		// with their MDC maps.
		ListAppender<ILoggingEvent> lines = new ListAppender<>();
		lines.start();
		Logger audit = (Logger) LoggerFactory.getLogger(OaiAuditLog.class);
		audit.addAppender(lines);
		MockHttpServletRequest request = new MockHttpServletRequest(servletContext, "GET", "/oai");
		request.setQueryString("verb=Identify");
		request.addParameter("verb", "Identify");
		// The forwarded header, not the mock's own remote address, must end up as the logged
		// remote address.
		request.addHeader("X-FORWARDED-FOR", "192.0.2.7");
		try {
			// MockFilterChain hands the request on to the shared handler after the filter.
			new OaiAuditLog().doFilter(request, new MockHttpServletResponse(), new MockFilterChain(handler));
		} finally {
			// The appender is detached even on failure, so later tests don't feed it.
			audit.detachAppender(lines);
		}
		Map<String, String> logContext = lines.list.get(0).getMDCPropertyMap();
		assertEquals("192.0.2.7", logContext.get(OaiAuditLog.REMOTE_ADDRESS));
		assertEquals("http://localhost/oai?verb=Identify", logContext.get(OaiAuditLog.REQUEST_URL));
		assertTrue(logContext.get(OaiAuditLog.RESPONSE_RESULT) != null);
	}
}
