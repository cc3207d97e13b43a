/*
 * Declares, for each ISAD element, the MARC tags it is taken from, as a String array so that one
 * element can draw on several tags. ConfigurableISADItemMarcTagsImpl implements it by reading
 * every array from ISADSettings.
 */
package org.elbetor.opac.utils.converter.isad;

public interface ISADItemMarcTags {
	/**
	 * The reference code uses two tag lists, the archive code here and the signature code in the
	 * next method.
	 */
	public String[] getReferenceArchiveCodeTags();

	public String[] getReferenceSignatureCodeTags();
	
	public String[] getTitleTags();
	
	public String[] getDescriptionDateTags();

	public String[] getDescriptorsTags();
	
	public String[] getDatesTags();

	public String[] getDescriptionLevelTags();

	public String[] getExtentMediumTags();
	
	public String[] getScaleTags();
	
	public String[] getCreatorPersonsTags();

	public String[] getCreatorInstitutionsTags();

	public String[] getCreatorMeetingsTags();

	/**
	 * Named without the Tags suffix, unlike the other methods, so implementations must use this
	 * exact name to override it.
	 */
	public String[] getPersonalCorporate();

	public String[] getBiographicalHistoryTags();

	public String[] getArchivalHistoryTags();
	
	public String[] getTransferTags();
	
	public String[] getScopeContentTags();
	
	public String[] getSchedulingInformationTags();
	
	public String[] getAccrualsTags();
	
	public String[] getArragementSystemTags();
	
	public String[] getGoverningConditionsAccesTags();
	
	public String[] getGoverningConditionsReproductionTags();
	
	public String[] getGoverningConditionsReproductionUrlTags();
	
	public String[] getLanguageTags();
	
	public String[] getTechnicalRequirimentsTags();
	
	public String[] getPreservationStateTags();
	
	public String[] getFindingAidsTags();
	
	public String[] getOriginalsLocationTags();
	
	public String[] getCopiesLocationTags();
	
	public String[] getRelatedUnitsDescriptionTags();
	
	public String[] getPublicationsNoteTags();
	
	public String[] getNoteTags();
	
	public String[] getArchivistNoteTags();
	
	public String[] getRulesTags();
	
	public String[] getAnthroponymsTags();
	
	public String[] getToponymsTags();
	
	public String[] getInstitutionsTags();
	
	public String[] getMeetingsTags();
	
	/**
	 * Host item related information is a single element but is still given as an array of tags,
	 * like all the others.
	 */
	public String[] getHostItemRelatedInfoTags();
}
