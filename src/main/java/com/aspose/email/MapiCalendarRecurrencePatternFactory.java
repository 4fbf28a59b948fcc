/*
 * Converts calendar recurrence patterns between three forms: a binary blob, pattern objects
 * (daily, weekly, or a shared monthly/yearly subclass of MapiCalendarRecurrencePattern), and
 * recurrence-rule text. fromByteArray reads the blob field by field, and encodePattern writes the
 * same layout. encodeRecurrence feeds encodePattern: it builds a pattern with createPattern from a
 * calendar component's rule, then adds exception events and excluded dates. fromString goes
 * straight from rule text to a pattern. Blob dates are minutes counted from an epoch at the start
 * of 1601, and the private helpers map rule keywords, week days, positions and end types to the
 * numeric codes the blob uses.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.numerics.ConvertHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.internal.io.MapiStreamWriter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.io.MemoryStream;

import java.util.Iterator;

/**
 * Every member is static and the only shared state is the read-only KEYWORDS table, so calls do
 * not depend on one another or on call order.
 */
public class MapiCalendarRecurrencePatternFactory {
    /**
     * Reads fields in the same order encodePattern writes them, so a change to the field order on
     * either side has to be mirrored on the other or later fields will be misread.
     */
    static MapiCalendarRecurrencePattern fromByteArray(byte[] data) {
        // A null array is rejected at once instead of failing later inside the stream reader.
        if (data == null) throw new ArgumentNullException(zbit.a(new byte[]{}));
        MapiCalendarRecurrencePattern cp = (MapiCalendarRecurrencePattern) null;
        // The reader wraps an in-memory stream over the caller's array and is disposed in the
        // finally block, even when an unknown frequency throws.
        MapiStreamReader ms = new MapiStreamReader(new MemoryStream(data));
        try
        {
            // Skips the leading four bytes, where encodePattern writes two 0x3004 words; their
            // values are not checked here.
            ms.skip(4);

            // Masking with 0xFFFF turns the reader's result into an unsigned int, so the hex case
            // labels below compare correctly.
            int frequency = ms.readUInt16() & 0xFFFF;
            int patternType = ms.readUInt16() & 0xFFFF;

            // Monthly (0x200c) and yearly (0x200d) share one pattern class, and any other
            // frequency value throws ArgumentOutOfRangeException.
            switch (frequency)
            {
                case 0x200a:
                    cp = new MapiCalendarDailyRecurrencePattern();
                    break;
                case 0x200b:
                    cp = new MapiCalendarWeeklyRecurrencePattern();
                    break;
                case 0x200c:
                    cp = new MapiCalendarYearlyAndMonthlyRecurrencePattern();
                    break;
                case 0x200d:
                    cp = new MapiCalendarYearlyAndMonthlyRecurrencePattern();
                    break;
                default:
                    throw new ArgumentOutOfRangeException();
            }

            cp.setPatternType(patternType);
            cp.setCalendarType(ms.readUInt16() & 0xFFFF);

            // This value is read for every frequency so that the stream stays aligned, but only
            // the yearly branch uses it.
            long mi = ms.readUInt32();

            // encodePattern stores minutes from the epoch to the first day of the start month in
            // year 1601, so adding them back to the epoch recovers that month. For example, March
            // is stored as 59 days × 1440 = 84960 minutes, which lands on 1 March and yields month
            // 3.
            if (frequency == 0x200d)
                ((MapiCalendarYearlyAndMonthlyRecurrencePattern)cp)
                    .setMonth(new DateTime(1601, 1, 1).addMinutes(mi & 0xFFFFFFFFL).getMonth());

            // Daily periods are stored in minutes and are divided back into days here; for
            // example, 2880 / 1440 = 2 days. Every other frequency keeps the stored period
            // unchanged.
            cp.setPeriod(frequency == 0x200a ? (ms.readUInt32() & 0xFFFFFFFFL) / 1440 : ms.readUInt32() & 0xFFFFFFFFL);
            // Any non-zero byte sets the flag. Together with the three bytes skipped next, it
            // consumes the four-byte flag value that encodePattern writes.
            byte b = ms.readByte();
            if ((b & 0xFF) > 0)
                cp.setSlidingFlag(true);
            else
                cp.setSlidingFlag(false);

            ms.skip(3);  // Read reserved.
            // The pattern subclass reads its own type-specific fields, matching the per-type block
            // that encodePattern writes after the sliding flag.
            cp.readRecurrence(ms);
            cp.setEndType((int)(ms.readUInt32() & 0xFFFFFFFFL));
            // A stored end type with all 32 bits set is normalised to 0x2023, the code used for
            // patterns that never end.
            if ((cp.getEndType() & 0xFFFFFFFFL) == 0xFFFFFFFFL)
                cp.setEndType(0x2023);
            // The occurrence count is kept only for the count-based (0x2022) and end-date (0x2021)
            // end types. For other end types it is still read and discarded so that the following
            // fields line up.
            if ((cp.getEndType() == 0x2022) || (cp.getEndType() == 0x2021))
                cp.setOccurrenceCount(ms.readUInt32());
            else
                ms.readUInt32();

            cp.setWeekStartDay((int)(ms.readUInt32() & 0xFFFFFFFFL));
            // Every stored date below is a minute offset added to this base. The base carries kind
            // 2, the same kind the encoder uses when it marks converted values as local.
            DateTime beginDate = new DateTime(1601, 1, 1, 0, 0, 0, (long)2);

            // The count is signed; a negative value makes the loop run zero times instead of
            // throwing.
            int delCount = ms.readInt32();
            int val;
            DateTime dt;
            for (int i = 0; i < delCount; i++)
            {
                val = ms.readInt32();
                // Entries equal to 0x5AE980DF are skipped rather than converted into dates.
                if (val != 0x5AE980DF)
                {
                    // DateTime values are cloned before they are stored, so later changes to dt
                    // cannot alter entries already in the list.
                    dt = beginDate.addMinutes(val);
                    cp.getDeletedDates().addItem(dt.Clone());
                }
            }

            // Modified dates use the same encoding and the same skip value as the deleted dates
            // above.
            int moodifyCount = ms.readInt32();
            for (int i = 0; i < moodifyCount; i++)
            {
                val = ms.readInt32();
                if (val != 0x5AE980DF)
                {
                    dt = beginDate.addMinutes(val);
                    cp.getModifiedDates().addItem(dt.Clone());
                }
            }

            // The recurrence start and end are left unset when the stored value equals the skip
            // value.
            val = ms.readInt32();
            if (val != 0x5AE980DF)
            {
                dt = beginDate.addMinutes(val);
                cp.setRecurrenceStart(dt.Clone());
            }
            val = ms.readInt32();
            if (val != 0x5AE980DF)
            {
                dt = beginDate.addMinutes(val);
                cp.setRecurrenceEnd(dt.Clone());
            }
            // The trailing section is optional. It is read only when bytes remain, so a blob that
            // ends right after the recurrence end date still decodes.
            if (ms.getBaseStream().getLength() != ms.getBaseStream().getPosition())
            {
                val = ms.readInt32();
                // 0x3006 followed by 0x3009 or 0x3008 are the marker words encodePattern writes
                // before its start and end minutes-of-day.
                if (val == 0x3006)
                {
                    val = ms.readInt32();
                    if ((val == 0x3009) || (val == 0x3008))
                    {
                        // The next two values are minutes past midnight, added to the date-only
                        // recurrence start and end to restore their times of day. For example, 570
                        // turns a midnight date into 09:30.
                        cp.setRecurrenceStart(cp.getRecurrenceStart().addMinutes(ms.readInt32()).Clone());
                        cp.setRecurrenceEnd(cp.getRecurrenceEnd().addMinutes(ms.readInt32()).Clone());
                        // The exception count is read as a signed 16-bit value, while the encoder
                        // writes it as unsigned 16-bit. Each MapiCalendarExceptionInfo reads its
                        // own fields from the stream.
                        int extCount = ms.readInt16();
                        if (extCount != 0)
                        {
                            for (int j = 0; j < extCount; j++)
                            {
                                MapiCalendarExceptionInfo ext = new MapiCalendarExceptionInfo(ms);
                                cp.getExceptions().addItem(ext);
                            }
                        }
                    }
                }
            }
        }
        finally {
            if (ms != null) ms.dispose();
        }

        return cp;
    }

