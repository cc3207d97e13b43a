// Stand-in for the OPAC's attachment data transfer object: a digital object of an item.
package es.aragon.dgpc.opac.service.dto;

import java.io.Serializable;

public class AttachmentDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer idAttach;
	private String source;

	public AttachmentDTO(Integer idAttach, String source) {
		this.idAttach = idAttach;
		this.source = source;
	}

	public Integer getIdAttach() {
		return idAttach;
	}

	/**
	 * @return the attachment's file path, relative to the object store
	 */
	public String getSource() {
		return source;
	}
}
