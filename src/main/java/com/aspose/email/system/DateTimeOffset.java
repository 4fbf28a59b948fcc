package com.aspose.email.system;

/**
 * A date and time with its offset from UTC.
 */
public final class DateTimeOffset extends Struct<DateTimeOffset> implements Comparable<DateTimeOffset> {
    private DateTime dateTime;
    private TimeSpan offset;

    public DateTimeOffset() {
        this(DateTime.MinValue, TimeSpan.Zero);
    }

    /**
     * Pairs a clock time with its offset from UTC.
     *
     * @param dateTime the clock time
     * @param offset   its offset from UTC, in whole minutes, at most 14 hours either way
     */
    public DateTimeOffset(DateTime dateTime, TimeSpan offset) {
        // Sub-minute offsets, such as 30 seconds, are rejected.
        if (offset.getTicks() % TimeSpan.TicksPerMinute != 0) {
            throw new com.aspose.email.system.exceptions.ArgumentException("Offset must be specified in whole minutes.", "offset");
        }
        // The bound is inclusive, so exactly plus or minus 14 hours is allowed.
        if (Math.abs(offset.getTicks()) > 14 * TimeSpan.TicksPerHour) {
            throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException("offset", "Offset must be within plus or minus 14 hours.");
        }
        // The kind is dropped because the offset alone places the instant.
        this.dateTime = DateTime.specifyKind(dateTime, DateTime.KindUnspecified);
        this.offset = offset;
    }

    /**
     * Gets the clock time, without the offset.
     *
     * @return the clock time
     */
    public DateTime getDateTime() {
        return dateTime;
    }

    public TimeSpan getOffset() {
        return offset;
    }

    public DateTime getUtcDateTime() {
        // UTC is the clock time minus the offset: 10:00 at +02:00 is 08:00 UTC.
        return DateTime.specifyKind(dateTime.subtract(offset), DateTime.KindUtc);
    }

    @Override
    public int compareTo(DateTimeOffset other) {
        // Compares instants, so 10:00 +02:00 equals 08:00 +00:00. equals and hashCode follow the
        // same rule.
        return DateTime.compare(getUtcDateTime(), other.getUtcDateTime());
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof DateTimeOffset && compareTo((DateTimeOffset) obj) == 0;
    }

    @Override
    public int hashCode() {
        return getUtcDateTime().hashCode();
    }

    /**
     * Formats as the clock time followed by the offset, as in "05/01/2024 10:00:00 +02:00".
     */
    @Override
    public String toString() {
        return dateTime.toString() + " " + formatOffset();
    }

    private String formatOffset() {
        long minutes = offset.getTicks() / TimeSpan.TicksPerMinute;
        long abs = Math.abs(minutes);
        // 330 minutes gives "+05:30", and -90 gives "-01:30".
        return String.format("%c%02d:%02d", minutes < 0 ? '-' : '+', abs / 60, abs % 60);
    }

    @Override
    public DateTimeOffset Clone() {
        // Clone goes through the constructor's checks again, while CloneTo copies the fields
        // directly.
        return new DateTimeOffset(dateTime, offset);
    }

    @Override
    public void CloneTo(Object target) {
        DateTimeOffset other = (DateTimeOffset) target;
        other.dateTime = dateTime;
        other.offset = offset;
    }
}
