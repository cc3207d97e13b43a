/*
 * Supplies, for each ISAD element, the MARC tags it is read from, by forwarding every call to an
 * injected ISADSettings object. No method here keeps state or changes the arrays. Each returns
 * exactly the array that its matching settings getter gives back, so changing the configured tags
 * means changing ISADSettings, not this class. The settings field is filled by Spring field
 * injection, so an instance must be built or processed by the container before any getter is
 * called.
 */
package org.elbetor.opac.utils.converter.isad;

import org.springframework.beans.factory.annotation.Autowired;

public class ConfigurableISADItemMarcTagsImpl implements ISADItemMarcTags {

	/**
	 * Until Spring injects this field it is null, and every getter below then throws
	 * NullPointerException.
	 */
	@Autowired
	private ISADSettings isadSettings;

	/**
	 * The reference code draws on two tag lists: this one for the archive code and
	 * getReferenceSignatureCodeTags for the signature code, each backed by its own settings
	 * getter.
	 */
	@Override
	public String[] getReferenceArchiveCodeTags() {
		return isadSettings.getReferenceArchiveCodeMarcTag();
	}

	@Override
	public String[] getReferenceSignatureCodeTags() {
		return isadSettings.getReferenceSignatureCodeMarcTag();
	}

	@Override
	public String[] getTitleTags() {
		return isadSettings.getTitleMarcTag();
	}

	/**
	 * The description date has its own tag list in the settings, separate from the dates of the
	 * material returned by getDatesTags.
	 */
	@Override
	public String[] getDescriptionDateTags() {
		return isadSettings.getDescriptionDateMarcTag();
	}

	@Override
	public String[] getDescriptorsTags() {
		return isadSettings.getDescriptorsMarcTag();
	}

	@Override
	public String[] getDatesTags() {
		return isadSettings.getDatesMarcTag();
	}

	@Override
	public String[] getDescriptionLevelTags() {
		return isadSettings.getDescriptionLevelMarcTag();
	}

	@Override
	public String[] getExtentMediumTags() {
		return isadSettings.getExtentMediumMarcTag();
	}

	@Override
	public String[] getCreatorPersonsTags() {
		return isadSettings.getCreatorPersonsMarcTag();
	}

	@Override
	public String[] getCreatorInstitutionsTags() {
		return isadSettings.getCreatorInstitutionsMarcTag();
	}

	@Override
	public String[] getCreatorMeetingsTags() {
		return isadSettings.getCreatorMeetingsMarcTag();
	}

	@Override
	public String[] getBiographicalHistoryTags() {
		return isadSettings.getBiographicalHistoryMarcTag();
	}

	@Override
	public String[] getArchivalHistoryTags() {
		return isadSettings.getArchivalHistoryMarcTag();
	}

	@Override
	public String[] getTransferTags() {
		return isadSettings.getTransferMarcTag();
	}

	@Override
	public String[] getScopeContentTags() {
		return isadSettings.getScopeContentMarcTag();
	}

	@Override
	public String[] getSchedulingInformationTags() {
		return isadSettings.getSchedulingInformationMarcTag();
	}

	@Override
	public String[] getAccrualsTags() {
		return isadSettings.getAccrualsMarcTag();
	}

	@Override
	public String[] getArragementSystemTags() {
		return isadSettings.getArragementSystemMarcTag();
	}

	@Override
	public String[] getGoverningConditionsAccesTags() {
		return isadSettings.getGoverningConditionsAccesMarcTag();
	}

	@Override
	public String[] getGoverningConditionsReproductionTags() {
		return isadSettings.getGoverningConditionsReproductionMarcTag();
	}

	/**
	 * Reproduction conditions keep separate tag lists for the text and for its URL, so each can be
	 * configured on its own.
	 */
	@Override
	public String[] getGoverningConditionsReproductionUrlTags() {
		return isadSettings.getGoverningConditionsReproductionUrlMarcTag();
	}

	@Override
	public String[] getLanguageTags() {
		return isadSettings.getLanguageMarcTag();
	}

	@Override
	public String[] getTechnicalRequirimentsTags() {
		return isadSettings.getTechnicalRequirimentsMarcTag();
	}
	
	@Override
	public String[] getPreservationStateTags() {
		return isadSettings.getPreservationStateMarcTag();
	}

	@Override
	public String[] getFindingAidsTags() {
		return isadSettings.getFindingAidsMarcTag();
	}

	@Override
	public String[] getOriginalsLocationTags() {
		return isadSettings.getOriginalsLocationMarcTag();
	}

	@Override
	public String[] getCopiesLocationTags() {
		return isadSettings.getCopiesLocationMarcTag();
	}

	@Override
	public String[] getRelatedUnitsDescriptionTags() {
		return isadSettings.getRelatedUnitsDescriptionMarcTag();
	}

	@Override
	public String[] getPublicationsNoteTags() {
		return isadSettings.getPublicationsNoteMarcTag();
	}

	@Override
	public String[] getNoteTags() {
		return isadSettings.getNoteMarcTag();
	}
	
	/**
	 * Unlike its neighbours, neither this getter nor the settings getter it calls carries a Tags
	 * or MarcTag suffix, and the names have to stay as they are to match ISADItemMarcTags and
	 * ISADSettings.
	 */
	@Override
	public String[] getPersonalCorporate() {
		return isadSettings.getPersonalCorporate();
	}
	
	@Override
	public String[] getArchivistNoteTags() {
		return isadSettings.getArchivistNoteMarcTag();
	}

	@Override
	public String[] getRulesTags() {
		return isadSettings.getRulesMarcTag();
	}
	
	/**
	 * Anthroponyms, toponyms, institutions and meetings each have their own tag list, distinct
	 * from the creator persons, institutions and meetings lists above.
	 */
	@Override
	public String[] getAnthroponymsTags() {
		return isadSettings.getAnthroponymsMarcTag();
	}
	
	@Override
	public String[] getToponymsTags() {
		return isadSettings.getToponymsMarcTag();
	}

	@Override
	public String[] getInstitutionsTags() {
		return isadSettings.getInstitutionsMarcTag();
	}

	@Override
	public String[] getMeetingsTags() {
		return isadSettings.getMeetingsMarcTag();
	}

	@Override
	public String[] getScaleTags() {
		return isadSettings.getScaleMarcTag();
	}

	/**
	 * Forwards to getHostItemRelatedInfoTag, the only settings getter used here whose name ends in
	 * Tag rather than MarcTag.
	 */
	@Override
	public String[] getHostItemRelatedInfoTags() {
		return isadSettings.getHostItemRelatedInfoTag();
	}

}
