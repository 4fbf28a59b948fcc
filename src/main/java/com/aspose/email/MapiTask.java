/*
 * Models a task item as plain fields and converts it to and from a generic MapiMessage through
 * numbered named properties. The MapiMessage constructor reads each property into a field, and
 * toMapiMessage writes the fields back, so the two must use the same tag numbers and encodings.
 * Setters check enum and range values; several setters also change other state:
 * setPercentComplete(100) sets the status, a completed status sets flag bit 1, and setRecurrence
 * sets bit 8 and moves the start and due dates to the first occurrence. The static fromVTodo
 * methods parse vTodo text through MessageObject and TaskConverter2, and save writes the converted
 * message in MSG format only.
 */
package com.aspose.email;

import com.aspose.email.internal.io.FileUtils;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.TimeZoneHelper;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.streams.ActionHelper;
import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.FileNotFoundException;
import com.aspose.email.system.exceptions.InvalidEnumArgumentException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.TimeZone;

/**
 * Represents a task in a Microsoft Exchange Server message store.
 */

public class MapiTask extends MapiMessageItemBase {
    /**
     * Class string checked as a prefix or exact match when wrapping a MapiMessage, and passed to
     * setsIMapiMessageItemMembers by the default constructor.
     */
    private static final String messageClass = zbit.a(new byte[]{});
    /**
     * Bit field of seven task flags, bits 1 to 0x40, each mapped to one boolean named property by
     * readFlags and writeFlags; setStatus(2) sets bit 1 and a non-null recurrence sets bit 8.
     */
    private int flags;
    private int percentComplete;
    private int actualEffort;
    private int estimatedEffort;
    /**
     * Date fields are updated in place through CloneTo, and toMapiMessage treats a value equal to
     * DateTime.MinValue as unset.
     */
    private DateTime dueDate = new DateTime();
    private DateTime startDate = new DateTime();
    private DateTime dateCompleted = new DateTime();
    private DateTime lastUpdate = new DateTime();
    private MapiCalendarRecurrencePattern recurrence;
    private int history;
    private MapiTaskUsers users;
    private int status;
    private int mode;
    /**
     * Starts at 1, and the MapiMessage constructor seeds its out-array with this value, so it
     * stays 1 unless the state property is read into it.
     */
    private int state = 1;
    private int acceptanceState;
    private boolean reminderSet;
    private DateTime reminderTime = new DateTime();
    /**
     * When not null or empty, toMapiMessage writes it as a string property together with two
     * boolean properties set to true.
     */
    private String reminderFileParameter;

    /**
        Initializes a new instance of the MapiTask class.*/
    public MapiTask() {
        // Fixed long property stored first on every new task, before the class members are set;
        // the numbers are used as they stand.
        setLongProperty(873267203L, 265849L);

        // Gives users a non-null value from the start, so toMapiMessage writes user data even for
        // a task that never had setUsers called.
        users = new MapiTaskUsers();

        setsIMapiMessageItemMembers(messageClass, StringHelper.EMPTY, StringHelper.EMPTY);
        // Metering runs only when a license is present, and it follows the construction work above
        // it.
        if (LicenseChecker.isLicensed()) {
            Metered.reportOperation();
        }
    }

    /**
        Initializes a new instance of the MapiTask class.
    
        @param subject Subject.
        @param body Body text.
        @param startDate Start date.
        @param dueDate Due date.*/
    public MapiTask(String subject, String body, Date startDate, Date dueDate) {
        this(subject, body, DateTime.fromJava(startDate), DateTime.fromJava(dueDate));
    }

    /**
     * this() runs first so the defaults, users and message class are in place before subject, body
     * and dates are applied; CloneTo writes into the task's existing date fields instead of
     * replacing them.
     */
    MapiTask(String subject, String body, DateTime startDate, DateTime dueDate) {
        this();
        setSubject(subject);
        setBody(body);
        startDate.CloneTo(this.startDate);
        dueDate.CloneTo(this.dueDate);
    }

