// Stand-in for the catalogue's thumbnail service (org.elbetor.core.thumbnail): the operations the ESE converter calls.
package org.elbetor.core.thumbnail;

public interface ThumbnailService {

	/** True when a thumbnail exists for the attachment source. */
	boolean existsThumbnail(String source);

	/** The URI of the thumbnail of the attachment source. */
	String getThumbnailResourceURI(String source);
}
