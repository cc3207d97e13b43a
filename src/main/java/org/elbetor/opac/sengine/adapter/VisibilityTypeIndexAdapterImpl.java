/*
 * Maps the FREE, RESTRICTED and PRIVATE visibility values to the index constants of the same
 * names, and passes null through as null.
 */
package org.elbetor.opac.sengine.adapter;

import org.elbetor.commons.domain.VisibilityType;
import org.elbetor.sengine.type.VisibilityTypeIndex;
import org.springframework.stereotype.Component;

@Component
public class VisibilityTypeIndexAdapterImpl implements VisibilityTypeIndexAdapter {

	@Override
	public VisibilityTypeIndex cnv(VisibilityType source) {
		if ( source == null ) {
			return null;
		}
		
		// The checks run in sequence, and the first match returns.
		if ( source.equals(VisibilityType.FREE) ) {
			return VisibilityTypeIndex.FREE;
		}
		if ( source.equals(VisibilityType.RESTRICTED) ) {
			return VisibilityTypeIndex.RESTRICTED;
		}

		if ( source.equals(VisibilityType.PRIVATE) ) {
			return VisibilityTypeIndex.PRIVATE;
		}

		// Any visibility value that matches none of the checks throws, so a new VisibilityType
		// constant needs its own check here.
		throw new IllegalArgumentException( "Unknown ItemStateType: " + source );
	}

}