    /**
        Initializes a new instance of the MapiTask class.
    
        @param msg The source message.*/
    MapiTask(MapiMessage msg) {
        // super must be the first statement, so the properties are passed before the null check; a
        // null msg passes null to super and is then rejected by requireNonNull.
        super(msg == null ? null : msg.getProperties());
        ArgumentValidator.requireNonNull(msg, zbit.a(new byte[]{}));
        // Check for the correct message class
        if (StringHelper.startsWith((msg.getMessageClass()), (MapiTask.messageClass), (short) 5)
                || StringHelper.equalsWithComparison((msg.getMessageClass()), (MapiTask.messageClass), (short) 5)) {
            // Reached only when the source message class begins with or equals messageClass; the
            // mapping is copied so this task resolves named properties the same way as the source.
            setNamedPropertyMapping(msg.getNamedPropertyMapping());
            {
                // The progress is stored as a double fraction: 0.755 times 100 is 75.5, which
                // truncates to 75; a missing property gives 0, and a fraction above 1.0 makes
                // setPercentComplete throw.
                byte[] result = msg.tryGetPropertyData(msg.getNamedPropertyTag(33026));
                // A stored 1.0 gives 100, which also sets status 2 and flag bit 1, but that bit is
                // replaced when readFlags runs below.
                setPercentComplete(result != null ? (int) (BitConverter.toDouble(result, 0) * 100) : 0);
            }
            {
                // Each one-element array is seeded with the field's current value, so the field
                // keeps its default unless the try-call writes a new value into the array.
                int[] basicOut = new int[] { actualEffort };
                msg.tryGetPropertyInt32(msg.getNamedPropertyTag(33040), basicOut);
                actualEffort = basicOut[0];
            }
            {
                int[] basicOut = new int[] { estimatedEffort };
                msg.tryGetPropertyInt32(msg.getNamedPropertyTag(33041), basicOut);
                estimatedEffort = basicOut[0];
            }
            {
                // The result is copied into the existing dueDate object, and the same pattern
                // follows for the other three dates.
                DateTime[] basicOut = new DateTime[] { dueDate };
                msg.tryGetDateTimeProperty(msg.getNamedPropertyTag(33029), basicOut);
                (basicOut[0]).CloneTo(dueDate);
            }
            {
                DateTime[] basicOut = new DateTime[] { startDate };
                msg.tryGetDateTimeProperty(msg.getNamedPropertyTag(33028), basicOut);
                (basicOut[0]).CloneTo(startDate);
            }
            {
                DateTime[] basicOut = new DateTime[] { dateCompleted };
                msg.tryGetDateTimeProperty(msg.getNamedPropertyTag(33039), basicOut);
                (basicOut[0]).CloneTo(dateCompleted);
            }
            {
                DateTime[] basicOut = new DateTime[] { lastUpdate };
                msg.tryGetDateTimeProperty(msg.getNamedPropertyTag(33045), basicOut);
                (basicOut[0]).CloneTo(lastUpdate);
            }
            {
                // The pattern is assigned directly instead of through setRecurrence, so reading a
                // message neither sets flag bit 8 nor moves the dates.
                byte[] result = msg.tryGetPropertyData(msg.getNamedPropertyTag(33046));
                if (result != null) {
                    recurrence = MapiCalendarRecurrencePatternFactory.fromByteArray(result);
                }
            }
            {
                int[] basicOut = new int[] { history };
                msg.tryGetPropertyInt32(msg.getNamedPropertyTag(33050), basicOut);
                history = basicOut[0];
            }
            // Replaces the default users object with one built from the source message.
            users = new MapiTaskUsers(msg);
            {
                int[] basicOut = new int[] { status };
                msg.tryGetPropertyInt32(msg.getNamedPropertyTag(33025), basicOut);
                status = basicOut[0];
            }
            {
                int[] basicOut = new int[] { mode };
                msg.tryGetPropertyInt32(msg.getNamedPropertyTag(34072), basicOut);
                mode = basicOut[0];
            }
            {
                int[] basicOut = new int[] { state };
                msg.tryGetPropertyInt32(msg.getNamedPropertyTag(33043), basicOut);
                state = basicOut[0];
            }
            {
                int[] basicOut = new int[] { acceptanceState };
                msg.tryGetPropertyInt32(msg.getNamedPropertyTag(33066), basicOut);
                acceptanceState = basicOut[0];
            }
            {
                // A missing boolean property comes back as null and is treated as false.
                Boolean reminderSetValue = (Boolean) msg.getPropertyBoolean(msg.getNamedPropertyTag(34051));
                reminderSet = (reminderSetValue != null) ? reminderSetValue : false;
            }
            {
                DateTime[] basicOut = new DateTime[] { reminderTime };
                msg.tryGetDateTimeProperty(msg.getNamedPropertyTag(34050), basicOut);
                (basicOut[0]).CloneTo(reminderTime);
            }
            {
                String[] basicOut = new String[] { reminderFileParameter };
                msg.tryGetPropertyString(msg.getNamedPropertyTag(34079), basicOut);
                reminderFileParameter = basicOut[0];
            }
            // Task flags.
            flags = readFlags(msg);

            // Copy the attachments of the source message.
            for (MapiAttachment attachment : msg.getAttachments()) {
                // Each source attachment is copied before it is added, and attachments is the
                // collection inherited from the base class.
                attachments.addMapiAttachment(attachment.copy());
            }

        } else {
            // A message of any other class is rejected with an ArgumentException that names the
            // expected class.
            String errorMessage = (StringHelper.format(zbit.a(new byte[]{}), new Object[]{MapiTask.messageClass}));
            throw new ArgumentException(errorMessage, zbit.a(new byte[]{}));
        }
    }