    /**
     * A null zone returns the value unchanged. Otherwise the value is passed through the zone's
     * toUtc conversion.
     */
    private static DateTime convertToZone(DateTime localTime, MapiCalendarTimeZone timeZone) {
        if (timeZone == null) {
            return localTime;
        } else {
            return timeZone.toUtc(localTime.Clone());
        }
    }

    /**
     * Returns null when the component has no recurrence property, when that property holds no
     * rule, or when the rule's frequency is not one createPattern handles. Otherwise it returns
     * the bytes from encodePattern with every override and reference argument left at
     * DateTime.MinValue.
     */
    static byte[] encodeRecurrence(NamedNode2 component, List<HeaderBlock> exceptionEvents,
                                   MapiCalendarTimeZone timeZone, MapiMessageItemBase message) {
        ArgumentValidator.checkNotNull(component, zbit.a(new byte[]{}));
        RecurrenceField ruleProperty = ArrayHelper.safeCast(component.getProperty(zbit.a(new byte[]{})),
                RecurrenceField.class);
        if (ruleProperty == null) {
            return null;
        }
        RecurrenceRule recurrenceInfo = ruleProperty.getRecurrence().getRecurrence();
        if (recurrenceInfo == null) {
            return null;
        }
        MapiCalendarRecurrencePattern pattern = createPattern(recurrenceInfo);
        if (pattern == null) {
            return null;
        }

        // Each exception event becomes both a modified instance and a deleted instance. Its new
        // start goes into the modified dates and its original start, taken from the recurrence id,
        // goes into the deleted dates.
        if (exceptionEvents != null) {
            MapiCalendar calendar = new MapiCalendar(message, false);
            for (HeaderBlock exceptionEvent : exceptionEvents) {
                // UTC values are shifted into the target time zone and marked as local
                DateTime start = exceptionEvent.getStart().getDate().getDateTime().Clone();
                (start.getKind() == 1L ? DateTime.specifyKind(convertToZone(start.Clone(), timeZone).Clone(), 2L) : start).CloneTo(start);
                DateTime originalStart = exceptionEvent.getRecurrenceId().getDate().getDateTime().Clone();
                (originalStart.getKind() == 1L ? DateTime.specifyKind(convertToZone(originalStart.Clone(), timeZone).Clone(), 2L) : originalStart)
                        .CloneTo(originalStart);
                DateTime end = exceptionEvent.getEnd().getDate().getDateTime().Clone();
                (end.getKind() == 1L ? DateTime.specifyKind(convertToZone(end.Clone(), timeZone).Clone(), 2L) : end)
                        .CloneTo(end);

                // Each exception gets its own attachment collection, converted with the message's
                // Unicode setting and code page. The loop index is passed to each conversion.
                MapiAttachmentCollection attachments = new MapiAttachmentCollection(message);
                int storeUnicode = message.isStoreUnicodeOk() ? 1 : 0;
                HeaderFieldCollection attachmentProperties = exceptionEvent.getProperties(zbit.a(new byte[]{}));
                for (int i = 0; i < attachmentProperties.size(); i++) {
                    attachments.addMapiAttachment(((AttachmentValue) attachmentProperties.get(i)).getAttachment()
                            .toMapiAttachment(storeUnicode, message.getCodePage(), i, true));
                }

                MapiCalendarExceptionInfo info = new MapiCalendarExceptionInfo();
                info.setStart(start.Clone());
                info.setOriginalStart(originalStart.Clone());
                info.setEnd(end.Clone());
                // Summary, location and description are copied only when present; a missing one
                // leaves the exception field null.
                info.setSubject(exceptionEvent.getSummary() != null ? exceptionEvent.getSummary().getValue() : null);
                info.setLocation(exceptionEvent.getLocation() != null ? exceptionEvent.getLocation().getValue() : null);
                info.setBody(exceptionEvent.getDescription() != null ? exceptionEvent.getDescription().getValue() : null);
                info.setAttachments(attachments);
                // Binding attaches the exception to a calendar built once for all events over the
                // same message.
                info.bindTo(calendar, message);
                pattern.getExceptions().addItem(info);
                pattern.getModifiedDates().addItem(start.Clone());
                pattern.getDeletedDates().addItem(originalStart.Clone());
            }
        }

        // Excluded dates from the component are added to the deleted dates. These come after the
        // exception events' original starts, so the same date can appear twice.
        Iterable exceptionDateProperties = component.getProperties(zbit.a(new byte[]{}));
        if (exceptionDateProperties != null) {
            for (HeaderField property : (Iterable<HeaderField>) exceptionDateProperties) {
                Iterator iterator = ((ExceptionItem) property).getDates().iterator();
                while (iterator.hasNext()) {
                    DateTimeValue dateValue = (DateTimeValue) iterator.next();
                    pattern.getDeletedDates().addItem(dateValue.getDateTime().Clone());
                }
            }
        }

        // The component's text is parsed again into a CalendarRecurrence so that its start and end
        // times and generated occurrences can be used.
        CalendarRecurrence recurrence = new CalendarRecurrence(component.toString());
        DateTime startDate = recurrence.getStartTime().Clone();
        DateTime endDate = recurrence.getEndTime().Clone();
        // For count-based and end-date patterns, the occurrence count is replaced by the number of
        // occurrences actually generated.
        if (pattern.getEndType() == 0x2022 || pattern.getEndType() == 0x2021) {
            DateCollection occurrences = recurrence.generateAllOccurrences();
            if (occurrences != null) {
                pattern.setOccurrenceCount(occurrences.size());
                if (occurrences.size() > 0) {
                    // End on the date of the last occurrence, at the recurrence end time
                    occurrences.get_Item(occurrences.size() - 1).CloneTo(endDate);
                    // For example, if the last occurrence falls on a day whose generated time is
                    // 08:00 and the recurrence end time is 09:00, the end becomes that day at
                    // 09:00. That end is also written into named property 33334 of the message's
                    // appointment property set.
                    DateTime recurrenceEnd = recurrence.getEndTime().Clone();
                    endDate = new DateTime(endDate.getYear(), endDate.getMonth(), endDate.getDay(), recurrenceEnd.getHour(),
                            recurrenceEnd.getMinute(), recurrenceEnd.getSecond());
                    message.setNamedProperty(64, MapiProperty.dateTimeToBytes(endDate.Clone()), 33334L,
                            KnownPropertySets.APPOINTMENT);
                }
            }
        }

        MapiCalendarWeeklyRecurrencePattern weeklyPattern = ArrayHelper.safeCast(pattern,
                MapiCalendarWeeklyRecurrencePattern.class);
        // A weekly pattern with an empty day mask falls back to the single day on which the
        // recurrence starts.
        if (weeklyPattern != null && weeklyPattern.getDayOfWeek() == 0) {
            weeklyPattern.setDayOfWeek(mapDayOfWeekFlag(recurrence.getStartTime().getDayOfWeek()));
        }

        HeaderField allDayProperty = component.getProperty(AllDayProperty.NAME);
        // The event counts as all-day only when the all-day property exists and its value matches
        // the compared string. A missing property means not all-day.
        boolean isAllDayEvent = allDayProperty != null
                && StringHelper.areEqual(allDayProperty.getValue(), zbit.a(new byte[]{}), (short) 5);
        return encodePattern(pattern, startDate.Clone(), endDate.Clone(), DateTime.MinValue.Clone(), DateTime.MinValue.Clone(),
                DateTime.MinValue.Clone(), DateTime.MinValue.Clone(), timeZone, isAllDayEvent);
    }

