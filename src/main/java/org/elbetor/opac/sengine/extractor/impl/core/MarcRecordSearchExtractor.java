/*
 * Walks the item's MARC record with MarcVisitor and turns each subfield that has text and passes
 * the inherited subfieldHasToBeExtracted filter into an IndexedData. The field is keyed by the
 * data field tag plus the subfield code. An item without a MARC record gives an empty list instead
 * of failing.
 */
package org.elbetor.opac.sengine.extractor.impl.core;

import es.aragon.dgpc.opac.sengine.IndexedData;
import es.aragon.dgpc.opac.sengine.extractor.MarcIndexedField;
import es.aragon.dgpc.opac.sengine.extractor.SearchExtractor;
import es.aragon.utils.Strings;

import java.util.LinkedList;
import java.util.List;

import org.marc4j.marc.DataField;
import org.marc4j.marc.Record;
import org.marc4j.marc.Subfield;
import org.marc4j.utils.MarcVisitor;
import org.elbetor.sengine.type.ItemIndex;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Extrae los subcampos de texto no vacíos de todo el registro MARC que deban extraerse según el filtro de subcampos
 */
public class MarcRecordSearchExtractor extends AbstractMarcFilteredSearchExtractor implements SearchExtractor
{
	/** Logger de la clase */
	private static final Logger log = LoggerFactory.getLogger(MarcRecordSearchExtractor.class);

	@Override
	public List<IndexedData> extractDataForIndex(ItemIndex item)
	{
		final List<IndexedData> indexedData = new LinkedList<IndexedData>();

		// The item itself must be non-null, since getMarcRecord is called on it before any check.
		Record itemRecord = item.getMarcRecord();
		if (itemRecord != null)
		{
			extractAllSubfieldTextData(indexedData, itemRecord);
		}

		// The guard skips the trace call entirely when trace is off, so the list is not rendered
		// for nothing.
		if (log.isTraceEnabled())
		{
			log.trace("item #{}, extractedData: {}", item.getIdItem(), indexedData);
		}

		return indexedData;
	}

	private void extractAllSubfieldTextData(final List<IndexedData> indexedData, Record itemRecord)
	{
		MarcVisitor.visit(itemRecord, new MarcVisitor.ISubfieldVisitor()
		{
			@Override
			public void onSubfield(DataField dataField, Subfield subfield)
			{
				String data = subfield.getData();
				// Empty subfields are dropped before the filter runs, so subfieldHasToBeExtracted
				// only ever sees subfields with text.
				if (!Strings.isEmpty(data))
				{
					if (subfieldHasToBeExtracted(dataField, subfield))
					{
						// For tag 245 and code a the field is (245, a), and the value is stored
						// exactly as the subfield returns it, without trimming or normalizing.
						indexedData.add(new IndexedData(new MarcIndexedField( dataField.getTag(), subfield.getCode()), data));
					}
				}
			}
		});
	}

}
