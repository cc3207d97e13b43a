/*
 * Renders SocialNetworksExamplePage in a WicketTester, passing an item's title, url, author,
 * archive, share script and an optional image as page parameters, and then checks the markup that
 * each share panel writes. tag cuts the response from a panel's wicket:id to its closing
 * wicket:panel and finds a child tag inside that slice, so the same child id, such as "button",
 * can be told apart in each panel. The Wikipedia test also clicks through Ajax and checks the
 * content of the modal window.
 */
package org.elbetor.opac.web.widgets.socialNetworks;

import static org.junit.jupiter.api.Assertions.*;

import java.time.LocalDate;

import org.apache.wicket.request.mapper.parameter.PageParameters;
import org.apache.wicket.util.tester.TagTester;
import org.apache.wicket.util.tester.WicketTester;
import org.elbetor.opac.web.example.SocialNetworksExampleApplication;
import org.elbetor.opac.web.example.SocialNetworksExamplePage;
import org.junit.jupiter.api.Test;

class SocialNetworksPanelsTest {

	/**
	 * JUnit 5 creates a new test instance for each test method by default, so each test starts
	 * with a fresh tester and application.
	 */
	private final WicketTester tester = new WicketTester(new SocialNetworksExampleApplication());

	private String render(String imageUrl) {
		PageParameters parameters = new PageParameters().add("title", "Mapa de Huesca")
				.add("url", "http://opac/item/7").add("author", "Coello").add("archive", "AHP Huesca")
				.add("addthisScript", "http://share/addthis.js");
		// imageUrl is added only when given; render(null) drives the tests where Pinterest must be
		// hidden.
		if (imageUrl != null) {
			parameters.add("imageUrl", imageUrl);
		}
		tester.startPage(SocialNetworksExamplePage.class, parameters);
		return tester.getLastResponseAsString();
	}

	/** The tag with the given wicket:id inside the page's panel. */
	private static TagTester tag(String page, String panel, String wicketId) {
		// Takes the first panel with that id. If it is missing, start is -1 and substring throws.
		// The slice ends at the first closing wicket:panel after start, so a panel nested inside
		// would cut it short.
		int start = page.indexOf("wicket:id=\"" + panel + "\"");
		return TagTester.createTagByAttribute(page.substring(start, page.indexOf("</wicket:panel>", start)), "wicket:id", wicketId);
	}

	@Test
	void eachShareButtonCarriesTheItem() {
		String page = render("http://opac/img/7.jpg");

		assertEquals("Mapa de Huesca", tag(page, "addthis", "addthis").getAttribute("addthis:title"));
		assertEquals("http://share/addthis.js", tag(page, "addthis", "scriptContainer").getAttribute("src"));
		assertEquals("http://opac/item/7", tag(page, "facebook", "button").getAttribute("data-href"));
		TagTester google = tag(page, "google", "button");
		assertEquals("g-plusone", google.getAttribute("class"));
		assertEquals("http://opac/item/7", google.getAttribute("data-href"));
		TagTester linkedin = tag(page, "linkedin", "button");
		assertEquals("http://opac/item/7", linkedin.getAttribute("data-url"));
		assertEquals("IN/Share", linkedin.getAttribute("type"));
		// the tag reader trims values: the trailing space is checked on the markup
		assertTrue(page.contains("data-text=\"Mapa de Huesca - \""));
		// Each Pinterest parameter is URL-encoded on its own, with a space written as %20 rather
		// than +.
		assertEquals("//www.pinterest.com/pin/create/button/?url=http%3A%2F%2Fopac%2Fitem%2F7"
				+ "&media=http%3A%2F%2Fopac%2Fimg%2F7.jpg&description=Mapa%20de%20Huesca",
				tag(page, "pinterest", "button").getAttribute("href"));
	}

	@Test
	void pinterestKeepsEachParameterWhole() {
		// The title and url hold &, = and ?, which must become %26, %3D and %3F inside their own
		// parameter so they don't split the query of the Pinterest link.
		tester.startPage(SocialNetworksExamplePage.class, new PageParameters().add("title", "Huesca & Jaca = mapa")
				.add("url", "http://opac/item?id=7&lang=es").add("imageUrl", "http://opac/img/7.jpg")
				.add("addthisScript", "http://share/addthis.js"));
		assertEquals("//www.pinterest.com/pin/create/button/?url=http%3A%2F%2Fopac%2Fitem%3Fid%3D7%26lang%3Des"
				+ "&media=http%3A%2F%2Fopac%2Fimg%2F7.jpg&description=Huesca%20%26%20Jaca%20%3D%20mapa",
				tag(tester.getLastResponseAsString(), "pinterest", "button").getAttribute("href"));
	}

	@Test
	void pinterestHiddenWithoutImage() {
		String page = render(null);
		// assertInvisible checks the component, and the string check confirms that no pin link
		// reaches the markup at all.
		tester.assertInvisible("pinterest");
		assertFalse(page.contains("pinterest.com/pin"));
	}

	@Test
	void wikipediaButtonOpensTheCite() {
		render(null);
		// The modal content is checked hidden before the Ajax click (the second argument true) and
		// visible after it.
		tester.assertInvisible("wikipedia:modalWindow:content");
		tester.clickLink("wikipedia:button", true);
		tester.assertVisible("wikipedia:modalWindow:content");

		String response = tester.getLastResponseAsString();
		// accessdate is today's date as LocalDate prints it, yyyy-mm-dd.
		String cite = "{{cite web | url=http://opac/item/7|title=Mapa de Huesca|author=Coello|accessdate="
				+ LocalDate.now() + "|publisher=AHP Huesca}}";
		// The cite appears twice: plain, and wrapped in ref tags, which the response holds
		// HTML-escaped.
		assertTrue(response.contains(">" + cite + "</textarea>"), response);
		assertTrue(response.contains(">&lt;ref&gt;" + cite + "&lt;/ref&gt;</textarea>"), response);
		assertTrue(response.contains("settings.title=\"Citar en Wikipedia\""), response);
	}
}
