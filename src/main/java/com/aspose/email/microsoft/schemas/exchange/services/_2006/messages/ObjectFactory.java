/*
 * Tells JAXB which Java type belongs to each element name of the messages schema, and builds the
 * JAXBElement wrappers that carry those names. Each create method pairs one @XmlElementDecl with a
 * constructor call that repeats the same local name and class. A value marshalled through the
 * wrapper is therefore written under that name. When this registry is part of the JAXB context,
 * reading an element of that name gives back a JAXBElement whose getValue() is the typed object.
 * One shared instance is reachable through getInstance; no method keeps state between calls, so
 * they can be called in any order.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Makes the request and response elements of the messages schema: each request wrapped in the element of
 * its operation, each response in the element of its reply, in the messages namespace.
 */
@XmlRegistry
public class ObjectFactory
{
	private static final String NAMESPACE = "http://schemas.microsoft.com/exchange/services/2006/messages";

	/**
	 * Built once when the class loads; the class has no instance fields, so this one object can be
	 * handed to any number of callers.
	 */
	private static final ObjectFactory instance = new ObjectFactory();

	/**
	 * Returns the same object on every call; the implicit public constructor still lets other code
	 * create separate instances, which behave identically because nothing is stored per instance.
	 */
	public static ObjectFactory getInstance()
	{
		return instance;
	}

