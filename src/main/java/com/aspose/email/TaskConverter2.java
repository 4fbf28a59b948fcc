/*
 * Converts a task between a Task object, a MessageObject and MAPI task or message forms, with the
 * path picked by the kind value that the constructor sets: 0 for a Task, 4 for a MessageObject,
 * and 5 for a named TextNode property set with its raw data bytes. toContent, toMapiTask and
 * toMapiMessage switch on kind and throw for unsupported values. From a Task, buildTaskItem
 * assembles header and property collections into a MessageObject, and convertTask copies fields
 * into a MapiTask. From a MessageObject, readMapiTask reads its MapiMessageProperties component,
 * and from a property set, buildMessage reads each child node's value out of the data bytes. The
 * static idMap name table supplies the indexes that buildMessage and toStatus switch on.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotImplementedException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.util.Iterator;

class TaskConverter2
{
	/**
	 * Index positions in this table are what buildMessage (2 to 10) and toStatus (12 to 15) switch
	 * on, so inserting or reordering names shifts which property or status each name maps to.
	 */
	private static final com.aspose.email.internal.util.NameTable idMap = new com.aspose.email.internal.util.NameTable(MessageDecoder.decode(new byte[] {}),
			MessageDecoder.decode(new byte[] {}),
			MessageDecoder.decode(new byte[] {}),
			MessageDecoder.decode(new byte[] {}),
			MessageDecoder.decode(new byte[] {}),
			MessageDecoder.decode(new byte[] {}),
			MessageDecoder.decode(new byte[] {}),
			MessageDecoder.decode(new byte[] {}),
			MessageDecoder.decode(new byte[] {}),
			MessageDecoder.decode(new byte[] {}),
			MessageDecoder.decode(new byte[] {}),
			MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}),
			MessageDecoder.decode(new byte[] {}),
			MessageDecoder.decode(new byte[] {}),
			MessageDecoder.decode(new byte[] {}));

	/**
	 * Selects the conversion path; the no-argument constructor leaves it at 0 with task null.
	 */
	protected int kind;

	protected String text;

	protected Task task;

	protected MapiTask mapiTask;

	protected MessageObject content;

	protected TextNode propertySet = null;

	/**
	 * Raw bytes that the property set's child nodes read their values from; buildMessage returns
	 * null when this or propertySet is null.
	 */
	protected byte[] data = null;

	public TaskConverter2()
	{
	}

	public TaskConverter2(Task task)
	{
		this.kind = 0;
		this.task = task;
	}

	public TaskConverter2(MessageObject content)
	{
		this.kind = 4;
		this.content = content;
	}

	public TaskConverter2(TextNode propertySet, byte[] data)
	{
		this.kind = 5;
		this.propertySet = propertySet;
		this.data = data;
	}

	MessageObject toContent(ValueKey type)
	{
		// Kind 5 has no case here and falls to the default, which throws. A null type is passed on
		// and replaced by ValueKey.typeTwo in buildTaskItem.
		switch (this.kind)
		{
			case 0:
				return buildTaskItem(this.task, type);
			case 1:
				throw new NotImplementedException();
			case 2:
				throw new NotImplementedException();
			case 3:
				return buildContent(type);
			case 4:
				return this.content;
			default:
				throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", this.kind);
		}
	}

	MapiTask toMapiTask()
	{
		switch (this.kind)
		{
			case 0:
				return copyTask();
			case 1:
				throw new NotImplementedException();
			case 2:
				throw new NotImplementedException();
			case 3:
				return this.mapiTask;
			case 4:
				return readMapiTask();
			case 5:
				// Builds the MapiMessage from the property set first, then casts its item form to
				// MapiTask.
				return (MapiTask)buildMessage().toMapiMessageItem();
			default:
				throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", this.kind);
		}
	}

	MapiMessage toMapiMessage()
	{
		// Only the property-set path (kind 5) can produce a MapiMessage; every other kind throws
		// NotImplementedException.
		switch (this.kind)
		{
			case 5:
				return buildMessage();
			default:
			{
				throw new NotImplementedException();
			}
		}
	}

	        private MapiMessage buildMessage() {
            // Returns null rather than throwing when an input is missing or the set's name differs
            // from the expected one, so callers must handle a null result.
            if (this.propertySet == null || this.data == null) {
                return null;
            }
            if (!(MessageDecoder.decode(new byte[] {}).equals(this.propertySet.getName()))) {
                return null;
            }
            final MapiMessage mo1 = new MapiMessage(1);
            // The message class is set before the children are read, so it is present even when no
            // child name matches.
            mo1.setProperty(KnownPropertyList.MESSAGE_CLASS, MessageDecoder.decode(new byte[] {}));
            for (final TextNode cn : this.propertySet.getChildren()) {
                // Each child's name is looked up in idMap. Indexes 2, 3, 4, 9 and 10 are dates, 5
                // is the subject, 6 the body and 8 the priority, and any other index, including 7,
                // is skipped.
                switch (idMap.indexOf(cn.getName())) {
                    case 2: {
                        final DateTime value = cn.readDateTime(this.data).Clone();
                        mo1.setProperty(KnownPropertyList.REMINDER_TIME, value.Clone());
                        continue;
                    }
                    case 3: {
                        final DateTime value = cn.readDateTime(this.data).Clone();
                        mo1.setProperty(KnownPropertyList.TASK_DATE_COMPLETED, value.Clone());
                        continue;
                    }
                    case 4: {
                        final DateTime value = cn.readDateTime(this.data).Clone();
                        // An unset modification time (DateTime.MinValue) is not stored, unlike the
                        // other dates, which are written whatever their value.
                        if (DateTime.op_Inequality(value, DateTime.MinValue)) {
                            mo1.setProperty(KnownPropertyList.LAST_MODIFICATION_TIME, value.Clone());
                            continue;
                        }
                        continue;
                    }
                    case 5: {
                        mo1.setProperty(KnownPropertyList.TAG_SUBJECT, cn.readString(this.data));
                        continue;
                    }
                    case 6: {
                        mo1.setBodyContent(cn.readString(this.data), 1);
                        continue;
                    }
                    case 8: {
                        mo1.setProperty(KnownPropertyList.PRIORITY, Integer.valueOf(cn.readInt(this.data)));
                        continue;
                    }
                    case 9: {
                        final DateTime value = cn.readDateTime(this.data).Clone();
                        mo1.setProperty(KnownPropertyList.TASK_DUE_DATE, value.Clone());
                        continue;
                    }
                    case 10: {
                        final DateTime value = cn.readDateTime(this.data).Clone();
                        mo1.setProperty(KnownPropertyList.TASK_START_DATE, value.Clone());
                        continue;
                    }
                    default: {
                        continue;
                    }
                }
            }
            return mo1;
        }

	protected final MapiTask convertTask(Task task)
	{
		// Subject, body, start and due go straight into the MapiTask constructor, and the
		// remaining fields are set afterwards.
		MapiTask mapiTask = new MapiTask(task.getSubject(), task.getBody(), task.getStartDateTime().Clone(), task.getDueDateTime().Clone());
		mapiTask.setPercentComplete(com.aspose.email.internal.runtime.ArrayHelper.castPrimitive(Float.valueOf(task.getPercentComplete()), 13));
		// A present organizer fills in the assigner's display name and address, and its display
		// name also becomes the owner.
		if (task.getOrganizer() != null)
		{
			mapiTask.getUsers().getAssigner().setDisplayName(task.getOrganizer().getDisplayName());
			mapiTask.getUsers().getAssigner().setEmailAddress(task.getOrganizer().getAddress());
			mapiTask.getUsers().setOwner(task.getOrganizer().getDisplayName());
		}
		if (task.getAttendees() != null)
		{
			for (MailAddress ma : task.getAttendees())
			{
				// Each attendee is added with its address, its display name and type 1.
				mapiTask.getUsers().getAttendees().add(ma.getAddress(), ma.getDisplayName(), 1);
			}
		}
		if (task.getAttachments() != null)
		{

			for(Attachment attach : task.getAttachments())
			{

				// Each attachment's stream is copied in 4096-byte chunks until read returns zero
				// or less; a null stream yields an attachment with empty content.
				byte[] buffer = new byte[4096];
				int read;
				Stream stream = attach.getDataStream();
				MemoryStream memoryStream = new MemoryStream();
				while (stream != null && (read = stream.read(buffer, 0, buffer.length)) > 0)
				{
					memoryStream.write(buffer, 0, read);
				}

				mapiTask.getAttachments().add(attach.getName(), memoryStream.toArray());
			}
		}
		return mapiTask;
	}

	/**
	 * Returns a MessageObject whose top-level headers hold the type, a tag and the default content
	 * type, and whose single component is a MapiMessageProperties built from the task's fields.
	 */
	protected final MessageObject buildTaskItem(Task task, ValueKey type)
	{
		HeaderFieldCollection pl = new HeaderFieldCollection();
		pl.add(type == null?ValueKey.typeTwo:type);
		String value = MessageDecoder.decode(new byte[] {});
		pl.add(new ValueTag(value));
		
		pl.add(ContentTypeHeader.DEFAULT);
		
		HeaderFieldCollection mrp = new HeaderFieldCollection();
		if ((task.getOrganizer() != null))
		{
			ParameterCollection pmo = new ParameterCollection();
			String addr = task.getOrganizer().getAddress();
			// The named parameter shows the display name when it is non-empty and the address
			// otherwise, while the formatted value always uses the address.
			if (((StringHelper.isNullOrEmpty(task.getOrganizer().getDisplayName()) == false)))
			{
				addr = task.getOrganizer().getDisplayName();
			}
			pmo.add(new NamedToggleItem(addr));
			mrp.add(new AddressHeader(pmo, StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] { task.getOrganizer().getAddress() })));
		}
		if ((task.getAttendees() != null))
		{
			for (MailAddress ma : task.getAttendees())
			{
				ParameterCollection pa = new ParameterCollection();
				pa.add(FlagOption.ENABLED);
				
				String addr = ma.getAddress();
				if (((StringHelper.isNullOrEmpty(ma.getDisplayName()) == false)))
				{
					addr = ma.getDisplayName();
				}
				pa.add(new NamedToggleItem(addr));
				
				mrp.add(new TextValue2(pa, StringHelper.format(
					MessageDecoder.decode(new byte[] {}),
					new Object[] { ma.getAddress() })));
			}
		}
		
		ParameterCollection npc = new ParameterCollection();
		
		mrp.add(new DescriptionProperty(npc, task.getBody()));
		
		mrp.add(new TitledOption(task.getSubject()));
		
		// A missing unique id is generated and written back into the task, so later builds of the
		// same task reuse that id.
		if ((StringHelper.isNullOrEmpty(task.getUniqueId())))
		{
			task.setUniqueId(com.aspose.email.internal.numerics.Guid.newGuid().toString());
		}
		mrp.add(new IdHeader(task.getUniqueId()));
		
		if ((StringHelper.isNullOrEmpty(task.getRelatedTo()) == false))
		{
			mrp.add(new ContactTextField(task.getRelatedTo()));
		}
		mrp.add(TextProperty2.FIRST);
		mrp.add(new PriorityField(task.getPriority()));
		
		// The timestamp is the current time at build, so two builds of one task differ in this
		// field.
		mrp.add(new DefaultHeaderSet(DateTime.getNow().Clone()));
		
		mrp.add(TypedText.DEFAULT);
		
		mrp.add(new IntegerValue(com.aspose.email.internal.runtime.ArrayHelper.castPrimitive(Float.valueOf(task.getPercentComplete()), 13)));
		mrp.add(new IntegerParameter(task.getSequenceId()));
		
		Iterator iterator = task.getAttachments().iterator();
		while (iterator.hasNext())
		{
			// Attachments whose calendar value is null are left out.
			AttachmentValue attachmentValue = ((Attachment) iterator.next()).toCalendarValue();
			if (attachmentValue != null)
			{
				mrp.add(attachmentValue);
			}
		}
		
		// One IdentityInfo for the local zone is shared by the start and due fields, and each
		// field also gets a TZID parameter naming that zone.
		IdentityInfo ii = new IdentityInfo(DefaultTimeZone.getLocalZone());
		
		// Non-local times are converted to local time before being written
		if (DateTime.op_Inequality(task.getStartDateTime(), DateTime.MinValue))
		{
			DateTime dt = (task.getStartDateTime().getKind() != 2L ? task.getStartDateTime().toLocalTime() : task.getStartDateTime()).Clone();
			AddressField dts = new AddressField(ii);
			dts.setDate(new EndDateProperty(dt.Clone()));
			dts.getParameters().add(new TzidParameter(DefaultTimeZone.getLocalZone().getId()));
			mrp.add(dts);
		}
		
		// Due follows the same rule as start: a DateTime.MinValue date means unset, so that field
		// is left out entirely.
		if (DateTime.op_Inequality(task.getDueDateTime(), DateTime.MinValue))
		{
			DateTime dt = (task.getDueDateTime().getKind() != 2L ? task.getDueDateTime().toLocalTime() : task.getDueDateTime()).Clone();
			DueDateHeader dte = new DueDateHeader(ii);
			dte.setDate(new EndDateProperty(dt.Clone()));
			dte.getParameters().add(new TzidParameter(DefaultTimeZone.getLocalZone().getId()));
			mrp.add(dte);
		}
		
		MapiMessageProperties todo = new MapiMessageProperties(mrp);
		NamedItemList components = new NamedItemList();
		components.addItem(todo);
		return new MessageObject(pl, components);
	}

	private MapiTask copyTask()
	{
		return convertTask(this.task);
	}

	private MessageObject buildContent(ValueKey type)
	{
		throw new NotImplementedException();
	}

	/**
	 * Throws InvalidOperationException if the content has no MapiMessageProperties component.
	 * Otherwise fields are copied one by one, with later steps reading values that earlier steps
	 * set.
	 */
	private MapiTask readMapiTask()
	{
		MapiTask mapiTask = new MapiTask();
		MapiMessageProperties todo = (MapiMessageProperties) this.content.getComponent(MapiMessageProperties.nodeType);
		if (todo == null)
		{
			throw new InvalidOperationException(MessageDecoder.decode(new byte[] {}));
		}
		if (todo.getPercentComplete() != null)
		{
			mapiTask.setPercentComplete(todo.getPercentComplete().getIntValue());
		}
		// The end date sets the due date first, and an explicit due date below replaces it.
		if (todo.getEnd() != null && todo.getEnd().getDate() != null)
		{
			mapiTask.setDueDateTime(todo.getEnd().getDate().getValue().Clone());
		}
		// Without an explicit due date, the due date is the start plus the duration
		if (todo.getDue() != null && todo.getDue().getDate() != null)
		{
			mapiTask.setDueDateTime(todo.getDue().getDate().getValue().Clone());
		}
		else if (todo.getDurationProperty() != null && todo.getDurationProperty().getValue4() != null && DateTime.op_Inequality(mapiTask.getStartDateTime(), DateTime.MinValue))
		{
			mapiTask.setDueDateTime(todo.getDurationProperty().getValue4().addTo(mapiTask.getStartDateTime().Clone()).Clone());
		}
		if (todo.getStart() != null && todo.getStart().getDate() != null)
		{
			mapiTask.setStartDateTime(todo.getStart().getDate().getValue().Clone());
		}
		// Estimated effort is the number of minutes between start and due, set only when both are
		// set: a start of 09:00 and a due of 11:30 give 150.
		if (DateTime.op_Inequality(mapiTask.getDueDateTime(), DateTime.MinValue) && DateTime.op_Inequality(mapiTask.getStartDateTime(), DateTime.MinValue))
		{
			mapiTask.setEstimatedEffort(com.aspose.email.internal.runtime.ArrayHelper.castPrimitive(Double.valueOf(mapiTask.getDueDateTime().subtract(mapiTask.getStartDateTime().Clone())
					.Clone().getTotalMinutes()), 14));
		}
		// Actual effort scales the estimate by percent complete, so 150 minutes at 40 percent
		// gives 60.
		mapiTask.setActualEffort(mapiTask.getEstimatedEffort() * mapiTask.getPercentComplete() / 100);
		if (todo.getCompleted() != null && todo.getCompleted().getDate() != null)
		{
			mapiTask.setDateCompletedTime(todo.getCompleted().getDate().getValue().Clone());
		}
		// Recurrence is decoded before computeFlags runs, because the flags check whether a
		// recurrence was set; null data leaves the task without one.
		byte[] recurrenceData = MapiCalendarRecurrencePatternFactory.encodeRecurrence(todo, null, null, mapiTask);
		if (recurrenceData != null)
		{
			mapiTask.setRecurrence(MapiCalendarRecurrencePatternFactory.fromByteArray(recurrenceData));
		}
		if (todo.getOrganizer() != null)
		{
			BaseName parameter = todo.getOrganizer().getParameter("");
			if (parameter != null)
			{
				mapiTask.getUsers().getAssigner().setDisplayName(parameter.getValue());
			}
			// The assigner's address is the organizer value with a fixed string removed.
			mapiTask.getUsers().getAssigner()
					.setEmailAddress(StringHelper.replace(todo.getOrganizer().getValue(), MessageDecoder.decode(new byte[] {}), StringHelper.EMPTY));
		}
		Iterable attendees = todo.getProperties(PropertyKey.ATTENDEE);
		if (attendees != null)
		{
			for (HeaderField property : (Iterable<HeaderField>) attendees)
			{
				// Each attendee property is cast to TextValue2, and the display name falls back to
				// the address when the parameter is missing or empty.
				TextValue2 attendee = (TextValue2) property;
				int type = 1;
				String name = StringHelper.EMPTY;
				BaseName parameter = attendee.getParameter("");
				if (parameter != null)
				{
					name = parameter.getValue();
				}
				String address = StringHelper.replace(attendee.getValue(), MessageDecoder.decode(new byte[] {}), StringHelper.EMPTY);
				mapiTask.getUsers().getAttendees().add(address, StringHelper.isNullOrEmpty(name) ? address : name, type);
			}
		}
		if (todo.getStatus() != null)
		{
			mapiTask.setStatus(toStatus(todo.getStatus()));
		}
		mapiTask.setFlags(computeFlags(mapiTask, todo));
		// Summary and description set the subject and body only when present; absent ones leave
		// the task's values unchanged.
		if (todo.getSummary() != null)
		{
			mapiTask.setSubject(todo.getSummary().getValue());
		}
		if (todo.getDescription() != null)
		{
			mapiTask.setBody(todo.getDescription().getValue());
		}
		return mapiTask;
	}

	/**
	 * Sets bit 1 when the status maps to 2 and bit 8 when a recurrence exists, so a recurring task
	 * whose status is idMap entry 13 gets 9.
	 */
	private static int computeFlags(MapiTask mapiTask, MapiMessageProperties todo)
	{
		int flags = 0;
		if (todo.getStatus() != null && toStatus(todo.getStatus()) == 2)
		{
			flags |= 1;
		}
		if (mapiTask.getRecurrence() != null)
		{
			flags |= 8;
		}
		return flags;
	}

	private static int toStatus(TypedText status)
	{
		// idMap indexes 12 to 15 map to statuses 1 to 4, and any other index, such as one for an
		// unknown name, gives 0.
		switch (idMap.indexOf(status.getValue()))
		{
			case 12:
				return 1;
			case 13:
				return 2;
			case 14:
				return 3;
			case 15:
				return 4;
			default:
				return 0;
		}
	}
}
