/*
 * Declares a package-private contract that converts an Archive domain object into an ArchiveIndex
 * search type.
 */
package org.elbetor.opac.sengine.adapter;

import org.elbetor.commons.domain.Archive;
import org.elbetor.sengine.type.ArchiveIndex;
import org.elbetor.sengine.type.IndexTypeAdapter;

interface ArchiveIndexAdapter extends IndexTypeAdapter<Archive, ArchiveIndex> {

}
