/*
 * Declares the conversion from an Item to an ItemIndex and, unlike most sibling contracts here, is
 * public.
 */
package org.elbetor.opac.sengine.adapter;

import org.elbetor.commons.domain.Item;
import org.elbetor.sengine.type.IndexTypeAdapter;
import org.elbetor.sengine.type.ItemIndex;

public interface ItemIndexAdapter extends IndexTypeAdapter<Item, ItemIndex> {

}
