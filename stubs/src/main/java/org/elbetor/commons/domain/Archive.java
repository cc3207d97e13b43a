// Stand-in for the catalogue's archive (domain).
package org.elbetor.commons.domain;

public class Archive {

	private Integer idArchive;

	private String archive;

	public Integer getIdArchive() {
		return idArchive;
	}

	public void setIdArchive(Integer idArchive) {
		this.idArchive = idArchive;
	}

	public String getArchive() {
		return archive;
	}

	public void setArchive(String archive) {
		this.archive = archive;
	}
}
