package org.elbetor.opac.utils.converter.isad;

import org.marc4j.marc.Record;

/**
 * Interfaz para construir los códigos de referencia de los ítems del catálogo.
 */
public interface ReferenceCodeBuilder {

    /**
     * Dado un registro MARC devuelve su código de referencia.
     *
     * @param marcRecord Registro MARC.
     * @return el código de referencia en caso de ser encontrado, null en
     * cualquier otro caso.
     */
    String getReferenceCode(Record marcRecord);

}
