package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.exceptions.ArgumentException;

public final class IcsSaveOptions extends AppointmentSaveOptions {
	private String productId = StringDecoder.decode(new byte[]{});

	private int sequenceId = -1;

	private String startTimeZone;

	private String endTimeZone;

	private int action;

	private int methodType;

	private boolean createNew = true;

	public IcsSaveOptions() {
		super(0);
	}

	public IcsSaveOptions(int method) {
		this();
		this.setAction(method);
	}

	/**
	 * @return A new instance of IcsSaveOptions with default values.
	 */
	public static IcsSaveOptions getDefault() {
		return new IcsSaveOptions(0);
	}

	/**
	 * The Method value indicates the type of object, allowing for better processing
	 * of the data on the receiving end of that data stream. For example, an icalendar
	 * data stream can contain a request, or a reply, or it can be used as the logical type,
	 * such as VEVENT or VTODO. The method parameter specifies the iCalendar object method
	 *  associated with the calendar object. It takes a single value.
	 */
	public final int getAction() {
		return action;
	}

	public final void setAction(int value) {
		if (!com.aspose.email.system.Enum.isDefined(ArrayHelper.getEnumValues(AppointmentAction.class), value)) {
			throw new com.aspose.email.system.exceptions.ArgumentException(
					StringDecoder.decode(new byte[]{}),
					StringDecoder.decode(new byte[]{}));
		}

		action = value;
	}

	/**
	 * The id of the application that produced the iCalendar object.
	 */
	public final String getProductId() {
		return productId;
	}

	public final void setProductId(String value) {
		productId = value;
	}

	/**
	 * Sequence number that is used as a component of the globally unique identifier for a calendar object,
	 * so that it shall be exactly the same in all iCalendar object of the scheduling entity.
	 */
	public final int getSequenceId() {
		return sequenceId;
	}

	public final void setSequenceId(int value) {
		sequenceId = value;
	}

	/**
	 * Represents the VCALENDAR method property for METHOD:PUBLISH, or another
	 * value for group scheduling (such as REQUEST, ADD, CANCEL, and so on).
	 */
	public final int getMethodType() {
		return methodType;
	}

	public final void setMethodType(int value) {
		methodType = value;
	}

	/**
	 * Specifies the time zone for the start of the appointment.
	 */
	public final String getStartTimeZone() {
		return startTimeZone;
	}

	public final void setStartTimeZone(String value) {
		startTimeZone = value;
	}

	/**
	 * Specifies Time Zone end time for the appointment.
	 */
	public final String getEndTimeZone() {
		return endTimeZone;
	}

	public final void setEndTimeZone(String value) {
		endTimeZone = value;
	}

	/**
	 * The CreateNew describes created iCalendar object and add to the existing iCalendar.
	 */
	public final boolean getCreateNew() {
		return createNew;
	}

	public final void setCreateNew(boolean value) {
		createNew = value;
	}
}
