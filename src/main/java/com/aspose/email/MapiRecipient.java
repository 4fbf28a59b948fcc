/*
 * Holds one message recipient as a set of properties keyed by numeric tag, written through the
 * inherited setProperty and read back with tryGetPropertyString and tryGetPropertyInt32. The
 * constructors choose a string encoding from the code page and storage type. setAddressProperties
 * then writes the entry bytes, address, display name, address type, recipient type and row id in
 * one pass. The display-name and email setters use the owning message, linked by setMessageItem,
 * to pick between paired ANSI and Unicode tags. With no owner linked, they rewrite whichever tag
 * is already present. fromNode and toNode convert between a header field and this property set,
 * while toContentCollection and copyRecipient export or duplicate it.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;

import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.MemoryStream;

/** 
 <p>Representative of a recipient of a MSG message.</p>
*/
public class MapiRecipient extends MapiPropertyContainer
{
	/** 
	 Reference to owning message.
	*/
	private MapiMessageItemBase messageItem;


	/**
	 * Leaves the property set empty; copyRecipient fills it afterwards by copying another
	 * recipient's properties.
	 */
	MapiRecipient()
	{

	}


	/** 
	 Initializes a new instance of MapiRecipient class.
	 
	 @param emailAddress Email address of recipient.
	 @param displayName Display name of recipient.
	 @param recipientType Type of the recipient from MapiRecipientType.
	 @param rowId Row id for the recipient.
	 @param storageType Storage type.
	 @param codePage Code page.
	*/
	MapiRecipient(String emailAddress, String displayName, int recipientType, int rowId, int storageType, int codePage)
	{
		this();

		// An empty display name takes the email address, so the display-name property is not
		// written empty.
		if (StringHelper.isNullOrEmpty(displayName))
		{
			displayName = emailAddress;
		}

		// The requested code page is kept even when the encoding below falls back to ANSI.
		cachedCodePage = codePage;
		EncodingProvider ansiEncoding = CodePageUtils.getEncodingByCodePage(codePage);
		// An invalid encoding for the code page is replaced by ANSI, except when it is the ASCII
		// encoding, which is kept.
		if (ansiEncoding.isValid() == false && ansiEncoding != EncodingProvider.getAscii())
		{
			ansiEncoding = EncodingProvider.getAnsi();
		}

		// Storage type 1 stores strings as Unicode
		boolean isUnicode = false;
		// Storage type 1 overrides the code-page encoding with Unicode and sets isUnicode. Any
		// other value keeps the code-page encoding.
		if (storageType == 1)
		{
			isUnicode = true;
			ansiEncoding = EncodingProvider.getUnicode();
		}

		// isUnicode becomes 0 or 1 and is added to every string tag in setAddressProperties, which
		// selects the ANSI or Unicode variant of each tag.
		setAddressProperties(emailAddress, StringDecoder.decode(new byte[]{}), displayName, recipientType, rowId, isUnicode == true ? 1 : 0, ansiEncoding);
	}

	/** 
	 Initializes a new instance of MapiRecipient class.
	 
	 @param emailAddress Email address of recipient.
	 @param addressType Type of address.
	 @param displayName Display name of recipient.
	 @param recipientType Type of the recipient from MapiRecipientType.
	 @param rowId Row id for the recipient.
	 @param storageType Storage type.
	 @param codePage Code page.
	*/
	MapiRecipient(String emailAddress, String addressType, String displayName, int recipientType, int rowId, int storageType, int codePage)
	{
		this();

		cachedCodePage = codePage;
		EncodingProvider ansiEncoding = CodePageUtils.getEncodingByCodePage(codePage);
		// Unlike the other constructor, any invalid encoding is replaced by ANSI, with no
		// exception for ASCII.
		if (ansiEncoding.isValid() == false)
		{
			ansiEncoding = EncodingProvider.getAnsi();
		}

		// Storage type 1 stores strings as Unicode
		boolean isUnicode = false;
		if (storageType == 1)
		{
			isUnicode = true;
			ansiEncoding = EncodingProvider.getUnicode();
		}

		setAddressProperties(emailAddress, addressType, displayName, recipientType, rowId, isUnicode == true ? 1 : 0, ansiEncoding);
	}



