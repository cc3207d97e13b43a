// Stand-in for the catalogue's record page: the share panels for the record given by the page's parameters.
package org.elbetor.opac.web.example;

import org.apache.wicket.markup.html.WebPage;
import org.apache.wicket.model.Model;
import org.apache.wicket.request.mapper.parameter.PageParameters;
import org.elbetor.opac.web.widgets.socialNetworks.AddthisSocialPanel;
import org.elbetor.opac.web.widgets.socialNetworks.FacebookSocialPanel;
import org.elbetor.opac.web.widgets.socialNetworks.GoogleSocialPanel;
import org.elbetor.opac.web.widgets.socialNetworks.LinkedinSocialPanel;
import org.elbetor.opac.web.widgets.socialNetworks.PinterestSocialPanel;
import org.elbetor.opac.web.widgets.socialNetworks.SocialNetworksInfo;
import org.elbetor.opac.web.widgets.socialNetworks.TwitterSocialPanel;
import org.elbetor.opac.web.widgets.socialNetworks.WikipediaSocialPanel;

public class SocialNetworksExamplePage extends WebPage {

	private static final long serialVersionUID = 1L;

	public SocialNetworksExamplePage(PageParameters parameters) {
		super(parameters);

		SocialNetworksInfo info = new SocialNetworksInfo();
		info.setTitle(parameters.get("title").toOptionalString());
		info.setUrl(parameters.get("url").toOptionalString());
		info.setImageUrl(parameters.get("imageUrl").toOptionalString());
		info.setAuthor(parameters.get("author").toOptionalString());
		info.setArchive(parameters.get("archive").toOptionalString());
		Model<SocialNetworksInfo> model = Model.of(info);

		add(new AddthisSocialPanel("addthis", model, parameters.get("addthisScript").toOptionalString()));
		add(new FacebookSocialPanel("facebook", model));
		add(new GoogleSocialPanel("google", model));
		add(new LinkedinSocialPanel("linkedin", model));
		add(new PinterestSocialPanel("pinterest", model));
		add(new TwitterSocialPanel("twitter", model));
		add(new WikipediaSocialPanel("wikipedia", model));
	}
}
