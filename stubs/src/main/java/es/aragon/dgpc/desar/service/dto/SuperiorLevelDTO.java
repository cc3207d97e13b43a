// Stand-in for the item store's (DESAR) reference from an item to its parent item.
package es.aragon.dgpc.desar.service.dto;

import java.io.Serializable;

public class SuperiorLevelDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer idItem;

	public SuperiorLevelDTO(Integer idItem) {
		this.idItem = idItem;
	}

	public Integer getIdItem() {
		return idItem;
	}
}
