/*
 * A plain holder for one parsed date, its role and the text it came from. Its copy constructor
 * lets a caller change the copy without touching the original.
 */
package org.elbetor.opac.utils.converter.isad.extract;

/**
 * One date read from a free text: the raw text it comes from, the date packed as YYYYMMDD and its
 * role.
 */
public class DateInfo {

	private String rawDate;

	/**
	 * For example, 12 March 1931 is stored as 19310312, so ordering dates is plain integer
	 * comparison.
	 */
	private Integer date;

	private DateType type;

	public DateInfo() {
	}

	public DateInfo(Integer date, DateType type, String rawDate) {
		this.date = date;
		this.type = type;
		this.rawDate = rawDate;
	}

	/**
	 * Copies the three references; the raw string and the type are shared, not duplicated.
	 */
	public DateInfo(DateInfo dateInfo) {
		this(dateInfo.getDate(), dateInfo.getType(), dateInfo.getRawDate());
	}

	public String getRawDate() {
		return rawDate;
	}

	public void setRawDate(String rawDate) {
		this.rawDate = rawDate;
	}

	public Integer getDate() {
		return date;
	}

	public void setDate(Integer date) {
		this.date = date;
	}

	public DateType getType() {
		return type;
	}

	public void setType(DateType type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// Used only for display and logs; any field may print as null.
		return "DateInfo [rawDate=" + rawDate + ", date=" + date + ", type=" + type + "]";
	}

}
