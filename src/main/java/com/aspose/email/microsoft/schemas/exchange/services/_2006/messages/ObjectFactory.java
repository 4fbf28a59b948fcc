package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Makes the request elements of the messages schema: each request wrapped in the element of its
 * operation, in the messages namespace.
 */
@XmlRegistry
public class ObjectFactory
{
	private static final String NAMESPACE = "http://schemas.microsoft.com/exchange/services/2006/messages";

	private static final ObjectFactory instance = new ObjectFactory();

	public static ObjectFactory getInstance()
	{
		return instance;
	}

	public JAXBElement<AddDelegateType> createAddDelegate(AddDelegateType value)
	{
		return new JAXBElement<AddDelegateType>(new QName(NAMESPACE, "AddDelegate"), AddDelegateType.class, value);
	}

	public JAXBElement<ApplyConversationActionType> createApplyConversationAction(ApplyConversationActionType value)
	{
		return new JAXBElement<ApplyConversationActionType>(new QName(NAMESPACE, "ApplyConversationAction"), ApplyConversationActionType.class, value);
	}

	public JAXBElement<ArchiveItemType> createArchiveItem(ArchiveItemType value)
	{
		return new JAXBElement<ArchiveItemType>(new QName(NAMESPACE, "ArchiveItem"), ArchiveItemType.class, value);
	}

	public JAXBElement<ConvertIdType> createConvertId(ConvertIdType value)
	{
		return new JAXBElement<ConvertIdType>(new QName(NAMESPACE, "ConvertId"), ConvertIdType.class, value);
	}

	public JAXBElement<CopyItemType> createCopyItem(CopyItemType value)
	{
		return new JAXBElement<CopyItemType>(new QName(NAMESPACE, "CopyItem"), CopyItemType.class, value);
	}

	public JAXBElement<CreateAttachmentType> createCreateAttachment(CreateAttachmentType value)
	{
		return new JAXBElement<CreateAttachmentType>(new QName(NAMESPACE, "CreateAttachment"), CreateAttachmentType.class, value);
	}

	public JAXBElement<CreateFolderType> createCreateFolder(CreateFolderType value)
	{
		return new JAXBElement<CreateFolderType>(new QName(NAMESPACE, "CreateFolder"), CreateFolderType.class, value);
	}

	public JAXBElement<CreateFolderPathType> createCreateFolderPath(CreateFolderPathType value)
	{
		return new JAXBElement<CreateFolderPathType>(new QName(NAMESPACE, "CreateFolderPath"), CreateFolderPathType.class, value);
	}

	public JAXBElement<CreateItemType> createCreateItem(CreateItemType value)
	{
		return new JAXBElement<CreateItemType>(new QName(NAMESPACE, "CreateItem"), CreateItemType.class, value);
	}

	public JAXBElement<CreateUserConfigurationType> createCreateUserConfiguration(CreateUserConfigurationType value)
	{
		return new JAXBElement<CreateUserConfigurationType>(new QName(NAMESPACE, "CreateUserConfiguration"), CreateUserConfigurationType.class, value);
	}

	public JAXBElement<DeleteAttachmentType> createDeleteAttachment(DeleteAttachmentType value)
	{
		return new JAXBElement<DeleteAttachmentType>(new QName(NAMESPACE, "DeleteAttachment"), DeleteAttachmentType.class, value);
	}

	public JAXBElement<DeleteFolderType> createDeleteFolder(DeleteFolderType value)
	{
		return new JAXBElement<DeleteFolderType>(new QName(NAMESPACE, "DeleteFolder"), DeleteFolderType.class, value);
	}

	public JAXBElement<DeleteItemType> createDeleteItem(DeleteItemType value)
	{
		return new JAXBElement<DeleteItemType>(new QName(NAMESPACE, "DeleteItem"), DeleteItemType.class, value);
	}

	public JAXBElement<DeleteUserConfigurationType> createDeleteUserConfiguration(DeleteUserConfigurationType value)
	{
		return new JAXBElement<DeleteUserConfigurationType>(new QName(NAMESPACE, "DeleteUserConfiguration"), DeleteUserConfigurationType.class, value);
	}

	public JAXBElement<DisconnectPhoneCallType> createDisconnectPhoneCall(DisconnectPhoneCallType value)
	{
		return new JAXBElement<DisconnectPhoneCallType>(new QName(NAMESPACE, "DisconnectPhoneCall"), DisconnectPhoneCallType.class, value);
	}

	public JAXBElement<EmptyFolderType> createEmptyFolder(EmptyFolderType value)
	{
		return new JAXBElement<EmptyFolderType>(new QName(NAMESPACE, "EmptyFolder"), EmptyFolderType.class, value);
	}

	public JAXBElement<ExpandDLType> createExpandDL(ExpandDLType value)
	{
		return new JAXBElement<ExpandDLType>(new QName(NAMESPACE, "ExpandDL"), ExpandDLType.class, value);
	}

