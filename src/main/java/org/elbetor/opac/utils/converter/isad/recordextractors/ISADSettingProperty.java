/*
 * Declares the settings of the ISAD conversion as constants, each pairing a property key under
 * "isad." with a default value. Apart from the delimiter for repeated values, each default is a
 * comma-separated list of tag entries. An entry is a bare tag, a tag plus "$" and a subfield code,
 * or a tag followed by ":-$" and a subfield code. Several tags recur across settings, for example
 * 040, 700 and 773, and each default must be edited on its own even where they overlap.
 */
package org.elbetor.opac.utils.converter.isad.recordextractors;

import org.elbetor.core.settings.NubaProperty;

public class ISADSettingProperty {

	// ################################ isad ################################ //
	public static final NubaProperty<String> ISAD_REPEATABLE_TAG_DELIMITER = new NubaProperty.Builder("isad.repeatableTagDelimiter").defaultValue("; ").build();


	/**
	 * The archive-code and signature-code defaults both draw on tag 090 but name different
	 * subfields: a and b here, g, f and c below.
	 */
	public static final NubaProperty<String> ISAD_TAGS_REFERENCEARCHIVECODE = new NubaProperty.Builder("isad.tags.referenceArchiveCode").defaultValue("090$a,090$b").build();
	public static final NubaProperty<String> ISAD_TAGS_REFERENCESIGNATURECODE = new NubaProperty.Builder("isad.tags.referenceSignatureCode").defaultValue("090$g,090$f,090$c").build();
	/**
	 * Entries without a "$", such as 240 and 245, name a whole tag rather than one subfield.
	 */
	public static final NubaProperty<String> ISAD_TAGS_TITLE = new NubaProperty.Builder("isad.tags.title").defaultValue("240,245").build();
	public static final NubaProperty<String> ISAD_TAGS_DATES = new NubaProperty.Builder("isad.tags.dates").defaultValue("592").build();
	/**
	 * Shares tag 351 with the arrangement-system setting further down, which takes subfield a
	 * instead of c.
	 */
	public static final NubaProperty<String> ISAD_TAGS_DESCRIPTIONLEVEL = new NubaProperty.Builder("isad.tags.descriptionLevel").defaultValue("351$c").build();
	/**
	 * The longest default has eleven entries, seven on tag 300 and four on tag 340. They are kept
	 * in string order, so 300$f precedes 300$e.
	 */
	public static final NubaProperty<String> ISAD_TAGS_EXTENTMEDIUM = new NubaProperty.Builder("isad.tags.extentMedium").defaultValue("300$a,300$b,300$c,300$f,300$e,300$g,300$h,340$a,340$b,340$c,340$d").build();
	public static final NubaProperty<String> ISAD_TAGS_SCALE = new NubaProperty.Builder("isad.tags.scale").defaultValue("255$a").build();
	
	/* Nombres de las Personas */
	public static final NubaProperty<String> ISAD_TAGS_CREATORPERSONS = new NubaProperty.Builder("isad.tags.creatorPersons").defaultValue("100$a").build();
	/* Nombres de las Instituciones */
	public static final NubaProperty<String> ISAD_TAGS_CREATORINSTITUTIONS = new NubaProperty.Builder("isad.tags.creatorInstitutions").defaultValue("110$a").build();
	/* Nombres de las Reuniones*/
	public static final NubaProperty<String> ISAD_TAGS_CREATORMEETINGS = new NubaProperty.Builder("isad.tags.creatorMeetings").defaultValue("111$a").build();
	/* Personales */
	public static final NubaProperty<String> ISAD_TAGS_PERSONAL = new NubaProperty.Builder("isad.tags.personal").defaultValue("700:-$0,710:-$0").build();
	
