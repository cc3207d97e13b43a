// Stand-in for the catalogue's event: an item was updated.
package org.elbetor.commons.event;

import org.elbetor.commons.domain.Item;

public class ItemUpdateEvent extends ItemEvent {

	private static final long serialVersionUID = 1L;

	public ItemUpdateEvent(Item item) {
		super(item);
	}
}
