/*
 * Gathers the target messages and the flag change for a STORE, then turns them into one concrete
 * command when the request runs. The constructors come in three sets by owner (an email client, a
 * connection, or a parent request), and each set has six target shapes: one UID, a UID range, a
 * UID list, one sequence number, a sequence range, or a sequence list. Only the fields of the
 * chosen shape are set. run reads them in a fixed order and sends a UID STORE through
 * ImapStoreCommand2 or a sequence STORE through ImapStoreCommand, with this request as the parent.
 */
package com.aspose.email;

/**
 * Changes the flags of a set of IMAP messages (STORE): adds them (store mode 0), removes them (1)
 * or replaces the flags with them (2). The messages are named by unique identifiers (a UID STORE)
 * or by sequence numbers.
 */
class ImapStoreCommand3 extends CompletableRequest
{
	/**
	 * Passed unchanged to whichever command run builds.
	 */
	private final ImapMessageFlags flags;

	/**
	 * Passed through as is; no value is checked here, so the sent command decides what an
	 * out-of-range mode does.
	 */
	private final int storeMode;

	/**
	 * Passed unchanged to every command run builds, whatever the target shape.
	 */
	private final long modificationSequence;

	/**
	 * Either the only UID or the first UID of a range. When it is not null, run takes a UID path,
	 * unless uniqueIds is set.
	 */
	private String uniqueId;

	/**
	 * Set only by the range constructors. A range is sent only when both this and uniqueId are
	 * non-null; with a null end, the single-UID command is sent for uniqueId.
	 */
	private String lastUniqueId;

	/**
	 * When non-null, this wins over every other target field.
	 */
	private Iterable<String> uniqueIds;

	/**
	 * Stays 0 under the UID constructors. It only matters once no UID field is set.
	 */
	private int sequenceNumber;

	/**
	 * A range is chosen only when this is above 0. For example, firstSequence 5 with lastSequence
	 * 0 falls through to the single-number command for 5.
	 */
	private int lastSequenceNumber;

	/**
	 * Checked before the sequence range, so a list wins over any sequence number fields.
	 */
	private Iterable<Integer> sequenceNumbers;

	/**
	 * Each constructor sets exactly one target shape and leaves the other fields null or 0; run
	 * depends on this to pick its branch.
	 */
	public ImapStoreCommand3(EmailClient client, ImapMessageFlags flags, int storeMode, long modificationSequence, String uniqueId)
	{
		super("Store", client);
		this.flags = flags;
		this.storeMode = storeMode;
		this.modificationSequence = modificationSequence;
		this.uniqueId = uniqueId;
	}

	public ImapStoreCommand3(EmailClient client, ImapMessageFlags flags, int storeMode, long modificationSequence, String firstUid, String lastUid)
	{
		super("Store", client);
		this.flags = flags;
		this.storeMode = storeMode;
		this.modificationSequence = modificationSequence;
		this.uniqueId = firstUid;
		this.lastUniqueId = lastUid;
	}

	public ImapStoreCommand3(EmailClient client, ImapMessageFlags flags, int storeMode, long modificationSequence, Iterable<String> uniqueIds, boolean byUid)
	{
		super("Store", client);
		this.flags = flags;
		this.storeMode = storeMode;
		this.modificationSequence = modificationSequence;
		this.uniqueIds = uniqueIds;
	}

	public ImapStoreCommand3(EmailClient client, ImapMessageFlags flags, int storeMode, long modificationSequence, int sequenceNumber)
	{
		super("Store", client);
		this.flags = flags;
		this.storeMode = storeMode;
		this.modificationSequence = modificationSequence;
		this.sequenceNumber = sequenceNumber;
	}

	public ImapStoreCommand3(EmailClient client, ImapMessageFlags flags, int storeMode, long modificationSequence, int firstSequence, int lastSequence)
	{
		super("Store", client);
		this.flags = flags;
		this.storeMode = storeMode;
		this.modificationSequence = modificationSequence;
		this.sequenceNumber = firstSequence;
		this.lastSequenceNumber = lastSequence;
	}

	public ImapStoreCommand3(EmailClient client, ImapMessageFlags flags, int storeMode, long modificationSequence, Iterable<Integer> sequenceNumbers, int bySequence)
	{
		super("Store", client);
		this.flags = flags;
		this.storeMode = storeMode;
		this.modificationSequence = modificationSequence;
		this.sequenceNumbers = sequenceNumbers;
	}

	/**
	 * Same shapes as above, owned by a given connection instead of a client.
	 */
	public ImapStoreCommand3(IConnection connection, ImapMessageFlags flags, int storeMode, long modificationSequence, String uniqueId)
	{
		super("Store", connection);
		this.flags = flags;
		this.storeMode = storeMode;
		this.modificationSequence = modificationSequence;
		this.uniqueId = uniqueId;
	}

	public ImapStoreCommand3(IConnection connection, ImapMessageFlags flags, int storeMode, long modificationSequence, String firstUid, String lastUid)
	{
		super("Store", connection);
		this.flags = flags;
		this.storeMode = storeMode;
		this.modificationSequence = modificationSequence;
		this.uniqueId = firstUid;
		this.lastUniqueId = lastUid;
	}

