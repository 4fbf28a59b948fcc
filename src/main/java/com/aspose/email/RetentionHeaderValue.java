package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;

/**
 * The value of the retention header of a message: the date the message expires and the period it is kept for.
 */
class RetentionHeaderValue {
    private DateTime date = DateTime.MinValue.Clone();
    private TimeSpan period = TimeSpan.Zero.Clone();

    RetentionHeaderValue() {
    }

    /**
     * Gets the date the message expires; MinValue where none is set.
     */
    final DateTime getDate() {
        return date.Clone();
    }

    /**
     * Sets the date the message expires.
     */
    final void setDate(DateTime value) {
        date = value.Clone();
    }

    /**
     * Gets the period the message is kept for.
     */
    final TimeSpan getPeriod() {
        return period.Clone();
    }

    /**
     * Sets the period the message is kept for.
     */
    final void setPeriod(TimeSpan value) {
        period = value.Clone();
    }

    /**
     * Returns the header text: the expiry date (RFC 1123 form) where one is set, else the period.
     */
    @Override
    public String toString() {
        // MinValue stands for no date: a date set to MinValue falls back to the period text.
        if (!DateTime.op_Equality(date, DateTime.MinValue)) {
            return date.toString("r");
        }
        // With neither date nor period set, this gives the text of a zero TimeSpan.
        return period.toString();
    }
}
