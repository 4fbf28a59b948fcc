package com.aspose.email;

import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.CharHelper;
import com.aspose.email.internal.numerics.IntMath;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;

class DateRuleParser
{
    static final String[] monthNames = {};

    
    static final  String[] yearNames = {};

    
    static final  String[] timeNames = {};
        
    
	static final String[] weekdayNames = {};
        
    
	static final String[] weekdayShortNames = {};
        
    
	static final int[] weekdayIndices = { 0, 1, 2, 3, 4, 5, 6 };

    
	static final int[] maxOffsets = {};

    /**
     * Splits the string into an array of tokens. Accounts for quotations around
     * words.
     * @param stringForSplit
     *          Initial string to split.
     * @param maxTokens
     *          The maximum amount of tokens to parse.
     * @return A list of tokens, or null if the string is null or empty.
     */
    public static List<String> splitTokens(String stringForSplit, int maxTokens) 
    {
        if (StringHelper.isNullOrEmpty(stringForSplit)) 
        {
            return null;
        }

        List<String> tokens = new List<String>();
        int start, end;
        start = 0;

        while (true) 
        {
            while (start < stringForSplit.length()
                    && CharHelper.isWhitespace(stringForSplit.charAt(start))) 
            {
                start++;
            }

            if (start >= stringForSplit.length() || stringForSplit.charAt(start) == '#') {
                return tokens;
            }

            if (maxTokens > 0 && (tokens.size() + 1) == maxTokens) {
                break;
            }

            end = start;

            do 
            {
                if (stringForSplit.charAt(end++) == '"') 
                {
                    do {
                        if (end >= stringForSplit.length()) 
                        {
							throw new AsposeException(
									StringDecoder.decode(new byte[] {}));
                        }
                    } while (stringForSplit.charAt(end++) != '"');
                }
            } while (end < stringForSplit.length()
                    && !CharHelper.isWhitespace(stringForSplit.charAt(end))
                    && stringForSplit.charAt(end) != '#');

            if (end != start) 
            {
                tokens.addItem(StringHelper.substring(stringForSplit, start, end - start));
            }
            start = end;
        }

        // The last token takes the rest of the line.
        tokens.addItem(StringHelper.substring(stringForSplit, start));

        return tokens;
    }

    /**
     * Parses a time span string in %H:??:??
     * @param timeString
     *          Time String to parse (hh:mm:ss).
     * @return A TimeSpan struct.
     */
    public static TimeSpan parseTimeSpan(String timeString) {
        if (StringHelper.isNullOrEmpty(timeString)) {
			throw new ArgumentNullException(
					StringDecoder.decode(new byte[] {}));
        }
        
        if ("-".equals(timeString)) {
            return TimeSpan.Zero.Clone();
        }

        String[] parts = StringHelper.split(timeString, ':');
        int hours = Base64Utils.parseInt(parts[0]) * 3600;
        int minutes = 0;
        int seconds = 0;

        int sign = IntMath.sign(hours);

        if (parts.length > 1) {
            minutes = Base64Utils.parseInt(parts[1]) * (sign == 0 ? 1 : sign) * 60;

        }

        if (parts.length > 2) {
            seconds = Base64Utils.parseInt(parts[2]) * (sign == 0 ? 1 : sign);
        }

        return new TimeSpan(0, 0, hours + minutes + seconds);
    }

    /**
     * Finds the index of a month for a given string.
     * @param namedMonth
     *          The month string to convert to an int.
     * @return int of the month numerical value.
     */
    static int parseDayIndex(String namedMonth) 
    {
        if (StringHelper.isNullOrEmpty(namedMonth)) 
        {
			throw new ArgumentNullException(
					StringDecoder.decode(new byte[] {}));
        }

        List<Integer> matchedMonths = new List<Integer>();

        for (int x = 0; x < monthNames.length; x++) 
        {
            String month = monthNames[x];

            if (matchesName(StringHelper.toLowerCase(namedMonth), month)) 
            {
                matchedMonths.addItem(x + 1);
            }
        }

        if (matchedMonths.size() == 1) 
        {
            return matchedMonths.get_Item(0);
        } 
        else if (matchedMonths.size() > 1) 
        {
			throw new ArgumentException(
					StringDecoder.decode(new byte[] {}),
					namedMonth);
        } 
        else 
        {
			throw new ArgumentException(
					StringDecoder.decode(new byte[] {}), namedMonth);
        }
    }

