/*
 * Defines the integer ids of TNEF attributes, each packing one 16-bit value in the high word and
 * another in the low word. For example Subject, 0x00018004, splits into high word 0x0001 and low
 * word 0x8004. A static initialiser registers every constant with the library's Enum registry
 * under a name string equal to its field name.
 */
package com.aspose.email;

/**
 * Ids of the attributes of a TNEF stream: the attribute type in the high word, the attribute
 * number in the low word.
 */
final class MapiPropertyId extends com.aspose.email.system.Enum
{
	/**
	 * Private so the class only holds constants and is never instantiated.
	 */
	private MapiPropertyId()
	{
	}

	/**
	 * The first seven ids have low words from 0x0000 to 0x0009 and high words from 0x0003 to
	 * 0x0006.
	 */
	public static final int Owner = 0x00060000;
	public static final int SentFor = 0x00060001;
	public static final int Delegate = 0x00030002;
	public static final int DateStart = 0x00030006;
	public static final int DateEnd = 0x00030007;
	public static final int AidOwner = 0x00050008;
	public static final int RequestResponse = 0x00040009;
	/**
	 * From through OemCodepage use low words from 0x8000 upward.
	 */
	public static final int From = 0x00008000;
	public static final int Subject = 0x00018004;
	public static final int DateSent = 0x00038005;
	public static final int DateReceived = 0x00038006;
	public static final int MessageStatus = 0x00068007;
	public static final int MessageClass = 0x00078008;
	public static final int MessageId = 0x00018009;
	public static final int ParentId = 0x0001800A;
	public static final int ConversationId = 0x0001800B;
	public static final int Body = 0x0002800C;
	public static final int Priority = 0x0004800D;
	public static final int AttachData = 0x0006800F;
	public static final int AttachTitle = 0x00018010;
	public static final int AttachMetaFile = 0x00068011;
	public static final int AttachCreateDate = 0x00038012;
	public static final int AttachModifyDate = 0x00038013;
	public static final int DateModified = 0x00038020;
	public static final int AttachTransportFilename = 0x00069001;
	public static final int AttachRenderData = 0x00069002;
	public static final int MessageProperties = 0x00069003;
	public static final int RecipientTable = 0x00069004;
	public static final int Attachment = 0x00069005;
	/**
	 * TnefVersion splits into high word 0x0008 and low word 0x9006.
	 */
	public static final int TnefVersion = 0x00089006;
	public static final int OemCodepage = 0x00069007;
	/**
	 * OriginalMessageClass splits into high word 0x0007 and low word 0x0600.
	 */
	public static final int OriginalMessageClass = 0x00070600;

	/**
	 * Runs once when the class is first loaded and registers a SimpleEnum keyed by MapiPropertyId
	 * with Integer values; a field left out of this list still compiles but is not registered by
	 * name.
	 */
	static
	{
		com.aspose.email.system.Enum.register(new SimpleEnum(MapiPropertyId.class, Integer.class)
		{
			{
				// Each string equals its field name; keep the two in step when adding or renaming
				// an id.
				addConstant("Owner", Owner);
				addConstant("SentFor", SentFor);
				addConstant("Delegate", Delegate);
				addConstant("DateStart", DateStart);
				addConstant("DateEnd", DateEnd);
				addConstant("AidOwner", AidOwner);
				addConstant("RequestResponse", RequestResponse);
				addConstant("From", From);
				addConstant("Subject", Subject);
				addConstant("DateSent", DateSent);
				addConstant("DateReceived", DateReceived);
				addConstant("MessageStatus", MessageStatus);
				addConstant("MessageClass", MessageClass);
				addConstant("MessageId", MessageId);
				addConstant("ParentId", ParentId);
				addConstant("ConversationId", ConversationId);
				addConstant("Body", Body);
				addConstant("Priority", Priority);
				addConstant("AttachData", AttachData);
				addConstant("AttachTitle", AttachTitle);
				addConstant("AttachMetaFile", AttachMetaFile);
				addConstant("AttachCreateDate", AttachCreateDate);
				addConstant("AttachModifyDate", AttachModifyDate);
				addConstant("DateModified", DateModified);
				addConstant("AttachTransportFilename", AttachTransportFilename);
				addConstant("AttachRenderData", AttachRenderData);
				addConstant("MessageProperties", MessageProperties);
				addConstant("RecipientTable", RecipientTable);
				addConstant("Attachment", Attachment);
				addConstant("TnefVersion", TnefVersion);
				addConstant("OemCodepage", OemCodepage);
				addConstant("OriginalMessageClass", OriginalMessageClass);
			}
		});
	}
}
