/*
 * Checks that ISADItemFactory maps MARC data fields onto the ISAD elements of an ISADItem, and
 * that ReferenceCodeBuilder derives an item's reference code. Both are beans of the root context,
 * so the tag configuration under test is the one the context declares. The record helper builds
 * records from compact strings, so each test states only the fields it needs. Records are read
 * straight from their fields, with no item service.
 */
package org.elbetor.opac.utils.converter.isad;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.marc4j.marc.DataField;
import org.marc4j.marc.MarcFactory;
import org.marc4j.marc.Record;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

@SpringJUnitConfig(locations = "classpath:applicationContext.xml")
class ISADItemFactoryTest {

	/**
	 * One factory is shared by every call of the record helper.
	 */
	private static final MarcFactory MARC = MarcFactory.newInstance();

	@Autowired
	private ISADItemFactory isadItemFactory;

	@Autowired
	private ReferenceCodeBuilder referenceCodeBuilder;

	/** Each field as "tag$aData$bData". */
	private static Record record(String... fields) {
		Record record = MARC.newRecord();
		for (String field : fields) {
			String[] parts = field.split("\\$");
			DataField dataField = MARC.newDataField(parts[0], ' ', ' ');
			for (int i = 1; i < parts.length; i++) {
				dataField.addSubfield(MARC.newSubfield(parts[i].charAt(0), parts[i].substring(1)));
			}
			record.addVariableField(dataField);
		}
		return record;
	}

	@Test
	void buildsEachIsadElementFromTheDefaultTags() {
		// Every element gets a field of its own, so a wrong mapping shows as a wrong value. 773$g
		// feeds both hostItemRelatedInfo and the publications note, after 581. 300$a is the extent
		// and 300$i the technical requirements, and 351$a and $c give the arrangement and the
		// description level.
		ISADItem item = isadItemFactory.build(record("090$aES$bAHP$c12", "245$aActas", "592$a1900$b1950",
				"351$aCronológica$cUnidad documental", "300$a2 legajos$iLector", "255$a1:5000", "100$aPérez, Juan",
				"110$aConcejo", "111$aCortes", "545$aBiografía", "561$aHistoria", "541$aTransferencia", "520$aSesiones",
				"593$aValoración", "594$aNuevos ingresos", "506$aLibre", "540$aCon permiso$uhttp://r", "041$aspa",
				"599$aBueno", "555$aInventario", "535$aOriginal", "532$aCopia", "544$aRelacionada", "581$aEstudio",
				"500$aNota", "567$aArchivero", "040$aES$c2020", "600$aLópez, Ana", "651$aHuesca", "650$aPlenos",
				"610$aDiputación", "611$aSínodo", "773$gp. 3"));
		// 090 $a "ES", $b "AHP" and $c "12" give "ES/AHP - 12".
		assertEquals("ES/AHP - 12", item.getReferenceCode());
		assertEquals("Actas", item.getTitle());
		// 592 $a 1900 and $b 1950 become a single range "1900-1950", not two dates.
		assertEquals(List.of("1900-1950"), item.getDates());
		assertEquals("Unidad documental", item.getDescriptionLevel());
		assertEquals("2 legajos", item.getExtentMedium());
		assertEquals("1:5000", item.getScale());
		assertEquals(List.of("Pérez, Juan"), item.getCreatorPersons());
		assertEquals(List.of("Concejo"), item.getCreatorInstitutions());
		assertEquals(List.of("Cortes"), item.getCreatorMeetings());
		assertEquals("Biografía", item.getBiographicalHistory());
		assertEquals("Historia", item.getArchivalHistory());
		assertEquals("Transferencia", item.getTransfer());
		assertEquals("Sesiones", item.getScopeContent());
		assertEquals("Valoración", item.getSchedulingInformation());
		assertEquals("Nuevos ingresos", item.getAccruals());
		assertEquals("Cronológica", item.getArragementSystem());
		assertEquals("Libre", item.getGoverningConditionsAcces());
		assertEquals("Con permiso", item.getGoverningConditionsReproduction());
		assertEquals("http://r", item.getGoverningConditionsReproductionUrl());
		assertEquals("spa", item.getLanguage());
		assertEquals("Lector", item.getTechnicalRequiriments());
		assertEquals("Bueno", item.getPreservationState());
		assertEquals("Inventario", item.getFindingAids());
		assertEquals("Original", item.getOriginalsLocation());
		assertEquals("Copia", item.getCopiesLocation());
		assertEquals("Relacionada", item.getRelatedUnitsDescription());
		assertEquals(List.of("Estudio", "p. 3"), item.getPublicationsNote());
		assertEquals(List.of("Nota"), item.getNote());
		assertEquals("Archivero", item.getArchivistNote());
		// 040$a gives the rules and 040$c the description date, so one field feeds two elements.
		assertEquals("ES", item.getRules());
		assertEquals("2020", item.getDescriptionDate());
		assertEquals(List.of("López, Ana"), item.getAnthroponyms());
		assertEquals(List.of("Huesca"), item.getToponyms());
		assertEquals(List.of("Plenos"), item.getDescriptors());
		assertEquals(List.of("Diputación"), item.getInstitutions());
		assertEquals(List.of("Sínodo"), item.getMeetings());
		assertEquals("p. 3", item.getHostItemRelatedInfo());
	}

	@Test
	void readsLabelFormsInOrderAndJoinsRepeatedValuesWithTheIsadDelimiter() {
		// Traces: title is 240 "Libro 2", then ". ", then 245 with "Actas" and "de pleno" joined
		// by a space. Anthroponyms take 600 "A" (the blank 600 dropped), then the 700 fields in
		// record order, "C" before "B". Rules are 040 without $c, "ES spa". Language joins 041
		// "spa lat" and 546 "Latín" with "; ".
		ISADItem item = isadItemFactory.build(record("245$aActas$bde pleno", "240$aLibro 2", "700$aC$0x", "600$aA",
				"700$aB", "600$a ", "040$aES$bspa$c2020", "041$aspa$blat", "546$aLatín"));
		// whole field: its subfields joined by a space; labels in order (240 before 245)
		assertEquals("Libro 2. Actas de pleno", item.getTitle());
		// tag$code: label order, then field order; blank values left out
		assertEquals(List.of("A", "C", "B"), item.getAnthroponyms());
		// tag:-$code: the whole field without only that subfield
		assertEquals("ES spa", item.getRules());
		// repeated values joined by the ISAD delimiter
		assertEquals("spa lat; Latín", item.getLanguage());
	}

	@Test
	void buildsTheReferenceCodeFromSignatureOrByThePathOfTheRecord() {
		// With only $g 3 and $c 12 in 090, the code is "3/12".
		assertEquals("3/12", referenceCodeBuilder.getReferenceCode(record("090$g3$c12")));
		// archive alone: only the records under /1/3 show it
		assertEquals("", referenceCodeBuilder.getReferenceCode(record("090$aES", "852$a/1/2/4")));
		assertEquals("ES", referenceCodeBuilder.getReferenceCode(record("090$aES", "852$a/1/3/5")));
		assertEquals("ES", referenceCodeBuilder.getReferenceCode(record("090$aES", "852$a/1/3")));
		// /1/30 starts with the text /1/3 yet gives an empty code, so the path is matched by whole
		// segments, not as a plain string prefix.
		assertEquals("", referenceCodeBuilder.getReferenceCode(record("090$aES", "852$a/1/30")));
	}
}
