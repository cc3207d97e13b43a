/*
 * Exposes ISAD conversion settings held in the injected NubaSetting. There is one raw delimiter
 * string, and many lists of MARC tags, each stored as a single comma-separated setting value.
 * Every tag getter takes the same path: it reads the value for its ISADSettingProperty key, then
 * splits it on commas into a fresh array. Nothing is cached in this class, so each call consults
 * NubaSetting again and a changed setting shows up on the next call. String extractors such as
 * AccrualsExtractor call getIsadDelimiter to join repeated field values into one string.
 */
package org.elbetor.opac.utils.converter.isad;

import org.elbetor.core.settings.NubaSetting;
import org.elbetor.opac.utils.converter.isad.recordextractors.ISADSettingProperty;
import org.springframework.beans.factory.annotation.Autowired;

public class ISADSettings {

	/**
	 * Source of every value here. It must be injected before any getter runs, because each getter
	 * dereferences it directly and a null field would throw NullPointerException.
	 */
	@Autowired
	private NubaSetting nubaSetting;

	/**
	 * Separator between tags inside one setting value. String.split treats it as a regex, but a
	 * comma has no special meaning there, so it matches literally. Spaces are not trimmed: "245,
	 * 246" yields "245" and " 246".
	 */
	private static final String ISAD_MARC_TAGS_DELIMITER = ",";

