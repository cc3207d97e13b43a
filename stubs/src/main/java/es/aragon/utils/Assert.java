// Stand-in for the platform's assertions (es.aragon.utils).
package es.aragon.utils;

public final class Assert {

	private Assert() {
	}

	public static void notNull(Object value) {
		if (value == null) {
			throw new IllegalArgumentException("Argument must not be null");
		}
	}

	public static void requireNonNull(Object value, String name) {
		Args.requireNonNull(value, name);
	}

	public static void argumentNotNull(Object value, String name) {
		Args.requireNonNull(value, name);
	}
}