    /**
     * Determines if a value matches a rule.
     * @param yearNum
     *          Year to check against a rule;
     * @param yearRule
     *          The rule to apply.
     * @return boolean - true if the results match, false if they don't.
     */
    public static boolean matchesPattern(int yearNum, int yearRule) {
        switch (yearRule) {
        case 0: // always matches.
            return true;

        case 1: // even
            return (yearNum % 2) == 0;

        case 2: // odd
            return (yearNum % 2) == 1;

        case 3: // not divisible by four
        case 4: // not divisible by four
            return (yearNum % 4) != 0;

        case 5: // divisible by four
            return (yearNum % 4) == 0;

        default:
            return false;

        }
    }

    private static boolean matchesName(String name, String testName) {
        if (StringHelper.isNullOrEmpty(name) || StringHelper.isNullOrEmpty(testName)) {
            return false;
        }

        String lName = StringHelper.toLowerCase(name);
        String lTestName = StringHelper.toLowerCase(testName);
        int testIndex = 1;

        // check for full match.
        if (StringHelper.equalsIgnoreCase(lName, lTestName)) {
            return true;
        }

        // if first charaters don't match.
        if (lName.charAt(0) != lTestName.charAt(0)) {
            return false;
        }

        // for each charater in name, step over the test name until there is a match.
        // this is done to ensure we are checking all pieces of the string.
        for (int nameIndex = 1; nameIndex < lName.length(); nameIndex++) {
            do {
                if (testIndex >= testName.length()) {
                    return false;
                }
            } while (lTestName.charAt(testIndex++) != lName.charAt(nameIndex));
        }

        return true;
    }

    /**
     * Applies a set of fields to a timezone offset.
     * @param fields
     *          A string of time zone fields.
     * @return A timezone info object.
     */
    public static ServerEntry parseRule(List<String> fields) 
    {
        ArgumentValidator.checkNotNull(
				fields, StringDecoder.decode(new byte[] {}));
        ServerEntry info = new ServerEntry();

        Verifier.verify(fields.size() == 10);
		Verifier.verify(
				StringDecoder.decode(new byte[] {}).equals(fields.get_Item(0)));

        info.setName(fields.get_Item(1)); // name

        info.setTimeout(parseTimeSpan(fields.get_Item(8)).Clone()); // timeout
        info.setHost(fields.get_Item(9)); // host

        String yearRange = fields.get_Item(2); // start
        String yearRule = fields.get_Item(3); // end

        String timeMode = fields.get_Item(4); // timeMode

        List<String> matchedNames = new List<String>();

        // Start year
        for (String name : yearNames) 
        {
            if (matchesName(yearRange, name)) 
            {
                matchedNames.addItem(name);
            }
        }

        if (matchedNames.size() == 0) 
        {
            info.setRetries(IntegerHelper.parseInt32(yearRange));
        } 
        else if (matchedNames.size() == 1) 
        {
            if (StringHelper.equalsIgnoreCase(matchedNames.get_Item(0), yearNames[0])) 
            {
                info.setRetries(DateTime.MinValue.Clone().getYear());
            } 
            else 
            {
                info.setRetries(DateTime.MaxValue.Clone().getYear());
            }
        } 
        else 
        {
			throw new ArgumentException(
					StringDecoder.decode(new byte[] {}), yearRange);
        }

        matchedNames.clear();

        // End year
        for (String name : timeNames) 
        {
            if (matchesName(yearRule, name)) 
            {
                matchedNames.addItem(name);
            }
        }

        if (matchedNames.size() == 0) 
        {
            info.setPriority(IntegerHelper.parseInt32(yearRule));
        } 
        else if (matchedNames.size() == 1) 
        {
            if (StringHelper.equalsIgnoreCase(matchedNames.get_Item(0), timeNames[0])) 
            {
                info.setPriority(DateTime.MinValue.Clone().getYear());
            } 
            else if (StringHelper.equalsIgnoreCase(matchedNames.get_Item(0), timeNames[1])) 
            {
                info.setPriority(DateTime.MaxValue.Clone().getYear());
            } 
            else 
            {
                info.setPriority(info.getRetries());
            }
        }
        else 
        {
			throw new ArgumentException(
					StringDecoder.decode(new byte[] {}), yearRule);
        }

        if (info.getRetries() > info.getPriority()) 
        {
			throw new ArgumentException(
					StringDecoder.decode(new byte[] {}));
        }

        switch (nameTokens.getIndex(timeMode)) 
        {
        case 0:
        case 1:
            info.setAttempts(0);
            break;

        case 2:
            info.setAttempts(1);
            break;

        case 3:
            info.setAttempts(2);
            break;

        case 4:
            info.setAttempts(5);
            break;

        case 5:
            info.setAttempts(3);
            break;
            
        case 6:
            info.setAttempts(4);
            break;

        default:
            throw new ArgumentException(StringHelper.join(new String[] {}));
        }

        applyRuleTime(info, fields.get_Item(5), fields.get_Item(6), fields.get_Item(7));

        return info;
    }

