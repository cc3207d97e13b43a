// Stand-in for the catalogue's authorities service: broader terms and lookups by title.
package org.elbetor.authorities.service;

import java.util.List;

import org.elbetor.authorities.service.dto.AuthorityDTO;
import org.elbetor.authorities.service.dto.GetBTAuthoritiesRequestDTO;
import org.elbetor.authorities.type.AuthorityType;

public interface IAuthorityService {

	/**
	 * @return the broader-term authorities of the authority with the request's title and type; an
	 *         empty list when there are none
	 */
	List<AuthorityDTO> getBTAuthorities(GetBTAuthoritiesRequestDTO request);

	/**
	 * @return the authority of that type with that title, or null when there is none
	 */
	AuthorityDTO findAuthorityByTitle(String title, AuthorityType type);
}
