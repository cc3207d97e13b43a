package org.elbetor.opac.oai.servlet;

import ORG.oclc.oai.server.OAIHandler;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Extension of OAIHandler that serves requests only when OAI is enabled.
 * (if oaiEnabled is false, doGet and doPost answer with 404 Not Found)
 * BE AWARE: config.getInitParameter("oaiEnabled") must be set to true in the deployment descriptor
 * (web.xml) to enable it.
 */
public class NubaOaiHandler extends OAIHandler {

	private boolean isOaiEnabled;

	@Override
	public void init(ServletConfig config) throws ServletException {
		// Boolean.valueOf is true only for "true" in any letter case, so a missing, empty or
		// misspelled init parameter leaves OAI disabled.
		isOaiEnabled = Boolean.valueOf(config.getInitParameter("oaiEnabled"));
		super.init(config);
	}

	@Override
	public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
		// When disabled, the request never reaches OAIHandler and the endpoint answers 404, as if
		// it did not exist.
		if(isOaiEnabled())
			super.doGet(request, response);
		else
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
	}

	@Override
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
		if(isOaiEnabled())
			super.doPost(request, response);
		else
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
	}

	public boolean isOaiEnabled() {
		return isOaiEnabled;
	}
}
