/*
 * Holds a message's follow-up flag settings and converts them to and from two binary layouts. The
 * start, due and reminder times are kept as DateTime fields that setters and constructors update
 * in place with CloneTo. parseFlagAndDates reads a 540-byte block whose state word at offset 4
 * says which parts are present, and toFlagBytes writes the same offsets, which toMapiProperty
 * wraps as a property. serializeVotingButtons writes a 0x0102 section of per-button entries and
 * then a 0x0104 section of UTF-16 names, and parseVotingButtons reads both sections back into
 * votingButtons.
 */
package com.aspose.email;

import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.internal.io.StreamWriter;
import com.aspose.email.internal.numerics.ArrayCopier;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.io.MemoryStream;

import java.util.Date;

/**
 * Represents OutlookFollowUp options
 */
public final class FollowUpOptions {
    /**
     * Null until set. Only the constructors that take a flag request reject null or empty text;
     * setFlagRequest accepts anything.
     */
    private String flagRequest;
    /**
     * Each date starts as a default DateTime and is overwritten in place, never replaced.
     * toFlagBytes writes the unset marker for any date equal to DateTime.MinValue.
     */
    private DateTime startDate = new DateTime();
    private DateTime dueDate = new DateTime();
    private DateTime reminderTime = new DateTime();
    private DateTime recipientsReminderTime = new DateTime();
    private String recipientsFlagRequest;
    private boolean completed;
    private String categories;
    private String votingButtons;
    /**
     * Starts at 0. encodeButtonEntry uses the default encoding when the lookup for this code page
     * throws or returns a multi-byte encoding.
     */
    private int codePage;

    /**
     * Initializes a new instance of the FollowUpOptions class
     */
    public FollowUpOptions() {
    }

    /**
     * Initializes a new instance of the FollowUpOptions class.
     *
     * @param flagRequest The flag request.
     */
    public FollowUpOptions(String flagRequest) {
        // Validation happens before any field is assigned, so a rejected call leaves no partly
        // built object.
        if (StringHelper.isNullOrEmpty(flagRequest)) {
            throw new AsposeArgumentException("Parameter '{0}' is not specified", EncodedStrings.decode(new byte[]{}));
        }

        this.flagRequest = flagRequest;
    }

    /**
     * Initializes a new instance of the FollowUpOptions class.
     *
     * @param flagRequest The flag request.
     * @param startDate Start date.
     * @param dueDate Due date.
     */
    public FollowUpOptions(String flagRequest, Date startDate, Date dueDate) {
        this(flagRequest, DateTime.fromJava(startDate), DateTime.fromJava(dueDate));
    }

    FollowUpOptions(String flagRequest, DateTime startDate, DateTime dueDate) {
        this(flagRequest);
        // The order check applies only when a start is set. For example, a start of MinValue with
        // any due date passes, while a start of 10 May with a due date of 9 May throws.
        if (DateTime.op_Inequality(startDate, DateTime.MinValue) && DateTime.op_LessThan(dueDate, startDate)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }

        // Copies the argument values into this object's own DateTime instances instead of keeping
        // the caller's references.
        startDate.CloneTo(this.startDate);
        dueDate.CloneTo(this.dueDate);
    }

    /**
     * Initializes a new instance of the FollowUpOptions class
     *
     * @param flagRequest The flag request.
     * @param startDate Start date.
     * @param dueDate Due date.
     * @param reminderTime Reminder time.
     */
    public FollowUpOptions(String flagRequest, Date startDate, Date dueDate, Date reminderTime) {
        this(flagRequest, DateTime.fromJava(startDate), DateTime.fromJava(dueDate), DateTime.fromJava(reminderTime));
    }

    FollowUpOptions(String flagRequest, DateTime startDate, DateTime dueDate, DateTime reminderTime) {
        // The reminder is not checked against the start or due date; only start and due go through
        // the order check.
        this(flagRequest, startDate.Clone(), dueDate.Clone());
        reminderTime.CloneTo(this.reminderTime);
    }

    /**
     * Gets the flag request.
     *
     * @return String
     */
    public final String getFlagRequest() {
        return flagRequest;
    }

    /**
     * Sets the flag request.
     *
     * @param value String
     */
    public final void setFlagRequest(String value) {
        flagRequest = value;
    }

    /**
     * Gets the start date.
     *
     * @return Date
     */
    public final Date getStartDate() {
        return DateConverter.toJavaDate(getStartDateTime());
    }