	/** 
	 Gets the display name of the recipient (for example, "John Doe")
	*/
	public final String getDisplayName()
	{
		return (String)tryGetPropertyString(805371934L);
	}

	/** 
	 Sets the display name of the recipient (for example, "John Doe")
	*/
	public final void setDisplayName( String value)
	{
		// Null is treated as empty, and empty falls back to the current email address, so clearing
		// the name copies the address into it.
		if (value == null)
		{
			value = StringHelper.EMPTY;
		}

		// Display name can't be empty, so set it to equal the email address.
		if (StringHelper.areEqual(value, StringHelper.EMPTY))
		{
			value = getEmailAddress();
		}

		if (messageItem != null)
		{
		  MapiProperty recipientDisplayName;
		  // With an owner, the owner's Unicode flag picks the tag. Unicode bytes go under the tag
		  // one above the ANSI tag (805371935 versus 805371934); otherwise ANSI bytes go under the
		  // base tag.
		  if (messageItem.isStoreUnicodeOk())
		  {
			  recipientDisplayName = new MapiProperty(805371935L, EncodingProvider.getUnicode().encode(value));
		  }
		  else
		  {
			  recipientDisplayName = new MapiProperty(805371934L, EncodingProvider.getAnsi().encode(value));
		  }

		  setProperty(recipientDisplayName);
		  // The owner is notified with the stored recipient type, or -1 if none is stored, even
		  // though only the name changed.
		  messageItem.onRecipientTypeChanged(getRecipientType());
		}
		else
		{
		  // With no owner, only a tag that already exists is rewritten, Unicode first. If neither
		  // tag exists, nothing is stored and the new name is not kept.
		  if (getProperties().containsKey(805371935L))
		  {
			  setProperty(new MapiProperty(805371935L, EncodingProvider.getUnicode().encode(value)));
		  }

		  else if (getProperties().containsKey(805371934L))
		  {
			  setProperty(new MapiProperty(805371934L, EncodingProvider.getAnsi().encode(value)));
		  }

		}
	}

	/** 
	 Gets the type of address the recipient uses.
	*/
	public final String getAddressType()
	{
		String addressType = (String)tryGetPropertyString(805437470L);
		// When the stored address type is empty but the alternate address property (972947486) has
		// a value, a decoded constant is returned instead of the empty type.
		if ("".equals(addressType) && StringHelper.isNullOrEmpty((String)tryGetPropertyString(972947486L)) == false)
		{
			return StringDecoder.decode(new byte[]{});
		}

		return addressType;
	}

	/** 
	 Gets the email address of this recipient.
	*/
	public final String getEmailAddress()
	{
		String addressType = (String)tryGetPropertyString(805437470L);
		if ("".equals(addressType))
		{
			String smtpAddress = (String)tryGetPropertyString(972947486L);
			if (StringHelper.isNullOrEmpty(smtpAddress) == false)
			{
				return smtpAddress;
			}
		}

		return tryGetPropertyString(805503006L);
	}

