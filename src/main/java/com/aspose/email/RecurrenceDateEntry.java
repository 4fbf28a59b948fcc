package com.aspose.email;

/**
 * One date of the extra occurrences (RDATE) of a recurring event.
 */
class RecurrenceDateEntry {
    private DateTimeBase date;

    public RecurrenceDateEntry() {
    }

    public final DateTimeBase getDate() {
        return this.date;
    }

    public final void setDate(DateTimeBase value) {
        this.date = value;
    }

    @Override
    public String toString() {
        // A missing date gives an empty string, so an entry without a date never yields null text.
        return this.date == null ? "" : this.date.toString();
    }
}
