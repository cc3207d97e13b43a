// Stand-in for the search engine's item visibility values as the index holds them.
package org.elbetor.sengine.type;

public enum VisibilityTypeIndex {
	FREE("free"),
	RESTRICTED("restricted"),
	PRIVATE("private");

	private final String key;

	VisibilityTypeIndex(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}
}
