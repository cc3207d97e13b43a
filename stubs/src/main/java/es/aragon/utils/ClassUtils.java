// Stand-in for the platform's class loading helpers (es.aragon.utils).
package es.aragon.utils;

import java.io.FileNotFoundException;
import java.io.InputStream;

public final class ClassUtils {

	private ClassUtils() {
	}

	/** Opens the classpath resource; throws FileNotFoundException when it is missing. */
	public static InputStream loadDocumentFromClassloader(String resourceName) throws FileNotFoundException {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		if (loader == null) {
			loader = ClassUtils.class.getClassLoader();
		}
		InputStream in = loader.getResourceAsStream(resourceName);
		if (in == null) {
			throw new FileNotFoundException("Resource not found in classpath: " + resourceName);
		}
		return in;
	}
}
