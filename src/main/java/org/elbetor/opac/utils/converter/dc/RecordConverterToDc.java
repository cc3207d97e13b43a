/*
 * Implements the archival format converter by handing each item to an injected generic record
 * converter, which must be set before convert is called.
 */
package org.elbetor.opac.utils.converter.dc;

import es.aragon.dgpc.desar.service.dto.ItemDTO;

import org.elbetor.opac.utils.converter.IArchivalRecordFormatConverter;
import org.elbetor.opac.utils.converter.IRecordConverterGeneric;
import org.w3c.dom.Document;

public class RecordConverterToDc implements IArchivalRecordFormatConverter{

    private IRecordConverterGeneric recordConverterGeneric;


    public void setRecordConverterGeneric(IRecordConverterGeneric recordConverterGeneric) {
        this.recordConverterGeneric = recordConverterGeneric;
    }

    /**
     * Returns the generic converter's document unchanged; an unset converter makes this throw
     * NullPointerException.
     */
    public Document convert(ItemDTO item) {
         return this.recordConverterGeneric.convert(item);

    }
}
