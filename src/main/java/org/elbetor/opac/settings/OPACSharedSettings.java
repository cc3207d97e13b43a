/*
 * Declares one shared list-valued setting as a constant, in a holder class whose private
 * constructor blocks instantiation.
 */
package org.elbetor.opac.settings;

import java.util.Collections;
import java.util.List;

import org.elbetor.core.settings.NubaProperty;

public class OPACSharedSettings {
	
	 /**
	  * The default, Collections.emptyList(), is immutable.
	  */
	 public static final NubaProperty<List<String>>OPAC_SCHEMATABLE_VISIBLE_DESCLEVEL= new NubaProperty.Builder<List<String>>("opac.service.schematable.visible.desclevel")
	 .defaultValue(Collections.emptyList()).build();
	
	
	
	private OPACSharedSettings() { }

}
