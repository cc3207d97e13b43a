package org.elbetor.opac.utils.converter.isad;

import org.marc4j.marc.Record;

/**
 * A factory for {@link ISADItem} classes.
 */
public interface ISADItemFactory {

	/**
	 * Builds an {@link ISADItem} for the specified {@link Record}.
	 * 
	 * @param marcRecord
	 * 
	 * @return an {@link ISADItem} for the {@link Record} specified by input param
	 */
	public ISADItem build(Record marcRecord);

}
