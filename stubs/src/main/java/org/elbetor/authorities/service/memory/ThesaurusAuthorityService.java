// Stand-in for the catalogue's authorities service (org.elbetor.authorities): a small thesaurus read from a data file.
package org.elbetor.authorities.service.memory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.elbetor.authorities.service.IAuthorityService;
import org.elbetor.authorities.service.dto.AuthorityDTO;
import org.elbetor.authorities.service.dto.GetBTAuthoritiesRequestDTO;
import org.elbetor.authorities.type.AuthorityType;

import es.aragon.utils.ClassUtils;

/**
 * The thesaurus file has one authority a line, "id;type;title;broader term id" (the last may be empty);
 * lines starting with # are comments.
 */
public class ThesaurusAuthorityService implements IAuthorityService {

	public static final String THESAURUS_FILE = "sample/thesaurus.csv";

	private final Map<Integer, Authority> authorities = new HashMap<Integer, Authority>();

	public ThesaurusAuthorityService() {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				ClassUtils.loadDocumentFromClassloader(THESAURUS_FILE), StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.trim().isEmpty() || line.startsWith("#")) {
					continue;
				}
				String[] columns = line.split(";", -1);
				Authority authority = new Authority(Integer.valueOf(columns[0].trim()), AuthorityType.valueOf(columns[1].trim()),
						columns[2].trim(), columns[3].trim().isEmpty() ? null : Integer.valueOf(columns[3].trim()));
				authorities.put(authority.id, authority);
			}
		} catch (IOException e) {
			throw new UncheckedIOException("Cannot read the thesaurus " + THESAURUS_FILE, e);
		}
	}

	/**
	 * Every broader term up the chain, the nearest first.
	 */
	@Override
	public List<AuthorityDTO> getBTAuthorities(GetBTAuthoritiesRequestDTO request) {
		List<AuthorityDTO> broaderTerms = new ArrayList<AuthorityDTO>();
		Authority authority = find(request.getTitle(), request.getType());
		while (authority != null && authority.broader != null) {
			authority = authorities.get(authority.broader);
			broaderTerms.add(new AuthorityDTO(authority.id, authority.title));
		}
		return broaderTerms;
	}

	@Override
	public AuthorityDTO findAuthorityByTitle(String title, AuthorityType type) {
		Authority authority = find(title, type);
		return authority == null ? null : new AuthorityDTO(authority.id, authority.title);
	}

	private Authority find(String title, AuthorityType type) {
		for (Authority authority : authorities.values()) {
			if (authority.type == type && authority.title.equals(title)) {
				return authority;
			}
		}
		return null;
	}

	private static final class Authority {

		private final Integer id;
		private final AuthorityType type;
		private final String title;
		private final Integer broader;

		private Authority(Integer id, AuthorityType type, String title, Integer broader) {
			this.id = id;
			this.type = type;
			this.title = title;
			this.broader = broader;
		}
	}
}
