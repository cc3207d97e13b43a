// Stand-in for the platform's argument checks (es.aragon.utils).
package es.aragon.utils;

public final class Args {

	private Args() {
	}

	/** Returns the value, or throws IllegalArgumentException naming the argument when it is null. */
	public static <T> T requireNonNull(T value, String name) {
		if (value == null) {
			throw new IllegalArgumentException("Argument must not be null: " + name);
		}
		return value;
	}

	/** Returns the value, or throws IllegalArgumentException naming the argument when it is negative. */
	public static int requirePositiveValueOrZero(int value, String name) {
		if (value < 0) {
			throw new IllegalArgumentException("Argument must be positive or zero: " + name + " = " + value);
		}
		return value;
	}
}
