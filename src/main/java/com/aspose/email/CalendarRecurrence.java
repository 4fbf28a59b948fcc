/*
 * Models a calendar recurrence set: inclusion and exclusion rules, explicit included and excluded
 * dates, and modified dates, plus a start and an end time. The string constructor parses a
 * newline-separated pattern one line at a time with a small flag-based state machine, and XML
 * input is handed to RecurrenceXmlReader. The public generate methods check that a start time is
 * set, cap the end at legacyLimit when the license state is 0, and then funnel into
 * collectOccurrences. collectOccurrences expands the rules, subtracts excluded dates, adds
 * explicit dates, applies modifications and trims the result to a limit. toiCalendar writes the
 * rules and dates back to text, and equals and hashCode compare the collections and both times.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.xml.XmlDocument;
import com.aspose.email.internal.xml.XmlElement;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

import java.util.Date;

public class CalendarRecurrence
{
	/**
	 * Explicit dates. They are added to the rule output in collectOccurrences only when they fall
	 * inside the requested range and are not already present.
	 */
	private DateCollection rDates;
	/**
	 * Explicit excluded dates. The constructor creates this directly on the first matching line;
	 * otherwise getExDates creates it on first access.
	 */
	private DateCollection exDates;
	/**
	 * Filled only by the constructor's override handling. Each entry replaces the first later
	 * occurrence, and a non-empty list makes the recurrence non-simple.
	 */
	private DateCollection modifiedDates;
	/**
	 * Inclusion rules, whose expansions are merged without duplicates in collectRuleOccurrences.
	 */
	private RecurrenceRuleCollection rRules;
	/**
	 * Exclusion rules, expanded over the same range as the inclusion rules and subtracted from
	 * their result.
	 */
	private RecurrenceRuleCollection exRules;

	public CalendarRecurrence()
	{
	}

	/**
	 * Block-start lines only set a flag. Rule, date and time lines are read only while neither
	 * ignored block is open, and field name and value lines are read only inside an override
	 * block. Block-end lines then reset the flags. The constructor throws if rules were parsed but
	 * no start time was found.
	 */
	public CalendarRecurrence(String recurrencePattern)
	{
		this();

		ArgumentValidator.validate(recurrencePattern, StringDecoder.decode(new byte[]{}));

		recurrencePattern = TextHelper.normalizeText(recurrencePattern);

		// The state machine
		int inOverrideBlock = 0;
		// These ints act as booleans, with 1 meaning open and 0 closed. Only the matching start
		// and end prefixes change them.
		int inFirstIgnoredBlock = 0;
		int inSecondIgnoredBlock = 0;
		String currentfieldname = StringHelper.EMPTY;
		String currentfieldvalue = StringHelper.EMPTY;
		// Outer whitespace is removed before splitting on newline, so each array element is one
		// line.
		recurrencePattern = StringHelper.trim(recurrencePattern);

		String[] lines = StringHelper.split(recurrencePattern, '\n');
		for (String line : lines)
		{
			// A block-start line sets its flag and nothing else, so it is never tested against the
			// property prefixes.
			if (StringHelper.startsWith(line, StringDecoder.decode(new byte[]{})))
			{
				inOverrideBlock = 1;
			}
			else if (StringHelper.startsWith(line, StringDecoder.decode(new byte[]{})))
			{
				inFirstIgnoredBlock = 1;
			}
			else if (StringHelper.startsWith(line, StringDecoder.decode(new byte[]{})))
			{
				inSecondIgnoredBlock = 1;
			}
			else
			{
				// Recurrence properties are only read outside of the ignored blocks
				if ((inFirstIgnoredBlock == 0) && (inSecondIgnoredBlock == 0))
				{
					if (StringHelper.startsWith(line, StringDecoder.decode(new byte[]{})))
					{
						// parse receives the whole line, prefix included. continue skips the
						// override and block-end checks for this line.
						RecurrenceRule rr = RecurrenceRule.parse(line);
						getRRules().add(rr);
						continue;
					}
					if (StringHelper.startsWith(line, StringDecoder.decode(new byte[]{})))
					{
						RecurrenceRule rr = RecurrenceRule.parse(line);
						getExRules().add(rr);
						continue;
					}
					if (StringHelper.startsWith(line, StringDecoder.decode(new byte[]{})))
					{
						// The value is the text after the last colon, so for "A;B:C" only "C" is
						// parsed. An empty last part throws, and a line with no colon leaves the
						// start time unchanged.
						String[] allparts = StringHelper.split(line, ':');
						if (allparts.length > 1)
						{
							String lastpart = allparts[allparts.length - 1];
							if (StringHelper.isNullOrEmpty(lastpart))
							{
								throw new AsposeException(StringDecoder.decode(new byte[]{}));
							}
							else
							{
								setStartTime(TextHelper.parseDateTime(lastpart).Clone());
							}
						}

						currentfieldvalue = StringHelper.substring(line, StringHelper.lastIndexOf(line, ":", (short)5) + 1);
					}
					if (StringHelper.startsWith(line, StringDecoder.decode(new byte[]{})))
					{
						// Unlike the start time, an empty end value is ignored instead of
						// rejected.
						String[] allparts = StringHelper.split(line, ':');
						if (allparts.length > 1)
						{
							String lastpart = allparts[allparts.length - 1];
							if (!StringHelper.isNullOrEmpty(lastpart))
							{
								setEndTime(TextHelper.parseDateTime(lastpart).Clone());
							}
						}
						continue;
					}
					if (StringHelper.startsWith(line, StringDecoder.decode(new byte[]{})))
					{
						// The first such line creates the collection, and later lines append
						// through addRange, so repeated lines accumulate.
						if (exDates == null)
						{
							exDates = parseDates(line);
							continue;
						}
						exDates.addRange(parseDates(line));
						continue;
					}
					if (StringHelper.startsWith(line, StringDecoder.decode(new byte[]{})))
					{
						if (this.rDates == null)
						{
							rDates = parseDates(line);
							continue;
						}
						rDates.addRange(parseDates(line));
						continue;
					}
				}

				// Field name and value lines count only between an override start and its end.
				// Outside that block they fall through to the end checks.
				if (inOverrideBlock != 0)
				{
					if (StringHelper.startsWith(line, StringDecoder.decode(new byte[]{})))
					{
						// Keeps everything after the first colon as the field name.
						currentfieldname = StringHelper.substring(line, StringHelper.indexOf(line, ":", (short)5) + 1);

						continue; // goto next line
					}
					else if (StringHelper.startsWith(line, StringDecoder.decode(new byte[]{})))
					{
						currentfieldvalue = StringHelper.substring(line, StringHelper.indexOf(line, ":", (short)5) + 1);

						continue; // Goto next line
					}
				}

				// override end handling
				if (StringHelper.startsWith(line, StringDecoder.decode(new byte[]{})))
				{
					// When an override block closes with a field name that differs from its value,
					// the value is parsed as a date and recorded as a modification. If name and
					// value are equal, nothing is recorded. The state is reset either way, so the
					// next block starts empty.
					if (currentfieldname.length() != 0)
					{
						if (!StringHelper.areEqual(currentfieldname, currentfieldvalue))
						{
							if (this.modifiedDates == null)
							{
								this.modifiedDates = new DateCollection();
							}

							this.modifiedDates.addItem(TextHelper.parseDateTime(currentfieldvalue).Clone());
						}
					}

					inOverrideBlock = 0;
					currentfieldname = StringHelper.EMPTY;
					currentfieldvalue = StringHelper.EMPTY;
				}

				if (StringHelper.startsWith(line, StringDecoder.decode(new byte[]{})))
				{
					inFirstIgnoredBlock = 0;
				}
				if (StringHelper.startsWith(line, StringDecoder.decode(new byte[]{})))
				{
					inSecondIgnoredBlock = 0;
				}
			}
		}

		// A start time is required only when rules are present
		if (((getRRules().size() != 0) || (getExRules().size() != 0)) && DateTime.op_Equality(startTime, DateTime.MinValue))
		{
			// DateTime.MinValue serves as the "not set" marker for startTime.
			throw new AsposeException(StringDecoder.decode(new byte[]{}));
		}
	}

	/**
	 * Covers the range from the start time to maxDate. It goes through generateOccurrencesBetween,
	 * so the license-state cap applies.
	 */
	public final DateCollection generateOccurrences()
	{
		return generateOccurrencesBetween(getStartTime().Clone(), maxDate.Clone());
	}

	/**
	 * Uses the same range as generateOccurrences() but skips the license-state cap and passes
	 * Integer.MAX_VALUE as the limit.
	 */
	final DateCollection generateAllOccurrences()
	{
		if (DateTime.op_Equality(getStartTime(), DateTime.MinValue))
		{
			throw new AsposeException(StringDecoder.decode(new byte[]{}));
		}

		return collectOccurrences(getStartTime().Clone(), maxDate.Clone(), Integer.MAX_VALUE);
	}

	/**
	 * Returns at most nNextOccurrences dates from the start time onward. A count of zero or less
	 * throws ArgumentOutOfRangeException.
	 */
	public final DateCollection generateOccurrences(int nNextOccurrences)
	{
		return generateNextOccurrencesBetween(getStartTime().Clone(), maxDate.Clone(), nNextOccurrences);
	}

	/**
	 * Behaves like generateOccurrences(int) without the license-state cap, checking the count
	 * before the start time.
	 */
	final DateCollection generateNextOccurrences(int nNextOccurrences)
	{
		if (nNextOccurrences <= 0)
		{
			throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
		}
		if (DateTime.op_Equality(getStartTime(), DateTime.MinValue))
		{
			throw new AsposeException(StringDecoder.decode(new byte[]{}));
		}

		return collectOccurrences(getStartTime().Clone(), maxDate.Clone(), nNextOccurrences);
	}

	public final DateCollection generateOccurrences(Date startDate, Date endDate)
	{
		return generateOccurrencesBetween(DateTime.fromJava(startDate), DateTime.fromJava(endDate));
	}

	DateCollection generateOccurrencesBetween(DateTime startDate, DateTime endDate)
	{
		if (DateTime.op_Equality(getStartTime(), DateTime.MinValue))
		{
			throw new AsposeException(StringDecoder.decode(new byte[]{}));
		}

		// When the license state is 0 and endDate is later than legacyLimit, legacyLimit is copied
		// into the endDate object itself. The argument passed in is therefore overwritten, not
		// just a local copy.
		if ((LicenseChecker.getLicenseState() == 0) && DateTime.op_GreaterThan(endDate, legacyLimit))
		{
			legacyLimit.CloneTo(endDate);
		}

		return collectOccurrences(startDate.Clone(), endDate.Clone(), Integer.MAX_VALUE);
	}

	/**
	 * Uses the stored start time with neither the start-time check nor the cap.
	 */
	final DateCollection generateOccurrencesFrom(DateTime endDate)
	{
		return collectOccurrences(getStartTime().Clone(), endDate.Clone(), Integer.MAX_VALUE);
	}

	public final DateCollection generateOccurrences(Date startDate, Date endDate, int nNextOccurrences)
	{
		return generateNextOccurrencesBetween(DateTime.fromJava(startDate), DateTime.fromJava(endDate), nNextOccurrences);
	}

	/**
	 * Checks the count before the start time, so a bad count is reported first when both are
	 * wrong.
	 */
	DateCollection generateNextOccurrencesBetween(DateTime startDate, DateTime endDate, int nNextOccurrences)
	{
		if (nNextOccurrences <= 0)
		{
			throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
		}

		if (DateTime.op_Equality(getStartTime(), DateTime.MinValue))
		{
			throw new AsposeException(StringDecoder.decode(new byte[]{}));
		}
		if ((LicenseChecker.getLicenseState() == 0) && DateTime.op_GreaterThan(endDate, legacyLimit))
		{
			legacyLimit.CloneTo(endDate);
		}

		return collectOccurrences(startDate.Clone(), endDate.Clone(), nNextOccurrences);
	}

	/**
	 * Both range bounds are inclusive. The limit caps the rule expansion and the final result.
	 */
	private DateCollection collectOccurrences(DateTime startDate, DateTime endDate, int limit)
	{
		// Workflow:
		// Generate all occurrences for this range.
		// Generate all exception days
		// Generate all recurrence days
		// Generate all manual exclusions
		// Workflow ends generate all modifications.
		DateCollection allOccurrences = collectRuleOccurrences(getRRules(), startDate.Clone(), endDate.Clone(), limit);

		// If no rule produced anything and the start date is within the range, it is the only occurrence.
		if (allOccurrences.size() == 0 && DateTime.op_GreaterThanOrEqual(getStartTime(), startDate) && DateTime.op_LessThanOrEqual(getStartTime(), endDate))
		{
			// For example, with no inclusion rules at all, a start time inside the range becomes
			// the only base occurrence.
			allOccurrences.addItem(getStartTime().Clone());
		}

		// If none of the fields which could cause complex range change have been made,
		// we shall produce more or less straight forward output.
		if (isSimpleRecurrence() && (allOccurrences.size() == limit))
		{
			// With no exclusions, explicit dates or modifications, reaching the limit exactly
			// means nothing later could change the result, so it is only sorted. A shorter result
			// falls through to the general path, which ends in limitOccurrences.
			allOccurrences.sort();
			return allOccurrences;
		}

		// Holds the exception-rule dates first. It is then cleared and reused for the unique
		// excluded dates.
		DateCollection exclusions = new DateCollection();
		int cnt = 0;

		// Add all exclusions which are defined using exception rules
		int cnt2 = 0;
		while (cnt2 < getExRules().size())
		{
			// Each exclusion rule is expanded with the same start time, range and limit as the
			// inclusion rules.
			exclusions.addRange(getExRules().get_Item(cnt2).getOccurrences(getStartTime().Clone(), startDate.Clone(), endDate.Clone(), limit));
			cnt2++;
		}

		// Substract all the entries in exclusions list.
		cnt2 = 0;
		while (cnt2 < exclusions.size())
		{
			allOccurrences.removeItem(exclusions.get_Item(cnt2).Clone());
			cnt2++;
		}

		// Here we are reusing the exclusion collection.
		exclusions.clear();

		// Adding all the recurrence dates to our initial array
		cnt2 = 0;
		while (cnt2 < getRDates().size())
		{
			// An explicit date is added only if it is absent and lies within the inclusive range.
			if (!allOccurrences.containsItem(getRDates().get_Item(cnt2).Clone()) && DateTime.op_GreaterThanOrEqual(getRDates().get_Item(cnt2), startDate) && DateTime.op_LessThanOrEqual(getRDates().get_Item(cnt2), endDate))
			{
				allOccurrences.addItem(getRDates().get_Item(cnt2).Clone());
			}
			cnt2++;
		}

		// Add all exdates, unique entries only
		cnt2 = 0;
		while (cnt2 < getExDates().size())
		{
			// Duplicate excluded dates are kept out, so each one is removed only once below.
			if (!exclusions.containsItem(getExDates().get_Item(cnt2).Clone()))
			{
				exclusions.addItem(getExDates().get_Item(cnt2).Clone());
			}
			cnt2++;
		}

		// Remove all the exclusions.
		cnt = 0;
		while (cnt < exclusions.size())
		{
			allOccurrences.removeItem(exclusions.get_Item(cnt).Clone());
			cnt++;
		}

		// Sorting here lets the modification pass below scan in ascending order.
		if (((this.modifiedDates != null) && (this.modifiedDates.size() != 0)) || (allOccurrences.size() < limit))
		{
			// The modifications need to be applied, therefore sorting is needed.
			allOccurrences.sort();

			if (this.modifiedDates != null)
			{
				cnt = 0;
				// For each modified date, the sorted occurrences are scanned and the first
				// strictly later one is overwritten. For example, day 1, day 8, day 15 with a
				// modification at day 5 become day 1, day 5, day 15. A modification later than
				// every occurrence changes nothing.
				while (cnt < this.modifiedDates.size())
				{
					cnt2 = 0;
					while (cnt2 < allOccurrences.size())
					{
						// Replace the first occurrence after the modified date
						if (DateTime.op_LessThan(this.modifiedDates.get_Item(cnt), allOccurrences.get_Item(cnt2)))
						{
							allOccurrences.set_Item(cnt2, this.modifiedDates.get_Item(cnt).Clone());
							break;
						}
						cnt2++;
					}
					cnt++;
				}
			}

			// limitOccurrences sorts again, which restores order after any replacements.
			return limitOccurrences(allOccurrences, limit);
		}

		return limitOccurrences(allOccurrences, limit);
	}

	public static CalendarRecurrence fromiCalendar(String iCalValue)
	{
		return new CalendarRecurrence(iCalValue);
	}

	/**
	 * Parses the whole XML string first, then reads from its root element.
	 */
	public static CalendarRecurrence fromRecurrence(String xmlString)
	{
		XmlDocument xml;
		xml = new XmlDocument();
		xml.loadXml(xmlString);
		return fromRecurrence(xml.getDocumentElement());
	}

	public static CalendarRecurrence fromRecurrence(XmlElement xmlCalendarRecurrence)
	{
		RecurrenceXmlReader p = new RecurrenceXmlReader();
		return p.read(xmlCalendarRecurrence);
	}

	public final String toiCalendar()
	{
		// The pieces are the start time, the inclusion and exclusion rules, then the explicit and
		// excluded dates. Empty collections contribute "".
		String[] itemsToBuild = new String[]{formatStartTime(), formatRules(StringDecoder.decode(new byte[]{}), getRRules()), formatRules(StringDecoder.decode(new byte[]{}), getExRules()), formatDates(StringDecoder.decode(new byte[]{}), getRDates()), formatDates(StringDecoder.decode(new byte[]{}), getExDates())};
		String result = StringHelper.concat(itemsToBuild);

		// Drops one trailing newline before replaceNewlines converts the rest.
		if (StringHelper.endsWith(result, "\n"))
		{
			result = StringHelper.substring(result, 0, result.length() - 1);
		}

		return TextHelper.replaceNewlines(result);
	}

	public final Date getStartDate()
	{
		return DateTime.toJava(getStartTime());
	}

	/**
	 * Returns the stored object, not a copy, so callers in this class Clone it before passing it
	 * on.
	 */
	DateTime getStartTime()
	{
		return startTime;
	}
	/**
	 * Stays at MinValue until set, and the generation methods throw while it does.
	 */
	private DateTime startTime = DateTime.MinValue.Clone();

	public final void setStartDate(java.util.Date value)
	{
		setStartTime(DateTime.fromJava(value));
	}

	/**
	 * Copies into the existing startTime object, so references already returned by getStartTime
	 * see the new value.
	 */
	void setStartTime(DateTime value)
	{
		value.CloneTo(startTime);
	}

	public final Date getEndDate()
	{
		return DateTime.toJava(getEndTime());
	}

	DateTime getEndTime()
	{
		return endTime;
	}
	/**
	 * Compared in equals and hashCode. Generation does not read it.
	 */
	private DateTime endTime = DateTime.MinValue.Clone();

	public final void setEndDate(java.util.Date value)
	{
		setEndTime(DateTime.fromJava(value));
	}

	void setEndTime(DateTime value)
	{
		value.CloneTo(endTime);
	}

	/**
	 * Created on first access, so callers can add rules directly to the returned collection and
	 * the same instance is kept.
	 */
	public final RecurrenceRuleCollection getRRules()
	{
		if (rRules == null)
		{
			rRules = new RecurrenceRuleCollection();
		}
		return rRules;
	}

	public final RecurrenceRuleCollection getExRules()
	{
		if (exRules == null)
		{
			exRules = new RecurrenceRuleCollection();
		}
		return exRules;
	}

	public final DateCollection getRDates()
	{
		if (rDates == null)
		{
			rDates = new DateCollection();
		}
		return rDates;
	}

	public final DateCollection getExDates()
	{
		if (exDates == null)
		{
			exDates = new DateCollection();
		}
		return exDates;
	}

	/**
	 * Expands each rule and merges the results without duplicates, in rule order. In a simple
	 * recurrence it returns once limit distinct dates exist. For example, with limit 2 and a first
	 * rule yielding three dates, the first two are kept and later rules are skipped. Otherwise
	 * every rule is fully merged, because later exclusions may remove dates.
	 */
	private DateCollection collectRuleOccurrences(RecurrenceRuleCollection rules, DateTime startDate, DateTime endDate, int limit)
	{
		DateCollection rt = new DateCollection();
		int cnt = 0;
		while (cnt < rules.size())
		{
			RecurrenceRule rule = rules.get_Item(cnt);
			DateCollection localDates = rule.getOccurrences(getStartTime().Clone(), startDate.Clone(), endDate.Clone(), limit);

			int cnt2 = 0;
			while (cnt2 < localDates.size())
			{
				if (!rt.containsItem(localDates.get_Item(cnt2).Clone()))
				{
					rt.addItem(localDates.get_Item(cnt2).Clone());
				}

				if (isSimpleRecurrence() && (rt.size() == limit))
				{
					return rt;
				}

				cnt2++;
			}

			cnt++;
		}

		return rt;
	}

	/**
	 * Empty input gives an empty collection. Otherwise the text after the first colon is split on
	 * commas and each piece parsed, so "P:a,b" yields two dates.
	 */
	private static DateCollection parseDates(String dateValue)
	{
		DateCollection rt = new DateCollection();

		if ("".equals(dateValue))
		{
			return rt;
		}

		dateValue = StringHelper.substring(dateValue, StringHelper.indexOf(dateValue, ":") + 1);

		String[] dates = StringHelper.split(dateValue, ',');

		int cnt = 0;
		while (cnt < dates.length)
		{
			rt.addItem(TextHelper.parseDateTime(dates[cnt]).Clone());
			cnt++;
		}

		return rt;
	}

	/**
	 * Each rule's toRuleString is appended, together with ruleName, to the text built so far. An
	 * empty collection gives "".
	 */
	private String formatRules(String ruleName, RecurrenceRuleCollection rules)
	{
		String rt = "";

		if (rules.size() != 0)
		{
			int cnt = 0;
			while (cnt < rules.size())
			{
				rt = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{rt, ruleName, rules.get_Item(cnt).toRuleString()});
				cnt++;
			}
		}

		return rt;
	}

	/**
	 * Starts with parameterName and a colon, then adds each date with a comma after all but the
	 * last, so three dates get two commas. A final format wraps the whole. An empty collection
	 * gives "".
	 */
	private String formatDates(String parameterName, DateCollection dates)
	{
		String rt = "";

		if (dates.size() > 0)
		{
			String startRt = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{parameterName, ":"});

			rt = startRt;

			int cnt = 0;
			while (cnt < dates.size())
			{
				rt = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{rt, dates.get_Item(cnt).Clone(), cnt + 1 == dates.size() ? "" : ","});
				cnt++;
			}

			rt = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{rt});
		}

		return rt;
	}

	private String formatStartTime()
	{
		String rt = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{getStartTime().Clone()});

		return rt;
	}

	/**
	 * True only when there is no exclusion rule, explicit date, excluded date or modification.
	 * Inclusion rules alone keep it simple, which lets rule output be cut at the limit early.
	 */
	private boolean isSimpleRecurrence()
	{
		return ((getExRules() == null) || (getExRules().size() == 0)) && ((getRDates() == null) || (getRDates().size() == 0)) && ((getExDates() == null) || (getExDates().size() == 0)) && ((this.modifiedDates == null) || (this.modifiedDates.size() == 0));
	}

	/**
	 * Sorts in place, then copies out the first limit entries. Five dates with limit 3 give the
	 * three earliest; at or below the limit the same sorted collection is returned.
	 */
	private DateCollection limitOccurrences(DateCollection dates, int limit)
	{
		dates.sort();
		if (dates.size() <= limit)
		{
			return dates;
		}
		else
		{
			DateCollection rt = new DateCollection();
			int cnt = 0;
			while (cnt < limit)
			{
				rt.addItem(dates.get_Item(cnt).Clone());
				cnt++;
			}
			return rt;
		}
	}

	/**
	 * Compares the four rule and date collections through ObjectEquality.areEqual, then the start
	 * and end times. Calling the getters creates any missing collections on both objects.
	 */
	public boolean equals(CalendarRecurrence other)
	{
		if (com.aspose.email.internal.numerics.ObjectEquality.referenceEquals(null, other))
		{
			return false;
		}
		if (com.aspose.email.internal.numerics.ObjectEquality.referenceEquals(this, other))
		{
			return true;
		}
		return com.aspose.email.internal.numerics.ObjectEquality.areEqual(other.getRDates(), this.getRDates()) && com.aspose.email.internal.numerics.ObjectEquality.areEqual(other.getExDates(), this.getExDates()) && com.aspose.email.internal.numerics.ObjectEquality.areEqual(other.getRRules(), this.getRRules()) && com.aspose.email.internal.numerics.ObjectEquality.areEqual(other.getExRules(), this.getExRules()) && other.getStartTime().equals(this.getStartTime().Clone()) && other.getEndTime().equals(this.getEndTime().Clone());
	}

	@Override
	public boolean equals(Object obj)
	{
		if (com.aspose.email.internal.numerics.ObjectEquality.referenceEquals(null, obj))
		{
			return false;
		}
		if (com.aspose.email.internal.numerics.ObjectEquality.referenceEquals(this, obj))
		{
			return true;
		}
		// The type must match exactly, so an instance of a subclass never compares equal here.
		if (com.aspose.email.internal.numerics.ObjectEquality.getType(obj) != com.aspose.email.internal.runtime.TypeHelper.typeOf(CalendarRecurrence.class))
		{
			return false;
		}
		return equals((CalendarRecurrence) obj);
	}

	@Override
	public int hashCode()
	{
		// Combines the fields in the order equals compares them, multiplying by 397 and XORing
		// each next hash.
		int result = this.getRDates().hashCode();
		result = (result * 397) ^ this.getExDates().hashCode();
		result = (result * 397) ^ this.getRRules().hashCode();
		result = (result * 397) ^ this.getExRules().hashCode();
		result = (result * 397) ^ this.getStartTime().hashCode();
		result = (result * 397) ^ this.getEndTime().hashCode();
		return result;
	}

	public static boolean op_Equality(CalendarRecurrence left, CalendarRecurrence right)
	{
		return com.aspose.email.internal.numerics.ObjectEquality.areEqual(left, right);
	}

	public static boolean op_Inequality(CalendarRecurrence left, CalendarRecurrence right)
	{
		return !com.aspose.email.internal.numerics.ObjectEquality.areEqual(left, right);
	}

	/**
	 * Upper end of the range for the generate methods that take no end date.
	 */
	private static final DateTime maxDate = new DateTime(9000, 12, 31);
	/**
	 * End bound applied by the public generate methods when the license state is 0.
	 */
	static final DateTime legacyLimit = new DateTime(2004, 12, 31, 23, 59, 59);
}
