package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.BoolConverter;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.LongHelper;
import com.aspose.email.internal.numerics.LongParser;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.UByteHelper;
import com.aspose.email.internal.numerics.UInt32Helper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteUserConfigurationResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteUserConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindMessageTrackingReportRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindMessageTrackingReportResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetMessageTrackingReportRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetMessageTrackingReportResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetUserConfigurationResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetUserConfigurationResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetUserConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FindMessageTrackingSearchResultType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageTrackingReportTemplateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageTrackingReportType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RecipientTrackingEventType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationDictionaryEntryType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationDictionaryObjectType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationNameType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationType;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.ArrayList;

/// <summary>
/// Exchange Web Services client.
/// </summary>
class AbstractEwsClient extends ItemIdHelper implements IEWSClient
{
	/// <summary>
	/// Gets the user configuration instance.
	/// </summary>
	/// <param name="userConfigurationName">User configuration name instance.</param>
	/// <returns>User configuration instance.</returns>
	/// <exception cref="AsposeArgumentNullException">if <param name="userConfigurationName"> is null.</exception>
	/// <exception cref="ExchangeException">if an error occurs while remote processing.</exception>
	@Override
	public UserConfiguration getUserConfiguration(UserConfigurationName userConfigurationName)
	{
	    if (userConfigurationName == null)
	        throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[] { }));

	    GetUserConfigurationResponseType getUserConfigurationResponseType = getServiceBinding().getUserConfiguration(createGetUserConfigurationRequest(userConfigurationName));

	    if (((ResponseMessageType) getUserConfigurationResponseType.getResponseMessages().getItems().get(0)).getResponseClass() != ResponseClassType.SUCCESS)
	        throw new ExchangeException(StringHelper.format(MessageDecoder.decode(new byte[] { }), new Object[] { ArrayHelper.box(((ResponseMessageType) getUserConfigurationResponseType.getResponseMessages().getItems().get(0)).getResponseCode()), ((ResponseMessageType) getUserConfigurationResponseType.getResponseMessages().getItems().get(0)).getMessageText() }));

	    return convertUserConfiguration(((GetUserConfigurationResponseMessageType)(getUserConfigurationResponseType.getResponseMessages().getItems().get(0))).getUserConfiguration());
	}

	/// <summary>
	/// Converts the user configuration instance.
	/// </summary>
	/// <param name="userConfigurationType">User configuration type instance.</param>
	/// <returns>Converted user configuration instance.</returns>
	UserConfiguration convertUserConfiguration(UserConfigurationType userConfigurationType)
	{
	    if (userConfigurationType == null)
	        throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[] { }));

	    UserConfiguration userConfiguration = new UserConfiguration(convertUserConfigurationName(userConfigurationType.getUserConfigurationName()));

	    if (userConfigurationType.getBinaryData() != null)
	        userConfiguration.setBinaryData(userConfigurationType.getBinaryData());

	    if (userConfigurationType.getXmlData() != null)
	        userConfiguration.setXmlData(userConfigurationType.getXmlData());

	    if (userConfigurationType.getItemId() != null)
	    {
	        if (!StringHelper.isNullOrEmpty(userConfigurationType.getItemId().getId()))
	            userConfiguration.setId(userConfigurationType.getItemId().getId());
	    }

	    if (userConfigurationType.getDictionary() != null)
	    {
	        for (UserConfigurationDictionaryEntryType entry : userConfigurationType.getDictionary().getDictionaryEntry())
	        {
	            Object key = parseDictionaryValue(entry.getDictionaryKey());
	            if (key == null)
	                continue;

	            Object value = parseDictionaryValue(entry.getDictionaryValue());
	            if (value == null)
	                continue;

                userConfiguration.getDictionaryItems().addItem(key, value);
	        }
	    }

	    return userConfiguration;
	}

	/// <summary>
	/// Parses the dictionary value.
	/// </summary>
	/// <param name="value">The value.</param>
	/// <returns>Parsed value, or null if it can't be parsed.</returns>
	Object parseDictionaryValue(UserConfigurationDictionaryObjectType value)
	{
	    switch (value.getType())
	    {
	        case INTEGER_32:
	            {
	                int[] valueInt32 = { 0 };

	                if (value.getValue() == null || value.getValue().size() <= 0 || !IntegerHelper.tryParseInt32(value.getValue().get(0), valueInt32))
	                    return null;

	                return ArrayHelper.box(valueInt32[0]);
	            }
	        case INTEGER_64:
	            {
	                long[] valueInt64 = { 0L };

	                if (value.getValue() == null || value.getValue().size() <= 0 || !LongHelper.tryParse(value.getValue().get(0), valueInt64))
	                    return null;

	                return ArrayHelper.box(valueInt64[0]);
	            }
	        case UNSIGNED_INTEGER_32:
	            {
	                long[] valueInt32 = { 0L };

	                if (value.getValue() == null || value.getValue().size() <= 0 || !UInt32Helper.tryParse(value.getValue().get(0), valueInt32))
	                    return null;

	                return ArrayHelper.box(valueInt32[0]);
	            }
	        case UNSIGNED_INTEGER_64:
	            {
	                long[] valueUint64 = { 0L };

	                if (value.getValue() == null || value.getValue().size() <= 0 || !LongParser.tryParse(value.getValue().get(0), valueUint64))
	                    return null;

	                return ArrayHelper.box(valueUint64[0]);
	            }
	        case BOOLEAN:
	            {
	                boolean[] valueBoolean = { false };

	                if (value.getValue() == null || value.getValue().size() <= 0 || !BoolConverter.tryParse(value.getValue().get(0), valueBoolean))
	                    return null;

	                return ArrayHelper.box(valueBoolean[0]);
	            }
	        case BYTE:
	            {
	                byte[] valueByte = { (byte)0 };

	                if (value.getValue() == null || value.getValue().size() <= 0 || !UByteHelper.tryParse(value.getValue().get(0), valueByte))
	                    return null;

	                return ArrayHelper.box(valueByte[0]);
	            }
	        case DATE_TIME:
	            {
	                DateTime valueDateTime = new DateTime();
	                DateTime[] parsedDateTime = { valueDateTime };

	                boolean isParsed = value.getValue() != null && value.getValue().size() > 0 && DateTime.tryParse(value.getValue().get(0), parsedDateTime);
	                parsedDateTime[0].CloneTo(valueDateTime);

	                if (!isParsed)
	                    return null;

	                return ArrayHelper.box(valueDateTime);
	            }
	        case STRING:
	            {
	                if (value.getValue() == null || value.getValue().size() <= 0)
	                    return null;

	                return value.getValue().get(0);
	            }
	        case BYTE_ARRAY:
	            {
	                if (value.getValue() == null)
	                    return null;

	                ArrayList arrayList = new ArrayList();
	                byte resultChar = (byte)0;

	                for (String item : value.getValue())
	                {
	                    byte[] parsedChar = { resultChar };
	                    boolean isParsed = UByteHelper.tryParse(item, parsedChar);
	                    resultChar = parsedChar[0];

	                    if (isParsed)
	                        arrayList.addItem(ArrayHelper.box(resultChar));
	                }

	                return arrayList;
	            }
	        case STRING_ARRAY:
	            {
	                if (value.getValue() == null)
	                    return null;

	                return value.getValue();
	            }
	        default:
	            break;
	    }

	    return null;
	}

	/// <summary>
	/// Converts the user configuration name instance.
	/// </summary>
	/// <param name="userConfigurationNameType">User configuration name type instance.</param>
	/// <returns>Converted user configuration name instance.</returns>
	UserConfigurationName convertUserConfigurationName(UserConfigurationNameType userConfigurationNameType)
	{
	    if (userConfigurationNameType == null)
	        throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[] { }));

	    String folderId = null;

	    if (userConfigurationNameType.getFolderId() != null)
	        folderId = convertFolderId(userConfigurationNameType.getFolderId());

	    if (userConfigurationNameType.getDistinguishedFolderId() != null)
	        folderId = userConfigurationNameType.getDistinguishedFolderId().getId().value();

	    return new UserConfigurationName(userConfigurationNameType.getName(), folderId);
	}

	/// <summary>
	/// Deletes the user configuration.
	/// </summary>
	/// <param name="userConfigurationName">Name of the user configuration.</param>
	/// <exception cref="AsposeArgumentNullException">if <param name="userConfigurationName"> is null.</exception>
	/// <exception cref="ExchangeException">if an error occurs while remote processing.</exception>
	@Override
	public void deleteUserConfiguration(UserConfigurationName userConfigurationName)
	{
	    if (userConfigurationName == null)
	        throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[] { }));

	    DeleteUserConfigurationResponseType deleteUserConfigurationResponseType = getServiceBinding().deleteUserConfiguration(createDeleteUserConfigurationRequest(userConfigurationName));

	    if (((ResponseMessageType) deleteUserConfigurationResponseType.getResponseMessages().getItems().get(0)).getResponseClass() != ResponseClassType.SUCCESS)
	        throw new ExchangeException(StringHelper.format(MessageDecoder.decode(new byte[] { }), new Object[] { ArrayHelper.box(((ResponseMessageType) deleteUserConfigurationResponseType.getResponseMessages().getItems().get(0)).getResponseCode()), ((ResponseMessageType) deleteUserConfigurationResponseType.getResponseMessages().getItems().get(0)).getMessageText() }));
	}

	/// <summary>
	/// Creates a new delete user configuration request.
	/// </summary>
	/// <param name="userConfigurationName">Name of the user configuration.</param>
	/// <returns>Delete user configuration type instance.</returns>
	DeleteUserConfigurationType createDeleteUserConfigurationRequest(UserConfigurationName userConfigurationName)
	{
	    DeleteUserConfigurationType deleteUserConfigurationType = new DeleteUserConfigurationType();

	    deleteUserConfigurationType.setUserConfigurationName(createUserConfigurationNameType(userConfigurationName));

	    return deleteUserConfigurationType;
	}

	/// <summary>
	/// Creates the user configuration name type instance.
	/// </summary>
	/// <param name="userConfigurationName">Name of the user configuration.</param>
	/// <returns>User configuration name type instance.</returns>
	UserConfigurationNameType createUserConfigurationNameType(UserConfigurationName userConfigurationName)
	{
	    UserConfigurationNameType userConfigurationNameType = new UserConfigurationNameType();
	    userConfigurationNameType.setName(userConfigurationName.getName());

	    if (!StringHelper.isNullOrEmpty(userConfigurationName.getFolderId()))
	        userConfigurationNameType.setItem(createFolderId(userConfigurationName.getFolderId()));

	    return userConfigurationNameType;
	}

	/// <summary>
	/// Creates a new get user configuration request.
	/// </summary>
	/// <param name="userConfigurationName">Name of the user configuration.</param>
	/// <returns>Get user configuration type request.</returns>
	GetUserConfigurationType createGetUserConfigurationRequest(UserConfigurationName userConfigurationName)
	{
	    GetUserConfigurationType getUserConfigurationType = new GetUserConfigurationType();

	    getUserConfigurationType.setUserConfigurationName(createUserConfigurationNameType(userConfigurationName));

	    getUserConfigurationType.getUserConfigurationProperties().add(MessageDecoder.decode(new byte[] { }));

	    return getUserConfigurationType;
	}

	/// <summary>
	/// Finds the message tracking report.
	/// </summary>
	/// <param name="options">The search options.</param>
	/// <returns>Tracking report search results.</returns>
	/// <exception cref="AsposeArgumentNullException">if <param name="options"> is null.</exception>
	/// <exception cref="ExchangeException">if an error occurs while remote processing.</exception>
	@Override
	public MessageTrackingReportInfo[] findMessageTrackingReport(FindMessageTrackingReportOptions options)
	{
	    if (options == null)
	        throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[] { }));

	    FindMessageTrackingReportResponseMessageType findMessageTrackingReportResponseMessageType = getServiceBinding().findMessageTrackingReport(createFindMessageTrackingReportRequest(options));

	    if (findMessageTrackingReportResponseMessageType.getResponseClass() != ResponseClassType.SUCCESS)
	        throw new ExchangeException(StringHelper.format(MessageDecoder.decode(new byte[] { }), new Object[] { ArrayHelper.box(findMessageTrackingReportResponseMessageType.getResponseCode()), findMessageTrackingReportResponseMessageType.getMessageText() }));

	    ArrayList arrayList = new ArrayList();

	    if (findMessageTrackingReportResponseMessageType.getMessageTrackingSearchResults() != null)
	    {
	        for (FindMessageTrackingSearchResultType findMessageTrackingSearchResultType : findMessageTrackingReportResponseMessageType.getMessageTrackingSearchResults().getMessageTrackingSearchResult())
	            arrayList.addItem(convertMessageTrackingSearchResult(findMessageTrackingSearchResultType));
	    }

	  return ArrayHelper.cast(arrayList.toArray(ArrayHelper.typeOf(MessageTrackingReportInfo.class)), MessageTrackingReportInfo[].class);
	}

	/// <summary>
	/// Converts the message tracking search result.
	/// </summary>
	/// <param name="findMessageTrackingSearchResultType">The search result.</param>
	/// <returns>Converted tracking report info.</returns>
	MessageTrackingReportInfo convertMessageTrackingSearchResult(FindMessageTrackingSearchResultType findMessageTrackingSearchResultType)
	{
	    if (findMessageTrackingSearchResultType == null)
	        throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[] { }));

	    MessageTrackingReportInfo messageTrackingReportInfo = new MessageTrackingReportInfo();

	    messageTrackingReportInfo.setMessageTrackingReportId(findMessageTrackingSearchResultType.getMessageTrackingReportId());

	    messageTrackingReportInfo.setPreviousHopServer(findMessageTrackingSearchResultType.getPreviousHopServer());

	    if (findMessageTrackingSearchResultType.getRecipients() != null)
	    {
	        for (EmailAddressType emailAddressType : findMessageTrackingSearchResultType.getRecipients().getMailbox())
	            messageTrackingReportInfo.getRecipients().addMailAddress(new MailAddress(emailAddressType.getEmailAddress(), emailAddressType.getName()));
	    }

	    if (findMessageTrackingSearchResultType.getSender() != null)
	        messageTrackingReportInfo.setSender(new MailAddress(findMessageTrackingSearchResultType.getSender().getEmailAddress(), findMessageTrackingSearchResultType.getSender().getName()));

	    messageTrackingReportInfo.setSubject(findMessageTrackingSearchResultType.getSubject());

	    messageTrackingReportInfo.setSubmittedTime(DateConverter.toDateTime(findMessageTrackingSearchResultType.getSubmittedTime()));

	    return messageTrackingReportInfo;
	}

	/// <summary>
	/// Creates the message tracking report request.
	/// </summary>
	/// <param name="options">The search options.</param>
	/// <returns>Search request message type.</returns>
	/// <exception cref="ExchangeException">if <c>options.Domain</c> is <c>null</c> or empty.</exception>
	FindMessageTrackingReportRequestType createFindMessageTrackingReportRequest(FindMessageTrackingReportOptions options)
	{
	    if (StringHelper.isNullOrEmpty(options.getDomain()))
	        throw new ExchangeException(MessageDecoder.decode(new byte[] { }));

	    FindMessageTrackingReportRequestType findMessageTrackingReportRequestType = new FindMessageTrackingReportRequestType();

	    findMessageTrackingReportRequestType.setDomain(options.getDomain());

	    if (!StringHelper.isNullOrEmpty(options.getScope()))
	        findMessageTrackingReportRequestType.setScope(options.getScope());

	    if (options.getSender() != null)
	        findMessageTrackingReportRequestType.setSender(toEmailAddressType(options.getSender()));

	    if (options.getRecipient() != null)
	        findMessageTrackingReportRequestType.setRecipient(toEmailAddressType(options.getRecipient()));

	    if (options.getFederatedDeliveryMailbox() != null)
	        findMessageTrackingReportRequestType.setFederatedDeliveryMailbox(toEmailAddressType(options.getFederatedDeliveryMailbox()));

	    if (!StringHelper.isNullOrEmpty(options.getSubject()))
	        findMessageTrackingReportRequestType.setSubject(options.getSubject());

	    if (!StringHelper.isNullOrEmpty(options.getDiagnosticsLevel()))
	        findMessageTrackingReportRequestType.setDiagnosticsLevel(options.getDiagnosticsLevel());

	    if (!StringHelper.isNullOrEmpty(options.getMessageId()))
	        findMessageTrackingReportRequestType.setMessageId(options.getMessageId());

	    if (DateTime.op_Inequality(options.getStartDate(), DateTime.MinValue))
	        findMessageTrackingReportRequestType.setStartDateTime(DateConverter.toXmlDateTime(options.getStartDate().Clone()));

	    if (DateTime.op_Inequality(options.getEndDate(), DateTime.MinValue))
	        findMessageTrackingReportRequestType.setEndDateTime(DateConverter.toXmlDateTime(options.getEndDate().Clone()));

	    return findMessageTrackingReportRequestType;
	}

	/// <summary>
	/// Gets the the message tracking report details.
	/// </summary>
	/// <param name="options">The search options.</param>
	/// <returns>Found tracking report info, or null if the response holds no report.</returns>
	/// <exception cref="AsposeArgumentNullException">if <c>options</c> is <c>null</c>.</exception>
	/// <exception cref="ExchangeException">if an error occurs while remote processing.</exception>
	@Override
	public MessageTrackingReport getMessageTrackingReport(GetMessageTrackingReportOptions options)
	{
	    if (options == null)
	        throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[] { }));

	    GetMessageTrackingReportResponseMessageType getMessageTrackingReportResponseMessageType = getServiceBinding().getMessageTrackingReport(createGetMessageTrackingReportRequest(options));

	    if (getMessageTrackingReportResponseMessageType.getResponseClass() != ResponseClassType.SUCCESS)
	        throw new ExchangeException(StringHelper.format(MessageDecoder.decode(new byte[] { }), new Object[] { ArrayHelper.box(getMessageTrackingReportResponseMessageType.getResponseCode()), getMessageTrackingReportResponseMessageType.getMessageText() }));

	    if (getMessageTrackingReportResponseMessageType.getMessageTrackingReport() == null)
	        return null;

	    return convertMessageTrackingReport(getMessageTrackingReportResponseMessageType.getMessageTrackingReport());
	}

	/// <summary>
	/// Converts the message tracking details.
	/// </summary>
	/// <param name="messageTrackingReportType">The message tracking report instance to convert.</param>
	/// <returns>Converted tracking report.</returns>
	/// <exception cref="AsposeArgumentNullException">if <param name="messageTrackingReportType"> is null.</exception>
	MessageTrackingReport convertMessageTrackingReport(MessageTrackingReportType messageTrackingReportType)
	{
	    if (messageTrackingReportType == null)
	        throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[] { }));

	    MessageTrackingReport messageTrackingReport = new MessageTrackingReport();

	    if (messageTrackingReportType.getSender() != null)
	        messageTrackingReport.setSender(new MailAddress(messageTrackingReportType.getSender().getEmailAddress(), messageTrackingReportType.getSender().getName()));

	    messageTrackingReport.setSubject(messageTrackingReportType.getSubject());

	    if (messageTrackingReportType.getSubmitTime() != null)
	        messageTrackingReport.setSubmitTime(DateConverter.toDateTime(messageTrackingReportType.getSubmitTime()));

	    if (messageTrackingReportType.getOriginalRecipients() != null)
	    {
	        MailAddressCollection originalRecipients = new MailAddressCollection();

	        for (int i = 0; i < messageTrackingReportType.getOriginalRecipients().getAddress().size(); i++)
	        {
	            if (messageTrackingReportType.getOriginalRecipients().getAddress().get(i) != null)
	            {
	                EmailAddressType emailAddressType = (EmailAddressType)messageTrackingReportType.getOriginalRecipients().getAddress().get(i);
	                originalRecipients.addMailAddress(new MailAddress(emailAddressType.getEmailAddress(), emailAddressType.getName()));
	            }
	        }

	        messageTrackingReport.setOriginalRecipients(originalRecipients);
	    }

	    if (messageTrackingReportType.getRecipientTrackingEvents() != null)
	    {
	        RecipientTrackingEvent[] recipientTrackingEvents = new RecipientTrackingEvent[messageTrackingReportType.getRecipientTrackingEvents().getRecipientTrackingEvent().size()];

	        for (int i = 0; i < messageTrackingReportType.getRecipientTrackingEvents().getRecipientTrackingEvent().size(); i++)
	        {
	            if (messageTrackingReportType.getRecipientTrackingEvents().getRecipientTrackingEvent().get(i) != null)
	                recipientTrackingEvents[i] = convertRecipientTrackingEvent((RecipientTrackingEventType)messageTrackingReportType.getRecipientTrackingEvents().getRecipientTrackingEvent().get(i));
	        }

	        messageTrackingReport.setRecipientTrackingEvents(recipientTrackingEvents);
	    }

	    return messageTrackingReport;
	}

	/// <summary>
	/// Converts the recipient tracking event.
	/// </summary>
	/// <param name="recipientTrackingEventType">The recipient tracking event type instance.</param>
	/// <returns>Converted recipient tracking event.</returns>
	/// <exception cref="AsposeArgumentNullException">if <c>recipientTrackingEventType</c> is <c>null</c>.</exception>
	RecipientTrackingEvent convertRecipientTrackingEvent(RecipientTrackingEventType recipientTrackingEventType)
	{
	    if (recipientTrackingEventType == null)
	        throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[] { }));

	    RecipientTrackingEvent recipientTrackingEvent = new RecipientTrackingEvent();

	    recipientTrackingEvent.setBccRecipient(recipientTrackingEventType.isBccRecipient() != null && recipientTrackingEventType.isBccRecipient().booleanValue());

	    recipientTrackingEvent.setDate(DateConverter.toDateTime(recipientTrackingEventType.getDate()));

	    recipientTrackingEvent.setDeliveryStatus(recipientTrackingEventType.getDeliveryStatus());

	    recipientTrackingEvent.setEventDescription(recipientTrackingEventType.getEventDescription());

	    if (recipientTrackingEventType.getEventData() != null)
        recipientTrackingEvent.getEventData().addRange(recipientTrackingEventType.getEventData().getString().toArray(new String[0]));

	    recipientTrackingEvent.setHiddenRecipient(recipientTrackingEventType.isHiddenRecipient() != null && recipientTrackingEventType.isHiddenRecipient().booleanValue());

	    if (recipientTrackingEventType.getInternalId() != null)
	    {
	        int[] internalId = { 0 };

	        IntegerHelper.tryParseInt32(recipientTrackingEventType.getInternalId().toString(), internalId);
	        recipientTrackingEvent.setInternalId(internalId[0]);
	    }

	    if (recipientTrackingEventType.getRecipient() != null)
	        recipientTrackingEvent.setRecipient(new MailAddress(recipientTrackingEventType.getRecipient().getEmailAddress(), recipientTrackingEventType.getRecipient().getName()));

	    recipientTrackingEvent.setServer(recipientTrackingEventType.getServer());

	    recipientTrackingEvent.setUniquePathId(recipientTrackingEventType.getUniquePathId());

	    return recipientTrackingEvent;
	}

	/// <summary>
	/// Creates the get message tracking report request.
	/// </summary>
	/// <param name="options">The search options.</param>
	/// <returns>Get message tracking report type instance.</returns>
	GetMessageTrackingReportRequestType createGetMessageTrackingReportRequest(GetMessageTrackingReportOptions options)
	{
	    GetMessageTrackingReportRequestType getMessageTrackingReportRequestType = new GetMessageTrackingReportRequestType();

	    if (!StringHelper.isNullOrEmpty(options.getScope()))
	        getMessageTrackingReportRequestType.setScope(options.getScope());

	    if (options.getRecipientFilter() != null)
	        getMessageTrackingReportRequestType.setRecipientFilter(toEmailAddressType(options.getRecipientFilter()));

	    if (!StringHelper.isNullOrEmpty(options.getDiagnosticsLevel()))
	        getMessageTrackingReportRequestType.setDiagnosticsLevel(options.getDiagnosticsLevel());

	    if (!StringHelper.isNullOrEmpty(options.getMessageTrackingReportId()))
	        getMessageTrackingReportRequestType.setMessageTrackingReportId(options.getMessageTrackingReportId());

	    if (options.getReportTemplate() >= 0 && options.getReportTemplate() < 2)
	        getMessageTrackingReportRequestType.setReportTemplate(toReportTemplateType(options.getReportTemplate()));

	    getMessageTrackingReportRequestType.setReturnQueueEvents(options.getReturnQueueEvents());

	    return getMessageTrackingReportRequestType;
	}

	/// <summary>
	/// Converts a report template value to MessageTrackingReportTemplateType type.
	/// </summary>
	/// <param name="optionTemplateType">Value to convert.</param>
	/// <returns>Converted value.</returns>
	MessageTrackingReportTemplateType toReportTemplateType(int optionTemplateType)
	{
	    switch (optionTemplateType)
	    {
	        case 0:
	            return MessageTrackingReportTemplateType.SUMMARY;
	        case 1:
	            return MessageTrackingReportTemplateType.RECIPIENT_PATH;
	        default:
	            throw new IllegalArgumentException(MessageDecoder.decode(new byte[] { }));
	    }
	}
}