	public JAXBElement<ExportItemsType> createExportItems(ExportItemsType value)
	{
		return new JAXBElement<ExportItemsType>(new QName(NAMESPACE, "ExportItems"), ExportItemsType.class, value);
	}

	public JAXBElement<FindConversationType> createFindConversation(FindConversationType value)
	{
		return new JAXBElement<FindConversationType>(new QName(NAMESPACE, "FindConversation"), FindConversationType.class, value);
	}

	public JAXBElement<FindFolderType> createFindFolder(FindFolderType value)
	{
		return new JAXBElement<FindFolderType>(new QName(NAMESPACE, "FindFolder"), FindFolderType.class, value);
	}

	public JAXBElement<FindItemType> createFindItem(FindItemType value)
	{
		return new JAXBElement<FindItemType>(new QName(NAMESPACE, "FindItem"), FindItemType.class, value);
	}

	public JAXBElement<FindMessageTrackingReportRequestType> createFindMessageTrackingReport(FindMessageTrackingReportRequestType value)
	{
		return new JAXBElement<FindMessageTrackingReportRequestType>(new QName(NAMESPACE, "FindMessageTrackingReport"), FindMessageTrackingReportRequestType.class, value);
	}

	public JAXBElement<FindPeopleType> createFindPeople(FindPeopleType value)
	{
		return new JAXBElement<FindPeopleType>(new QName(NAMESPACE, "FindPeople"), FindPeopleType.class, value);
	}

	public JAXBElement<GetAttachmentType> createGetAttachment(GetAttachmentType value)
	{
		return new JAXBElement<GetAttachmentType>(new QName(NAMESPACE, "GetAttachment"), GetAttachmentType.class, value);
	}

	public JAXBElement<GetDelegateType> createGetDelegate(GetDelegateType value)
	{
		return new JAXBElement<GetDelegateType>(new QName(NAMESPACE, "GetDelegate"), GetDelegateType.class, value);
	}

	public JAXBElement<GetEventsType> createGetEvents(GetEventsType value)
	{
		return new JAXBElement<GetEventsType>(new QName(NAMESPACE, "GetEvents"), GetEventsType.class, value);
	}

	public JAXBElement<GetFolderType> createGetFolder(GetFolderType value)
	{
		return new JAXBElement<GetFolderType>(new QName(NAMESPACE, "GetFolder"), GetFolderType.class, value);
	}

	public JAXBElement<GetInboxRulesRequestType> createGetInboxRules(GetInboxRulesRequestType value)
	{
		return new JAXBElement<GetInboxRulesRequestType>(new QName(NAMESPACE, "GetInboxRules"), GetInboxRulesRequestType.class, value);
	}

	public JAXBElement<GetItemType> createGetItem(GetItemType value)
	{
		return new JAXBElement<GetItemType>(new QName(NAMESPACE, "GetItem"), GetItemType.class, value);
	}

	public JAXBElement<GetMailTipsType> createGetMailTips(GetMailTipsType value)
	{
		return new JAXBElement<GetMailTipsType>(new QName(NAMESPACE, "GetMailTips"), GetMailTipsType.class, value);
	}

	public JAXBElement<GetMessageTrackingReportRequestType> createGetMessageTrackingReport(GetMessageTrackingReportRequestType value)
	{
		return new JAXBElement<GetMessageTrackingReportRequestType>(new QName(NAMESPACE, "GetMessageTrackingReport"), GetMessageTrackingReportRequestType.class, value);
	}

	public JAXBElement<GetPhoneCallInformationType> createGetPhoneCallInformation(GetPhoneCallInformationType value)
	{
		return new JAXBElement<GetPhoneCallInformationType>(new QName(NAMESPACE, "GetPhoneCallInformation"), GetPhoneCallInformationType.class, value);
	}

	public JAXBElement<GetSearchableMailboxesType> createGetSearchableMailboxes(GetSearchableMailboxesType value)
	{
		return new JAXBElement<GetSearchableMailboxesType>(new QName(NAMESPACE, "GetSearchableMailboxes"), GetSearchableMailboxesType.class, value);
	}

	public JAXBElement<GetServerTimeZonesType> createGetServerTimeZones(GetServerTimeZonesType value)
	{
		return new JAXBElement<GetServerTimeZonesType>(new QName(NAMESPACE, "GetServerTimeZones"), GetServerTimeZonesType.class, value);
	}

	public JAXBElement<GetServiceConfigurationType> createGetServiceConfiguration(GetServiceConfigurationType value)
	{
		return new JAXBElement<GetServiceConfigurationType>(new QName(NAMESPACE, "GetServiceConfiguration"), GetServiceConfigurationType.class, value);
	}

	public JAXBElement<GetUserAvailabilityRequestType> createGetUserAvailabilityRequest(GetUserAvailabilityRequestType value)
	{
		return new JAXBElement<GetUserAvailabilityRequestType>(new QName(NAMESPACE, "GetUserAvailabilityRequest"), GetUserAvailabilityRequestType.class, value);
	}

