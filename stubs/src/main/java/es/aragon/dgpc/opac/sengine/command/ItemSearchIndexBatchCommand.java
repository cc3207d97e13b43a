// Stand-in for the OPAC search engine's command to index a batch of items, which counts its progress.
package es.aragon.dgpc.opac.sengine.command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.LongAdder;

import org.elbetor.sengine.type.ItemIndex;

public class ItemSearchIndexBatchCommand {

	private final List<ItemIndex> items;

	private final LongAdder progress = new LongAdder();

	public ItemSearchIndexBatchCommand(List<ItemIndex> items) {
		this.items = Collections.unmodifiableList(new ArrayList<ItemIndex>(items));
	}

	public List<ItemIndex> items() {
		return items;
	}

	/**
	 * The counter of items done; the handler increments it once per indexed item.
	 */
	public LongAdder updateProgress() {
		return progress;
	}

	/**
	 * The number of items done so far.
	 */
	public long progress() {
		return progress.sum();
	}
}
