// Stand-in for the item store's (DESAR) XStream set-up of the importer's XML format.
package es.aragon.dgpc.desar.importer.xstream;

import com.thoughtworks.xstream.XStream;

import es.aragon.dgpc.desar.importer.Attribute;
import es.aragon.dgpc.desar.importer.ImportItem;

public final class XStreamConfig {

	private XStreamConfig() {
	}

	/**
	 * Registers the aliases of ImportItem and its attributes.
	 */
	public static void registerImportItem(XStream xstream) {
		xstream.alias("importItem", ImportItem.class);
		xstream.alias("attribute", Attribute.class);
	}
}