    DateTime getStartDateTime() {
        return startDate;
    }

    /**
     * Sets the start date.
     *
     * @param value Date
     */
    public final void setStartDate(Date value) {
        setStartDateTime(DateTime.fromJava(value));
    }

    /**
     * The package-level setters skip the start-before-due check that the constructors apply.
     */
    void setStartDateTime(DateTime value) {
        value.CloneTo(startDate);
    }

    /**
     * Gets the due date.
     *
     * @return Date
     */
    public final Date getDueDate() {
        return DateConverter.toJavaDate(getDueDateTime());
    }

    DateTime getDueDateTime() {
        return dueDate;
    }

    /**
     * Sets the due date.
     *
     * @param value Date
     */
    public final void setDueDate(Date value) {
        setDueDateTime(DateTime.fromJava(value));
    }

    void setDueDateTime(DateTime value) {
        value.CloneTo(dueDate);
    }

    /**
     * Gets the reminder time.
     *
     * @return Date
     */
    public final Date getReminderTime() {
        return DateConverter.toJavaDate(getReminderDateTime());
    }

    DateTime getReminderDateTime() {
        return reminderTime;
    }

    /**
     * Sets the reminder time.
     *
     * @param value Date
     */
    public final void setReminderTime(Date value) {
        setReminderDateTime(DateTime.fromJava(value));
    }

    void setReminderDateTime(DateTime value) {
        value.CloneTo(reminderTime);
    }

    /**
     * Gets the recipients flag request.
     *
     * @return String
     */
    public final String getRecipientsFlagRequest() {
        return recipientsFlagRequest;
    }

    /**
     * Sets the recipients flag request.
     *
     * @param value String
     */
    public final void setRecipientsFlagRequest(String value) {
        recipientsFlagRequest = value;
    }

    /**
     * Gets the recipients reminder time.
     *
     * @return Date
     */
    public final Date getRecipientsReminderTime() {
        return DateConverter.toJavaDate(getRecipientsReminderDateTime());
    }

    DateTime getRecipientsReminderDateTime() {
        return recipientsReminderTime;
    }

    /**
     * Sets the recipients reminder time.
     *
     * @param value Date
     */
    public final void setRecipientsReminderTime(Date value) {
        setRecipientsReminderDateTime(DateTime.fromJava(value));
    }

    void setRecipientsReminderDateTime(DateTime value) {
        value.CloneTo(recipientsReminderTime);
    }

    /**
     * Gets a value indicating whether this follow-up is completed or not
     *
     * @return boolean
     */
    public final boolean isCompleted() {
        return completed;
    }

    /**
     * Gets the categories describing this follow-up
     *
     * @return String
     */
    public final String getCategories() {
        return categories;
    }

    /**
     * Sets the categories describing this follow-up
     *
     * @param value String
     */
    public final void setCategories(String value) {
        categories = value;
    }

    /**
     * Gets the voting buttons.
     *
     * @return String
     */
    public final String getVotingButtons() {
        return votingButtons;
    }

    /**
     * Sets the voting buttons.
     *
     * @param value String
     */
    public final void setVotingButtons(String value) {
        votingButtons = value;
    }

    /**
     * Gets the code page used to encode the voting button names.
     *
     * @return int
     */
    public final int getCodePage() {
        return codePage;
    }

    /**
     * Sets the code page used to encode the voting button names.
     *
     * @param value int
     */
    public final void setCodePage(int value) {
        codePage = value;
    }

    /**
     * Package-private, so outside callers can read the completion state but not change it.
     */
    final void setCompleted(boolean value) {
        completed = value;
    }

    /**
     * A null votingButtons is treated as an empty string, and the split result sets how many
     * entries both sections hold.
     */
    final byte[] serializeVotingButtons() {
        String ballots = this.getVotingButtons() == null ? "" : this.getVotingButtons();
        String[] btns = StringHelper.split(ballots, new char[]{}, (short) 1);
        MemoryStream ms = new MemoryStream();
        try {
            StreamWriter wr = new StreamWriter(ms);
            try {
                // The 0x0102 tag and the count come first, because parseVotingButtons reads the
                // tag and count before any entry.
                wr.writeShort((short) 0x0102);
                wr.writeInt(btns.length);
                // The loop is one-based, so each entry records its 1-based position. For example,
                // three buttons get positions 1, 2 and 3.
                for (int i = 1; i <= btns.length; i++) {
                    wr.write(encodeButtonEntry(btns[i - 1], i));
                }

                // The second section carries no count of its own. The parser reuses the count read
                // from the first section.
                wr.writeShort((short) 0x0104);
                for (String btn : btns) {
                    wr.write(encodeString(btn));
                }

                // Flushing before toArray makes sure bytes still buffered in the writer reach the
                // stream.
                wr.flush();
                return ms.toArray();
            } finally {
                if (wr != null) {
                    wr.dispose();
                }
            }
        } finally {
            if (ms != null) {
                ms.dispose();
            }
        }

    }

