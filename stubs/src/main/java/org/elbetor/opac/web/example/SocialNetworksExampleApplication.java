// Stand-in for the catalogue's web application, which shows a record page with the share panels.
package org.elbetor.opac.web.example;

import org.apache.wicket.Page;
import org.apache.wicket.protocol.http.WebApplication;

public class SocialNetworksExampleApplication extends WebApplication {

	@Override
	public Class<? extends Page> getHomePage() {
		return SocialNetworksExamplePage.class;
	}
}
