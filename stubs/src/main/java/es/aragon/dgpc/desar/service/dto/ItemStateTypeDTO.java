// Stand-in for the item store's (DESAR) item states.
package es.aragon.dgpc.desar.service.dto;

public enum ItemStateTypeDTO {
	RECEIVED("received"),
	DESCRIBED("described"),
	BORROWED("borrowed"),
	EXPUNGED("expunged"),
	NOTRETURNED("notreturned"),
	TRANSFERRED("transferred"),
	DELETED("deleted");

	private final String key;

	ItemStateTypeDTO(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}
}
