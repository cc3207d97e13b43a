/*
 * Presents one MARC record as an ISAD description. Each getter hands the stored record to its own
 * extractor and returns that extractor's result, a String or a List<String> depending on the
 * element. The extractors are Spring beans chosen by @Qualifier name and injected into fields, so
 * an instance is usable only after injection, which ISADItemFactoryImpl performs right after
 * construction. No result is cached: every call runs the extractor again on the same record. The
 * record is the class's only state of its own and is fixed at construction.
 */
package org.elbetor.opac.utils.converter.isad;

import es.aragon.utils.Args;

import java.util.List;

import org.marc4j.marc.Record;
import org.elbetor.opac.utils.converter.isad.recordextractors.MarcRecordExtractor;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class ISADItemImpl implements ISADItem {

	/**
	 * Set once in the constructor and never replaced, and every extractor reads this same record.
	 */
	private final Record marcRecord;

	@Autowired
	@Qualifier("referenceCodeExtractor")
	private MarcRecordExtractor<String> referenceCodeExtractor;

	@Autowired
	@Qualifier("titleExtractor")
	private MarcRecordExtractor<String> titleExtractor;

	@Autowired
	@Qualifier("accrualsExtractor")
	private MarcRecordExtractor<String> accrualsExtractor;
	
	/**
	 * The type parameter must match what the getter returns: list-valued elements such as
	 * anthroponyms use MarcRecordExtractor<List<String>>, and single-valued ones use
	 * MarcRecordExtractor<String>.
	 */
	@Autowired
	@Qualifier("anthroponymsExtractor")
	private MarcRecordExtractor<List<String>> anthroponymsExtractor;
	
	@Autowired
	@Qualifier("archivalHistoryExtractor")
	private MarcRecordExtractor<String> archivalHistoryExtractor;
	
	@Autowired
	@Qualifier("archivistNoteExtractor")
	private MarcRecordExtractor<String> archivistNoteExtractor;

	/**
	 * Feeds getDescriptionDate, which returns the date as whatever String the extractor produces,
	 * with no parsing or formatting here.
	 */
	@Autowired
	@Qualifier("descriptionDateExtractor")
	private MarcRecordExtractor<String> descriptionDateExtractor;

	@Autowired
	@Qualifier("arragementSystemExtractor")
	private MarcRecordExtractor<String> arragementSystemExtractor;

	@Autowired
	@Qualifier("biographicalHistoryExtractor")
	private MarcRecordExtractor<String> biographicalHistoryExtractor;

	@Autowired
	@Qualifier("copiesLocationExtractor")
	private MarcRecordExtractor<String> copiesLocationExtractor;
	
	@Autowired
	@Qualifier("creatorInstitutionsExtractor")
	private MarcRecordExtractor<List<String>> creatorInstitutionsExtractor;
	
	@Autowired
	@Qualifier("creatorMeetingsExtractor")
	private MarcRecordExtractor<List<String>> creatorMeetingsExtractor;

	@Autowired
	@Qualifier("creatorPersonsExtractor")
	private MarcRecordExtractor<List<String>> creatorPersonsExtractor;

	@Autowired
	@Qualifier("datesExtractor")
	private MarcRecordExtractor<List<String>> datesExtractor;

	@Autowired
	@Qualifier("descriptionLevelExtractor")
	private MarcRecordExtractor<String> descriptionLevelExtractor;

	/**
	 * The qualifier is descriptorExtractor, in the singular, although the getter that uses it is
	 * getDescriptors.
	 */
	@Autowired
	@Qualifier("descriptorExtractor")
	private MarcRecordExtractor<List<String>> descriptorExtractor;

	@Autowired
	@Qualifier("extentMediumExtractor")
	private MarcRecordExtractor<String> extentMediumExtractor;
	
	@Autowired
	@Qualifier("findingAidsExtractor")
	private MarcRecordExtractor<String> findingAidsExtractor;
	
	@Autowired
	@Qualifier("governingConditionsAccesExtractor")
	private MarcRecordExtractor<String> governingConditionsAccesExtractor;
	
	@Autowired
	@Qualifier("governingConditionsReproductionExtractor")
	private MarcRecordExtractor<String> governingConditionsReproductionExtractor;
	
	@Autowired
	@Qualifier("governingConditionsReproductionUrlExtractor")
	private MarcRecordExtractor<String> governingConditionsReproductionUrlExtractor;
	
	@Autowired
	@Qualifier("hostItemRelatedInfoExtractor")
	private MarcRecordExtractor<String> hostItemRelatedInfoExtractor;	
	
	@Autowired
	@Qualifier("institutionsExtractor")
	private MarcRecordExtractor<List<String>> institutionsExtractor;	
	
	@Autowired
	@Qualifier("languageExtractor")
	private MarcRecordExtractor<String> languageExtractor;	
	
	@Autowired
	@Qualifier("meetingsExtractor")
	private MarcRecordExtractor<List<String>> meetingsExtractor;	
	
	@Autowired
	@Qualifier("noteExtractor")
	private MarcRecordExtractor<List<String>> noteExtractor;
	
	@Autowired
	@Qualifier("originalsLocationExtractor")
	private MarcRecordExtractor<String> originalsLocationExtractor;
	
	@Autowired
	@Qualifier("preservationStateExtractor")
	private MarcRecordExtractor<String> preservationStateExtractor;

	@Autowired
	@Qualifier("publicationsNoteExtractor")
	private MarcRecordExtractor<List<String>> publicationsNoteExtractor;

	@Autowired
	@Qualifier("personalCorporateExtractor")
	private MarcRecordExtractor<String> personalCorporateExtractor;
	
	@Autowired
	@Qualifier("relatedUnitsDescriptionExtractor")
	private MarcRecordExtractor<String> relatedUnitsDescriptionExtractor;
	
	@Autowired
	@Qualifier("rulesExtractor")
	private MarcRecordExtractor<String> rulesExtractor;
	
	@Autowired
	@Qualifier("scaleExtractor")
	private MarcRecordExtractor<String> scaleExtractor;
	
	@Autowired
	@Qualifier("schedulingInformationExtractor")
	private MarcRecordExtractor<String> schedulingInformationExtractor;
	
	@Autowired
	@Qualifier("scopeContentExtractor")
	private MarcRecordExtractor<String> scopeContentExtractor;
	
	@Autowired
	@Qualifier("technicalRequirimentsExtractor")
	private MarcRecordExtractor<String> technicalRequirimentsExtractor;
	
	@Autowired
	@Qualifier("toponymsExtractor")
	private MarcRecordExtractor<List<String>> toponymsExtractor;
	
	@Autowired
	@Qualifier("transferExtractor")
	private MarcRecordExtractor<String> transferExtractor;

	/**
	 * Stores the record after passing it through Args.requireNonNull with the label "marcRecord".
	 * The extractors are not injected yet at this point, so nothing in the constructor may call a
	 * getter.
	 */
	public ISADItemImpl(Record marcRecord) {
		this.marcRecord = Args.requireNonNull(marcRecord, "marcRecord");
	}

	@Override
	public String getReferenceCode() {
		// Whatever the extractor returns, including null or an empty string, reaches the caller
		// unchanged.
		return referenceCodeExtractor.extract(marcRecord);
	}

	@Override
	public String getTitle() {
		return titleExtractor.extract(marcRecord);
	}

	@Override
	public List<String> getDescriptors() {
		return descriptorExtractor.extract(marcRecord);
	}

	@Override
	public List<String> getDates() {
		// Returns the extractor's list as it is, without copying or filtering it, so its order and
		// any duplicates come from the extractor.
		return datesExtractor.extract(marcRecord);
	}

	@Override
	public String getDescriptionLevel() {
		return descriptionLevelExtractor.extract(marcRecord);
	}

	@Override
	public String getExtentMedium() {
		return extentMediumExtractor.extract(marcRecord);
	}

	@Override
	public String getScale() {
		return scaleExtractor.extract(marcRecord);
	}

	/**
	 * Creators are split into three lists, for persons, institutions and meetings, each with its
	 * own extractor, so one record can yield creators of all three kinds.
	 */
	@Override
	public List<String> getCreatorPersons() {
		return creatorPersonsExtractor.extract(marcRecord);
	}
	
	@Override
	public List<String> getCreatorInstitutions() {
		return creatorInstitutionsExtractor.extract(marcRecord);
	}

	@Override
	public List<String> getCreatorMeetings() {
		return creatorMeetingsExtractor.extract(marcRecord);
	}

	public String getPersonalCorporate() {
		return personalCorporateExtractor.extract(marcRecord);
	}
	
	@Override
	public String getBiographicalHistory() {
		return biographicalHistoryExtractor.extract(marcRecord);
	}

	@Override
	public String getArchivalHistory() {
		return archivalHistoryExtractor.extract(marcRecord);
	}
	
	@Override
	public String getTransfer() {
		return transferExtractor.extract(marcRecord);
	}

	@Override
	public String getScopeContent() {
		return scopeContentExtractor.extract(marcRecord);
	}
	
	@Override
	public String getSchedulingInformation()
	{
		return schedulingInformationExtractor.extract(marcRecord);
	}
	
	@Override
	public String getAccruals() {
		return accrualsExtractor.extract(marcRecord);
	}

	@Override
	public String getArragementSystem() {
		return arragementSystemExtractor.extract(marcRecord);
	}

	@Override
	public String getGoverningConditionsAcces() {
		return governingConditionsAccesExtractor.extract(marcRecord);
	}
	
	@Override
	public String getGoverningConditionsReproduction() {
		return governingConditionsReproductionExtractor.extract(marcRecord);
	}
	
	/**
	 * The URL comes from its own extractor, separate from the reproduction text returned by
	 * getGoverningConditionsReproduction.
	 */
	@Override
	public String getGoverningConditionsReproductionUrl() {
		return governingConditionsReproductionUrlExtractor.extract(marcRecord);
	}
	
	@Override
	public String getLanguage() {
		return languageExtractor.extract(marcRecord);
	}
	
	@Override
	public String getTechnicalRequiriments()
	{
		return technicalRequirimentsExtractor.extract(marcRecord);
	}

	@Override
	public String getPreservationState()
	{
		return preservationStateExtractor.extract(marcRecord);
	}

	@Override
	public String getFindingAids()
	{
		return findingAidsExtractor.extract(marcRecord);
	}

	@Override
	public String getOriginalsLocation()
	{
		return originalsLocationExtractor.extract(marcRecord);
	}

	@Override
	public String getCopiesLocation()
	{
		return copiesLocationExtractor.extract(marcRecord);
	}

	@Override
	public String getRelatedUnitsDescription()
	{
		return relatedUnitsDescriptionExtractor.extract(marcRecord);
	}

	@Override
	public List<String> getPublicationsNote() {
		return publicationsNoteExtractor.extract(marcRecord);
	}

	@Override
	public List<String> getNote() {
		// When the record holds no matching data, the caller gets whatever the extractor returns
		// for that case, whether an empty list or null, because nothing here substitutes a
		// default.
		return noteExtractor.extract(marcRecord);
	}

	@Override
	public String getArchivistNote() {
		return archivistNoteExtractor.extract(marcRecord);
	}

	@Override
	public String getRules() {
		return rulesExtractor.extract(marcRecord);
	}

	@Override
	public String getDescriptionDate() {
		return descriptionDateExtractor.extract(marcRecord);
	}

	@Override
	public List<String> getAnthroponyms() {
		return anthroponymsExtractor.extract(marcRecord);
	}

	@Override
	public List<String> getToponyms() {
		return toponymsExtractor.extract(marcRecord);
	}

	@Override
	public List<String> getInstitutions() {
		return institutionsExtractor.extract(marcRecord);
	}

	@Override
	public List<String> getMeetings() {
		return meetingsExtractor.extract(marcRecord);
	}

	@Override
	public String getHostItemRelatedInfo() {
		// Like every getter here it relies on its injected field, so calling it on an item built
		// with plain new and never injected throws NullPointerException.
		return hostItemRelatedInfoExtractor.extract(marcRecord);
	}
}
