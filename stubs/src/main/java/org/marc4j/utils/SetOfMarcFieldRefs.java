// Stand-in for the set of MARC field references beside marc4j (org.marc4j.utils).
package org.marc4j.utils;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class SetOfMarcFieldRefs {

	private final Set<MarcFieldRef> refs = new LinkedHashSet<MarcFieldRef>();

	public SetOfMarcFieldRefs() {
	}

	/** From references written as "245$a". */
	public SetOfMarcFieldRefs(Collection<String> refs) {
		for (String ref : refs) {
			this.refs.add(MarcFieldRef.valueOf(ref));
		}
	}

	public boolean contains(MarcFieldRef ref) {
		return refs.contains(ref);
	}

	@Override
	public String toString() {
		return refs.toString();
	}
}