    /**
        Percentage of job completed.*/
    public final int getPercentComplete() {
        return percentComplete;
    }

    /**
     * Accepts 0 to 100 inclusive; at exactly 100 the status becomes 2 (which also sets flag bit 1)
     * before the value is stored, and lower values leave the status as it is.
     */
    public final void setPercentComplete(int value) {
        if (value < 0 || value > 100) {
            throw new ArgumentException(zbit.a(new byte[]{}));
        }

        // A task that is 100 percent done gets the completed status.
        if (value == 100) {
            setStatus(2);
        }

        percentComplete = value;
    }

    /**
        Actual working time user has worked on the job.*/
    public final int getActualEffort() {
        return actualEffort;
    }

    public final void setActualEffort(int value) {
        // Rejects negative values and any value at or above the fixed bound in this check;
        // setEstimatedEffort uses the same bound.
        if (value < 0 || value >= (int) (long) 1525252319) {
            throw new ArgumentException(zbit.a(new byte[]{}));
        }

        actualEffort = value;
    }

    /**
        Estimated working time user will spend on job.*/
    public final int getEstimatedEffort() {
        return estimatedEffort;
    }

    public final void setEstimatedEffort(int value) {
        if (value < 0 || value >= (int) (long) 1525252319) {
            throw new ArgumentException(zbit.a(new byte[]{}));
        }

        estimatedEffort = value;
    }

    /**
        Due date.*/
    public final Date getDueDate() {
        // The public Date getters convert the internal DateTime, and the internal DateTime
        // accessors are what toMapiMessage and updateRecurrenceDates use.
        return DateConverter.toJavaDate(getDueDateTime());
    }

    DateTime getDueDateTime() {
        return dueDate;
    }

    public final void setDueDate(Date value) {
        setDueDateTime(DateTime.fromJava(value));
    }

    void setDueDateTime(DateTime value) {
        // Copies the value into the existing field, so a later setRecurrence measures the start to
        // due interval from these values.
        value.CloneTo(dueDate);
    }

    /**
        Start date.*/
    public final Date getStartDate() {
        return DateConverter.toJavaDate(getStartDateTime());
    }

    DateTime getStartDateTime() {
        return startDate;
    }

    public final void setStartDate(Date value) {
        setStartDateTime(DateTime.fromJava(value));
    }

    void setStartDateTime(DateTime value) {
        value.CloneTo(startDate);
    }

    /**
        Date completed.*/
    public final Date getDateCompleted() {
        return DateConverter.toJavaDate(getDateCompletedTime());
    }

    DateTime getDateCompletedTime() {
        return dateCompleted;
    }

    public final void setDateCompleted(Date value) {
        setDateCompletedTime(DateTime.fromJava(value));
    }

    void setDateCompletedTime(DateTime value) {
        value.CloneTo(dateCompleted);
    }

    /**
        Gets or sets the date the item was last updated.*/
    public final Date getLastUpdate() {
        return DateConverter.toJavaDate(getLastUpdateTime());
    }

    DateTime getLastUpdateTime() {
        return lastUpdate;
    }

    public final void setLastUpdate(Date value) {
        setLastUpdateTime(DateTime.fromJava(value));
    }

    void setLastUpdateTime(DateTime value) {
        value.CloneTo(lastUpdate);
    }

    /**
        Recurrence pattern.*/
    public final MapiCalendarRecurrencePattern getRecurrence() {
        return recurrence;
    }

    /**
     * The value is stored before any checks, so if validateRecurrence throws inside
     * updateRecurrenceDates, the new pattern stays assigned; null clears the pattern but leaves
     * flag bit 8 as it is.
     */
    public final void setRecurrence(MapiCalendarRecurrencePattern value) {
        recurrence = value;

        // Mark the task as recurring and move its dates to the first occurrence.
        if (recurrence != null) {
            flags |= 8;
            updateRecurrenceDates();
        }
    }

    /**
        Gets the task history.*/
    public final int getHistory() {
        return history;
    }

    /**
     * An undefined MapiTaskHistory value throws InvalidEnumArgumentException and leaves history
     * unchanged.
     */
    public final void setHistory(int value) {
        if (com.aspose.email.system.Enum.isDefined(ArrayHelper.typeOf(MapiTaskHistory.class), value)) {
            history = value;
        } else {
            throw new InvalidEnumArgumentException(zbit.a(new byte[]{}));
        }
    }

    /**
        Information about the task owner and the task assigner.*/
    public final MapiTaskUsers getUsers() {
        return users;
    }

    /**
     * Null is rejected, so this setter cannot make users null.
     */
    public final void setUsers(MapiTaskUsers value) {
        if (value != null) {
            users = value;
        } else {
            throw new ArgumentNullException(zbit.a(new byte[]{}));
        }
    }

    /**
        Task status.*/
    public final int getStatus() {
        return status;
    }

