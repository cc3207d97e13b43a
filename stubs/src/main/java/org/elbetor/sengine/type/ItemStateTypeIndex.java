// Stand-in for the search engine's item states as the index holds them.
package org.elbetor.sengine.type;

public enum ItemStateTypeIndex {
	RECEIVED("received"),
	DESCRIBED("described"),
	BORROWED("borrowed"),
	EXPUNGED("expunged"),
	NOTRETURNED("notreturned"),
	TRANSFERRED("transferred"),
	DELETED("deleted");

	private final String key;

	ItemStateTypeIndex(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}
}