	public ImapStoreCommand3(IConnection connection, ImapMessageFlags flags, int storeMode, long modificationSequence, Iterable<String> uniqueIds, boolean byUid)
	{
		super("Store", connection);
		this.flags = flags;
		this.storeMode = storeMode;
		this.modificationSequence = modificationSequence;
		this.uniqueIds = uniqueIds;
	}

	public ImapStoreCommand3(IConnection connection, ImapMessageFlags flags, int storeMode, long modificationSequence, int sequenceNumber)
	{
		super("Store", connection);
		this.flags = flags;
		this.storeMode = storeMode;
		this.modificationSequence = modificationSequence;
		this.sequenceNumber = sequenceNumber;
	}

	public ImapStoreCommand3(IConnection connection, ImapMessageFlags flags, int storeMode, long modificationSequence, int firstSequence, int lastSequence)
	{
		super("Store", connection);
		this.flags = flags;
		this.storeMode = storeMode;
		this.modificationSequence = modificationSequence;
		this.sequenceNumber = firstSequence;
		this.lastSequenceNumber = lastSequence;
	}

	public ImapStoreCommand3(IConnection connection, ImapMessageFlags flags, int storeMode, long modificationSequence, Iterable<Integer> sequenceNumbers, int bySequence)
	{
		super("Store", connection);
		this.flags = flags;
		this.storeMode = storeMode;
		this.modificationSequence = modificationSequence;
		this.sequenceNumbers = sequenceNumbers;
	}

	/**
	 * Same shapes again, run under a parent request.
	 */
	public ImapStoreCommand3(CompletableRequest parent, ImapMessageFlags flags, int storeMode, long modificationSequence, String uniqueId)
	{
		super("Store", parent);
		this.flags = flags;
		this.storeMode = storeMode;
		this.modificationSequence = modificationSequence;
		this.uniqueId = uniqueId;
	}

	public ImapStoreCommand3(CompletableRequest parent, ImapMessageFlags flags, int storeMode, long modificationSequence, String firstUid, String lastUid)
	{
		super("Store", parent);
		this.flags = flags;
		this.storeMode = storeMode;
		this.modificationSequence = modificationSequence;
		this.uniqueId = firstUid;
		this.lastUniqueId = lastUid;
	}

	public ImapStoreCommand3(CompletableRequest parent, ImapMessageFlags flags, int storeMode, long modificationSequence, Iterable<String> uniqueIds, boolean byUid)
	{
		super("Store", parent);
		this.flags = flags;
		this.storeMode = storeMode;
		this.modificationSequence = modificationSequence;
		this.uniqueIds = uniqueIds;
	}

	public ImapStoreCommand3(CompletableRequest parent, ImapMessageFlags flags, int storeMode, long modificationSequence, int sequenceNumber)
	{
		super("Store", parent);
		this.flags = flags;
		this.storeMode = storeMode;
		this.modificationSequence = modificationSequence;
		this.sequenceNumber = sequenceNumber;
	}

	public ImapStoreCommand3(CompletableRequest parent, ImapMessageFlags flags, int storeMode, long modificationSequence, int firstSequence, int lastSequence)
	{
		super("Store", parent);
		this.flags = flags;
		this.storeMode = storeMode;
		this.modificationSequence = modificationSequence;
		this.sequenceNumber = firstSequence;
		this.lastSequenceNumber = lastSequence;
	}

	public ImapStoreCommand3(CompletableRequest parent, ImapMessageFlags flags, int storeMode, long modificationSequence, Iterable<Integer> sequenceNumbers, int bySequence)
	{
		super("Store", parent);
		this.flags = flags;
		this.storeMode = storeMode;
		this.modificationSequence = modificationSequence;
		this.sequenceNumbers = sequenceNumbers;
	}

	/**
	 * Builds one command with this request as its parent and executes it at once; the branch order
	 * sets which field wins when several are set.
	 */
	@Override
	void run()
	{
		if (uniqueIds != null)
		{
			new ImapStoreCommand2(this, uniqueIds, storeMode, flags, modificationSequence).execute();
		}
		else if (uniqueId != null && lastUniqueId != null)
		{
			// For example, firstUid "10" with lastUid "20" reaches this branch and sends one STORE
			// for the UID range 10 through 20.
			new ImapStoreCommand2(this, uniqueId, lastUniqueId, storeMode, flags, modificationSequence).execute();
		}
		else if (uniqueId != null)
		{
			new ImapStoreCommand2(this, uniqueId, storeMode, flags, modificationSequence).execute();
		}
		else if (sequenceNumbers != null)
		{
			// No UID field is set from here on, so the sequence fields pick the command.
			new ImapStoreCommand(this, sequenceNumbers, storeMode, flags, modificationSequence).execute();
		}
		else if (lastSequenceNumber > 0)
		{
			new ImapStoreCommand(this, sequenceNumber, lastSequenceNumber, storeMode, flags, modificationSequence).execute();
		}
		else
		{
			// Reached when lastSequenceNumber is 0 or less, including after a UID constructor
			// whose UID field was null, in which case sequenceNumber is 0.
			new ImapStoreCommand(this, sequenceNumber, storeMode, flags, modificationSequence).execute();
		}
	}
}
