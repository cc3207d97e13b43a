/*
 * Indexes where an item sits in the hierarchy: the parent's id as ID_PARENT and the item's own
 * path as PATH, each only when present. A root item with no path gives an empty list.
 */
package org.elbetor.opac.sengine.extractor.impl.core;

import es.aragon.dgpc.opac.sengine.IndexedData;
import es.aragon.dgpc.opac.sengine.extractor.OPACIndexedField;
import es.aragon.dgpc.opac.sengine.extractor.SearchExtractor;

import java.util.LinkedList;
import java.util.List;

import org.elbetor.sengine.type.ItemIndex;

public class ParentSearchExtractor implements SearchExtractor
{

	@Override
	public List<IndexedData> extractDataForIndex(ItemIndex item)
	{
		List<IndexedData> indexedData = new LinkedList<IndexedData>();

		// indexar el ID padre
		ItemIndex parent = item.getParent();
		if (null != parent)
		{
			Integer idParent = parent.getIdItem();
			// A parent without an id adds nothing, but the path below is still checked on its own.
			if (null != idParent)
			{
				indexedData.add(new IndexedData(OPACIndexedField.ID_PARENT, idParent));
			}
		}

		// indexar el path de una ficha
		String path = item.getPath();
		if (path != null)
		{
			indexedData.add(new IndexedData(OPACIndexedField.PATH, path));
		}

		return indexedData;
	}

}
