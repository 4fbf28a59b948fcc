/*
 * Serves as the shared base for EWS mailbox clients. It creates folders through CreateFolder SOAP
 * requests, optionally one per segment of a slash-separated path, and routes the deprecated delete
 * overloads into deleteItems. It also converts between PropertyDescriptor objects and EWS
 * extended-field definitions and values. Folder creation depends on abstract hooks that subclasses
 * provide: service binding, folder-id conversion, subfolder lookup and permission mapping. The
 * static conversion helpers keep no per-instance state and share only the static knownProperties
 * list. Property values arrive as a string or a string array and are turned into typed values by
 * the descriptor's MAPI data type code.
 */
package com.aspose.email;
import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.BoolConverter;
import com.aspose.email.internal.numerics.Decimal;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.TypeDescriptor;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FolderInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedPropertySetType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExchangeVersionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfPropertyValuesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToExtendedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToUnindexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PermissionSetType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PermissionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ServerVersionInfo;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
import com.aspose.email.system.Array;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.WebProxy;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.collections.specialized.StringCollection;
import com.aspose.email.system.exceptions.FormatException;

/**
 * Subclasses supply the transport and folder-mapping hooks declared abstract at the end; the
 * concrete methods here only orchestrate them.
 */
abstract class AbstractEWSClient extends EWSClient
{
	protected String mailboxAddress;
	protected boolean useSsl;
	protected String userName;
	/**
	 * Read only through getServerVersionInfo; while it is null, createFolderInternal never retries
	 * a failed create.
	 */
	protected ServerVersionInfo serverVersion;
	protected Dictionary<String, String> customHeaders = new Dictionary<String, String>();
	/**
	 * Static and shared by all instances; toPropertyDescriptor passes every descriptor it builds
	 * through this list's findOrGetCurrent.
	 */
	static final KnownPropertyList knownProperties = KnownPropertyList.getValues();

	private static final PathToUnindexedFieldType dateTimeReceivedPath = ExchangeClientBase2.toFieldPath(UnindexedFieldURIType.ITEM_DATE_TIME_RECEIVED);


	/**
	 * Only forwards to EWSClient; serverVersion stays null here, so the create retry below stays
	 * off unless it is assigned.
	 */
	AbstractEWSClient(String mailboxUri, ICredentials credentials, WebProxy proxy)
	{
		super(mailboxUri, credentials, proxy);
	}

	/**
	 * The version of the server the client speaks to.
	 */
	protected ServerVersionInfo getServerVersionInfo()
	{
		// May be null; the retry check in createFolderInternal tests for that before reading
		// version numbers.
		return serverVersion;
	}

