package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * The dates excluded from a recurrence (EXDATE): one property may list several, separated by commas.
 */
class ExceptionItem extends HeaderField {
    static final String NAME = "EXDATE";

    /**
     * Final, and only cleared or filled in place, so the list getDates returns is always the one
     * getValue writes.
     */
    private final List<DateTimeBase> dates = new List<DateTimeBase>();

    public ExceptionItem() {
        super(NAME);
    }

    public ExceptionItem(ParameterCollection parameters, String value) {
        super(NAME, parameters);
        setValue(value);
    }

    /**
     * An excluded date property holding the date of the entry.
     */
    public ExceptionItem(TimeEntry entry) {
        super(NAME);
        // A null entry or entry date gives an empty property rather than a null element.
        if (entry != null && entry.getDate() != null) {
            this.dates.addItem(entry.getDate());
        }
    }

    /**
     * The excluded dates (DateTimeBase values).
     */
    public final List<DateTimeBase> getDates() {
        return this.dates;
    }

    @Override
    protected void setValue(String value) {
        // Cleared first, so a new value replaces the dates instead of adding to them. Null leaves
        // the list empty.
        this.dates.clear();
        if (value == null) {
            return;
        }
        // Parts are trimmed and empty ones dropped, e.g. "A, ,B" gives two dates.
        for (String item : value.split(",")) {
            String text = item.trim();
            if (text.length() > 0) {
                this.dates.addItem(new DateTimeWithZone(text));
            }
        }
    }

    @Override
    protected String getValue() {
        StringBuilder builder = new StringBuilder();
        for (DateTimeBase date : this.dates) {
            // Commas go only between dates, so an empty list gives an empty value.
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(date.toString());
        }
        return builder.toString();
    }
}
