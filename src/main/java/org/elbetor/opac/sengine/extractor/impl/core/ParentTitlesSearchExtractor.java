package org.elbetor.opac.sengine.extractor.impl.core;

import es.aragon.dgpc.opac.sengine.IndexedData;
import es.aragon.dgpc.opac.sengine.extractor.OPACIndexedField;
import es.aragon.dgpc.opac.sengine.extractor.ParentTitlesSearchExtractorProperties;
import es.aragon.dgpc.opac.sengine.extractor.SearchExtractor;
import es.aragon.utils.Strings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.elbetor.sengine.type.ItemIndex;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Extrae los títulos de las fichas superiores de la ficha incluido el título la propia ficha
 */

public class ParentTitlesSearchExtractor implements SearchExtractor
{
	/** Logger de la clase */
	private static final Logger log = LoggerFactory.getLogger(ParentTitlesSearchExtractor.class);

	/** Extractor encargado de extraer el título de una ficha */
	private SearchExtractor titleSearchExtractor;

	/** Número de fichas superiores a recorrer; un valor negativo no limita el recorrido */
	private int maxParentsToIterate = 0;

	/**
	 * Used both between several titles of one item and between the titles of ancestors.
	 */
	private String titlesJunction = ". ";

	private ParentTitlesSearchExtractorProperties properties;

	@Override
	public List<IndexedData> extractDataForIndex(ItemIndex item)
	{
		List<IndexedData> extractedTitleWithParentTitles = new ArrayList<IndexedData>();
		String titleWithParentTitles = buildTitleWithParentTitles(item);

		if (!Strings.isEmpty(titleWithParentTitles))
		{
			extractedTitleWithParentTitles.add(new IndexedData(OPACIndexedField.PARENT_TITLES, titleWithParentTitles));
		}

		return extractedTitleWithParentTitles;
	}

	private String buildTitleWithParentTitles(ItemIndex item)
	{
		String currentTitleWithParentTitles = "";

		// Extraer el título principal de la ficha
		List<IndexedData> extractedData = titleSearchExtractor.extractDataForIndex(item);
		currentTitleWithParentTitles = getTitle(extractedData);

		// Recuperar los títulos padres
		// Nota: mientras haya ficha padre
		ItemIndex currentItem = item.getParent();

		// Counts down once per visited parent. The default 0 visits no parents. A negative value
		// never reaches zero, so the walk goes up to the root.
		int parentsToIterate = maxParentsToIterate;
		// The walk stops at the first ancestor with an excluded description level. Allowed
		// ancestors above it are not reached. properties must be set.
		while (currentItem != null && keepIteratingNextParent(parentsToIterate) && !properties.containsExcludedDescriptionLevels(currentItem))
		{
			extractedData = titleSearchExtractor.extractDataForIndex(currentItem);
			String parentTitleValue = getTitle(extractedData);

			// se omiten las fichas sin título
			if (!Strings.isEmpty(parentTitleValue))
			{
				// Prepending makes the text read from the top ancestor down. With grandparent "A",
				// parent "B" and item "C", the result is "A. B. C".
				currentTitleWithParentTitles = prependTitle(currentTitleWithParentTitles, parentTitleValue);
			}

			currentItem = currentItem.getParent();
			// Untitled parents also count toward the limit.
			parentsToIterate--;
		}

		log.debug("ParentTitlesSearchExtractor.buildTitleWithParentTitles.currentTitleWithParentTitles: {}", currentTitleWithParentTitles);
		return currentTitleWithParentTitles;
	}

	private boolean keepIteratingNextParent(int parentsToIterate)
	{
		// Only zero stops the walk. Any other value continues.
		return ((parentsToIterate < 0) || (parentsToIterate > 0));
	}

	/**
	 * Obtiene el título que devuelve el {@link SearchExtractor titleSearchExtractor}, uniendo los datos de título encontrados
	 * 
	 * @param extractedData
	 * 
	 * @return título de la ficha.
	 */
	private String getTitle(List<IndexedData> extractedData)
	{
		String title = "";

		Iterator<IndexedData> it = extractedData.iterator();
		while (it.hasNext())
		{
			IndexedData indexedData = it.next();
			// Only these three title fields are joined, in the order the title extractor returned
			// them.
			if (indexedData.getField().equals(OPACIndexedField.TITLE_STATEMENT) || indexedData.getField().equals(OPACIndexedField.UNIFORM_TITLE) || indexedData.getField().equals(OPACIndexedField.TITLE))
			{
				title = Strings.isEmpty(title) ? indexedData.getValue() : title + titlesJunction + indexedData.getValue();
			}
		}

		return title;
	}

	private String prependTitle(String sbTitleWithParentTitles, String indexedDataTitle)
	{
		return Strings.isEmpty(sbTitleWithParentTitles) ? indexedDataTitle : indexedDataTitle + titlesJunction + sbTitleWithParentTitles;
	};

	public void setTitleSearchExtractor(SearchExtractor titleSearchExtractor)
	{
		this.titleSearchExtractor = titleSearchExtractor;
	}

	public void setProperties(ParentTitlesSearchExtractorProperties properties)
	{
		this.properties = properties;
	}

	public void setMaxParentsToIterate(int maxParentsToIterate)
	{
		this.maxParentsToIterate = maxParentsToIterate;
	}

	public void setTitlesJunction(String titlesJunction)
	{
		this.titlesJunction = titlesJunction;
	}

}