    /**
     * Applies a rule to a time zone object.
     * @param applyItem
     *            The object to apply the rule to.
     * @param monthName
     *            Name of the month.
     * @param dayName
     *            Name of the day.
     * @param aTime
     *            String of time (hh:mm:ss).
     */
    private static void applyRuleTime(BaseObject applyItem, String monthName,
            String dayName, String aTime) 
    {
        applyItem.setMonth(parseDayIndex(monthName));
        applyItem.setDayKind(0);
        if (StringHelper.endsWith(aTime, "")) 
        {
            applyItem.setDayKind(1);
            applyItem.setTime(parseTimeSpan(StringHelper.substring(aTime, 0, aTime
                    .length() - 1)).Clone());
        } 
        else if (StringHelper.endsWith(aTime, "")) 
        {
            applyItem.setDayKind(0);
            applyItem.setTime(parseTimeSpan(StringHelper.substring(aTime, 0, aTime
                    .length() - 1)).Clone());
        } 
        else if (StringHelper.endsWith(aTime, "")
                || StringHelper.endsWith(aTime, "")
                || StringHelper.endsWith(aTime, "")) 
        {
            applyItem.setDayKind(2);
            applyItem.setTime(parseTimeSpan(StringHelper.substring(aTime, 0, aTime
                    .length() - 1)).Clone());
        } 
        else 
        {
            applyItem.setTime(parseTimeSpan(aTime).Clone());
        }

        List<Integer> matchedDays = new List<Integer>();

        for (int x = 0; x < weekdayNames.length; x++) 
        {
            if (matchesName(dayName, weekdayNames[x])) 
            {
                matchedDays.addItem(weekdayIndices[x]);
            }
        }

        if (matchedDays.size() == 1) 
        {
            applyItem.setRule(new RelationalVersion(3, matchedDays.get_Item(0)
                    .intValue(), -1));
        } 
        else
        {
            int rKind = 0;
            int rDayOfWeek = 0;

            int pos = StringHelper.indexOf(dayName, "<");
            if (pos != -1) 
            { // <=
                rKind = 3;
            } 
            else 
            {
                pos = StringHelper.indexOf(dayName, ">");
                if (pos != -1) 
                { // >=
                    rKind = 2;
                } 
                else 
                {
                    pos = 0;
                }
            }

            if (rKind != 0) 
            {
                ++pos;
                if (dayName.charAt(pos++) != '=') 
                {
					throw new ArgumentException(
							StringDecoder.decode(new byte[] {}), dayName);
                }

                List<Integer> matchedDaysOfWeek = new List<Integer>();

                for (int x = 0; x < weekdayShortNames.length; x++) 
                {
                    String day = weekdayShortNames[x];

                    if (matchesName(StringHelper.substring(dayName, 0, pos - 2), day)) 
                    {
                        matchedDaysOfWeek.addItem(weekdayIndices[x]);
                    }
                }

                if (matchedDaysOfWeek.size() == 1) 
                {
                    rDayOfWeek = matchedDaysOfWeek.get_Item(0).intValue();
                } 
                else 
                {
					throw new ArgumentException(
							StringDecoder.decode(new byte[] {}), dayName);
                }
            }

            applyItem.setRule(new RelationalVersion(rKind, rDayOfWeek, IntegerHelper
                    .parseInt32(StringHelper.substring(dayName, pos))));

            if (applyItem.getRule().getSecond() <= 0
                    || applyItem.getRule().getSecond() > maxOffsets[applyItem.getMonth() - 1]) 
            {
                throw new ArgumentException(
						StringDecoder.decode(new byte[] {}), dayName);
            }
        }
    }

