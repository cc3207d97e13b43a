package org.elbetor.opac.utils.converter.isad;

import java.util.List;

public interface ISADItem {

	/**
	 * Código de referencia de la unidad de descripción en el sistema de clasificación usado en el archivo y, en su defecto,
	 * atendiendo al modo usual de identificación del material, según la cronología, en la que se incluirán los valores de
	 * fecha extremos, y el tipo de acumulación (en su caso, año, año y mes, o año, mes y día). Con carácter no exhaustivo, puede
	 * utilizarse uno de los formatos siguientes, según el caso que proceda:
	 * 
	 * a) [código de referencia del fondo]-[código de clasificación orgánica]-[código de clasificación funcional]-[código unidad
	 * documental]
	 * 
	 * b) [código de referencia del fondo]-[código de clasificación orgánica]-[cronología]-[código UD]
	 * 
	 * c) [código de referencia del fondo]-[código de clasificación orgánica]-[código clasificación funcional]-[cronología]-[código
	 * UD]
	 * 
	 * d) [código de referencia del fondo]- [código serie]-[código UD]
	 * 
	 * e) [código de referencia del fondo]-[código UD]
	 * 
	 * @return a reference code
	 */
	public String getReferenceCode();

	/**
	 * Descripción resultante del análisis del contenido y adaptada al caso.
	 * 
	 * @return a title
	 */
	public String getTitle();
	
	/**
	 * Lugar, fecha o período y otros criterios por los que se agrupan jerárquicamente varias unidades documentales. Incluye datos
	 * tales como destinatario, formas bibliográficas, idiomas, técnica, anotaciones. También puede mencionarse su relación con
	 * otras unidades de descripción.
	 * 
	 * @return a set of descriptors
	 */
	public List<String> getDescriptors();
	
	/**
	 * Fechas extremas de la UD y, en su caso, cronología de la agrupación de documentos. Las fechas se expresarán mediante la
	 * Norma ISO 8601 para el intercambio de representaciones en el formato de datos y hora (AAAA-MM-DD), según el criterio de
	 * acumulación que se use:
	 * <ul>
	 * <li>Año
	 * <li>Año y mes
	 * <li>Año, mes y día
	 * </ul>
	 * 
	 * @return a set of dates
	 */
	public List<String> getDates();
	
	/**
	 * Debe consignarse los niveles descriptivos utilizados en el sistema de descripción tradicional, así también puede referirse a
	 * otro sistema de descripción siempre que lo pueda poner en relación con uno de los niveles descriptivos.
	 * 
	 * @return a level
	 */
	public String getDescriptionLevel();

	/**
	 * El elemento se compone de dos tipos de información:
	 * <ul>
	 * <li>La medida física de las unidades documentales: debe expresarse el número preciso en presencia física dependiendo del
	 * soporte. Cuando la descripción se efectúe a nivel de unidad documental, expresar un único valor numérico. Para
	 * volúmenes/kilometraje deberán usarse las unidades (metros, kilómetros) que se consideren adecuadas.
	 * <li>El soporte físico utilizado cuando se trate de un soporte singular respecto a la naturaleza general del material que
	 * compone el nivel de descripción.
	 * </ul>
	 * En caso de UD es una unidad. En caso de fondos, series y subseries, por kilometraje de los documentos ordenados, en caso que
	 * no esté ordenado, se harán las medidas físicas usuales.
	 * 
	 * @return a medium
	 */
	public String getExtentMedium();
	
	/**
	 * Creadores o generadores de la documentación
	 * 
	 * @return a set of persons
	 */
	public List<String> getCreatorPersons();

	/**
	 * Creadores o generadores de la documentación
	 * 
	 * @return a set of institutions
	 */
	public List<String> getCreatorInstitutions();

	/**
	 * Creadores o generadores de la documentación
	 * 
	 * @return a set of meetings
	 */
	public List<String> getCreatorMeetings();

	/**
	 * Plan de clasificación utilizado, continuación de numeración, ordenación, criterios de agregación, indicación de CD-ROM,
	 * permisos, salida, derechos, planos, inventario de CD.
	 * 
	 * @return a biographical history
	 */
	public String getBiographicalHistory();

	/**
	 * Historia de los documentos, actuación administrativa, acumulación de nuevos documentos, nuevos documentos (CD-ROM), nuevo
	 * formato original, o en dificultades, historia de la ordenación.
	 * 
	 * @return a history
	 */
	public String getArchivalHistory();
	
	/**
	 * Autoridades que transfirieron la documentación agrupados en ésta, el año de la transferencia y su secuencia numérica.
	 * 
	 * @return a transfer
	 */
	public String getTransfer();