    /**
     * Reads the layout that serializeVotingButtons writes and stores the names in votingButtons. A
     * null input clears votingButtons to the empty string.
     */
    final void parseVotingButtons(byte[] data) {
        if (data == null) {
            votingButtons = StringHelper.empty;
            return;
        }

        String ballots = StringHelper.empty;
        MapiStreamReader rdr = new MapiStreamReader(new MemoryStream(data));
        try

        {
            // The tag and count are read even when the tag is not 0x0102, and that count still
            // drives the loop in the 0x0104 section.
            short tag = rdr.readInt16();
            int num = rdr.readInt32();
            if (tag == 0x0102) {
                // Each entry takes several bytes, so a count larger than the bytes left cannot
                // fit. For example, with 10 bytes left, a count of 11 is rejected.
                long remaining = rdr.getBaseStream().getLength() - rdr.getBaseStream().getPosition();
                if (num < 0 || num > remaining) {
                    throw new AsposeArgumentException("Invalid voting buttons count");
                }

                byte[] guid = new byte[num];
                for (int i = 0; i < num; i++) {
                    // Each entry is read as: an int, a length-prefixed name, a length-prefixed
                    // block, a byte n followed by n bytes, a second length-prefixed copy of the
                    // name, and then 29 skipped bytes.
                    guid[i] = (byte) rdr.readInt32();
                    int buflen = rdr.readByte();
                    byte[] btname = rdr.readBytes(buflen);
                    // The first section's names are decoded with the default encoding, whatever
                    // codePage holds.
                    String name = EncodingProvider.getDefault().getString(btname);
                    rdr.readBytes(rdr.readByte());
                    byte n = rdr.readByte();
                    if (n != 0) {
                        rdr.readBytes(n);
                    }

                    rdr.readBytes(rdr.readByte());
                    rdr.readBytes(29);
                    // Adds this name to ballots, using one format string while ballots is still
                    // empty and another once it holds a name.
                    ballots = StringHelper.format(StringHelper.areEqual(ballots, StringHelper.empty) ? EncodedStrings.decode(new byte[]{}) : EncodedStrings.decode(new byte[]{}), new Object[]{ballots, name});
                }
            }

            // When bytes remain, the UTF-16 names in the 0x0104 section replace the names gathered
            // from the first section.
            if (rdr.getBaseStream().getPosition() < rdr.getBaseStream().getLength()) {
                ballots = "";
                tag = rdr.readInt16();
                if (tag == 0x0104) {
                    for (int i = 0; i < num; i++) {
                        // The prefix counts characters, so it is doubled to get UTF-16 bytes. For
                        // example, a prefix of 3 reads 6 bytes.
                        int inbuflen = rdr.readByte() * 2;
                        byte[] btname = rdr.readBytes(inbuflen);
                        String name = EncodingProvider.getUnicode().getString(btname);
                        ballots = StringHelper.format(StringHelper.areEqual(ballots, StringHelper.empty) ? EncodedStrings.decode(new byte[]{}) : EncodedStrings.decode(new byte[]{}), new Object[]{ballots, name});
                        // Skips the second copy of the name that encodeString writes after the
                        // first.
                        rdr.readBytes(rdr.readByte() * 2);
                    }
                }
            }
        } finally

        {
            // The reader is disposed even when the count check or a read throws.
            if (rdr != null)
                rdr.dispose();
        }
        // Assigned only after the whole parse succeeds, so a failed parse leaves the previous
        // votingButtons unchanged.
        votingButtons = ballots;
    }