	public JAXBElement<GetUserConfigurationType> createGetUserConfiguration(GetUserConfigurationType value)
	{
		return new JAXBElement<GetUserConfigurationType>(new QName(NAMESPACE, "GetUserConfiguration"), GetUserConfigurationType.class, value);
	}

	public JAXBElement<MarkAllItemsAsReadType> createMarkAllItemsAsRead(MarkAllItemsAsReadType value)
	{
		return new JAXBElement<MarkAllItemsAsReadType>(new QName(NAMESPACE, "MarkAllItemsAsRead"), MarkAllItemsAsReadType.class, value);
	}

	public JAXBElement<MarkAsJunkType> createMarkAsJunk(MarkAsJunkType value)
	{
		return new JAXBElement<MarkAsJunkType>(new QName(NAMESPACE, "MarkAsJunk"), MarkAsJunkType.class, value);
	}

	public JAXBElement<MoveItemType> createMoveItem(MoveItemType value)
	{
		return new JAXBElement<MoveItemType>(new QName(NAMESPACE, "MoveItem"), MoveItemType.class, value);
	}

	public JAXBElement<PlayOnPhoneType> createPlayOnPhone(PlayOnPhoneType value)
	{
		return new JAXBElement<PlayOnPhoneType>(new QName(NAMESPACE, "PlayOnPhone"), PlayOnPhoneType.class, value);
	}

	public JAXBElement<RemoveDelegateType> createRemoveDelegate(RemoveDelegateType value)
	{
		return new JAXBElement<RemoveDelegateType>(new QName(NAMESPACE, "RemoveDelegate"), RemoveDelegateType.class, value);
	}

	public JAXBElement<ResolveNamesType> createResolveNames(ResolveNamesType value)
	{
		return new JAXBElement<ResolveNamesType>(new QName(NAMESPACE, "ResolveNames"), ResolveNamesType.class, value);
	}

	public JAXBElement<SendItemType> createSendItem(SendItemType value)
	{
		return new JAXBElement<SendItemType>(new QName(NAMESPACE, "SendItem"), SendItemType.class, value);
	}

	public JAXBElement<SubscribeType> createSubscribe(SubscribeType value)
	{
		return new JAXBElement<SubscribeType>(new QName(NAMESPACE, "Subscribe"), SubscribeType.class, value);
	}

	public JAXBElement<SyncFolderHierarchyType> createSyncFolderHierarchy(SyncFolderHierarchyType value)
	{
		return new JAXBElement<SyncFolderHierarchyType>(new QName(NAMESPACE, "SyncFolderHierarchy"), SyncFolderHierarchyType.class, value);
	}

	public JAXBElement<SyncFolderItemsType> createSyncFolderItems(SyncFolderItemsType value)
	{
		return new JAXBElement<SyncFolderItemsType>(new QName(NAMESPACE, "SyncFolderItems"), SyncFolderItemsType.class, value);
	}

	public JAXBElement<UnsubscribeType> createUnsubscribe(UnsubscribeType value)
	{
		return new JAXBElement<UnsubscribeType>(new QName(NAMESPACE, "Unsubscribe"), UnsubscribeType.class, value);
	}

	public JAXBElement<UpdateDelegateType> createUpdateDelegate(UpdateDelegateType value)
	{
		return new JAXBElement<UpdateDelegateType>(new QName(NAMESPACE, "UpdateDelegate"), UpdateDelegateType.class, value);
	}

	public JAXBElement<UpdateFolderType> createUpdateFolder(UpdateFolderType value)
	{
		return new JAXBElement<UpdateFolderType>(new QName(NAMESPACE, "UpdateFolder"), UpdateFolderType.class, value);
	}

	public JAXBElement<UpdateInboxRulesRequestType> createUpdateInboxRules(UpdateInboxRulesRequestType value)
	{
		return new JAXBElement<UpdateInboxRulesRequestType>(new QName(NAMESPACE, "UpdateInboxRules"), UpdateInboxRulesRequestType.class, value);
	}

	public JAXBElement<UpdateItemType> createUpdateItem(UpdateItemType value)
	{
		return new JAXBElement<UpdateItemType>(new QName(NAMESPACE, "UpdateItem"), UpdateItemType.class, value);
	}

	public JAXBElement<UpdateUserConfigurationType> createUpdateUserConfiguration(UpdateUserConfigurationType value)
	{
		return new JAXBElement<UpdateUserConfigurationType>(new QName(NAMESPACE, "UpdateUserConfiguration"), UpdateUserConfigurationType.class, value);
	}

	public JAXBElement<UploadItemsType> createUploadItems(UploadItemsType value)
	{
		return new JAXBElement<UploadItemsType>(new QName(NAMESPACE, "UploadItems"), UploadItemsType.class, value);
	}

	/** The ConfigurationName element of a service configuration request, holding the names asked for. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public JAXBElement<List> createArrayOfServiceConfigurationTypeConfigurationName(List value)
	{
		return new JAXBElement<List>(new QName(NAMESPACE, "ConfigurationName"), List.class, value);
	}
}
