/*
 * Base for MAPI message items: it keeps a property collection alongside recipient and attachment
 * collections and a named-property mapping storage. Message fields such as body, subject,
 * categories and flags are read and written as tagged properties. Named properties are found by
 * scanning the mapped named-property view for a numeric or string name, and tag 1 comes back when
 * nothing matches. Setters either reuse that tag or take a fresh id from the mapping storage and
 * register the name with its property set. Body getters choose among compressed RTF, HTML and
 * plain-text properties and decode them with the message or internet code page. Many public
 * accessors call checkIsDisposed first, so after dispose they throw instead of using the released
 * state.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.internal.numerics.ConsoleRegistry;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.internal.runtime.TypeHelper;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.ObjectDisposedException;
import com.aspose.email.system.io.MemoryStream;

public abstract class MapiMessageItemBase extends MapiPropertyContainer implements IMapiMessageItem, IDisposable
{
	/**
	 * Name that getCategories passes to findNamedPropertyTagByName to locate the categories
	 * property; it is fixed once when the class loads.
	 */
	private final static String categoryName = StringDecoder.decode(new byte[] {});

	/**
	 * Created by initCollections in both constructors with this item as owner; dispose clears the
	 * collection but keeps the reference.
	 */
	protected MapiAttachmentCollection attachments;
	protected MapiRecipientCollection recipients;
	/**
	 * Maps named-property ids to names and property sets; getNamedProperties, the find methods and
	 * every named setter go through it, and dispose sets it to null.
	 */
	protected MapiNamedPropertyMappingStorage namedPropertyMappingStorage;

	/**
	 * Set once by dispose; checkIsDisposed turns it into an ObjectDisposedException.
	 */
	private boolean disposed;

	/**
	 * Starts with empty recipient and attachment collections and a fresh mapping storage whose
	 * three streams are empty.
	 */
	protected MapiMessageItemBase()
	{
		this.initCollections();
		this.initNamedPropertyMappingStorage();
	}

	protected MapiMessageItemBase(MapiPropertyCollection properties)
	{
		// Wraps an existing property collection, but still starts with empty recipient and
		// attachment collections and a fresh mapping storage; setNamedPropertyMapping can replace
		// the storage afterwards.
		super(properties);
		this.initCollections();
		this.initNamedPropertyMappingStorage();
	}

	public String getItemId()
	{
		// Returns null rather than an empty string when the item has no such property.
		MapiProperty itemIdProperty = this.getProperty(KnownPropertyList.OBJECT_URI);
		return (itemIdProperty != null) ? itemIdProperty.getString() : null;
	}

	/**
	 * Writes through the descriptor-based setProperty, so the string is serialized for that
	 * descriptor before storing.
	 */
	void setItemId(String value)
	{
		this.setProperty(KnownPropertyList.OBJECT_URI, value);
	}

	// sets the priority on a MAPI message
	static void setPriority(MapiMessageItemBase mapiMessageItem, MailPriority priority)
	{
		// These defaults apply to any priority other than High and Low: priority 0 and importance
		// 1.
		long priorityValue = 0, importance = 1;
		switch (priority)
		{
			case High:
				priorityValue = 1;
				importance = 2;
				break;
			case Low:
				// For Low the priority value is the 32-bit all-ones pattern, which reads as -1
				// when taken as a signed 32-bit integer.
				priorityValue = 0xFFFFFFFFL;
				importance = 0;
				break;
			default:
				break;
		}
	
		// Both properties are always written, so Normal also overwrites values left by an earlier
		// High or Low.
		mapiMessageItem.setLongProperty(2490371L, priorityValue);
		mapiMessageItem.setLongProperty(1507331L, importance);
	}

	/**
	 Returns the property with a specified property descriptor type from the property collection.
	 @param pd {@link PropertyDescriptor} property identifier.
	*/
	@Override
	public MapiProperty getProperty(PropertyDescriptor pd)
	{
		// Ordinary tagged properties win; the named view is searched only when the main collection
		// has no match.
		MapiProperty property = this.getProperties().getProperty(pd);
		if (property == null)
			property = this.getNamedProperties().getProperty(pd);

		return property;
	}

	/**
	 * Set value to a property which is specified by property identifier.
	 * @param pd {@link PropertyDescriptor} property identifier.
	 * @param value Value of property which needs to be set.
	 */
	@Override
	public void setProperty(PropertyDescriptor pd, Object value)
	{
		ArgumentValidator.requireNonNull(pd, "");

		// The value is serialized once here; the branches below only decide the tag and mapping
		// for these bytes. A descriptor of any other kind leaves the item unchanged.
		byte[] bytes = PropertyDescriptor.serializeValue(pd, value);
		PidLidPropertyDescriptor pidLid = TypeHelper.castAs(pd, PidLidPropertyDescriptor.class);
		if (pidLid != null)
		{
			// Numeric-id descriptors go through setNamedBinaryPropertyById, which reuses the tag
			// already mapped to that id or allocates a new one.
			this.setNamedBinaryPropertyById(pidLid.getDataType(), bytes, pidLid.getLongId(), pidLid.getPropertySetInternal().copy());
		}
		else if (TypeHelper.isInstanceOf(pd, PidNamePropertyDescriptor.class))
		{
			PidNamePropertyDescriptor pidName = (PidNamePropertyDescriptor)pd;
			this.setNamedBinaryPropertyByName(pidName.getDataType(), bytes, pidName.getName(), pidName.getPropertySetHandle().copy());
		}
		else if (TypeHelper.isInstanceOf(pd, PidTagPropertyDescriptor.class))
		{
			PidTagPropertyDescriptor pidTag = (PidTagPropertyDescriptor)pd;
			// The old entry is removed first so the property built from the new bytes is the only
			// entry under this tag.
			if (this.getProperties().containsKey(pidTag.getTag()))
				this.getProperties().remove(pidTag.getTag());

			this.setProperty(MapiProperty.createMapiPropertyFromBytes(pidTag.getTag(), bytes));
		}
	}
	/**
	 Returns the collection of file attachments associated with this message.
	*/
	public final MapiAttachmentCollection getAttachments()
	{
		this.checkIsDisposed();
		return this.attachments;
	}

	/**
	 * Returns a new stream wrapper on every call.
	 */
	public final MapiPropertyStream getPropertyStream()
	{
		this.checkIsDisposed();
		return new MapiMessagePropertyStream(this);
	}

	public final MapiPropertyCollection getNamedProperties()
	{
		this.checkIsDisposed();
		// The named view is requested from the property collection on every call, using whatever
		// mapping storage is current.
		return this.properties.mapNamedProperties(this.namedPropertyMappingStorage);
	}

	/**
	 Returns the collection of recipients associated with this message.
	*/
	public final MapiRecipientCollection getRecipients()
	{
		this.checkIsDisposed();
		return this.recipients;
	}

	public final void setRecipients(MapiRecipientCollection value)
	{
		// Recipients are appended to the existing collection; the current ones are not removed
		// first.
		ArgumentValidator.requireNonNull(value, StringDecoder.decode(new byte[] {}));

		List<Integer> listTypes = new List<Integer>();
		// Distinct recipient types are collected so each summary is rebuilt once; for example,
		// types 1, 1, 2 give the list [1, 2] and two rebuilds.
		for (MapiRecipient recipient : value)
		{
			if (!listTypes.containsItem(recipient.getRecipientType()))
			{
				listTypes.addItem(recipient.getRecipientType());
			}

			this.recipients.addRecipient(recipient.getEmailAddress(),
				recipient.getAddressType(),
				recipient.getDisplayName(),
				recipient.getRecipientType(), false);
		}

		// Summaries are rebuilt only after all recipients are added, so each joined string
		// includes the whole new set.
		for (int type : listTypes)
		{
			this.setRecipientDisplayNames(type);
		}
	}

	public final MapiPropertyCollection getSubStorages()
	{
		this.checkIsDisposed();
		// Exposes the persistable subset of properties kept by the base container.
		return this.getPersistableProperties();
	}

	public final MapiNamedPropertyMappingStorage getNamedPropertyMapping()
	{
		this.checkIsDisposed();
		return this.namedPropertyMappingStorage;
	}

	public final String getSubjectPrefix()
	{
		this.checkIsDisposed();
		// Returns the prefix that setSubject caches separately from the subject.
		return this.tryGetPropertyString(3997726L);
	}

	/**
	 Gets the type of the message body.
	 
		         Type: Int32
	*/
	public final int getBodyType()
	{
		this.checkIsDisposed();

		// in decompressed RTF
		if (this.getProperties().containsKey(269025538L))
		{
			//check the inner contents
			byte[] content = this.getProperties().get_Item(269025538L).getData();
			// Compressed RTF of 16 bytes or less is not examined, and classification falls through
			// to the HTML check below.
			if (content != null && content.length > 16)
			{
				RtfCompressor rtfcompressor = new RtfCompressor();
				byte[] decompressedData = rtfcompressor.decompress(content, 100);

				// Decoding starts with the cached code page and switches to UTF-16 only when the
				// byte pattern below suggests it.
				EncodingProvider encoding = CodePageUtils.getEncodingByCodePage(this.cachedCodePage);

				//Check if its unicode, for unicode we need to decode using unicode encoding.
				if (decompressedData != null && decompressedData.length > 4 &&
					(decompressedData[1] & 0xFF) == 0 && (decompressedData[3] & 0xFF) == 0)
				{
					// Zero bytes at offsets 1 and 3 are taken as UTF-16 text; for example, "ab"
					// encodes as 61 00 62 00.
					encoding = EncodingProvider.unicode();
				}

				// The result follows detectRtfType: 0 plain text, 1 HTML, 2 RTF. Without RTF to
				// examine, the method returns 1 if either HTML-related property exists and 0
				// otherwise.
				return this.detectRtfType(encoding.decode(decompressedData));
			}
		}

		// via HTML body
		return (this.getProperties().containsKey(269680898L)
			|| this.getProperties().containsKey(269680670L)) ?
			1 : 0;
	}

	/**
	 Gets the generic RTF body formatted in RTF readable format.
	 
		         Type: String
	*/
	public final String getBodyRtf()
	{
		this.checkIsDisposed();
		String bodyData = this.readBodyRtf();
		// Content classified as RTF is rebuilt from the raw body stream bytes and decoded with the
		// default encoding, instead of returning the text from readBodyRtf.
		if (this.detectRtfType(bodyData) == 2)
		{
			// return the content as string
			return EncodingProvider.defaultEncoding().decode(TextCodec.rebuildMessage(this.getProperties().getStreamBytes()));
		}

		return bodyData;
	}

	/**
	 Sets the specified value to the generic RTF property.
	 
		         Type: String
	*/
	public final void setBodyRtf(String value)
	{
		this.checkIsDisposed();

		// Value can not be null, for empty line value is String Empty
		String rtfBody = (value == null) ? StringHelper.EMPTY : value;

		// get the Encoding class object from code page
		Integer codePageNumber = CodePageParser.parse(rtfBody);

		// RTF text that declares no code page uses the default encoding, so the compressed bytes
		// and the derived plain text share one encoder.
		EncodingProvider encoder = null;
		if (codePageNumber != null)
		{
			encoder = CodePageUtils.getEncodingByCodePage(codePageNumber);
		}
		else
		{
			encoder = EncodingProvider.defaultEncoding();
		}

		// convert string into bytes array
		byte[] compressThis = encoder.encode(rtfBody);

		// Empty RTF gives an empty plain-text body; otherwise the plain text is derived from the
		// encoded bytes, read as UTF-8 in a Unicode store and with the RTF encoder otherwise.
		String plainTextBody = StringHelper.sameText(rtfBody, StringHelper.EMPTY) ? StringHelper.EMPTY : (this.isStoreUnicodeOk() ?
			TextCodec.encodeCharset(TextCodec.decodeBytes(compressThis, EncodingProvider.utf8()), EncodingProvider.utf8())
			: TextCodec.encodeCharset(TextCodec.decodeBytes(compressThis, encoder), encoder));

		// store into compressed
		CompressedRtfProperty content = new CompressedRtfProperty(compressThis);
		// The compressed RTF goes under the tag that getBodyType and hasBodyData inspect; the
		// plain text then goes into the body property using the RTF encoder.
		this.getProperties().add(269025538L, content);

		// set the plain text into Body (PidTagBody).
		this.setStringPropertyWithEncoding(268435486L, plainTextBody, encoder);
	}

	/**
	 Checks if message has body data.
	 
	 @return True if message has body data.
	*/
	private boolean hasBodyData()
	{
		// True only when the compressed RTF property exists and holds at least one byte.
		return this.getProperties().containsKey(269025538L)
			&& this.getProperties().get_Item(269025538L).getData() != null
			&& this.getProperties().get_Item(269025538L).getData().length > 0;
	}

	/**
	 Gets the content of an HTML body.
	 
		         Type: String
	*/
	public final String getBodyHtml()
	{
		this.checkIsDisposed();

		// Since && binds tighter than ||, this branch runs when flag bit 0x8 is set and compressed
		// RTF data exists, or whenever HTML property 269680898 is missing; for example, flags 0x9
		// with RTF data enter it even when HTML exists.
		if (((0x8 & this.getMessageFlags()) == 0x8) && this.hasBodyData() ||
			!this.getProperties().containsKey(269680898L))
		{
			if (this.getProperties().containsKey(269680670L))
			{
				//message is html compressed
				int[] internetCodePage = {0};
				boolean status;
				EncodingProvider encoding;

				// The internet code page property picks the decoder; if that code page cannot be
				// resolved, the message code page is used instead.
				status = tryGetPropertyInt32(1071513603L, internetCodePage);
				if (status)
				{
					try
					{
						encoding = CodePageUtils.getEncodingByCodePage(internetCodePage[0]);
					}
					catch (RuntimeException unused)
					{
						encoding = CodePageUtils.getEncodingByCodePage(this.getCodePage());
					}
					return encoding.decode(this.getProperties().get_Item(269680670L).getData());
				}
				else
				{
					// Without an internet code page, the bytes are decoded with the default
					// encoding.
					return EncodingProvider.defaultEncoding().decode(this.getProperties().get_Item(269680670L).getData());
				}
			}
			else
			{
				// fall back to a possible RTF body
				String htmlBody = StringHelper.EMPTY;

				// Only a non-empty RTF body is converted; otherwise the empty string is returned.
				if (!StringHelper.isNullOrEmpty(this.getBodyRtf()))
				{
					// A plain-text classification converts the text body; any other type decodes
					// the raw body stream instead.
					if (this.getBodyType() == 0)
					{
						// plain text body.
						if (!StringHelper.isNullOrEmpty(this.getBody()))
						{
							htmlBody = TextCodec.decodeText(this.getBody());
						}
					}
					else
					{
						byte[] bytesFromStream = this.getProperties().getStreamBytes();
						if (bytesFromStream != null)
						{
							// The stream is disposed in finally even when decoding throws. An ANSI
							// store with code page 65001 decodes as UTF-8, and other cases pass
							// null as the encoding.
							MemoryStream bodyStream = new MemoryStream(bytesFromStream);
							try
							{
								// calculate the html body from the body stream
								if (!this.isStoreUnicodeOk() && this.getCodePage() == 65001)
								{
									htmlBody = TextCodec.decodeStream(bodyStream, EncodingProvider.utf8());
								}
								else
								{
									htmlBody = TextCodec.decodeStream(bodyStream, null);
								}
							}
							finally
							{
							 if(bodyStream != null) bodyStream.dispose();
							}
						}
					}
				}

				return htmlBody;
			}
		}

		int codePage = this.getCodePage();
		// Only code pages from 1 to 65535 are used; zero, negative or larger values decode the
		// HTML bytes with the default encoding.
		if (codePage > 0 && codePage <= 65535) //(16 bit)
		{
			// The array is seeded with the message code page, and the final return below decodes
			// with whatever value it holds after the lookup.
			int[] internetCodePage = {codePage};
			EncodingProvider encoding;
			// return the internet code page of message body
			boolean status = tryGetPropertyInt32(1071513603L, internetCodePage);

			if (status)
			{
				try
				{
					encoding = CodePageUtils.getEncodingByCodePage(internetCodePage[0]);
				}
				catch (RuntimeException unused)
				{
					encoding = CodePageUtils.getEncodingByCodePage(this.getCodePage());
				}
				return encoding.decode(this.getProperties().get_Item(269680898L).getData());
			}

			// Without an internet code page, a present body stream takes priority over the HTML
			// property bytes.
			byte[] bytesFromStream = this.getProperties().getStreamBytes();
			if (bytesFromStream != null)
			{
				MemoryStream bodyStream = new MemoryStream(bytesFromStream);
				try
				{
					if (!this.isStoreUnicodeOk() && this.getCodePage() == 65001)
					{
						return TextCodec.decodeStream(bodyStream, EncodingProvider.utf8());
					}
					else
					{
						return TextCodec.decodeStream(bodyStream, null);
					}
				}
				finally
				{
				 if(bodyStream != null) bodyStream.dispose();
				}
			}

			// Reached only when there is no internet code page property and no body stream bytes.
			return CodePageUtils.getEncodingByCodePage(internetCodePage[0]).decode(this.getProperties().get_Item(269680898L).getData());
		}
		else
		{
			return EncodingProvider.defaultEncoding().decode(this.getProperties().get_Item(269680898L).getData());
		}
	}

	/**
	 Gets the array of the email company names.
	 
		         Type: String
	*/
	public final String[] getCompanies()
	{
		String[] companies = null;
		// The lookup yields tag 1 when no named property has numeric name 34105, and that tag is
		// then looked up in the collection.
		long categoryTag = this.findNamedPropertyTag(34105);
		MapiProperty categoryProperty = this.getProperties().get_Item(categoryTag);
		if (categoryProperty != null)
		{
			companies = new String[categoryProperty.getMVEntries().size()];
			for (int i = 0; i < categoryProperty.getMVEntries().size(); i++)
			{
				companies[i] = categoryProperty.getMVEntries().get_Item(i).toString();
			}
		}

		// Null means no such property was found; an existing property with no entries gives an
		// empty array.
		return companies;
	}

	/**
	 Sets the array of the email company names.
	 
		         Type: String
	*/
	public final void setCompanies(String[] value)
	{
		// Null is rejected; an empty array leaves an existing property with no entries or creates
		// one with none.
		if (value == null)
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));

		long categoryTag = this.findNamedPropertyTag(34105);
		MapiProperty categoryProperty = this.getProperties().get_Item(categoryTag);
		if (categoryProperty != null)
		{
			// An existing property keeps its tag and mapping and only has its entries replaced.
			categoryProperty.getMVEntries().clear();
			for (String item : value)
			{
				categoryProperty.getMVEntries().addItem(item);
			}
		}
		else
		{
			// The type of the new property depends on whether the store accepts Unicode.
			int tag = this.isStoreUnicodeOk() ? 4127 : 4126;

			List<Object> categories = new List<Object>();
			for (String item : value)
			{
				categories.addItem(item);
			}

			// A fresh id is allocated, the property is stored, and the id is then registered under
			// numeric name 34105 in the common property set so later lookups find it.
			long propertyId = this.getNamedPropertyMapping().getNextAvailablePropertyId(tag);
			MapiProperty category = new MapiProperty(propertyId, categories);
			this.setProperty(category);

			this.getNamedPropertyMapping().setNamedPropertyById(category, 34105L, KnownPropertySets.COMMON.copy());
		}
	}

	/**
	 Gets the Categories.
	 
		         Type: String
	*/
	public final String[] getCategories()
	{
		String[] categories = null;
		// Looked up by string name, unlike companies, which use a numeric name.
		long categoryTag = this.findNamedPropertyTagByName(MapiMessageItemBase.categoryName);

		MapiProperty categoryProperty = this.getProperties().get_Item(categoryTag);
		if (categoryProperty != null)
		{
			categories = new String[categoryProperty.getMVEntries().size()];
			for (int i = 0; i < categoryProperty.getMVEntries().size(); i++)
			{
				categories[i] = categoryProperty.getMVEntries().get_Item(i).toString();
			}
		}

		return categories;
	}

	/**
	 Adds Categories.
	 
		         Type: String
	*/
	public final void setCategories(String[] value)
	{
		ArgumentValidator.requireNonNull(value, StringDecoder.decode(new byte[] {}));

		// Each value is handed to FollowUpManager and no clearing happens here, so this adds
		// categories rather than replacing them.
		for (String category : value)
		{
			FollowUpManager.addCategoryToItem(this, category);
		}
	}

	/**
	 * Gets or sets the value of mileage associated with the mapi message.
	 */
	public final String getMileage()
	{
		// Tag 1 comes back when no named property 34100 exists, and tryGetPropertyString is then
		// asked for that tag.
		long mileage = this.findNamedPropertyTag(34100);
		return this.tryGetPropertyString(mileage);
	}

	public final void setMileage(String value)
	{
		// Null or empty input is ignored, so this setter and setBilling cannot clear a stored
		// value.
		if (!StringHelper.isNullOrEmpty(value))
		{
			this.setNamedStringProperty(value, 34100, KnownPropertySets.COMMON.copy());
		}
	}

	/**
	 * Gets or sets the value of billing information associated with the mapi message.
	 */
	public final String getBilling()
	{
		long billing = this.findNamedPropertyTag(34101);
		return this.tryGetPropertyString(billing);
	}

	public final void setBilling(String value)
	{
		if (!StringHelper.isNullOrEmpty(value))
		{
			this.setNamedStringProperty(value, 34101, KnownPropertySets.COMMON.copy());
		}
	}

	public final int getSensitivity()
	{
		if (this.getProperties().containsKey(3538947L))
		{
			// Returns the stored 32-bit value, or 0 when the property is absent.
			return this.getProperties().get_Item(3538947L).getInt32();
		}

		return 0;
	}

	public final void setSensitivity(int value)
	{
		// Written through setLongProperty; getSensitivity reads it back as a 32-bit value.
		this.setLongProperty(3538947L, value);
	}

	final void setNamedStringProperty(String value, int namedPropertyTagId, Guid guid)
	{
		// Null or empty values leave the item untouched.
		if (StringHelper.isNullOrEmpty(value))
		{
			return;
		}

		// The type matters only when a new property must be created; an existing property keeps
		// its own type.
		int type = this.isStoreUnicodeOk() ? 31 : 30;
		long propertyId = this.findNamedPropertyTag(namedPropertyTagId);

		MapiProperty mapiProperty;
		if (this.getProperties().containsKey(propertyId))
		{
			mapiProperty = this.getProperties().get_Item(propertyId);
			// Both branches encode with getEncoding, whatever type was chosen above.
			mapiProperty.setDataCopy(this.getEncoding().encode(value));

			this.setProperty(mapiProperty);
		}
		else
		{
			this.setNamedBinaryPropertyById(type, this.getEncoding().encode(value), namedPropertyTagId, guid.copy());
		}
	}

	/**
	 Gets the class of the message.
	 
		         Type: String
	*/
	@Override
	public final String getMessageClass()
	{
		this.checkIsDisposed();
		return this.tryGetPropertyString(1703966L);
	}

	public final void setMessageClass(String value)
	{
		this.setStringProperty(1703966L, value);
	}

	/**
	 Gets the body of the message.
	 
		         Type: String
	*/
	@Override
	public String getBody()
	{
		this.checkIsDisposed();

		// A Unicode store reads the tag one above the ANSI body tag, the same offset
		// setBodyContent adds when writing.
		String plainTextBody = this.tryGetPropertyString(this.isStoreUnicodeOk() ? 268435487L : 268435486L);
		
		// if the body contains HTML
		// OR
		// if body is null or empty.
		if ((HtmlNames.containsSubstring(plainTextBody)) || (StringHelper.isNullOrEmpty(plainTextBody) && this.getBodyType() == 0))
		{
			// A fallback runs when the text body holds HTML markers, or when it is empty and the
			// item is classified as plain text; the stream route needs both stream bytes and an
			// internet code page property.
			if ((this.getProperties().getStreamBytes() != null && this.getProperties().containsKey(1071513603L)))
			{
				int[] internetCodePage = {0};

				boolean status = tryGetPropertyInt32(1071513603L, internetCodePage);

				if (status)
				{
					EncodingProvider encodingCodePage = null;
					if (this.isStoreUnicodeOk())
					{
						// A Unicode store decodes as UTF-16 regardless of the internet code page
						// value.
						encodingCodePage = EncodingProvider.unicode();
					}
					else
					{
						encodingCodePage = CodePageUtils.getEncodingByCodePage(internetCodePage[0]);
					}

					plainTextBody = TextCodec.encodeStream(new MemoryStream(this.getProperties().getStreamBytes()), encodingCodePage);
					return plainTextBody;
				}
			}

			// When the stream route does not return, the text is derived from the RTF body, and
			// getBodyRtf is evaluated twice here.
			if (this.getBodyRtf() != null)
			{
				plainTextBody = TextCodec.decompressText(this.getBodyRtf());
			}
		}

			return plainTextBody;
	}

	/**
	 Sets the body content of the MapiMessageItemBase object.

	@param value The message body text.
	*/
	@Override
	public void setBody(String value)
	{
		this.checkIsDisposed();

		if (value == null)
		{
			value = StringHelper.EMPTY;
		}

		// The new text is stored in the format getBodyType reports, so an RTF or HTML item keeps
		// that form.
		this.setBodyContent(value, this.getBodyType());
	}

	/**
	 Gets the subject of the message.
	 
		         Type: String
	*/
	@Override
	public final String getSubject()
	{
		this.checkIsDisposed();
		int[] localeId = {0};
		// the message is in ANSI store with UTF-8 code page and has the checked property
		boolean isSubjectASCII = !this.isStoreUnicodeOk() && this.cachedCodePage == 65001
			&& tryGetPropertyInt32(1072758787L, localeId);
		// Only an ANSI store whose cached code page is 65001 and whose property 1072758787 can be
		// read uses the code page from HtmlNames; the value read into localeId is not used
		// further.
		if (isSubjectASCII)
		{
			return this.tryGetPropertyString(3604510L, HtmlNames.getCodePage(this));
		}

		return this.tryGetPropertyString(3604510L);
	}

	/**
	 Sets the subject of the message.
	 
		         Type: String
	*/
	@Override
	public final void setSubject(String value)
	{
		this.checkIsDisposed();

		if (value == null)
		{
			value = StringHelper.EMPTY;
		}

		String prefix = StringHelper.EMPTY;
		String subjectWithoutPrefix;

		// Subjects longer than 255 characters are cut to the first 255 before prefix handling; for
		// example, a 300-character value keeps characters 0 to 254.
		int maxLength = 0xFF;
		if (value.length() > maxLength)
		{
			value = StringHelper.substring(value, 0, maxLength);
		}

		// Retrieve prefix.
		prefix = StringDecoder.decode(new byte[] {});
		if (PathSplitter.hasPrefix(value, prefix))
		{
			prefix = PathSplitter.splitPrefix(value, prefix).getValue();
			// The rest is taken from the end of the prefix with the remaining count; a 4-character
			// prefix on a 10-character subject leaves the last 6 characters.
			subjectWithoutPrefix = StringHelper.substring(value, prefix.length(), value.length() - prefix.length());

			// Cache the prefix.
			if (!StringHelper.sameText(prefix, this.getSubjectPrefix()))
			{
				// The prefix property is rewritten only when it differs from the stored one.
				this.setStringProperty(3997726L, prefix);
			}
		}
		else
		{
			subjectWithoutPrefix = value;
			// With no prefix, the stored prefix is reset to empty so it cannot carry over from an
			// earlier subject.
			this.setStringProperty(3997726L, StringHelper.EMPTY);
		}

		// Set restricted subject.
		this.setStringProperty(236781598L, subjectWithoutPrefix);
		// The subject without its prefix and the full subject are both stored, keeping the two in
		// step.
		this.setStringProperty(3604510L, value);
	}

	protected final void setsIMapiMessageItemMembers(String messageClass, String body, String subject)
	{
		if (StringHelper.isNullOrEmpty(messageClass))
		{
			// A missing message class is rejected before anything is written.
			throw new ArgumentException(StringDecoder.decode(new byte[] {}));
		}

		// The class is written first, then the body in the item's current body format, then the
		// subject with its prefix split off.
		this.setStringProperty(1703967L, messageClass);
		this.setBody(body);
		this.setSubject(subject);
	} 

	/**
	 Implements dispose of the current object.
	*/
	@Override
	public void dispose()
	{
		if (!this.disposed)
		{
			// A second call does nothing because of the disposed flag; after the first call the
			// properties and mapping references are null.
			this.namedPropertyMappingStorage = null;
			this.properties = null;

			if (this.recipients != null)
			{
				this.recipients.clear();
			}

			if (this.attachments != null)
			{
				this.attachments.clear();
			}

			this.disposed = true;
		}
	}

	protected final void checkIsDisposed()
	{
		if (this.disposed)
		{
			// Thrown by every accessor that calls this method once dispose has run.
			throw new ObjectDisposedException(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
		}
	}

	MapiMessage toMapiMessage()
	{
		// The new message wraps this item's property collection and shares its mapping storage.
		// Subject, mileage, billing and message class then go through its own setters, and null
		// mileage or billing is skipped by their guards.
		MapiMessage mapiMessgae = MapiMessage.fromPropertyCollection(this.getProperties(), false);
		mapiMessgae.setNamedPropertyMapping(this.namedPropertyMappingStorage);
		mapiMessgae.setSubject(this.getSubject());
		mapiMessgae.setMileage(this.getMileage());
		mapiMessgae.setBilling(this.getBilling());
		mapiMessgae.setStringProperty(1703966L, this.getMessageClass());

		return mapiMessgae;
	}

////////################################## NAMED PROPERTIES

	protected final void initNamedPropertyMappingStorage()
	{
		// A storage that already exists is kept; one is created only when none is present.
		if (this.namedPropertyMappingStorage == null)
		{
			this.namedPropertyMappingStorage = createNamedPropertyStorage();
		}
	}

	private static MapiNamedPropertyMappingStorage createNamedPropertyStorage()
	{
		// empty named property mapping streams
		long entryStreamTag = 0x00030102L;
		long stringStreamTag = 0x00040102L;
		long guidStreamTag = 0x00020102L;

		MapiNamedPropertyMappingStorage storage = new MapiNamedPropertyMappingStorage();
		storage.getProperties().add(entryStreamTag, new MapiProperty(entryStreamTag, new byte[0]));
		storage.getProperties().add(stringStreamTag, new MapiProperty(stringStreamTag, new byte[0]));
		storage.getProperties().add(guidStreamTag, new MapiProperty(guidStreamTag, new byte[0]));

		return storage;
	}

	public final void setNamedPropertyMapping(MapiNamedPropertyMappingStorage value)
	{
		// Replaces the storage without a disposal check; later named lookups resolve through the
		// new storage.
		this.namedPropertyMappingStorage = value;
	}

	final long findNamedPropertyTag(int nameTag)
	{
		// Scans the named view in collection order and returns the tag of the first entry whose
		// numeric name matches.
		for (MapiProperty value : (IGenericCollection<MapiProperty>) this.getNamedProperties().getValues())
		{
			MapiNamedProperty namedProperty = (MapiNamedProperty)value;
			// The id is masked to its unsigned 32-bit value before comparing, so a negative
			// nameTag never matches.
			if ((namedProperty.lid & 0xFFFFFFFFL) == nameTag)
			{
				return namedProperty.getTag();
			}
		}

		// One is the value that does not occur on mapi properties.
		return 1;
	}

	final long findNamedPropertyTagByName(String nameId)
	{
		// A null or empty name is rejected before scanning.
		if (StringHelper.isNullOrEmpty(nameId))
		{
			throw new ArgumentException(StringDecoder.decode(new byte[] {}));
		}

		for (MapiProperty value : (IGenericCollection<MapiProperty>) this.getNamedProperties().getValues())
		{
			MapiNamedProperty namedProperty = (MapiNamedProperty)value;
			// Entries without a string name are skipped, and the first entry accepted by
			// matchesPrefix wins.
			if ((namedProperty.getNameId() != null) &&
				(StringHelper.matchesPrefix(nameId, namedProperty.getNameId(), (short)5)))
			{
				return namedProperty.getTag();
			}
		}

		// One is the value that does not occur on mapi properties.
		return 1;
	}

	final void setNamedBinaryPropertyById(int type, byte[] value, long nameTag, Guid guid)
	{
		// The numeric name is narrowed to int for the lookup.
		long propertyTag = this.findNamedPropertyTag((int)nameTag);

		MapiProperty mapiProperty = null;
		// An existing tag is reused with its own type, so the type argument matters only when a
		// new id has to be allocated.
		if (propertyTag != 1)
		{
			// if property tag exists use the same (ID) to set the binary property.
			mapiProperty = MapiProperty.createMapiPropertyFromBytes(propertyTag, value);
		}
		else
		{
			long propertyIdNew = this.getNamedPropertyMapping().getNextAvailablePropertyId(type);
			mapiProperty = MapiProperty.createMapiPropertyFromBytes(propertyIdNew, value);

			// Registering the new id under the numeric name and property set lets later
			// findNamedPropertyTag calls return this tag.
			this.getNamedPropertyMapping().setNamedPropertyById(mapiProperty, nameTag, guid.copy());
		}

		this.setProperty(mapiProperty);
	}

	final void setNamedListPropertyById(int type, byte[] value, long nameTag, Guid guid, IGenericList<Object> list)
	{
		long propertyTag = this.findNamedPropertyTag((int)nameTag);

		MapiProperty mapiProperty = null;
		if (propertyTag != 1)
		{
			// if property tag exists use the same (ID) to set the binary property.
			mapiProperty = MapiProperty.createMapiPropertyFromBytes(propertyTag, value);
		}
		else
		{
			long propertyIdNew = this.getNamedPropertyMapping().getNextAvailablePropertyId(type);
			mapiProperty = MapiProperty.createMapiPropertyFromBytes(propertyIdNew, value);

			this.getNamedPropertyMapping().setNamedPropertyById(mapiProperty, nameTag, guid.copy());
		}

		// Multi-value entries are added after the property is built from the bytes and before it
		// is stored.
		mapiProperty.addMultiValues(list);
		this.setProperty(mapiProperty);
	}

	final void setNamedBinaryPropertyByName(int type, byte[] value, String name, Guid guid)
	{
		long propertyTag = this.findNamedPropertyTagByName(name);

		MapiProperty mapiProperty = null;
		if (propertyTag != 1)
		{
			// if property tag exists use the same (ID) to set the binary property.
			mapiProperty = MapiProperty.createMapiPropertyFromBytes(propertyTag, value);
		}
		else
		{
			long propertyIdNew = this.getNamedPropertyMapping().getNextAvailablePropertyId(type);
			mapiProperty = MapiProperty.createMapiPropertyFromBytes(propertyIdNew, value);

			// Registering under the string name lets findNamedPropertyTagByName find this tag next
			// time.
			this.getNamedPropertyMapping().setNamedPropertyByName(mapiProperty, name, guid.copy());
		}

		this.setProperty(mapiProperty);
	}

	final void setNamedListPropertyByName(int type, byte[] value, String name, Guid guid, IGenericList<Object> list)
	{
		long propertyTag = this.findNamedPropertyTagByName(name);

		MapiProperty mapiProperty = null;
		if (propertyTag != 1)
		{
			// if property tag exists use the same (ID) to set the binary property.
			mapiProperty = MapiProperty.createMapiPropertyFromBytes(propertyTag, value);
		}
		else
		{
			long propertyIdNew = this.getNamedPropertyMapping().getNextAvailablePropertyId(type);
			mapiProperty = MapiProperty.createMapiPropertyFromBytes(propertyIdNew, value);

			this.getNamedPropertyMapping().setNamedPropertyByName(mapiProperty, name, guid.copy());
		}

		mapiProperty.addMultiValues(list);
		this.setProperty(mapiProperty);
	}

	final long addNamedPropertyToMessage(MapiMessage msg, int type, byte[] value, Object nameTag, Guid guid)
	{
		ArgumentValidator.requireNonNull(msg, StringDecoder.decode(new byte[] {}));

		// The id comes from this item's mapping storage even though the property is stored on msg.
		long propertyIdNew = this.getNamedPropertyMapping().getNextAvailablePropertyId(type);
		MapiProperty mapiProperty = MapiProperty.createMapiPropertyFromBytes(propertyIdNew, value);

		String nameTagStr = TypeHelper.castAs(nameTag, String.class);
		// A String name registers by name and a Long by its low 32 bits, so -1L becomes
		// 0xFFFFFFFF; any other name type registers nothing, but the property is still set on msg.
		if (nameTagStr != null)
		{
			this.getNamedPropertyMapping().setNamedPropertyByName(mapiProperty, nameTagStr, guid.copy());
		}
		else if (TypeHelper.isInstanceOf(nameTag, Long.class))
		{
			long nameTagInt = ((Long)nameTag).longValue();
			this.getNamedPropertyMapping().setNamedPropertyById(mapiProperty, (long)(nameTagInt) & 0xFFFFFFFFL, guid.copy());
		}

		msg.setProperty(mapiProperty);
		// Returns the allocated id so the caller can refer to the new property.
		return propertyIdNew;
	}

	public void setBodyContent(String content, int contentType)
	{
		this.checkIsDisposed();
		
		if (content == null) throw new ArgumentNullException(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));

		// Pack the body string into byte array using the code page of the message.
		byte[] encodedBodyArray = this.isStoreUnicodeOk() ? EncodingProvider.unicode().encode(content) :
			CodePageUtils.getEncodingByCodePage(this.getCodePage()).encode(content);

		// The encoded bytes are UTF-16 in a Unicode store and use the message code page otherwise;
		// only the plain-text case uses them. The tag offset turns 268435486 into 268435487 in a
		// Unicode store.
		int bodyTag = this.isStoreUnicodeOk() ? 1 : 0;
		switch (contentType)
		{
			// Set plain text and remove rtf compressed
			case 0:
				// Removing the compressed RTF means getBodyType no longer examines the old RTF
				// content.
				this.setProperty(new MapiProperty(268435486L + bodyTag, encodedBodyArray));
				this.getProperties().remove(269025538L);
				break;

			// Set Html as Rtf body
			case 1:
				// HTML is wrapped into RTF and stored as compressed RTF, and the separate HTML
				// property is removed.
				this.setBodyRtf(TextCodec.encodeHeader(content));
				this.removeProperty(269680898L);
				break;

			// Set Rtf as body
			case 2:
				// Content that already starts with the marker is stored as given; other text is
				// first encoded with the item's encoding.
				this.setBodyRtf(!StringHelper.startsWith(content, StringDecoder.decode(new byte[] {})) ? TextCodec.encodeWith(content, this.getEncoding())
					: content);
				break;

			default:
				// Only body types 0, 1 and 2 are accepted.
				throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[] {}));
		}
	}

	public final void setMessageFlags(long flags)
	{
		this.checkIsDisposed();
		this.setProperty(MapiProperty.createMapiPropertyFromLong(235339779L, flags));
	}

	public final void removeProperty(long tag)
	{
		this.getProperties().remove(tag);
	}

	final void updateHasAttachmentFlag()
	{
		byte[] data = BitConverter.getBytesBoolean(true);
		long messageFlag = this.getMessageFlags();
		// Flags are only added when attachments exist; nothing is cleared when there are none.
		if (getAttachments().size() > 0)
		{
			if (!(this.getProperties().containsKey(236650507L) && this.getProperties().get_Item(236650507L).getBoolean()))
			{
				this.setDataProperty(236650507L, data);
			}

			if ((messageFlag & 0x10L) != 0x10L)
			{
				// ORs in 0x10 so other bits are kept; for example, flags 0x1 become 0x11.
				this.setMessageFlags(messageFlag | 0x10L);
			}
		}
	}

	private long getMessageFlags()
	{
		if (this.getProperties().containsKey(235339779L))
		{
			byte[] data = this.getProperties().get_Item(235339779L).getData();
			// Data shorter than 4 bytes counts as no flags.
			if (data != null && data.length >= 4)
			{
				// Masked to an unsigned 32-bit value so a set high bit does not give a negative
				// long.
				return BitConverter.toUInt32(data, 0) & 0xFFFFFFFFL;
			}
		}

		return 0;
	}

	final void setRecipientDisplayNames(int recipientType)
	{
		long tag = 0x00000000L;
		// Recipient types other than 1, 2 and 3 keep tag 0.
		if (recipientType == 1)
		{
			tag = 235143198L;
		}
		else if (recipientType == 2)
		{
			tag = 235077662L;
		}
		else if (recipientType == 3)
		{
			tag = 235012126L;
		}

		// Names of matching recipients are joined with "; ", so "A" and "B" give "A; B"; when
		// nothing matches, an empty string is stored.
		TextBuilder sb = new TextBuilder(1024);
		for (MapiRecipient recipient : this.getRecipients())
		{
			if (recipient.getRecipientType() == recipientType)
			{
				if (sb.length() > 0)
				{
					sb.append("; ");
				}

				sb.append(recipient.getDisplayName());
			}
		}

		this.setStringProperty(tag, sb.toString());
	}

	final void setDateTimeProperty(DateTime value, long nameTag, Guid guid)
	{
		// A temporary property with tag 0 is built only to serialize the date; its bytes go to the
		// named setter with type 64.
		byte[] dateBytes = MapiProperty.createMapiPropertyFromDateTimeObject(0L, value.Clone()).getData();
		this.setNamedBinaryPropertyById(64, dateBytes, nameTag, guid.copy());
	}

	final void setDateTimePropertyById(DateTime value, int namedPropertyTagId, Guid guid)
	{
		this.setDateTimeProperty(value.Clone(), (long)namedPropertyTagId, guid.copy());
	}

	final void setBooleanPropertyById(boolean value, int namedPropertyTagId, Guid guid)
	{
		this.setBooleanProperty(value, (long)namedPropertyTagId, guid.copy());
	}

	final void setBooleanProperty(boolean value, long namedPropertyTagId, Guid guid)
	{
		// True maps to 1 and false to 0, serialized as 64-bit bytes and stored with type 11.
		int newValue = value ? 1 : 0;
		this.setNamedBinaryPropertyById(11, BitConverter.getBytesInt64(newValue), namedPropertyTagId, guid.copy());
	}

	final void setInt64PropertyById(long value, int namedPropertyTagId, Guid guid)
	{
		this.setInt64Property(value, (long)namedPropertyTagId, guid.copy());
	}

	final void setInt64Property(long value, long namedPropertyTagId, Guid guid)
	{
		this.setNamedBinaryPropertyById(3, BitConverter.getBytesInt64(value), namedPropertyTagId, guid.copy());
	}

	final void setStringPropertyByCodePage(String value, int code, int namedPropertyTagId, Guid guid)
	{
		this.setStringPropertyWithCode(value, code, (long)namedPropertyTagId, guid.copy());
	}

	final void setStringPropertyUnicode(String value, int namedPropertyTagId, Guid guid)
	{
		this.setStringPropertyWithCode(value, this.isStoreUnicodeOk() ? 1 : 0, (long)namedPropertyTagId, guid.copy());
	}

	final void setStringPropertyWithCode(String value, int code, long namedPropertyTagId, Guid guid)
	{
		// Code 1 stores UTF-16 bytes as type 31; every other code stores the item's encoding as
		// type 30.
		if (code == 1)
		{
			this.setNamedBinaryPropertyById(31, EncodingProvider.unicode().encode(value), namedPropertyTagId, guid.copy());
		}
		else
		{
			this.setNamedBinaryPropertyById(30, this.getEncoding().encode(value), namedPropertyTagId, guid.copy());
		}

	}

	final void setBinaryProperty(byte[] value, long namedPropertyTagId, Guid guid)
	{
		// 258 is the same type that typeOf assigns to byte arrays.
		this.setNamedBinaryPropertyById(258, value, namedPropertyTagId, guid.copy());
	}

	final void setBinaryPropertyById(byte[] value, int namedPropertyTagId, Guid guid)
	{
		this.setNamedBinaryPropertyById(258, value, namedPropertyTagId, guid.copy());
	}

	private String readBodyRtf()
	{
		// Without stream bytes, the RTF text is built from the HTML properties, preferring
		// 269680898 over 269680670.
		if (this.getProperties().getStreamBytes() == null)
		{
			if (this.getProperties().containsKey(269680898L))
			{
				return TextCodec.encodeHeader(EncodingProvider.defaultEncoding().decode(this.getProperties().get_Item(269680898L).getData()));
			}
			else if (this.getProperties().containsKey(269680670L))
			{
				return TextCodec.encodeHeader(EncodingProvider.defaultEncoding().decode(this.getProperties().get_Item(269680670L).getData()));
			}
		}

		ConsoleRegistry.initialize();
		EncodingProvider sourceCodePage = null;
		// Decodes with the cached code page unless bytes 1 and 3 are zero, in which case UTF-16 is
		// assumed; getBodyType uses the same test.
		sourceCodePage = CodePageUtils.getEncodingByCodePage(this.cachedCodePage);

		byte[] bytesFromStream = this.getProperties().getStreamBytes();
		if (bytesFromStream != null && bytesFromStream.length > 4 &&
			(bytesFromStream[1] & 0xFF) == 0 && (bytesFromStream[3] & 0xFF) == 0)
		{
			sourceCodePage = EncodingProvider.unicode();
		}

		// Returns null when there are neither stream bytes nor HTML properties.
		return bytesFromStream != null ?
			sourceCodePage.decode(bytesFromStream) : null;
	 	
	}

	// 0 - plain text, 1 - HTML, 2 - RTF
	private/*static*/ int detectRtfType(String rtf)
	{
		// The first marker takes precedence over the second; text with neither counts as RTF, and
		// null counts as plain text.
		if (rtf != null)
		{
			 if (StringHelper.containsText(rtf, StringDecoder.decode(new byte[] {})))
			 {
				return 1;
			 }
			 else if (StringHelper.containsText(rtf, StringDecoder.decode(new byte[] {})))
			 {
				return 0;
			 }

			 return 2;
		}

			return 0;
	 	 	 	
	}

	private void initCollections()
	{
		CodePageUtils.touch(StringDecoder.decode(new byte[] {}));

		// Both collections receive this item as their owner.
		this.recipients = new MapiRecipientCollection(this);
		this.attachments = new MapiAttachmentCollection(this);
	}

	/**
	 * Sets an integer property (a flag such as PR_HASATTACH or PR_RESPONSE_REQUESTED).
	 */
	final void setAddressProperty(long tag, long value)
	{
		// Writes the value as a long property under the given tag.
		this.setLongProperty(tag, value);
	}

	/**
	 * The MAPI type of a value given to a named property setter.
	 */
	private int typeOf(Object value)
	{
		// Checks run in this order; integers of any width map to 0x0003 and floating values to
		// 0x0005.
		if (value instanceof byte[])
		{
			return 0x0102;
		}
		if (value instanceof DateTime || value instanceof java.util.Date)
		{
			return 0x0040;
		}
		if (value instanceof Boolean)
		{
			return 0x000B;
		}
		if (value instanceof Double || value instanceof Float)
		{
			return 0x0005;
		}
		if (value instanceof Long || value instanceof Integer || value instanceof Short)
		{
			return 0x0003;
		}
		if (value instanceof String)
		{
			// Strings get 0x001F in a Unicode store and 0x001E otherwise, matching the 31/30
			// choice in the string setters.
			return this.isStoreUnicodeOk() ? 0x001F : 0x001E;
		}
		// Null and unsupported types throw, and the message includes the value's class name.
		throw new ArgumentException("Unsupported property value type: " + (value == null ? "null" : value.getClass().getName()));
	}

	// ----------------------------------------------------------------------------------------
	// named properties

	/**
	 * Gets the tag of the named property with the given numeric name (LID), or 1 when the
	 * message has none.
	 */
	public final long getNamedPropertyTag(int lid)
	{
		return this.findNamedPropertyTag(lid);
	}

	/**
	 * Gets the tag of the named property with the given string name, or 1 when the message has
	 * none.
	 */
	public final long getNamedPropertyTag(String name)
	{
		return this.findNamedPropertyTagByName(name);
	}

	/**
	 * This alias and the three after it return exactly what findNamedPropertyTag returns.
	 */
	final long toPropertyTag(int lid)
	{
		return this.findNamedPropertyTag(lid);
	}

	final long getPropertyId(int lid)
	{
		return this.findNamedPropertyTag(lid);
	}

	final long getNamedPropertyId(int lid)
	{
		return this.findNamedPropertyTag(lid);
	}

	final long resolveTag(int lid)
	{
		return this.findNamedPropertyTag(lid);
	}

	/**
	 * Sets a named property given by its type, data, numeric name and property set.
	 */
	final void setNamedProperty(int type, byte[] data, long lid, Guid propertySet)
	{
		this.setNamedBinaryPropertyById(type, data, lid, propertySet.copy());
	}

	/**
	 * Sets a named property given by its type, data, numeric name and the bytes of its
	 * property set.
	 */
	final void setNamedProperty(int type, byte[] data, long lid, byte[] propertySet)
	{
		// Builds the property set identifier from the raw bytes.
		this.setNamedBinaryPropertyById(type, data, lid, new Guid(propertySet));
	}

	/**
	 * Sets a named property from a value (int, long, boolean, double, date, string or bytes).
	 */
	final void setNamedProperty(Object value, int lid, Guid propertySet)
	{
		// The type inferred from the value also drives serialization through
		// MapiMessage.toPropertyBytes.
		int type = this.typeOf(value);
		this.setNamedBinaryPropertyById(type, MapiMessage.toPropertyBytes(type, value, this.getEncoding()), lid, propertySet.copy());
	}

	/**
	 * Sets a named property from a value; the property set is given as the bytes of its GUID.
	 */
	final void setPropertyWithFlags(Object value, int lid, Guid propertySet)
	{
		// Delegates unchanged to setNamedProperty.
		this.setNamedProperty(value, lid, propertySet);
	}

	/**
	 * Sets a named property given by its type, data, numeric name and property set.
	 */
	final void setPropertyWithFlags(int type, byte[] data, long lid, Guid propertySet)
	{
		this.setNamedBinaryPropertyById(type, data, lid, propertySet.copy());
	}

	/**
	 * Sets a named property given by its type, data, numeric name and property set bytes.
	 */
	final void putBinaryProperty(int type, byte[] data, long lid, Guid propertySet)
	{
		this.setNamedBinaryPropertyById(type, data, lid, propertySet.copy());
	}

	/**
	 * Sets a named string property in the store's string type.
	 */
	final void putStringProperty(String value, long lid, Guid propertySet)
	{
		// Null is skipped but an empty string is written, unlike setNamedStringProperty, which
		// skips both.
		if (value == null)
		{
			return;
		}
		this.setStringPropertyWithCode(value, this.isStoreUnicodeOk() ? 1 : 0, lid, propertySet.copy());
	}

	/**
	 * Updates the display-name summary of a recipient type after a recipient changed.
	 */
	final void onRecipientTypeChanged(int recipientType)
	{
		// Rebuilds the joined display-name string for the given recipient type.
		this.setRecipientDisplayNames(recipientType);
	}
}
