// Stand-in for the catalogue's description level (domain).
package org.elbetor.commons.domain;

public class DescriptionLevel {

	private Integer idDescriptionLevel;

	private String descriptionLevel;

	private String shortDesc;

	private Integer hierarchy;

	public Integer getIdDescriptionLevel() {
		return idDescriptionLevel;
	}

	public void setIdDescriptionLevel(Integer idDescriptionLevel) {
		this.idDescriptionLevel = idDescriptionLevel;
	}

	public String getDescriptionLevel() {
		return descriptionLevel;
	}

	public void setDescriptionLevel(String descriptionLevel) {
		this.descriptionLevel = descriptionLevel;
	}

	public String getShortDesc() {
		return shortDesc;
	}

	public void setShortDesc(String shortDesc) {
		this.shortDesc = shortDesc;
	}

	public Integer getHierarchy() {
		return hierarchy;
	}

	public void setHierarchy(Integer hierarchy) {
		this.hierarchy = hierarchy;
	}
}