	/** 
	 Sets the email address of the recipient.
	*/
	public final void setEmailAddress(String value)
	{
		// Both checks run before any property is touched, so a rejected value leaves the recipient
		// unchanged.
		if (StringHelper.isNullOrEmpty(value))
		{
  		  throw new ArgumentNullException(StringDecoder.decode(new byte[]{}),StringDecoder.decode(new byte[]{}));
		}

		if (!(HtmlNames.isValidAddress(value)))
		{
  		  throw new ArgumentException(StringDecoder.decode(new byte[]{}),StringDecoder.decode(new byte[]{}));
		}

		// These two binary properties are rebuilt whether or not an owner is linked. The entry is
		// re-encoded with a null display name, which replaces the one setAddressProperties built
		// with the name.
		byte[] bytes = EncodingProvider.getAnsi().encode(StringHelper.format("", new Object[]{StringHelper.safeString(value)}));
		setProperty(new MapiProperty(806027522L, bytes));

		bytes = HtmlNames.encodeAddress(value, null, StringDecoder.decode(new byte[]{}));
		setProperty(new MapiProperty(268370178L, bytes));

		if (messageItem != null)
		{
			MapiProperty email = null;
			MapiProperty address = null;

			// This makes the same ANSI or Unicode choice as setDisplayName, but writes the primary
			// and alternate address tags together so getEmailAddress sees the new value whichever
			// tag it reads.
			if (messageItem.isStoreUnicodeOk())
			{
				email = new MapiProperty(805503007L, EncodingProvider.getUnicode().encode(value));
				address = new MapiProperty(972947487L, EncodingProvider.getUnicode().encode(value));
			}
			else
			{
				email = new MapiProperty(805503006L, EncodingProvider.getAnsi().encode(value));
				address = new MapiProperty(972947486L, EncodingProvider.getAnsi().encode(value));
			}

			setProperty(email);
			setProperty(address);
		}

		else
		{
			// With no owner, a Unicode tag that is present causes both Unicode tags to be
			// rewritten. Otherwise, if an ANSI tag is present, both ANSI tags are rewritten. If
			// none is present, only the two binary properties above change.
			if (getProperties().containsKey(805503007L) || getProperties().containsKey(972947487L))
			{
				setProperty(new MapiProperty(805503007L, EncodingProvider.getUnicode().encode(value)));
				setProperty(new MapiProperty(972947487L, EncodingProvider.getUnicode().encode(value)));
			}

			else if (getProperties().containsKey(805503006L) || getProperties().containsKey(972947486L))
			{
				setProperty(new MapiProperty(805503006L, EncodingProvider.getAnsi().encode(value)));
				setProperty(new MapiProperty(972947486L, EncodingProvider.getAnsi().encode(value)));
			}

		}
	}

	/** 
	 Gets the recipient's organization email address.
	*/
	public final String getOrganizationEmailAddress()
	{
		return (String)tryGetPropertyString(1077805086L);
	}

	//
	// Gets the recipient type.
	//
	public final int getRecipientType()
	{
		// The property map is read directly. A missing type gives -1, which equals
		// MapiRecipientType.Unknown (0xffffffff as an int).
		MapiProperty recipientType = (MapiProperty)properties.get_Item(202702851L);
		if (recipientType == null)
		{
			return -1;
		}

		return (int)recipientType.getLong();
	}

	//
	// Gets the recipient class.
	//
	public final int getRecipientClass()
	{
		// A missing class gives 0, unlike getRecipientType, which gives -1.
		MapiProperty recipientClass = (MapiProperty)properties.get_Item(268304387L);
		if (recipientClass == null)
		{
			return 0;
		}

		return (int)recipientClass.getLong();
	}

	/** Gets the property stream for the recipient.
	*/
	public final MapiPropertyStream getPropertyStream()
	{
		// Each call wraps the current property collection in a new stream object.
		return new MapiRecipientPropertyStream(getProperties());
	}

	/** Gets the sub storages.
	*/
	public final MapiPropertyCollection getSubStorages()
	{
		return getPersistableProperties();
	}

	public final Object getContent()
	{
		// A new dictionary is built on each call.
		return toContentCollection();
	}

	/** 
	 Gets a value indicating the recipient track status.
	*/
	public final int getRecipientTrackStatus()
	{
		// The one-element array serves as the out parameter of tryGetPropertyInt32.
		int[] rawStatus = {0};
		boolean found = tryGetPropertyInt32(1610547203L, rawStatus);
		if (found)
		{
			// The stored value is one higher than the enum constant: 2, 3 and 4 map to Tentative
			// (1), Accepted (2) and Declined (3). A missing or other stored value gives 0 (None).
			switch (rawStatus[0])
			{
				case 2:
					return MapiRecipientTrackStatus.Tentative;
				case 3:
					return MapiRecipientTrackStatus.Accepted;
				case 4:
					return MapiRecipientTrackStatus.Declined;
				default:
					break;
			}
		}

		return 0;
	}

