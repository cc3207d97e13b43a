// Stand-in for the catalogue's authority types.
package org.elbetor.authorities.type;

public enum AuthorityType {
	PLACE,
	PERSON,
	INSTITUTION,
	DESCRIPTOR
}
