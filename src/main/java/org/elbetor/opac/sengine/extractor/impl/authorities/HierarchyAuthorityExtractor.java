/*
 * Expands extracted index data with broader-term authorities for place and descriptor values. For
 * each PLACE or DESCRIPTOR entry it asks the injected authority service for broader-term
 * authorities matching that title and type, and adds each returned title under the same field.
 * Everything is gathered in a hash set, then copied back into the caller's list, which is
 * returned.
 */
package org.elbetor.opac.sengine.extractor.impl.authorities;

import es.aragon.dgpc.opac.sengine.IndexedData;
import es.aragon.dgpc.opac.sengine.extractor.OPACIndexedField;
import es.aragon.dgpc.opac.sengine.extractor.SearchExtractorPostProcessor;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.elbetor.authorities.service.IAuthorityService;
import org.elbetor.authorities.service.dto.AuthorityDTO;
import org.elbetor.authorities.service.dto.GetBTAuthoritiesRequestDTO;
import org.elbetor.authorities.type.AuthorityType;
import org.springframework.beans.factory.annotation.Autowired;

public class HierarchyAuthorityExtractor implements SearchExtractorPostProcessor {

	@Autowired
	private IAuthorityService authorityService;

	@Override
	public List<IndexedData> extractDataForIndex(List<IndexedData> extractedData) {
		// Seeded with every input entry so non-expanded data survives; being a HashSet, output
		// order need not match input order.
		Set<IndexedData> authorityIndexedDatas = new HashSet();
		authorityIndexedDatas.addAll(extractedData);

		// Cualquier autoridad relacionada
		for (IndexedData indexedData : extractedData) {
			// Entries with other field kinds are kept but not expanded, and the cast below would
			// fail on them.
			if (!(indexedData.getField() instanceof OPACIndexedField)) {
				continue;
			}

			// Enum values other than PLACE and DESCRIPTOR fall through with no expansion.
			switch ((OPACIndexedField) indexedData.getField()) {

				case PLACE:
					String placeAuthority = indexedData.getValue();
					authorityIndexedDatas.add(new IndexedData(
							OPACIndexedField.PLACE, placeAuthority));
					List<AuthorityDTO> btAuthoritiesPlace = getBTAuthorities(
							placeAuthority, AuthorityType.PLACE);
					addAuthoritiesToIndexedData(authorityIndexedDatas,
							btAuthoritiesPlace, OPACIndexedField.PLACE);

					break;

				case DESCRIPTOR:
					String descriptorAuthority = indexedData.getValue();
					authorityIndexedDatas.add(new IndexedData(
							OPACIndexedField.DESCRIPTOR, descriptorAuthority));
					List<AuthorityDTO> btAuthoritiesDescriptor = getBTAuthorities(
							descriptorAuthority, AuthorityType.DESCRIPTOR);
					addAuthoritiesToIndexedData(authorityIndexedDatas,
							btAuthoritiesDescriptor, OPACIndexedField.DESCRIPTOR);

					break;

			}
		}

		// The input list is rewritten in place, so it must be mutable and callers holding it see
		// the expanded data.
		extractedData.clear();
		extractedData.addAll(authorityIndexedDatas);
		return extractedData;
	}

	private void addAuthoritiesToIndexedData(
			Set<IndexedData> authorityIndexedDatas,
			List<AuthorityDTO> btAuthorities, OPACIndexedField opacIndexedField) {
		// For example, one place with two broader places ends up as three PLACE entries.
		for (AuthorityDTO authorityBT : btAuthorities) {
			authorityIndexedDatas.add(new IndexedData(opacIndexedField,
					authorityBT.getTitle()));
		}
	}

	private List<AuthorityDTO> getBTAuthorities(String title,
			AuthorityType type) {
		GetBTAuthoritiesRequestDTO authoritiesRequestDTO = new GetBTAuthoritiesRequestDTO();
		authoritiesRequestDTO.setTitle(title);
		authoritiesRequestDTO.setType(type);

		return authorityService.getBTAuthorities(authoritiesRequestDTO);
	}
}
