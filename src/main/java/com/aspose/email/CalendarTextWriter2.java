/*
 * Serializes calendar objects to JSON-style text on top of JsonWriter. Each write method hands
 * writeObject its opening and closing brackets and an Action whose body writes the members at the
 * indent writeObject supplies, so nesting comes from one body calling another writer. Reminder
 * pairs flow from writeExtendedCalendar through writeNamedPairs and writePairs down to
 * writeReminder. Optional members are skipped when null, empty or false. serializeCalendar and
 * serializeExtendedCalendar are the entry points; each starts a fresh TextBuilder at indent zero.
 */
package com.aspose.email;

import com.aspose.email.internal.strings.StringExtensions;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.Action;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.generic.KeyValuePair;

class CalendarTextWriter2 extends JsonWriter
{
    /**
     * Shortcut for a named array that comes after an earlier member: writingNode is fixed to true,
     * the same flag writePairs passes for every pair after the first.
     */
    public final void writeNamedPairs(final TextBuilder builder, final int padCount, final String name, final KeyValuePair<Integer, Integer>[] pairs)
    {
        writePairs(builder, padCount, true, name, pairs);
    }

    /**
     * Writes the pairs as an array of reminder objects. With a null or empty name the opening text
     * is a bare "[", otherwise the name is formatted into a decoded pattern.
     */
    public final void writePairs(final TextBuilder builder, final int padCount, final boolean writingNode, final String name, final KeyValuePair<Integer, Integer>[] pairs)
    {
        writeObject(builder, padCount, writingNode, StringExtensions.isNullOrEmpty(name) ? "[" : StringExtensions.format(StringDecoder.decode(new byte[]{}), new Object[] { name }), "]", new Action()
        {
            // Runs when writeObject calls invoke with the inner indent.
            public void write(Integer indent)
            {
                // Counter that lets only the first pair go out with writingNode false.
                int i = 0;
                for (KeyValuePair pair : pairs)
                {
                    // every pair after the first is preceded by a separator
                    writeReminder(builder, indent, i++ > 0, null, (Integer)pair.getKey(), (Integer)pair.getValue());
                }
            }

            // The Action callback is untyped, so the indent arrives as an Object and is cast back;
            // any argument that is not an Integer would fail with a ClassCastException.
            @Override
            public void invoke(Object t)
            {
                write((Integer)t);
            }
        });
    }

    /**
     * Writes one reminder object, named only when name is non-empty. method is an int code that is
     * turned into its ReminderMethods name, and value is written as a plain integer.
     */
    public final void writeReminder(final TextBuilder builder, final int padCount, final boolean writingNode, final String name, final int method, final int value)
    {
        writeObject(builder, padCount, writingNode, StringExtensions.isNullOrEmpty(name) ? "{" : StringExtensions.format(StringDecoder.decode(new byte[]{}), new Object[] { name }), "}", new Action()
        {
            public void write(Integer indent)
            {
                // The method goes first with writingNode false so that it opens the body;
                // EnumExtensions.toString maps the code to its ReminderMethods constant name.
                writeEscapedString(builder, indent, false, StringDecoder.decode(new byte[]{}), EnumExtensions.toString(ReminderMethods.class, method));
                writeInt(builder, indent, StringDecoder.decode(new byte[]{}), value);
            }

            @Override
            public void invoke(Object t)
            {
                write((Integer)t);
            }
        });
    }

