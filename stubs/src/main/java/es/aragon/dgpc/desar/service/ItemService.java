// Stand-in for the platform's item store service (DESAR): the operations the OPAC calls.
package es.aragon.dgpc.desar.service;

import es.aragon.dgpc.desar.service.dto.ItemDTO;

import java.util.List;

public interface ItemService {

	/**
	 * @return the item with that id, or null when there is none
	 */
	ItemDTO getItem(Integer idItem);

	/**
	 * @return the items with those ids, in the given order
	 */
	List<ItemDTO> getItemsList(List<Integer> idsItems);
}
