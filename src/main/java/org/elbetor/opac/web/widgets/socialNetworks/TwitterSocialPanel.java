/*
 * Renders a share link with the model's title as tweet text, plus an href, a class and a size.
 */
package org.elbetor.opac.web.widgets.socialNetworks;

import org.apache.wicket.behavior.AttributeAppender;
import org.apache.wicket.markup.html.link.Link;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.IModel;
import org.apache.wicket.model.Model;

public class TwitterSocialPanel extends Panel {

	private static final long serialVersionUID = 1L;

	public TwitterSocialPanel(String id, IModel<SocialNetworksInfo> model) {
		super(id);

		Link<String> link = new Link<String>("button") {

			private static final long serialVersionUID = -7754340968398944006L;

			@Override
			public void onClick() {
			}
		};
		// The title gets a trailing separator, so a title of Don Quijote becomes "Don Quijote - ".
		link.add(new AttributeAppender("data-text", new Model(new StringBuffer(model.getObject().getTitle()).append(" - ").toString()), " "));
		// Appending adds to any href already in the markup rather than replacing it.
		link.add(new AttributeAppender("href", new Model("https://twitter.com/share"), " "));
		link.add(new AttributeAppender("class", new Model("twitter-share-button"), " "));
		link.add(new AttributeAppender("data-size", new Model("small"), " "));

		add(link);
	}
}