    /**
     * Maps a parsed rule onto a new pattern object. A rule without a count defaults to 10
     * occurrences, and a rule without an interval defaults to 1. Frequency names outside the first
     * four keyword slots return null.
     */
    static MapiCalendarRecurrencePattern createPattern(RecurrenceRule recurrenceInfo) {
        long count = recurrenceInfo.getCount() != -1 ? recurrenceInfo.getCount() & 0xFFFFFFFFL : 10L;
        long interval = recurrenceInfo.getInterval() != -1 ? recurrenceInfo.getInterval() & 0xFFFFFFFFL : 1L;

        switch (KEYWORDS.indexOf(recurrenceInfo.getFrequencyName())) {
            case 0: {
                MapiCalendarDailyRecurrencePattern result = new MapiCalendarDailyRecurrencePattern();
                // getEndTypeCode picks the end type from which of COUNT and UNTIL the rule
                // carries.
                result.setEndType(getEndTypeCode(recurrenceInfo));
                result.setOccurrenceCount(count);
                result.setPatternType(0);
                result.setPeriod(interval);
                result.setWeekStartDay(mapWeekStartDay(RecurrenceRule.getWeekStartCode(recurrenceInfo.getWeekStart())));
                return result;
            }
            case 1: {
                MapiCalendarWeeklyRecurrencePattern result = new MapiCalendarWeeklyRecurrencePattern();
                result.setEndType(getEndTypeCode(recurrenceInfo));
                result.setOccurrenceCount(count);
                result.setPatternType(1);
                result.setPeriod(interval);
                result.setWeekStartDay(mapWeekStartDay(RecurrenceRule.getWeekStartCode(recurrenceInfo.getWeekStart())));
                result.setDayOfWeek(getDayOfWeekMask(recurrenceInfo.getByDay()));
                return result;
            }
            case 2:
            // Monthly and yearly rules share one pattern class, told apart only by the period
            // multiplier below.
            case 3: {
                MapiCalendarYearlyAndMonthlyRecurrencePattern result = new MapiCalendarYearlyAndMonthlyRecurrencePattern();
                result.setEndType(getEndTypeCode(recurrenceInfo));
                result.setOccurrenceCount(count);
                // Period is kept in months
                result.setPeriod((interval & 0xFFFFFFFFL) * (recurrenceInfo.getFrequency() == RecurrenceRule.RecurrenceRuleMonth ? 1 : 12)
                        & 0xFFFFFFFFL);
                // Only the first month day, first BYDAY entry position and first month are used;
                // any further values in those lists are ignored.
                if (recurrenceInfo.getByMonthDay().size() != 0) {
                    result.setDay(recurrenceInfo.getByMonthDay().get_Item(0).intValue());
                }
                // Pattern type 2 is used when the rule lists no week days. Pattern type 3 is used
                // when it does, and then the day mask and week position describe the occurrence.
                result.setPatternType(recurrenceInfo.getByDay().size() == 0 ? 2 : 3);
                result.setWeekStartDay(mapWeekStartDay(RecurrenceRule.getWeekStartCode(recurrenceInfo.getWeekStart())));
                result.setDayOfWeek(getDayOfWeekMask(recurrenceInfo.getByDay()));
                result.setPosition(getWeekPosition(recurrenceInfo));
                if (recurrenceInfo.getByMonth().size() > 0) {
                    result.setMonth(recurrenceInfo.getByMonth().get_Item(0).intValue());
                }
                return result;
            }
            default:
                return null;
        }
    }

