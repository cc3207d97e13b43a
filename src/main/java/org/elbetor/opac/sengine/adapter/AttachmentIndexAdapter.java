/*
 * Adds a bulk form to the single-attachment conversion, turning a whole set of attachments into a
 * list of index entries.
 */
package org.elbetor.opac.sengine.adapter;

import java.util.List;
import java.util.Set;

import org.elbetor.commons.domain.Attachment;
import org.elbetor.sengine.type.AttachmentIndex;
import org.elbetor.sengine.type.IndexTypeAdapter;

interface AttachmentIndexAdapter extends IndexTypeAdapter<Attachment, AttachmentIndex> {

	/**
	 * Returns a List, so the output may be ordered, but that order comes from the set's iteration.
	 */
	List<AttachmentIndex> cnv(Set<Attachment> in);

}
