/*
 * Declares a package-private contract that maps VisibilityType values onto VisibilityTypeIndex
 * values.
 */
package org.elbetor.opac.sengine.adapter;

import org.elbetor.commons.domain.VisibilityType;
import org.elbetor.sengine.type.IndexTypeAdapter;
import org.elbetor.sengine.type.VisibilityTypeIndex;

interface VisibilityTypeIndexAdapter extends IndexTypeAdapter<VisibilityType, VisibilityTypeIndex> {

}