    /**
     * Adds a zone line to a time zone.
     * @param fields
     *            Time zone string fields.
     * @param currentZone
     *            A reference to the current time zone to add to.
     * @param headerParse
     *            Parsing the zone header for creation or the rest of the zone
     *            rules.
     * @return A bool indicating that the line has rule fields.
     */
    public static boolean addZoneLine(List<String> fields,
            DateTimeConverter[] currentZone, boolean headerParse) {
        if (!headerParse && (fields.size() < 5 || fields.size() > 9)) {
			throw new ArgumentException(
					StringDecoder.decode(new byte[] {}));
        }

        if (headerParse && (fields.size() < 3 || fields.size() > 7))
            throw new ArgumentException(
					StringDecoder.decode(new byte[] {}));

        int gmtOffsetIdx = 2;
        int domesticIdx = 3;
        int dstIdx = 4;
        int untilIdx = 5;
        int datetimeIdx = 6;
        int ruleFreqIdx = 7;
        int ruleEnableIdx = 8;
        DateTimeConverter converter = currentZone[0];

        if (headerParse == true) {
            gmtOffsetIdx -= 2;
            domesticIdx -= 2;
            dstIdx -= 2;
            untilIdx -= 2;
            datetimeIdx -= 2;
            ruleFreqIdx -= 2;
            ruleEnableIdx -= 2;
        } else {
            converter.setName(fields.get_Item(1));
        }

        CalendarInfo calendarInfo = new CalendarInfo();
        calendarInfo.setDuration(parseTimeSpan(fields.get_Item(gmtOffsetIdx)).Clone());
        calendarInfo.setTitle(fields.get_Item(dstIdx));
        calendarInfo.setDescription(fields.get_Item(domesticIdx));

        boolean hasChildRules = fields.size() > untilIdx;

        if (hasChildRules) {
            calendarInfo.setIndex(new IndexedItem());

            calendarInfo.getIndex().setValue(
                    Base64Utils.parseInt(fields.get_Item(untilIdx)));
            applyRuleTime(calendarInfo.getIndex(), fields.size() > datetimeIdx ? fields
                    .get_Item(datetimeIdx) : StringDecoder.decode(new byte[]{}),
                    fields.size() > ruleFreqIdx ? fields.get_Item(ruleFreqIdx) : "1",
                    fields.size() > ruleEnableIdx ? fields.get_Item(ruleEnableIdx)
                            : "0");

        }

        converter.getItems().addItem(calendarInfo);

        return hasChildRules;
    }

