package org.elbetor.opac.utils.converter.isad.normalize;

/**
 * DefaultDescriptorNormalizer returns an empty string for a null descriptor.
 */
public interface IDescriptorNormalizer {

	/**
	 * @param descriptor	Cadena de texto inicial.
	 * 
	 * @return	La misma cadena tras normalizarla
	 *        	El descriptor normalizado.
	 */
	public String normalize(final String descriptor);
	
	
}
