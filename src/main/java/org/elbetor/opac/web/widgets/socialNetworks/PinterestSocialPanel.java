/*
 * Builds a Wicket panel holding one Pinterest pin link whose query carries the model's page URL,
 * image URL and title, each percent-encoded once when the panel is constructed. Visibility is
 * checked again at every render against the model's current image URL.
 */
package org.elbetor.opac.web.widgets.socialNetworks;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.wicket.behavior.AttributeAppender;
import org.apache.wicket.markup.html.link.ExternalLink;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.IModel;
import org.apache.wicket.model.Model;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PinterestSocialPanel extends Panel {

	private static final Logger log = LoggerFactory.getLogger(PinterestSocialPanel.class);
	private static final long serialVersionUID = 1L;

	/**
	 * Kept so isVisible reads the image URL at render time rather than the value seen in the
	 * constructor.
	 */
	private IModel<SocialNetworksInfo> model;

	public PinterestSocialPanel(String id, IModel<SocialNetworksInfo> model) {
		super(id);
		this.model = model;
		
		String href = "";
		try {
			// URLEncoder writes spaces as "+", so they are swapped for "%20"; a title "Old map"
			// becomes "Old%20map". String.valueOf turns a null value into the text "null".
			href = "//www.pinterest.com/pin/create/button/?url="
					+ URLEncoder.encode(String.valueOf(model.getObject().getUrl()), "UTF-8").replace("+", "%20")
					+ "&media="
					+ URLEncoder.encode(String.valueOf(model.getObject().getImageUrl()), "UTF-8").replace("+", "%20")
					+ "&description="
					+ URLEncoder.encode(String.valueOf(model.getObject().getTitle()), "UTF-8").replace("+", "%20");
		} catch (UnsupportedEncodingException e) {
			log.error("URL encoding exception: ", e);
			// The link is still built, with an empty href, but the panel stays hidden.
			setVisible(false);
		}

		ExternalLink link = new ExternalLink("button", new Model(href));

		// Each appender adds its value to any existing attribute value, separated by a space.
		link.add(new AttributeAppender("data-pin-do", new Model("buttonPin"), " "));
		link.add(new AttributeAppender("data-pin-config", new Model("beside"), " "));

		add(link);
	}

	@Override
	public boolean isVisible() {
		// A panel that is disabled, or has a null or empty image URL, is hidden, whatever the
		// visibility flag says.
		return super.isVisible() && super.isEnabled() && model.getObject().getImageUrl() != null && !model.getObject().getImageUrl().equals("");
	}

}
