/*
 * Shows a button that opens a modal window holding the Wikipedia citation panel for the same
 * model. The window and its content are built up front, and the Ajax click only displays them.
 */
package org.elbetor.opac.web.widgets.socialNetworks;

import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.AjaxLink;
import org.apache.wicket.extensions.ajax.markup.html.modal.ModalWindow;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.IModel;

public class WikipediaSocialPanel extends Panel {

	private static final long serialVersionUID = 1L;

	public WikipediaSocialPanel(String id, IModel<SocialNetworksInfo> model ) {
		super(id);

		final ModalWindow modalWindow = new ModalWindow("modalWindow");
		// The content panel must use the window's content id, or the window cannot place it.
		modalWindow.setContent(new WikipediaContentPanel(modalWindow.getContentId(), model));
		modalWindow.setResizable(false);
		// The title is looked up as a localized resource string under this key.
		modalWindow.setTitle(this.getString("modalWindowTitle"));
		AjaxLink<Void> button = new AjaxLink<Void>("button") {
			private static final long serialVersionUID = 1L;

			@Override
			public void onClick(AjaxRequestTarget target) {
				// Showing through the Ajax target opens the window without a full page reload.
				modalWindow.show(target);
			}
		};
		add(button);
		// The window must be added to this panel so that it is rendered and available when the
		// button's request arrives.
		add(modalWindow);
	}
}
