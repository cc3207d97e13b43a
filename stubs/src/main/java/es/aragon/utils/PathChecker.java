// Stand-in for the platform's item path checker (es.aragon.utils): the configured paths.
package es.aragon.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PathChecker {

	private List<String> paths = new ArrayList<String>();

	public PathChecker() {
	}

	public PathChecker(Collection<String> paths) {
		setPaths(paths);
	}

	public void setPaths(Collection<String> paths) {
		this.paths = paths == null ? new ArrayList<String>() : new ArrayList<String>(paths);
	}

	/** True when the path is one of the configured paths or lies under one of them. */
	public boolean inPath(String path) {
		if (path == null) {
			return false;
		}
		for (String configured : paths) {
			if (configured == null || configured.isEmpty()) {
				continue;
			}
			if (path.equals(configured)) {
				return true;
			}
			String prefix = configured.endsWith("/") ? configured : configured + "/";
			if (path.startsWith(prefix)) {
				return true;
			}
		}
		return false;
	}
}