    /**
     * Writes the blob that fromByteArray reads. Arguments equal to DateTime.MinValue count as
     * absent and select a fallback: the override dates fall back to startDate or the computed last
     * occurrence, the references fall back to startDate and endDate, and a missing value writes 0
     * or 0x5AE980E0. Monthly and yearly patterns throw when startDate does not match the pattern's
     * own rule.
     */
    static byte[] encodePattern(MapiCalendarRecurrencePattern pattern, DateTime startDate, DateTime endDate, DateTime startTimeReference,
                                DateTime endTimeReference, DateTime startDateOverride, DateTime endDateOverride, MapiCalendarTimeZone timeZone, boolean isAllDayEvent) {
        byte[] byteArray = null;
        MemoryStream ms = new MemoryStream();
        try {

            // The writer shares ms; the final byte array is taken from ms after flushing, and ms
            // is disposed in the finally block.
            MapiStreamWriter bs = new MapiStreamWriter(ms);
            // These two 0x3004 words are the four bytes fromByteArray skips.
            bs.writeUInt16(0x3004);
            bs.writeUInt16(0x3004);
            bs.writeUInt16(pattern.getFrequency());
            bs.writeUInt16(pattern.getPatternType());
            bs.writeUInt16(pattern.getCalendarType());
            DateTime dtBegin = new DateTime(1601,1,1);

            switch (pattern.getFrequency()) {
                case 0x200a:   // Daily
                    // The first date field for daily patterns is the start day's minute offset
                    // from the epoch, reduced modulo the period length in minutes. With a period
                    // of 2 days, it is the offset modulo 2880.
                    bs.writeUInt32(ArrayHelper.convertToUInt32(Double.valueOf((DateTime.op_Subtraction(startDate.getDate(), dtBegin)).getTotalMinutes()
                            % ((pattern.getPeriod() & 0xFFFFFFFFL) * 24 * 60 & 0xFFFFFFFFL)), 14));  // Period = pattern.Period * 24 * 60,
                    break;
                case 0x200b:  // Weekly
                    // Shifts the start by (week start day − start weekday) days to reach the
                    // week-start day, then takes its epoch offset modulo the period in weeks. For
                    // example, a Wednesday start (3) with a Monday week start (1) moves back 2
                    // days.
                    bs.writeUInt32(ArrayHelper.convertToInt32(((Object)(DateTime.op_Subtraction(startDate.addDays((double)(pattern.getWeekStartDay() - (double)(startDate.getDayOfWeek()))).Clone().getDate(), dtBegin)).getTotalMinutes()),14)
                            % ((pattern.getPeriod() & 0xFFFFFFFFL) * 7 * 24 * 60 & 0xFFFFFFFFL) & 0xFFFFFFFFL & 0xFFFFFFFFL);  // Period = pattern.Period * 7 * 24 * 60,
                    break;
                case 0x200c:  // Monthly
                case 0x200d: // Yearly
                    RecurrenceRule rr;
                    CalendarRecurrence recurrence;
                    DateCollection ocs;
                    RecurrenceRule recurrenceInfo = pattern.toRecurrenceInfo();
                    // The pattern is turned back into a rule and re-parsed, and a start date that
                    // the rule does not match raises an exception with the date and the rule's
                    // readable text.
                    rr = RecurrenceRule.parse(StringHelper.format(zbit.a(new byte[]{}),new Object[]{
                            recurrenceInfo}));
                    if (!rr.matchesAll(startDate.Clone())) {
                        throw new AsposeException(StringHelper.format(zbit.a(new byte[]{}),new Object[]{
                                startDate.toString(), rr.getFriendlyText()}));
                    }

                    recurrence = new CalendarRecurrence();
                    recurrence.getRRules().add(rr);
                    recurrence.setStartTime(startDate.Clone());
                    // The first generated occurrence becomes the recurrence start; startDate
                    // itself is kept when nothing is generated. Only the month of that date is
                    // written, as minutes from the epoch to the first of that month in year 1601.
                    ocs = recurrence.generateNextOccurrences(1);
                    pattern.setRecurrenceStart(ocs.size() > 0 ? ocs.get_Item(0) : startDate.Clone());
                    bs.writeUInt32(ArrayHelper.convertToUInt32((Object)((DateTime.op_Subtraction(new DateTime(1601, pattern.getRecurrenceStart().getMonth(), 1), dtBegin)).getTotalMinutes()), 14));
                    break;
                default:
                    bs.writeUInt32(0L);
                    break;
            }

            // The daily period goes back to minutes only for pattern type 0, which undoes the
            // division fromByteArray applies when reading.
            if ((pattern.getFrequency() == 0x200a) && (pattern.getPatternType() == 0))
            {
                bs.writeUInt32((long)((pattern.getPeriod() & 0xFFFFFFFFL) * 24 * 60));  // Pattern.Period * 24 * 60
            }
            else
            {
                bs.writeUInt32((long)pattern.getPeriod());
            }

            // The flag takes four bytes here; fromByteArray reads them as one byte plus three
            // skipped bytes.
            if (pattern.getSlidingFlag())
                bs.writeUInt32((long)1);
            else
                bs.writeUInt32((long)0);

            // The type-specific block: weekly and daily type 1 write a day mask plus three
            // reserved bytes. Types 2, 4, 10 and 12 write a day of the month, and types 3 and 11
            // write a day mask plus a week position. The casts assume the pattern's class matches
            // its frequency and type.
            if ((pattern.getPatternType() == 1) && (pattern.getFrequency() == 0x200b))
            {
                bs.writeByte((byte)((MapiCalendarWeeklyRecurrencePattern)pattern).getDayOfWeek());

                // Write reserved.
                bs.writeBytes(new byte[3]);
            }
            else if ((pattern.getPatternType() == 1) && (pattern.getFrequency() == 0x200a))
            {

                bs.writeByte((byte)((MapiCalendarDailyRecurrencePattern)pattern).getDayOfWeek());

                // Write reserved.
                bs.writeBytes(new byte[3]);
            }
            else if ((pattern.getPatternType() == 2) || (pattern.getPatternType() == 4) || (pattern.getPatternType() == 10) || (pattern.getPatternType() == 12))
            {
                MapiCalendarYearlyAndMonthlyRecurrencePattern rp1 = (MapiCalendarYearlyAndMonthlyRecurrencePattern)pattern;
                // A day of 0 is replaced by the start date's day of the month, and the pattern
                // object keeps that new value after the call.
                if ((rp1.getDay() & 0xFFFFFFFFL) == 0)
                {
                    rp1.setDay(startDate.getDay() & 0xFFFFFFFFL);
                }

                bs.writeUInt32((long)(rp1.getDay()));
            }
            else if ((pattern.getPatternType() == 3) || (pattern.getPatternType() == 11))
            {
                MapiCalendarYearlyAndMonthlyRecurrencePattern rp2 = (MapiCalendarYearlyAndMonthlyRecurrencePattern)pattern;
                bs.writeByte((byte)rp2.getDayOfWeek());
                // Write reserved.
                bs.writeBytes(new byte[3]);

                bs.writeUInt32((long)(rp2.getPosition()));
            }

            bs.writeUInt32((long)pattern.getEndType());
            RecurrenceRule rr1 = null;
            CalendarRecurrence recur = null;
            DateTime lastOccuMapi = DateTime.MinValue.Clone();

            // The last occurrence is computed only for patterns that end. It stays
            // DateTime.MinValue for never-ending patterns or when no occurrences are generated,
            // which makes the end date fall back below.
            if ((pattern.getEndType() != 0x2023) && (pattern.getEndType() != 0))   // EndType.Never
            {
                RecurrenceRule recurrenceInfoMapi = pattern.toRecurrenceInfo();
                rr1 = RecurrenceRule.parse(StringHelper.format(zbit.a(new byte[]{}),new Object[]{recurrenceInfoMapi}));
                recur = new CalendarRecurrence();
                recur.getRRules().add(rr1);
                recur.setStartTime(startDate.Clone());
                DateCollection ocs;
                if (pattern.getEndType() == 0x2022)
                {
                    ocs = recur.generateNextOccurrences((int)pattern.getOccurrenceCount());  // By Occurence
                }
                else
                {
                    // For the end-date type, occurrences run up to the pattern's recurrence end
                    // when it is set, otherwise up to endDate.
                    ocs = recur.generateOccurrencesFrom(DateTime.op_Inequality(pattern.getRecurrenceEnd(), DateTime.MinValue) ? pattern.getRecurrenceEnd() : endDate.Clone());   // By recurrence end date
                }

                if ((ocs != null) && (ocs.size() > 0))
                {
                    // For end-date patterns the occurrence count is refreshed from the generated
                    // list. The last occurrence is the chosen end date, moved back one day when it
                    // equals the rule's UNTIL value.
                    if (pattern.getEndType() == 0x2021)
                    {
                        pattern.setOccurrenceCount(ocs.size());
                        if (DateTime.op_Inequality(endDate, DateTime.MinValue))
                            (DateTime.op_Inequality(pattern.getRecurrenceEnd(), DateTime.MinValue) ? pattern.getRecurrenceEnd() : endDate).CloneTo(lastOccuMapi);

                        if (DateTime.op_Equality(lastOccuMapi, recur.getRRules().get_Item(0).getUntilDateTime()))
                        {
                            recur.getRRules().get_Item(0).getUntilDateTime().addDays(-1).CloneTo(lastOccuMapi);
                        }
                    }
                    else
                    {
                        // Find the last occurrence date.
                        ocs.get_Item(ocs.size() - 1).CloneTo(lastOccuMapi);
                    }
                }
            }

            // Never-ending patterns write a count of 10 in place of the pattern's own count.
            bs.writeUInt32((long)(pattern.getEndType() == 0x2023 ? 10 : pattern.getOccurrenceCount()));
            bs.writeUInt32((long)(pattern.getWeekStartDay() & 0xFFFFFFFFL));
            bs.writeUInt32((long)(pattern.getDeletedInstanceDates().size() & 0xFFFFFFFFL));
            for (Object deleted : pattern.getDeletedDates())
            {
                // Each deleted and modified date is truncated to midnight before conversion, so
                // only whole-day offsets are written. For example, 10:45 on a given day writes
                // that day's midnight offset.
                bs.writeUInt32(ArrayHelper.convertToUInt32(toMinutesSince1601(((DateTime)deleted).Clone()),14));
            }

            bs.writeUInt32((long)(pattern.getModifiedInstanceDates().size() & 0xFFFFFFFFL));
            for (Object modify : pattern.getModifiedDates())
            {
                bs.writeUInt32(ArrayHelper.convertToUInt32(toMinutesSince1601(((DateTime)modify).Clone()),14));
            }

            // The start date comes from the override, converted through the time zone before
            // truncation, or from startDate truncated without conversion. When neither is set,
            // 0x5AE980E0 is written.
            if (DateTime.op_Inequality(startDateOverride, DateTime.MinValue))
                bs.writeUInt32(ArrayHelper.convertToUInt32(getZonedMinutesSince1601(startDateOverride.Clone(), timeZone),14));
            else if (DateTime.op_Inequality(startDate, DateTime.MinValue))
                bs.writeUInt32(ArrayHelper.convertToUInt32(toMinutesSince1601(startDate.Clone()),14));
            else
                bs.writeUInt32((long)0x5AE980E0);

            // The end date uses the same precedence, with the computed last occurrence as the
            // fallback.
            if (DateTime.op_Inequality(endDateOverride, DateTime.MinValue))
                bs.writeUInt32(ArrayHelper.convertToUInt32(getZonedMinutesSince1601(endDateOverride.Clone(), timeZone),14));
            else if (DateTime.op_Inequality(lastOccuMapi, DateTime.MinValue))
                bs.writeUInt32(ArrayHelper.convertToUInt32(toMinutesSince1601(lastOccuMapi.Clone()),14));
            else
                bs.writeUInt32((long)0x5AE980E0);

            // Marker words that fromByteArray checks before reading the times of day and the
            // exceptions.
            bs.writeInt32(0x3006);
            bs.writeInt32(0x3009);
            DateTime startTime = new DateTime();
            int startTimeMinutes = 0;
            // The start time of day comes from startTimeReference when it is set, otherwise from
            // startDate. It is converted into the zone first when the value is UTC.
            if (DateTime.op_Inequality(startTimeReference, DateTime.MinValue)) {
                startTimeReference.CloneTo(startTime);
            } else {
                startDate.CloneTo(startTime);
            }

            if (DateTime.op_Inequality(startTime, DateTime.MinValue)) {
                startTimeMinutes = ArrayHelper.convertToInt32(getMinutesOfDay(startTime.Clone(), timeZone),14);
                bs.writeInt32(startTimeMinutes);
            } else {
                bs.writeUInt32((long)0);
            }

            // All-day events write 1440 as the end minute. Otherwise, with both references set,
            // the end minute is the start minute plus their difference; for example, 09:00 to
            // 10:30 gives 540 + 90 = 630.
            if (isAllDayEvent) {
                bs.writeInt32(1440);
            } else {
                if (DateTime.op_Inequality(endTimeReference, DateTime.MinValue) && DateTime.op_Inequality(startTimeReference, DateTime.MinValue)) {
                    bs.writeInt32(startTimeMinutes + ArrayHelper.convertToInt32(DateTime.op_Subtraction(endTimeReference, startTimeReference).getTotalMinutes(),14));
                } else if (DateTime.op_Inequality(endDate, DateTime.MinValue)) {
                    bs.writeInt32(ArrayHelper.convertToInt32(getMinutesOfDay(endDate.Clone(), timeZone),14));
                } else {
                    bs.writeUInt32((long)0);
                }
            }

            // The count keeps only the low 16 bits of the exception count.
            bs.writeUInt16((int)(pattern.getExceptions().size() & 0xFFFF));
            DateTime dt1 = new DateTime(1601, 1, 1);

            for (MapiCalendarExceptionInfo ei : pattern.getExceptions())
            {
                // Exception times are full minute offsets from the epoch and are not truncated to
                // the day like the dates above.
                bs.writeUInt32(ArrayHelper.convertToUInt32(DateTime.op_Subtraction(ei.getStart(), dt1).getTotalMinutes(), 14));
                bs.writeUInt32(ArrayHelper.convertToUInt32(DateTime.op_Subtraction(ei.getEnd(), dt1).getTotalMinutes(), 14));
                bs.writeUInt32(ArrayHelper.convertToUInt32(DateTime.op_Subtraction(ei.getOriginalStart(), dt1).getTotalMinutes(), 14));
                // The override flags decide which optional fields follow, and fromByteArray's
                // exception reader depends on the same bit order: 1, 2, 4, 8, 16, 32, 64, 128.
                bs.writeUInt16((int)(ei.getOverrideFlags() & 0xFFFF));
                if (ei.hasOverrideFlag(1))
                {
                    // A null subject is written as empty. The first length is the byte count plus
                    // one and the second is the byte count, followed by the ANSI bytes with no
                    // terminator.
                    String subj = ei.getSubject() == null ? "" : ei.getSubject();
                    byte[] subjBytes = EncodingProvider.getAnsiEncoding().getBytes(subj);
                    bs.writeUInt16((int)(subjBytes.length + 1 & 0xFFFF));
                    bs.writeUInt16((int)(subjBytes.length & 0xFFFF));
                    bs.writeBytes(subjBytes);
                }
                if (ei.hasOverrideFlag(2))
                    bs.writeInt32(ei.getMeetingType());
                if (ei.hasOverrideFlag(4))
                    bs.writeInt32(ei.getReminderDelta());
                if (ei.hasOverrideFlag(8))
                    bs.writeInt32(ConvertHelper.booleanToInt32(Boolean.valueOf(ei.getReminderSet())));
                if (ei.hasOverrideFlag(16))
                {
                    String loc = ei.getLocation() == null ? "" : ei.getLocation();
                    byte[] locBytes = EncodingProvider.getAnsiEncoding().getBytes(loc);
                    bs.writeUInt16((int)(locBytes.length + 1 & 0xFFFF));
                    bs.writeUInt16((int)(locBytes.length & 0xFFFF));
                    bs.writeBytes(locBytes);
                }
                if (ei.hasOverrideFlag(32))
                    bs.writeInt32(ei.getBusyStatus());
                // Flag 64 writes the constant 1 rather than a value taken from the exception.
                if (ei.hasOverrideFlag(64))
                    bs.writeInt32(1);
                if (ei.hasOverrideFlag(128))
                    bs.writeInt32(ei.getSubType());

            }
            // A zero 32-bit value separates the exception list from the extended section that
            // follows.
            bs.writeUInt32(0L);

            // The extended section repeats the exceptions in the same order. Each starts with two
            // zero 32-bit values, and the three exception times are repeated only when a subject
            // or location is present.
            for (MapiCalendarExceptionInfo ei : pattern.getExceptions())
            {
                bs.writeUInt32(0L);
                bs.writeUInt32(0L);

                boolean hasSubj = ei.hasOverrideFlag(1);
                boolean hasLoc = ei.hasOverrideFlag(16);

                if (hasSubj || hasLoc)
                {
                    bs.writeUInt32(ArrayHelper.convertToUInt32(DateTime.op_Subtraction((ei.getStart()), (dt1)).getTotalMinutes(),14));
                    bs.writeUInt32(ArrayHelper.convertToUInt32(DateTime.op_Subtraction((ei.getEnd()), (dt1)).getTotalMinutes(),14));
                    bs.writeUInt32(ArrayHelper.convertToUInt32(DateTime.op_Subtraction((ei.getOriginalStart()), (dt1)).getTotalMinutes(),14));
                }

                if (hasSubj)
                {
                    String subj = ei.getSubject() == null ? "" : ei.getSubject();
                    // Extended subject and location text is written as a 16-bit character count
                    // followed by UTF-16 bytes. A null value writes a count of 0 and no bytes.
                    bs.writeInt16((short)subj.length());
                    bs.writeBytes(EncodingProvider.getUnicodeEncoding().getBytes(subj));
                }
                if (hasLoc)
                {
                    String loc = ei.getLocation() == null ? "" : ei.getLocation();
                    bs.writeInt16((short)loc.length());
                    bs.writeBytes(EncodingProvider.getUnicodeEncoding().getBytes(loc));
                }

                bs.writeUInt32(0L);
            }

            // A zero 32-bit value ends the blob.
            bs.writeUInt32(0L);


            bs.flush();
            byteArray = ms.toArray();

        } finally {
            if (ms != null) ms.dispose();
        }

        return byteArray;
    }

