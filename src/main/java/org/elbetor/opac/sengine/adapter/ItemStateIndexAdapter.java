/*
 * Declares a package-private contract that maps ItemStateType values onto ItemStateTypeIndex
 * values.
 */
package org.elbetor.opac.sengine.adapter;

import org.elbetor.commons.domain.ItemStateType;
import org.elbetor.sengine.type.IndexTypeAdapter;
import org.elbetor.sengine.type.ItemStateTypeIndex;

interface ItemStateIndexAdapter extends IndexTypeAdapter<ItemStateType, ItemStateTypeIndex> {

}
