// Stand-in for the OPAC search engine's settings of the parent titles extractor.
package es.aragon.dgpc.opac.sengine.extractor;

import java.util.ArrayList;
import java.util.List;

import org.elbetor.sengine.type.DescriptionLevelIndex;
import org.elbetor.sengine.type.ItemIndex;

public class ParentTitlesSearchExtractorProperties {

	/** Short descriptions of the description levels whose titles are left out. */
	private List<String> excludedDescriptionLevels = new ArrayList<String>();

	public void setExcludedDescriptionLevels(List<String> excludedDescriptionLevels) {
		this.excludedDescriptionLevels = excludedDescriptionLevels == null ? new ArrayList<String>() : excludedDescriptionLevels;
	}

	/**
	 * True when the item's description level (by its short description) is one of the excluded ones.
	 */
	public boolean containsExcludedDescriptionLevels(ItemIndex item) {
		DescriptionLevelIndex descriptionLevel = item.getDescriptionLevel();
		return descriptionLevel != null && excludedDescriptionLevels.contains(descriptionLevel.getShortDesc());
	}
}
