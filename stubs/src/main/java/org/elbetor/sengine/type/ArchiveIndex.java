// Stand-in for the search engine's archive as the index holds it.
package org.elbetor.sengine.type;

public final class ArchiveIndex {

	private final Integer idArchive;

	private final String archive;

	private ArchiveIndex(Builder builder) {
		this.idArchive = builder.idArchive;
		this.archive = builder.archive;
	}

	public Integer getIdArchive() {
		return idArchive;
	}

	public String getArchive() {
		return archive;
	}

	@Override
	public String toString() {
		return "ArchiveIndex#" + idArchive + " " + archive;
	}

	public static final class Builder {

		private Integer idArchive;

		private String archive;

		private Builder() {
		}

		public static Builder newArchive() {
			return new Builder();
		}

		public Builder idArchive(Integer idArchive) {
			this.idArchive = idArchive;
			return this;
		}

		public Builder archive(String archive) {
			this.archive = archive;
			return this;
		}

		public ArchiveIndex build() {
			return new ArchiveIndex(this);
		}
	}
}
