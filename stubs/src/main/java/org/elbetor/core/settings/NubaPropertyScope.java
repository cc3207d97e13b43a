// Stand-in for the catalogue's setting scopes (org.elbetor.core.settings).
package org.elbetor.core.settings;

public enum NubaPropertyScope {
	CLUSTER,
	CLUSTER_NODE
}
