// Stand-in for the item store's (DESAR) description form an item was catalogued with.
package es.aragon.dgpc.desar.service.dto;

import java.io.Serializable;

public class FormDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer idForm;

	public FormDTO(Integer idForm) {
		this.idForm = idForm;
	}

	public Integer getIdForm() {
		return idForm;
	}
}
