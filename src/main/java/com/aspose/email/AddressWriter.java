/*
 * Serializes mail addresses, address lists, date-times and appointments into a TextBuilder as
 * nested JSON-style objects by way of JsonWriter.writeObject, which receives an opening token, a
 * closing token and an Action that writes the body. Each Action forwards the Integer it receives
 * as the indent of the members it writes. When a name is given, the opening token is formatted
 * from it; otherwise a bare "{" or "[" is used. writeAppointment composes the other writers, and
 * toText is the entry point that starts an empty builder at indent 0.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.Action;
import com.aspose.email.system.DateTime;

class AddressWriter extends JsonWriter {
    /**
     * Convenience overload that always asks for a leading comma.
     */
    public final void writeMailAddress(TextBuilder sb, int indent, String name, MailAddress address) {
        this.writeMailAddress(sb, indent, true, name, address);
    }

    public final void writeMailAddress(TextBuilder sb, int indent, boolean comma, String name, MailAddress address) {
        this.writeObject(sb, indent, comma, StringHelper.isNullOrEmpty(name) ? "{" : StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{name}), "}",
                new Action() {
                    public void write(Integer i) {
                        if (!StringHelper.isNullOrEmpty(address.getAddress())) {
                            AddressWriter.super.writeEscapedString(sb, i, false, MessageDecoder.decode(new byte[]{}), address.getAddress());
                        }

                        // The display name gets a leading comma only when an address was written
                        // before it, so an entry holding just a display name does not start with a
                        // comma.
                        if (!StringHelper.isNullOrEmpty(address.getDisplayName())) {
                            AddressWriter.super.writeEscapedString(sb, i, !StringHelper.isNullOrEmpty(address.getAddress()), MessageDecoder.decode(new byte[]{}), address.getDisplayName());
                        }

                    }

                    @Override
                    public void invoke(Object x0) {
                        write((Integer) x0);
                    }
                });
    }

    /**
     * Passes a clone because the full overload converts UTC values in place, which would otherwise
     * change the caller's instance.
     */
    public final void writeDateTime(TextBuilder sb, int indent, String name, DateTime time, boolean withUtcDate, String timezone) {
        this.writeDateTime(sb, indent, true, name, time.Clone(), withUtcDate, timezone);
    }

    public final void writeDateTime(TextBuilder sb, int indent, boolean comma, String name, DateTime time, boolean withUtcDate, String timezone) {
        // An empty or null timezone falls back to the id of the default local zone, so a zone id
        // is always written after the date.
        if (StringHelper.isNullOrEmpty(timezone)) {
            timezone = DefaultTimeZone.getLocalZone().getId();
        }

        // The anonymous Action below can capture only effectively final locals, and timezone may
        // be reassigned above, so it works on this copy.
        String tzone = timezone;
        // UTC values are written in local time
        boolean isUtc = time.getKind() == 1;
        if (isUtc) {
            // CloneTo writes the converted local time back into the passed instance, so time is
            // modified in place here.
            time.toLocalTime().CloneTo(time);
        }

        this.writeObject(sb, indent, comma, StringHelper.isNullOrEmpty(name) ? "{" : StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{name}), "}",
                new Action() {
                    public void write(Integer i) {
                        if (withUtcDate) {
                            AddressWriter.super.writeEscapedString(sb, i, false, MessageDecoder.decode(new byte[]{}), time.toString(MessageDecoder.decode(new byte[]{})));
                        } else {
                            AddressWriter.super.writeEscapedString(sb, i, false, MessageDecoder.decode(new byte[]{}), time.toString(MessageDecoder.decode(new byte[]{})));
                        }

                        // The timezone member is written after the date value in both branches.
                        AddressWriter.super.writeString(sb, i, MessageDecoder.decode(new byte[]{}), tzone);
                    }

                    @Override
                    public void invoke(Object x0) {
                        write((Integer) x0);
                    }
                });
    }

    public final void writeMailAddresses(TextBuilder sb, int indent, String name, MailAddressCollection addresses) {
        this.writeMailAddresses(sb, indent, true, name, addresses);
    }

    public final void writeMailAddresses(TextBuilder sb, int indent, boolean comma, String name, MailAddressCollection addresses) {
        this.writeObject(sb, indent, comma, StringHelper.isNullOrEmpty(name) ? "[" : StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{name}), "]", new Action() {
            public void write(Integer i) {
                // Only entries after the first get a leading comma; for three addresses the flags
                // are false, true, true.
                for (int x = 0; x < addresses.size(); ++x) {
                    AddressWriter.this.writeMailAddress(sb, indent, x > 0, (String) null, addresses.get_Item(x));
                }

            }

            @Override
            public void invoke(Object x0) {
                write((Integer) x0);
            }
        });
    }

    public final void writeAppointment(TextBuilder sb, int indent, boolean comma, String name, Appointment appointment) {
        // Bit 0 of the appointment flags decides the withUtcDate argument passed for both the
        // start and end dates.
        boolean[] dateSpecified = new boolean[]{(appointment.getFlags() & 1) == 1};
        this.writeObject(sb, indent, false, StringHelper.isNullOrEmpty(name) ? "{" : StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{name}), "}", new Action() {
            public void write(Integer i) {
                // This is the first member of the object, so it is written without a comma; the
                // later members use the overloads that always add one.
                AddressWriter.super.writeEscapedString(sb, i, false, MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
                if (!StringHelper.isNullOrEmpty(appointment.getUniqueId())) {
                    // Writes only the part of the unique id before the first '@': "abc@host" gives
                    // "abc", and an id with no '@' is written whole.
                    AddressWriter.super.writeString(sb, i, "", StringHelper.split(appointment.getUniqueId(), '@')[0]);
                }

                if (!StringHelper.isNullOrEmpty(appointment.getSummary())) {
                    AddressWriter.super.writeString(sb, i, MessageDecoder.decode(new byte[]{}), appointment.getSummary());
                }

                if (!StringHelper.isNullOrEmpty(appointment.getDescription())) {
                    AddressWriter.super.writeString(sb, i, MessageDecoder.decode(new byte[]{}), appointment.getDescription());
                }

                if (!StringHelper.isNullOrEmpty(appointment.getLocation())) {
                    AddressWriter.super.writeString(sb, i, MessageDecoder.decode(new byte[]{}), appointment.getLocation());
                }

                if (appointment.getOrganizer() != null) {
                    AddressWriter.this.writeMailAddress(sb, i, MessageDecoder.decode(new byte[]{}), appointment.getOrganizer());
                }

                // A start value equal to DateTime.MinValue counts as unset and is skipped; Clone
                // gives writeDateTime its own instance to convert in place.
                if (DateTime.op_Inequality(appointment.getStartDateTime(), DateTime.MinValue)) {
                    AddressWriter.this.writeDateTime(sb, i, MessageDecoder.decode(new byte[]{}), appointment.getStartDateTime().Clone(), dateSpecified[0], appointment.getStartTimeZone());
                }

                if (DateTime.op_Inequality(appointment.getEndDateTime(), DateTime.MinValue)) {
                    AddressWriter.this.writeDateTime(sb, i, MessageDecoder.decode(new byte[]{}), appointment.getEndDateTime().Clone(), dateSpecified[0], appointment.getEndTimeZone());
                }

                if (!StringHelper.isNullOrEmpty(appointment.getUniqueId())) {
                    AddressWriter.super.writeString(sb, i, MessageDecoder.decode(new byte[]{}), appointment.getUniqueId());
                }

                int[] out = new int[]{0};
                // The sequence is written only when it is non-empty and parses as a 32-bit
                // integer, with the parsed value returned through out[0]: "7" writes 7, while "x"
                // writes nothing.
                boolean isSequenceValid = !StringHelper.isNullOrEmpty(appointment.getSequenceId()) && IntegerHelper.tryParseInt32(appointment.getSequenceId(), out);
                if (isSequenceValid) {
                    AddressWriter.this.writeInt(sb, i, MessageDecoder.decode(new byte[]{}), out[0]);
                }

                // Attendees are written only when the collection exists and holds at least one
                // address.
                if (appointment.getAttendees() != null && appointment.getAttendees().size() > 0) {
                    AddressWriter.this.writeMailAddresses(sb, i, MessageDecoder.decode(new byte[]{}), appointment.getAttendees());
                }

            }

            @Override
            public void invoke(Object x0) {
                write((Integer) x0);
            }
        });
    }

    /**
     * Renders one appointment as an unnamed top-level object with no leading comma, starting at
     * indent 0.
     */
    public final String toText(Appointment appointment) {
        TextBuilder sb = new TextBuilder();
        this.writeAppointment(sb, 0, false, (String) null, appointment);
        return sb.toString();
    }
}