    /**
     * Reads the little-endian state word at offset 4 and updates only the parts whose bits are
     * set. Any field whose bit is clear keeps its current value.
     */
    final void parseFlagAndDates(byte[] mapiValues) {
        long state = BitConverter.toUInt32(mapiValues, 4);
        if ((state & 0x20) == 0x20) {
            // The 512 bytes from offset 12 hold 256 UTF-16 characters, and trailing NUL characters
            // are trimmed off.
            byte[] flag = new byte[512];
            ArrayCopier.copy(Array.boxing(mapiValues), 12, Array.boxing(flag), 0, 512);
            flagRequest = StringHelper.trim(EncodingProvider.getUnicode().getString(flag), new char[]{0});
        }

        // Dates are stored as minutes since 1601-01-01; 1525252320 marks an unset date.
        int val;
        if ((state & 8) == 8) {
            // Example: a stored value of 1440 gives 1601-01-02 00:00 UTC, which is then converted
            // to local time.
            val = BitConverter.toInt32(mapiValues, 524);
            DateTime Start = null;
            if (val == 1525252320)
                Start = DateTime.MinValue;
            else
                Start = new DateTime(1601, 1, 1).toUniversalTime().Clone().addMinutes(val).toLocalTime();

            Start.CloneTo(startDate);
        }

        if ((state & 0x10) == 0x10) {
            val = BitConverter.toInt32(mapiValues, 528);
            DateTime Due = null;
            if (val == 1525252320)
                Due = DateTime.MinValue;
            else
                Due = new DateTime(1601, 1, 1).toUniversalTime().Clone().addMinutes(val).toLocalTime();

            Due.CloneTo(dueDate);
        }

        // A reminder is read only when bits 0x40 and 0x80 are both set and the int at offset 536
        // equals 1. toFlagBytes writes that 1 only for a set reminder.
        if ((state & 0x40) == 0x40 && BitConverter.toInt32(mapiValues, 536) == 1 && (state & 0x80) == 128) {
            val = BitConverter.toInt32(mapiValues, 532);
            DateTime Reminder = null;
            if (val == 1525252320)
                Reminder = DateTime.MinValue;
            else
                Reminder = new DateTime(1601, 1, 1).toUniversalTime().Clone().addMinutes(val).toLocalTime();

            Reminder.CloneTo(reminderTime);
        }
    }

    /**
     * Wraps the bytes from toFlagBytes in a property with a fixed tag.
     */
    final MapiProperty toMapiProperty(long addFlagRequest) {
        return MapiProperty.createMapiPropertyFromBytes(237830402L, this.toFlagBytes(addFlagRequest));
    }

    /**
     * Builds the 540-byte block that parseFlagAndDates reads: 1 at offset 0, the state word at
     * offset 4, addFlagRequest at offset 8, UTF-16 flag text from offset 12, and the start, due
     * and reminder values at offsets 524, 528 and 532.
     */
    final byte[] toFlagBytes(long addFlagRequest) {
        byte[] bytes = new byte[540];
        ArrayCopier.copy(Array.boxing(BitConverter.getBytesInt32(0x1)), 0, Array.boxing(bytes), 0, 4);
        // 0xf9 is 128+64+32+16+8+1, so parseFlagAndDates finds the flag text, start, due and both
        // reminder bits set in this block.
        ArrayCopier.copy(Array.boxing(BitConverter.getBytesInt32(0xf9)), 0, Array.boxing(bytes), 4, 4);
        // When addFlagRequest is zero, these four bytes are simply left at their initial zero.
        if (addFlagRequest != 0x0) {
            ArrayCopier.copy(Array.boxing(BitConverter.getBytesUInt32(addFlagRequest)), 0, Array.boxing(bytes), 8, 4);
        }

        // Bytes after the text stay zero, and parseFlagAndDates trims those zeros as NUL
        // characters.
        if (!StringHelper.isNullOrEmpty(flagRequest)) {
            byte[] Flag = EncodingProvider.getUnicode().getBytes(flagRequest);
            ArrayCopier.copy(Array.boxing(Flag), 0, Array.boxing(bytes), 12, Flag.length);
        }

        // Dates are written as minutes since 1601-01-01; 1525252320 marks an unset date.
        DateTime Origin = new DateTime(1601, 1, 1).toUniversalTime().Clone();
        if (DateTime.op_Inequality(startDate, DateTime.MinValue)) {

            // The cast to int drops partial minutes. For example, a start of 1601-01-02 00:00:30
            // UTC is written as 1440.
            ArrayCopier.copy(Array.boxing(BitConverter.getBytesInt32((int) DateTime.op_Subtraction(startDate.toUniversalTime(), Origin).getTotalMinutes())), 0, Array.boxing(bytes), 524, 4);
        } else {
            ArrayCopier.copy(Array.boxing(BitConverter.getBytesInt32(1525252320)), 0, Array.boxing(bytes), 524, 4);
        }

        if (DateTime.op_Inequality(dueDate, DateTime.MinValue)) {
            ArrayCopier.copy(Array.boxing(BitConverter.getBytesInt32((int) DateTime.op_Subtraction(dueDate.toUniversalTime(), Origin).getTotalMinutes())), 0, Array.boxing(bytes), 528, 4);
        } else {
            ArrayCopier.copy(Array.boxing(BitConverter.getBytesInt32(1525252320)), 0, Array.boxing(bytes), 528, 4);
        }

        if (DateTime.op_Inequality(reminderTime, DateTime.MinValue)) {
            ArrayCopier.copy(Array.boxing(BitConverter.getBytesInt32((int) DateTime.op_Subtraction(reminderTime.toUniversalTime(), Origin).getTotalMinutes())), 0, Array.boxing(bytes), 532, 4);
            // Writes the 1 at offset 536 that parseFlagAndDates requires before it reads a
            // reminder. Without a reminder, offset 536 stays zero.
            ArrayCopier.copy(Array.boxing(BitConverter.getBytesInt32(1)), 0, Array.boxing(bytes), 536, 4);
        } else {
            ArrayCopier.copy(Array.boxing(BitConverter.getBytesInt32(1525252320)), 0, Array.boxing(bytes), 532, 4);
        }


        return bytes;
    }

