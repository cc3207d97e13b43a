/*
 * Contract for turning one DateInfo into a list of parsed dates.
 */
package org.elbetor.opac.utils.converter.isad.extract.parse;

import java.util.List;

import org.elbetor.opac.utils.converter.isad.extract.DateInfo;

public interface IDateParser {

    List<DateInfo> parse(DateInfo dateInfo);

}
