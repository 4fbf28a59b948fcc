/*
 * Moves IMAP messages to another folder in up to three steps run by run(): a copy request for the
 * chosen messages, a store request that adds the \Deleted flag to the same messages, and, only
 * when commitDeletion is set, an expunge. Each constructor fills one way of choosing messages: one
 * UID, a UID range, a UID list, one sequence number, a sequence range or a sequence list. run()
 * tests those fields in a fixed order to pick the matching request forms. The result it sets is
 * the copy request's result.
 */
package com.aspose.email;

/**
 * Moves IMAP messages of the selected folder to another folder: copies them there (COPY), marks
 * them deleted (STORE +FLAGS \Deleted), and when asked expunges them from the selected folder.
 * The result is what the copy gave.
 */
class MoveMessageOperation extends CompletableRequest
{
	private final String destinationFolder;

	private final boolean commitDeletion;

	/**
	 * Set alone, it selects one message by UID; together with lastUniqueId, it selects the UID
	 * range between the two.
	 */
	private String uniqueId;

	private String lastUniqueId;

	private Iterable<String> uniqueIds;

	/**
	 * Used alone while lastSequenceNumber stays 0, and otherwise as the first number of a range.
	 */
	private int sequenceNumber;

	private int lastSequenceNumber;

	private Iterable<Integer> sequenceNumbers;

	public MoveMessageOperation(EmailClient client, String destinationFolder, int sequenceNumber, boolean commitDeletion)
	{
		super("MoveMessages", client);
		this.destinationFolder = destinationFolder;
		this.commitDeletion = commitDeletion;
		this.sequenceNumber = sequenceNumber;
	}

	/**
	 * The trailing int only keeps this signature apart from the Iterable<String> overload after
	 * erasure, since both lists erase to Iterable.
	 */
	public MoveMessageOperation(EmailClient client, String destinationFolder, Iterable<Integer> sequenceNumbers, boolean commitDeletion, int bySequence)
	{
		super("MoveMessages", client);
		this.destinationFolder = destinationFolder;
		this.commitDeletion = commitDeletion;
		this.sequenceNumbers = sequenceNumbers;
	}

	public MoveMessageOperation(EmailClient client, String destinationFolder, int firstSequence, int lastSequence, boolean commitDeletion)
	{
		super("MoveMessages", client);
		this.destinationFolder = destinationFolder;
		this.commitDeletion = commitDeletion;
		this.sequenceNumber = firstSequence;
		this.lastSequenceNumber = lastSequence;
	}

	public MoveMessageOperation(EmailClient client, String destinationFolder, String firstUid, String lastUid, boolean commitDeletion)
	{
		super("MoveMessages", client);
		this.destinationFolder = destinationFolder;
		this.commitDeletion = commitDeletion;
		this.uniqueId = firstUid;
		this.lastUniqueId = lastUid;
	}

	/**
	 * The trailing boolean plays the same role as bySequence: it keeps this signature apart from
	 * the Iterable<Integer> overload.
	 */
	public MoveMessageOperation(EmailClient client, String destinationFolder, Iterable<String> uniqueIds, boolean commitDeletion, boolean byUid)
	{
		super("MoveMessages", client);
		this.destinationFolder = destinationFolder;
		this.commitDeletion = commitDeletion;
		this.uniqueIds = uniqueIds;
	}

	public MoveMessageOperation(IConnection connection, String destinationFolder, int sequenceNumber, boolean commitDeletion)
	{
		super("MoveMessages", connection);
		this.destinationFolder = destinationFolder;
		this.commitDeletion = commitDeletion;
		this.sequenceNumber = sequenceNumber;
	}

	public MoveMessageOperation(IConnection connection, String destinationFolder, Iterable<Integer> sequenceNumbers, boolean commitDeletion, int bySequence)
	{
		super("MoveMessages", connection);
		this.destinationFolder = destinationFolder;
		this.commitDeletion = commitDeletion;
		this.sequenceNumbers = sequenceNumbers;
	}

