/*
 * Marks IMAP messages with the deleted flag and, when expunge is requested, runs a follow-up
 * ImapMailboxListCommand. There are six ways to target the messages: a sequence number with a
 * mailbox name, a string range, a string sequence set, a uid, an int range, or integer indices.
 * Each way has three constructors, whose owner is an IConnection, an EmailClient or a parent
 * CompletableRequest. Each constructor stores a variant tag and its own fields. run switches on
 * the tag to send one ImapStoreCommand3 with ImapMessageFlags.getDeleted(), then picks which
 * follow-up to run, if any.
 */
package com.aspose.email;

class ImapDeleteMessages extends ImapOperation
{    
    /// <summary>
    /// The first option constructor. Use single sequence number.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="mailboxName">Name of the mailbox.</param>
    /// <param name="sequenceNumber">The sequence number.</param>
    /// <param name="expunge">if set to <c>true</c> expunge the deleted messages.</param>
    public ImapDeleteMessages(
        IConnection connection,
        String mailboxName,
        long sequenceNumber,
        boolean expunge)
        
    {super(MessageDecoder.decode(new byte[] {}), connection);
        // Tag 1. The mailbox name is used both by the store command and by the targeted follow-up
        // that run sends when UID-plus support is reported.
        _variant = VARIANT_F;
        _sequenceNumber = sequenceNumber;
        _mailboxName = mailboxName;
        _expunge = expunge;
    }
    
    /**
     * The fields are set the same way as in the IConnection overload; only the owner given to
     * super is different.
     */
    public ImapDeleteMessages(
    		EmailClient client,
            String mailboxName,
            long sequenceNumber,
            boolean expunge)
            
    {super(MessageDecoder.decode(new byte[] {}), client);
        _variant = VARIANT_F;
        _sequenceNumber = sequenceNumber;
        _mailboxName = mailboxName;
        _expunge = expunge;
    }
    
    /**
     * Same field setup, with a parent CompletableRequest as the owner.
     */
    public ImapDeleteMessages(
    		CompletableRequest operation,
            String mailboxName,
            long sequenceNumber,
            boolean expunge)
            
    {
    	super(MessageDecoder.decode(new byte[] {}), operation);
        _variant = VARIANT_F;
        _sequenceNumber = sequenceNumber;
        _mailboxName = mailboxName;
        _expunge = expunge;
    }

    /// <summary>
    /// The second option constructor. Use a range given by two strings.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="minIndex">The start of the range.</param>
    /// <param name="maxIndex">The end of the range.</param>
    /// <param name="sequenceNumber">The sequence number.</param>
    /// <param name="expunge">if set to <c>true</c> expunge the deleted messages.</param>
    public ImapDeleteMessages(
        IConnection connection,
        String minIndex,
        String maxIndex,
        long sequenceNumber,
        boolean expunge)
        
    {super(MessageDecoder.decode(new byte[] {}), connection);
        // Tag 2. The range bounds are kept as strings without parsing and passed unchanged to both
        // the store command and the follow-up.
        _variant = VARIANT_S;
        _sequenceNumber = sequenceNumber;
        _minIndex = minIndex;
        _maxIndex = maxIndex;
        _expunge = expunge;
    }
    
    public ImapDeleteMessages(
    		EmailClient client,
            String minIndex,
            String maxIndex,
            long sequenceNumber,
            boolean expunge)
            
    {super(MessageDecoder.decode(new byte[] {}), client);
        _variant = VARIANT_S;
        _sequenceNumber = sequenceNumber;
        _minIndex = minIndex;
        _maxIndex = maxIndex;
        _expunge = expunge;
    }
    
    public ImapDeleteMessages(
    		CompletableRequest operation,
            String minIndex,
            String maxIndex,
            long sequenceNumber,
            boolean expunge)
            
    {
    	super(MessageDecoder.decode(new byte[] {}), operation);
        _variant = VARIANT_S;
        _sequenceNumber = sequenceNumber;
        _minIndex = minIndex;
        _maxIndex = maxIndex;
        _expunge = expunge;
    }

    /// <summary>
    /// The third option constructor. Use sequence set for delete message(s).
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="sequenceSet">The sequence set.</param>
    /// <param name="sequenceUid">The sequence number.</param>
    /// <param name="expunge">if set to <c>true</c> expunge the deleted messages.</param>
    public ImapDeleteMessages(
        IConnection connection,
        Iterable<String> sequenceSet,
        long sequenceUid,
        boolean expunge, boolean isString)
        
