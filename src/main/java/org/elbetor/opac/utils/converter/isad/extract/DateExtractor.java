/*
 * Turns free-text archival dates into a list of DateInfo entries in three stages: split,
 * normalize, then parse. The first splitter that returns a non-empty list decides how the text is
 * cut. Each piece is then rewritten by the normalizers, pass after pass, until its raw text stops
 * changing. The first parser that returns entries for a piece decides its result, so one piece may
 * give several entries or none. DateFormatter then converts the dates in place, and the three
 * static lists are shared by every call, with their order as priority.
 */
package org.elbetor.opac.utils.converter.isad.extract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.elbetor.opac.utils.converter.isad.extract.formatter.DateFormatter;
import org.elbetor.opac.utils.converter.isad.extract.normalize.IDateNormalizer;
import org.elbetor.opac.utils.converter.isad.extract.normalize.NormalizeBraquets;
import org.elbetor.opac.utils.converter.isad.extract.normalize.NormalizeCentury;
import org.elbetor.opac.utils.converter.isad.extract.normalize.NormalizeDateSeparatedBySpaces;
import org.elbetor.opac.utils.converter.isad.extract.normalize.NormalizeDiedDate;
import org.elbetor.opac.utils.converter.isad.extract.normalize.NormalizeFinalPoint;
import org.elbetor.opac.utils.converter.isad.extract.normalize.NormalizeGenericSplitChar;
import org.elbetor.opac.utils.converter.isad.extract.normalize.NormalizeMonths;
import org.elbetor.opac.utils.converter.isad.extract.normalize.NormalizePlace;
import org.elbetor.opac.utils.converter.isad.extract.normalize.NormalizeQuestionMark;
import org.elbetor.opac.utils.converter.isad.extract.normalize.NormalizeSingleDays;
import org.elbetor.opac.utils.converter.isad.extract.normalize.NormalizeSingleMonth;
import org.elbetor.opac.utils.converter.isad.extract.normalize.NormalizeSquareBracket;
import org.elbetor.opac.utils.converter.isad.extract.normalize.NormalizeWhiteSpace;
import org.elbetor.opac.utils.converter.isad.extract.normalize.NormalizeWordsDateCirca;
import org.elbetor.opac.utils.converter.isad.extract.normalize.NormalizeWordsDateFrom;
import org.elbetor.opac.utils.converter.isad.extract.normalize.NormalizeWordsDateTo;
import org.elbetor.opac.utils.converter.isad.extract.normalize.NormalizeYearHyphenMonth;
import org.elbetor.opac.utils.converter.isad.extract.parse.IDateParser;
import org.elbetor.opac.utils.converter.isad.extract.parse.ParseCenturyNumber;
import org.elbetor.opac.utils.converter.isad.extract.parse.ParseQuarterNumber;
import org.elbetor.opac.utils.converter.isad.extract.parse.ParseUnknownDate;
import org.elbetor.opac.utils.converter.isad.extract.parse.ParseYear;
import org.elbetor.opac.utils.converter.isad.extract.parse.ParseYearMonth;
import org.elbetor.opac.utils.converter.isad.extract.parse.ParseYearMonthDay;
import org.elbetor.opac.utils.converter.isad.extract.split.IDateSpliter;
import org.elbetor.opac.utils.converter.isad.extract.split.SpliterByComma;
import org.elbetor.opac.utils.converter.isad.extract.split.SpliterByY;
import org.elbetor.opac.utils.converter.isad.extract.split.SpliterHyphen;
import org.elbetor.opac.utils.converter.isad.extract.split.SpliterSingleDate;
import org.elbetor.opac.utils.converter.isad.extract.split.SpliterWhiteSpace;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DateExtractor {

	private static final Logger log = LoggerFactory
			.getLogger(DateExtractor.class);

	/**
	 * Tried in this order until one returns a non-empty list, so SpliterHyphen takes precedence
	 * and SpliterSingleDate is consulted only when the four before it return nothing.
	 */
	private static List<IDateSpliter> splitersList = Arrays.asList(
			new SpliterHyphen(), new SpliterByY(), new SpliterWhiteSpace(),
			new SpliterByComma(), new SpliterSingleDate());

	/**
	 * Every pass of normalizer() runs all of these in order; since passes repeat until nothing
	 * changes, a step needing another step's output still gets it one pass later even if listed
	 * earlier.
	 */
	private static List<IDateNormalizer> normalizersList = Arrays.asList(
			new NormalizeBraquets(), new NormalizeFinalPoint(),
			new NormalizeSquareBracket(), new NormalizeWhiteSpace(),
			new NormalizeDateSeparatedBySpaces(), new NormalizeMonths(),
			new NormalizeSingleDays(),
			new NormalizePlace(), new NormalizeCentury(),
			new NormalizeDiedDate(), new NormalizeGenericSplitChar(),
			new NormalizeQuestionMark(), new NormalizeWordsDateTo(),
			new NormalizeWordsDateFrom(), new NormalizeWordsDateCirca(),
			new NormalizeSingleMonth(), new NormalizeYearHyphenMonth());

	/**
	 * More specific formats come first and ParseUnknownDate last, because parser() stops at the
	 * first non-empty result.
	 */
	private static List<IDateParser> parsersList = Arrays.asList(
			new ParseYear(), new ParseYearMonth(), new ParseYearMonthDay(),
			new ParseQuarterNumber(), new ParseCenturyNumber(),
			new ParseUnknownDate());

	public static List<DateInfo> extract(String rawDate) {
		log.debug("extract() - start");
		log.debug("extract() - split");
		List<DateInfo> splitedDates = null;
		// If every splitter returns an empty list, splitedDates keeps the last empty result and
		// the method returns an empty list.
		Iterator<IDateSpliter> itSpliters = splitersList.iterator();
		while (itSpliters.hasNext()) {
			IDateSpliter spliter = itSpliters.next();
			splitedDates = spliter.split(rawDate);
			if (!splitedDates.isEmpty()) {
				log.debug("extract() - spliter procesa. "
						+ spliter.getClass().getName());
				break;
			} else {
				log.debug("extract() - spliter no procesa. "
						+ spliter.getClass().getName());
			}
		}
		log.debug("splitedList " + splitedDates.toString());
		log.debug("extract() - normalize");
		List<DateInfo> normalizedList = new ArrayList<DateInfo>();
		// normalizer() returns the very object it was given, so normalizedList holds the split
		// DateInfo objects themselves, edited in place.
		Iterator<DateInfo> it = splitedDates.iterator();
		while (it.hasNext()) {
			normalizedList.add(normalizer(it.next()));
		}
		log.debug("normalizedList " + normalizedList.toString());
		log.debug("extract() - parse");
		List<DateInfo> parsedDates = new ArrayList<DateInfo>();
		it = normalizedList.iterator();
		while (it.hasNext()) {
			// addAll because one piece may expand into several entries; a piece no parser accepts
			// contributes nothing.
			parsedDates.addAll(parser(it.next()));
		}
		// Edits the entries of parsedDates in place, so its return value is not needed.
		DateFormatter.formatDate(parsedDates);
		log.debug("parsedList " + parsedDates.toString());
		return parsedDates;
	}

	/**
	 * Returns the first non-empty list a parser produces; if none matches, the last parser's empty
	 * list is returned.
	 */
	private static List<DateInfo> parser(DateInfo dateInfo) {
		// Iteramos en la lista de instancias de parsers
		Iterator<IDateParser> it = parsersList.iterator();
		List<DateInfo> parsedList = new ArrayList<DateInfo>();
		while (it.hasNext()) {
			IDateParser parser = it.next();
			log.debug("parser() " + parser.getClass().getName());
			parsedList = parser.parse(dateInfo);
			if (parsedList.size() > 0) {
				// Salimos en cuanto un parser funcione
				break;
			}
		}
		return parsedList;
	}

	/**
	 * Runs all normalizers over the same DateInfo until a whole pass leaves rawDate unchanged,
	 * then returns that input object.
	 */
	private static DateInfo normalizer(DateInfo dateInfo) {
		// Iteramos en la lista de instancias de normalizadores y normalizamos
		// el dateInfo
		DateInfo dateInfoNormalized = new DateInfo();
		String antes;
		String despues = dateInfo.getRawDate();
		// Taken alone, NormalizeBraquets and NormalizeFinalPoint turn '(1900).' into '1900)' on
		// pass one, strip the ')' on pass two, and pass three changes nothing and ends the loop.
		do {
			antes = despues;
			Iterator<IDateNormalizer> it = normalizersList.iterator();
			while (it.hasNext()) {
				IDateNormalizer normalizer = it.next();
				// Each normalizer gets the original dateInfo, so a change only reaches later steps
				// if it is made in place; despues is read from the last result.
				dateInfoNormalized = normalizer.normalize(dateInfo);
				log.debug("normalizer() " + normalizer.getClass().getName());
			}
			despues = dateInfoNormalized.getRawDate();
			log.debug("antes despues '" + antes + "' '" + despues + "'");
		} while (!antes.equals(despues));
		// si en la ultima iteracion no ha cambiado nada quiere decir que ha
		// normalizado lo que tenia que normalizar
		return dateInfo;
	}

}
