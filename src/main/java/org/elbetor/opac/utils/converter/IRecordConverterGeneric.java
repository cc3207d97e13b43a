/*
 * Declares conversion of an ItemDTO into a DOM Document; one overload also takes an existing
 * Document.
 */
package org.elbetor.opac.utils.converter;

import es.aragon.dgpc.desar.service.dto.ItemDTO;

import org.w3c.dom.Document;

public interface IRecordConverterGeneric {
    Document convert(ItemDTO inItem);

    Document convert(ItemDTO inItem, Document inOriginal);
}
