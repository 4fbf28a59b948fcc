/*
 * Holds a mailbox event as a category plus a date-time. The public Date accessors convert to and
 * from the internal DateTime. setDateTime hands the value to CloneTo on the held field rather than
 * replacing the reference, so the field object stays the one created with the event. Equality
 * compares the strings built by toString from both category and date-time, while ordering and
 * hashing use the date-time alone.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.strings.StringExtensions;
import com.aspose.email.system.DateTime;

import java.util.Date;

/** 
 Represents the requested event for the mailbox.
*/
public class CustomerEvent implements Comparable<CustomerEvent> {
    private EventCategory category;

    /**
     *Defines the requested event for the mailbox.
     * @return The requested event.
     */
    public final EventCategory getCategory() {
        return category;
    }

    public final void setCategory(EventCategory value) {
        category = value;
    }

    private DateTime dateTime = new DateTime();

    /**
     *Defines the date and time of the requested event for the mailbox.
     *@return The date and time of the requested event for the mailbox.
     */
    public final Date getDate() {
        return DateTime.toJava(getDateTime());
    }

    DateTime getDateTime() {
        return dateTime;
    }

    public final void setDate(Date value) {
        setDateTime(DateTime.fromJava(value));
    }

    /**
     * A null value fails here with a NullPointerException before the held field changes.
     */
    void setDateTime(DateTime value) {
        value.CloneTo(dateTime);
    }


    @Override
    public String toString() {
        return StringExtensions.format(StringDecoder.decode(new byte[]{}),
                new Object[]{getCategory(), ArrayHelper.box(getDateTime())});
    }


    @Override
    public int hashCode() {
        return getDateTime().hashCode();
    }

    /**
     * Unlike the other equality helpers, this overload throws on null instead of returning a
     * value.
     */
    public final int hashCode(CustomerEvent obj) {
        if (obj == null) {
            throw new AsposeArgumentNullException("Parameter can not be null");
        }

        return obj.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (ArrayHelper.isInstance(obj, CustomerEvent.class) == false) {
            return false;
        }

        return this.equals((CustomerEvent) obj);
    }

    public final boolean equals(CustomerEvent obj) {
        if (obj == null) {
            return false;
        }

        // Because formatted strings are compared, two events are equal only when both category and
        // date-time render identically.
        return StringExtensions.areEqual(this.toString(), obj.toString());
    }

    public final boolean equals(CustomerEvent x, CustomerEvent y) {
        if (x == null && y == null) {
            return true;
        }
        if (x == null || y == null) {
            return false;
        }

        return x.equals(y);
    }

    /**
     * Two null references count as equal here; one null against a non-null event is unequal.
     */
    public static boolean op_Equality(CustomerEvent x, CustomerEvent y) {
        if (x == null && y == null) {
            return true;
        }
        if (x == null || y == null) {
            return false;
        }

        return x.equals(y);
    }

    public static boolean op_Inequality(CustomerEvent x, CustomerEvent y) {
        return !op_Equality(x, y);
    }


    @Override
    public int compareTo(CustomerEvent obj) {
        // A null argument sorts before every event, and category plays no part in the order.
        if (obj == null) {
            return 1;
        }
        return DateTime.compare(this.getDateTime().Clone(), obj.getDateTime().Clone());
    }
}
