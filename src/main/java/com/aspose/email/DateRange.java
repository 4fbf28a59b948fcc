/*
 * Stores a date range in two forms. The first pair is start and end, with start offset and end
 * offset. The first constructor takes one DateTime and uses DateRuleParser.convertDateKind to
 * derive the other end. The second constructor takes both ends ready-made. The second pair,
 * startDateTime and endDateTime, is set only through its own setters and constructor.
 * DateRangeComparer orders ranges by start alone. minRange and maxRange are shared bounds built
 * from DateTime.MinValue and MaxValue.
 */
package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.exceptions.ArgumentException;

import java.util.Comparator;

class DateRange implements Cloneable {
    private DateTime start = new DateTime();

    public final DateTime getStart() {
        return start;
    }

    private TimeSpan startOffset = new TimeSpan();

    public final TimeSpan getStartOffset() {
        return startOffset;
    }

    private TimeSpan endOffset = new TimeSpan();

    public final TimeSpan getEndOffset() {
        return endOffset;
    }

    private DateTime end = new DateTime();

    public DateRange(DateTime extractedDate, TimeSpan endOffset, TimeSpan startOffset) {
        // Kind 0 is rejected. A kind 2 input becomes end, and start is derived with target kind 1.
        // Any other kind becomes start, and end is derived with target kind 2.
        if (extractedDate.getKind() == 0L) {
            throw new ArgumentException(StringDecoder.decode(new byte[] {}),
                    StringDecoder.decode(new byte[] {}));
        }
        // The offsets must be copied first, because the conversion below reads this.endOffset and
        // this.startOffset.
        startOffset.CloneTo(this.startOffset);
        endOffset.CloneTo(this.endOffset);
        if (extractedDate.getKind() == 2L) {
            extractedDate.CloneTo(this.end);
            DateRuleParser.convertDateKind(this.end.Clone(), this.endOffset.Clone(), this.startOffset.Clone(),
                    1L).CloneTo(this.start);
        } else {
            extractedDate.CloneTo(this.start);
            DateRuleParser.convertDateKind(this.start.Clone(), this.endOffset.Clone(), this.startOffset.Clone(),
                    2L).CloneTo(this.end);
        }
    }

    public DateRange(DateTime local, DateTime utc, TimeSpan startOffset, TimeSpan endOffset) {
        // This constructor does no conversion and needs exactly kind 1 and kind 2. Its offsets
        // come in the order start then end, which is the reverse of the first constructor.
        if (local.getKind() != 1) {
            throw new ArgumentException(StringDecoder.decode(new byte[] {}),
                    StringDecoder.decode(new byte[] {}));
        }
        if (utc.getKind() != 2) {
            throw new ArgumentException(StringDecoder.decode(new byte[] {}),
                    StringDecoder.decode(new byte[] {}));
        }
        startOffset.CloneTo(this.startOffset);
        endOffset.CloneTo(this.endOffset);
        local.CloneTo(this.start);
        utc.CloneTo(this.end);
    }

    public final DateTime getEnd() {
        return end;
    }

    /**
     * Both start and end must be strictly later. If a range starts later but ends earlier, both
     * startsAfter and startsAtOrBefore return false for it.
     */
    public static boolean startsAfter(DateRange one, DateRange two) {
        return DateTime.op_GreaterThan(one.getStart(), two.getStart()) &&
                DateTime.op_GreaterThan(one.end, two.end);
    }

    public static boolean startsAtOrBefore(DateRange one, DateRange two) {
        return DateTime.op_LessThanOrEqual(one.getStart(), two.getStart()) &&
                DateTime.op_LessThanOrEqual(one.end, two.end);
    }

    public final DateRange copy() {
        return (DateRange) this.cloneSelf();
    }

    protected Object cloneSelf() {
        try {
            DateRange copy = (DateRange) this.clone();
            // dates and offsets are values: the copy gets its own, so its setters leave this range alone
            copy.start = start.Clone();
            copy.end = end.Clone();
            copy.startOffset = startOffset.Clone();
            copy.endOffset = endOffset.Clone();
            copy.startDateTime = startDateTime.Clone();
            copy.endDateTime = endDateTime.Clone();
            return copy;
        } catch (CloneNotSupportedException ex) {
            // DateRange implements Cloneable, so Object.clone does not throw here; the catch only
            // meets the checked exception.
            throw new IllegalStateException(ex);
        }
    }

    static class DateRangeComparer implements Comparator {
        public static DateRangeComparer getInstance() {
            return new DateRangeComparer();
        }

        /**
         * Only starts are compared, so ranges with equal starts and different ends compare as 0. A
         * null range sorts before a non-null one.
         */
        public final int compareStarts(DateRange one, DateRange two) {
            if (one == null) {
                return -1;
            }
            if (two == null) {
                return 1;
            }
            return DateTime.op_Equality(one.getStart(), two.getStart()) ? 0 :
                    DateTime.op_GreaterThan(one.getStart(), two.getStart()) ? 1 : -1;
        }

        @Override
        public int compare(Object x0, Object x1) {
            return this.compareStarts((DateRange) x0, (DateRange) x1);
        }
    }

    DateRange() {
    }

    // the range a rule, an out-of-office reply or a working day covers
    private DateTime startDateTime = new DateTime();
    private DateTime endDateTime = new DateTime();

    public final DateTime getStartDateTime() {
        return startDateTime;
    }

    public final void setStartDateTime(DateTime value) {
        value.CloneTo(startDateTime);
    }

    public final DateTime getEndDateTime() {
        return endDateTime;
    }

    public final void setEndDateTime(DateTime value) {
        value.CloneTo(endDateTime);
    }

    /**
     * Only startDateTime and endDateTime are set; start, end and both offsets stay at their
     * defaults.
     */
    DateRange(DateTime startDateTime, DateTime endDateTime) {
        setStartDateTime(startDateTime);
        setEndDateTime(endDateTime);
    }

    public static final DateRange minRange = new DateRange();
    public static final DateRange maxRange;

    static {
        // minRange puts MinValue in both ends, with kind 1 at the start and kind 2 at the end, and
        // zero offsets. maxRange below does the same with MaxValue.
        DateTime.specifyKind(DateTime.MinValue.Clone(), 1L).CloneTo(minRange.start);
        DateTime.specifyKind(DateTime.MinValue.Clone(), 2L).CloneTo(minRange.end);
        TimeSpan.Zero.CloneTo(minRange.startOffset);
        TimeSpan.Zero.CloneTo(minRange.endOffset);

        maxRange = new DateRange();
        DateTime.specifyKind(DateTime.MaxValue.Clone(), 1L).CloneTo(maxRange.start);
        DateTime.specifyKind(DateTime.MaxValue.Clone(), 2L).CloneTo(maxRange.end);
        TimeSpan.Zero.CloneTo(maxRange.startOffset);
        TimeSpan.Zero.CloneTo(maxRange.endOffset);
    }
}
