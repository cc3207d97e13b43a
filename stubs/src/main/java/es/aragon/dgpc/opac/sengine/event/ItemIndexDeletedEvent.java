// Stand-in for the OPAC search engine's event: an item's entry was removed from the search index.
package es.aragon.dgpc.opac.sengine.event;

import org.elbetor.sengine.type.ItemIndex;
import org.springframework.context.ApplicationEvent;

public class ItemIndexDeletedEvent extends ApplicationEvent {

	private static final long serialVersionUID = 1L;

	public ItemIndexDeletedEvent(ItemIndex item) {
		super(item);
	}

	@Override
	public ItemIndex getSource() {
		return (ItemIndex) super.getSource();
	}
}
