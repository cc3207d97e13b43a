/*
 * Renders a share link with a CSS class, a size and the model's page URL as attributes on one link
 * component.
 */
package org.elbetor.opac.web.widgets.socialNetworks;

import org.apache.wicket.behavior.AttributeAppender;
import org.apache.wicket.markup.html.link.Link;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.IModel;
import org.apache.wicket.model.Model;

public class GoogleSocialPanel extends Panel {

	private static final long serialVersionUID = 1L;

	public GoogleSocialPanel(String id, IModel<SocialNetworksInfo> model) {
		super(id);

		Link<String> link = new Link<String>("button") {

			private static final long serialVersionUID = -7754340968398944006L;

			@Override
			public void onClick() {
			}
		};
		// The class is appended, so a class already present in the markup stays and this one
		// follows it after a space.
		link.add(new AttributeAppender("class", new Model("g-plusone"), " "));
		link.add(new AttributeAppender("data-size", new Model("medium"), " "));
		// The URL is read from the model once, when the panel is built.
		link.add(new AttributeAppender("data-href", new Model(model.getObject().getUrl()), " "));

		add(link);
	}
}