    /**
     * Only values of kind 1, which the code treats as UTC, are converted. With no zone they go to
     * the system's local time, otherwise through convertToZone; other kinds are returned
     * unchanged.
     */
    private static DateTime convertFromUtc(DateTime utc, MapiCalendarTimeZone timeZone) {
        DateTime result = utc.Clone();
        if (utc.getKind() == 1) {
            if (timeZone == null) {
                result = utc.toLocalTime();
            } else {
                result = convertToZone(utc.Clone(), timeZone);
            }
        }
        return result;
    }

    /**
     * Returns minutes past midnight after the zone conversion; for example, 09:30 gives 570.
     */
    private static double getMinutesOfDay(DateTime date, MapiCalendarTimeZone timeZone) {
        DateTime result = convertFromUtc(date.Clone(), timeZone).Clone();
        return (DateTime.op_Subtraction(result.Clone(), new DateTime(result.getYear(), result.getMonth(), result.getDay()))).getTotalMinutes();
    }

    /**
     * Converts through the zone first and then truncates to midnight. The zone therefore affects
     * which day is counted but not the time of day.
     */
    private static double getZonedMinutesSince1601(DateTime date, MapiCalendarTimeZone timeZone) {
        DateTime dt1 = new DateTime(1601, 1, 1);
        DateTime result = convertFromUtc(date.Clone(), timeZone).Clone();
        return DateTime.op_Subtraction(new DateTime(result.getYear(), result.getMonth(), result.getDay()), dt1).getTotalMinutes();
    }

