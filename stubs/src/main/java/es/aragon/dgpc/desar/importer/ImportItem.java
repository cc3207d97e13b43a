// Stand-in for the item store's (DESAR) importer item: a MARC record with its named attributes.
package es.aragon.dgpc.desar.importer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.marc4j.marc.Record;

public class ImportItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private Record marc;
	private List<Attribute> attributes = new ArrayList<Attribute>();

	public void setMarc(Record marc) {
		this.marc = marc;
	}

	public void addAttribute(Attribute attribute) {
		attributes.add(attribute);
	}
}
