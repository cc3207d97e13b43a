// Stand-in for the catalogue's item attachment (domain): its source file.
package org.elbetor.commons.domain;

public class Attachment {

	private String source;

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}
}