    /**
     * Writes an extended calendar as one object. The kind constant is always present, and each
     * later member appears only if it carries a value.
     */
    public final void writeExtendedCalendar(final TextBuilder builder, final int padCount, final boolean writingNode, final String name, final ExtendedCalendar calendar)
    {
        writeObject(builder, padCount, writingNode, StringExtensions.isNullOrEmpty(name) ? "{" : StringExtensions.format(StringDecoder.decode(new byte[]{}), new Object[] { name }), "}", new Action()
        {
            public void write(Integer indent)
            {
                // Always-present first member, written with writingNode false like the first pair
                // in writePairs, so that any of the optional members can follow it.
                writeEscapedString(builder, indent, false, StringDecoder.decode(new byte[]{}), ExtendedCalendar.EXTENDED_CALENDAR_KIND);
                if (!StringExtensions.isNullOrEmpty(calendar.getId()))
                {
                    writeString(builder, indent, "", calendar.getId());
                }

                if (!StringExtensions.isNullOrEmpty(calendar.getSummaryOverride()))
                {
                    writeString(builder, indent, StringDecoder.decode(new byte[]{}), calendar.getSummaryOverride());
                }

                if (!StringExtensions.isNullOrEmpty(calendar.getColorId()))
                {
                    writeString(builder, indent, StringDecoder.decode(new byte[]{}), calendar.getColorId());
                }

                if (!StringExtensions.isNullOrEmpty(calendar.getBackgroundColor()))
                {
                    writeString(builder, indent, StringDecoder.decode(new byte[]{}), calendar.getBackgroundColor());
                }

                if (!StringExtensions.isNullOrEmpty(calendar.getForegroundColor()))
                {
                    writeString(builder, indent, StringDecoder.decode(new byte[]{}), calendar.getForegroundColor());
                }

                // Booleans are written only when true, so a false hidden, selected or primary flag
                // is left out of the output rather than written as false.
                if (calendar.getHidden())
                {
                    writeBoolean(builder, indent, StringDecoder.decode(new byte[]{}), calendar.getHidden());
                }

                if (calendar.getSelected())
                {
                    writeBoolean(builder, indent, StringDecoder.decode(new byte[]{}), calendar.getSelected());
                }

                // Reminders are skipped when the array is null or has no entries, so an empty list
                // never produces an empty array.
                if (calendar.getDefaultReminders() != null && calendar.getDefaultReminders().length > 0)
                {
                    writeNamedPairs(builder, indent, StringDecoder.decode(new byte[]{}), calendar.getDefaultReminders());
                }

                if (calendar.getPrimary())
                {
                    writeBoolean(builder, indent, StringDecoder.decode(new byte[]{}), calendar.getPrimary());
                }
            }

            @Override
            public void invoke(Object t)
            {
                write((Integer)t);
            }
        });
    }

    /**
     * Follows the same pattern as writeExtendedCalendar for a plain calendar: the kind constant
     * first, then id, summary, description, location and time zone, each written only when
     * non-null and non-empty.
     */
    public final void writeCalendar(final TextBuilder builder, final int padCount, final boolean writingNode, final String name, final Calendar calendar)
    {
        writeObject(builder, padCount, writingNode, StringExtensions.isNullOrEmpty(name) ? "{" : StringExtensions.format(StringDecoder.decode(new byte[]{}), new Object[] { name }), "}", new Action()
        {
            public void write(Integer indent)
            {
                writeEscapedString(builder, indent, false, StringDecoder.decode(new byte[]{}), Calendar.CALENDAR_KIND);
                if (!StringExtensions.isNullOrEmpty(calendar.getId()))
                {
                    writeString(builder, indent, "", calendar.getId());
                }

                if (!StringExtensions.isNullOrEmpty(calendar.getSummary()))
                {
                    writeString(builder, indent, StringDecoder.decode(new byte[]{}), calendar.getSummary());
                }

                if (!StringExtensions.isNullOrEmpty(calendar.getDescription()))
                {
                    writeString(builder, indent, StringDecoder.decode(new byte[]{}), calendar.getDescription());
                }

                if (!StringExtensions.isNullOrEmpty(calendar.getLocation()))
                {
                    writeString(builder, indent, StringDecoder.decode(new byte[]{}), calendar.getLocation());
                }

                if (!StringExtensions.isNullOrEmpty(calendar.getTimeZone()))
                {
                    writeString(builder, indent, StringDecoder.decode(new byte[]{}), calendar.getTimeZone());
                }
            }

            @Override
            public void invoke(Object t)
            {
                write((Integer)t);
            }
        });
    }

    /**
     * Top-level entry point: indent 0, writingNode false and a null name give a bare "{...}"
     * object, and that text is returned.
     */
    public final String serializeExtendedCalendar(ExtendedCalendar calendar)
    {
        TextBuilder builder = new TextBuilder();
        writeExtendedCalendar(builder, 0, false, null, calendar);
        return builder.toString();
    }

    /**
     * Works like serializeExtendedCalendar but goes through writeCalendar; a new builder per call
     * means no text carries over between calls.
     */
    public final String serializeCalendar(Calendar calendar)
    {
        TextBuilder builder = new TextBuilder();
        writeCalendar(builder, 0, false, null, calendar);
        return builder.toString();
    }
}