	/**
	 * Creates one folder per call and recurses for the rest of a slash path. Example with the
	 * slash flag on and displayName "A/B/C": this call handles "A" with remain "B/C", the
	 * recursive call handles "B" with remain "C", and the last call creates "C". Intermediate
	 * segments reuse an existing subfolder of that name when one is found, while the last segment
	 * is always created. Permissions and folderClass are applied to every folder this creates.
	 */
	ExchangeFolderInfo createFolderInternal(BaseFolderIdType parent, String displayName,
			ExchangeFolderPermissionCollection permissions, String folderClass)
	{
		// A null parent or an empty name is rejected before any request is sent.
		if (parent == null)
			throw new AsposeArgumentNullException(EncodedStrings.decode(new byte[]{}));

		if (StringHelper.isNullOrEmpty(displayName))
			throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));


		ExchangeFolderInfo folderInfo = null;
		// split the display name into the first folder name and the remaining path
		int startIndex = StringHelper.indexOf(displayName, "/");
		// With the flag off, or with no slash, mjName is the whole displayName and remain is null,
		// so no lookup or recursion happens. A trailing slash, as in "A/", gives an empty remain
		// and is handled the same way.
		String mjName = getUseSlashAsFolderSeparator() && (startIndex > -1) ? StringHelper.substring(displayName, 0,
				startIndex) : displayName;

		String remain = getUseSlashAsFolderSeparator() && (startIndex > -1)
				? StringHelper.substring(displayName, startIndex + 1)
				: null;
		List<ExtendedPropertyType> excProps = new List<ExtendedPropertyType>();

		excProps.addRange(Array.toGenericList(new ExtendedPropertyType[0]));

		if (getUseSlashAsFolderSeparator())
		{
			// Only intermediate segments are looked up; the first match from findSubFolders is
			// reused and the create request is skipped.
			if (!StringHelper.isNullOrEmpty(remain))
			{
				ExchangeFolderInfoCollection dirs = findSubFolders(parent, mjName);
				folderInfo = (dirs.size() == 0) ? null : dirs.get_Item(0);
			}

		}

		// Reached for the last segment, or when no existing intermediate folder was found.
		if (folderInfo == null)
		{

			FolderType newFolder = new FolderType();
			newFolder.setExtendedProperty((excProps.size() > 0)
					? excProps.toArray(new ExtendedPropertyType[]{
			})
					: null);
			newFolder.setDisplayName(mjName);
			if (!StringHelper.isNullOrEmpty(folderClass))
			{
				newFolder.setFolderClass(folderClass);
			}

			// A null or empty permission collection leaves PermissionSet unset; otherwise each
			// permission is converted by toPermissionType in order.
			if ((permissions != null) && (permissions.size() > 0))
			{
				newFolder.setPermissionSet(new PermissionSetType());
				newFolder.getPermissionSet().setPermissions(new PermissionType[0]);
				for (int i = 0; i < permissions.size(); i++)
				{
					newFolder.getPermissionSet().getPermissions().add(toPermissionType(permissions.get_Item(i)));
				}
			}

			TargetFolderIdType targetFolderId = new TargetFolderIdType();
			targetFolderId.setItem(parent);

			CreateFolderType genericStep = new CreateFolderType();
			genericStep.setFolders(
					new FolderType[]{
							newFolder
			});
			genericStep.setParentFolderId(targetFolderId);

			// The same binding and request object are reused if the retry below fires.
			SoapMessageProcessor s = createServiceBinding();
			CreateFolderResponseType createFolderResponse = s.sendSoapMessage(genericStep);

			// The retry applies only when the binding requests no version or Exchange 2007, and
			// only when the first message is missing or is not SUCCESS. Example: server 8.1 has
			// major 8 and minor 1 > 0, so it retries once; 8.0 does not.
			if ((s.getRequestServerVersion() == null) || (s.getRequestServerVersion().getVersion() == ExchangeVersionType.EXCHANGE_2007))
			{
				if ((createFolderResponse.getResponseMessages() == null)
						|| (createFolderResponse.getResponseMessages().getItems() == null)
						|| (createFolderResponse.getResponseMessages().getItems().size() < 1)
						|| (((ResponseMessageType) createFolderResponse.getResponseMessages().getItems().get(0)).getResponseClass() != ResponseClassType.SUCCESS))
				{
					// retry the request once on servers newer than version 8.0
					if ((getServerVersionInfo() != null) && (getServerVersionInfo().getMajorVersionSpecified())
							&& ((getServerVersionInfo().getMajorVersion().intValue() > 8)
									|| ((getServerVersionInfo().getMajorVersion().intValue() == 8)
											&& (getServerVersionInfo().getMinorVersion().intValue() > 0))))
					{
						createFolderResponse = s.sendSoapMessage(genericStep);
					}
				}
			}

			// Every response message is checked, and any non-SUCCESS one throws with its response
			// code and text. When several messages carry folders, the last one's first folder
			// wins.
			for (FolderInfoResponseMessageType folderResponse : (java.util.List<FolderInfoResponseMessageType>) (java.util.List) createFolderResponse.getResponseMessages()
					.getItems())
			{
				if (folderResponse.getResponseClass() != ResponseClassType.SUCCESS)
				{
					throw new AsposeInvalidOperationException(StringHelper.format(
							EncodedStrings.decode(new byte[]{}),
							new Object[]{
									ArrayHelper.box(folderResponse.getResponseCode()),
									folderResponse
											.getMessageText()
							}));
				}

				if ((folderResponse.getFolders() != null) && (folderResponse.getFolders().size() > 0))
				{
					folderInfo =
							toExchangeFolderInfo(folderResponse.getFolders().get(0));
				}
			}
		}

		// Covers a success response that returned no folder, so the recursion below never receives
		// a null folder.
		if (folderInfo == null)
			throw new AsposeInvalidOperationException(EncodedStrings.decode(new byte[]{}));

		if (getUseSlashAsFolderSeparator())
		{
			if (!StringHelper.isNullOrEmpty(remain))
			{
				// Recurses with the new or found folder as parent; its Uri is turned back into a
				// folder id by toBaseFolderId.
				return createFolderInternal(toBaseFolderId(folderInfo.getUri()), remain, permissions, folderClass);
			}

		}

		return folderInfo;
	}

	/** 
		Deletes item from the server.
		
		@param messageUri Item Uri
		@deprecated Use deleteItems intead.
	*/
	@Deprecated
	public void deleteMessage(String messageUri)
	{
		// Delegates with deletePermanently false, which selects the move-to-deleted-items option.
		deleteMessage(messageUri, false);
	}

	/** 
		Deletes item from the server.
		
		@param messageUri Item Uri
		@param deletePermanently Flag indicating delete permanently or not.
		@deprecated Use deleteItems intead.
	*/
	@Deprecated
	public void deleteMessage(String messageUri, boolean deletePermanently)
	{
		// An empty or null uri throws before any request is made.
		if (StringHelper.isNullOrEmpty(messageUri))
			throw new AsposeArgumentNullException("Parameter '{0}' can not be null", EncodedStrings.decode(new byte[]{}));

		// Wraps the single uri in a list so the batch deleteItems can handle it.
		List<String> itemUris = new List<String>();
		itemUris.addItem(messageUri);
		deleteItems(itemUris,
				deletePermanently ? DeletionOptions.getDeletePermanently() : DeletionOptions.getMoveToDeletedItems());
	}

	/** 
		Deletes item collection from the server
		
		@param messages Item collection to delete
		@deprecated Use deleteItems intead.
	*/
	@Deprecated
	public void deleteMessages(ExchangeMessageInfoCollection messages)
	{
		deleteMessages(messages, false);
	}

	/** 
		Deletes item collection from the server. If permanently is true then all selected items
		will be removed from the server. If false then item will be moved to the deleted items folder.
		
		@param messages Item collection to delete
		@param deletePermanently Flag indicating delete permanently or not.
		@deprecated Use deleteItems intead.
	*/
	@Deprecated
	public void deleteMessages(ExchangeMessageInfoCollection messages, boolean deletePermanently)
	{
		if (messages == null)
			throw new AsposeArgumentNullException(EncodedStrings.decode(new byte[]{}));

		List<String> uris = new List<String>();
		// Only each info's unique uri is sent; an empty collection yields an empty list passed to
		// deleteItems.
		for (ExchangeMessageInfo mi : messages)
		{
			uris.addItem(mi.getUniqueUri());
		}

		deleteItems(uris,
				deletePermanently ? DeletionOptions.getDeletePermanently() : DeletionOptions.getMoveToDeletedItems());
	}

	/** 
		Deletes item collection from the server. Items are moved to the deleted items folder.
		
		@param messageUris Item uri list to delete
		@deprecated Use deleteItems intead.
	*/
	@Deprecated
	public void deleteMessages(StringCollection messageUris)
	{
		deleteMessages(messageUris, false);
	}

	/** 
		Deletes item collection from the server. If permanently is true then all selected items
		will be removed from the server.If false then item will be moved to the deleted items folder.
		
		@param messageUris Item uri list to delete
		@param deletePermanently true permanently delete item.
		@deprecated Use deleteItems intead.
	*/
	@Deprecated
	public void deleteMessages(StringCollection messageUris, boolean deletePermanently)
	{
		// Copies the StringCollection into an array so it can be handed to deleteItems as a
		// generic list.
		String[] idList = new String[messageUris.size()];
		messageUris.copyTo(idList, 0);
		DeletionOptions options = deletePermanently ? DeletionOptions.getDeletePermanently()
				: DeletionOptions.getMoveToDeletedItems();
		deleteItems(Array.toGenericList(idList), options);
	}

	/** 
		Deletes calendar items from the server. 
		
		@param messageUris Item uri list to delete
		@param deletePermanently true permanently delete items.
		@param notyficationType Notification type of the calendar deletion.
		@deprecated Use deleteItems intead.
	*/
	@Deprecated
	public void deleteMessages(StringCollection messageUris, boolean deletePermanently, int notyficationType)
	{
		// Uses calendar-specific options instead of DeletionOptions. The type is 2 when
		// deletePermanently is true and 1 otherwise, and the notification type is passed through
		// unchanged.
		CalendarDeletionOptions options = new CalendarDeletionOptions();
		options.setNotyficationType(notyficationType);
		options.setType(deletePermanently ? 2 : 1);

		String[] idList = new String[messageUris.size()];
		messageUris.copyTo(idList, 0);
		deleteItems(Array.toGenericList(idList), options);
	}

	/** 
		Converts EWS specific property dfnition to PropertyDescriptor
		
		@param extendedProperty
		@return PropertyDescriptor.
	*/
	static PropertyDescriptor toPropertyDescriptor(PathToExtendedFieldType extendedProperty)
	{
		// The MAPI type code is derived first and is shared by all three descriptor kinds built
		// below.
		int dataType = ExchangeClientBase2.toMapiTypeCode(extendedProperty.getPropertyType());
		PropertyDescriptor result;

		// A numeric property id takes precedence over a name, and a name over a tag. The property
		// set comes from the distinguished set when one is specified; otherwise the PropertySetId
		// string is parsed as a GUID.
		if (extendedProperty.getPropertyIdSpecified())
		{
			result = new PidLidPropertyDescriptor(extendedProperty.getPropertyId().intValue(), dataType,
					extendedProperty.getDistinguishedPropertySetIdSpecified()
							? toPropertySet(extendedProperty.getDistinguishedPropertySetId())
							: new Guid(extendedProperty.getPropertySetId()).Clone());

		}
		else if (!StringHelper.isNullOrEmpty(extendedProperty.getPropertyName()))
		{
			result = new PidNamePropertyDescriptor(extendedProperty.getPropertyName(), dataType,
					extendedProperty.getDistinguishedPropertySetIdSpecified()
							? toPropertySet(extendedProperty.getDistinguishedPropertySetId())
							: new Guid(extendedProperty.getPropertySetId()).Clone());

		}
		else
		{
			// Neither an id nor a name is set, so the trimmed property tag string is parsed as an
			// integer.
			int tg = IntegerHelper.parseInt32(
					StringHelper.replace(StringHelper.trim(extendedProperty.getPropertyTag()), "",
							""),
					0x203);
			result = new PidTagPropertyDescriptor(tg, dataType);
		}

		// The descriptor built above goes to the shared known-property list, and that lookup
		// supplies the value returned.
		return knownProperties.findOrGetCurrent(result);
	}

	/** 
		Maps a distinguished property set to its GUID.
		
		@param propertySetId
		@return Guid
	*/
	static Guid toPropertySet(DistinguishedPropertySetType propertySetId)
	{
		// Ten distinguished sets are mapped; any other value throws an out-of-range exception
		// naming it.
		switch (propertySetId)
		{
			case ADDRESS:
				return KnownPropertySets.ADDRESS;
			case APPOINTMENT:
				return KnownPropertySets.APPOINTMENT;
			case CALENDAR_ASSISTANT:
				return KnownPropertySets.CALENDAR_ASSISTANT;
			case COMMON:
				return KnownPropertySets.COMMON;
			case INTERNET_HEADERS:
				return KnownPropertySets.INTERNET_HEADERS;
			case MEETING:
				return KnownPropertySets.MEETING;
			case PUBLIC_STRINGS:
				return KnownPropertySets.PUBLIC_STRINGS;
			case SHARING:
				return KnownPropertySets.SHARING;
			case TASK:
				return KnownPropertySets.TASK;
			case UNIFIED_MESSAGING:
				return KnownPropertySets.UNIFIED_MESSAGING;
			default:
				throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}",
						new Object[]{ArrayHelper.box(propertySetId)});
		}
	}

	/** 
		Converts PropertyDescriptor to EWS specific property definition.
		
		@param property
		@return ExtendedFieldType
	*/
	static PathToExtendedFieldType toExtendedFieldType(PropertyDescriptor property)
	{
		// The type is set for every kind. The descriptor's class then picks which identifier
		// fields are filled, checked as PidLid, then PidName, then PidTag.
		PathToExtendedFieldType result = new PathToExtendedFieldType();
		result.setPropertyType(ExchangeClientBase2.toMapiPropertyType(property.getDataType()));

		PidLidPropertyDescriptor mapiProperty =
				ArrayHelper.safeCast(property, PidLidPropertyDescriptor.class);
		if (mapiProperty != null)
		{
			// Id-based and name-based descriptors always carry their set as a GUID string, never
			// as a distinguished set id, so a round trip through toPropertyDescriptor takes the
			// GUID branch.
			result.setPropertyId(ArrayHelper.castTo(Long.valueOf(mapiProperty.getLongId()), 11));
			result.setPropertySetId(mapiProperty.getPropertySetInternal().toString(""));
			return result;
		}

		PidNamePropertyDescriptor namedProperty =
				ArrayHelper.safeCast(property, PidNamePropertyDescriptor.class);
		if (namedProperty != null)
		{
			result.setPropertyName(namedProperty.getName());
			result.setPropertySetId(namedProperty.getPropertySetHandle().toString(""));
			return result;
		}

		PidTagPropertyDescriptor mapiTagProperty =
				ArrayHelper.safeCast(property,
						PidTagPropertyDescriptor.class);
		if (mapiTagProperty != null)
		{
			result.setPropertyTag(
					StringHelper.concat(new String[]{
							"",
							IntegerHelper.formatInt32(mapiTagProperty.getId(), "")
					}));

			return result;
		}

		// A descriptor of any other class is rejected.
		throw new AsposeArgumentException("Value '{0}' do not supported.",
				ObjectEquality.describe(property));
	}

	/** 
		Create UnindexedFieldURIType element
		
	*/
	static PathToUnindexedFieldType toUnindexedFieldPath(UnindexedFieldURIType fieldUri)
	{
		PathToUnindexedFieldType result = new PathToUnindexedFieldType();
		result.setFieldURI(fieldUri);

		return result;
	}

	/** 
		Parses enum from string
		
		@param enumString
		@return T
	*/
	static <T extends Enum<?>> T parseEnumConstant(Class<T> enumType, String enumString)
	{
		// Matches by constant name with underscores removed, ignoring case; for example
		// UNIFIED_MESSAGING matches "UnifiedMessaging" or "unifiedmessaging". Returns null when
		// nothing matches.
		for (T enumInstance : enumType.getEnumConstants())
		{
			if (enumInstance.name().replace("_", "").compareToIgnoreCase(enumString) == 0)
				return enumInstance;
		}

		return (T)(Object)null;
	}

	/** 
		Converts a value received from the Exchange to the data type of the property
		
		@param extProp
		@param value
		@param offset
		@return converted value.
	*/
	static Object convertValue(PropertyDescriptor extProp, Object value, String offset)
	{
		// Value is either a single string or a NonEmptyArrayOfPropertyValuesType, and only the
		// matching one of svalue and avalueValues is derived from it; a null item list becomes an
		// empty array. The result type follows extProp's MAPI data type code. A FormatException
		// from any conversion is rethrown as ExchangeException carrying the property and value.
		try
		{
			CultureHelper culture = CultureHelper.getCurrentCulture();

			String svalue = ArrayHelper.safeCast(value, String.class);
			NonEmptyArrayOfPropertyValuesType avalues = ArrayHelper.safeCast(value,
					NonEmptyArrayOfPropertyValuesType.class);
			String[] avalueValues = null;

			if (avalues != null)
			{
				avalueValues = (avalues.getItems() == null) ? new String[0]
						: avalues.getItems().toArray(new String[0]);
			}

			// For properties listed in enumPropertyTypes, enum names are first replaced by their
			// integer values, ignoring case. A single name that fails to parse leaves value as it
			// was. For an array, unparsable elements are dropped, and value is replaced only if at
			// least one element parses.
			if (KnownPropertyList.enumPropertyTypes.containsKey(extProp))
			{
				TypeDescriptor typeDescriptor = KnownPropertyList.enumPropertyTypes.get_Item(extProp);
				if (svalue != null)
				{
					try
					{
						value = (int)com.aspose.email.system.Enum.parse(typeDescriptor, svalue, true);
					}
					catch (RuntimeException e)
					{
					}

				}
				else if (avalueValues != null)
				{
					List<Integer> items = new List<Integer>();
					for (String avalueValue : avalueValues)
					{
						try
						{
							items.addItem((int)com.aspose.email.system.Enum.parse(typeDescriptor, avalueValue, true));
						}
						catch (RuntimeException e)
						{
						}
					}

					value = (items.size() > 0) ? items.toArray(new Integer[0]) : value;
				}

			}

			// Single-valued codes convert value or svalue directly. Multi-valued codes are the
			// single-valued code plus 4096 (for example 4099 = 4096 + 3). They convert each array
			// element the same way and return a list, which is empty when no array was given.
			switch (extProp.getDataType())
			{
				case 0:
				case 1:
				case 13:
				case 251:
				case 253:
				case 254:
				{
					// String-typed codes return svalue, which is null when value was an array.
					return svalue;
				}
				case 2:
				{
					return ArrayHelper.box(Base64Utils.toInt16(value));
				}
				case 3:
				case 10:
				{
					return ArrayHelper.box(Base64Utils.toInt32(value));
				}
				case 4:
				{
					// Both '.' and ',' are replaced by the current culture's decimal separator, so
					// "1.5" and "1,5" both parse as 1.5 whatever the culture.
					return ArrayHelper.box(Base64Utils.toSingle(StringHelper.replace(StringHelper.replace((String)value, ".",
							culture.getNumberFormat().getNumberDecimalSeparator()), ",",
							culture.getNumberFormat().getNumberDecimalSeparator())));
				}
				case 5:
				{
					return ArrayHelper.box(Base64Utils.toDouble(StringHelper.replace(StringHelper.replace((String)value, ".",
							culture.getNumberFormat().getNumberDecimalSeparator()), ",",
							culture.getNumberFormat().getNumberDecimalSeparator())));
				}
				case 6:
				{
					// The parsed decimal is multiplied by 10000; for example "2.5" gives 25000.
					return ArrayHelper.box(Decimal.multiply(Base64Utils.toDecimal(value),
							ArrayHelper.convertTo(Integer.valueOf(10000), 9)));
				}
				case 7:
				{
					// The number, normalized as for floats, is read as an OLE Automation date.
					return ArrayHelper.box(DateTime.fromOADate(Base64Utils.toDouble(StringHelper.replace(
							StringHelper.replace((String)value, ".", culture.getNumberFormat().getNumberDecimalSeparator()),
							",", culture.getNumberFormat().getNumberDecimalSeparator()))));
				}
				case 11:
				{
					// A string is first tried as a boolean literal. If that fails, it is parsed as
					// an integer and converted through toBoolean; non-string values go straight to
					// toBoolean.
					if (ArrayHelper.isInstance(value, String.class))
					{
						boolean[] temp = new boolean[]{
								false
						};
						boolean convertible = BoolConverter.tryParse(svalue, temp);
						boolean converted = temp[0];
						if (convertible)
						{
							return ArrayHelper.box(converted);
						}

						return ArrayHelper.box(Base64Utils.toBoolean(Integer.valueOf(IntegerHelper.parseInt32(svalue))));
					}
					else
					{
						return ArrayHelper.box(Base64Utils.toBoolean(value));
					}
				}
				case 20:
				{
					return ArrayHelper.box(Base64Utils.toInt64(value));
				}
				case 30:
				case 31:
				{
					return svalue;
				}
				case 64:
				{
					// The string is parsed as a date and then adjusted by convertFromZone using
					// the caller's offset.
					return ArrayHelper.box(ExchangeClientBase2.convertFromZone(DateTime.parse(svalue).Clone(), offset));
				}
				case 72:
				{
					Guid guid = new Guid((String)value);
					return ArrayHelper.box(guid);
				}
				case 258:
				{
					// Binary values arrive Base64-encoded and are decoded to bytes.
					return Base64Utils.fromBase64String((String)value);
				}
				case 4098:
				{
					List<Object> result = new List<Object>();
					if (avalueValues != null)
					{
						for (String str : avalueValues)
						{
							result.addItem(Base64Utils.toInt16(str));
						}
					}

					return result;
				}
				case 4099:
				{
					List<Object> result = new List<Object>();
					if (avalueValues != null)
					{
						for (String avalueValue : avalueValues)
						{
							result.addItem(Base64Utils.toInt32(avalueValue));
						}
					}

					return result;
				}
				case 4100:
				{
					List<Object> result = new List<Object>();
					if (avalueValues != null)
					{
						for (String avalueValue : avalueValues)
						{
							result.addItem(Base64Utils.toSingle(StringHelper.replace(
									StringHelper.replace(avalueValue, ".", culture.getNumberFormat().getNumberDecimalSeparator()), ",",
									culture.getNumberFormat().getNumberDecimalSeparator())));
						}
					}

					return result;
				}
				case 4101:
				{
					List<Object> result = new List<Object>();
					if (avalueValues != null)
					{
						for (String avalueValue : avalueValues)
						{
							result.addItem(Base64Utils.toDouble(StringHelper.replace(
									StringHelper.replace(avalueValue, ".", culture.getNumberFormat().getNumberDecimalSeparator()), ",",
									culture.getNumberFormat().getNumberDecimalSeparator())));
						}
					}

					return result;
				}
				case 4102:
				{
					List<Object> result = new List<Object>();
					if (avalueValues != null)
					{
						for (String val : avalueValues)
						{
							// Each element is scaled by 10000, as in the single decimal case.
							result.addItem(Decimal.multiply(Base64Utils.toDecimal(val),
									ArrayHelper.convertTo(Integer.valueOf(10000), 9)).Clone());
						}
					}

					return result;
				}
				case 4103:
				{
					List<DateTime> result = new List<DateTime>();
					if (avalueValues != null)
					{
						for (String val : avalueValues)
						{
							result.addItem(
									DateTime.fromOADate(Base64Utils.toDouble(
											StringHelper
													.replace(StringHelper.replace(val, ".",
															culture
																	.getNumberFormat()
																	.getNumberDecimalSeparator()),
															",", culture.getNumberFormat().getNumberDecimalSeparator())))
											.Clone());
						}
					}

					return result;
				}
				case 4107:
				{
					List<Object> items = new List<Object>();

					if (avalueValues != null)
					{
						for (String val : avalueValues)
						{
							// Unlike the single boolean case, elements go straight to toBoolean
							// without the literal check.
							items.addItem(Base64Utils.toBoolean(val));
						}
					}

					return items;
				}
				case 4116:
				{
					List<Object> items = new List<Object>();

					if (avalueValues != null)
					{
						for (String val : avalueValues)
						{
							items.addItem(Base64Utils.toInt64(val));
						}
					}

					return items;
				}
				case 4126:
				case 4127:
				{
					// Multi-valued strings return the raw array itself, or null when value was a
					// single string.
					return avalueValues;
				}
				case 4160:
				{
					List<DateTime> result = new List<DateTime>();
					if (avalueValues != null)
					{
						for (String str : avalueValues)
						{
							result.addItem(ExchangeClientBase2.convertFromZone(DateTime.parse(str).Clone(), offset).Clone());
						}
					}

					return result;
				}
				case 4168:
				{
					List<Guid> items = new List<Guid>();
					if (avalueValues != null)
					{
						for (String val : avalueValues)
						{
							items.addItem(new Guid(val));
						}
					}

					return items;
				}
				case 4354:
				{
					List<Object> result = new List<Object>();
					if (avalueValues != null)
					{
						for (String avalueValue : avalueValues)
						{
							result.addItem(Base64Utils.fromBase64String(avalueValue));
						}
					}

					return result;
				}

				// Any code not listed throws an out-of-range exception carrying that code.
				default:
					throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}",
							ArrayHelper.box(extProp.getDataType()));
			}
		}
		catch (FormatException e)
		{
			// Value here may already hold the enum-converted integers rather than the original
			// input.
			throw new ExchangeException("MapiProperty [{0}] has invalid value: {1}", extProp, value);
		}

	}

	/** 
		Creates an ExtendedPropertyType object for the given property and value.
		
		@param extProp Property identifier
		@param value Property value
		@return ExtendedPropertyType
	*/
	static ExtendedPropertyType toExtendedPropertyType(PropertyDescriptor extProp, Object value)
	{
		// Passes null as the third argument; no other setting is applied here.
		return ExchangeClientBase2.toExtendedProperty(extProp, value, null);
	}

	// written in ExchangeClientBase2, called here
	protected abstract SoapMessageProcessor createServiceBinding();

	/**
	 * CreateFolderInternal uses this to turn a created or found folder's Uri into the parent id
	 * for the next path segment.
	 */
	protected abstract BaseFolderIdType toBaseFolderId(String folderUri);

	protected abstract ExchangeFolderInfo toExchangeFolderInfo(com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderType folder);

	/**
	 * Called once per permission when building the PermissionSet of a new folder.
	 */
	protected abstract PermissionType toPermissionType(ExchangeFolderPermission permission);

	/**
	 * Read several times within one createFolderInternal call to decide splitting, lookup and
	 * recursion.
	 */
	public abstract boolean getUseSlashAsFolderSeparator();

	/**
	 * Queried with the parent id and a single segment name; only the first result is used.
	 */
	protected abstract ExchangeFolderInfoCollection findSubFolders(BaseFolderIdType parentFolderId, String path);

	/**
	 * Every deprecated delete overload above ends here, with either a DeletionOptions or a
	 * CalendarDeletionOptions value.
	 */
	public abstract void deleteItems(Iterable<String> itemUris, DeletionOptions options);


	protected abstract ItemType[] fetchItems(PageInfo pageInfo, String mailbox, String folderId, int messageCount, MailQuery filter);

	public abstract ExchangeFolderInfoCollection listSubFolders(String mailbox, String parentFolderUri);
}
