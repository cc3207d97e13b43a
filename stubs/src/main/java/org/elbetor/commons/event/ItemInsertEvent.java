// Stand-in for the catalogue's event: an item was inserted.
package org.elbetor.commons.event;

import org.elbetor.commons.domain.Item;

public class ItemInsertEvent extends ItemEvent {

	private static final long serialVersionUID = 1L;

	public ItemInsertEvent(Item item) {
		super(item);
	}
}
