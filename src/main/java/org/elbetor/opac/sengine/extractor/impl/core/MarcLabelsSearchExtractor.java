package org.elbetor.opac.sengine.extractor.impl.core;

import es.aragon.dgpc.opac.sengine.IndexedData;
import es.aragon.dgpc.opac.sengine.extractor.OPACIndexedField;
import es.aragon.dgpc.opac.sengine.extractor.SearchExtractor;
import es.aragon.utils.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.commons.lang3.StringUtils;
import org.marc4j.marc.DataField;
import org.marc4j.marc.Record;
import org.marc4j.marc.Subfield;
import org.marc4j.utils.MarcVisitor;
import org.elbetor.opac.utils.converter.isad.extract.DateExtractor;
import org.elbetor.opac.utils.converter.isad.extract.DateInfo;
import org.elbetor.opac.utils.converter.isad.extract.DateInfoStr;
import org.elbetor.opac.utils.converter.isad.extract.DateType;
import org.elbetor.opac.utils.converter.isad.normalize.IDescriptorNormalizer;
import org.elbetor.sengine.type.ItemIndex;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Extrae aquellas etiquetas MARC, y subetiquetas, indicadas (qué etiquetas extraer) y la forma de indexarlas (etiquetas de búsqueda), omitiendo las configuraciones sin etiquetas. Las conversiones realizadas son:
 * <ul>
 * <li>Indexar como FECHA los valores de texto de los campos de fecha de los que se pueda extraer fecha.
 * <li>Normalizar e indexar el resto de valores.
 * </ul>
 * <br>
 * <br>
 * De lo que se obtiene una lista de pares {@link IndexedData} etiqueta a indexar y su correspondiente datos para el índice de búsqueda
 */

public class MarcLabelsSearchExtractor implements SearchExtractor

{
	/** Logger de la clase */
	private static final Logger log = LoggerFactory.getLogger(MarcLabelsSearchExtractor.class);

	private IDescriptorNormalizer descriptorNormalizer;

	/** Lista de campos indexados por los cuales se quiera realizar búsquedas */
	private Map<OPACIndexedField, String[]> indexedMarcLabels;

	/**
	 * indexedMarcLabels and descriptorNormalizer must be set before use; both stay null until
	 * their setters run.
	 */
	@Override
	public List<IndexedData> extractDataForIndex(ItemIndex item)
	{
		if (log.isDebugEnabled())
			log.debug("extractDataForIndex(Item) - start");

		if (null == item)
			throw new IllegalArgumentException("Item can't have a null value");

		List<IndexedData> indexedData = new LinkedList<IndexedData>();
		Record itemRecord = item.getMarcRecord();

		for(Entry<OPACIndexedField, String[]> attributeEntry : indexedMarcLabels.entrySet())
		{
			OPACIndexedField key = attributeEntry.getKey();
			String[] marcLabels = attributeEntry.getValue();
			// A field whose configured labels join into blank text, such as a single empty label,
			// is skipped and adds nothing.
			if( ! StringUtils.isBlank( Lists.concatenateList( Arrays.asList(marcLabels) ) ) )
				indexedData.addAll( extractMarcData(item, itemRecord, key, marcLabels) );
		}

		if (log.isDebugEnabled())
		{
			log.debug("extractDataForIndex() - idItem: {} - extractedData: {}", item.getIdItem(), indexedData);
		}

		return indexedData;
	}

	/**
	 * @param item
	 * @param itemRecord
	 * @param indexedField
	 * @param marcLabels
	 * @return
	 */
	private List<IndexedData> extractMarcData(final ItemIndex item, final Record itemRecord, final OPACIndexedField indexedField, final String[] marcLabels )
	{
		final List<IndexedData> indexedValues = new ArrayList<IndexedData>();

		MarcVisitor.visit(itemRecord, marcLabels, (DataField dataField, Subfield subfield) ->
		{
			String marcValue = subfield.getData().trim();
			// Date fields go through dateIndexer, which may emit entries under fields other than
			// indexedField. Every other field keeps its own field with a normalized value.
			switch( indexedField )
			{
				case DATE_FROM:
				case DATE_TO:
				case DATE_SINGLE:
					indexedValues.addAll( dateIndexer(item, marcValue, indexedField) );
					break;

				default:
					String normalizedValue = descriptorNormalizer.normalize( marcValue );
					indexedValues.add( new IndexedData(indexedField, normalizedValue) );
					break;
			}
		} );

		return indexedValues;
	}

	/**
	 * One text value can hold several dates. Each date is indexed by its parsed DateType, not by
	 * the configured field. For example, a value configured as DATE_SINGLE but parsed as a start
	 * date is indexed as DATE_FROM. Unknown dates are only logged.
	 */
	private List<IndexedData> dateIndexer(ItemIndex item, String date, OPACIndexedField indexedField)
	{
		List<IndexedData> datesIndexed = new ArrayList<IndexedData>();

		for(DateInfo dateInfo : DateExtractor.extract(date))
		{
			// Stays null when the DateInfo carries no date, and the entry is still added with that
			// null value.
			String extractedDate = null;
			if(null != dateInfo.getDate())
			{
				extractedDate = DateInfoStr.fromIntDate(dateInfo.getDate());
			}

			// Desglose los tipos de acuerdo a las catagorias admitidas por las
			// etiquetas/campos del índice de búsqueda
			if(dateInfo.getType().equals(DateType.DATE_FROM))
			{
				datesIndexed.add(new IndexedData(OPACIndexedField.DATE_FROM, extractedDate));
			}
			else if(dateInfo.getType().equals(DateType.DATE_TO))
			{
				datesIndexed.add(new IndexedData(OPACIndexedField.DATE_TO, extractedDate));
			}
			else if(dateInfo.getType().equals(DateType.SINGLE_DATE))
			{
				datesIndexed.add(new IndexedData(indexedField, extractedDate));

				// una fecha única se indexa también como fecha desde y fecha hasta
				if(indexedField.equals(OPACIndexedField.DATE_SINGLE))
				{
					datesIndexed.add(new IndexedData(OPACIndexedField.DATE_FROM, extractedDate));
					datesIndexed.add(new IndexedData(OPACIndexedField.DATE_TO, extractedDate));
				}
			}
			else if(dateInfo.getType().equals(DateType.UNKNOWN_DATE))
			{
				log.info("IdItem#{}: Fecha no procesada: {}", item.getIdItem(), date);
			}
		}

		return datesIndexed;

	}

	public void setDescriptorNormalizer(IDescriptorNormalizer descriptorNormalizer)
	{
		this.descriptorNormalizer = descriptorNormalizer;
	}

	/**
	 * Añadir lista de pares(campo, etiquetas separadas por comas) donde se pueden realizar las búsquedas
	 * 
	 * @param marcLabels
	 */
	public void setIndexedMarcLabels(Map<OPACIndexedField, String> marcLabels)
	{
		// Replaces the whole previous configuration rather than merging into it.
		indexedMarcLabels = new HashMap<OPACIndexedField, String[]>();

		for (Entry<OPACIndexedField, String> marcLabel : marcLabels.entrySet())
		{
			OPACIndexedField key = marcLabel.getKey();
			// Labels are not trimmed, so "245, 246" keeps " 246" with its space. Trailing empty
			// labels are dropped by split. A null value throws here.
			indexedMarcLabels.put(key, marcLabel.getValue().split(","));
		}
	}

}