	/** 
	 Sets a value indicating the recipient's track status.
	*/
	public final void setRecipientTrackStatus(int value)
	{
		// This is the inverse of getRecipientTrackStatus: Tentative 1 becomes 2, Accepted 2
		// becomes 3 and Declined 3 becomes 4. None or an unknown value leaves 0.
		long data = 0L;
		switch (value)
		{
			case MapiRecipientTrackStatus.Tentative:
				data = 2L;
				break;
			case MapiRecipientTrackStatus.Accepted:
				data = 3L;
				break;
			case MapiRecipientTrackStatus.Declined:
				data = 4L;
				break;
			default:
				break;
		}
		// The property is written in every case, so None is stored as 0 rather than removed.
		setProperty(MapiProperty.createMapiPropertyFromLong(1610547203L, data));
	}


	final int getPropertyCount()
	{
		return getProperties().countItems();
	}

	/** 
	 Sets the message item.
	*/
	final void setMessageItem(MapiMessageItemBase value)
	{
		// Only the reference is stored; existing properties are not re-encoded to match the
		// owner's Unicode setting. The owner affects later calls to setDisplayName,
		// setEmailAddress and getNamedProperties.
		messageItem = value;

	}


	/** 
	 Creates a MapiPropertyParser for the given name.
	 
	 @param name The name of the node.
	 @return The new node.
	*/
	@Override
	public MapiPropertyParser createMapiNode(String name)
	{
		return MapiNodeFactory.getInstance2().createFromName(name);
	}

	/**
	 * A missing type parameter is parsed as an empty string through parseRecipientType.
	 */
	static MapiRecipient fromNode(HeaderField node, int storageType, int rowId, int codePage)
	{
		ArgumentValidator.checkNotNull(node, StringDecoder.decode(new byte[]{}));

		BaseName recipType = node.getParameter(BaseName.TYPE);
		int kind = parseRecipientType(recipType != null ? recipType.getValue() : StringHelper.EMPTY);

		String displayName = StringHelper.EMPTY;
		if (node.getParameter("") != null)
		{
			displayName = node.getParameter("").getValue();
		}

		String emailAddress = StringHelper.orDefault(node.getValue(), StringDecoder.decode(new byte[]{}), StringHelper.EMPTY);

		MapiRecipient item = new MapiRecipient(emailAddress, displayName, kind, rowId, storageType, codePage);
		BaseName status = node.getParameter(BaseName.TRACK_STATUS);
		// A missing or empty track-status parameter yields None, which setRecipientTrackStatus
		// stores as 0.
		item.setRecipientTrackStatus((status == null || StringHelper.isNullOrEmpty(status.getValue())) ? MapiRecipientTrackStatus.None : parseTrackStatus(status.getValue()));

		return item;
	}

	/** 
	 Converts the recipient to a header node.
	 
	 @param isToBccAllowed Whether the recipient flags are evaluated.
	 @return Header node equivalent for this recipient.
	*/
	final HeaderField toNode(boolean isToBccAllowed)
	{
		String addressStr = StringHelper.isNullOrEmpty(getEmailAddress()) ? StringDecoder.decode(new byte[]{}) : StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{getEmailAddress()});

		ParameterCollection parameters = new ParameterCollection();
		if (StringHelper.isNullOrEmpty(getDisplayName()) == false)
		{
			parameters.add(new NamedToggleItem(getDisplayName()));
		}

		int recipType = 0;

