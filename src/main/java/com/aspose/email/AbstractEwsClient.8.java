package com.aspose.email;

import com.aspose.email.internal.strings.StringExtensions;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ArrayOfServiceConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DisconnectPhoneCallResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DisconnectPhoneCallType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindItemResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetPhoneCallInformationResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetPhoneCallInformationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetServerTimeZonesResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetServerTimeZonesResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetServerTimeZonesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetServiceConfigurationResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetServiceConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ItemInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.PlayOnPhoneResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.PlayOnPhoneType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseCodeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ServiceConfigurationResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConnectionFailureCauseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConstantValueType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdNameType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistributionListType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FieldURIOrConstantType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsEqualToType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemQueryTraversalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MemberType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MembersListType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageDispositionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfAllItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfBaseFolderIdsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfTimeZoneIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToUnindexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneCallIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneCallStateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RestrictionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TimeZoneDefinitionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnifiedMessageServiceConfiguration;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.List;

import javax.xml.bind.JAXBElement;

class AbstractEwsClient extends ItemIdHelper implements IEWSClient {

	@Override
	public void disconnectPhoneCall(String callId) {
		PhoneCallIdType pcidt = new PhoneCallIdType();
		pcidt.setId(callId);
		DisconnectPhoneCallType dpct = new DisconnectPhoneCallType();
		dpct.setPhoneCallId(pcidt);
		DisconnectPhoneCallResponseMessageType resp = getSoapProcessor().execute(dpct);

		if (resp.getResponseClass() != ResponseClassType.SUCCESS) {
			throw new ExchangeException(StringExtensions.format(StringDecoder.decode(new byte[]{}),
					new Object[]{com.aspose.email.internal.helpers.ArrayExtensions.toText(resp.getResponseCode()),
					resp.getMessageText()}));
		}
	}

	@Override
	public CallInformation getCallInfo(String callId) {
		PhoneCallIdType pcidt = new PhoneCallIdType();
		pcidt.setId(callId);
		GetPhoneCallInformationType gpcit = new GetPhoneCallInformationType();
		gpcit.setPhoneCallId(pcidt);
		GetPhoneCallInformationResponseMessageType res = getSoapProcessor().execute(gpcit);

		if (res.getResponseClass() != ResponseClassType.SUCCESS) {
			throw new ExchangeException(StringExtensions.format(StringDecoder.decode(new byte[]{}),
					new Object[]{com.aspose.email.internal.helpers.ArrayExtensions.toText(res.getResponseCode()),
					res.getMessageText()}));
		}
		CallInformation ci = new CallInformation(convertPhoneCallState(res
				.getPhoneCallInformation().getPhoneCallState()), convertConnectionFailureCause(res
				.getPhoneCallInformation().getConnectionFailureCause()), res.getPhoneCallInformation()
				.getSIPResponseCode() == null ? 0 : res.getPhoneCallInformation().getSIPResponseCode().intValue(),
				res.getPhoneCallInformation().getSIPResponseText());
		return ci;
	}

