/*
 * Declares conversion of one ItemDTO archival record into a W3C DOM Document.
 */
package org.elbetor.opac.utils.converter;

import es.aragon.dgpc.desar.service.dto.ItemDTO;

import org.w3c.dom.Document;

public interface IArchivalRecordFormatConverter {
    Document convert(ItemDTO archivalRecord);
}
