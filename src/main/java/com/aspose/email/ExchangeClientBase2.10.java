package com.aspose.email;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AffectedTaskOccurrencesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AndType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarItemCreateOrDeleteOperationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConstantValueType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DisposalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdNameType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FieldURIOrConstantType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsEqualToType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsGreaterThanOrEqualToType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsGreaterThanType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsLessThanOrEqualToType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsLessThanType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NotType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToUnindexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SearchExpressionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TaskStatusType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
import com.aspose.email.system.Array;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;

abstract class ExchangeClientBase2 extends EWSClient
{
	protected String mailboxAddress;
	
	protected boolean useSsl;
	
	protected String userName;
	
	protected String password;
	
	protected com.aspose.email.system.collections.generic.Dictionary<String, String> customHeaders =
		new com.aspose.email.system.collections.generic.Dictionary<String, String>();

	String currentCalendarFolderUri;
	
	private boolean initialized;
	
	// granularity 0 compares by date only, otherwise by date and time to the minute
	private SearchExpressionType createDateComparison(BasePathToElementType fieldPath,
		String opr, DateTime value, int granularity)
	{
		Object search = null;
		
		switch (SEARCH_OPERATORS.indexOf(opr))
		{
			case 37 :
				{
					ConstantValueType cvt = new ConstantValueType();
					if (granularity == 0)
					{
						cvt.setValue(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[] {
								com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getYear()),
								com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getMonth()),
								com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getDay()) }));
					}
					else
					{
						cvt.setValue(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[] {
								com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getYear()),
								com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getMonth()),
								com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getDay()),
								com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getHour()),
								com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getMinute()) }));
					}
					
					FieldURIOrConstantType fuct = new FieldURIOrConstantType();
					fuct.setItem(cvt);
					IsLessThanType nat = new IsLessThanType();
					nat.setItem(fieldPath);
					nat.setFieldURIOrConstant(fuct);
					search = nat;
					
					break;
				}
			case 38 :
				{
					{
						ConstantValueType cvt = new ConstantValueType();
						if (granularity == 0)
						{
							cvt.setValue(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[] {
									com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getYear()),
									com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getMonth()),
									com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getDay()) }));
						}
						else
						{
							cvt.setValue(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[] {
									com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getYear()),
									com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getMonth()),
									com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getDay()),
									com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getHour()),
									com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getMinute()) }));
						}
						
						FieldURIOrConstantType fuct = new FieldURIOrConstantType();
						fuct.setItem(cvt);
						IsLessThanOrEqualToType nat = new IsLessThanOrEqualToType();
						nat.setItem(fieldPath);
						nat.setFieldURIOrConstant(fuct);
						search = nat;
					}
					
					break;
				}
			case 39 : {
				ConstantValueType exVal = new ConstantValueType();
				if (granularity == 0)
					exVal.setValue(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[] {
								com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getYear()),
								com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getMonth()),
								com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getDay()) }));
				else
					exVal.setValue(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[] {
								com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getYear()),
								com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getMonth()),
								com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getDay()),
								com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getHour()),
								com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getMinute()) }));
				FieldURIOrConstantType furict = new FieldURIOrConstantType();
				furict.setItem (exVal);
				IsGreaterThanType igtt = new IsGreaterThanType();
				igtt.setItem (fieldPath);
				igtt.setFieldURIOrConstant (furict);
				search = igtt;
				
				break;
			}
			case 40 :
				{
					{
						ConstantValueType cvt = new ConstantValueType();
						
						if (granularity == 0)
						{
							cvt.setValue(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[] {
									com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getYear()),
									com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getMonth()),
									com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getDay()) }));
						}
						else
						{
							cvt.setValue(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[] {
									com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getYear()),
									com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getMonth()),
									com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getDay()),
									com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getHour()),
									com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getMinute()) }));
						}
						
						FieldURIOrConstantType fuct = new FieldURIOrConstantType();
						fuct.setItem(cvt);
						IsGreaterThanOrEqualToType nat = new IsGreaterThanOrEqualToType();
						nat.setItem(fieldPath);
						nat.setFieldURIOrConstant(fuct);
						search = nat;
					}
					
					break;
				}
			case 41 :
			case 42 :
				{
					{
						ConstantValueType begin = new ConstantValueType();
						if (granularity == 0)
							begin.setValue(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[] {
										com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getYear()),
										com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getMonth()),
										com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getDay()) }));
						else
							begin.setValue(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[] {
										com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getYear()),
										com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getMonth()),
										com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getDay()),
										com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getHour()),
										com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getMinute()) }));
						FieldURIOrConstantType beginFuct = new FieldURIOrConstantType ();
						beginFuct.setConstant(begin);
						IsGreaterThanOrEqualToType egenst = new IsGreaterThanOrEqualToType ();
						egenst.setItem (fieldPath);
						egenst.setFieldURIOrConstant(beginFuct);
						
						ConstantValueType end = new ConstantValueType();
						if (granularity == 0)
						{
							end.setValue(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[] {
										com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getYear()),
										com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getMonth()),
										com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getDay()) }));
						}
						else
						{
							end.setValue(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[] {
										com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getYear()),
										com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getMonth()),
										com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getDay()),
										com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getHour()),
										com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getMinute()) }));
						}
						FieldURIOrConstantType endFuct = new FieldURIOrConstantType();
						endFuct.setConstant(end);
						IsLessThanOrEqualToType eleqt = new IsLessThanOrEqualToType();
						eleqt.setItem(fieldPath);
						eleqt.setFieldURIOrConstant(endFuct);
				
				
						AndType at = new AndType();
						at.getExistsOrExcludesOrIsEqualTo().add(egenst);
						at.getExistsOrExcludesOrIsEqualTo().add(eleqt);
						
						if ("=".equals(opr))
						{
							search = at;
						}
						else
						{
							NotType notType = new NotType();
							notType.getExistsOrExcludesOrIsEqualTo().add(at);
							search = notType;
						}
					}
					
					break;
				}
			default :
				throw new NotSupportedException(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[] {
								opr }));
		}
		
		return (SearchExpressionType)search;
	}

	private SearchExpressionType createTaskStatusExpression(String name, String opr, String value)
	{
		Object search = null;
		PathToUnindexedFieldType ptuft = new PathToUnindexedFieldType();
		ConstantValueType cvt = new ConstantValueType();
		FieldURIOrConstantType furot = new FieldURIOrConstantType();
		
		switch (SEARCH_OPERATORS.indexOf(name))
		{
			case 35 :
				{
					ptuft.setFieldURI(UnindexedFieldURIType.TASK_STATUS);
					
					TaskStatusType status = TaskConverter.toTaskStatusType((int)com.aspose.email.system.Enum.parse(com.aspose.email.internal.runtime.ArrayHelper.typeOf(ExchangeTaskStatus.class), value));
					cvt.setValue(status.ordinal() + "");
					furot.setItem(cvt);
					
					switch (SEARCH_OPERATORS.indexOf(opr))
					{
						case 41 :
							{
								IsEqualToType isEqualType = new IsEqualToType();
								isEqualType.setItem(ptuft);
								isEqualType.setFieldURIOrConstant(furot);
								search = isEqualType;
								break;
							}
						case 42 :
							{
								IsEqualToType isEqualType = new IsEqualToType();
								isEqualType.setItem(ptuft);
								isEqualType.setFieldURIOrConstant(furot);
								
								NotType notType = new NotType();
								notType.setItem(isEqualType);
								
								search = notType;
								
								break;
							}
						default :
							throw new NotSupportedException(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[] {
										opr }));
					}
					
					break;
				}
			default :
				throw new InvalidOperationException(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[] {
							name }));
		}
		
		return (SearchExpressionType)search;
	}
	
	protected BaseFolderIdType resolveFolderId(String id)
	{
		if (!StringHelper.isNullOrEmpty (id))
			return toBaseFolderId (id);
		
		if (!StringHelper.isNullOrEmpty (currentCalendarFolderUri))
			return toBaseFolderId (currentCalendarFolderUri);
		
		DistinguishedFolderIdType folderType = new DistinguishedFolderIdType();
		folderType.setId (DistinguishedFolderIdNameType.CALENDAR);
		return folderType;
	}

	public ExchangeFolderInfoCollection listSubFolders(ExchangeFolderInfo parentFolder) {
		return listSubFolders(parentFolder.getUri());
	}

	public ExchangeMessageInfoCollection listMessages(String folder) {
		return listMessagesByOption(folder, 0);
	}

	public ExchangeMessageInfoCollection listMessages(String folder, int maxNumberOfMessages) {
		return listMessagesByOption(folder, maxNumberOfMessages, 0);
	}

	public ExchangeMessageInfoCollection listMessagesByMaxNumberOfMessages(
			String folder,
			int maxNumberOfMessages)
	{
		return listMessagesByOption(folder, maxNumberOfMessages, 0);
	}

	public boolean folderExists(String parentFolderUri, String folderName) {
		
		return folderExists(parentFolderUri, folderName, new com.aspose.email.ExchangeFolderInfo[] { null });
	}

	
	public void deleteItem(String itemUri, DeletionOptions options)
	{
		if (StringHelper.isNullOrEmpty (itemUri))
			throw new AsposeArgumentNullException ("Parameter '{0}' can not be null", MessageDecoder.decode(new byte[]{}));
		deleteItems (Array.toGenericList(new String[] {itemUri}), options);
	}
	
	
	public void deleteItems(Iterable<String> itemUris, DeletionOptions options)
	{
		// check not null param
		if (itemUris == null)
			throw new AsposeArgumentNullException ("Parameter '{0}' can not be null", MessageDecoder.decode(new byte[]{}));
		
		com.aspose.email.system.collections.generic.List<ItemIdType> items = new com.aspose.email.system.collections.generic.List<ItemIdType> ();
		for (String id : itemUris)
			items.addItem (toItemIdOrThrow (id));
		
		if (items.size () == 0)
			return;
		
		DeletionOptions optionss = options;
		if (optionss == null)
			optionss = DeletionOptions.getDefault ();
		options = optionss;
		
		SoapMessageProcessor processor = createServiceBinding ();
		
		DeleteItemType request = new DeleteItemType ();
		DeleteItemResponseType response;
		
		// set deletion type
		switch (options.getType ())
		{
			case 0 :
			case 2 :
				request.setDeleteType (DisposalType.HARD_DELETE);
				break;
				
			case 1 :
				request.setDeleteType (DisposalType.MOVE_TO_DELETED_ITEMS);
				break;
				
			default :
				throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", com.aspose.email.internal.runtime.ArrayHelper.boxInt(options.getType ()).intValue());
		}
		
		request.setItemIds ( (ItemIdType[])items.toArray (new ItemIdType[]{}) );
		request.setAffectedTaskOccurrences( AffectedTaskOccurrencesType.ALL_OCCURRENCES );
		

		// check for CalendarDeletionOptions
		CalendarDeletionOptions calOptions = com.aspose.email.internal.runtime.ArrayHelper.safeCast(options, CalendarDeletionOptions.class);
		
		if (calOptions != null)
			switch (calOptions.getNotyficationType ())
			{
				case 0 :
					break;
					
				case 1 :
					request.setSendMeetingCancellations( CalendarItemCreateOrDeleteOperationType.SEND_TO_NONE );
					break;
					
				case 2 :
					request.setSendMeetingCancellations( CalendarItemCreateOrDeleteOperationType.SEND_ONLY_TO_ALL );
					break;
					
				case 3 :
					request.setSendMeetingCancellations( CalendarItemCreateOrDeleteOperationType.SEND_TO_ALL_AND_SAVE_COPY );
					break;
					
				default :
					throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", com.aspose.email.internal.runtime.ArrayHelper.boxInt(calOptions.getNotyficationType ()).intValue());
			}
		
		// send request
		response = processor.sendSoapMessage( request );
		
		for (int it = 0; it < response.getResponseMessages ().getItems ().size (); it++)
		{
			ResponseMessageType responseMessage = (ResponseMessageType) response.getResponseMessages ().getItems ().get (it);

			if (responseMessage.getResponseClass () != ResponseClassType.SUCCESS)
				throw new ExchangeException(StringHelper.format("Deletion failed. Response code: {0}, Message text: {1}", new Object[] {
					com.aspose.email.internal.runtime.ArrayHelper.box(responseMessage.getResponseCode ()), responseMessage.getMessageText ()
				}));
		}
	}

	
	public String appendMessage(MailMessage message) {
		
		return appendMessage(getMailboxInfo().getInboxUri(), message);
	}

	public String appendMessage(String folder, MailMessage message) {
		return appendMessages(folder, message)[0];
	}

	@Deprecated
	public String appendMessage(String folder, MailMessage message, boolean markAsSent)
	{
		message.isDraft (! markAsSent);
		return appendMessages(folder, message)[0];
	}

	public String[] appendMessages(MailMessage... messages) {
		return appendMessages(getMailboxInfo().getInboxUri(), Array.toGenericList(messages));
	}

	public String[] appendMessages(Iterable<MailMessage> messages) {
		return appendMessages(getMailboxInfo().getInboxUri(), messages);
	}

	public String[] appendMessages(String folder, MailMessage... messages) {
		return appendMessages(folder, Array.toGenericList(messages));
	}
}
