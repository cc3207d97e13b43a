// Stand-in for the OPAC's archive data transfer object: the archive that holds an item.
package es.aragon.dgpc.opac.service.dto;

import java.io.Serializable;

public class ArchiveDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer idArchive;
	private String archive;

	public ArchiveDTO(Integer idArchive, String archive) {
		this.idArchive = idArchive;
		this.archive = archive;
	}

	public Integer getIdArchive() {
		return idArchive;
	}

	/**
	 * @return the archive's name
	 */
	public String getArchive() {
		return archive;
	}
}
