package org.elbetor.opac.sengine.extractor.impl.core;

import es.aragon.dgpc.opac.sengine.extractor.SearchExtractorDiscriminator;
import es.aragon.utils.Assert;
import es.aragon.utils.PathChecker;

import org.elbetor.sengine.type.ItemIndex;

/**
 * Discrimina las fichas según su path mediante el {@link PathChecker} configurado
 */
public class PathSearchExtractorDiscriminatorImpl implements SearchExtractorDiscriminator
{
	/** Comprobador de los paths de las fichas */
	private PathChecker pathChecker;

	@Override
	public boolean discriminate(ItemIndex item)
	{
		// item must not be null. Its path is passed to the checker as is, even if null.
		// pathChecker must have been set.
		Assert.requireNonNull(item, "item");

		return pathChecker.inPath(item.getPath());
	}

	public void setPathChecker(PathChecker pathChecker)
	{
		this.pathChecker = pathChecker;
	}

}
