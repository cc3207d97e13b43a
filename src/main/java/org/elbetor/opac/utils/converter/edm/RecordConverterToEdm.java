/*
 * Converts an item into an EDM DOM document in two stages. The ESE converter builds an
 * intermediate document from the item, then the EDM converter receives both the item and that ESE
 * document, and its result is returned. Both converters come in through setters and must be set
 * before convert is called.
 */
package org.elbetor.opac.utils.converter.edm;

import es.aragon.dgpc.desar.service.dto.ItemDTO;
import es.aragon.utils.Assert;
import es.aragon.utils.converters.DocumentConverter;

import org.elbetor.opac.utils.converter.IArchivalRecordFormatConverter;
import org.elbetor.opac.utils.converter.IRecordConverterGeneric;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;

public class RecordConverterToEdm implements IArchivalRecordFormatConverter {
	private IRecordConverterGeneric recordConverterGenericEse;
	private IRecordConverterGeneric recordConverterGenericEdm;
	private static final Logger log = LoggerFactory.getLogger(RecordConverterToEdm.class);

	public void setRecordConverterGenericEse(IRecordConverterGeneric recordConverterGenericEse) {
		this.recordConverterGenericEse = recordConverterGenericEse;
	}
	
	public void setRecordConverterGenericEdm(IRecordConverterGeneric recordConverterGenericEdm) {
		this.recordConverterGenericEdm = recordConverterGenericEdm;
	}
	
	@Override
	public Document convert(ItemDTO itemDTO) {
		// The null check runs before either stage, so neither converter receives a null item.
		Assert.argumentNotNull(itemDTO, "itemDTO");
		log.debug("convert to Ese - Start");
		Document convertedToEse = this.recordConverterGenericEse.convert(itemDTO);
		
		// The whole document is turned into a string only when trace logging is enabled.
		if(log.isTraceEnabled()) {
			log.trace("ESE: {}", DocumentConverter.toString(convertedToEse));	
		}
		
		log.debug("convert to Ese - End");
		
		log.debug("convert to Edm - Start");
		// The EDM stage takes the ESE output as input, so the ESE conversion must happen first.
		Document convertedToEdm = this.recordConverterGenericEdm.convert(itemDTO, convertedToEse);
		if(log.isTraceEnabled()) {
			log.trace("EDM: {}", DocumentConverter.toString(convertedToEdm));	
		}
		log.debug("convert to Edm - End");
		
		return convertedToEdm;
	}

}
