/*
 * Holds an update time and two string-keyed maps of Colors, one for calendars and one for events.
 * Public Date accessors convert to and from the internal DateTime.
 */
package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;

import java.util.Date;

public class ColorsInfo {
    public static final String KIND = MessageDecoder.decode(new byte[]{});

    public ColorsInfo() {
    }

    public ColorsInfo(java.util.Date updated, Dictionary<String, Colors> calendar, Dictionary<String, Colors> event) {
        this(DateTime.fromJava(updated), calendar, event);
    }

    ColorsInfo(DateTime updated, Dictionary<String, Colors> calendar, Dictionary<String, Colors> event) {
        // CloneTo copies into the DateTime created by the field initializer, which Java runs
        // before this constructor body.
        updated.CloneTo(this.updated);
        // A null dictionary leaves its map empty; otherwise the entries are added one by one into
        // this object's own map.
        if (calendar != null) {
            for (KeyValuePair<String, Colors> item : calendar) {
                this.calendars.addItem(item.getKey(), item.getValue());
            }
        }
        if (event != null) {
            for (KeyValuePair<String, Colors> item : event) {
                this.events.addItem(item.getKey(), item.getValue());
            }
        }
    }

    private DateTime updated = new DateTime();

    public final java.util.Date getUpdated() {
        return DateTime.toJava(this.getUpdatedDateTime());
    }

    DateTime getUpdatedDateTime() {
        return this.updated;
    }

    public final void setUpdated(java.util.Date value) {
        setUpdatedDateTime(DateTime.fromJava(value));
    }

    void setUpdatedDateTime(DateTime value) {
        // Copies the value into the existing field rather than keeping the caller's instance.
        value.CloneTo(this.updated);
    }

    private final Dictionary<String, Colors> calendars = new Dictionary<String, Colors>();

    /**
     * Returns the owned map itself, so callers add or remove entries in place.
     */
    public final Dictionary<String, Colors> getCalendar() {
        return this.calendars;
    }

    private final Dictionary<String, Colors> events = new Dictionary<String, Colors>();

    public final Dictionary<String, Colors> getEvent() {
        return this.events;
    }
}
