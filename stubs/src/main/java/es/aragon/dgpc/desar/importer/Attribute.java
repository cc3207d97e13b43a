// Stand-in for the item store's (DESAR) importer attribute: one named value of an imported item.
package es.aragon.dgpc.desar.importer;

import java.io.Serializable;

public class Attribute implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String ID_ITEM = "idItem";
	public static final String ID_PARENT = "idParent";
	public static final String ID_ORIGINAL = "idOriginal";
	public static final String ID_ARCHIVE = "idArchive";
	public static final String ID_DESCRIPTION_LEVEL = "idDescriptionLevel";
	public static final String DESCRIPTION_LEVEL_SHORT_DESC = "descriptionLevelShortDesc";
	public static final String ID_FORM = "idForm";
	public static final String ATTACHMENT = "attachment";
	public static final String ORIGIN = "origin";
	public static final String LAST_MODIFIED_DATE = "lastModifiedDate";
	public static final String STATE = "state";
	public static final String VISIBILITY = "visibility";
	public static final String RECORD_CENTER = "recordCenter";
	public static final String CREATION_DATE = "creationDate";
	public static final String DELETED_DATE = "deletedDate";
	public static final String EXPUNGED_DATE = "expungedDate";

	private String name;
	private String value;

	public Attribute(String name, String value) {
		this.name = name;
		this.value = value;
	}

	@Override
	public String toString() {
		return name + "=" + value;
	}
}
