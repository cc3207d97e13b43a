// Stand-in for the item store's (DESAR) item visibility values.
package es.aragon.dgpc.desar.service.dto;

public enum VisibilityTypeDTO {
	FREE("free"),
	RESTRICTED("restricted"),
	PRIVATE("private");

	private final String key;

	VisibilityTypeDTO(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}
}
