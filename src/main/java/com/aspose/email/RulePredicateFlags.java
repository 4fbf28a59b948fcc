package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * Identifies the conditions of a rule that can be applied based on the contents of a message.
*/
public final class RulePredicateFlags extends Enum
{
	/** 
	 Includes all messages.
	 
	*/
	public static final int None =0;
	/** 
	 Includes messages that are approval requests.
	 
	*/
	public static final int ApprovalRequest =0x00000001;
	/** 
	 Includes messages that are not approval requests.
	 
	*/
	public static final int NotApprovalRequest =0x00000002;
	/** 
	 Includes messages that are automatically forwarded.
	 
	*/
	public static final int AutomaticForward =0x00000004;
	/** 
	 Includes messages that are not automatically forwarded.
	 
	*/
	public static final int NotAutomaticForward =0x00000008;
	/** 
	 Includes messages that are automatically replied.
	 
	*/
	public static final int AutomaticReply =0x00000010;
	/** 
	 Includes messages that are not automatically replied.
	 
	*/
	public static final int NotAutomaticReply =0x00000020;
	/** 
	 Includes messages that are encrypted.
	 
	*/
	public static final int Encrypted =0x00000040;
	/** 
	 Includes messages that are not encrypted.
	 
	*/
	public static final int NotEncrypted =0x00000080;
	/** 
	 Includes messages that are meeting requests.
	 
	*/
	public static final int MeetingRequest =0x00000100;
	/** 
	 Includes messages that are not meeting requests.
	 
	*/
	public static final int NotMeetingRequest =0x00000200;
	/** 
	 Includes messages that are meeting responses.
	 
	*/
	public static final int MeetingResponse =0x00000400;
	/** 
	 Includes messages that are not meeting responses.
	 
	*/
	public static final int NotMeetingResponse =0x00000800;
	/** 
	 Includes messages that are non-delivery reports (NDRs).
	 
	*/
	public static final int Ndr =0x00001000;
	/** 
	 Includes messages that are not non-delivery reports (NDRs).
	 
	*/
	public static final int NotNdr =0x00002000;
	/** 
	 Includes messages that are permission-controlled.
	 
	*/
	public static final int PermissionControlled =0x00004000;
	/** 
	 Includes messages that are not permission-controlled.
	 
	*/
	public static final int NotPermissionControlled =0x00008000;
	/** 
	 Includes messages that have one or more attachments.
	 
	*/
	public static final int HasAttachment =0x00010000;
	/** 
	 Includes messages that do not have attachments.
	 
	*/
	public static final int HasNotAttachment =0x00020000;
	/** 
	 Includes messages that are read receipts.
	 
	*/
	public static final int ReadReceipt =0x00040000;
	/** 
	 Includes messages that are not read receipts.
	 
	*/
	public static final int NotReadReceipt =0x00080000;
	/** 
	 Includes messages that are signed.
	 
	*/
	public static final int Signed =0x00100000;
	/** 
	 Includes messages that are not signed.
	 
	*/
	public static final int NotSigned =0x00200000;
	/** 
	 Includes messages that are voicemail messages.
	 
	*/
	public static final int Voicemail =0x00400000;
	/** 
	 Includes messages that are not voicemail messages.
	 
	*/
	public static final int NotVoicemail =0x00800000;
	/** 
	 Includes messages that are sent to the current user.
	 
	*/
	public static final int SentToMe =0x01000000;
	/** 
	 Includes messages that are not sent to the current user.
	 
	*/
	public static final int NotSentToMe =0x02000000;
	/** 
	 Includes messages that are copied to the current user.
	 
	*/
	public static final int SentCcMe =0x04000000;
	/** 
	 Includes messages that are not copied to the current user.
	 
	*/
	public static final int NotSentCcMe =0x08000000;
	/** 
	 Includes messages that are sent only to the current user.
	 
	*/
	public static final int SentOnlyToMe =0x10000000;
	/** 
	 Includes messages that are not sent only to the current user.
	 
	*/
	public static final int NotSentOnlyToMe =0x20000000;
	/** 
	 Includes messages sent to or copied to the current user.
	 
	*/
	public static final int SentToOrCcMe =0x40000000;
	private RulePredicateFlags()
	{
	}

	static 
	{
		Enum.register(new Enum.FlaggedEnum(RulePredicateFlags.class, Integer.class){{
			this.addConstant(zbit.a(new byte[]{}), (long)None);
			this.addConstant(zbit.a(new byte[]{}), (long)ApprovalRequest);
			this.addConstant(zbit.a(new byte[]{}), (long)NotApprovalRequest);
			this.addConstant(zbit.a(new byte[]{}), (long)AutomaticForward);
			this.addConstant(zbit.a(new byte[]{}), (long)NotAutomaticForward);
			this.addConstant(zbit.a(new byte[]{}), (long)AutomaticReply);
			this.addConstant(zbit.a(new byte[]{}), (long)NotAutomaticReply);
			this.addConstant(zbit.a(new byte[]{}), (long)Encrypted);
			this.addConstant(zbit.a(new byte[]{}), (long)NotEncrypted);
			this.addConstant(zbit.a(new byte[]{}), (long)MeetingRequest);
			this.addConstant(zbit.a(new byte[]{}), (long)NotMeetingRequest);
			this.addConstant(zbit.a(new byte[]{}), (long)MeetingResponse);
			this.addConstant(zbit.a(new byte[]{}), (long)NotMeetingResponse);
			this.addConstant(zbit.a(new byte[]{}), (long)Ndr);
			this.addConstant(zbit.a(new byte[]{}), (long)NotNdr);
			this.addConstant(zbit.a(new byte[]{}), (long)PermissionControlled);
			this.addConstant(zbit.a(new byte[]{}), (long)NotPermissionControlled);
			this.addConstant(zbit.a(new byte[]{}), (long)HasAttachment);
			this.addConstant(zbit.a(new byte[]{}), (long)HasNotAttachment);
			this.addConstant(zbit.a(new byte[]{}), (long)ReadReceipt);
			this.addConstant(zbit.a(new byte[]{}), (long)NotReadReceipt);
			this.addConstant(zbit.a(new byte[]{}), (long)Signed);
			this.addConstant(zbit.a(new byte[]{}), (long)NotSigned);
			this.addConstant(zbit.a(new byte[]{}), (long)Voicemail);
			this.addConstant(zbit.a(new byte[]{}), (long)NotVoicemail);
			this.addConstant(zbit.a(new byte[]{}), (long)SentToMe);
			this.addConstant(zbit.a(new byte[]{}), (long)NotSentToMe);
			this.addConstant(zbit.a(new byte[]{}), (long)SentCcMe);
			this.addConstant(zbit.a(new byte[]{}), (long)NotSentCcMe);
			this.addConstant(zbit.a(new byte[]{}), (long)SentOnlyToMe);
			this.addConstant(zbit.a(new byte[]{}), (long)NotSentOnlyToMe);
			this.addConstant(zbit.a(new byte[]{}), (long)SentToOrCcMe);
		}});
	}
}
