/*
 * Maps each domain item state to the index enum constant of the same name, one case per state,
 * with null passing through as null.
 */
package org.elbetor.opac.sengine.adapter;

import org.elbetor.commons.domain.ItemStateType;
import org.elbetor.sengine.type.ItemStateTypeIndex;
import org.springframework.stereotype.Component;

@Component
public class ItemStateIndexAdapterImpl implements ItemStateIndexAdapter {

	@Override
	public ItemStateTypeIndex cnv(ItemStateType source) {
		if ( source == null ) {
			return null;
		}
		// A constant added to ItemStateType without a matching case here falls to the default
		// branch and throws, so both enums must be extended together.
		switch( source ) {
		case RECEIVED:
			return ItemStateTypeIndex.RECEIVED;
		case DESCRIBED:
			return ItemStateTypeIndex.DESCRIBED;
		case BORROWED:
			return ItemStateTypeIndex.BORROWED;
		case EXPUNGED:
			return ItemStateTypeIndex.EXPUNGED;
		case NOTRETURNED:
			return ItemStateTypeIndex.NOTRETURNED;
		case TRANSFERRED:
			return ItemStateTypeIndex.TRANSFERRED;
		case DELETED:
			return ItemStateTypeIndex.DELETED;
		// Throws rather than returning null, so an unmapped state is not silently indexed as
		// missing.
		default:
			throw new IllegalArgumentException( "Unknown ItemStateType: " + source );
		}
	}
}
