// Stand-in for the search engine's attachment (its source file) as the index holds it.
package org.elbetor.sengine.type;

public final class AttachmentIndex {

	private final String source;

	private AttachmentIndex(Builder builder) {
		this.source = builder.source;
	}

	public String getSource() {
		return source;
	}

	@Override
	public String toString() {
		return "AttachmentIndex " + source;
	}

	public static final class Builder {

		private String source;

		private Builder() {
		}

		public static Builder newAttachment() {
			return new Builder();
		}

		public Builder source(String source) {
			this.source = source;
			return this;
		}

		public AttachmentIndex build() {
			return new AttachmentIndex(this);
		}
	}
}