	/**
	 * Returned unsplit. This is the separator placed between repeated values when extractors
	 * concatenate them, not a tag list, and it comes from its own setting rather than from
	 * ISAD_MARC_TAGS_DELIMITER.
	 */
	public String getIsadDelimiter() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_REPEATABLE_TAG_DELIMITER);
	}

	/**
	 * The split rule shared by all tag getters: "245,246" gives ["245", "246"]; "245,,246" keeps
	 * an empty middle entry; "245,246," gives two entries because split drops trailing empty
	 * strings. Calling split on a null setting value would throw NullPointerException.
	 */
	public String[] getReferenceArchiveCodeMarcTag() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_TAGS_REFERENCEARCHIVECODE).split(ISAD_MARC_TAGS_DELIMITER);
	}

	public String[] getReferenceSignatureCodeMarcTag() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_TAGS_REFERENCESIGNATURECODE).split(ISAD_MARC_TAGS_DELIMITER);
	}

	public String[] getTitleMarcTag() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_TAGS_TITLE).split(ISAD_MARC_TAGS_DELIMITER);
	}

	public String[] getDatesMarcTag() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_TAGS_DATES).split(ISAD_MARC_TAGS_DELIMITER);
	}

	public String[] getDescriptionLevelMarcTag() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_TAGS_DESCRIPTIONLEVEL).split(ISAD_MARC_TAGS_DELIMITER);
	}

	public String[] getExtentMediumMarcTag() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_TAGS_EXTENTMEDIUM).split(ISAD_MARC_TAGS_DELIMITER);
	}

	public String[] getScaleMarcTag() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_TAGS_SCALE).split(ISAD_MARC_TAGS_DELIMITER);
	}

	/**
	 * Creator tags come in three separate settings (persons, institutions, meetings), each read
	 * and split on its own.
	 */
	public String[] getCreatorPersonsMarcTag() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_TAGS_CREATORPERSONS).split(ISAD_MARC_TAGS_DELIMITER);
	}

	public String[] getCreatorInstitutionsMarcTag() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_TAGS_CREATORINSTITUTIONS).split(ISAD_MARC_TAGS_DELIMITER);
	}

	public String[] getCreatorMeetingsMarcTag() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_TAGS_CREATORMEETINGS).split(ISAD_MARC_TAGS_DELIMITER);
	}

	/**
	 * Reads ISAD_TAGS_PERSONAL. Unlike its neighbours, the method name and the property name
	 * differ, so search by the property constant when tracing this setting.
	 */
	public String[] getPersonalCorporate() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_TAGS_PERSONAL).split(ISAD_MARC_TAGS_DELIMITER);
	}

	public String[] getBiographicalHistoryMarcTag() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_TAGS_BIOGRAPHICALHISTORY).split(ISAD_MARC_TAGS_DELIMITER);
	}

	public String[] getArchivalHistoryMarcTag() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_TAGS_ARCHIVALHISTORY).split(ISAD_MARC_TAGS_DELIMITER);
	}

	public String[] getTransferMarcTag() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_TAGS_TRANSFER).split(ISAD_MARC_TAGS_DELIMITER);
	}

	public String[] getScopeContentMarcTag() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_TAGS_SCOPECONTENT).split(ISAD_MARC_TAGS_DELIMITER);
	}

	public String[] getSchedulingInformationMarcTag() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_TAGS_SCHEDULINGINFORMATION).split(ISAD_MARC_TAGS_DELIMITER);
	}

	public String[] getAccrualsMarcTag() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_TAGS_ACCRUALS).split(ISAD_MARC_TAGS_DELIMITER);
	}

	public String[] getArragementSystemMarcTag() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_TAGS_ARRAGEMENTSYSTEM).split(ISAD_MARC_TAGS_DELIMITER);
	}

	public String[] getGoverningConditionsAccesMarcTag() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_TAGS_GOVERNINGCONDITIONSACCES).split(ISAD_MARC_TAGS_DELIMITER);
	}

	public String[] getGoverningConditionsReproductionMarcTag() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_TAGS_GOVERNINGCONDITIONSREPRODUCTION).split(ISAD_MARC_TAGS_DELIMITER);
	}

	/**
	 * A separate property from getGoverningConditionsReproductionMarcTag, so the URL tags and the
	 * text tags of that element are configured and split independently.
	 */
	public String[] getGoverningConditionsReproductionUrlMarcTag() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_TAGS_GOVERNINGCONDITIONSREPRODUCTION_URL).split(ISAD_MARC_TAGS_DELIMITER);
	}

	public String[] getLanguageMarcTag() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_TAGS_LANGUAGE).split(ISAD_MARC_TAGS_DELIMITER);
	}

	public String[] getTechnicalRequirimentsMarcTag() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_TAGS_TECHNICALREQUIRIMENTS).split(ISAD_MARC_TAGS_DELIMITER);
	}

	public String[] getPreservationStateMarcTag() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_TAGS_PRESERVATIONSTATE).split(ISAD_MARC_TAGS_DELIMITER);
	}

	public String[] getFindingAidsMarcTag() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_TAGS_FINDINGAIDS).split(ISAD_MARC_TAGS_DELIMITER);
	}

	public String[] getOriginalsLocationMarcTag() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_TAGS_ORIGINALSLOCATION).split(ISAD_MARC_TAGS_DELIMITER);
	}

	public String[] getCopiesLocationMarcTag() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_TAGS_COPIESLOCATION).split(ISAD_MARC_TAGS_DELIMITER);
	}

	public String[] getRelatedUnitsDescriptionMarcTag() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_TAGS_RELATEDUNITSDESCRIPTION).split(ISAD_MARC_TAGS_DELIMITER);
	}

	public String[] getPublicationsNoteMarcTag() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_TAGS_PUBLICATIONSNOTE).split(ISAD_MARC_TAGS_DELIMITER);
	}

	public String[] getNoteMarcTag() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_TAGS_NOTE).split(ISAD_MARC_TAGS_DELIMITER);
	}

	public String[] getArchivistNoteMarcTag() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_TAGS_ARCHIVISTNOTE).split(ISAD_MARC_TAGS_DELIMITER);
	}

	public String[] getRulesMarcTag() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_TAGS_RULES).split(ISAD_MARC_TAGS_DELIMITER);
	}

	public String[] getDescriptionDateMarcTag() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_TAGS_DESCRIPTIONDATE).split(ISAD_MARC_TAGS_DELIMITER);
	}

	/**
	 * The index-style tag lists (anthroponyms, toponyms, descriptors, institutions, meetings)
	 * follow the same split rule. Each entry is one tag string with no further parsing here.
	 */
	public String[] getAnthroponymsMarcTag() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_TAGS_ANTHROPONYMS).split(ISAD_MARC_TAGS_DELIMITER);
	}

	public String[] getToponymsMarcTag() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_TAGS_TOPONYMS).split(ISAD_MARC_TAGS_DELIMITER);
	}

	public String[] getDescriptorsMarcTag() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_TAGS_DESCRIPTORS).split(ISAD_MARC_TAGS_DELIMITER);
	}

	public String[] getInstitutionsMarcTag() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_TAGS_INSTITUTIONS).split(ISAD_MARC_TAGS_DELIMITER);
	}

	public String[] getMeetingsMarcTag() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_TAGS_MEETINGS).split(ISAD_MARC_TAGS_DELIMITER);
	}

	/**
	 * Like every getter above, this returns a new array from split on each call, so a caller may
	 * modify it without affecting later calls.
	 */
	public String[] getHostItemRelatedInfoTag() {
		return nubaSetting.getValueAsString(ISADSettingProperty.ISAD_TAGS_HOSTITEMRELATEDINFO).split(ISAD_MARC_TAGS_DELIMITER);
	}

}
