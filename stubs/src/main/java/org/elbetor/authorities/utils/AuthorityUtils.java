// Stand-in for the catalogue's authority helpers: where an item's MARC record names each authority type.
package org.elbetor.authorities.utils;

import org.elbetor.authorities.type.AuthorityType;

public final class AuthorityUtils {

	private AuthorityUtils() {
	}

	/**
	 * @return the item's MARC tags that hold authorities of that type (a fresh array each call)
	 */
	public static String[] getItemTagsFromAuthorityType(AuthorityType type) {
		switch (type) {
			case PLACE:
				return new String[] { "651" };
			case PERSON:
				return new String[] { "100", "600", "700" };
			case INSTITUTION:
				return new String[] { "110", "610", "710" };
			case DESCRIPTOR:
				return new String[] { "650" };
			default:
				throw new IllegalArgumentException("Unknown authority type: " + type);
		}
	}
}
