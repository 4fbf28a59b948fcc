package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "UnindexedFieldURI")
@XmlEnum
public enum UnindexedFieldURIType
{
	@XmlEnumValue("item:DateTimeReceived")
	ITEM_DATE_TIME_RECEIVED("item:DateTimeReceived"),

	@XmlEnumValue("item:ItemClass")
	ITEM_ITEM_CLASS("item:ItemClass"),

	@XmlEnumValue("item:MimeContent")
	ITEM_MIME_CONTENT("item:MimeContent"),

	@XmlEnumValue("distributionlist:Members")
	DISTRIBUTIONLIST_MEMBERS("distributionlist:Members"),

	@XmlEnumValue("item:InternetMessageHeaders")
	ITEM_INTERNET_MESSAGE_HEADERS("item:InternetMessageHeaders"),

	@XmlEnumValue("item:IsDraft")
	ITEM_IS_DRAFT("item:IsDraft"),

	@XmlEnumValue("item:Attachments")
	ITEM_ATTACHMENTS("item:Attachments"),

	@XmlEnumValue("item:Subject")
	ITEM_SUBJECT("item:Subject"),

	@XmlEnumValue("item:Body")
	ITEM_BODY("item:Body"),

	@XmlEnumValue("item:MimeContent")
	ITEM_MIME_CONTENT("item:MimeContent"),

	@XmlEnumValue("contacts:GivenName")
	CONTACTS_GIVEN_NAME("contacts:GivenName"),

	@XmlEnumValue("contacts:Initials")
	CONTACTS_INITIALS("contacts:Initials"),

	@XmlEnumValue("contacts:DisplayName")
	CONTACTS_DISPLAY_NAME("contacts:DisplayName"),

	@XmlEnumValue("contacts:Generation")
	CONTACTS_GENERATION("contacts:Generation"),

	@XmlEnumValue("contacts:MiddleName")
	CONTACTS_MIDDLE_NAME("contacts:MiddleName"),

	@XmlEnumValue("contacts:Nickname")
	CONTACTS_NICKNAME("contacts:Nickname"),

	@XmlEnumValue("contacts:Surname")
	CONTACTS_SURNAME("contacts:Surname"),

	@XmlEnumValue("contacts:FileAs")
	CONTACTS_FILE_AS("contacts:FileAs"),

	@XmlEnumValue("contacts:BusinessHomePage")
	CONTACTS_BUSINESS_HOME_PAGE("contacts:BusinessHomePage"),

	@XmlEnumValue("contacts:SpouseName")
	CONTACTS_SPOUSE_NAME("contacts:SpouseName"),

	@XmlEnumValue("contacts:AssistantName")
	CONTACTS_ASSISTANT_NAME("contacts:AssistantName"),

	@XmlEnumValue("contacts:CompanyName")
	CONTACTS_COMPANY_NAME("contacts:CompanyName"),

	@XmlEnumValue("contacts:Department")
	CONTACTS_DEPARTMENT("contacts:Department"),

	@XmlEnumValue("contacts:Manager")
	CONTACTS_MANAGER("contacts:Manager"),

	@XmlEnumValue("contacts:OfficeLocation")
	CONTACTS_OFFICE_LOCATION("contacts:OfficeLocation"),

	@XmlEnumValue("contacts:Profession")
	CONTACTS_PROFESSION("contacts:Profession"),

	@XmlEnumValue("contacts:JobTitle")
	CONTACTS_JOB_TITLE("contacts:JobTitle"),

	@XmlEnumValue("contacts:Birthday")
	CONTACTS_BIRTHDAY("contacts:Birthday"),

	@XmlEnumValue("contacts:WeddingAnniversary")
	CONTACTS_WEDDING_ANNIVERSARY("contacts:WeddingAnniversary"),

	@XmlEnumValue("message:IsRead")
	MESSAGE_IS_READ("message:IsRead"),

	@XmlEnumValue("item:Size")
	ITEM_SIZE("item:Size"),

	@XmlEnumValue("calendar:IsRecurring")
	CALENDAR_IS_RECURRING("calendar:IsRecurring"),

	@XmlEnumValue("calendar:IsCancelled")
	CALENDAR_IS_CANCELLED("calendar:IsCancelled"),

	@XmlEnumValue("calendar:IsOrganizer")
	CALENDAR_IS_ORGANIZER("calendar:IsOrganizer"),

	@XmlEnumValue("calendar:IsAllDayEvent")
	CALENDAR_IS_ALL_DAY_EVENT("calendar:IsAllDayEvent"),

	@XmlEnumValue("calendar:IsMeeting")
	CALENDAR_IS_MEETING("calendar:IsMeeting"),

	@XmlEnumValue("item:HasAttachments")
	ITEM_HAS_ATTACHMENTS("item:HasAttachments"),

