/*
 * Copies a DescriptionLevel's id, descriptionLevel, shortDesc and hierarchy values into a new
 * DescriptionLevelIndex through its builder.
 */
package org.elbetor.opac.sengine.adapter;

import org.elbetor.commons.domain.DescriptionLevel;
import org.elbetor.sengine.type.DescriptionLevelIndex;
import org.springframework.stereotype.Component;

@Component
public class DescriptionLevelIndexAdapterImpl implements DescriptionLevelIndexAdapter {

	@Override
	public DescriptionLevelIndex cnv(DescriptionLevel source) {
		// Null input maps to null, so a missing level stays absent in the index instead of
		// becoming an empty entry.
		if ( source == null ) {
			return null;
		}
		return DescriptionLevelIndex.Builder.newDescriptionLevel()
					.idDescriptionLevel(source.getIdDescriptionLevel())
					.descriptionLevel(source.getDescriptionLevel())
					.shortDesc(source.getShortDesc())
					.hierarchy(source.getHierarchy())
				.build();
	}
}
