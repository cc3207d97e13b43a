// Stand-in for the catalogue's settings service (org.elbetor.core.settings): values from opac-settings.properties.
package org.elbetor.core.settings;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

/**
 * Each value comes from the classpath file opac-settings.properties (read once; a missing file
 * holds no values), else from the property's default. Declared as a bean in the Spring context.
 */
public class NubaSetting {

	public static final String SETTINGS_FILE = "opac-settings.properties";

	private final Properties properties;

	public NubaSetting() {
		this(SETTINGS_FILE);
	}

	public NubaSetting(String resourceName) {
		this.properties = load(resourceName);
	}

	public String getValueAsString(NubaProperty<?> property) {
		String value = properties.getProperty(property.getKey());
		if (value != null) {
			return value.trim();
		}
		Object defaultValue = property.getDefaultValue();
		return defaultValue == null ? null : defaultValue.toString();
	}

	public Boolean getValueAsBoolean(NubaProperty<?> property) {
		String value = getValueAsString(property);
		return value == null ? null : Boolean.valueOf(value);
	}

	public Integer getValueAsInteger(NubaProperty<?> property) {
		String value = getValueAsString(property);
		return value == null || value.trim().isEmpty() ? null : Integer.valueOf(value.trim());
	}

	@SuppressWarnings("unchecked")
	public List<String> getValueAsListOfString(NubaProperty<?> property) {
		Object defaultValue = property.getDefaultValue();
		if (properties.getProperty(property.getKey()) == null && (defaultValue == null || defaultValue instanceof List)) {
			return (List<String>) defaultValue;
		}
		List<String> items = new ArrayList<String>();
		for (String item : getValueAsString(property).split(",")) {
			if (!item.trim().isEmpty()) {
				items.add(item.trim());
			}
		}
		return Collections.unmodifiableList(items);
	}

	private static Properties load(String resourceName) {
		Properties properties = new Properties();
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		if (loader == null) {
			loader = NubaSetting.class.getClassLoader();
		}
		try (InputStream in = loader.getResourceAsStream(resourceName)) {
			if (in != null) {
				properties.load(in);
			}
		} catch (IOException e) {
			throw new UncheckedIOException("Cannot read settings " + resourceName, e);
		}
		return properties;
	}
}
