// Stand-in for the catalogue's item event: something happened to an item (its source).
package org.elbetor.commons.event;

import org.elbetor.commons.domain.Item;
import org.springframework.context.ApplicationEvent;

public abstract class ItemEvent extends ApplicationEvent {

	private static final long serialVersionUID = 1L;

	protected ItemEvent(Item item) {
		super(item);
	}

	@Override
	public Item getSource() {
		return (Item) super.getSource();
	}
}