    /**
     * Ignores the time zone and drops the time of day, so any time on one day gives the same
     * offset.
     */
    private static double toMinutesSince1601(DateTime date) {

        DateTime dt1 = new DateTime(1601, 1, 1);
        return DateTime.op_Subtraction(new DateTime(date.getYear(), date.getMonth(), date.getDay()), dt1).getTotalMinutes();
    }

    /**
     * Uses the first BYDAY entry's nth-occurrence value and falls back to the first BYSETPOS value
     * only when that maps to 0. A rule with neither yields 0.
     */
    private static int getWeekPosition(RecurrenceRule recurrenceInfo) {
        int position = 0;
        ByDayCollection explicitDates = recurrenceInfo.getByDay();

        if (explicitDates.size() > 0) {
            position = mapRecurrencePosition(explicitDates.get_Item(0).getNthOccurrence());
        }

        if (position == 0) {
            ByNumberCollection explicitMonths = recurrenceInfo.getBySetPos();

            if (explicitMonths.size() > 0) {
                position = mapRecurrencePosition(explicitMonths.get_Item(0).intValue());
            }
        }

        return position;
    }

    /**
     * Positions 1 to 4 are kept, last (-1) and 5 both become 5, and any other value, including 0
     * and -2, becomes 0.
     */
    private static int mapRecurrencePosition(int position) {
        switch (position) {
            case 1: return 1;
            case 2: return 2;
            case 3: return 3;
            case 4: return 4;
            case -1:
            case 5: return 5;
            default: return 0;
        }
    }