	@XmlEnumValue("item:IsSubmitted")
	ITEM_IS_SUBMITTED("item:IsSubmitted"),

	@XmlEnumValue("calendar:StartTimeZoneId")
	CALENDAR_START_TIME_ZONE_ID("calendar:StartTimeZoneId"),

	@XmlEnumValue("calendar:EndTimeZoneId")
	CALENDAR_END_TIME_ZONE_ID("calendar:EndTimeZoneId"),

	@XmlEnumValue("calendar:Location")
	CALENDAR_LOCATION("calendar:Location"),

	@XmlEnumValue("message:InternetMessageId")
	MESSAGE_INTERNET_MESSAGE_ID("message:InternetMessageId"),

	@XmlEnumValue("item:DisplayTo")
	ITEM_DISPLAY_TO("item:DisplayTo"),

	@XmlEnumValue("message:BccRecipients")
	MESSAGE_BCC_RECIPIENTS("message:BccRecipients"),

	@XmlEnumValue("message:CcRecipients")
	MESSAGE_CC_RECIPIENTS("message:CcRecipients"),

	@XmlEnumValue("message:From")
	MESSAGE_FROM("message:From"),

	@XmlEnumValue("persona:DisplayName")
	PERSONA_DISPLAY_NAME("persona:DisplayName"),

	@XmlEnumValue("calendar:Start")
	CALENDAR_START("calendar:Start"),

	@XmlEnumValue("calendar:OriginalStart")
	CALENDAR_ORIGINAL_START("calendar:OriginalStart"),

	@XmlEnumValue("calendar:End")
	CALENDAR_END("calendar:End"),

	@XmlEnumValue("item:DateTimeSent")
	ITEM_DATE_TIME_SENT("item:DateTimeSent"),

	@XmlEnumValue("persona:CreationTime")
	PERSONA_CREATION_TIME("persona:CreationTime"),

	@XmlEnumValue("task:Status")
	TASK_STATUS("task:Status"),

	@XmlEnumValue("item:IsFromMe")
	ITEM_IS_FROM_ME("item:IsFromMe"),

	@XmlEnumValue("item:DateTimeCreated")
	ITEM_DATE_TIME_CREATED("item:DateTimeCreated"),

	@XmlEnumValue("item:IsUnmodified")
	ITEM_IS_UNMODIFIED("item:IsUnmodified"),

	@XmlEnumValue("item:IsResend")
	ITEM_IS_RESEND("item:IsResend"),

	@XmlEnumValue("item:DisplayCc")
	ITEM_DISPLAY_CC("item:DisplayCc"),

	@XmlEnumValue("message:ToRecipients")
	MESSAGE_TO_RECIPIENTS("message:ToRecipients"),

	@XmlEnumValue("item:LastModifiedTime")
	ITEM_LAST_MODIFIED_TIME("item:LastModifiedTime"),

	@XmlEnumValue("message:Sender")
	MESSAGE_SENDER("message:Sender"),

	@XmlEnumValue("folder:DisplayName")
	FOLDER_DISPLAY_NAME("folder:DisplayName"),

	@XmlEnumValue("task:Recurrence")
	TASK_RECURRENCE("task:Recurrence"),

	@XmlEnumValue("task:BillingInformation")
	TASK_BILLING_INFORMATION("task:BillingInformation"),

	@XmlEnumValue("task:Mileage")
	TASK_MILEAGE("task:Mileage"),

	@XmlEnumValue("task:Companies")
	TASK_COMPANIES("task:Companies"),

	@XmlEnumValue("task:DueDate")
	TASK_DUE_DATE("task:DueDate"),

	@XmlEnumValue("task:StartDate")
	TASK_START_DATE("task:StartDate"),

	@XmlEnumValue("task:PercentComplete")
	TASK_PERCENT_COMPLETE("task:PercentComplete"),

	@XmlEnumValue("item:Importance")
	ITEM_IMPORTANCE("item:Importance"),

	@XmlEnumValue("task:ActualWork")
	TASK_ACTUAL_WORK("task:ActualWork"),

	@XmlEnumValue("task:TotalWork")
	TASK_TOTAL_WORK("task:TotalWork"),

	@XmlEnumValue("item:ReminderDueBy")
	ITEM_REMINDER_DUE_BY("item:ReminderDueBy"),

	@XmlEnumValue("item:ReminderIsSet")
	ITEM_REMINDER_IS_SET("item:ReminderIsSet"),

	@XmlEnumValue("task:CompleteDate")
	TASK_COMPLETE_DATE("task:CompleteDate");

	private final String value;

	UnindexedFieldURIType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static UnindexedFieldURIType fromValue(String v)
	{
		for (UnindexedFieldURIType c : values())
		{
			if (c.value.equals(v))
				return c;
		}
		throw new IllegalArgumentException(v);
	}
}