    /**
     * Only status 2 changes flags, by setting bit 1; moving to another status does not clear that
     * bit here.
     */
    public final void setStatus(int value) {
        // Check correctness
        if (com.aspose.email.system.Enum.isDefined(ArrayHelper.typeOf(MapiTaskStatus.class), value)) {
            status = value;

            // A completed status also sets the first task flag
            if (value == 2) {
                flags |= 1;
            }
        } else {
            throw new InvalidEnumArgumentException(zbit.a(new byte[]{}));
        }
    }

    /**
        Gets whether the task is an assigned task.*/
    public final int getMode() {
        return mode;
    }

    public final void setMode(int value) {
        // Check correctness
        if (com.aspose.email.system.Enum.isDefined(ArrayHelper.typeOf(MapiTaskMode.class), value)) {
            mode = value;
        } else {
            throw new InvalidEnumArgumentException(zbit.a(new byte[]{}));
        }
    }

    /**
        Gets the task state.*/
    public final int getState() {
        return state;
    }

    public final void setState(int value) {
        // Check correctness
        if (com.aspose.email.system.Enum.isDefined(ArrayHelper.typeOf(MapiTaskState.class), value)) {
            state = value;
        } else {
            throw new InvalidEnumArgumentException(zbit.a(new byte[]{}));
        }
    }

    /**
        Gets the task acceptance state.*/
    public final int getAcceptanceState() {
        return acceptanceState;
    }

    public final void setAcceptanceState(int value) {
        // Check correctness
        if (com.aspose.email.system.Enum.isDefined(ArrayHelper.typeOf(MapiTaskAcceptanceState.class),
                value)) {
            acceptanceState = value;
        } else {
            throw new InvalidEnumArgumentException(zbit.a(new byte[]{}));
        }
    }

    /**
        Gets combination of task flags.*/
    public final int getFlags() {
        return flags;
    }

    /**
     * Package-private raw setter with no validation; writeFlags later writes every bit of whatever
     * is stored.
     */
    final void setFlags(int value) {
        flags = value;
    }

    /**
        Gets or sets the reminder time.*/
    public final Date getReminderTime() {
        return DateConverter.toJavaDate(getReminderDateTime());
    }

    DateTime getReminderDateTime() {
        return reminderTime;
    }

    public final void setReminderTime(Date value) {
        setReminderTimeValue(DateTime.fromJava(value));
    }

    void setReminderTimeValue(DateTime value) {
        value.CloneTo(reminderTime);
    }

    /**
        Gets or sets whether a reminder is set for a task.*/
    public final boolean getReminderSet() {
        return reminderSet;
    }

    public final void setReminderSet(boolean value) {
        reminderSet = value;
    }

    /**
        Gets or sets the reminder file parameter.*/
    public final String getReminderFileParameter() {
        return reminderFileParameter;
    }

    public final void setReminderFileParameter(String value) {
        reminderFileParameter = value;
    }

    /**
        Saves encapsulated MapiMessage to the specified stream.
    
        @param stream The stream.
        @param saveFormat The format in which to save the message.*/
    public final void save(OutputStream stream, int saveFormat) {
        // Adapts the Java OutputStream into a Stream for writeToStream; the anonymous class reads
        // saveFormat from the enclosing method.
        ActionHelper.invoke(
                new StreamAction(stream) {

                    @Override
                    public void execute(Stream s) {
                        MapiTask.this.writeToStream(s, saveFormat);
                    }
                });
    }

    void writeToStream(Stream stream, int saveFormat) {
        // The stream is checked before any conversion work, so a null or read-only stream fails
        // before toMapiMessage runs.
        if (stream == null) {
            throw new ArgumentNullException(zbit.a(new byte[]{}));
        } else if (!stream.canWrite()) {
            throw new NotSupportedException(zbit.a(new byte[]{}));
        }

        // Format 0 (MSG) is the one supported case, and every other value throws
        // NotSupportedException.
        switch (saveFormat) {
        case 0: // MSG format
        {
            MapiMessage message = toMapiMessage();
            message.saveMsgStream(stream);
            break;
        }
        default:
            throw new NotSupportedException(zbit.a(new byte[]{}));
        }
    }