    {super(MessageDecoder.decode(new byte[] {}), connection);
        // isString is never read. Iterable<String> and Iterable<Integer> erase to the same
        // Iterable, so this extra boolean, like the int isInteger in the tag-6 constructors, is
        // what keeps the overload signatures distinct.
        _sequenceSet = sequenceSet;
        _variant = VARIANT_T;
        _sequenceNumber = sequenceUid;
        _expunge = expunge;            
    }
    public ImapDeleteMessages(
    		EmailClient client,
            Iterable<String> sequenceSet,
            long sequenceUid,
            boolean expunge, boolean isString)
            
    {
    	super(MessageDecoder.decode(new byte[] {}), client);
        _sequenceSet = sequenceSet;
        _variant = VARIANT_T;
        _sequenceNumber = sequenceUid;
        _expunge = expunge;            
    }
    
    public ImapDeleteMessages(
            CompletableRequest instance,
            Iterable<String> sequenceSet,
            long sequenceUid,
            boolean expunge, boolean isString)
            
    {
        super(MessageDecoder.decode(new byte[] {}), instance);
        _sequenceSet = sequenceSet;
        _variant = VARIANT_T;
        _sequenceNumber = sequenceUid;
        _expunge = expunge;            
    }

    /// <summary>
    /// The fourth option constructor. Delete message whose unique identifier is specified.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="uid">The unique identifier.</param>
    public ImapDeleteMessages(
        IConnection connection,
        int uid,
        long sequenceNumber,
        boolean expunge)
        
    {super(MessageDecoder.decode(new byte[] {}), connection);            
        // Tag 4 targets one uid. The sequence number is still stored, because every store command
        // receives it.
        _variant = VARIANT_U;
        _uid = uid;
        _sequenceNumber = sequenceNumber;
        _expunge = expunge;
    }
    
    public ImapDeleteMessages(
    		EmailClient client,
            int uid,
            long sequenceNumber,
            boolean expunge)
            
    {
    	super(MessageDecoder.decode(new byte[] {}), client);            
        _variant = VARIANT_U;
        _uid = uid;
        _sequenceNumber = sequenceNumber;
        _expunge = expunge;
    }
    
    public ImapDeleteMessages(
            CompletableRequest instance,
            int uid,
            long sequenceNumber,
            boolean expunge)
            
    {
        super(MessageDecoder.decode(new byte[] {}), instance);            
        _variant = VARIANT_U;
        _uid = uid;
        _sequenceNumber = sequenceNumber;
        _expunge = expunge;
    }

    /// <summary>
    /// The fifth option constructor. Use a range given by two numbers.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="minIndex">The start of the range.</param>
    /// <param name="maxIndex">The end of the range.</param>
    public ImapDeleteMessages(
        IConnection connection,
        int minIndex,
        int maxIndex,
        long sequenceNumber,
        boolean expunge)
        
    {super(MessageDecoder.decode(new byte[] {}), connection);            
        // The int range uses the plain literal 5 as its tag, and it matches the case 5 label in
        // run.
        _variant = 5;
        _minIndexInt = minIndex;
        _maxIndexInt = maxIndex;
        _sequenceNumber = sequenceNumber;
        _expunge = expunge;
    }
    
    public ImapDeleteMessages(
    		EmailClient client,
            int minIndex,
            int maxIndex,
            long sequenceNumber,
            boolean expunge)
            
    {
    	super(MessageDecoder.decode(new byte[] {}), client);            
        _variant = 5;
        _minIndexInt = minIndex;
        _maxIndexInt = maxIndex;
        _sequenceNumber = sequenceNumber;
        _expunge = expunge;
    }
    
    public ImapDeleteMessages(
            CompletableRequest instance,
            int minIndex,
            int maxIndex,
            long sequenceNumber,
            boolean expunge)
            
    {
        super(MessageDecoder.decode(new byte[] {}), instance);            
        _variant = 5;
        _minIndexInt = minIndex;
        _maxIndexInt = maxIndex;
        _sequenceNumber = sequenceNumber;
        _expunge = expunge;
    }
    
    public ImapDeleteMessages(
    		IConnection connection,
    		Iterable<Integer> values, long sequenceNumber, boolean expunge, int isInteger)
    {super(MessageDecoder.decode(new byte[] {}), connection);            
        // Tag 6. isInteger is never read; it exists only to separate this overload from the string
        // sequence set one.
        _indices = values;
        _variant = VARIANT_I;
        _sequenceNumber = sequenceNumber;
        _expunge = expunge;
    }
    
    public ImapDeleteMessages(
    		EmailClient client,
    		Iterable<Integer> values, long sequenceNumber, boolean expunge, int isInteger)
    {
    	super(MessageDecoder.decode(new byte[] {}), client);            
        _indices = values;
        _variant = VARIANT_I;
        _sequenceNumber = sequenceNumber;
        _expunge = expunge;
    }
    
