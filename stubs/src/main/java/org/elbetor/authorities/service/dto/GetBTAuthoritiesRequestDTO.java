// Stand-in for the catalogue's request of an authority's broader terms.
package org.elbetor.authorities.service.dto;

import java.io.Serializable;

import org.elbetor.authorities.type.AuthorityType;

public class GetBTAuthoritiesRequestDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String title;
	private AuthorityType type;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public AuthorityType getType() {
		return type;
	}

	public void setType(AuthorityType type) {
		this.type = type;
	}
}