    /**
     * A count without an until date gives 8226 (0x2022); an until date without a count gives 8225
     * (0x2021). Having both or neither gives 8227 (0x2023).
     */
    private static int getEndTypeCode(RecurrenceRule recurrenceInfo) {
        int occurrences = recurrenceInfo.getCount();
        java.util.Date endDate = recurrenceInfo.getUntil();

        return occurrences != -1 && endDate == null ? 8226 : occurrences == -1 && endDate != null ? 8225 : 8227 ;
    }

    /**
     * Keyword slots 4 to 10 map to 0 to 6. A name not found in those slots falls back to 1.
     */
    private static int mapWeekStartDay(String day) {
        switch (KEYWORDS.indexOf(day)) {
            case 4: return 0;
            case 5: return 1;
            case 6: return 2;
            case 7: return 3;
            case 8: return 4;
            case 9: return 5;
            case 10: return 6;
            default: return 1;
        }
    }

    /**
     * Each weekday from 0 to 6 becomes a single bit, 1 shifted left by the day; for example,
     * Thursday (4) gives 16. Out-of-range days fall back to Monday's bit.
     */
    private static int mapDayOfWeekFlag(int day) {
        switch (day) {
            case 0: return 1;       // Sunday
            case 1: return 2;       // Monday
            case 2: return 4;       // Tuesday
            case 3: return 8;       // Wednesday
            case 4: return 16;      // Thursday
            case 5: return 32;      // Friday
            case 6: return 64;      // Saturday
            default: return 2;      // Monday
        }
    }

