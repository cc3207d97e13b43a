/*
 * Renders a share link whose data attributes carry the model's page URL, a send flag and a
 * button-count layout.
 */
package org.elbetor.opac.web.widgets.socialNetworks;

import org.apache.wicket.behavior.AttributeAppender;
import org.apache.wicket.markup.html.link.Link;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.IModel;
import org.apache.wicket.model.Model;

public class FacebookSocialPanel extends Panel {

	private static final long serialVersionUID = 1L;

	public FacebookSocialPanel(String id, IModel<SocialNetworksInfo> model) {
		super(id);

		Link<String> link = new Link<String>("button") {

			private static final long serialVersionUID = -7754340968398944006L;

			@Override
			public void onClick() {
			}
		};
		// Each AttributeAppender adds its value after a space to any value the markup already
		// holds for that attribute. The URL is taken from the model once, at construction.
		link.add(new AttributeAppender("data-href", new Model(model.getObject().getUrl()), " "));
		// The boolean model renders as the text true.
		link.add(new AttributeAppender("data-send", new Model(true), " "));
		link.add(new AttributeAppender("data-type", new Model("button_count"), " "));

		add(link);
	}
}