    /**
        Saves encapsulated MapiMessage to the specified file.
    
        @param filePath The name of the file.
        @param saveFormat The format in which to save the message.*/
    public final void save(String filePath, int saveFormat) {
        // A null or empty path is rejected before the format is checked.
        if (StringHelper.isNullOrEmpty(filePath)) {
            throw new ArgumentException(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
        }

        switch (saveFormat) {
        case 0:
            MapiMessage message = toMapiMessage();
            message.save(filePath);
            break;
        default:
            throw new NotSupportedException(zbit.a(new byte[]{}));
        }
    }

    @Override
    MapiMessage toMapiMessage() {

        // The base class builds the common message first, and task properties are layered on top;
        // percentComplete is written as a fraction, so 75 becomes 0.75, which matches the
        // times-100 read in the constructor.
        MapiMessage result = super.toMapiMessage();

        // Task progress, stored as a fraction
        result.setNamedProperty(5, BitConverter.getBytesDouble(percentComplete / 100.0), 33026L,
                KnownPropertySets.TASK);

        // Actual effort
        result.setNamedProperty((int) actualEffort, 33040,
                KnownPropertySets.TASK);

        // Estimated effort duration
        result.setNamedProperty((int) estimatedEffort, 33041,
                KnownPropertySets.TASK);

        // Due date.
        if (DateTime.op_Inequality(dueDate, DateTime.MinValue)) {
            // Start, due and completed dates are written only when set, so a task whose dates are
            // MinValue yields a message without them, and reading that message back keeps the
            // defaults.
            result.setNamedProperty(dueDate.Clone(), 33029,
                    KnownPropertySets.TASK);
        }

        // Start date
        if (DateTime.op_Inequality(startDate, DateTime.MinValue)) {
            result.setNamedProperty(startDate.Clone(), 33028,
                    KnownPropertySets.TASK);
        }

        // DateCompleted
        if (DateTime.op_Inequality(dateCompleted, DateTime.MinValue)) {
            result.setNamedProperty(dateCompleted.Clone(), 33039,
                    KnownPropertySets.TASK);
        }

        // Last update
        result.setNamedProperty((DateTime.op_Equality(lastUpdate, DateTime.MinValue)) ? new DateTime(1601, 1, 1, 0, 0,
                0, 1L) : lastUpdate.Clone(), 33045,
                KnownPropertySets.TASK);

        // History
        result.setNamedProperty((int) history, 33050,
                KnownPropertySets.TASK);

        // Status
        result.setNamedProperty((int) status, 33025,
                KnownPropertySets.TASK);

        // TaskMode
        result.setNamedProperty((int) mode, 34072, KnownPropertySets.COMMON);

        // State
        result.setNamedProperty((int) state, 33043,
                KnownPropertySets.TASK);

        // Acceptance state
        result.setNamedProperty((int) acceptanceState, 33066,
                KnownPropertySets.TASK);

        // ReminderSet
        result.setNamedProperty((boolean) reminderSet, 34051,
                KnownPropertySets.COMMON);

        // Reminder Time
        DateTime tempDateTime = (DateTime.op_Equality(reminderTime, DateTime.MinValue)) ? new DateTime(
                1601, 1, 1, 0, 0, 0, 1L) : reminderTime.Clone();

        // The same reminder DateTime goes into two properties: the fixed DateTime built above when
        // the reminder is unset, otherwise reminderTime.
        result.setNamedProperty(tempDateTime.Clone(), 34050,
                KnownPropertySets.COMMON);
        result.setNamedProperty(tempDateTime.Clone(), 34144,
                KnownPropertySets.COMMON);
        // A zero long value is written on every conversion, whatever the reminder settings are.
        result.setNamedProperty((long) 0, 34049,
                KnownPropertySets.COMMON);

        // The two boolean properties and the string are written only for a non-empty parameter, so
        // null and empty behave alike.
        if (!StringHelper.isNullOrEmpty(reminderFileParameter)) {
            result.setNamedProperty(true, 34078,
                    KnownPropertySets.COMMON);
            result.setNamedProperty(true, 34076,
                    KnownPropertySets.COMMON);

            result.setNamedStringProperty(reminderFileParameter, 34079,
                    KnownPropertySets.COMMON);
        }

        // VerifyProperties
        if (!result.getProperties().containsKey(235339779L)) {
            // Flags
            result.setProperty(235339779L, (long) 1);
        }

        // The next three properties are set only when the base message lacks them. This key is the
        // subject hash masked to its low 32 bits as 8 bytes, joined with the start date ticks as 8
        // bytes; an empty subject uses 0, so only the ticks vary.
        if (!result.getProperties().containsKey(806027522L)) {
            // Key built from the subject hash and the start date ticks
            result.setProperty(806027522L, MapiPropertyUtils.concatenatePair(BitConverter.getBytesInt64(
                    (!StringHelper.isNullOrEmpty(getSubject()) ? StringHasher.create(0L, 0L).computeHash(getSubject()) : 0L)
                    & 0xffffffffL), BitConverter.getBytesInt64(getStartDateTime()
                    .getTicks())));
        }

        // The creation and modification times fall back to the current time, so converting the
        // same task twice can give different values when these properties are absent.
        if (!result.getProperties().containsKey(805765184L)) {
            // Creation time
            result.setProperty(805765184L, DateTime.getNow().Clone());
        }

        if (!result.getProperties().containsKey(805830720L)) {
            // Last modification time
            result.setProperty(805830720L, DateTime.getNow().Clone());
        }

        // Attribute flags.
        writeFlags(result);

        // Users
        if (users != null) {
            // Users write their own properties onto the result; the null check covers a users
            // field set to null through setFlags-style raw access elsewhere in the package.
            users.writeTo(result);
        }

        // Recur
        if (recurrence != null) {
            // The pattern's own start and end dates take priority; when they are MinValue, the
            // task's start and due dates are encoded instead.
            DateTime startDate = (DateTime.op_Inequality(recurrence.getStartDateRaw(), DateTime.MinValue))
                    ? recurrence.getStartDateRaw() : getStartDateTime().Clone();
            DateTime endDate = (DateTime.op_Inequality(recurrence.getEndDateRaw(), DateTime.MinValue))
                    ? recurrence.getEndDateRaw() : getDueDateTime().Clone();
            // The four remaining dates are passed as MinValue, with null and false for the last
            // two arguments.
            byte[] recur = MapiCalendarRecurrencePatternFactory.encodePattern(recurrence,
                    startDate.Clone(), endDate.Clone(), DateTime.MinValue.Clone(),
                    DateTime.MinValue.Clone(), DateTime.MinValue.Clone(), DateTime.MinValue.Clone(),
                    null, false);
            // A null encoding writes no recurrence property, and the rest of the message is still
            // returned.
            if (recur != null) {
                result.setNamedProperty(recur, 33046,
                        KnownPropertySets.TASK);
            }
        }

        // Attachments
        for (MapiAttachment attachment : attachments) {
            // Copies are added, so the returned message does not share attachment objects with
            // this task.
            result.getAttachments().addMapiAttachment(attachment.copy());
        }

        // Verify attachments
        if (result.getAttachments().size() != 0) {
            // With at least one attachment, a long property is set to 1 and bit 0x10 is added to
            // the message flags; with none, both are left as the base class set them.
            result.setProperty(236650507L, (long) 1);
            result.setMessageFlags(result.getFlags() | 0x10L);
        }

        // Set to 1 on every conversion, regardless of the task's state.
        result.setProperty(236912651L, (long) 1);

        return result;
    }

    /**
        Reads the task flags from the message.
    
        @param msg The source message.
        @return The task flags parsed from the message.*/
    final int readFlags(MapiMessage msg) {
        // Throws for a null message before any property lookup.
        ArgumentValidator.requireNonNull(msg, zbit.a(new byte[]{}));

        // Each of the seven boolean properties sets one bit when true, and a missing or false
        // property leaves its bit clear; for example, only the first and fourth properties true
        // gives 1 | 8 = 9.
        int result = 0;

        if (ArrayHelper.valueOrDefault(msg.getPropertyBoolean(msg.getNamedPropertyTag(33052)), Boolean.valueOf(false))
                .booleanValue()) {
            result |= 1;
        }

        if (ArrayHelper.valueOrDefault(msg.getPropertyBoolean(msg.getNamedPropertyTag(33032)), Boolean.valueOf(false))
                .booleanValue()) {
            result |= 2;
        }

        if (ArrayHelper.valueOrDefault(msg.getPropertyBoolean(msg.getNamedPropertyTag(33051)), Boolean.valueOf(false))
                .booleanValue()) {
            result |= 4;
        }

        if (ArrayHelper.valueOrDefault(msg.getPropertyBoolean(msg.getNamedPropertyTag(33062)), Boolean.valueOf(false))
                .booleanValue()) {
            result |= 8;
        }

        if (ArrayHelper.valueOrDefault(msg.getPropertyBoolean(msg.getNamedPropertyTag(33049)), Boolean.valueOf(false))
                .booleanValue()) {
            result |= 0x10;
        }

        if (ArrayHelper.valueOrDefault(msg.getPropertyBoolean(msg.getNamedPropertyTag(33033)), Boolean.valueOf(false))
                .booleanValue()) {
            result |= 0x20;
        }

        if (ArrayHelper.valueOrDefault(msg.getPropertyBoolean(msg.getNamedPropertyTag(33031)), Boolean.valueOf(false))
                .booleanValue()) {
            result |= 0x40;
        }

        return result;
    }

    /**
        Writes each task flag as a boolean property.*/
    private void writeFlags(MapiMessage result) {
        // Guid built from a fixed string, and every flag property below is written under it.
        Guid psMapiId = new Guid(zbit.a(new byte[]{}));

        // Writes all seven bits as explicit true or false values, so clear bits also become
        // properties; flags 9 writes true for the first and fourth tags and false for the other
        // five, the same tag-to-bit pairs readFlags uses.
        result.setNamedProperty((boolean) ((flags & 1) == 1), 33052, psMapiId);
        result.setNamedProperty((boolean) ((flags & 2) == 2), 33032, psMapiId);
        result.setNamedProperty((boolean) ((flags & 4) == 4), 33051, psMapiId);
        result.setNamedProperty((boolean) ((flags & 8) == 8), 33062, psMapiId);
        result.setNamedProperty((boolean) ((flags & 0x10) == 16), 33049, psMapiId);
        result.setNamedProperty((boolean) ((flags & 0x20) == 32), 33033, psMapiId);
        result.setNamedProperty((boolean) ((flags & 0x40) == 64), 33031, psMapiId);
    }

    /**
        Moves the start and due dates to the first occurrence of the recurrence pattern. */
    private void updateRecurrenceDates() {
        // Check recurrence rules
        validateRecurrence();

        // Keep the duration between start and due dates for the moved dates
        TimeSpan timeDifference = DateTime.op_Subtraction(getDueDateTime(), getStartDateTime()).Clone();

        // validateRecurrence and the start-to-due interval run before this null check. With a
        // start at 09:00 on day 3 and a due date at 09:00 on day 5, the interval is two days and
        // is reapplied to the new start.
        if (recurrence == null) {
            return;
        }

        // A pattern with its own start date moves the task to that date directly, whatever the
        // pattern type, and returns.
        if (DateTime.op_Inequality(recurrence.getStartDateRaw(), DateTime.MinValue)) {
            DateTime occurence = recurrence.getStartDateRaw().Clone();

            // Dates are only moved if the occurrence is not after the completion date
            if (!isAfterDateCompleted(occurence.Clone())) {
                // With the two-day interval above, a new start at 09:00 on day 10 gives a due date
                // at 09:00 on day 12.
                setStartDateTime(occurence.Clone());
                setDueDateTime(getStartDateTime().add(timeDifference.Clone()).Clone());
            }

            return;
        } else if (MapiCalendarYearlyAndMonthlyRecurrencePattern.class
        .isInstance(recurrence)) {
            // Monthly and yearly patterns without a start date keep the current year, month and
            // time of day and replace only the day.
            MapiCalendarYearlyAndMonthlyRecurrencePattern pattern = (MapiCalendarYearlyAndMonthlyRecurrencePattern) ArrayHelper.safeCast(
            recurrence,
            MapiCalendarYearlyAndMonthlyRecurrencePattern.class);
            // Only days 1 to 30 pass this check; any other day leaves the dates unchanged.
            if (pattern.getDay() > 0 && pattern.getDay() < 31) {

                // A start at 10:30 on day 2 with pattern day 15 gives 10:30 on day 15 of the same
                // month and year.
                DateTime occurence = new DateTime(getStartDateTime().getYear(),
                        getStartDateTime().getMonth(), (int) pattern.getDay(),
                        getStartDateTime().getHour(),
                        getStartDateTime().getMinute(),
                        getStartDateTime().getSecond(), 1L);

                if (!isAfterDateCompleted(occurence.Clone())) {
                    setStartDateTime(occurence.Clone());
                    setDueDateTime(getStartDateTime().add(timeDifference.Clone()).Clone
                    ());
                }
            } else {
                // The day is out of range, so the dates are left as they are.
                return;
            }

        } else if (MapiCalendarWeeklyRecurrencePattern.class.isInstance(recurrence)) {
            MapiCalendarWeeklyRecurrencePattern pattern = (MapiCalendarWeeklyRecurrencePattern) ArrayHelper.safeCast(
            recurrence,
            MapiCalendarWeeklyRecurrencePattern.class);

            // Weekly patterns have no simple day to apply, so the pattern is turned into a
            // recurrence rule and occurrences are generated from the task's current start.
            ParameterizedValue recurrenceString = pattern.buildRecurrenceData();
            RecurrenceRule rrule = RecurrenceRule.parse(StringHelper.format(zbit.a(new byte[]{}), new Object[]{recurrenceString}));

            // Create calendar object
            CalendarRecurrence calendar = new CalendarRecurrence();
            calendar.getRRules().add(rrule);

            // Start from the current start date
            calendar.setStartTime(getStartDateTime().Clone());

            // Define occurrences
            DateCollection occurrences;
            // The end type picks how many occurrences to generate. 8225 generates from the
            // pattern's end date, 8226 uses its occurrence count, 8227 generates one, and any
            // other value generates all.
            switch (pattern.getEndType()) {
            case 8225:
                occurrences = calendar.generateOccurrencesFrom(pattern.getEndDateRaw().Clone());
                break;
            case 8226:
                occurrences = calendar.generateNextOccurrences((int) pattern.getOccurrenceCount());
                break;
            case 8227:
                occurrences = calendar.generateNextOccurrences(1);
                break;
            default:
                occurrences = calendar.generateAllOccurrences();
                break;
            }

            // There must be at least one occurrence
            if (occurrences == null || occurrences.size() <= 0) {
                return;
            }

            // Offset of the local time zone
            TimeSpan timeOffset = TimeZoneHelper.getUtcOffset(TimeZone.getDefault(),
                    DateTime.getNow().Clone()).Clone();
            // Update start date
            DateTime occurence = occurrences.get_Item(0).add(timeOffset.Clone()).Clone();

            // Check if the occurence date has already been completed
            if (!isAfterDateCompleted(occurence.Clone())) {
                // The first occurrence is shifted by the local time zone's UTC offset at the
                // current moment before it is checked and applied, and the due date keeps the same
                // interval.
                setStartDateTime(occurence.Clone());
                setDueDateTime(getStartDateTime().add(timeDifference.Clone()).Clone());
            }
        }
    }

    /**
     * An unset completion date never blocks a move; otherwise only an occurrence strictly after
     * the completion date blocks it, so an occurrence equal to the completion date is still
     * applied.
     */
    private boolean isAfterDateCompleted(DateTime occurenceDate) {
        return (DateTime.op_Inequality(dateCompleted, DateTime.MinValue)
                && DateTime.op_GreaterThan(occurenceDate, dateCompleted));
    }

    /**
     * For end type 8226 the occurrence count must be positive, and for 8225 an end date must be
     * set; any other end type or a null pattern passes without checks.
     */
    private void validateRecurrence() {
        if (recurrence != null) {
            // Number of occurrences must be positive
            if (recurrence.getEndType() == 8226) {
                if (recurrence.getOccurrenceCount() <= 0) {
                    throw new InvalidOperationException(zbit.a(new byte[]{}));
                }
            } else if (recurrence.getEndType() == 8225) {
                // An end date must be set
                if (DateTime.op_Equality(recurrence.getEndDateRaw(), DateTime.MinValue)) {
                    throw new InvalidOperationException(zbit.a(new byte[]{}));
                }
            }
        }
    }

    /**
        Parses a vTodo file and creates a MapiTask object.
    
        @param filePath The path to the vTodo file.
        @return A MapiTask object.*/
    public static MapiTask fromVTodo(String filePath) {
        // Same as the two-argument overload with encoding detection turned off.
        return fromVTodo(filePath, false);
    }

    /**
        Parses a vTodo file and creates a MapiTask object.
    
        @param filePath The path to the vTodo file.
        @param detectEncoding Whether the encoding is detected.
        @return A MapiTask object.*/
    public static MapiTask fromVTodo(String filePath, boolean detectEncoding) {
        // An empty path and a missing file are rejected before the file is opened.
        if (StringHelper.isNullOrEmpty(filePath)) {
            throw new ArgumentException(zbit.a(new byte[]{}));
        } else if (!FileUtils.exists(filePath)) {
            throw new FileNotFoundException(zbit.a(new byte[]{}), filePath);
        }

        // The stream is disposed in the finally block, so it is closed both when parsing succeeds
        // and when it throws.
        FileStream stream = new FileStream(filePath, 3, 1);
        try {
            MapiTask task = MapiTask.parseTask(stream, detectEncoding);
            // The stream length is reported only after a successful parse and only when licensed.
            if (LicenseChecker.isLicensed()) {
                Metered.reportStreamLength(stream);
            }
            return task;
        } finally {
            if (stream != null)
                stream.dispose();
        }
    }

    /**
        Parses vTodo content from a stream and creates a MapiTask object.
    
        @param stream Stream containing vTodo content.
        @return A MapiTask object.*/
    public static MapiTask fromVTodo(InputStream stream) {
        // Wraps the Java stream and parses it with encoding detection off, the same as
        // fromVTodo(stream, false).
        return readFromStream(Stream.fromJava(stream));
    }

    static MapiTask readFromStream(Stream stream) {
        return parseTask(stream, false);
    }

    /**
        Parses vTodo content from a stream and creates a MapiTask object.
    
        @param stream Stream containing vTodo content.
        @param detectEncoding Whether the encoding is detected.
        @return A MapiTask object.*/
    public static MapiTask fromVTodo(InputStream stream, boolean detectEncoding) {
        return parseTask(Stream.fromJava(stream), detectEncoding);
    }

    /**
     * Shared parser for all stream and file overloads; it does not close the stream, which stays
     * with the caller except in the file overload.
     */
    static MapiTask parseTask(Stream stream, boolean detectEncoding) {
        MapiTask task;

        // A null or unreadable stream is rejected before any parsing.
        if (stream == null) {
            throw new ArgumentNullException(zbit.a(new byte[]{}));
        } else if (!stream.canRead()) {
            throw new NotSupportedException(zbit.a(new byte[]{}));
        } else {
            // 1. Parse the calendar stream
            MessageObject rvc = MessageObject.parse(stream, detectEncoding);

            // Metering happens after a successful parse and before the conversion.
            if (LicenseChecker.isLicensed()) {
                Metered.reportOperation();
            }

            // 2. Convert the parsed calendar into a MapiTask object
            TaskConverter2 taskConverter = new TaskConverter2(rvc);
            // The converter builds the task from the parsed calendar object, so field values come
            // from TaskConverter2 and not from the constructors above.
            task = taskConverter.toMapiTask();
            return task;
        }
    }
}