		int[] flagsValue = {0};
		// Flags are read only when isToBccAllowed is true. Otherwise hasFlags is false and
		// recipType stays 0, so the BCC parameter is never added.
		boolean hasFlags = isToBccAllowed && tryGetPropertyInt32(1610416131L, flagsValue);
		int rFlags = flagsValue[0];
		if (hasFlags)
		{
			int[] typeValue = {recipType};
			// && binds tighter than ||, so the test is (bit 0x20 clear and bit 2 set) or (type
			// found and equal to 0). With rFlags = 2, the first part is true, the type is not
			// read, and a plain AddressHeader is returned without track-status or preset
			// parameters. With rFlags = 0x22, the type is read, and a stored 3 leads to the BCC
			// parameter below.
			boolean isPlainAddress = (rFlags & 0x20) == 0 && (rFlags & 2) == 2 || tryGetPropertyInt32(202702851L, typeValue) && typeValue[0] == 0;
			recipType = typeValue[0];
			if (isPlainAddress)
			{
				return new AddressHeader(parameters, addressStr);
			}

		}

		if (recipType == MapiRecipientType.MAPI_BCC)
		{
			parameters.add(new TokenValue(StringDecoder.decode(new byte[]{})));
		}

		// If the property is missing, the value stays 0 and no track-status parameter is added.
		int[] trackStatus = {0};
		tryGetPropertyInt32(1610547203L, trackStatus);
		switch (trackStatus[0])
		{
			case 2:
				parameters.add(TrackStatusValue.TENTATIVE);
				break;
			case 3:
				parameters.add(TrackStatusValue.ACCEPTED);
				break;
			case 4:
				parameters.add(TrackStatusValue.DECLINED);
				break;
		}


		// A stored type of 1, 2 or 3 adds one preset parameter; -1 (absent) or any other value
		// adds none.
		switch (getRecipientType())
		{
			case 1:
				parameters.add(PresetValue.HTML);
				break;
			case 2:
				parameters.add(PresetValue.RICH);
				break;
			case 3:
				parameters.add(PresetValue.UNICODE);
				break;
		}

