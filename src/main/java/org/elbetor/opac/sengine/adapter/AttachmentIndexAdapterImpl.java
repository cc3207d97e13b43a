/*
 * Converts Attachment objects to AttachmentIndex entries that carry only the source value; the set
 * overload reuses the single-item conversion for each element.
 */
package org.elbetor.opac.sengine.adapter;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.elbetor.commons.domain.Attachment;
import org.elbetor.sengine.type.AttachmentIndex;
import org.springframework.stereotype.Component;

@Component
public class AttachmentIndexAdapterImpl implements AttachmentIndexAdapter {

	@Override
	public AttachmentIndex cnv(Attachment source) {
		if ( source == null ) {
			return null;
		}
		return AttachmentIndex.Builder.newAttachment()
						.source(source.getSource())
					.build();
	}

	@Override
	public List<AttachmentIndex> cnv(Set<Attachment> attachments) {
		// A null set gives null, not an empty list, while an empty set gives an empty list.
		if ( attachments == null ) {
			return null;
		}
		// A null element in the set becomes a null entry in the list, because the single-item
		// conversion returns null for it.
		return attachments
				.stream()
				.map(this::cnv)
				.collect(Collectors.toList());
	}

}