    /**
     * Converts a date and time to universal time.
     * @param rule
     *            Rule detailing conversion.
     * @param thisValue
     *            Year of conversion.
     * @param gmtOffset
     *            Offset to GMT.
     * @param ruleOffset
     *            Offset daylight saving changes.
     */
    public static DateTime toUniversalTime(BaseObject rule,
    int thisValue,
    TimeSpan gmtOffset,
    TimeSpan ruleOffset) 
    {
        DateTime dateTime = rule.getDateTime(thisValue).Clone();
         
        switch (rule.getRuleKind()) 
        {
        case 1:
            dateTime.add(ruleOffset.Clone()).CloneTo(dateTime);
            break;

        case 2:
            dateTime.add(TimeSpan.op_Addition(gmtOffset, ruleOffset).Clone()).CloneTo(dateTime);
            break;

        default:
            break;
        }

        return DateTime.specifyKind(dateTime.Clone(), 2L);
    }

    /**
     * Converts a date and time to local time.
     * @param rule
     *            Rule detailing conversion.
     * @param thisYear
     *            Year of conversion.
     * @param gmtOffset
     *            Offset to GMT.
     * @param ruleOffset
     *            Offset daylight saving changes.
     */
    public static DateTime toLocalTime(BaseObject rule, int thisYear, TimeSpan gmtOffset,
            TimeSpan ruleOffset) {
        DateTime dateTime = rule.getDateTime(thisYear).Clone();

        switch (rule.getRuleKind()) {
        case 0:
            dateTime
                    .add(TimeSpan.op_UnaryNegation(TimeSpan.op_Addition(ruleOffset, gmtOffset)).Clone()).CloneTo(dateTime);
            break;

        case 1:
            dateTime.add(TimeSpan.op_UnaryNegation(gmtOffset).Clone()).CloneTo(dateTime);
            break;

        default:
            break;
        }

        return DateTime.specifyKind(dateTime.Clone(), 1L);
    }

    /**
     * Converts time details to a desired kind of DateTime.
     * @param rule
     *        Rule detailing conversion.
     * @param thisYear
     *        Year of conversion.
     * @param gmtOffset
     *        Offset to GMT.
     * @param ruleOffset
     *        Offset daylight saving changes.
     * @param dtype
     *        DateTimeKindType
     */
    public static DateTime convertToKind(BaseObject rule, int thisYear,
            TimeSpan gmtOffset, TimeSpan ruleOffset, long dtype) {
        if (dtype == 0) {
			throw new ArgumentException(StringDecoder.decode(new byte[]{}),
					StringDecoder.decode(new byte[] {}));

        }

        if (dtype == 2) {
            return toUniversalTime(rule, thisYear, gmtOffset.Clone(), ruleOffset.Clone());
        } else {
            return toLocalTime(rule, thisYear, gmtOffset.Clone(), ruleOffset.Clone());
        }
    }

    /**
     * Converts time details to a desired kind of DateTime.
     * @param dateTime
     *            The date time to convert.
     * @param gmtOffset
     *            Offset to GMT.
     * @param ruleOffset
     *            Offset daylight saving changes.
     * @param dtype
     *            DateTimeKindType
     * @return Returns converted date time.
     */
    public static DateTime convertDateKind(DateTime dateTime, TimeSpan gmtOffset,
            TimeSpan ruleOffset, long dtype) 
    {

        if (dtype == 0) 
        {
			throw new ArgumentException(
					StringDecoder.decode(new byte[] {}),
					StringDecoder.decode(new byte[] {}));
        }

        if (dateTime.getKind() == 0) 
        {
			throw new ArgumentException(
					StringDecoder.decode(new byte[] {}),
					StringDecoder.decode(new byte[] {}));
        }

        if (dateTime.getKind() == dtype) 
        {
            return dateTime;
        }

        DateTime outTime = DateTime.specifyKind(dateTime.Clone(), dtype)
                .Clone();

        if (dateTime.getKind() == 1) 
        {
            outTime.add(TimeSpan.op_Addition(gmtOffset,ruleOffset).Clone()).CloneTo(outTime);
        } 
        else 
        {
            outTime.subtract(TimeSpan.op_Addition(gmtOffset,ruleOffset).Clone()).CloneTo(outTime);
        }

        return outTime;
    }

    /**
     * Local index of simple name tokens for tokenizer.
     */
	private static final NameTable nameTokens = new NameTable("", "-",
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}));
}
