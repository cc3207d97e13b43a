/*
 * Builds an ArchiveIndex from an Archive by copying its idArchive and archive values through the
 * index builder, and is registered as a Spring component.
 */
package org.elbetor.opac.sengine.adapter;

import org.elbetor.commons.domain.Archive;
import org.elbetor.sengine.type.ArchiveIndex;
import org.springframework.stereotype.Component;

@Component
public class ArchiveIndexAdapterImpl implements ArchiveIndexAdapter {

	@Override
	public ArchiveIndex cnv(Archive source) {
		// A null source yields null rather than an empty index, so callers must cope with a null
		// result.
		if ( source == null ) {
			return null;
		}
		return ArchiveIndex.Builder.newArchive()
					.idArchive(source.getIdArchive())
					.archive(source.getArchive())
					.build();
	}
}