    public ImapDeleteMessages(
    		CompletableRequest instance,
    		Iterable<Integer> values, long sequenceNumber, boolean expunge, int isInteger)
    {
        super(MessageDecoder.decode(new byte[] {}), instance);            
        _indices = values;
        _variant = VARIANT_I;
        _sequenceNumber = sequenceNumber;
        _expunge = expunge;
    }

    /// <summary>
    /// The first option construction variant.
    /// </summary>
    private final int VARIANT_F = 1;

    /// <summary>
    /// The second option construction variant.
    /// </summary>
    private final int VARIANT_S = 2;

    /// <summary>
    /// The third option construction variant.
    /// </summary>
    private final int VARIANT_T = 3;

    /// <summary>
    /// The fourth option construction variant.
    /// </summary>
    private final int VARIANT_U = 4;
     
    /**
     * Tag 5 is skipped here because the int-range constructors use the literal 5. All tags must
     * stay distinct, because run selects its branch from them.
     */
    private final int VARIANT_I = 6;

    /**
     * Only the fields for the chosen variant are assigned; the others keep null or 0 and are never
     * read for that variant.
     */
    private String _mailboxName;
    private String _minIndex;
    private String _maxIndex;
    private Iterable<String> _sequenceSet;
    private int _uid;
    private int _minIndexInt;
    private int _maxIndexInt;
    private Iterable<Integer> _indices;
    private final long _sequenceNumber;
    private final boolean _expunge;
    /**
     * Every constructor sets this tag, and it is the sole input for the switch in run.
     */
    private final int _variant;

    /// <summary>
    /// Runs this operation.
    /// </summary>
    @Override
    void run()
    {
    	// The flags argument is always 0 and is passed to every store command.
    	int IFlags = 0;
        // The VARIANT fields can be case labels only because they are final with constant
        // initializers; if final were removed, this switch would no longer compile.
        switch (_variant)
        {
            case VARIANT_U:

                new ImapStoreCommand3(this, ImapMessageFlags.getDeleted(), IFlags, _sequenceNumber, _uid).execute();
                break;

            case VARIANT_F:

                new ImapStoreCommand3(this, ImapMessageFlags.getDeleted(), IFlags, _sequenceNumber, _mailboxName).execute();
                // isUidPlusSupported returns a Boolean that may be null. Checking for null before
                // unboxing avoids a NullPointerException, and null takes the same path as false,
                // reaching the plain follow-up at the end.
                if (_expunge && getClient().isUidPlusSupported() != null && getClient().isUidPlusSupported())
                {
                    // The early return skips the plain ImapMailboxListCommand at the end, so only
                    // this targeted follow-up runs.
                    new ImapMailboxListCommand(this, _mailboxName).execute();
                    return;
                }
                
                break;

            case VARIANT_S:

                // The range branch follows the same pattern as the mailbox branch: store, then a
                // targeted follow-up for the same bounds when UID-plus support is true.
                new ImapStoreCommand3(this, ImapMessageFlags.getDeleted(), IFlags, _sequenceNumber, _minIndex, _maxIndex).execute();
                if (_expunge && getClient().isUidPlusSupported() != null && getClient().isUidPlusSupported())
                {
                    new ImapMailboxListCommand(this, _minIndex, _maxIndex).execute();
                    return;
                }
                
                break;

            case VARIANT_T:

                // The sequence set is passed to both the store command and the targeted follow-up,
                // so both cover the same messages.
                new ImapStoreCommand3(this, ImapMessageFlags.getDeleted(), IFlags, _sequenceNumber, _sequenceSet, true).execute();
                if (_expunge && getClient().isUidPlusSupported() != null && getClient().isUidPlusSupported())
                {
                    new ImapMailboxListCommand(this, _sequenceSet).execute();
                    return;
                }

                break;
            case VARIANT_I:
            	// The indices and int-range cases have no UID-plus branch, so when expunge is set
            	// they always end with the plain follow-up.
            	new ImapStoreCommand3(this, ImapMessageFlags.getDeleted(), IFlags, _sequenceNumber, _indices, 1).execute();
            	break;
            case 5:
            	new ImapStoreCommand3(this, ImapMessageFlags.getDeleted(), IFlags, _sequenceNumber, _minIndexInt, _maxIndexInt).execute();
            	break;
            default:
                // This cannot be reached through the shown constructors, since each one sets one
                // of the six tags.
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", _variant);
        }
        // Reached when no branch returned early. With expunge set, this runs for tags 4 to 6 every
        // time, and for tags 1 to 3 when UID-plus support is false or unknown.
        if(_expunge)
        {
        	new ImapMailboxListCommand(this).execute();        	
        }
    }
}