	public MoveMessageOperation(IConnection connection, String destinationFolder, int firstSequence, int lastSequence, boolean commitDeletion)
	{
		super("MoveMessages", connection);
		this.destinationFolder = destinationFolder;
		this.commitDeletion = commitDeletion;
		this.sequenceNumber = firstSequence;
		this.lastSequenceNumber = lastSequence;
	}

	public MoveMessageOperation(IConnection connection, String destinationFolder, String firstUid, String lastUid, boolean commitDeletion)
	{
		super("MoveMessages", connection);
		this.destinationFolder = destinationFolder;
		this.commitDeletion = commitDeletion;
		this.uniqueId = firstUid;
		this.lastUniqueId = lastUid;
	}

	public MoveMessageOperation(IConnection connection, String destinationFolder, Iterable<String> uniqueIds, boolean commitDeletion, boolean byUid)
	{
		super("MoveMessages", connection);
		this.destinationFolder = destinationFolder;
		this.commitDeletion = commitDeletion;
		this.uniqueIds = uniqueIds;
	}

	public MoveMessageOperation(EmailClient client, String destinationFolder, String uniqueId, boolean commitDeletion)
	{
		super("MoveMessages", client);
		this.destinationFolder = destinationFolder;
		this.commitDeletion = commitDeletion;
		this.uniqueId = uniqueId;
	}

	public MoveMessageOperation(IConnection connection, String destinationFolder, String uniqueId, boolean commitDeletion)
	{
		super("MoveMessages", connection);
		this.destinationFolder = destinationFolder;
		this.commitDeletion = commitDeletion;
		this.uniqueId = uniqueId;
	}

	@Override
	void run()
	{
		MailboxRequest copy;
		ImapStoreCommand3 delete;
		ImapMessageFlags deleted = ImapMessageFlags.getDeleted();
		// The UID fields are tested before the sequence fields. A range whose last number is 0 or
		// below falls through to the single-message branch: first 3 with last 0 moves only message
		// 3.
		if (uniqueIds != null)
		{
			copy = new MailboxRequest(this, destinationFolder, uniqueIds, true);
			delete = new ImapStoreCommand3(this, deleted, 0, 0L, uniqueIds, true);
		}
		else if (uniqueId != null && lastUniqueId != null)
		{
			copy = new MailboxRequest(this, destinationFolder, uniqueId, lastUniqueId);
			delete = new ImapStoreCommand3(this, deleted, 0, 0L, uniqueId, lastUniqueId);
		}
		else if (uniqueId != null)
		{
			copy = new MailboxRequest(this, destinationFolder, uniqueId);
			delete = new ImapStoreCommand3(this, deleted, 0, 0L, uniqueId);
		}
		else if (sequenceNumbers != null)
		{
			copy = new MailboxRequest(this, destinationFolder, sequenceNumbers, 1);
			delete = new ImapStoreCommand3(this, deleted, 0, 0L, sequenceNumbers, 1);
		}
		else if (lastSequenceNumber > 0)
		{
			copy = new MailboxRequest(this, destinationFolder, sequenceNumber, lastSequenceNumber);
			delete = new ImapStoreCommand3(this, deleted, 0, 0L, sequenceNumber, lastSequenceNumber);
		}
		else
		{
			copy = new MailboxRequest(this, destinationFolder, sequenceNumber);
			delete = new ImapStoreCommand3(this, deleted, 0, 0L, sequenceNumber);
		}

		// The copy runs before the flag store, so messages are marked \Deleted only after the copy
		// command has been executed.
		copy.execute();
		delete.execute();

		if (commitDeletion)
		{
			Boolean uidPlus = ((ImapClient) getEmailClient()).getImapSession().getUidPlusSupported();
			// A null uidPlus is treated the same as an unsupported extension. Only the UID-list
			// case passes its UIDs to the final command; UID ranges, single UIDs and every
			// sequence-number case use the form with no message set.
			if (uniqueIds != null && uidPlus != null && uidPlus.booleanValue())
			{
				// Expunge only the moved messages.
				new ImapMailboxListCommand(this, uniqueIds).execute();
			}
			else
			{
				new ImapMailboxListCommand(this).execute();
			}
		}

		// Only the copy request supplies the result, so the store and expunge steps do not change
		// what the caller gets back.
		setResult(copy.getResult());
	}
}
