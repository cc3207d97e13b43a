/*
 * A serializable bag of strings describing one record for the share widgets; every field is null
 * until its setter is called.
 */
package org.elbetor.opac.web.widgets.socialNetworks;

import java.io.Serializable;

/**
 * What the share panels publish of a record: its title, address, image, author and archive.
 */
public class SocialNetworksInfo implements Serializable {

	/**
	 * A fixed serialVersionUID keeps stored or session-held instances readable after recompiling,
	 * as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String title;
	private String url;
	private String imageUrl;
	private String author;
	private String archive;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getArchive() {
		return archive;
	}

	public void setArchive(String archive) {
		this.archive = archive;
	}

}
