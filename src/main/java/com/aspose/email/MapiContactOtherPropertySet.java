/*
 * Holds a contact's private and journal flags, reminder time and topic, and four user fields, and
 * moves them between MapiMessage named properties and vCard property lists. The message
 * constructor resolves each named-property id and reads the value through readFlag, readDateTime
 * or tryGetPropertyString. writeToMessage writes values back under the same ids, skipping false
 * flags, a MinValue reminder and empty strings, so unset values stay absent on both sides. The
 * vCard path carries only the user fields, each marked by a fixed first value that selects its
 * slot.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;

import java.util.Date;

public final class MapiContactOtherPropertySet {
	private boolean privateFlag;
	private boolean journalFlag;
	/**
	 * Starts as a default DateTime; setReminderDateTime writes into this instance through CloneTo
	 * instead of replacing the reference.
	 */
	private DateTime reminderDateTime = new DateTime();
	private String reminderTopic;
	private String userField1;
	private String userField2;
	private String userField3;
	private String userField4;
	
	public MapiContactOtherPropertySet() {
	}
	
	MapiContactOtherPropertySet(MapiMessage msg) {
		ArgumentValidator.requireNonNull(msg, StringDecoder.decode(new byte[]{}));
		
		// Missing flags read as false and a missing reminder as DateTime.MinValue, the same values
		// writeToMessage treats as unset.
		setPrivate(readFlag(0x8506, msg));
		setJournal(readFlag(0x8025, msg));
		setReminderDateTime(readDateTime(0x8502, msg).Clone());
		setReminderTopic(msg.tryGetPropertyString(msg.getNamedPropertyTag(0x8530)));
		
		setUserField1(msg.tryGetPropertyString(msg.getNamedPropertyTag(0x804f)));
		setUserField2(msg.tryGetPropertyString(msg.getNamedPropertyTag(0x8050)));
		setUserField3(msg.tryGetPropertyString(msg.getNamedPropertyTag(0x8051)));
		setUserField4(msg.tryGetPropertyString(msg.getNamedPropertyTag(0x8052)));
	}
	
	MapiContactOtherPropertySet(VCardPropertyList vProps) {
		// Each property's first value is matched against four markers in turn; the first match
		// picks the field, a property with no values or no match is ignored, and a later property
		// with the same marker overwrites an earlier one.
		for (VCardProperty vProp : vProps.getAllByName(StringDecoder.decode(new byte[]{}))) {
			if (vProp.getValues().size() > 0
					&& StringDecoder.decode(new byte[]{})
					.equals(vProp.getValues().get_Item(0))) {
				setUserField1(vProp.getDecodedValue());
			} else if (vProp.getValues().size() > 0
					&& StringDecoder.decode(new byte[]{})
					.equals(vProp.getValues().get_Item(0))) {
				setUserField2(vProp.getDecodedValue());
			} else if (vProp.getValues().size() > 0
					&& StringDecoder.decode(new byte[]{})
					.equals(vProp.getValues().get_Item(0))) {
				setUserField3(vProp.getDecodedValue());
			} else if (vProp.getValues().size() > 0
					&& StringDecoder.decode(new byte[]{})
					.equals(vProp.getValues().get_Item(0))) {
				setUserField4(vProp.getDecodedValue());
			}
		}
	}
	
	/**
	 * True if the contact is marked as private
	 *
	 * @return boolean
	 */
	public final boolean getPrivate() {
		return privateFlag;
	}
	
	public final void setPrivate(boolean value) {
		privateFlag = value;
	}
	
	/**
	 * The Journal flag indicates that the contact is marked for journaling. 
	 *
	 * @return boolean
	 */
	public final boolean getJournal() {
		return journalFlag;
	}
	
	public final void setJournal(boolean value) {
		journalFlag = value;
	}
	
	/**
	 * Reminder date and time value
	 *
	 * @return Date
	 */
	public final Date getReminderTime() {
		return DateTime.toJava(getReminderDateTime());
	}
	
	DateTime getReminderDateTime() {
		return reminderDateTime;
	}
	
	public final void setReminderTime(Date value) {
		setReminderDateTime(DateTime.fromJava(value));
	}
	
	void setReminderDateTime(DateTime value) {
		// A null value fails here, since CloneTo is called on it.
		value.CloneTo(reminderDateTime);
	}
	
	/**
	 * The reminder topic of the contact
	 *
	 * @return String
	 */
	public final String getReminderTopic() {
		return reminderTopic;
	}
	
	public final void setReminderTopic(String value) {
		reminderTopic = value;
	}
	
	/**
	 * The UserField1 is a generally the user-defined property custom field
	 *
	 * @return String
	 */
	public final String getUserField1() {
		return userField1;
	}
	
	public final void setUserField1(String value) {
		userField1 = value;
	}
	
	/**
	 * The UserField2 is a generally the user-defined property custom field
	 *
	 * @return String
	 */
	public final String getUserField2() {
		return userField2;
	}
	
	public final void setUserField2(String value) {
		userField2 = value;
	}
	
	/**
	 * The UserField3 is a generally the user-defined property custom field
	 *
	 * @return String
	 */
	public final String getUserField3() {
		return userField3;
	}
	
	public final void setUserField3(String value) {
		userField3 = value;
	}
	
	/**
	 * The UserField4 is a generally the user-defined property custom field
	 *
	 * @return String
	 */
	public final String getUserField4() {
		return userField4;
	}
	
	public final void setUserField4(String value) {
		userField4 = value;
	}
	
	/**
	 * Writes the other properties into the message.
	 */
	final void writeToMessage(MapiMessage msg) {
		ArgumentValidator.requireNonNull(msg, StringDecoder.decode(new byte[]{}));
		
		// String named properties use type 31 when the message accepts Unicode storage and 30
		// otherwise, and are encoded with the message's encoding provider.
		int propertyType = (msg.isStoreUnicodeOk()) ? 31 : 30;
		
		EncodingProvider encoding = msg.getEncodingProvider();
		
		// Flags are written only when true, as type 0x0b with an 8-byte buffer holding 1; a false
		// flag leaves no property, which readFlag reads back as false.
		if (getPrivate())
			msg.setNamedProperty(0x0b, BitConverter.getBytesInt64(
					(long) 1), (long) 0x8506, EmptyBinaryValues.emptyValue1.toByteArray());
		
		if (getJournal())
			msg.setNamedProperty(0x0b, BitConverter.getBytesInt64(
					(long) 1), (long) 0x8025, EmptyBinaryValues.emptyValue3.toByteArray());
		
		// MinValue marks an unset reminder and is skipped; otherwise the time is encoded through
		// MapiProperty.createFromDateTime and stored as type 0x40.
		if (DateTime.op_Inequality(getReminderDateTime(), DateTime.MinValue))
			msg.setNamedProperty(0x40, MapiProperty.createFromDateTime((long) 0x1,
					getReminderDateTime().Clone()).getData(),
					(long) 0x8502, EmptyBinaryValues.emptyValue1.toByteArray());
		
		if (!StringHelper.isNullOrEmpty(getReminderTopic()))
			msg.setNamedProperty(propertyType, encoding.getBytes(
					getReminderTopic()), (long) 0x8530, EmptyBinaryValues.emptyValue1.toByteArray());
		
		if (!StringHelper.isNullOrEmpty(getUserField1()))
			msg.setNamedProperty(propertyType, encoding.getBytes(
					getUserField1()), (long) 0x804f, EmptyBinaryValues.emptyValue3.toByteArray());
		
		if (!StringHelper.isNullOrEmpty(getUserField2()))
			msg.setNamedProperty(propertyType, encoding.getBytes(
					getUserField2()), (long) 0x8050, EmptyBinaryValues.emptyValue3.toByteArray());
		
		if (!StringHelper.isNullOrEmpty(getUserField3()))
			msg.setNamedProperty(propertyType, encoding.getBytes(
					getUserField3()), (long) 0x8051, EmptyBinaryValues.emptyValue3.toByteArray());
		
		if (!StringHelper.isNullOrEmpty(getUserField4()))
			msg.setNamedProperty(propertyType, encoding.getBytes(
					getUserField4()), (long) 0x8052, EmptyBinaryValues.emptyValue3.toByteArray());
	}
	
	/**
	 * @param props An {@link VCardPropertyList} to write the properties into.
	 */
	final void writeProperties(VCardPropertyList props) {
		// Each non-empty user field becomes its own property whose first value is the marker the
		// vCard constructor matches, so a round trip keeps every field in its slot; empty fields
		// are omitted.
		VCardProperty vProp;
		
		// write the first user field
		if (!StringHelper.isNullOrEmpty(getUserField1())) {
			vProp = new VCardProperty();
			vProp.setName(StringDecoder.decode(new byte[]{}));
			vProp.addValue(StringDecoder.decode(new byte[]{}));
			vProp.setDecodedValue(getUserField1());
			props.addItem(vProp);
		}
		
		// write the second user field
		if (!StringHelper.isNullOrEmpty(getUserField2())) {
			vProp = new VCardProperty();
			vProp.setName(StringDecoder.decode(new byte[]{}));
			vProp.addValue(StringDecoder.decode(new byte[]{}));
			vProp.setDecodedValue(getUserField2());
			props.addItem(vProp);
		}
		
		// write the third user field
		if (!StringHelper.isNullOrEmpty(getUserField3())) {
			vProp = new VCardProperty();
			vProp.setName(StringDecoder.decode(new byte[]{}));
			vProp.addValue(StringDecoder.decode(new byte[]{}));
			vProp.setDecodedValue(getUserField3());
			props.addItem(vProp);
		}
		
		// write the fourth user field
		if (!StringHelper.isNullOrEmpty(getUserField4())) {
			vProp = new VCardProperty();
			vProp.setName(StringDecoder.decode(new byte[]{}));
			vProp.addValue(StringDecoder.decode(new byte[]{}));
			vProp.setDecodedValue(getUserField4());
			props.addItem(vProp);
		}
	}
	
	private boolean readFlag(int tag, MapiMessage msg) {
		boolean flag = false;
		
		long propertyTag = msg.getNamedPropertyTag(tag);
		// A resolved tag of 1 or less counts as absent and the flag stays false; a null lookup
		// result is checked before getBoolean and also yields false.
		if (propertyTag > 1) {
			MapiProperty property = msg.getProperties().get_Item(propertyTag);
			flag = property != null && property.getBoolean();
		}
		
		return flag;
	}
	
	private DateTime readDateTime(int tag, MapiMessage msg) {
		// The fresh MinValue clone is both the default and the slot passed to
		// tryGetDateTimeProperty in a one-element array; whatever the array holds afterwards is
		// copied back, so the default stays when nothing is filled in.
		DateTime dateTime = DateTime.MinValue.Clone();
		long propertyTag = msg.getNamedPropertyTag(tag);
		if (propertyTag > 1) {
			DateTime[] dateTimeWrapper = new DateTime[]{dateTime};
			msg.tryGetDateTimeProperty(propertyTag, dateTimeWrapper);
			
			dateTimeWrapper[0].CloneTo(dateTime);
		}
		
		return dateTime;
	}
}
