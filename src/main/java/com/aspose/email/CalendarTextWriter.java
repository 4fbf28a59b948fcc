/*
 * Serializes a Calendar into JSON-style text. toText starts an empty TextBuilder and calls
 * appendCalendarFields, which hands writeObject an opening text, a closing "}" and an Action that
 * writes the calendar's fields at the indent it receives. The kind constant is always written; the
 * id, summary, description, location and time zone appear only when non-empty.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.Action;

class CalendarTextWriter extends JsonWriter {

    public final void appendCalendarFields(final TextBuilder builder, int indent, boolean appender, String name,
                                     final Calendar calendar) {

        // With a null or empty name the object opens with a bare "{"; otherwise the opening text
        // comes from formatting the name into a decoded pattern.
        writeObject(builder, indent, appender, StringHelper.isNullOrEmpty(name) ? "{" : StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{name}),
                "}", new Action() {
                    public void writeFields(Integer newIndentValue) {

                        {
                            {
                                // The kind value goes through the escaping writer on every call,
                                // before any optional field.
                                writeEscapedString(builder, newIndentValue.intValue(), false, StringDecoder.decode(new byte[]{}),
                                        Calendar.CALENDAR_KIND);
                                // Null and empty values are both skipped, so a calendar that has
                                // only an id yields the kind entry and the id entry.
                                if (!StringHelper.isNullOrEmpty(calendar.getId()))
                                    writeString(builder, newIndentValue.intValue(), "", calendar.getId());
                                if (!StringHelper.isNullOrEmpty(calendar.getSummary()))
                                    writeString(builder, newIndentValue.intValue(), StringDecoder.decode(new byte[]{}), calendar.getSummary());
                                if (!StringHelper.isNullOrEmpty(calendar.getDescription()))
                                    writeString(builder, newIndentValue.intValue(), StringDecoder.decode(new byte[]{}),
                                            calendar.getDescription());
                                if (!StringHelper.isNullOrEmpty(calendar.getLocation()))
                                    writeString(builder, newIndentValue.intValue(), StringDecoder.decode(new byte[]{}), calendar.getLocation());
                                if (!StringHelper.isNullOrEmpty(calendar.getTimeZone()))
                                    writeString(builder, newIndentValue.intValue(), StringDecoder.decode(new byte[]{}), calendar.getTimeZone());
                            }
                        }
                    }

                    // The argument must be an Integer indent; any other type makes the cast throw
                    // ClassCastException.
                    @Override
                    public void invoke(Object value) {
                        writeFields((Integer) value);
                    }
                });
    }

    /**
     * Returns the JSON text that represents the specified calendar.
     *
     * @param calendar
     */
    public final String toText(Calendar calendar) {
        TextBuilder sb = new TextBuilder();
        // Indent 0, flag false and a null name give a top-level object that opens with a bare "{".
        appendCalendarFields(sb, 0, false, null, calendar);
        return sb.toString();
    }
}