    /**
     * ORs one bit from 1 to 64 into the mask for each entry whose week-start code matches a
     * compared string. Duplicate entries leave the mask unchanged, and an empty collection returns
     * 0, which encodeRecurrence later replaces for weekly patterns.
     */
    private static int getDayOfWeekMask(ByDayCollection explicitDates) {
        int stack;
        int mask = 0;
        for (ByDay day : explicitDates) {
            if ("".equals(RecurrenceRule.getWeekStartCode(day.getDayOfWeek()))) {
                stack = (mask | 1);
                mask = stack;
            } else if ("".equals(RecurrenceRule.getWeekStartCode(day.getDayOfWeek()))) {
                stack = (mask | 2);
                mask = stack;
            } else if ("".equals(RecurrenceRule.getWeekStartCode(day.getDayOfWeek()))) {
                stack = (mask | 4);
                mask = stack;
            } else if ("".equals(RecurrenceRule.getWeekStartCode(day.getDayOfWeek()))) {
                stack = (mask | 8);
                mask = stack;
            } else if ("".equals(RecurrenceRule.getWeekStartCode(day.getDayOfWeek()))) {
                stack = (mask | 16);
                mask = stack;
            }
            else if ("".equals(RecurrenceRule.getWeekStartCode(day.getDayOfWeek()))) {
                stack = (mask | 32);
                mask = stack;
            }
            else if ("".equals(RecurrenceRule.getWeekStartCode(day.getDayOfWeek()))) {
                stack = (mask | 64);
                mask = stack;
            }
        }
        return mask;
    }

    /**
     * Builds a pattern from rule text using only the first rule. It returns null when the text is
     * null, holds no rules, or uses a frequency other than codes 4 to 7.
     */
    public static MapiCalendarRecurrencePattern fromString(String pattern) {
        if (pattern == null) {
            return null;
        }

        MapiCalendarRecurrencePattern result = null;

        CalendarRecurrence recurrence = new CalendarRecurrence(pattern);

        if (recurrence.getRRules().size() > 0) {
            RecurrenceRule rule = recurrence.getRRules().get_Item(0);

            switch (rule.getFrequency()) {
                case 4:
                    result = new MapiCalendarDailyRecurrencePattern();
                    result.setPatternType(0);
                    break;

                case 5:
                    result = new MapiCalendarWeeklyRecurrencePattern();
                    result.setPatternType(1);
                    break;

                case 6:
                case 7:
                    result = new MapiCalendarYearlyAndMonthlyRecurrencePattern();
                    result.setPatternType(2);
                    break;
            }

            if (result != null) {
                // Frequency 7 multiplies the interval by 12, so an interval of 3 gives period 36.
                // Every other frequency keeps the interval as it is.
                result.setPeriod((long)(rule.getFrequency() == 7 ? rule.getInterval() * 12 & 0xFFFFFFFFL : rule.getInterval() & 0xFFFFFFFFL));
                result.setEndType(mapEndType(rule.getEndType()));
                result.setWeekStartDay(rule.getWeekStart());
                // A positive COUNT is used directly. Otherwise every occurrence is generated and
                // counted, which on a long recurrence can mean a large list.
                result.setOccurrenceCount(rule.getCount() > 0 ?
                        (long)(rule.getCount() & 0xFFFFFFFFL) : (long)(recurrence.generateAllOccurrences().size() & 0xFFFFFFFFL));

                // Each excluded date from the text becomes a deleted instance of the pattern.
                for (DateTime extDate : recurrence.getExDates()) {
                    result.getDeletedDates().addItem(extDate.Clone());
                }
            }
        }

        return result;
    }

    /**
     * End type 0 stays 0, 1 becomes 8225 (0x2021) and 2 becomes 8226 (0x2022). Any other value
     * becomes 8227 (0x2023).
     */
    private static int mapEndType(int endType) {
        switch (endType) {
            case 0:
                return 0;
            case 1:
                return 8225;
            case 2:
                return 8226;
            default:
                return 8227;
        }
    }

    // Frequency names (indices 0-3) followed by week day names (indices 4-10)
    private static final NameTable KEYWORDS = new NameTable(zbit.a(new byte[]{}), zbit.a(new byte[]{}),
            zbit.a(new byte[]{}), zbit.a(new byte[]{}), "",
            "", "", "", "", "", "");
}