	/* Historia biografica */
	public static final NubaProperty<String> ISAD_TAGS_BIOGRAPHICALHISTORY = new NubaProperty.Builder("isad.tags.biographicalHistory").defaultValue("545").build();
	/* Historia archivistica */
	public static final NubaProperty<String> ISAD_TAGS_ARCHIVALHISTORY = new NubaProperty.Builder("isad.tags.archivalHistory").defaultValue("561").build();
	/* Transferencia */
	public static final NubaProperty<String> ISAD_TAGS_TRANSFER = new NubaProperty.Builder("isad.tags.transfer").defaultValue("541").build();
	/* Alcance y contenido */
	public static final NubaProperty<String> ISAD_TAGS_SCOPECONTENT = new NubaProperty.Builder("isad.tags.scopeContent").defaultValue("505,520,591,590,655$a").build();
	/**
	 * These three defaults each name one entry: the whole tags 593 and 594, and subfield a of 351.
	 */
	public static final NubaProperty<String> ISAD_TAGS_SCHEDULINGINFORMATION = new NubaProperty.Builder("isad.tags.schedulingInformation").defaultValue("593").build();
	public static final NubaProperty<String> ISAD_TAGS_ACCRUALS = new NubaProperty.Builder("isad.tags.accruals").defaultValue("594").build();
	public static final NubaProperty<String> ISAD_TAGS_ARRAGEMENTSYSTEM = new NubaProperty.Builder("isad.tags.arragementSystem").defaultValue("351$a").build();
	/**
	 * A single list may mix subfield entries and whole tags: 506$a sits beside the bare tags 355
	 * and 357.
	 */
	public static final NubaProperty<String> ISAD_TAGS_GOVERNINGCONDITIONSACCES = new NubaProperty.Builder("isad.tags.governingConditionsAcces").defaultValue("506$a,355,357").build();
	/**
	 * This setting and the next both rest on tag 540 and subfield u, written in the ":-$" form
	 * here and the plain "$" form below. Changing one default leaves the other as it was.
	 */
	public static final NubaProperty<String> ISAD_TAGS_GOVERNINGCONDITIONSREPRODUCTION = new NubaProperty.Builder("isad.tags.governingConditionsReproduction").defaultValue("540:-$u").build();
	/**
	 * The key is the previous key with ".url" appended, so both live under the same prefix.
	 */
	public static final NubaProperty<String> ISAD_TAGS_GOVERNINGCONDITIONSREPRODUCTION_URL = new NubaProperty.Builder("isad.tags.governingConditionsReproduction.url").defaultValue("540$u").build();
	/**
	 * Tags are plain text, so the leading zero in 041 is kept as written.
	 */
	public static final NubaProperty<String> ISAD_TAGS_LANGUAGE = new NubaProperty.Builder("isad.tags.language").defaultValue("041,546").build();
	/**
	 * Reads subfield i of tag 300, which the extent-and-medium default does not list.
	 */
	public static final NubaProperty<String> ISAD_TAGS_TECHNICALREQUIRIMENTS = new NubaProperty.Builder("isad.tags.technicalRequiriments").defaultValue("300$i").build();
	public static final NubaProperty<String> ISAD_TAGS_PRESERVATIONSTATE = new NubaProperty.Builder("isad.tags.preservationState").defaultValue("599$a").build();
	/**
	 * Finding aids, originals location, copies location and related units each default to a single
	 * whole tag.
	 */
	public static final NubaProperty<String> ISAD_TAGS_FINDINGAIDS = new NubaProperty.Builder("isad.tags.findingAids").defaultValue("555").build();
	public static final NubaProperty<String> ISAD_TAGS_ORIGINALSLOCATION = new NubaProperty.Builder("isad.tags.originalsLocation").defaultValue("535").build();
	public static final NubaProperty<String> ISAD_TAGS_COPIESLOCATION = new NubaProperty.Builder("isad.tags.copiesLocation").defaultValue("532").build();
	public static final NubaProperty<String> ISAD_TAGS_RELATEDUNITSDESCRIPTION = new NubaProperty.Builder("isad.tags.relatedUnitsDescription").defaultValue("544").build();
	
	/* Notas de publicacion */
	public static final NubaProperty<String> ISAD_TAGS_PUBLICATIONSNOTE = new NubaProperty.Builder("isad.tags.publicationsNote").defaultValue("581,773").build();
	/* Notas */
	public static final NubaProperty<String> ISAD_TAGS_NOTE = new NubaProperty.Builder("isad.tags.note").defaultValue("500,501,089").build();
	public static final NubaProperty<String> ISAD_TAGS_ARCHIVISTNOTE = new NubaProperty.Builder("isad.tags.archivistNote").defaultValue("567").build();
	/**
	 * Tag 040 subfield c appears in both the rules and description-date defaults, in the ":-$"
	 * form here and the "$" form on the next line.
	 */
	public static final NubaProperty<String> ISAD_TAGS_RULES = new NubaProperty.Builder("isad.tags.rules").defaultValue("040:-$c").build();
	public static final NubaProperty<String> ISAD_TAGS_DESCRIPTIONDATE = new NubaProperty.Builder("isad.tags.descriptionDate").defaultValue("040$c,583").build();
	
	/* Materias */
	public static final NubaProperty<String> ISAD_TAGS_ANTHROPONYMS = new NubaProperty.Builder("isad.tags.anthroponyms").defaultValue("600$a,700$a").build();
	public static final NubaProperty<String> ISAD_TAGS_TOPONYMS = new NubaProperty.Builder("isad.tags.toponyms").defaultValue("651$a").build();
	public static final NubaProperty<String> ISAD_TAGS_DESCRIPTORS = new NubaProperty.Builder("isad.tags.descriptors").defaultValue("650$a").build();
	/**
	 * Institution and meeting subjects pair 610 with 710 and 611 with 711, each on subfield a, as
	 * anthroponyms pair 600 with 700.
	 */
	public static final NubaProperty<String> ISAD_TAGS_INSTITUTIONS = new NubaProperty.Builder("isad.tags.institutions").defaultValue("610$a,710$a").build();
	public static final NubaProperty<String> ISAD_TAGS_MEETINGS = new NubaProperty.Builder("isad.tags.meetings").defaultValue("611$a,711$a").build();
	
	// Área de Notas: materiales relacionados, cuando existen irían en este campo
	public static final NubaProperty<String> ISAD_TAGS_HOSTITEMRELATEDINFO = new NubaProperty.Builder("isad.tags.hostItemRelatedInfo").defaultValue("773$g").build();
}
