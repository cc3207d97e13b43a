/*
 * Wraps another extractor. It first returns that extractor's plain results for the item. Then, for
 * each configured role, it filters a copy of the item while impersonating a user who holds only
 * that role, runs the extractor on the filtered copy and appends the results with role-qualified
 * fields. The include and exclude lists decide which of those role fields are kept. The order
 * matters: filtering happens under impersonation, and extraction happens afterwards in the
 * caller's own context.
 */
package org.elbetor.opac.sengine.extractor.impl.core;

import es.aragon.auth.Role;
import es.aragon.auth.User;
import es.aragon.dgpc.opac.sengine.IndexedData;
import es.aragon.dgpc.opac.sengine.extractor.IndexedField;
import es.aragon.dgpc.opac.sengine.extractor.RoleIndexedField;
import es.aragon.dgpc.opac.sengine.extractor.SearchExtractor;
import es.aragon.dgpc.opac.sengine.extractor.SearchExtractorFilterItem;
import es.aragon.utils.Args;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.nubarachiva.core.context.ContextImpersonationRunner;
import org.elbetor.commons.auth.factory.NubaUserFactory;
import org.elbetor.sengine.type.ItemIndex;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RoleFilteredSearchExtractor implements SearchExtractor
{
	private static final Logger log = LoggerFactory.getLogger(RoleFilteredSearchExtractor.class);
	private final NubaUserFactory nubaUserFactory;
	private final ContextImpersonationRunner impersonationRunner;
	/**
	 * With no roles set, only the plain results are returned.
	 */
	private Set<Role> roles = Collections.emptySet();
	private List<? extends IndexedField> excludeIndexedFields = Collections.emptyList();
	private List<? extends IndexedField> includeIndexedFields = Collections.emptyList();
	private SearchExtractor extractor;
	/**
	 * The default filter changes nothing, so each role repeats the plain data under role-qualified
	 * fields.
	 */
	private SearchExtractorFilterItem filterItem = new NoFilterItem();

    public RoleFilteredSearchExtractor(NubaUserFactory nubaUserFactory, ContextImpersonationRunner impersonationRunner) {
		this.nubaUserFactory = nubaUserFactory;
        this.impersonationRunner = impersonationRunner;
    }

    @Override
	public List<IndexedData> extractDataForIndex(ItemIndex item)
	{
		log.debug("extractDataForIndex(item#{})", item.getIdItem());

		List<IndexedData> indexedDataWithoutRoles = extractor.extractDataForIndex(item);
		// The base results go into a new list, so appending role data never modifies the list the
		// wrapped extractor returned.
		List<IndexedData> listOfIndexedData = new LinkedList<IndexedData>(indexedDataWithoutRoles);

		log.debug("extractDataForIndex - handling roles: {})", roles);

		for (Role role : roles)
		{
			// The filter works on ItemIndex.copyOf(item), not on the caller's item.
			List<IndexedData> indexDataByRole = extractIndexDataByRole(ItemIndex.copyOf(item), role);
			listOfIndexedData.addAll(toRoleIndexedData(role, indexDataByRole));
		}

		return listOfIndexedData;
	}

	private List<IndexedData> extractIndexDataByRole(ItemIndex item, Role role)
	{
		log.debug("extractIndexDataByRole(item#{}, role:{})", item.getIdItem(), role);
		// Only the filtering runs as the impersonated user. The lambda returns null because runAs
		// takes a body that returns a value.
		impersonationRunner.runAs(userWithRole(role), () -> {
			filterItem.filterItemByRole(item);
			return null;
		});
		return extractor.extractDataForIndex(item);
	}

	private User userWithRole(Role role) {
		// Builds a user with the fixed name "searchExtractor" that holds just the one role.
		return nubaUserFactory.newUser("searchExtractor", "searchExtractor", new Role[]{role});
	}

	private List<IndexedData> toRoleIndexedData(Role role, List<IndexedData> listOfIndexedData)
	{
		List<IndexedData> roleIndexedData = new ArrayList<IndexedData>(listOfIndexedData.size());
		for (IndexedData indexedData : listOfIndexedData)
		{
			// With include empty and exclude [TITLE], everything except TITLE is kept. With
			// include [TITLE, PATH] and exclude [PATH], only TITLE survives.
			if (included(indexedData.getField()) && !excluded(indexedData.getField()))
			{
				RoleIndexedField roleIndexedField = new RoleIndexedField(indexedData.getField(), role.getRole());
				roleIndexedData.add(new IndexedData(roleIndexedField, indexedData.getValue()));
			}
		}
		return roleIndexedData;
	}

	private boolean excluded(IndexedField field)
	{
		// An empty exclude list excludes nothing.
		if (excludeIndexedFields.isEmpty())
		{
			return false;
		}
		return excludeIndexedFields.contains(field);
	}

	private boolean included(IndexedField field)
	{
		// An empty include list lets every field through.
		if (includeIndexedFields.isEmpty())
		{
			return true;
		}
		return includeIndexedFields.contains(field);
	}

	public void setRoles(Role... roles)
	{
		// A null array or any null role is rejected. Duplicate roles collapse in the HashSet, and
		// HashSet iteration order is unspecified, so role blocks may be appended in any order.
		Args.requireNonNull(roles, "roles");
		for (Role role : roles)
		{
			Args.requireNonNull(role, "Empty roles are not allowed: " + Arrays.toString(roles));
		}

		this.roles = new HashSet<Role>();
		Collections.addAll(this.roles, roles);
	}

	public void setExtractor(SearchExtractor extractor)
	{
		this.extractor = extractor;
	}

	public void setExcludeIndexedFields(List<? extends IndexedField> excludeIndexedFields)
	{
		this.excludeIndexedFields = excludeIndexedFields;

	}

	public void setIncludeIndexedFields(List<? extends IndexedField> includeIndexedFields)
	{
		this.includeIndexedFields = includeIndexedFields;
	}

	public void setFilterItem(SearchExtractorFilterItem filterItem)
	{
		this.filterItem = filterItem;
	}

	private static final class NoFilterItem implements SearchExtractorFilterItem
	{
		@Override
		public void filterItemByRole(ItemIndex item)
		{
			// do not do any filter
		}
	}
}