    /**
     * Encodes one 0x0102 section entry. The button name is written twice, with the position and
     * fixed fields after it.
     */
    final byte[] encodeButtonEntry(String btn, int position) {
        EncodingProvider enc = null;

        try {
            enc = CodePageUtils.getEncodingByCodePage(codePage);
            // Multi-byte encodings are replaced with the default encoding, as is a failed lookup
            // in the catch below.
            if (!enc.isSingleByte())
                enc = EncodingProvider.getDefault();
        } catch (RuntimeException e) {
            enc = EncodingProvider.getDefault();
        }

        byte[] btname = enc.getBytes(btn);
        MemoryStream ms = new MemoryStream();
        try {
            StreamWriter res = new StreamWriter(ms);
            try {
                res.writeInt(4);
                // The length prefix is the character count of btn cast to a byte, not the encoded
                // byte count.
                res.writeByte((byte) btn.length());
                res.write(btname);
                res.writeByte((byte) 8);
                // The byte 8 written before this block is its length prefix, which
                // parseVotingButtons reads to skip the block.
                res.write(EncodingProvider.getDefault().getBytes(EncodedStrings.decode(new byte[]{})));
                res.writeByte((byte) 0);
                res.writeByte((byte) btn.length());
                res.write(btname);
                res.writeInt(0);
                res.writeByte((byte) 0);
                res.writeInt(0);
                res.writeInt(1);
                res.writeInt(2);
                res.writeInt(2);
                // The position is the one-based index passed in by serializeVotingButtons.
                res.writeInt(position);
                res.writeLong(4294967295L);
                res.flush();
                return ms.toArray();
            } finally {
                if (res != null) {
                    res.dispose();
                }
            }

        } finally {
            if (ms != null) {
                ms.dispose();
            }
        }
    }

    /**
     * Writes the character count as a byte, then the UTF-16 bytes, twice over. parseVotingButtons
     * reads the first copy and skips the second.
     */
    final byte[] encodeString(String str) {
        MemoryStream ms = new MemoryStream();
        try {
            StreamWriter wr = new StreamWriter(ms);
            try {
                wr.writeByte((byte) str.length());
                wr.write(EncodingProvider.getUnicode().getBytes(str));
                wr.writeByte((byte) str.length());
                wr.write(EncodingProvider.getUnicode().getBytes(str));
                wr.flush();
                return ms.toArray();
            } finally {
                if (wr != null) {
                    wr.dispose();
                }
            }

        } finally {
            if (ms != null) {
                ms.dispose();
            }
        }
    }

    /**
     * Formats the date with a fixed pattern taken from EncodedStrings.
     */
    final String formatDateTime(DateTime date) {
        return date.toString(EncodedStrings.decode(new byte[]{}));
    }
}