		return new TextValue2(parameters, addressStr);
	}

	/** 
	 Gets the named properties.
	*/
	public final MapiPropertyCollection getNamedProperties()
	{
		// Without an owner there is no name mapping, so a new empty collection is returned.
		return (messageItem != null) ? getProperties().mapNamedProperties(messageItem.getNamedPropertyMapping()) : new MapiPropertyCollection();
	}

	private static int parseRecipientType(String value)
	{
		// Lookup indexes 3, 4 and 5 select TO, CC and BCC. Any other index also gives MAPI_TO.
		switch (lookupTable.getIndex(value))
		{
		case 3:
			return MapiRecipientType.MAPI_TO;
		case 4:
			return MapiRecipientType.MAPI_CC;
		case 5:
			return MapiRecipientType.MAPI_BCC;
		default:
			return MapiRecipientType.MAPI_TO;
		}
	}

	private static int parseTrackStatus(String value)
	{
		// The six-entry table is shared: indexes 0 to 2 serve track status and 3 to 5 serve
		// recipient types.
		switch (lookupTable.getIndex(value))
		{
			case 2:
				return MapiRecipientTrackStatus.Tentative;
			case 0:
				return MapiRecipientTrackStatus.Accepted;
			case 1:
				return MapiRecipientTrackStatus.Declined;
			default:
				return MapiRecipientTrackStatus.None;
		}
	}

	private static final NameTable lookupTable = new NameTable(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));


	
	private PropertyDictionary toContentCollection()
	{
		PropertyDictionary itemCollection = new PropertyDictionary();
		// Only stream properties are exported, each under a name formatted from its tag, with its
		// data wrapped in a MemoryStream.
		for (MapiProperty p : (IGenericCollection<MapiProperty>) getProperties().getValues())
		{
			if (p.isStreamProperty() == false)
			{
				continue;
			}

			itemCollection.addStream(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{p.getTag()}), new MemoryStream(p.getData()));
		}

		MapiRecipientPropertyStream propertyStream = new MapiRecipientPropertyStream(getProperties());
		// The property stream is added after all stream properties, under its own name.
		itemCollection.addItem(propertyStream.getName(), propertyStream.getContent());
		return itemCollection;
	}

	/** 
	 Encode recipient to streams.
	*/
	private void setAddressProperties( String emailAddress,  String addressType,  String displayName, int recipientType, int rowId, int isUnicode,  EncodingProvider encoding)
	{
		String address = emailAddress;
		String type = addressType;

		// Unwrap addresses written with a type prefix
		if (StringDecoder.decode(new byte[]{}).equals(type) && StringHelper.startsWith(address, StringDecoder.decode(new byte[]{}), CodePageUtils.getDefaultSize()) && StringHelper.endsWith(address, ""))
		{
			address = StringHelper.substring(address, 5, address.length() - 6);
		  if (StringHelper.isNullOrEmpty(type))
		  {
			  type = StringDecoder.decode(new byte[]{});
		  }

		}
		else if ("".equals(type) && StringHelper.startsWith(address, StringDecoder.decode(new byte[]{}), CodePageUtils.getDefaultSize()) && StringHelper.endsWith(address, ""))
		{
			address = StringHelper.substring(address, 4, address.length() - 5);
		  if (StringHelper.isNullOrEmpty(type))
		  {
			  type = "";
		  }

		}
		else if (StringDecoder.decode(new byte[]{}).equals(type) && StringHelper.startsWith(address, StringDecoder.decode(new byte[]{}), CodePageUtils.getDefaultSize()) && StringHelper.endsWith(address, ""))
		{
			address = StringHelper.substring(address, 6, address.length() - 7);
			if (StringHelper.isNullOrEmpty(type))
			{
				type = StringDecoder.decode(new byte[]{});
			}

		}


		// The entry value is rowId * 3 + 2399141888, written as 32-bit little-endian. Row 0 gives
		// 2399141888 and row 2 gives 2399141894, so each row id gets a distinct value.
		byte[] bentry = HtmlNames.toLittleEndian32(rowId * 3 + 2399141888L);
		setProperty(MapiProperty.createMapiPropertyFromBytes(267780354L, bentry));

		bentry = HtmlNames.encodeAddress(address, displayName, type);
		setProperty(MapiProperty.createMapiPropertyFromBytes(268370178L, bentry));

		// An empty display name falls back to the address.
		bentry = encoding.encode(StringHelper.isNullOrEmpty(displayName) ? address : displayName);
		// Adding isUnicode (0 or 1) to the base tag selects the variant; for example 805371934 + 1
		// = 805371935, the tag setDisplayName uses for Unicode.
		setProperty(MapiProperty.createMapiPropertyFromBytes(805371934L + isUnicode, bentry));

		bentry = encoding.encode(type);
		setProperty(MapiProperty.createMapiPropertyFromBytes(805437470L + isUnicode, bentry));

		bentry = encoding.encode(address);
		setProperty(MapiProperty.createMapiPropertyFromBytes(805503006L + isUnicode, bentry));

		// This null check affects only the formatted property below; encodeAddress and the
		// display-name property above received the original value.
		if (displayName == null)
		{
			displayName = StringHelper.EMPTY;
		}

		// The address is used, or the display name when the address is empty, together with the
		// address type.
		bentry = EncodingProvider.getAnsi().encode(StringHelper.format("", new Object[]{!StringHelper.isNullOrEmpty(address) ? StringHelper.safeString(address) : StringHelper.safeString(displayName), type}));
		setProperty(MapiProperty.createMapiPropertyFromBytes(806027522L, bentry));

		setProperty(MapiProperty.createMapiPropertyFromLong(202702851L, recipientType));
		// The row id here matches the one used in the entry value above; MapiRecipientCollection
		// passes its current size.
		setProperty(MapiProperty.createMapiPropertyFromLong(805306371L, (long)rowId, 0L));
	}

	final MapiRecipient copyRecipient()
	{
		// The properties and code page are copied but not the owner. The copy stays unlinked until
		// a collection with an owner adds it through addMapiRecipient.
		MapiRecipient newRecipient = new MapiRecipient();
		getProperties().copyPropertiesTo(newRecipient.getProperties());
		newRecipient.cachedCodePage = cachedCodePage;

		return newRecipient;
	}
}
