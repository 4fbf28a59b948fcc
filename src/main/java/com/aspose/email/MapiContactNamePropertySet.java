/*
 * Holds a contact's name parts (nickname, generation, prefix, surname, middle and given names,
 * initials, display name) plus a FileUnder string and its id, and moves them between MapiMessage
 * properties, a MapiPropertyCollection and vCard property lists. Each package-private constructor
 * fills the fields from one source, and writeToMessage and writeProperties send them back out
 * using the same base tags and the same five-part name order. FileUnder is built lazily from the
 * name parts by getFileUnder when it was never set. The fields are plain mutable state with no
 * validation, so any of them may be null.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.BitConverter;

public final class MapiContactNamePropertySet {
	private String nickname;
	private String generation;
	private String displayNamePrefix;
	private String surname;
	private String middleName;
	private String givenName;
	private String initials;
	private String displayName;
	private String fileUnder;
	/**
	 * Set to 4294967293L by the message and vCard constructors when no value is found; the
	 * collection constructor leaves it at 0 in that case.
	 */
	private long fileUnderId;
	
	public MapiContactNamePropertySet() {
	}
	
	public MapiContactNamePropertySet(String givenName, String middleName, String surname) {
		this.givenName = givenName;
		this.middleName = middleName;
		this.surname = surname;
		
		// Both FileUnder and DisplayName are derived from the three parts, with an empty string
		// substituted for each null or empty given or middle name so it drops out of the formatted
		// result; surname goes into the FileUnder format unchecked.
		setFileUnder(StringHelper.format(StringDecoder.decode(new byte[]{}),
				new Object[]{surname,
						((StringHelper.isNullOrEmpty(givenName)) ? StringHelper.emptyString : StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{givenName})),
						((StringHelper.isNullOrEmpty(middleName)) ? StringHelper.emptyString : StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{middleName}))}));
		
		setDisplayName(StringHelper.format(StringDecoder.decode(new byte[]{}),
				new Object[]{((StringHelper.isNullOrEmpty(givenName)) ? StringHelper.emptyString : givenName),
						((StringHelper.isNullOrEmpty(middleName)) ? StringHelper.emptyString : StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{middleName})),
						((StringHelper.isNullOrEmpty(surname)) ? StringHelper.emptyString : StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{surname}))}));
	}
	
	/**
	 * Instances an object of the {@link MapiContactNamePropertySet} class with MapiMessage
	 *
	 * @param msg
	 */
	MapiContactNamePropertySet(MapiMessage msg) {
		ArgumentValidator.requireNonNull(msg, StringDecoder.decode(new byte[]{}));
		
		// load
		nickname = msg.tryGetPropertyString(978255902L);
		generation = msg.tryGetPropertyString(973406238L);
		displayNamePrefix = msg.tryGetPropertyString(977600542L);
		surname = msg.tryGetPropertyString(974192670L);
		middleName = msg.tryGetPropertyString(977535006L);
		givenName = msg.tryGetPropertyString(973471774L);
		initials = msg.tryGetPropertyString(973733918L);
		displayName = msg.tryGetPropertyString(805371934L);
		// FileUnder and its id are named properties, so their tags are resolved through
		// getNamedPropertyTag instead of being fixed like the tags above; writeToMessage stores
		// them under the same named ids.
		fileUnder = msg.tryGetPropertyString(msg.getNamedPropertyTag(0x8005));
		
		long fileUnderIDTag = msg.getNamedPropertyTag(0x8006);
		// The id is read only when the resolved tag is present in the collection; otherwise the
		// default 4294967293L is used, the same value the vCard constructor assigns.
		if (msg.getProperties().containsKey(fileUnderIDTag))
			fileUnderId = msg.getProperties().get_Item(fileUnderIDTag).getInt32();
		else
			fileUnderId = 4294967293L;
	}
	
	/**
	 * Each field is set only when its tag is present, so absent properties stay null and
	 * fileUnderId stays 0; unlike the message constructor, FileUnder and its id are looked up here
	 * by fixed tags.
	 */
	MapiContactNamePropertySet(MapiPropertyCollection properties) {
		if (properties.containsKey(978255902L))
			nickname = properties.get_Item(978255902L).getString();
		
		if (properties.containsKey(973406238L))
			generation = properties.get_Item(973406238L).getString();
		
		if (properties.containsKey(977600542L))
			displayNamePrefix = properties.get_Item(977600542L).getString();
		
		if (properties.containsKey(974192670L))
			surname = properties.get_Item(974192670L).getString();
		
		if (properties.containsKey(977535006L))
			middleName = properties.get_Item(977535006L).getString();
		
		if (properties.containsKey(973471774L))
			givenName = properties.get_Item(973471774L).getString();
		
		if (properties.containsKey(973733918L))
			initials = properties.get_Item(973733918L).getString();
		
		if (properties.containsKey(805371934L))
			displayName = properties.get_Item(805371934L).getString();
		
		if (properties.containsKey(2147811358L))
			fileUnder = properties.get_Item(2147811358L).getString();
		
		if (properties.containsKey(2147876867L))
			fileUnderId = properties.get_Item(2147876867L).getInt32();
	}
	
	MapiContactNamePropertySet(VCardPropertyList vProps) {
		if (vProps.hasName("")) {
			// Components are taken by position in the order surname, given, middle, prefix,
			// generation, matching the array writeProperties builds; a short list leaves the
			// trailing fields null, e.g. two values fill only surname and given name.
			String[] values = VCardProperty.splitValues(vProps.getByName("")
					.getDecodedValue());
			if (values.length > 0)
				setSurname(values[0]);
			if (values.length > 1)
				setGivenName(values[1]);
			if (values.length > 2)
				setMiddleName(values[2]);
			if (values.length > 3)
				setDisplayNamePrefix(values[3]);
			if (values.length > 4)
				setGeneration(values[4]);
		}
		
		if (vProps.hasName(""))
			setDisplayName(vProps.getByName("").getJoinedValues());
		
		if (vProps.hasName(StringDecoder.decode(new byte[]{})))
			setNickname(vProps.getByName(StringDecoder.decode(new byte[]{}))
					.getDecodedValue());
		
		if (vProps.hasName(StringDecoder.decode(new byte[]{})))
			setFileUnder(vProps.getByName(StringDecoder.decode(new byte[]{}))
					.getDecodedValue());
		
		// No FileUnder id is read from the vCard; this constructor assigns the default.
		this.fileUnderId = 4294967293L;
	}
	
	/**
	 * A String value that contains contact NickName property
	 *
	 * @return String
	 */
	public final String getNickname() {
		return nickname;
	}
	
	public final void setNickname(String value) {
		nickname = value;
	}
	
	/**
	 * A String value that contains contact Generation property
	 *
	 * @return String
	 */
	public final String getGeneration() {
		return generation;
	}
	
	public final void setGeneration(String value) {
		generation = value;
	}
	
	/**
	 * A String value that contains contact DisplayNamePrefix property
	 *
	 * @return String
	 */
	public final String getDisplayNamePrefix() {
		return displayNamePrefix;
	}
	
	public final void setDisplayNamePrefix(String value) {
		displayNamePrefix = value;
	}
	
	/**
	 * A String value that contains contact Surname property
	 *
	 * @return String
	 */
	public final String getSurname() {
		return surname;
	}
	
	public final void setSurname(String value) {
		surname = value;
	}
	
	/**
	 * A String value that contains MiddleName property
	 *
	 * @return String
	 */
	public final String getMiddleName() {
		return middleName;
	}
	
	public final void setMiddleName(String value) {
		middleName = value;
	}
	
	/**
	 * A String value that contains contact GivenName property
	 *
	 * @return String
	 */
	public final String getGivenName() {
		return givenName;
	}
	
	public final void setGivenName(String value) {
		givenName = value;
	}
	
	/**
	 * A String value that contains contact Initials property
	 *
	 * @return String
	 */
	public final String getInitials() {
		return initials;
	}
	
	public final void setInitials(String value) {
		initials = value;
	}
	
	/**
	 * A String value that contains contact DisplayName property
	 *
	 * @return String
	 */
	public final String getDisplayName() {
		return displayName;
	}
	
	public final void setDisplayName(String value) {
		displayName = value;
	}
	
	/**
	 * A String value that contains contact FileUnder property
	 *
	 * @return String
	 */
	public final String getFileUnder() {
		// Computed once and cached, so later changes to the name parts are not reflected until
		// setFileUnder(null) clears the cached value.
		if (fileUnder == null) { // compute on demand
			fileUnder = computeFileUnder();
		}
		
		return fileUnder;
	}
	
	public final void setFileUnder(String value) {
		fileUnder = value;
	}
	
	/**
	 * Gets FileUnderId property
	 *
	 * @return FileUnderId
	 */
	public final long getFileUnderID() {
		return fileUnderId;
	}
	
	public final void setFileUnderID(long value) {
		fileUnderId = value;
	}
	
	/**
	 * @param props An {@link VCardPropertyList} to write the properties into.
	 */
	final void writeProperties(VCardPropertyList props) {
		ArgumentValidator.requireNonNull(props, StringDecoder.decode(new byte[]{}));
		
		// extract the name for N property
		String[] n = {getSurname(), getGivenName(), getMiddleName(), getDisplayNamePrefix(), getGeneration()};
		
		// store the contact name
		VCardProperty vProp = new VCardProperty();
		vProp.setName("");
		vProp.setDecodedValue(VCardProperty.joinValues(n));
		props.putByName(vProp.getName(), vProp);
		
		// write the display name
		if (!StringHelper.isNullOrEmpty(getDisplayName())) {
			vProp = new VCardProperty();
			vProp.setName("");
			vProp.setDecodedValue(getDisplayName());
			props.putByName(vProp.getName(), vProp);
		}
		
		
		// use the default value
		this.fileUnderId = 4294967293L;
		
		// write the nickname property
		if (!StringHelper.isNullOrEmpty(getNickname())) {
			vProp = new VCardProperty();
			vProp.setName(StringDecoder.decode(new byte[]{}));
			vProp.setDecodedValue(getNickname());
			props.addItem(vProp);
		}
	}
	
	/**
	 * Writes the name properties into the message.
	 */
	final void writeToMessage(MapiMessage msg) {
		EncodingProvider encoding = msg.getEncodingProvider();
		// The base tags are the ones the readers use; when the message accepts Unicode storage, 1
		// is added to each tag and the named FileUnder property uses type 31 instead of 30.
		int unicodeOffset = (msg.isStoreUnicodeOk()) ? 1 : 0;
		
		MapiPropertyHelper
				.setString(978255902L + unicodeOffset, nickname, msg);
		MapiPropertyHelper
				.setString(973406238L + unicodeOffset, generation, msg);
		MapiPropertyHelper
				.setString(977600542L + unicodeOffset, displayNamePrefix, msg);
		MapiPropertyHelper
				.setString(974192670L + unicodeOffset, surname, msg);
		MapiPropertyHelper
				.setString(977535006L + unicodeOffset, middleName, msg);
		MapiPropertyHelper
				.setString(973471774L + unicodeOffset, givenName, msg);
		MapiPropertyHelper
				.setString(973733918L + unicodeOffset, initials, msg);
		MapiPropertyHelper
				.setString(805371934L + unicodeOffset, displayName, msg);
		
		int propertyType = (unicodeOffset == 1) ? 31 : 30;
		
		// The field is read directly rather than through getFileUnder, so a FileUnder that was
		// never set or computed is not written; when it is, the id is stored as 4294967293L in an
		// 8-byte buffer with type 3, independent of fileUnderId.
		if (!StringHelper.isNullOrEmpty(fileUnder)) {
			msg.setNamedProperty(propertyType, encoding.getBytes(
					fileUnder), (long) 0x8005, EmptyBinaryValues.emptyValue3.toByteArray());
			msg
					.setNamedProperty(3, BitConverter.getBytesInt64(4294967293L), (long) 0x8006, EmptyBinaryValues.emptyValue3.toByteArray());
		}
	}
	
	// builds the FileUnder value from the name parts or the display name
	private String computeFileUnder() {
		// Example: surname Smith, given name John and an empty middle name concatenate to Smith,
		// John followed by a space, and trimming spaces and commas from both ends gives Smith,
		// John; with all three parts empty only separators remain and trimming leaves an empty
		// string, which sends control to the display-name branch.
		String fileUnder = StringHelper.trimChars(
				StringHelper.concat(new String[]{getSurname(), ", ", getGivenName(), " ", getMiddleName()}),
				new char[]{' ', ','});
		
		// no fileas - is there a fullname
		if (StringHelper.isNullOrEmpty(fileUnder) && !StringHelper
				.isNullOrEmpty(getDisplayName())) {
			// A display name that already contains a comma is taken to be in last-name-first form
			// and returned unchanged.
			if (StringHelper.indexOf(getDisplayName(), ',') >= 0) {
				return getDisplayName();
			}
			
			// parse the fullname and reorder
			String[] names = StringHelper.split(getDisplayName(), new char[]{}, (short) 1);
			
			// ok, we got the names, now piece them back together in last,first middle ordering
			int i = names.length;
			// The last split piece leads; e.g. pieces [A, B, C] give C, then a comma, then each
			// earlier piece after a space, yielding C, A B, while a single piece is returned
			// trimmed with no comma.
			String firstname = StringHelper.trim(names[i - 1]);
			
			if (i > 1) {
				firstname = StringHelper.concat(new String[]{firstname, ","});
				
				for (int j = 0; j < i - 1; ++j) {
					firstname = StringHelper.concat(new String[]{firstname, " ", names[j]});
				}
			}
			
			return firstname;
		}
		
		// Also reached when both the name parts and the display name are empty, returning the
		// empty trimmed string.
		return fileUnder;
	}
}
