/*
 * Builds the item's reference code from its MARC record with the injected builder and indexes it
 * under REFERENCE_CODE. When the builder returns an empty code, the list stays empty, so it holds
 * zero or one entry.
 */
package org.elbetor.opac.sengine.extractor.impl.core;

import es.aragon.dgpc.opac.sengine.IndexedData;
import es.aragon.dgpc.opac.sengine.extractor.OPACIndexedField;
import es.aragon.dgpc.opac.sengine.extractor.SearchExtractor;
import es.aragon.utils.Strings;

import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

import org.elbetor.opac.utils.converter.isad.ReferenceCodeBuilder;
import org.elbetor.sengine.type.ItemIndex;
import org.springframework.beans.factory.annotation.Autowired;

public class ReferenceCodeSearchExtractor implements SearchExtractor
{

	/**
	 * Spring sets this by field injection. Until the container wires it, the field is null, and
	 * calling extractDataForIndex would throw NullPointerException.
	 */
	@Autowired
	private ReferenceCodeBuilder referenceCodeBuilder;

	@Override
	public List<IndexedData> extractDataForIndex(ItemIndex item)
	{
		List<IndexedData> indexedData = new LinkedList<IndexedData>();

		addReferenceCodeIfNotEmpty(indexedData, item);

		return indexedData;
	}

	private void addReferenceCodeIfNotEmpty(List<IndexedData> indexedData, ItemIndex item)
	{
		// The Optional chain turns a null item or a null record into null. The builder is always
		// called, and how it handles null is up to the builder.
		String referenceCode = referenceCodeBuilder.getReferenceCode(Optional.ofNullable(item)
				.map(ItemIndex::getMarcRecord)
				.orElse(null));

		// Only a non-empty code is added.
		if (!Strings.isEmpty(referenceCode))
		{
			indexedData.add(new IndexedData(OPACIndexedField.REFERENCE_CODE, referenceCode));
		}
	}

}