	/**
	 * Identificación de los tipos documentales más destacables. Cuando sea necesario, se podrán identificar los tipos documentales
	 * atendiendo a diversos criterios específicos, por ejemplo, identificar los documentos sonoros acompañados de sus
	 * correspondientes documentos de acompañamiento.
	 * 
	 * @return a scope content
	 */
	public String getScopeContent();

	/**
	 * Indica las normas de la institución que son aplicables al material que se describe o las normas que regulen las relaciones
	 * entre los diferentes elementos del archivo.
	 * 
	 * @return a scheduling information
	 */
	public String getSchedulingInformation();

	/**
	 * Incorporaciones esperadas a las agrupaciones documentales descritas previsibles. Formato. Descripción de la forma física,
	 * volúmenes, tamaño, medios de acceso, soportes técnicos.
	 * 
	 * @return a accruals
	 */
	public String getAccruals();

	/**
	 * Ordenación del material, clasificación seguida y referencias, ordenación actual, apariencia física y tipos de papeles
	 * utilizados.
	 * 
	 * @return an arragementSystem
	 */
	public String getArragementSystem();

	/**
	 * 
	 * @return a governingConditionsAcces
	 */
	public String getGoverningConditionsAcces();

	/**
	 * 
	 * @return a governingConditionsReproduction
	 */
	public String getGoverningConditionsReproduction();

	/**
	 * 
	 * @return a governingConditionsReproductionUrl
	 */
	public String getGoverningConditionsReproductionUrl();

	/**
	 * Idioma y razón del idioma
	 * 
	 * @return a language
	 */
	public String getLanguage();

	/**
	 * Identificación de las características técnicas que se consideren necesarias para poder leer o reproducir la documentación y,
	 * en general, para poder utilizar el material conservado o grabado en soportes informáticos, audiovisuales o similares.
	 * Formato de transmisión de datos. Máquinas. Procesador. Memoria RMM. Disco duro. Multimedia.
	 * 
	 * @return a technicalRequiriments
	 */
	public String getTechnicalRequiriments();
	
	/**
	 * Estado de conservación actual del material y condiciones de seguridad en que se mantiene.
	 * 
	 * @return a preservationState
	 */
	public String getPreservationState();

	/**
	 * Informaciones de la existencia y la localización de instrumentos en las que se ayude la identificación y la puesta en
	 * situación de las unidades de descripción.
	 *
	 * @return a findingAids
	 */
	public String getFindingAids();

	/**
	 * 
	 * @return a originalsLocation
	 */
	public String getOriginalsLocation();

	/**
	 * Reseñar la información sobre los documentos originales cuando se sumen la especificación de que el original esté en poder
	 * de la administración remitente. Información sobre las obras que se han realizado o se están realizando en lo que se hace
	 * referencia a los documentos. Descripción física. Descripción bibliográfica. Estado de conservación: Indicando también
	 * documentación restaurada. Documentación deteriorada.
	 * 
	 * @return a copiesLocation
	 */
	public String getCopiesLocation();

	/**
	 * 
	 * @return a relatedUnitsDescription
	 */
	public String getRelatedUnitsDescription();

	/**
	 * Identificar el material o las unidades documentales, como por ejemplo, la bibliografía.
	 * 
	 * @return a set of publication notes
	 */
	public List<String> getPublicationsNote();

	/**
	 * 
	 * @return a set of notes
	 */
	public List<String> getNote();

	/**
	 * Mencionar los principios y las convenciones de acuerdo con las cuales se describe la documentación, como son por ejemplo las
	 * reglas o normas de descripción usadas, para disponer de una información más completa sobre la identificación de las UD
	 * signaturadas por las autoridades que las crearon y transfirieron.
	 * 
	 * @return an archivistNote
	 */
	public String getArchivistNote();

	/**
	 * 
	 * @return a rules
	 */
	public String getRules();
	
	/**
	 * Fecha de redacción del casco blanco de la descripción de la unidad documental.
	 * 
	 * @return a descriptionDate
	 */
	public String getDescriptionDate();
	
	/**
	 * 
	 * @return a set of anthroponyms
	 */
	public List<String> getAnthroponyms();
	
	/**
	 * 
	 * @return a set of toponyms
	 */
	public List<String> getToponyms();
	
	/**
	 * 
	 * @return a set of institutions
	 */
	public List<String> getInstitutions();
	
	/**
	 * 
	 * @return a set of meetings
	 */
	public List<String> getMeetings();
	
	/**
	 * 
	 * @return a scale
	 */
	public String getScale();
	
	/**
	 * 
	 * @return an hostItemRelatedInfo
	 */
	public String getHostItemRelatedInfo();
}
