/*
 * Converts an item into a DOM Document by passing it unchanged to an injected generic converter.
 * setRecordConverterGeneric must be called before convert.
 */
package org.elbetor.opac.utils.converter.ese;

import es.aragon.dgpc.desar.service.dto.ItemDTO;

import org.elbetor.opac.utils.converter.IArchivalRecordFormatConverter;
import org.elbetor.opac.utils.converter.IRecordConverterGeneric;
import org.w3c.dom.Document;

public class RecordConverterToEse implements IArchivalRecordFormatConverter {

	/**
	 * Stays null until the setter is called, and convert reads it with no null check.
	 */
	IRecordConverterGeneric recordConverterGeneric;

	public void setRecordConverterGeneric(final IRecordConverterGeneric recordConverterGeneric) {
		this.recordConverterGeneric = recordConverterGeneric;
	}

	@Override
	public Document convert(final ItemDTO item) {
		return recordConverterGeneric.convert(item);
	}
}
