/*
 * Renders a share widget as two markup containers. One container gets an attribute holding the
 * model's title, and the other gets its script source from the given URL.
 */
package org.elbetor.opac.web.widgets.socialNetworks;

import org.apache.wicket.behavior.SimpleAttributeModifier;
import org.apache.wicket.markup.html.WebMarkupContainer;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.IModel;

public class AddthisSocialPanel extends Panel {

	private static final long serialVersionUID = 1L;

	public AddthisSocialPanel(String id, IModel<SocialNetworksInfo> model, String url) {
		super(id);

		// The model is read once here, so later changes to its title do not reach the rendered
		// attribute.
		addthis(model);
		addExternalJS(url);
	}

	private void addExternalJS(String url) {
		WebMarkupContainer scriptContainer = new WebMarkupContainer("scriptContainer");
		// SimpleAttributeModifier replaces any src value already in the markup rather than adding
		// to it.
		scriptContainer.add(new SimpleAttributeModifier("src", url));
		add(scriptContainer);
	}

	private void addthis(IModel<SocialNetworksInfo> model) {
		WebMarkupContainer addthis = new WebMarkupContainer("addthis");
		addthis.add(new SimpleAttributeModifier("addthis:title", model.getObject().getTitle()));
		add(addthis);
	}
}
