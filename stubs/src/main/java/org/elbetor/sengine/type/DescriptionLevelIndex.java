// Stand-in for the search engine's description level as the index holds it.
package org.elbetor.sengine.type;

public final class DescriptionLevelIndex {

	private final Integer idDescriptionLevel;

	private final String descriptionLevel;

	private final String shortDesc;

	private final Integer hierarchy;

	private DescriptionLevelIndex(Builder builder) {
		this.idDescriptionLevel = builder.idDescriptionLevel;
		this.descriptionLevel = builder.descriptionLevel;
		this.shortDesc = builder.shortDesc;
		this.hierarchy = builder.hierarchy;
	}

	public Integer getIdDescriptionLevel() {
		return idDescriptionLevel;
	}

	public String getDescriptionLevel() {
		return descriptionLevel;
	}

	public String getShortDesc() {
		return shortDesc;
	}

	public Integer getHierarchy() {
		return hierarchy;
	}

	@Override
	public String toString() {
		return "DescriptionLevelIndex#" + idDescriptionLevel + " " + shortDesc;
	}

	public static final class Builder {

		private Integer idDescriptionLevel;

		private String descriptionLevel;

		private String shortDesc;

		private Integer hierarchy;

		private Builder() {
		}

		public static Builder newDescriptionLevel() {
			return new Builder();
		}

		public Builder idDescriptionLevel(Integer idDescriptionLevel) {
			this.idDescriptionLevel = idDescriptionLevel;
			return this;
		}

		public Builder descriptionLevel(String descriptionLevel) {
			this.descriptionLevel = descriptionLevel;
			return this;
		}

		public Builder shortDesc(String shortDesc) {
			this.shortDesc = shortDesc;
			return this;
		}

		public Builder hierarchy(Integer hierarchy) {
			this.hierarchy = hierarchy;
			return this;
		}

		public DescriptionLevelIndex build() {
			return new DescriptionLevelIndex(this);
		}
	}
}
