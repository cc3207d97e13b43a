// Stand-in for the catalogue's item visibility values (domain).
package org.elbetor.commons.domain;

public enum VisibilityType {
	FREE,
	RESTRICTED,
	PRIVATE
}
