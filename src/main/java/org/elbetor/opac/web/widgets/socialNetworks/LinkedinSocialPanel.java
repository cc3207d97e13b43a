/*
 * Renders a share link carrying the model's page URL, a share type and a counter position as
 * attributes.
 */
package org.elbetor.opac.web.widgets.socialNetworks;

import org.apache.wicket.behavior.AttributeAppender;
import org.apache.wicket.markup.html.link.Link;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.IModel;
import org.apache.wicket.model.Model;

public class LinkedinSocialPanel extends Panel {

	private static final long serialVersionUID = 1L;

	public LinkedinSocialPanel(String id, IModel<SocialNetworksInfo> model) {
		super(id);

		Link<String> link = new Link<String>("button") {

			private static final long serialVersionUID = -7754340968398944006L;

			@Override
			public void onClick() {
			}
		};
		// The URL is read once at construction. If the markup already sets data-url, this value is
		// added after a space instead of replacing it.
		link.add(new AttributeAppender("data-url", new Model(model.getObject().getUrl()), " "));
		link.add(new AttributeAppender("type", new Model("IN/Share"), " "));
		link.add(new AttributeAppender("data-counter", new Model("right"), " "));

		add(link);
	}
}
