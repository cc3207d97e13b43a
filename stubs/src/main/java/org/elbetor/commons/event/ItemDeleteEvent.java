// Stand-in for the catalogue's event: an item was deleted.
package org.elbetor.commons.event;

import org.elbetor.commons.domain.Item;

public class ItemDeleteEvent extends ItemEvent {

	private static final long serialVersionUID = 1L;

	public ItemDeleteEvent(Item item) {
		super(item);
	}
}
