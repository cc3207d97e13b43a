package org.elbetor.opac.utils.converter.isad.extract.split;

import java.util.List;

import org.elbetor.opac.utils.converter.isad.extract.DateInfo;

/**
 * Interface de los separadores de fechas
 * 
 * 
 */
public interface IDateSpliter {

	/**
	 * Each implementation shown returns an empty list, never null, when the text does not fit its
	 * format.
	 */
	public abstract List<DateInfo> split(final String rawdate);
	
}
