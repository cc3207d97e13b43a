/*
 * Role of an extracted date; DateFormatter skips UNKNOWN_DATE entries.
 */
package org.elbetor.opac.utils.converter.isad.extract;

public enum DateType {
	DATE_FROM(), DATE_TO(), SINGLE_DATE(), UNKNOWN_DATE();
}
