/*
 * Builds two Wikipedia citation snippets from the model and shows each in a text area for copying.
 * The plain cite template comes from the model's URL, title, author and archive plus today's date.
 * The footnote form wraps that same template in ref tags.
 */
package org.elbetor.opac.web.widgets.socialNetworks;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.wicket.markup.html.form.TextArea;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.IModel;
import org.apache.wicket.model.Model;

class WikipediaContentPanel extends Panel {
	
	private static final long serialVersionUID = 1L;

	public WikipediaContentPanel(String id, IModel<SocialNetworksInfo> model ) {
		super(id,model);
		// Both texts are built once, when the panel is constructed, so they keep the date and
		// model values from that moment.
		TextArea<String> wikipediaCite = new TextArea<String>("wikipediaCite", Model.of(createWikipediaCite(model.getObject())));
		add(wikipediaCite);
		TextArea<String> wikipediaFoot = new TextArea<String>("wikipediaFoot", Model.of(createWikipediaFoot(model.getObject())));
		add(wikipediaFoot);
	}
	
	private String createWikipediaCite(SocialNetworksInfo dto) {

		StringBuffer result = new StringBuffer();
		result.append("{{cite web | url=");
		// StringBuffer appends a null value as the text null, so a missing field shows up
		// literally in the template.
		result.append(dto.getUrl());
		result.append("|title=");
		result.append(dto.getTitle());
		result.append("|author=");
		result.append(dto.getAuthor());
		result.append("|accessdate=");
		// The access date is computed on each call, so the cite and the footnote each read the
		// clock separately.
		result.append(getActualDate());
		result.append("|publisher=");
		result.append(dto.getArchive());
		result.append("}}");

		return result.toString();
	}

	private String createWikipediaFoot(SocialNetworksInfo dto) {

		StringBuffer result = new StringBuffer();
		result.append("<ref>");
		// This rebuilds the cite text instead of reusing the one shown in the first text area.
		result.append(createWikipediaCite(dto));
		result.append("</ref>");

		return result.toString();
	}

	private String getActualDate() {

		// The pattern gives a four-digit year, then a two-digit month and day, joined by hyphens.
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date();

		return dateFormat.format(date);
	}

}
