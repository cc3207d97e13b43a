// Stand-in for the catalogue's item states (domain).
package org.elbetor.commons.domain;

public enum ItemStateType {
	RECEIVED,
	DESCRIBED,
	BORROWED,
	EXPUNGED,
	NOTRETURNED,
	TRANSFERRED,
	DELETED
}