	/**
	 * The element name in the annotation and in the QName must be the same string; if they drifted
	 * apart, documents written through this method would carry a name that reading maps to no
	 * type, or to a different one.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "AddDelegate")
	public JAXBElement<AddDelegateType> createAddDelegate(AddDelegateType value)
	{
		// The three-argument constructor gives the element global scope, matching the annotation,
		// which names no scope; the value is wrapped as given and not checked, so a null value
		// produces an element that JAXBElement reports as nil.
		return new JAXBElement<AddDelegateType>(new QName(NAMESPACE, "AddDelegate"), AddDelegateType.class, value);
	}

	/**
	 * Worked example: createApplyConversationAction(v) returns an element whose getName() has the
	 * messages namespace and the local part ApplyConversationAction, and whose getDeclaredType()
	 * is ApplyConversationActionType.class.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "ApplyConversationAction")
	public JAXBElement<ApplyConversationActionType> createApplyConversationAction(ApplyConversationActionType value)
	{
		// A new QName and a new wrapper are made on every call, so two calls with the same value
		// give two distinct JAXBElement objects; compare them by their contents, not by identity.
		return new JAXBElement<ApplyConversationActionType>(new QName(NAMESPACE, "ApplyConversationAction"), ApplyConversationActionType.class, value);
	}

	/**
	 * Marshal the returned wrapper rather than the bare ArchiveItemType, so that the output
	 * carries the ArchiveItem element name; nothing in this class gives the bare value an element
	 * name.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "ArchiveItem")
	public JAXBElement<ArchiveItemType> createArchiveItem(ArchiveItemType value)
	{
		// The declared type is the class literal, not value.getClass(), so the element keeps
		// ArchiveItemType as its declared type even for a subclass value or a null value.
		return new JAXBElement<ArchiveItemType>(new QName(NAMESPACE, "ArchiveItem"), ArchiveItemType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "ConvertId")
	public JAXBElement<ConvertIdType> createConvertId(ConvertIdType value)
	{
		// If v is a subclass of ConvertIdType, the declared type stays ConvertIdType.class, and
		// the JAXB marshaller marks the written element with xsi:type naming the actual class.
		return new JAXBElement<ConvertIdType>(new QName(NAMESPACE, "ConvertId"), ConvertIdType.class, value);
	}

	/**
	 * Here the Java type is the element name plus Type; where a request uses a RequestType class
	 * instead, this is noted at that method below.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "CopyItem")
	public JAXBElement<CopyItemType> createCopyItem(CopyItemType value)
	{
		// Example: createCopyItem(v).getName().getLocalPart() is CopyItem and
		// getName().getNamespaceURI() equals NAMESPACE, whatever v holds.
		return new JAXBElement<CopyItemType>(new QName(NAMESPACE, "CopyItem"), CopyItemType.class, value);
	}

	/**
	 * Every request element here has a response element declared further down, named by adding
	 * Response to the request name; the one exception is noted at GetUserAvailabilityRequest.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "CreateAttachment")
	public JAXBElement<CreateAttachmentType> createCreateAttachment(CreateAttachmentType value)
	{
		return new JAXBElement<CreateAttachmentType>(new QName(NAMESPACE, "CreateAttachment"), CreateAttachmentType.class, value);
	}

	/**
	 * CreateFolder and CreateFolderPath are two separate names with separate types; the shorter
	 * name is not matched by prefix, because JAXB keys each declaration by the full QName.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "CreateFolder")
	public JAXBElement<CreateFolderType> createCreateFolder(CreateFolderType value)
	{
		return new JAXBElement<CreateFolderType>(new QName(NAMESPACE, "CreateFolder"), CreateFolderType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "CreateFolderPath")
	public JAXBElement<CreateFolderPathType> createCreateFolderPath(CreateFolderPathType value)
	{
		return new JAXBElement<CreateFolderPathType>(new QName(NAMESPACE, "CreateFolderPath"), CreateFolderPathType.class, value);
	}

	/**
	 * createCreateItem doubles the word Create because each method name is create plus the element
	 * name; the element written is CreateItem, not CreateCreateItem.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "CreateItem")
	public JAXBElement<CreateItemType> createCreateItem(CreateItemType value)
	{
		return new JAXBElement<CreateItemType>(new QName(NAMESPACE, "CreateItem"), CreateItemType.class, value);
	}

	/**
	 * The same doubling applies here; the element written is CreateUserConfiguration.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "CreateUserConfiguration")
	public JAXBElement<CreateUserConfigurationType> createCreateUserConfiguration(CreateUserConfigurationType value)
	{
		return new JAXBElement<CreateUserConfigurationType>(new QName(NAMESPACE, "CreateUserConfiguration"), CreateUserConfigurationType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "DeleteAttachment")
	public JAXBElement<DeleteAttachmentType> createDeleteAttachment(DeleteAttachmentType value)
	{
		// The wrapper's generic type and the class literal must name the same class,
		// DeleteAttachmentType here, or the call does not compile.
		return new JAXBElement<DeleteAttachmentType>(new QName(NAMESPACE, "DeleteAttachment"), DeleteAttachmentType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "DeleteFolder")
	public JAXBElement<DeleteFolderType> createDeleteFolder(DeleteFolderType value)
	{
		// This method only attaches the DeleteFolder name; what the element contains comes
		// entirely from the DeleteFolderType value passed in.
		return new JAXBElement<DeleteFolderType>(new QName(NAMESPACE, "DeleteFolder"), DeleteFolderType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "DeleteItem")
	public JAXBElement<DeleteItemType> createDeleteItem(DeleteItemType value)
	{
		return new JAXBElement<DeleteItemType>(new QName(NAMESPACE, "DeleteItem"), DeleteItemType.class, value);
	}

	/**
	 * DeleteUserConfiguration is one of four user configuration requests, Create, Delete, Get and
	 * Update, each with its own element and its own type class.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "DeleteUserConfiguration")
	public JAXBElement<DeleteUserConfigurationType> createDeleteUserConfiguration(DeleteUserConfigurationType value)
	{
		return new JAXBElement<DeleteUserConfigurationType>(new QName(NAMESPACE, "DeleteUserConfiguration"), DeleteUserConfigurationType.class, value);
	}

	/**
	 * Its response element below uses DisconnectPhoneCallResponseMessageType rather than a
	 * ResponseType class.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "DisconnectPhoneCall")
	public JAXBElement<DisconnectPhoneCallType> createDisconnectPhoneCall(DisconnectPhoneCallType value)
	{
		return new JAXBElement<DisconnectPhoneCallType>(new QName(NAMESPACE, "DisconnectPhoneCall"), DisconnectPhoneCallType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "EmptyFolder")
	public JAXBElement<EmptyFolderType> createEmptyFolder(EmptyFolderType value)
	{
		return new JAXBElement<EmptyFolderType>(new QName(NAMESPACE, "EmptyFolder"), EmptyFolderType.class, value);
	}

	/**
	 * The local part keeps the capital DL exactly; QName comparison is case-sensitive, so ExpandDl
	 * would be a different element with no declaration here.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "ExpandDL")
	public JAXBElement<ExpandDLType> createExpandDL(ExpandDLType value)
	{
		return new JAXBElement<ExpandDLType>(new QName(NAMESPACE, "ExpandDL"), ExpandDLType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "ExportItems")
	public JAXBElement<ExportItemsType> createExportItems(ExportItemsType value)
	{
		// Each call builds its own QName from NAMESPACE and the local part with no prefix, so the
		// marshaller chooses which prefix to write for the namespace.
		return new JAXBElement<ExportItemsType>(new QName(NAMESPACE, "ExportItems"), ExportItemsType.class, value);
	}

	/**
	 * FindConversation, FindFolder, FindItem and FindPeople are four independent declarations;
	 * none of them shares state with the others or depends on call order.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "FindConversation")
	public JAXBElement<FindConversationType> createFindConversation(FindConversationType value)
	{
		return new JAXBElement<FindConversationType>(new QName(NAMESPACE, "FindConversation"), FindConversationType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "FindFolder")
	public JAXBElement<FindFolderType> createFindFolder(FindFolderType value)
	{
		return new JAXBElement<FindFolderType>(new QName(NAMESPACE, "FindFolder"), FindFolderType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "FindItem")
	public JAXBElement<FindItemType> createFindItem(FindItemType value)
	{
		return new JAXBElement<FindItemType>(new QName(NAMESPACE, "FindItem"), FindItemType.class, value);
	}

	/**
	 * The element name omits the Request suffix that the class
	 * FindMessageTrackingReportRequestType carries, so the element written is
	 * FindMessageTrackingReport.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "FindMessageTrackingReport")
	public JAXBElement<FindMessageTrackingReportRequestType> createFindMessageTrackingReport(FindMessageTrackingReportRequestType value)
	{
		return new JAXBElement<FindMessageTrackingReportRequestType>(new QName(NAMESPACE, "FindMessageTrackingReport"), FindMessageTrackingReportRequestType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "FindPeople")
	public JAXBElement<FindPeopleType> createFindPeople(FindPeopleType value)
	{
		return new JAXBElement<FindPeopleType>(new QName(NAMESPACE, "FindPeople"), FindPeopleType.class, value);
	}

	/**
	 * Both GetAttachment and its response GetAttachmentResponse are global elements, so either can
	 * be the root of a document when marshalled through its wrapper.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "GetAttachment")
	public JAXBElement<GetAttachmentType> createGetAttachment(GetAttachmentType value)
	{
		return new JAXBElement<GetAttachmentType>(new QName(NAMESPACE, "GetAttachment"), GetAttachmentType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "GetDelegate")
	public JAXBElement<GetDelegateType> createGetDelegate(GetDelegateType value)
	{
		return new JAXBElement<GetDelegateType>(new QName(NAMESPACE, "GetDelegate"), GetDelegateType.class, value);
	}

	/**
	 * GetEvents keeps the plain pattern; its response is declared further down with
	 * GetEventsResponseType.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "GetEvents")
	public JAXBElement<GetEventsType> createGetEvents(GetEventsType value)
	{
		return new JAXBElement<GetEventsType>(new QName(NAMESPACE, "GetEvents"), GetEventsType.class, value);
	}

	/**
	 * GetFolder's response is the global GetFolderResponse; the GetFolderResponseMessage element
	 * is declared separately, with a scope, at the end of the class.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "GetFolder")
	public JAXBElement<GetFolderType> createGetFolder(GetFolderType value)
	{
		return new JAXBElement<GetFolderType>(new QName(NAMESPACE, "GetFolder"), GetFolderType.class, value);
	}

	/**
	 * Another request whose class ends in RequestType while the element is just GetInboxRules.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "GetInboxRules")
	public JAXBElement<GetInboxRulesRequestType> createGetInboxRules(GetInboxRulesRequestType value)
	{
		return new JAXBElement<GetInboxRulesRequestType>(new QName(NAMESPACE, "GetInboxRules"), GetInboxRulesRequestType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "GetItem")
	public JAXBElement<GetItemType> createGetItem(GetItemType value)
	{
		return new JAXBElement<GetItemType>(new QName(NAMESPACE, "GetItem"), GetItemType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "GetMailTips")
	public JAXBElement<GetMailTipsType> createGetMailTips(GetMailTipsType value)
	{
		return new JAXBElement<GetMailTipsType>(new QName(NAMESPACE, "GetMailTips"), GetMailTipsType.class, value);
	}

	/**
	 * The class is GetMessageTrackingReportRequestType; the element drops the Request part.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "GetMessageTrackingReport")
	public JAXBElement<GetMessageTrackingReportRequestType> createGetMessageTrackingReport(GetMessageTrackingReportRequestType value)
	{
		return new JAXBElement<GetMessageTrackingReportRequestType>(new QName(NAMESPACE, "GetMessageTrackingReport"), GetMessageTrackingReportRequestType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "GetPhoneCallInformation")
	public JAXBElement<GetPhoneCallInformationType> createGetPhoneCallInformation(GetPhoneCallInformationType value)
	{
		return new JAXBElement<GetPhoneCallInformationType>(new QName(NAMESPACE, "GetPhoneCallInformation"), GetPhoneCallInformationType.class, value);
	}

	/**
	 * Its response pairs with GetSearchableMailboxesResponseMessageType, not with a ResponseType
	 * class.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "GetSearchableMailboxes")
	public JAXBElement<GetSearchableMailboxesType> createGetSearchableMailboxes(GetSearchableMailboxesType value)
	{
		return new JAXBElement<GetSearchableMailboxesType>(new QName(NAMESPACE, "GetSearchableMailboxes"), GetSearchableMailboxesType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "GetServerTimeZones")
	public JAXBElement<GetServerTimeZonesType> createGetServerTimeZones(GetServerTimeZonesType value)
	{
		return new JAXBElement<GetServerTimeZonesType>(new QName(NAMESPACE, "GetServerTimeZones"), GetServerTimeZonesType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "GetServiceConfiguration")
	public JAXBElement<GetServiceConfigurationType> createGetServiceConfiguration(GetServiceConfigurationType value)
	{
		return new JAXBElement<GetServiceConfigurationType>(new QName(NAMESPACE, "GetServiceConfiguration"), GetServiceConfigurationType.class, value);
	}

	/**
	 * Unlike the other requests, the element name itself ends in Request, and its response element
	 * is GetUserAvailabilityResponse, not GetUserAvailabilityRequestResponse.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "GetUserAvailabilityRequest")
	public JAXBElement<GetUserAvailabilityRequestType> createGetUserAvailabilityRequest(GetUserAvailabilityRequestType value)
	{
		return new JAXBElement<GetUserAvailabilityRequestType>(new QName(NAMESPACE, "GetUserAvailabilityRequest"), GetUserAvailabilityRequestType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "GetUserConfiguration")
	public JAXBElement<GetUserConfigurationType> createGetUserConfiguration(GetUserConfigurationType value)
	{
		return new JAXBElement<GetUserConfigurationType>(new QName(NAMESPACE, "GetUserConfiguration"), GetUserConfigurationType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "MarkAllItemsAsRead")
	public JAXBElement<MarkAllItemsAsReadType> createMarkAllItemsAsRead(MarkAllItemsAsReadType value)
	{
		return new JAXBElement<MarkAllItemsAsReadType>(new QName(NAMESPACE, "MarkAllItemsAsRead"), MarkAllItemsAsReadType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "MarkAsJunk")
	public JAXBElement<MarkAsJunkType> createMarkAsJunk(MarkAsJunkType value)
	{
		return new JAXBElement<MarkAsJunkType>(new QName(NAMESPACE, "MarkAsJunk"), MarkAsJunkType.class, value);
	}

	/**
	 * MoveItem uses the plain pattern: element MoveItem, type MoveItemType, global scope.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "MoveItem")
	public JAXBElement<MoveItemType> createMoveItem(MoveItemType value)
	{
		return new JAXBElement<MoveItemType>(new QName(NAMESPACE, "MoveItem"), MoveItemType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "PlayOnPhone")
	public JAXBElement<PlayOnPhoneType> createPlayOnPhone(PlayOnPhoneType value)
	{
		return new JAXBElement<PlayOnPhoneType>(new QName(NAMESPACE, "PlayOnPhone"), PlayOnPhoneType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "RemoveDelegate")
	public JAXBElement<RemoveDelegateType> createRemoveDelegate(RemoveDelegateType value)
	{
		return new JAXBElement<RemoveDelegateType>(new QName(NAMESPACE, "RemoveDelegate"), RemoveDelegateType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "ResolveNames")
	public JAXBElement<ResolveNamesType> createResolveNames(ResolveNamesType value)
	{
		return new JAXBElement<ResolveNamesType>(new QName(NAMESPACE, "ResolveNames"), ResolveNamesType.class, value);
	}

	/**
	 * SendItem is a global element: its mapping holds wherever the name appears, unlike the scoped
	 * GetFolderResponseMessage near the end of the class.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "SendItem")
	public JAXBElement<SendItemType> createSendItem(SendItemType value)
	{
		return new JAXBElement<SendItemType>(new QName(NAMESPACE, "SendItem"), SendItemType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "Subscribe")
	public JAXBElement<SubscribeType> createSubscribe(SubscribeType value)
	{
		return new JAXBElement<SubscribeType>(new QName(NAMESPACE, "Subscribe"), SubscribeType.class, value);
	}

	/**
	 * SyncFolderHierarchy and SyncFolderItems differ only after their common start; each needs its
	 * own exact local name, because matching is done on the whole QName.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "SyncFolderHierarchy")
	public JAXBElement<SyncFolderHierarchyType> createSyncFolderHierarchy(SyncFolderHierarchyType value)
	{
		return new JAXBElement<SyncFolderHierarchyType>(new QName(NAMESPACE, "SyncFolderHierarchy"), SyncFolderHierarchyType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "SyncFolderItems")
	public JAXBElement<SyncFolderItemsType> createSyncFolderItems(SyncFolderItemsType value)
	{
		return new JAXBElement<SyncFolderItemsType>(new QName(NAMESPACE, "SyncFolderItems"), SyncFolderItemsType.class, value);
	}

	/**
	 * Unsubscribe and Subscribe are separate names with separate types; the shared stem does not
	 * link them in any way.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "Unsubscribe")
	public JAXBElement<UnsubscribeType> createUnsubscribe(UnsubscribeType value)
	{
		return new JAXBElement<UnsubscribeType>(new QName(NAMESPACE, "Unsubscribe"), UnsubscribeType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "UpdateDelegate")
	public JAXBElement<UpdateDelegateType> createUpdateDelegate(UpdateDelegateType value)
	{
		return new JAXBElement<UpdateDelegateType>(new QName(NAMESPACE, "UpdateDelegate"), UpdateDelegateType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "UpdateFolder")
	public JAXBElement<UpdateFolderType> createUpdateFolder(UpdateFolderType value)
	{
		return new JAXBElement<UpdateFolderType>(new QName(NAMESPACE, "UpdateFolder"), UpdateFolderType.class, value);
	}

	/**
	 * The type is UpdateInboxRulesRequestType while the element is UpdateInboxRules; its response,
	 * UpdateInboxRulesResponse, uses a plain ResponseType class.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "UpdateInboxRules")
	public JAXBElement<UpdateInboxRulesRequestType> createUpdateInboxRules(UpdateInboxRulesRequestType value)
	{
		return new JAXBElement<UpdateInboxRulesRequestType>(new QName(NAMESPACE, "UpdateInboxRules"), UpdateInboxRulesRequestType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "UpdateItem")
	public JAXBElement<UpdateItemType> createUpdateItem(UpdateItemType value)
	{
		return new JAXBElement<UpdateItemType>(new QName(NAMESPACE, "UpdateItem"), UpdateItemType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "UpdateUserConfiguration")
	public JAXBElement<UpdateUserConfigurationType> createUpdateUserConfiguration(UpdateUserConfigurationType value)
	{
		return new JAXBElement<UpdateUserConfigurationType>(new QName(NAMESPACE, "UpdateUserConfiguration"), UpdateUserConfigurationType.class, value);
	}

	/**
	 * UploadItems is the last request declaration; the methods after it build response elements in
	 * the same namespace, declared the same way.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "UploadItems")
	public JAXBElement<UploadItemsType> createUploadItems(UploadItemsType value)
	{
		return new JAXBElement<UploadItemsType>(new QName(NAMESPACE, "UploadItems"), UploadItemsType.class, value);
	}

	/**
	 * Response elements end in Response, but their classes end either in ResponseType or, as here
	 * for AddDelegate, in ResponseMessageType; take the class from the constructor, not from the
	 * element name.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "AddDelegateResponse")
	public JAXBElement<AddDelegateResponseMessageType> createAddDelegateResponse(AddDelegateResponseMessageType value)
	{
		// Example: unmarshalling an AddDelegateResponse element in this namespace with this
		// registry in the context gives a JAXBElement whose getDeclaredType() is
		// AddDelegateResponseMessageType.class and whose getValue() is the parsed object.
		return new JAXBElement<AddDelegateResponseMessageType>(new QName(NAMESPACE, "AddDelegateResponse"), AddDelegateResponseMessageType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "ApplyConversationActionResponse")
	public JAXBElement<ApplyConversationActionResponseType> createApplyConversationActionResponse(ApplyConversationActionResponseType value)
	{
		return new JAXBElement<ApplyConversationActionResponseType>(new QName(NAMESPACE, "ApplyConversationActionResponse"), ApplyConversationActionResponseType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "ArchiveItemResponse")
	public JAXBElement<ArchiveItemResponseType> createArchiveItemResponse(ArchiveItemResponseType value)
	{
		return new JAXBElement<ArchiveItemResponseType>(new QName(NAMESPACE, "ArchiveItemResponse"), ArchiveItemResponseType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "ConvertIdResponse")
	public JAXBElement<ConvertIdResponseType> createConvertIdResponse(ConvertIdResponseType value)
	{
		return new JAXBElement<ConvertIdResponseType>(new QName(NAMESPACE, "ConvertIdResponse"), ConvertIdResponseType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "CopyItemResponse")
	public JAXBElement<CopyItemResponseType> createCopyItemResponse(CopyItemResponseType value)
	{
		return new JAXBElement<CopyItemResponseType>(new QName(NAMESPACE, "CopyItemResponse"), CopyItemResponseType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "CreateAttachmentResponse")
	public JAXBElement<CreateAttachmentResponseType> createCreateAttachmentResponse(CreateAttachmentResponseType value)
	{
		return new JAXBElement<CreateAttachmentResponseType>(new QName(NAMESPACE, "CreateAttachmentResponse"), CreateAttachmentResponseType.class, value);
	}

	/**
	 * CreateFolderPathResponse comes before CreateFolderResponse here; the order of the methods
	 * has no effect, because each declaration stands on its own.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "CreateFolderPathResponse")
	public JAXBElement<CreateFolderPathResponseType> createCreateFolderPathResponse(CreateFolderPathResponseType value)
	{
		return new JAXBElement<CreateFolderPathResponseType>(new QName(NAMESPACE, "CreateFolderPathResponse"), CreateFolderPathResponseType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "CreateFolderResponse")
	public JAXBElement<CreateFolderResponseType> createCreateFolderResponse(CreateFolderResponseType value)
	{
		return new JAXBElement<CreateFolderResponseType>(new QName(NAMESPACE, "CreateFolderResponse"), CreateFolderResponseType.class, value);
	}

	/**
	 * Example: createCreateItemResponse(r) yields the element CreateItemResponse; the doubled
	 * Create again comes only from the method naming rule.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "CreateItemResponse")
	public JAXBElement<CreateItemResponseType> createCreateItemResponse(CreateItemResponseType value)
	{
		return new JAXBElement<CreateItemResponseType>(new QName(NAMESPACE, "CreateItemResponse"), CreateItemResponseType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "CreateUserConfigurationResponse")
	public JAXBElement<CreateUserConfigurationResponseType> createCreateUserConfigurationResponse(CreateUserConfigurationResponseType value)
	{
		return new JAXBElement<CreateUserConfigurationResponseType>(new QName(NAMESPACE, "CreateUserConfigurationResponse"), CreateUserConfigurationResponseType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "DeleteAttachmentResponse")
	public JAXBElement<DeleteAttachmentResponseType> createDeleteAttachmentResponse(DeleteAttachmentResponseType value)
	{
		return new JAXBElement<DeleteAttachmentResponseType>(new QName(NAMESPACE, "DeleteAttachmentResponse"), DeleteAttachmentResponseType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "DeleteFolderResponse")
	public JAXBElement<DeleteFolderResponseType> createDeleteFolderResponse(DeleteFolderResponseType value)
	{
		return new JAXBElement<DeleteFolderResponseType>(new QName(NAMESPACE, "DeleteFolderResponse"), DeleteFolderResponseType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "DeleteItemResponse")
	public JAXBElement<DeleteItemResponseType> createDeleteItemResponse(DeleteItemResponseType value)
	{
		return new JAXBElement<DeleteItemResponseType>(new QName(NAMESPACE, "DeleteItemResponse"), DeleteItemResponseType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "DeleteUserConfigurationResponse")
	public JAXBElement<DeleteUserConfigurationResponseType> createDeleteUserConfigurationResponse(DeleteUserConfigurationResponseType value)
	{
		return new JAXBElement<DeleteUserConfigurationResponseType>(new QName(NAMESPACE, "DeleteUserConfigurationResponse"), DeleteUserConfigurationResponseType.class, value);
	}

	/**
	 * The class name ends in ResponseMessageType and the element name in Response; code that reads
	 * this element back gets a value of that class from getValue().
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "DisconnectPhoneCallResponse")
	public JAXBElement<DisconnectPhoneCallResponseMessageType> createDisconnectPhoneCallResponse(DisconnectPhoneCallResponseMessageType value)
	{
		return new JAXBElement<DisconnectPhoneCallResponseMessageType>(new QName(NAMESPACE, "DisconnectPhoneCallResponse"), DisconnectPhoneCallResponseMessageType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "EmptyFolderResponse")
	public JAXBElement<EmptyFolderResponseType> createEmptyFolderResponse(EmptyFolderResponseType value)
	{
		return new JAXBElement<EmptyFolderResponseType>(new QName(NAMESPACE, "EmptyFolderResponse"), EmptyFolderResponseType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "ExpandDLResponse")
	public JAXBElement<ExpandDLResponseType> createExpandDLResponse(ExpandDLResponseType value)
	{
		return new JAXBElement<ExpandDLResponseType>(new QName(NAMESPACE, "ExpandDLResponse"), ExpandDLResponseType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "ExportItemsResponse")
	public JAXBElement<ExportItemsResponseType> createExportItemsResponse(ExportItemsResponseType value)
	{
		return new JAXBElement<ExportItemsResponseType>(new QName(NAMESPACE, "ExportItemsResponse"), ExportItemsResponseType.class, value);
	}

	/**
	 * Reading this element back yields a JAXBElement whose getDeclaredType() is
	 * FindConversationResponseMessageType.class.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "FindConversationResponse")
	public JAXBElement<FindConversationResponseMessageType> createFindConversationResponse(FindConversationResponseMessageType value)
	{
		return new JAXBElement<FindConversationResponseMessageType>(new QName(NAMESPACE, "FindConversationResponse"), FindConversationResponseMessageType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "FindFolderResponse")
	public JAXBElement<FindFolderResponseType> createFindFolderResponse(FindFolderResponseType value)
	{
		return new JAXBElement<FindFolderResponseType>(new QName(NAMESPACE, "FindFolderResponse"), FindFolderResponseType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "FindItemResponse")
	public JAXBElement<FindItemResponseType> createFindItemResponse(FindItemResponseType value)
	{
		return new JAXBElement<FindItemResponseType>(new QName(NAMESPACE, "FindItemResponse"), FindItemResponseType.class, value);
	}

	/**
	 * The request side of this pair uses FindMessageTrackingReportRequestType and the response
	 * side FindMessageTrackingReportResponseMessageType, so neither class name is its element name
	 * plus Type.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "FindMessageTrackingReportResponse")
	public JAXBElement<FindMessageTrackingReportResponseMessageType> createFindMessageTrackingReportResponse(FindMessageTrackingReportResponseMessageType value)
	{
		return new JAXBElement<FindMessageTrackingReportResponseMessageType>(new QName(NAMESPACE, "FindMessageTrackingReportResponse"), FindMessageTrackingReportResponseMessageType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "FindPeopleResponse")
	public JAXBElement<FindPeopleResponseMessageType> createFindPeopleResponse(FindPeopleResponseMessageType value)
	{
		return new JAXBElement<FindPeopleResponseMessageType>(new QName(NAMESPACE, "FindPeopleResponse"), FindPeopleResponseMessageType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "GetAttachmentResponse")
	public JAXBElement<GetAttachmentResponseType> createGetAttachmentResponse(GetAttachmentResponseType value)
	{
		return new JAXBElement<GetAttachmentResponseType>(new QName(NAMESPACE, "GetAttachmentResponse"), GetAttachmentResponseType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "GetDelegateResponse")
	public JAXBElement<GetDelegateResponseMessageType> createGetDelegateResponse(GetDelegateResponseMessageType value)
	{
		return new JAXBElement<GetDelegateResponseMessageType>(new QName(NAMESPACE, "GetDelegateResponse"), GetDelegateResponseMessageType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "GetEventsResponse")
	public JAXBElement<GetEventsResponseType> createGetEventsResponse(GetEventsResponseType value)
	{
		return new JAXBElement<GetEventsResponseType>(new QName(NAMESPACE, "GetEventsResponse"), GetEventsResponseType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "GetFolderResponse")
	public JAXBElement<GetFolderResponseType> createGetFolderResponse(GetFolderResponseType value)
	{
		return new JAXBElement<GetFolderResponseType>(new QName(NAMESPACE, "GetFolderResponse"), GetFolderResponseType.class, value);
	}

	/**
	 * GetInboxRulesResponse uses GetInboxRulesResponseType even though its request used a
	 * RequestType class; the two suffixes are chosen independently.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "GetInboxRulesResponse")
	public JAXBElement<GetInboxRulesResponseType> createGetInboxRulesResponse(GetInboxRulesResponseType value)
	{
		return new JAXBElement<GetInboxRulesResponseType>(new QName(NAMESPACE, "GetInboxRulesResponse"), GetInboxRulesResponseType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "GetItemResponse")
	public JAXBElement<GetItemResponseType> createGetItemResponse(GetItemResponseType value)
	{
		return new JAXBElement<GetItemResponseType>(new QName(NAMESPACE, "GetItemResponse"), GetItemResponseType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "GetMailTipsResponse")
	public JAXBElement<GetMailTipsResponseMessageType> createGetMailTipsResponse(GetMailTipsResponseMessageType value)
	{
		return new JAXBElement<GetMailTipsResponseMessageType>(new QName(NAMESPACE, "GetMailTipsResponse"), GetMailTipsResponseMessageType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "GetMessageTrackingReportResponse")
	public JAXBElement<GetMessageTrackingReportResponseMessageType> createGetMessageTrackingReportResponse(GetMessageTrackingReportResponseMessageType value)
	{
		return new JAXBElement<GetMessageTrackingReportResponseMessageType>(new QName(NAMESPACE, "GetMessageTrackingReportResponse"), GetMessageTrackingReportResponseMessageType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "GetPhoneCallInformationResponse")
	public JAXBElement<GetPhoneCallInformationResponseMessageType> createGetPhoneCallInformationResponse(GetPhoneCallInformationResponseMessageType value)
	{
		return new JAXBElement<GetPhoneCallInformationResponseMessageType>(new QName(NAMESPACE, "GetPhoneCallInformationResponse"), GetPhoneCallInformationResponseMessageType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "GetSearchableMailboxesResponse")
	public JAXBElement<GetSearchableMailboxesResponseMessageType> createGetSearchableMailboxesResponse(GetSearchableMailboxesResponseMessageType value)
	{
		return new JAXBElement<GetSearchableMailboxesResponseMessageType>(new QName(NAMESPACE, "GetSearchableMailboxesResponse"), GetSearchableMailboxesResponseMessageType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "GetServerTimeZonesResponse")
	public JAXBElement<GetServerTimeZonesResponseType> createGetServerTimeZonesResponse(GetServerTimeZonesResponseType value)
	{
		return new JAXBElement<GetServerTimeZonesResponseType>(new QName(NAMESPACE, "GetServerTimeZonesResponse"), GetServerTimeZonesResponseType.class, value);
	}

	/**
	 * GetServiceConfigurationResponse likewise uses a ResponseMessageType class.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "GetServiceConfigurationResponse")
	public JAXBElement<GetServiceConfigurationResponseMessageType> createGetServiceConfigurationResponse(GetServiceConfigurationResponseMessageType value)
	{
		return new JAXBElement<GetServiceConfigurationResponseMessageType>(new QName(NAMESPACE, "GetServiceConfigurationResponse"), GetServiceConfigurationResponseMessageType.class, value);
	}

	/**
	 * GetUserAvailabilityResponse answers the GetUserAvailabilityRequest element above; building
	 * the response name by adding Response to the request name would give a name with no
	 * declaration here.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "GetUserAvailabilityResponse")
	public JAXBElement<GetUserAvailabilityResponseType> createGetUserAvailabilityResponse(GetUserAvailabilityResponseType value)
	{
		return new JAXBElement<GetUserAvailabilityResponseType>(new QName(NAMESPACE, "GetUserAvailabilityResponse"), GetUserAvailabilityResponseType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "GetUserConfigurationResponse")
	public JAXBElement<GetUserConfigurationResponseType> createGetUserConfigurationResponse(GetUserConfigurationResponseType value)
	{
		return new JAXBElement<GetUserConfigurationResponseType>(new QName(NAMESPACE, "GetUserConfigurationResponse"), GetUserConfigurationResponseType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "MarkAllItemsAsReadResponse")
	public JAXBElement<MarkAllItemsAsReadResponseType> createMarkAllItemsAsReadResponse(MarkAllItemsAsReadResponseType value)
	{
		return new JAXBElement<MarkAllItemsAsReadResponseType>(new QName(NAMESPACE, "MarkAllItemsAsReadResponse"), MarkAllItemsAsReadResponseType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "MarkAsJunkResponse")
	public JAXBElement<MarkAsJunkResponseType> createMarkAsJunkResponse(MarkAsJunkResponseType value)
	{
		return new JAXBElement<MarkAsJunkResponseType>(new QName(NAMESPACE, "MarkAsJunkResponse"), MarkAsJunkResponseType.class, value);
	}

	/**
	 * Example: createMoveItemResponse(r).getName() equals new QName(NAMESPACE,
	 * "MoveItemResponse"), since QName equality checks only the namespace and the local part.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "MoveItemResponse")
	public JAXBElement<MoveItemResponseType> createMoveItemResponse(MoveItemResponseType value)
	{
		return new JAXBElement<MoveItemResponseType>(new QName(NAMESPACE, "MoveItemResponse"), MoveItemResponseType.class, value);
	}

	/**
	 * PlayOnPhoneResponse, like DisconnectPhoneCallResponse and GetPhoneCallInformationResponse,
	 * uses a ResponseMessageType class.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "PlayOnPhoneResponse")
	public JAXBElement<PlayOnPhoneResponseMessageType> createPlayOnPhoneResponse(PlayOnPhoneResponseMessageType value)
	{
		return new JAXBElement<PlayOnPhoneResponseMessageType>(new QName(NAMESPACE, "PlayOnPhoneResponse"), PlayOnPhoneResponseMessageType.class, value);
	}

	/**
	 * The AddDelegate, GetDelegate, RemoveDelegate and UpdateDelegate responses all use
	 * ResponseMessageType classes, while most other responses here use ResponseType classes.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "RemoveDelegateResponse")
	public JAXBElement<RemoveDelegateResponseMessageType> createRemoveDelegateResponse(RemoveDelegateResponseMessageType value)
	{
		return new JAXBElement<RemoveDelegateResponseMessageType>(new QName(NAMESPACE, "RemoveDelegateResponse"), RemoveDelegateResponseMessageType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "ResolveNamesResponse")
	public JAXBElement<ResolveNamesResponseType> createResolveNamesResponse(ResolveNamesResponseType value)
	{
		return new JAXBElement<ResolveNamesResponseType>(new QName(NAMESPACE, "ResolveNamesResponse"), ResolveNamesResponseType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "SendItemResponse")
	public JAXBElement<SendItemResponseType> createSendItemResponse(SendItemResponseType value)
	{
		return new JAXBElement<SendItemResponseType>(new QName(NAMESPACE, "SendItemResponse"), SendItemResponseType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "SubscribeResponse")
	public JAXBElement<SubscribeResponseType> createSubscribeResponse(SubscribeResponseType value)
	{
		return new JAXBElement<SubscribeResponseType>(new QName(NAMESPACE, "SubscribeResponse"), SubscribeResponseType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "SyncFolderHierarchyResponse")
	public JAXBElement<SyncFolderHierarchyResponseType> createSyncFolderHierarchyResponse(SyncFolderHierarchyResponseType value)
	{
		return new JAXBElement<SyncFolderHierarchyResponseType>(new QName(NAMESPACE, "SyncFolderHierarchyResponse"), SyncFolderHierarchyResponseType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "SyncFolderItemsResponse")
	public JAXBElement<SyncFolderItemsResponseType> createSyncFolderItemsResponse(SyncFolderItemsResponseType value)
	{
		return new JAXBElement<SyncFolderItemsResponseType>(new QName(NAMESPACE, "SyncFolderItemsResponse"), SyncFolderItemsResponseType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "UnsubscribeResponse")
	public JAXBElement<UnsubscribeResponseType> createUnsubscribeResponse(UnsubscribeResponseType value)
	{
		return new JAXBElement<UnsubscribeResponseType>(new QName(NAMESPACE, "UnsubscribeResponse"), UnsubscribeResponseType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "UpdateDelegateResponse")
	public JAXBElement<UpdateDelegateResponseMessageType> createUpdateDelegateResponse(UpdateDelegateResponseMessageType value)
	{
		return new JAXBElement<UpdateDelegateResponseMessageType>(new QName(NAMESPACE, "UpdateDelegateResponse"), UpdateDelegateResponseMessageType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "UpdateFolderResponse")
	public JAXBElement<UpdateFolderResponseType> createUpdateFolderResponse(UpdateFolderResponseType value)
	{
		return new JAXBElement<UpdateFolderResponseType>(new QName(NAMESPACE, "UpdateFolderResponse"), UpdateFolderResponseType.class, value);
	}

	/**
	 * UpdateInboxRulesResponse is written with a ResponseType class even though its request used
	 * UpdateInboxRulesRequestType.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "UpdateInboxRulesResponse")
	public JAXBElement<UpdateInboxRulesResponseType> createUpdateInboxRulesResponse(UpdateInboxRulesResponseType value)
	{
		return new JAXBElement<UpdateInboxRulesResponseType>(new QName(NAMESPACE, "UpdateInboxRulesResponse"), UpdateInboxRulesResponseType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "UpdateItemResponse")
	public JAXBElement<UpdateItemResponseType> createUpdateItemResponse(UpdateItemResponseType value)
	{
		return new JAXBElement<UpdateItemResponseType>(new QName(NAMESPACE, "UpdateItemResponse"), UpdateItemResponseType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "UpdateUserConfigurationResponse")
	public JAXBElement<UpdateUserConfigurationResponseType> createUpdateUserConfigurationResponse(UpdateUserConfigurationResponseType value)
	{
		return new JAXBElement<UpdateUserConfigurationResponseType>(new QName(NAMESPACE, "UpdateUserConfigurationResponse"), UpdateUserConfigurationResponseType.class, value);
	}

	/**
	 * UploadItemsResponse is the last global declaration; the two methods after it are the only
	 * ones that are not a plain pairing of a global annotation with the three-argument
	 * constructor.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "UploadItemsResponse")
	public JAXBElement<UploadItemsResponseType> createUploadItemsResponse(UploadItemsResponseType value)
	{
		return new JAXBElement<UploadItemsResponseType>(new QName(NAMESPACE, "UploadItemsResponse"), UploadItemsResponseType.class, value);
	}

	/** A GetFolder reply's message for one folder, an element of the reply's ResponseMessages. */
	@XmlElementDecl(namespace = NAMESPACE, name = "GetFolderResponseMessage", scope = ArrayOfResponseMessagesType.class)
	public JAXBElement<FolderInfoResponseMessageType> createArrayOfResponseMessagesTypeGetFolderResponseMessage(FolderInfoResponseMessageType value)
	{
		// The four-argument constructor records ArrayOfResponseMessagesType as the scope, matching
		// the annotation's scope, so this name maps to FolderInfoResponseMessageType only as a
		// child of that type; anywhere else, this class declares nothing for that name.
		return new JAXBElement<FolderInfoResponseMessageType>(new QName(NAMESPACE, "GetFolderResponseMessage"), FolderInfoResponseMessageType.class, ArrayOfResponseMessagesType.class, value);
	}

	/** The ConfigurationName element of a service configuration request, holding the names asked for. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public JAXBElement<List> createArrayOfServiceConfigurationTypeConfigurationName(List value)
	{
		// This method carries no @XmlElementDecl, so this registry gives JAXB no mapping for
		// ConfigurationName; the wrapper exists only when code calls this method, with the raw
		// List as its declared type, which is why the unchecked and rawtypes warnings are
		// suppressed.
		return new JAXBElement<List>(new QName(NAMESPACE, "ConfigurationName"), List.class, value);
	}
}
