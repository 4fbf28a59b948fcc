/*
 * Writes appointments as calendar text to a file or stream, either as a complete new calendar or
 * as an event appended to an existing one. Each constructor settles the options and the
 * destination stream. write then converts the appointment into a component through
 * AppointmentConverter. If createNew is set, it writes the whole component and clears that flag,
 * so later calls on the same writer append. Otherwise hasTrailer places the stream at the trailer,
 * and write overwrites it with the event body and then writes the trailer again. dispose closes
 * the stream.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

public class CalendarWriter implements IDisposable {
    /**
     * Text expected at the very end of existing output; its length sets the negative seek in
     * hasTrailer, and write puts it back after every appended body.
     */
    private final static String trailer = MessageDecoder.decode(new byte[] {});
    /**
     * Read on every write; write also changes it by setting createNew to false after the first
     * full write.
     */
    private final IcsSaveOptions options;
    private com.aspose.email.system.io.Stream stream;

    public CalendarWriter(String fileName) {
        this(fileName, IcsSaveOptions.getDefault());
    }

    public CalendarWriter(Stream destinationStream) {
        this(destinationStream, IcsSaveOptions.getDefault());
    }

    public CalendarWriter(String fileName, IcsSaveOptions options) {
        this.options = options != null ? options : IcsSaveOptions.getDefault();
        // The file mode depends only on getCreateNew, so the same path is opened differently for a
        // new calendar and for appending.
        int fileMode = this.options.getCreateNew() ? 2 : 3;
        stream = new FileStream(fileName, fileMode);
    }

    public CalendarWriter(Stream destinationStream, IcsSaveOptions options) {
        this.options = options != null ? options : IcsSaveOptions.getDefault();
        if (destinationStream == null) {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }
        // A new calendar is refused on a stream that already holds data, so a full calendar is
        // never written after existing content.
        if (this.options.getCreateNew() && destinationStream.getLength() > 0) {
            throw new InvalidOperationException(MessageDecoder.decode(new byte[] {}));
        }
        stream = destinationStream;
    }

    public final void write(Appointment appointment) {
        ArgumentGuard.requireNonNull(appointment, MessageDecoder.decode(new byte[] {}));
        // Sequence precedence is the options value when it is at least 0, else the appointment's
        // parsed sequence id, else 0; for example options -1 and appointment "3" give 3.
        int sequenceId = options.getSequenceId() >= 0 ? options.getSequenceId() : StringHelper.isNullOrEmpty(appointment.getSequenceId()) ? 0 : IntegerHelper.parseInt32(appointment.getSequenceId());
        appointment.setZoneIndex(options.getAction());
        applyTimeZones(appointment, options);
        // An options method type of 0 means use the appointment's own; action 2 then overrides
        // either one with 5, and the same action makes prepareCalendar run below.
        int methodType = options.getMethodType() == 0 ? appointment.getMethodType() : options.getMethodType();
        if (options.getAction() == 2) {
            methodType = 5;
        }
        ValueKey convertedMethodType = ValueKey.fromCode(methodType);
        // A code that ValueKey does not recognise falls back to typeTwo instead of failing.
        if (convertedMethodType == null) {
            convertedMethodType = ValueKey.typeTwo;
        }
        MessageObject component = new AppointmentConverter(appointment, ValueKey.toCode(convertedMethodType), sequenceId, options.getProductId()).toComponent();
        // This block is what append mode writes and what prepareCalendar edits.
        HeaderBlock mimeBody = (HeaderBlock) component.getComponent(NamedNode2.separatorToken);

        if (options.getAction() == 2
                || MessageDecoder.decode(new byte[] {}).equals(convertedMethodType.getValue())) {
            prepareCalendar(mimeBody, appointment);
        }
        // Create path: the whole component is written, then the flag is cleared in the options so
        // the next write appends to what was just written.
        if (options.getCreateNew()) {
            byte[] data = EncodingProvider.getEncoding().getBytes(component.toString());
            stream.write(data, 0, data.length);
            stream.flush();
            options.setCreateNew(false);
            return;
        }
        // Append path needs the trailer; on success hasTrailer has left the position at its start,
        // so the body overwrites it.
        if (!hasTrailer()) {
            throw new InvalidOperationException(MessageDecoder.decode(new byte[] {}));
        }

        byte[] data = EncodingProvider.getEncoding().getBytes(mimeBody.toString());
        stream.write(data, 0, data.length);

        byte[] trailerTemp = EncodingProvider.getEncoding().getBytes(StringHelper.concat(new String[] { trailer, MessageDecoder.decode(new byte[] {}) }));
        stream.write(trailerTemp, 0, trailerTemp.length);
        stream.flush();
    }

    @Override
    public final void dispose() {
        // After the first call the stream is null, so a repeated dispose does nothing.
        if (stream != null) {
            stream.close();
            stream = null;
        }
    }

    /**
     * Seeks from the end by the trailer length plus a suffix length and reads trailer.length()
     * bytes. It compares them using comparison mode 5 and, on a match, seeks back to the same
     * offset. Any RuntimeException while seeking or reading gives false.
     */
    private boolean hasTrailer() {
        try {
            // negative offset that points at the trailer at the end of the stream
            int value = -(trailer.length() + MessageDecoder.decode(new byte[] {}).length());
            stream.setPosition(stream.seek(value, 2));
            byte[] buffer = new byte[trailer.length()];
            stream.read(buffer, 0, buffer.length);
            String result = EncodingProvider.getEncoding().getString(buffer);
            // An empty or null read counts as no trailer.
            if (!StringHelper.isNullOrEmpty(result) && StringHelper.equalsWithComparison(result, trailer, (short) 5)) {
                stream.setPosition(stream.seek(value, 2));
                return true;
            }
        } catch (RuntimeException e) {
            return false;
        }
        return false;
    }

    /**
     * Edits the event block in place, doing nothing when it is null: it sets the status to
     * cancelled, prefixes the summary, raises the sequence, restores the UID, changes attendee
     * parameters and drops nested parts.
     */
    private static void prepareCalendar(HeaderBlock mimeBody, Appointment appointment) {
        if (mimeBody != null) {
            HeaderFieldCollection props = mimeBody.getProperties();
            props.removeByName(PropertyKey.STATUS);
            props.add(TypedText.CANCELLED);
            TitledOption summary = (TitledOption) props.getByName(PropertyKey.SUMMARY);
            String sm = summary.getValue();
            // A null summary gets a default text. Otherwise the prefix is added only when the
            // trimmed summary does not already start with it, so repeated calls do not double it.
            if (sm == null) {
                sm = MessageDecoder.decode(new byte[] {});
            } else if (!StringHelper.startsWith(StringHelper.trim(sm),
                    MessageDecoder.decode(new byte[] {}))) {
                sm = StringHelper.concat(new String[] { MessageDecoder.decode(new byte[] {}), sm });
            }
            appointment.setSummary(sm);
            summary.setValue(sm);

            // With a sequence id on the appointment, the removed property's value is incremented,
            // so "2" becomes 3; without one the sequence restarts at 1.
            IntegerParameter sequence = (IntegerParameter) props.removeByName(PropertyKey.SEQUENCE);
            if (appointment.getSequenceId() != null) {
                int sequenceId = IntegerHelper.parseInt32(sequence.getValue());
                props.add(new IntegerParameter(++sequenceId));
            } else {
                props.add(new IntegerParameter(1));
            }
            // The UID property is replaced only when the appointment has its own unique id.
            if (appointment.getUniqueId() != null) {
                props.removeByName(PropertyKey.UID);
                props.add(new IdHeader(appointment.getUniqueId()));
            }

            // On each attendee, the track-status parameter is removed and DISABLED is added in its
            // place.
            for (HeaderField item : mimeBody.getProperties(PropertyKey.ATTENDEE)) {
                item.getParameters().removeByName(BaseName.TRACK_STATUS);
                item.getParameters().add(FlagOption.DISABLED);
            }
            mimeBody.getParts().clear();
        }
    }

    /**
     * Time zones on the appointment are overwritten only by non-empty values from the options.
     */
    private static void applyTimeZones(Appointment appointment, IcsSaveOptions options) {
        if (!StringHelper.isNullOrEmpty(options.getStartTimeZone())) {
            appointment.setStartTimeZone(options.getStartTimeZone());
        }
        if (!StringHelper.isNullOrEmpty(options.getEndTimeZone())) {
            appointment.setEndTimeZone(options.getEndTimeZone());
        }
    }
}
