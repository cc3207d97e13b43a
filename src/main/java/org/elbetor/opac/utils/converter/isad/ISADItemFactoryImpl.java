/*
 * Creates an ISADItemImpl for each MARC record with new, then has Spring fill its @Autowired
 * extractor fields before returning it.
 */
package org.elbetor.opac.utils.converter.isad;

import org.marc4j.marc.Record;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.AutowiredAnnotationBeanPostProcessor;

public class ISADItemFactoryImpl implements ISADItemFactory {
	
	@Autowired
	AutowiredAnnotationBeanPostProcessor springBeanPostProcessor;
	
	@Override
	public ISADItem build(Record marcRecord) {
		ISADItemImpl bean = newISADItemImplInstance(marcRecord);
		springBeanPostProcessor.processInjection(bean);
		return bean;
	}
	
	/**
	 * This is protected so a subclass can supply another ISADItemImpl, and build injects whatever
	 * it returns.
	 */
	protected ISADItemImpl newISADItemImplInstance(Record marcRecord) {
		return new ISADItemImpl(marcRecord);
	}
}
