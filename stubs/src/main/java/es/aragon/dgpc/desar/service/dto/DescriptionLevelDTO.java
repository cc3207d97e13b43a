// Stand-in for the item store's (DESAR) description level of an item.
package es.aragon.dgpc.desar.service.dto;

import es.aragon.service.dto.IEntityDTO;

import java.io.Serializable;

public class DescriptionLevelDTO implements IEntityDTO, Serializable {

	private static final long serialVersionUID = 1L;

	private Integer idEntity;
	private String shortDesc;

	public DescriptionLevelDTO(Integer idEntity, String shortDesc) {
		this.idEntity = idEntity;
		this.shortDesc = shortDesc;
	}

	@Override
	public Integer getIdEntity() {
		return idEntity;
	}

	public String getShortDesc() {
		return shortDesc;
	}
}
