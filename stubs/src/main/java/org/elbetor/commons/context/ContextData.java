// Stand-in for the catalogue's request context data (org.elbetor.commons.context): named values.
package org.elbetor.commons.context;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ContextData {

	private final Map<String, Object> values;

	ContextData(Map<String, Object> values) {
		this.values = Collections.unmodifiableMap(new LinkedHashMap<String, Object>(values));
	}

	@Override
	public String toString() {
		return "ContextData" + values;
	}
}