	protected int convertPhoneCallState(PhoneCallStateType pcst) {
		switch (pcst) {
		case IDLE:
			return 0;
		case CONNECTING:
			return 1;
		case ALERTED:
			return 2;
		case CONNECTED:
			return 3;
		case DISCONNECTED:
			return 4;
		case INCOMING:
			return 5;
		case TRANSFERRING:
			return 6;
		case FORWARDING:
			return 7;
		default:
			throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}",
					new Object[]{com.aspose.email.internal.helpers.ArrayExtensions.toText(pcst)});
		}
	}

	protected int convertConnectionFailureCause(ConnectionFailureCauseType cfct) {
		switch (cfct) {
		case NONE:
			return 0;
		case USER_BUSY:
			return 1;
		case NO_ANSWER:
			return 2;
		case UNAVAILABLE:
			return 3;
		case OTHER:
			return 4;
		default:
			throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}",
					new Object[]{com.aspose.email.internal.helpers.ArrayExtensions.toText(cfct)});
		}
	}

	@Override
	public UnifiedMessagingConfiguration getUMConfiguration() {
		GetServiceConfigurationType gsct = new GetServiceConfigurationType();
		gsct.setRequestedConfiguration(new ArrayOfServiceConfigurationType());
		java.util.List sctn = new java.util.ArrayList();
		sctn.add(StringDecoder.decode(new byte[]{}));
		gsct.getRequestedConfiguration().getConfigurationName().add(Factory2.createArrayOfServiceConfigurationTypeConfigurationName(sctn));
		GetServiceConfigurationResponseMessageType res = getSoapProcessor().execute(gsct);

		if (res.getResponseClass() != ResponseClassType.SUCCESS) {
			throw new ExchangeException(StringExtensions.format(StringDecoder.decode(new byte[]{}),
					new Object[]{com.aspose.email.internal.helpers.ArrayExtensions.toText(res.getResponseCode()),
					res.getMessageText()}));
		}
		UnifiedMessageServiceConfiguration umsc = null;
		if (res.getResponseMessages() != null
				&& res.getResponseMessages().getServiceConfigurationResponseMessageType().size() > 0) {
			umsc = ((ServiceConfigurationResponseMessageType) res.getResponseMessages()
					.getServiceConfigurationResponseMessageType().get(0)).getUnifiedMessagingConfiguration();
		}
		return umsc == null ? null : new UnifiedMessagingConfiguration(umsc.isUmEnabled(),
				umsc.getPlayOnPhoneDialString(), umsc.isPlayOnPhoneEnabled());
	}

	@Override
	public String playOnPhone(String messageId, String dialString) {
		ItemIdType iidt = new ItemIdType();
		iidt.setId(messageId);
		PlayOnPhoneType popt = new PlayOnPhoneType();
		popt.setItemId(iidt);
		popt.setDialString(dialString);
		PlayOnPhoneResponseMessageType res = getSoapProcessor().execute(popt);

		if (res.getResponseClass() != ResponseClassType.SUCCESS) {
			throw new ExchangeException(StringExtensions.format(StringDecoder.decode(new byte[]{}),
					new Object[]{com.aspose.email.internal.helpers.ArrayExtensions.toText(res.getResponseCode()),
					res.getMessageText()}));
		}
		return res.getPhoneCallId() != null ? res.getPhoneCallId().getId() : null;
	}

	@Override
	public String[] getServerTimeZoneIds() {
		return getServerTimeZoneIds((Iterable) null);
	}

	@Override
	public String[] getServerTimeZoneIds(String... tzIds) {
		return getServerTimeZoneIds(Array.toGenericList(tzIds));
	}

	@Override
	public String getTimezoneId(){
		synchronized (syncRoot) {
			return timezoneId;
		}
	}

	@Override
	public void setTimezoneId(String value){
		synchronized (syncRoot) {
			if (!StringExtensions.areEqual(timezoneId , value, StringComparison.getOrdinalIgnoreCase())){
				SoapMessageProcessor msgprocessor = getSoapProcessor();
				GetServerTimeZonesType gstz = new GetServerTimeZonesType();
				gstz.setIds(new NonEmptyArrayOfTimeZoneIdType());
				gstz.getIds().getId().add(value);
				gstz.setReturnFullTimeZoneData(true);
				GetServerTimeZonesResponseType gstzr = msgprocessor.execute(gstz);
				java.util.List items = gstzr.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage();
				GetServerTimeZonesResponseMessageType crm = com.aspose.email.internal.helpers.ArrayExtensions.toElement(gstzr != null && items != null
						&& items.size() > 0 ? (ResponseMessageType) ((JAXBElement) items.get(0)).getValue() : null,
						GetServerTimeZonesResponseMessageType.class);
				if (crm != null) {

					if (crm.getResponseCode() == ResponseCodeType.NO_ERROR
							&& crm.getTimeZoneDefinitions() != null
							&& crm.getTimeZoneDefinitions().getTimeZoneDefinition() != null
							&& crm.getTimeZoneDefinitions().getTimeZoneDefinition().size() > 0) {
						timeZoneDefinition = (TimeZoneDefinitionType) crm.getTimeZoneDefinitions().getTimeZoneDefinition().get(0);
					}
				}
				// without a server definition, keep a bare one carrying only the id
				if (timeZoneDefinition == null) {
					timeZoneDefinition = new TimeZoneDefinitionType();
					timeZoneDefinition.setId(value);
				}
				timezoneId = value;
			}
		}
	}

	@Override
	public String[] getServerTimeZoneIds(Iterable<String> tzIds) {
		GetServerTimeZonesType gstz = new GetServerTimeZonesType();
		if (tzIds != null) {
			List lst = new List();
			for (String str : tzIds) {
				lst.add(str);
			}

			if (lst.size() > 0) {
				gstz.setIds(new NonEmptyArrayOfTimeZoneIdType());
				gstz.getIds().getId().addAll(lst);
			}
		}

		GetServerTimeZonesResponseType gstzr = getSoapProcessor().execute(gstz);

		java.util.List items = gstzr.getResponseMessages()
				.getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage();
		GetServerTimeZonesResponseMessageType resp = (GetServerTimeZonesResponseMessageType) ((JAXBElement) items
				.get(0)).getValue();
		if (resp.getResponseClass() != ResponseClassType.SUCCESS) {
			throw new ExchangeException(StringExtensions.format(StringDecoder.decode(new byte[]{}),
					new Object[]{com.aspose.email.internal.helpers.ArrayExtensions.toText(resp.getResponseCode()),
					resp.getMessageText()}));
		}
		String[] res = new String[0];

		if (resp.getTimeZoneDefinitions() != null && resp.getTimeZoneDefinitions().getTimeZoneDefinition() != null) {
			res = new String[resp.getTimeZoneDefinitions().getTimeZoneDefinition().size()];
			int i = 0;
			for (TimeZoneDefinitionType tzdt : resp.getTimeZoneDefinitions().getTimeZoneDefinition()) {
				res[i++] = tzdt.getId();
			}
		}
		return res;
	}

	@Override
	public String createDistributionList(ExchangeDistributionList distList, MailAddressCollection contacts) {
		if (distList == null) {
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		if (StringExtensions.isNullOrEmpty(distList.getDisplayName())) {
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}
		CreateItemType citm = new CreateItemType();
		citm.setItems(new NonEmptyArrayOfAllItemsType());
		DistributionListType dl = new DistributionListType();
		citm.getItems().getItemOrMessageOrCalendarItem().add(dl);
		citm.setMessageDisposition(MessageDispositionType.SAVE_ONLY);

		dl.setDisplayName(distList.getDisplayName());
		if (contacts != null) {
			dl.setMembers(new MembersListType());
			for (MailAddress address : contacts) {
				MemberType member = new MemberType();
				dl.getMembers().getMember().add(member);
				EmailAddressType aa = new EmailAddressType();
				member.setMailbox(aa);
				aa.setEmailAddress(address.getAddress());
			}
		}
		java.util.List items = getSoapProcessor().execute(citm).getResponseMessages()
				.getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage();
		ResponseMessageType rm = (ResponseMessageType) ((JAXBElement) items.get(0)).getValue();
		if (rm.getResponseClass() != ResponseClassType.SUCCESS) {
			throw new ExchangeException(StringExtensions.format(StringDecoder.decode(new byte[]{}),
					new Object[]{com.aspose.email.internal.helpers.ArrayExtensions.toText(rm.getResponseCode()),
					rm.getMessageText()}));
		}
		ItemInfoResponseMessageType response = (ItemInfoResponseMessageType) rm;
		String id = ((ItemType) response.getItems().getItemOrMessageOrCalendarItem().get(0)).getItemId().getId();
		String cid = ((ItemType) response.getItems().getItemOrMessageOrCalendarItem().get(0)).getItemId().getChangeKey();
		distList.setId(id);
		distList.setChangeKey(cid);
		return id;
	}

	@Override
	public ExchangeDistributionList[] listDistributionLists() {
		FindItemType findItem = new FindItemType();
		findItem.setTraversal(ItemQueryTraversalType.SHALLOW);
		findItem.setItemShape(new ItemResponseShapeType());
		findItem.getItemShape().setBaseShape(DefaultShapeNamesType.DEFAULT);
		DistinguishedFolderIdType dfid = new DistinguishedFolderIdType();
		dfid.setId(DistinguishedFolderIdNameType.CONTACTS);
		findItem.setParentFolderIds(new NonEmptyArrayOfBaseFolderIdsType());
		findItem.getParentFolderIds().getFolderIdOrDistinguishedFolderId().add(dfid);
		IsEqualToType iet = new IsEqualToType();
		findItem.setRestriction(new RestrictionType());
		findItem.getRestriction().getExistsOrExcludesOrIsEqualTo().add(iet);
		PathToUnindexedFieldType pt = new PathToUnindexedFieldType();
		pt.setFieldURI(UnindexedFieldURIType.ITEM_ITEM_CLASS);
		iet.setPath(Factory.createFieldURI(pt));
		iet.setFieldURIOrConstant(new FieldURIOrConstantType());
		iet.getFieldURIOrConstant().setConstant(new ConstantValueType());
		iet.getFieldURIOrConstant().getConstant().setValue(StringDecoder.decode(new byte[]{}));

		FindItemResponseMessageType msg;
		java.util.List items = getSoapProcessor().execute(findItem).getResponseMessages()
				.getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage();
		ResponseMessageType rm = (ResponseMessageType) ((JAXBElement) items.get(0)).getValue();
		if (rm.getResponseClass() != ResponseClassType.SUCCESS) {
			throw new ExchangeException(StringExtensions.format(StringDecoder.decode(new byte[]{}),
					new Object[]{com.aspose.email.internal.helpers.ArrayExtensions.toText(rm.getResponseCode()),
					rm.getMessageText()}));
		}
		msg = (FindItemResponseMessageType) rm;
		java.util.List itms = 
				msg.getRootFolder().getItems().getItemOrMessageOrCalendarItem();
		if (itms == null) {
			return new ExchangeDistributionList[0];
		}
		ExchangeDistributionList[] distLists = new ExchangeDistributionList[itms
				.size()];
		for (int i = 0; i < itms.size(); i++) {
			DistributionListType dl = (DistributionListType) itms.get(i);
			distLists[i] = new ExchangeDistributionList();
			distLists[i].setDisplayName(dl.getDisplayName());
			distLists[i].setId(dl.getItemId().getId());
			distLists[i].setChangeKey(dl.getItemId().getChangeKey());
		}
		return distLists;
	}

}
