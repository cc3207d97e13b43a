/*
 * Declares a package-private contract that converts a DescriptionLevel into a
 * DescriptionLevelIndex.
 */
package org.elbetor.opac.sengine.adapter;

import org.elbetor.commons.domain.DescriptionLevel;
import org.elbetor.sengine.type.DescriptionLevelIndex;
import org.elbetor.sengine.type.IndexTypeAdapter;

interface DescriptionLevelIndexAdapter extends IndexTypeAdapter<DescriptionLevel, DescriptionLevelIndex> {

}
