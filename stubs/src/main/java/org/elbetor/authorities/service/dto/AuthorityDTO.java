// Stand-in for the catalogue's authority data transfer object.
package org.elbetor.authorities.service.dto;

import java.io.Serializable;

public class AuthorityDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer idEntity;
	private String title;

	public AuthorityDTO(Integer idEntity, String title) {
		this.idEntity = idEntity;
		this.title = title;
	}

	public Integer getIdEntity() {
		return idEntity;
	}

	public String getTitle() {
		return title;
	}
}
