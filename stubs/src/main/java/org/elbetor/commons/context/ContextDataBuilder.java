// Stand-in for the catalogue's context data builder (org.elbetor.commons.context).
package org.elbetor.commons.context;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ContextDataBuilder {

	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	private ContextDataBuilder() {
	}

	public static ContextDataBuilder newContextData() {
		return new ContextDataBuilder();
	}

	public ContextDataBuilder setValue(String key, Object value) {
		values.put(key, value);
		return this;
	}

	public ContextData build() {
		return new ContextData(values);
	}
}
