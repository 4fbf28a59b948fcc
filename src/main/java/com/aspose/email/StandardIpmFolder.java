/*
 * Numbers the standard IPM folders from 0 through 11, each tied in its Javadoc to the PR_IPM_*
 * entry-ID property that identifies that folder, and adds Unspecified as 12. A static initializer
 * registers all thirteen values with the Enum base class as an Integer-backed SimpleEnum.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * Enumerates the possible values for the PR_IPM_* properties.
 */
public final class StandardIpmFolder extends Enum
{
	/**
	 * PR_IPM_INBOX_ENTRYID
	 */
	public static final int Inbox = 0;
	/**
	 * PR_IPM_WASTEBASKET_ENTRYID
	 */
	public static final int DeletedItems = 1;
	/**
	 * PR_IPM_OUTBOX_ENTRYID
	 */
	public static final int Outbox = 2;
	/**
	 * PR_IPM_SENTMAIL_ENTRYID
	 */
	public static final int SentItems = 3;
	/**
	 * PR_IPM_APPOINTMENT_ENTRYID
	 */
	public static final int Appointments = 4;
	/**
	 * PR_IPM_CONTACT_ENTRYID
	 */
	public static final int Contacts = 5;
	/**
	 * PR_IPM_DRAFTS_ENTRYID
	 */
	public static final int Drafts = 6;
	/**
	 * PR_IPM_JOURNAL_ENTRYID
	 */
	public static final int Journal = 7;
	/**
	 * PR_IPM_NOTE_ENTRYID
	 */
	public static final int Notes = 8;
	/**
	 * PR_IPM_TASK_ENTRYID
	 */
	public static final int Tasks = 9;
	/**
	 * PR_IPM_DAF_ENTRYID
	 */
	public static final int SyncIssues = 10;
	/**
	 * PR_IPM_JUNKMAIL_ENTRYID
	 */
	public static final int JunkEmail = 11;
	/**
	 * Unlike 0 through 11, Unspecified (12) has no PR_IPM_* property named in its Javadoc.
	 */
	public static final int Unspecified = 12;

	/**
	 * This block runs once, at class initialization. Reading the inlined int constants does not
	 * cause it to run.
	 */
	static
	{
		// Each value is widened to long for addConstant. Registration follows numeric order from 0
		// to 12.
		register(new SimpleEnum(StandardIpmFolder.class, Integer.class)
		{
			{
				addConstant(StringDecoder.decode(new byte[]{}), (long)Inbox);
				addConstant(StringDecoder.decode(new byte[]{}), (long)DeletedItems);
				addConstant(StringDecoder.decode(new byte[]{}), (long)Outbox);
				addConstant(StringDecoder.decode(new byte[]{}), (long)SentItems);
				addConstant(StringDecoder.decode(new byte[]{}), (long)Appointments);
				addConstant(StringDecoder.decode(new byte[]{}), (long)Contacts);
				addConstant(StringDecoder.decode(new byte[]{}), (long)Drafts);
				addConstant(StringDecoder.decode(new byte[]{}), (long)Journal);
				addConstant(StringDecoder.decode(new byte[]{}), (long)Notes);
				addConstant(StringDecoder.decode(new byte[]{}), (long)Tasks);
				addConstant(StringDecoder.decode(new byte[]{}), (long)SyncIssues);
				addConstant(StringDecoder.decode(new byte[]{}), (long)JunkEmail);
				addConstant(StringDecoder.decode(new byte[]{}), (long)Unspecified);
			}
		});
	}

	/**
	 * The private constructor means the class is never instantiated; only its static values are
	 * used.
	 */
	private StandardIpmFolder()
	{
	}
}
