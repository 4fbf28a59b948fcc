/*
 * Implements a POP3 mailbox client. Its mailbox operations (delete, undelete, fetch, headers,
 * sizes, unique ids, listings and NOOP) come as begin/end pairs plus blocking wrappers. Each begin
 * overload funnels into one full overload, which validates its arguments where it checks them at
 * all, builds an operation object and starts it with the caller's callback and state. That object
 * is bound to this client when the IConnection argument is null, and to the given connection
 * otherwise. Each end method passes the IAsyncResult to the inherited endOperation and casts what
 * comes back, and each blocking method is begin followed at once by the matching end. Saving to a
 * java.io.OutputStream goes through StreamBridge and an OutputStreamAdapter that supplies the
 * internal Stream type, and the only per-instance state here is session, built in initialize.
 */
package com.aspose.email;

import com.aspose.email.internal.io.FileUtils;
import com.aspose.email.internal.security.CertificateValidationCallback;
import com.aspose.email.internal.streams.OutputStreamAdapter;
import com.aspose.email.internal.streams.StreamBridge;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

import java.io.OutputStream;

/**
 * Adds POP3 operations to CredentialsByHostClient by passing protocolName plus the chosen host,
 * port, credentials and security options to its constructors. In every begin overload that takes
 * an IConnection, a null connection means the operation runs on this client itself.
 */
public final class Pop3Client extends CredentialsByHostClient 
{
	/**
	 * Connection options for this client, assigned only in initialize and returned by
	 * getImplementation. It has no field initializer: if initialize runs inside the superclass
	 * constructor, Java would run such an initializer after super() returns and overwrite the
	 * value.
	 */
	private Pop3ConnectionOptions session;
	
	/**
	 * Returns session, typed as the base ConnectionOptions, so the certificate-validator
	 * constructors can reach the Pop3ConnectionOptions built in initialize. Until initialize has
	 * run, this returns null.
	 */
	@Override
	ConnectionOptions getImplementation() 
	{
		return session;
	}
	
    /**
     * Starts committing pending deletions on the given connection with no callback and no state,
     * by delegating to the full three-argument overload.
     */
    public final IAsyncResult beginCommitDeletes(IConnection connection ) 
    {
    	return beginCommitDeletes( connection, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginCommitDeletes(IConnection connection , AsyncCallback callback ) 
    {
    	return beginCommitDeletes( connection, callback, (Object)null);
    }
    
    /**
     * Full form that every other beginCommitDeletes overload reaches. A null connection builds the
     * FlushingOperation on this client, otherwise on the given connection, and begin returns the
     * IAsyncResult that endCommitDeletes later takes.
     */
    public final IAsyncResult beginCommitDeletes(IConnection connection , AsyncCallback callback, Object asyncState ) 
    {
    	// Choosing the constructor, rather than passing null through, means FlushingOperation
    	// never receives a null connection from this method.
    	FlushingOperation operation = connection == null ? new FlushingOperation(this) : new FlushingOperation(connection);
    	return operation.begin(callback, asyncState);
    }
    
    /**
     * Connectionless overloads pass null, so the FlushingOperation is bound to this client rather
     * than to a caller-supplied connection.
     */
    public final IAsyncResult beginCommitDeletes() 
    {
		return beginCommitDeletes(null, (AsyncCallback) null, null);
    }
    
    public final IAsyncResult beginCommitDeletes( AsyncCallback callback ) 
    {
		return beginCommitDeletes(null, callback, null);
    }
    
    public final IAsyncResult beginCommitDeletes( AsyncCallback callback, Object asyncState ) 
    {
		return beginCommitDeletes(null, callback, asyncState);
    }
    
    /**
     * Passes the result to endOperation and drops whatever it returns, since committing deletions
     * gives the caller no value.
     */
    public final void endCommitDeletes(IAsyncResult ar ) 
    {
    	endOperation(ar);
    }
    
    /**
     * Commits deletions through this client, then pauses only for a positive delay. For example,
     * delay 0 or -5 skips the pause, while delay 250 passes 250 to ThreadUtils.sleep after the
     * commit has finished.
     */
    public final void commitDeletes(int delay ) 
    {
    	// The commit runs to completion first, so if it throws, the exception propagates and the
    	// sleep never happens.
    	commitDeletes((IConnection) null);
    	if ( delay > 0 )
    		ThreadUtils.sleep(delay);
    }
    
    /**
     * Blocking form: begin with no callback or state, then end straight away on the same
     * IAsyncResult, so any failure surfaces here as an exception.
     */
    public final void commitDeletes(IConnection connection ) 
    {
		endCommitDeletes(beginCommitDeletes(connection, (AsyncCallback)null, (Object)null));
    }
    
    /**
     * Commits through this client; the cast to IConnection picks this overload over
     * commitDeletes(int).
     */
    public final void commitDeletes() 
    {
		commitDeletes((IConnection) null);
    }
    
    
    /**
     * Protocol name passed to every superclass constructor below. Being static final, it is set
     * when the class is initialized, before any constructor body runs.
     */
    private static final String protocolName = StringDecoder.decode(new byte[] {});
    /**
     * Passes only the protocol name to the superclass; no host, port or credentials are supplied
     * here.
     */
    public Pop3Client()
    {
    	super(protocolName);
    }

    /**
     * Host only: uses port 110, the value getDefaultPort also returns, with no credentials.
     */
    public Pop3Client(String mailServer )
    {
    	super(protocolName, mailServer, 110);
    }
    
    /**
     * Host and security options with port 110. The options arrive here as a short, while the other
     * overloads take an int, and are forwarded unchanged.
     */
    public Pop3Client(String mailServer, short sslSecurityOptions )
    {
    	super(protocolName, mailServer, 110, sslSecurityOptions);
    }
    
    /**
     * Explicit host and port, with no credentials and no security options.
     */
    public Pop3Client(String mailServer, int serverPort) 
    {
    	super(protocolName, mailServer, serverPort);
    }

    /**
     * Explicit host, port and security options, with no credentials.
     */
    public Pop3Client(String mailServer, int serverPort, int sslSecurityOptions) 
    {
    	super(protocolName, mailServer, serverPort, sslSecurityOptions);
    }
    
    /**
     * Host, user name and password with port 110 and no security options.
     */
    public Pop3Client(String mailServer, String userName, String password)
    {
    	super(protocolName, mailServer, 110, userName, password);
    }
    
    /**
     * Host, credentials and security options with port 110.
     */
    public Pop3Client(String mailServer, String userName, String password, int sslSecurityOptions)
    {
    	super(protocolName, mailServer, 110, userName, password, sslSecurityOptions);
    }
    
    /**
     * Explicit port plus user name and password, with no security options.
     */
    public Pop3Client(String mailServer, int serverPort, String userName,String password) 
    {
    	super(protocolName, mailServer, serverPort, userName, password);
    }

    /**
     * Explicit port, credentials and security options, all forwarded as given.
     */
    public Pop3Client(String mailServer, int serverPort, String userName, String password, int sslSecurityOptions) 
    {
    	super(protocolName, mailServer, serverPort, userName, password, sslSecurityOptions);
    }
    
	/**
	 * Forwards the authenticationByToken flag to the superclass along with the password; this
	 * class only passes the flag on and never reads it.
	 */
	public Pop3Client(String host, int port, String userName, String password, boolean authenticationByToken,
			int sslSecurityOptions) {
		super(protocolName, host, port, userName, password, authenticationByToken, sslSecurityOptions);
	}
	
	/**
	 * Takes an ITokenProvider in place of a password and forwards it with the user name, port and
	 * security options.
	 */
	public Pop3Client(String host, int port, String userName, ITokenProvider tokenProvider, int sslSecurityOptions)
	{
		super(protocolName, host, port, userName,tokenProvider, sslSecurityOptions);
	}

    /**
     * After super returns, installs the caller's certificate validator on the options from
     * getImplementation. That call needs session to be set already, and session is assigned only
     * in initialize, so it depends on initialize having run during the superclass constructor.
     */
    public Pop3Client(String host, int port, String userName, String password, CertificateValidationCallback userCertificateValidationCallback)
    {
        super(protocolName, host, port, userName, password);
        getImplementation().setCertificateValidator(userCertificateValidationCallback);
    }

	/**
	 * Same as the previous constructor, but it also forwards the security options to super before
	 * installing the validator on the options object.
	 */
	public Pop3Client(String host, int port, String userName, String password,
			CertificateValidationCallback userCertificateValidationCallback, int sslSecurityOptions) {

		super(protocolName, host, port, userName, password ,sslSecurityOptions);
		getImplementation().setCertificateValidator(userCertificateValidationCallback);
	}

	/**
	 * Creates the Pop3ConnectionOptions for this client and stores it in session; a second call
	 * would replace the earlier options object, along with any validator set on it.
	 */
	@Override
	void initialize() 
	{
		session = new Pop3ConnectionOptions(this);		
	}

	/**
	 * Port used by the constructors that take none; it must stay equal to the literal 110 those
	 * constructors pass, or the two would disagree.
	 */
	@Override
	public int getDefaultPort() 
	{
		return 110;
	}
	
    /**
     * Starts deleting one message, chosen by sequence number, on the given connection with no
     * callback and no state.
     */
    public final IAsyncResult beginDeleteMessage(IConnection client, int sequenceNumber ) 
    {
    	return beginDeleteMessage( client, sequenceNumber, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginDeleteMessage(IConnection client, int sequenceNumber, AsyncCallback callback ) 
    {
    	return beginDeleteMessage( client, sequenceNumber, callback, (Object)null);
    }
    
    /**
     * Full sequence-number form that the other numeric beginDeleteMessage overloads reach.
     */
    public final IAsyncResult beginDeleteMessage(IConnection client, int sequenceNumber, AsyncCallback callback, Object asyncState ) 
    {
    	// Sequence numbers start at 1, so beginDeleteMessage(5) proceeds but 0 or -2 throw
    	// ArgumentOutOfRangeException before any operation object exists.
    	if ( sequenceNumber <= 0 ) 
            throw new ArgumentOutOfRangeException( StringDecoder.decode(new byte[] {}) );
    	// A null connection binds the DeleteOperation to this client; otherwise it is bound to the
    	// caller's connection.
    	final DeleteOperation operation = client == null ? new DeleteOperation(this, sequenceNumber) : new DeleteOperation(client, sequenceNumber);
    	return operation.begin(callback, asyncState);
    }
    
    public final IAsyncResult beginDeleteMessage(IConnection client, String uniqueId ) 
    {
    	return beginDeleteMessage( client, uniqueId, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginDeleteMessage(IConnection client, String uniqueId, AsyncCallback callback ) 
    {
    	return beginDeleteMessage( client, uniqueId, callback, (Object)null);
    }
    
    /**
     * Full unique-id form. A null or empty id throws AsposeArgumentException before a
     * DeleteOperation is built; any other id is passed on as given.
     */
    public final IAsyncResult beginDeleteMessage(IConnection client, String uniqueId, AsyncCallback callback, Object asyncState ) 
    {
    	if ( StringHelper.isNullOrEmpty(uniqueId) )
            throw new AsposeArgumentException( StringDecoder.decode(new byte[] {}) );
    	
    	final DeleteOperation operation = ((client == null) ? new DeleteOperation(this, uniqueId) : new DeleteOperation(client, uniqueId));
    	return operation.begin(callback, asyncState);
    }
    
    /**
     * Connectionless numeric forms pass null, so they go through the same range check and bind the
     * operation to this client.
     */
    public final IAsyncResult beginDeleteMessage( int sequenceNumber ) 
    {
    	return beginDeleteMessage(null, sequenceNumber, (AsyncCallback)null, (Object)null);
    }
    
    
    public final IAsyncResult beginDeleteMessage( int sequenceNumber, AsyncCallback callback ) 
    {
    	return beginDeleteMessage(null, sequenceNumber, callback, (Object)null);
    }
    
    public final IAsyncResult beginDeleteMessage( int sequenceNumber, AsyncCallback callback, Object asyncState ) 
    {
    	return beginDeleteMessage(null, sequenceNumber, callback, asyncState);
    }
    
    /**
     * Connectionless unique-id forms pass null, so the empty-id check still applies and the
     * operation runs on this client.
     */
    public final IAsyncResult beginDeleteMessage( String uniqueId ) 
    {
    	return beginDeleteMessage(null, uniqueId, (AsyncCallback)null, (Object)null);
    }
    
    
    public final IAsyncResult beginDeleteMessage( String uniqueId, AsyncCallback callback ) 
    {
    	return beginDeleteMessage(null, uniqueId, callback, (Object)null);
    }
    
    public final IAsyncResult beginDeleteMessage( String uniqueId, AsyncCallback callback, Object asyncState ) 
    {
    	return beginDeleteMessage(null, uniqueId, callback, asyncState);
    }
    
    
    /**
     * The value from endOperation is dropped because deleting a message gives the caller nothing
     * back.
     */
    public final void endDeleteMessage(IAsyncResult asyncResult ) 
    {
    	endOperation(asyncResult);
    }
    
    
    /**
     * Blocking delete by sequence number. The range check in beginDeleteMessage runs first, so a
     * bad number throws before endDeleteMessage is reached.
     */
    public final void deleteMessage(IConnection client, int sequenceNumber ) 
    {
    	endDeleteMessage(beginDeleteMessage(client, sequenceNumber, (AsyncCallback)null,(Object) null));
    }
    
    /**
     * Blocking delete by unique id, with the same empty-id check as the begin form.
     */
    public final void deleteMessage(IConnection client, String uniqueId) 
    {
    	endDeleteMessage(beginDeleteMessage(client, uniqueId, (AsyncCallback)null, (Object)null));
    }
    
    public final  void deleteMessage( int sequenceNumber ) 
    {
    	deleteMessage(null, sequenceNumber);
    }
    
    /**
     * The cast to IConnection makes the call resolve to the unique-id overload that takes a
     * connection.
     */
    public final void deleteMessage( String uniqueId ) 
    {
    	deleteMessage((IConnection)null, uniqueId);
    }
    
    
    /**
     * Starts the plural delete on the given connection with no callback and no state.
     */
    public final IAsyncResult beginDeleteMessages(IConnection client ) 
    {
    	return beginDeleteMessages(client, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginDeleteMessages(IConnection client, AsyncCallback callback ) 
    {
    	return beginDeleteMessages(client, callback, (Object)null);
    }
    
    /**
     * Builds a DeleteOperation with neither a sequence number nor a unique id, so unlike
     * beginDeleteMessage there is nothing to validate here.
     */
    public final  IAsyncResult beginDeleteMessages(IConnection client, AsyncCallback callback, Object asyncState ) 
    {
    	DeleteOperation operation = client == null ? new DeleteOperation(this) : new DeleteOperation(client);
    	return operation.begin(callback, asyncState);
    }
    
    public final IAsyncResult beginDeleteMessages() 
    {
    	return beginDeleteMessages(null, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginDeleteMessages( AsyncCallback callback ) 
    {
    	return beginDeleteMessages(null, callback, (Object)null);
    }
    
    public final IAsyncResult beginDeleteMessages( AsyncCallback callback, Object asyncState ) 
    {
    	return beginDeleteMessages(null, callback, asyncState);
    }
    
    
    /**
     * Drops the value from endOperation, as the single-message delete does.
     */
    public final void endDeleteMessages(IAsyncResult asyncResult ) 
    {
    	endOperation(asyncResult);
    }
    
    /**
     * Blocking form of the plural delete: begin, then end at once on the same result.
     */
    public final void deleteMessages(IConnection client ) 
    {
    	endDeleteMessages(beginDeleteMessages(client, (AsyncCallback) null, (Object)null));
    }

    public final  void deleteMessages() 
    {
    	deleteMessages((IConnection)null);
    }
    
    
    /**
     * Starts fetching one message by sequence number on the given connection, with no callback and
     * no state.
     */
    public final IAsyncResult beginFetchMessage(IConnection client, int sequenceNumber ) 
    {
    	return beginFetchMessage(client, sequenceNumber, (AsyncCallback) null, (Object)null);
    }
    
    public final IAsyncResult beginFetchMessage(IConnection client, int sequenceNumber, AsyncCallback callback ) 
    {
    	return beginFetchMessage(client, sequenceNumber, callback, (Object)null);
    }
    
    /**
     * Full sequence-number fetch form. Sequence numbers below 1 throw
     * AsposeArgumentOutOfRangeException, with the bad value passed alongside the message template,
     * so -3 is reported with -3.
     */
    public final  IAsyncResult beginFetchMessage(IConnection client, int sequenceNumber, AsyncCallback callback, Object asyncState ) 
    {
    	if ( sequenceNumber <= 0 ) 
            throw new AsposeArgumentOutOfRangeException( "Unexpected value is discovered: {0}", sequenceNumber );
    	
    	// A null connection binds the FetchOperation to this client, otherwise to the given
    	// connection.
    	final FetchOperation operation = client == null ? new FetchOperation(this, sequenceNumber) : new FetchOperation(client, sequenceNumber);
    	return operation.begin(callback, asyncState);
    }
    
    public final IAsyncResult beginFetchMessage(IConnection client, String uniqueId ) 
    {
    	return beginFetchMessage(client, uniqueId, (AsyncCallback) null, (Object)null);
    }
    
    public final IAsyncResult beginFetchMessage(IConnection client, String uniqueId, AsyncCallback callback ) 
    {
    	return beginFetchMessage(client, uniqueId, callback, (Object)null);
    }
    
    /**
     * Full unique-id fetch form. A null or empty id throws AsposeArgumentException before a
     * FetchOperation is created.
     */
    public final IAsyncResult beginFetchMessage(IConnection client, String uniqueId, AsyncCallback callback, Object asyncState ) 
    {
    	if ( StringHelper.isNullOrEmpty(uniqueId) )
            throw new AsposeArgumentException( StringDecoder.decode(new byte[] {}) );
    	
    	final FetchOperation operation = client == null ? new FetchOperation(this, uniqueId) : new FetchOperation(client, uniqueId);
    	return operation.begin(callback, asyncState);
    }
    
    /**
     * Connectionless numeric fetches pass null, so they run on this client after the same range
     * check.
     */
    public final IAsyncResult beginFetchMessage( int sequenceNumber ) 
    {
    	return beginFetchMessage(null, sequenceNumber, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginFetchMessage( int sequenceNumber, AsyncCallback callback ) 
    {
    	return beginFetchMessage(null, sequenceNumber, callback, (Object)null);
    }
    
    public final IAsyncResult beginFetchMessage( int sequenceNumber, AsyncCallback callback, Object asyncState ) 
    {
    	return beginFetchMessage(null, sequenceNumber, callback, asyncState);
    }
    
    
    /**
     * Connectionless unique-id fetches pass null, so they run on this client after the same
     * empty-id check.
     */
    public final IAsyncResult beginFetchMessage( String uniqueId ) 
    {
    	return beginFetchMessage(null, uniqueId, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginFetchMessage( String uniqueId, AsyncCallback callback ) 
    {
    	return beginFetchMessage(null, uniqueId, callback, (Object)null);
    }
    
    public final IAsyncResult beginFetchMessage( String uniqueId, AsyncCallback callback, Object asyncState ) 
    {
    	return beginFetchMessage(null, uniqueId, callback, asyncState);
    }
    
    /**
     * Casts the operation's result to MailMessage; the cast holds only for an IAsyncResult
     * produced by one of the beginFetchMessage overloads.
     */
    public final MailMessage endFetchMessage(IAsyncResult asyncResult ) 
    {
    	return (MailMessage) endOperation(asyncResult);
    }
    
    /**
     * Blocking fetch by unique id: the message comes back from endFetchMessage and no callback is
     * used.
     */
    public final MailMessage fetchMessage(IConnection client, String uniqueId) 
    {
    	return endFetchMessage(beginFetchMessage(client, uniqueId, (AsyncCallback)null, (Object)null));
    }
    
    /**
     * Blocking fetch by sequence number, with the same range check as the begin form.
     */
    public final MailMessage fetchMessage(IConnection client, int sequenceNumber) 
    {
    	return endFetchMessage(beginFetchMessage(client, sequenceNumber, (AsyncCallback)null, (Object)null));
    }
    
    public final MailMessage fetchMessage( String uniqueId ) 
    {
    	return fetchMessage(null, uniqueId);
    }
    
    public final MailMessage fetchMessage( int sequenceNumber ) 
    {
    	return fetchMessage(null, sequenceNumber);
    }
    
    /**
     * Connectionless batch fetch by sequence numbers; null binds the operation to this client.
     */
    public final IAsyncResult beginFetchMessagesBySequences(Iterable<Integer> sequenceNumbers ) 
    {
    	return beginFetchMessagesBySequences(null, sequenceNumbers, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginFetchMessagesBySequences(Iterable<Integer> sequenceNumbers, AsyncCallback callback ) 
    {
    	return beginFetchMessagesBySequences(null, sequenceNumbers, callback, (Object)null);
    }
    
    public final IAsyncResult beginFetchMessagesBySequences(Iterable<Integer> sequenceNumbers, AsyncCallback callback, Object asyncState ) 
    {
    	return beginFetchMessagesBySequences(null, sequenceNumbers, callback, asyncState);
    }
    
    public final IAsyncResult beginFetchMessagesBySequences(IConnection client, Iterable<Integer> sequenceNumbers ) 
    {
    	return beginFetchMessagesBySequences(client, sequenceNumbers, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginFetchMessagesBySequences(IConnection client, Iterable<Integer> sequenceNumbers, AsyncCallback callback ) 
    {
    	return beginFetchMessagesBySequences(client, sequenceNumbers, callback, (Object)null);
    }
    
    /**
     * Builds a FetchMessagesOperation from the sequence numbers plus an int argument 1, while the
     * uid form passes a boolean true, so the two lists reach different constructors. Unlike the
     * single-message fetch, no argument is checked here.
     */
    public final IAsyncResult beginFetchMessagesBySequences(IConnection client, Iterable<Integer> sequenceNumbers, AsyncCallback callback, Object asyncState ) 
    {
    	FetchMessagesOperation operation = client == null ? new FetchMessagesOperation(this, sequenceNumbers, 1) : new FetchMessagesOperation(client, sequenceNumbers, 1);
    	return operation.begin(callback, asyncState);
    }
    
    
    /**
     * Connectionless batch fetch by unique ids; null binds the operation to this client.
     */
    public final IAsyncResult beginFetchMessagesByUids(Iterable<String> uids ) 
    {
    	return beginFetchMessagesByUids(null, uids, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginFetchMessagesByUids(Iterable<String> uids, AsyncCallback callback ) 
    {
    	return beginFetchMessagesByUids(null, uids, callback, (Object)null);
    }
    
    public final IAsyncResult beginFetchMessagesByUids(Iterable<String> uids, AsyncCallback callback, Object asyncState ) 
    {
    	return beginFetchMessagesByUids(null, uids, callback, asyncState);
    }
    
    public final IAsyncResult beginFetchMessagesByUids(IConnection client, Iterable<String> uids ) 
    {
    	return beginFetchMessagesByUids(client, uids, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginFetchMessagesByUids(IConnection client, Iterable<String> uids, AsyncCallback callback ) 
    {
    	return beginFetchMessagesByUids(client, uids, callback, (Object)null);
    }
    
    /**
     * Passes true alongside the uid list, which selects the FetchMessagesOperation constructor
     * that takes a boolean; the ids are not checked here.
     */
    public final IAsyncResult beginFetchMessagesByUids(IConnection client, Iterable<String> uids, AsyncCallback callback, Object asyncState ) 
    {
    	FetchMessagesOperation operation = client == null ? new FetchMessagesOperation(this, uids, true) : new FetchMessagesOperation(client, uids, true);
    	return operation.begin(callback, asyncState);
    }
    
    
    /**
     * Ends both the sequence and the uid batch fetches. The result is cast to
     * Iterable<MailMessage>, with the element type not checked at runtime.
     */
    public final Iterable<MailMessage> endFetchMessages(IAsyncResult asyncResult ) 
    {
    	return (Iterable<MailMessage>) endOperation(asyncResult);
    }
    
    /**
     * Blocking batch fetch on this client by sequence numbers.
     */
    public final Iterable<MailMessage> fetchMessagesBySequences(Iterable<Integer> sequenceNumbers ) 
    {
    	return endFetchMessages(beginFetchMessagesBySequences(null, sequenceNumbers, (AsyncCallback) null, (Object)null));
    }
    
    /**
     * Blocking batch fetch on this client by unique ids.
     */
    public final Iterable<MailMessage> fetchMessagesByUids(Iterable<String> uids ) 
    {
    	return endFetchMessages(beginFetchMessagesByUids(null, uids, (AsyncCallback) null,(Object) null));
    }
    
    /**
     * Blocking batch fetch by sequence numbers on the caller's connection, or on this client when
     * it is null.
     */
    public final Iterable<MailMessage> fetchMessagesBySequences(IConnection client, Iterable<Integer> sequenceNumbers ) 
    {
    	return endFetchMessages(beginFetchMessagesBySequences(client, sequenceNumbers, (AsyncCallback) null, (Object)null));
    }
    
    public final Iterable<MailMessage> fetchMessagesByUids(IConnection client, Iterable<String> uids ) 
    {
    	return endFetchMessages(beginFetchMessagesByUids(client, uids, (AsyncCallback) null, (Object)null));
    }
    
    /**
     * closeTransaction defaults to false in every beginGetMailboxInfo overload that does not take
     * it.
     */
    public final IAsyncResult beginGetMailboxInfo(IConnection client ) 
    {
    	return beginGetMailboxInfo(client, false, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginGetMailboxInfo(IConnection client, AsyncCallback callback ) 
    {
    	return beginGetMailboxInfo(client, false, callback, (Object)null);
    }
    
    public final IAsyncResult beginGetMailboxInfo(IConnection client, AsyncCallback callback, Object asyncState ) 
    {
    	return beginGetMailboxInfo(client, false, callback, asyncState);
    }
    
    /**
     * Builds a MailboxInfoOperation that carries closeTransaction. The same operation type backs
     * beginGetMailboxSize and beginGetMessageCount, whose end methods read a single value from the
     * result.
     */
    public final IAsyncResult beginGetMailboxInfo(IConnection client, boolean closeTransaction , AsyncCallback callback, Object asyncState ) 
    {
    	final MailboxInfoOperation operation = client == null ? new MailboxInfoOperation(this, closeTransaction) : new MailboxInfoOperation(client, closeTransaction);
    	return operation.begin(callback, asyncState);
    }
    
    public final IAsyncResult beginGetMailboxInfo( ) 
    {
    	return beginGetMailboxInfo((IConnection)null, false, (AsyncCallback) null, (Object)null);
    }
    
    public final IAsyncResult beginGetMailboxInfo( AsyncCallback callback ) 
    {
    	return beginGetMailboxInfo((IConnection)null, false, callback, (Object)null);
    }
    
    public final IAsyncResult beginGetMailboxInfo( AsyncCallback callback, Object asyncState ) 
    {
    	return beginGetMailboxInfo((IConnection)null, false, callback, asyncState);
    }
    
    /**
     * Returns the whole Pop3MailboxInfo; endGetMailboxSize and endGetMessageCount cast the same
     * result type and keep only one of its values.
     */
    public final Pop3MailboxInfo endGetMailboxInfo(IAsyncResult asyncResult ) 
    {
    	return (Pop3MailboxInfo) endOperation(asyncResult);
    }
    
    public final Pop3MailboxInfo getMailboxInfo(IConnection client ) 
    {
    	return getMailboxInfo(client, false);
    }
    
    /**
     * Blocking form that lets the caller choose closeTransaction; the other getMailboxInfo
     * overloads pass false or a null connection.
     */
    public final Pop3MailboxInfo getMailboxInfo(IConnection client, boolean closeTransaction ) 
    {
    	return endGetMailboxInfo(beginGetMailboxInfo(client, closeTransaction, (AsyncCallback)null, (Object)null));
    }
    
    public final Pop3MailboxInfo getMailboxInfo( boolean closeTransaction ) 
    {
    	return getMailboxInfo(null, closeTransaction);
    }
    
    public final Pop3MailboxInfo getMailboxInfo( ) 
    {
    	return getMailboxInfo(null, false);
    }
    
    /**
     * Starts a mailbox size query on the given connection with no callback and no state.
     */
    public final IAsyncResult beginGetMailboxSize(IConnection client ) 
    {
    	return beginGetMailboxSize(client, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginGetMailboxSize(IConnection client, AsyncCallback callback ) 
    {
    	return beginGetMailboxSize(client, callback, (Object)null);
    }
    
    /**
     * Always passes false for closeTransaction, unlike beginGetMessageCount, which lets the caller
     * choose it.
     */
    public final IAsyncResult beginGetMailboxSize(IConnection client, AsyncCallback callback, Object asyncState ) 
    {
    	final MailboxInfoOperation operation = client == null ? new MailboxInfoOperation(this, false) : new MailboxInfoOperation(client, false);
    	return operation.begin(callback, asyncState);
    }
    
    public final IAsyncResult beginGetMailboxSize( ) 
    {
    	return beginGetMailboxSize((IConnection)null, (AsyncCallback) null, (Object)null);
    }
    
    public final IAsyncResult beginGetMailboxSize( AsyncCallback callback ) 
    {
    	return beginGetMailboxSize((IConnection)null, callback, (Object)null);
    }
    
    public final IAsyncResult beginGetMailboxSize( AsyncCallback callback, Object asyncState ) 
    {
    	return beginGetMailboxSize((IConnection)null, callback, asyncState);
    }
    
    
    /**
     * Reads getOccupiedSize from the Pop3MailboxInfo result, so the full mailbox info is fetched
     * and all of it except the size is dropped.
     */
    public final long endGetMailboxSize(IAsyncResult asyncResult ) 
    {
    	return ((Pop3MailboxInfo) endOperation(asyncResult)).getOccupiedSize();
    }
    
    /**
     * Blocking size query: begin, then endGetMailboxSize on the same result.
     */
    public final long getMailboxSize(IConnection client ) 
    {
    	return endGetMailboxSize(beginGetMailboxSize(client, (AsyncCallback)null, (Object)null));
    }
    
    public final long getMailboxSize( ) 
    {
    	return getMailboxSize(null);
    }
    
    
    /**
     * Message count requests share MailboxInfoOperation with the mailbox info calls; the overloads
     * without closeTransaction pass false.
     */
    public final IAsyncResult beginGetMessageCount(IConnection client ) 
    {
    	return beginGetMessageCount(client, false, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginGetMessageCount(IConnection client, AsyncCallback callback ) 
    {
    	return beginGetMessageCount(client, false, callback, (Object)null);
    }
    
    public final IAsyncResult beginGetMessageCount(IConnection client, AsyncCallback callback, Object asyncState ) 
    {
    	return beginGetMessageCount(client, false, callback, asyncState);
    }
    
    public final IAsyncResult beginGetMessageCount(IConnection client, boolean closeTransaction ) 
    {
    	return beginGetMessageCount(client, closeTransaction, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginGetMessageCount(IConnection client, boolean closeTransaction, AsyncCallback callback ) 
    {
    	return beginGetMessageCount(client, closeTransaction, callback, (Object)null);
    }
    
    /**
     * Full form: a null connection builds the operation on this client, and closeTransaction is
     * passed through unchanged.
     */
    public final IAsyncResult beginGetMessageCount(IConnection client, boolean closeTransaction, AsyncCallback callback, Object asyncState ) 
    {
    	final MailboxInfoOperation operation = client == null ? new MailboxInfoOperation(this, closeTransaction) : new MailboxInfoOperation(client, closeTransaction);
    	return operation.begin(callback, asyncState);
    }
    
    public final IAsyncResult beginGetMessageCount( ) 
    {
    	return beginGetMessageCount((IConnection)null, false, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginGetMessageCount( AsyncCallback callback ) 
    {
    	return beginGetMessageCount((IConnection)null, false, callback, (Object)null);
    }
    
    public final IAsyncResult beginGetMessageCount( AsyncCallback callback, Object asyncState ) 
    {
    	return beginGetMessageCount((IConnection)null, false, callback, asyncState);
    }
    
    /**
     * Connectionless forms that still let the caller set closeTransaction.
     */
    public final IAsyncResult beginGetMessageCount( boolean closeTransaction ) 
    {
    	return beginGetMessageCount(null, closeTransaction, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginGetMessageCount( boolean closeTransaction, AsyncCallback callback ) 
    {
    	return beginGetMessageCount(null, closeTransaction, callback, (Object)null);
    }
    
    public final IAsyncResult beginGetMessageCount( boolean closeTransaction, AsyncCallback callback, Object asyncState ) 
    {
    	return beginGetMessageCount(null, closeTransaction, callback, asyncState);
    }
    
    /**
     * Reads getMessageCount from the Pop3MailboxInfo, so the rest of the fetched info is
     * discarded.
     */
    public final int endGetMessageCount(IAsyncResult asyncResult ) 
    {
    	return ((Pop3MailboxInfo) endOperation(asyncResult)).getMessageCount();
    }
    
    public final int getMessageCount(IConnection client ) 
    {
    	return getMessageCount(client, false);
    }
    
    /**
     * Blocking count query: begin followed straight by endGetMessageCount.
     */
    public final int getMessageCount(IConnection client, boolean closeTransaction ) 
    {
    	return endGetMessageCount(beginGetMessageCount(client, closeTransaction, (AsyncCallback)null, (Object)null));
    }
    
    public final int getMessageCount(  ) 
    {
    	return getMessageCount((IConnection)null, false);
    }
    
    
    /**
     * The cast to IConnection keeps the call on the two-argument overload with the connection set
     * to null.
     */
    public final int getMessageCount( boolean closeTransaction ) 
    {
    	return getMessageCount((IConnection)null, closeTransaction);
    }
    
    /**
     * Starts reading one message's headers by sequence number with no callback and no state.
     */
    public final IAsyncResult beginGetMessageHeaders(IConnection client, int sequenceNumber ) 
    {
    	return beginGetMessageHeaders(client, sequenceNumber, (AsyncCallback) null, (Object)null);
    }
    
    public final IAsyncResult beginGetMessageHeaders(IConnection client, int sequenceNumber, AsyncCallback callback ) 
    {
    	return beginGetMessageHeaders(client, sequenceNumber, callback, (Object)null);
    }
    
    /**
     * Builds a HeaderOperation with a trailing 1. Unlike delete and fetch, this method does not
     * check the sequence number.
     */
    public final IAsyncResult beginGetMessageHeaders(IConnection client, int sequenceNumber, AsyncCallback callback, Object asyncState ) 
    {
    	final HeaderOperation operation = client == null ? new HeaderOperation(this, sequenceNumber, 1) : new HeaderOperation(client, sequenceNumber, 1);
    	return operation.begin(callback, asyncState);
    }
    
    public final IAsyncResult beginGetMessageHeaders( int sequenceNumber ) 
    {
    	return beginGetMessageHeaders(null, sequenceNumber, (AsyncCallback) null, (Object)null);
    }
    
    
    public final IAsyncResult beginGetMessageHeaders( int sequenceNumber, AsyncCallback callback ) 
    {
    	return beginGetMessageHeaders(null, sequenceNumber, callback, (Object)null);
    }
    
    public final IAsyncResult beginGetMessageHeaders( int sequenceNumber, AsyncCallback callback, Object asyncState ) 
    {
    	return beginGetMessageHeaders(null, sequenceNumber, callback, asyncState);
    }
    
    /**
     * Starts reading headers by unique id on the given connection, with no callback and no state.
     */
    public final IAsyncResult beginGetMessageHeaders(IConnection client, String uniqueId ) 
    {
    	return beginGetMessageHeaders(client, uniqueId, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginGetMessageHeaders(IConnection client, String uniqueId, AsyncCallback callback ) 
    {
    	return beginGetMessageHeaders(client, uniqueId, callback, (Object)null);
    }
    
    /**
     * Unique-id header form, with a trailing 1 as in the numeric form; no empty-id check is made
     * here.
     */
    public final IAsyncResult beginGetMessageHeaders(IConnection client, String uniqueId, AsyncCallback callback, Object asyncState ) 
    {
    	final HeaderOperation operation = client == null ? new HeaderOperation(this, uniqueId, 1) : new HeaderOperation(client, uniqueId, 1);
    	return operation.begin(callback, asyncState);
    }
    
    public final IAsyncResult beginGetMessageHeaders( String uniqueId ) 
    {
    	return beginGetMessageHeaders(null, uniqueId, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginGetMessageHeaders( String uniqueId, AsyncCallback callback ) 
    {
    	return beginGetMessageHeaders(null, uniqueId, callback, (Object)null);
    }
    
    public final IAsyncResult beginGetMessageHeaders( String uniqueId, AsyncCallback callback, Object asyncState ) 
    {
    	return beginGetMessageHeaders(null, uniqueId, callback, asyncState);
    }
    
    /**
     * Casts the result to HeaderCollection; it matches only results from the
     * beginGetMessageHeaders overloads.
     */
    public final HeaderCollection endGetMessageHeaders(IAsyncResult asyncResult ) 
    {
    	return (HeaderCollection) endOperation(asyncResult);
    }
    
    /**
     * Blocking header reads, by sequence number here and by unique id below, each as begin
     * followed at once by end.
     */
    public final HeaderCollection getMessageHeaders(IConnection client, int sequenceNumber ) 
    {
    	return endGetMessageHeaders(beginGetMessageHeaders(client, sequenceNumber, (AsyncCallback) null, (Object)null));
    }
    
    public final HeaderCollection getMessageHeaders( int sequenceNumber ) 
    {
    	return getMessageHeaders(null, sequenceNumber);
    }
    
    public final HeaderCollection getMessageHeaders(IConnection client, String uniqueId ) 
    {
    	return endGetMessageHeaders(beginGetMessageHeaders(client, uniqueId, (AsyncCallback) null, (Object)null));
    }
    
    public final HeaderCollection getMessageHeaders( String uniqueId ) 
    {
    	return getMessageHeaders(null, uniqueId);
    }
    
    
    /**
     * Starts a message size query by sequence number with no callback and no state.
     */
    public final IAsyncResult beginGetMessageSize(IConnection client, int sequenceNumber ) 
    {
    	return beginGetMessageSize(client, sequenceNumber, (AsyncCallback) null, (Object)null);
    }
    
    public final IAsyncResult beginGetMessageSize(IConnection client, int sequenceNumber, AsyncCallback callback ) 
    {
    	return beginGetMessageSize(client, sequenceNumber, callback, (Object)null);
    }
    
    /**
     * Asks MessageInfoOperation for fields value 7 rather than the 15 that the getMessageInfo
     * defaults use, then reads only the size at the end.
     */
    public final IAsyncResult beginGetMessageSize(IConnection client, int sequenceNumber, AsyncCallback callback, Object asyncState ) 
    {
    	// The same local value is used in the unique-id form below, so both size paths request
    	// identical fields.
    	final int fields = 7;
    	
    	MessageInfoOperation operation = client == null ? new MessageInfoOperation(this, sequenceNumber, fields) : new MessageInfoOperation(client, sequenceNumber, fields);
    	return operation.begin(callback, asyncState);
    }
    
    public final IAsyncResult beginGetMessageSize( int sequenceNumber ) 
    {
    	return beginGetMessageSize(null, sequenceNumber, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginGetMessageSize( int sequenceNumber, AsyncCallback callback ) 
    {
    	return beginGetMessageSize(null, sequenceNumber, callback, (Object)null);
    }
    
    public final IAsyncResult beginGetMessageSize( int sequenceNumber, AsyncCallback callback, Object asyncState ) 
    {
    	return beginGetMessageSize(null, sequenceNumber, callback, asyncState);
    }
    
    public final IAsyncResult beginGetMessageSize(IConnection client, String uniqueId ) 
    {
    	return beginGetMessageSize(client, uniqueId, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginGetMessageSize(IConnection client, String uniqueId, AsyncCallback callback ) 
    {
    	return beginGetMessageSize(client, uniqueId, callback, (Object)null);
    }
    
    /**
     * Unique-id size form; unlike fetch and delete, no empty-id check is made before the operation
     * is built.
     */
    public final IAsyncResult beginGetMessageSize(IConnection client, String uniqueId, AsyncCallback callback, Object asyncState ) 
    {
    	final int fields = 7;
    	MessageInfoOperation operation = client == null ? new MessageInfoOperation(this, uniqueId, fields) : new MessageInfoOperation(client, uniqueId, fields);
    	return operation.begin(callback, asyncState);
    }
    
    public final IAsyncResult beginGetMessageSize( String uniqueId ) 
    {
    	return beginGetMessageSize(null, uniqueId, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginGetMessageSize( String uniqueId, AsyncCallback callback ) 
    {
    	return beginGetMessageSize(null, uniqueId, callback, (Object)null);
    }
    
    public final IAsyncResult beginGetMessageSize( String uniqueId, AsyncCallback callback, Object asyncState ) 
    {
    	return beginGetMessageSize(null, uniqueId, callback, asyncState);
    }
    
    /**
     * Reads getSize from the Pop3MessageInfo result; the cast is the same one endGetMessageInfo
     * makes.
     */
    public final long endGetMessageSize(IAsyncResult asyncResult ) 
    {
    	return ((Pop3MessageInfo) endOperation(asyncResult)).getSize();
    }
    
    /**
     * Blocking size queries, by unique id here and by sequence number below, each as begin
     * followed at once by endGetMessageSize.
     */
    public final long getMessageSize(IConnection client, String uniqueId ) 
    {
    	return endGetMessageSize(beginGetMessageSize(client, uniqueId, (AsyncCallback)null, (Object)null));
    }
    
    public final long getMessageSize( String uniqueId ) 
    {
    	return getMessageSize(null, uniqueId);
    }
    
    
    public final long getMessageSize(IConnection client, int sequenceNumber ) 
    {
    	return endGetMessageSize(beginGetMessageSize(client, sequenceNumber, (AsyncCallback) null, (Object)null));
    }
    
    public final long getMessageSize( int sequenceNumber ) 
    {
    	return getMessageSize(null, sequenceNumber);
    }
    
    
    /**
     * Starts a unique-id lookup by sequence number with no callback and no state.
     */
    public final IAsyncResult beginGetMessageUniqueId(IConnection client, int sequenceNumber ) 
    {
    	return beginGetMessageUniqueId(client, sequenceNumber, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginGetMessageUniqueId(IConnection client, int sequenceNumber, AsyncCallback callback ) 
    {
    	return beginGetMessageUniqueId(client, sequenceNumber, callback, (Object)null);
    }
    
    /**
     * Full form: sequence numbers of 0 or less throw AsposeArgumentOutOfRangeException before a
     * UniqueIdOperation is built, and a null connection binds the operation to this client.
     */
    public final IAsyncResult beginGetMessageUniqueId(IConnection client, int sequenceNumber, AsyncCallback callback, Object asyncState ) 
    {
    	if ( sequenceNumber <= 0 ) 
            throw new AsposeArgumentOutOfRangeException( StringDecoder.decode(new byte[] {}) );
    	
    	final UniqueIdOperation operation = (client == null) ? new UniqueIdOperation(this, sequenceNumber) : new UniqueIdOperation(client, sequenceNumber);
    	return operation.begin(callback, asyncState);
    }
    
    public final IAsyncResult beginGetMessageUniqueId( int sequenceNumber ) 
    {
    	return beginGetMessageUniqueId(null, sequenceNumber, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginGetMessageUniqueId( int sequenceNumber, AsyncCallback callback ) 
    {
    	return beginGetMessageUniqueId(null, sequenceNumber, callback, (Object)null);
    }
    
    public final IAsyncResult beginGetMessageUniqueId( int sequenceNumber, AsyncCallback callback, Object asyncState ) 
    {
    	return beginGetMessageUniqueId(null, sequenceNumber, callback, asyncState);
    }
    
    /**
     * Casts the operation's result to String.
     */
    public final String endGetMessageUniqueId(IAsyncResult asyncResult ) 
    {
    	return (String) endOperation(asyncResult);
    }
    
    /**
     * Blocking lookup with the same range check as the begin form.
     */
    public final String getMessageUniqueId(IConnection client, int sequenceNumber ) 
    {
    	return endGetMessageUniqueId(beginGetMessageUniqueId(client, sequenceNumber, (AsyncCallback)null, (Object)null));
    }
    
    public final String getMessageUniqueId( int sequenceNumber ) 
    {
    	return getMessageUniqueId(null, sequenceNumber);
    }
    
    /**
     * Starts a message info query by sequence number with a caller-chosen fields value, passed
     * through unchanged.
     */
    public final IAsyncResult beginGetMessageInfo(IConnection client, int sequenceNumber, int fields ) 
    {
    	return beginGetMessageInfo(client, sequenceNumber, fields, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginGetMessageInfo(IConnection client, int sequenceNumber, int fields, AsyncCallback callback ) 
    {
    	return beginGetMessageInfo(client, sequenceNumber, fields, callback, (Object)null);
    }
    
    /**
     * Full numeric form: fields goes to MessageInfoOperation as given, and the sequence number is
     * not range-checked here.
     */
    public final IAsyncResult beginGetMessageInfo(IConnection client, int sequenceNumber, int fields, AsyncCallback callback, Object asyncState ) 
    {
    	MessageInfoOperation operation = client ==  null ? new MessageInfoOperation(this, sequenceNumber, fields) : new MessageInfoOperation(client, sequenceNumber, fields);
    	return operation.begin(callback, asyncState);
    }
    
    /**
     * Overloads that take no fields use 15; for example, beginGetMessageInfo(3) becomes
     * beginGetMessageInfo(null, 3, 15, null, null).
     */
    public final IAsyncResult beginGetMessageInfo(IConnection client, int sequenceNumber ) 
    {
    	return beginGetMessageInfo(client, sequenceNumber, 15, (AsyncCallback) null, (Object)null);
    }
    
    public final IAsyncResult beginGetMessageInfo(IConnection client, int sequenceNumber, AsyncCallback callback ) 
    {
    	return beginGetMessageInfo(client, sequenceNumber, 15, callback, (Object)null);
    }
    
    public final IAsyncResult beginGetMessageInfo(IConnection client, int sequenceNumber, AsyncCallback callback, Object asyncState ) 
    {
    	return beginGetMessageInfo(client, sequenceNumber, 15, callback, asyncState);
    }
    
    /**
     * Connectionless forms that keep the caller's fields value.
     */
    public final IAsyncResult beginGetMessageInfo( int sequenceNumber, int fields ) 
    {
    	return beginGetMessageInfo(null, sequenceNumber, fields, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginGetMessageInfo( int sequenceNumber, int fields, AsyncCallback callback ) 
    {
    	return beginGetMessageInfo(null, sequenceNumber, fields, callback, (Object)null);
    }
    
    public final IAsyncResult beginGetMessageInfo( int sequenceNumber, int fields, AsyncCallback callback, Object asyncState ) 
    {
    	return beginGetMessageInfo((IConnection) null, sequenceNumber, fields, callback, asyncState);
    }
    
    public final IAsyncResult beginGetMessageInfo( int sequenceNumber ) 
    {
    	return beginGetMessageInfo(null, sequenceNumber, 15, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginGetMessageInfo( int sequenceNumber, AsyncCallback callback ) 
    {
    	return beginGetMessageInfo(null, sequenceNumber, 15, callback, (Object)null);
    }
    
    public final IAsyncResult beginGetMessageInfo( int sequenceNumber, AsyncCallback callback, Object asyncState ) 
    {
    	return beginGetMessageInfo(null, sequenceNumber, 15, callback, asyncState);
    }
    
    /**
     * Starts a message info query by unique id with a caller-chosen fields value.
     */
    public final IAsyncResult beginGetMessageInfo(IConnection client, String uniqueId, int fields ) 
    {
    	return beginGetMessageInfo(client, uniqueId, fields, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginGetMessageInfo(IConnection client, String uniqueId, int fields, AsyncCallback callback ) 
    {
    	return beginGetMessageInfo(client, uniqueId, fields, callback, (Object)null);
    }
    
    /**
     * Full unique-id form: fields is passed through unchanged, and the id is not checked for null
     * or empty.
     */
    public final IAsyncResult beginGetMessageInfo(IConnection client, String uniqueId, int fields, AsyncCallback callback, Object asyncState ) 
    {
    	final MessageInfoOperation operation =  (client == null)? new MessageInfoOperation(this, uniqueId, fields) : new MessageInfoOperation(client, uniqueId, fields);
    	return operation.begin(callback, asyncState);
    }
    
    /**
     * Overloads that take no fields use 15, as in the numeric forms.
     */
    public final IAsyncResult beginGetMessageInfo(IConnection client, String uniqueId ) 
    {
    	return beginGetMessageInfo(client, uniqueId, 15, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginGetMessageInfo(IConnection client, String uniqueId, AsyncCallback callback ) 
    {
    	return beginGetMessageInfo(client, uniqueId, 15, callback, (Object)null);
    }

    public final IAsyncResult beginGetMessageInfo(IConnection client, String uniqueId, AsyncCallback callback, Object asyncState  ) 
    {
    	return beginGetMessageInfo(client, uniqueId, 15, callback, asyncState);
    }
    
    public final IAsyncResult beginGetMessageInfo( String uniqueId, int fields ) 
    {
    	return beginGetMessageInfo(null, uniqueId, fields, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginGetMessageInfo( String uniqueId, int fields, AsyncCallback callback ) 
    {
    	return beginGetMessageInfo(null, uniqueId, fields, callback, (Object)null);
    }
    
    public final IAsyncResult beginGetMessageInfo( String uniqueId, int fields, AsyncCallback callback, Object asyncState ) 
    {
    	return beginGetMessageInfo(null, uniqueId, fields, callback, asyncState);
    }

    
    public final IAsyncResult beginGetMessageInfo( String uniqueId ) 
    {
    	return beginGetMessageInfo(null, uniqueId, 15, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginGetMessageInfo( String uniqueId, AsyncCallback callback ) 
    {
    	return beginGetMessageInfo(null, uniqueId, 15, callback, (Object)null);
    }

    public final IAsyncResult beginGetMessageInfo( String uniqueId, AsyncCallback callback, Object asyncState ) 
    {
    	return beginGetMessageInfo(null, uniqueId, 15, callback, asyncState);
    }
    
    /**
     * Casts the result to Pop3MessageInfo, the same type endGetMessageSize casts to.
     */
    public final Pop3MessageInfo endGetMessageInfo(IAsyncResult asyncResult ) 
    {
    	return (Pop3MessageInfo) endOperation(asyncResult);
    }
    
    /**
     * Blocking info queries by unique id; the shorter overloads fill in fields 15 and a null
     * connection.
     */
    public final Pop3MessageInfo getMessageInfo(IConnection client, String uniqueId, int fields ) 
    {
    	return endGetMessageInfo(beginGetMessageInfo(client, uniqueId, fields, (AsyncCallback)null, (Object)null));
    }
    
    public final Pop3MessageInfo getMessageInfo(IConnection client, String uniqueId ) 
    {
    	return getMessageInfo(client, uniqueId, 15);
    }

    public final Pop3MessageInfo getMessageInfo( String uniqueId ) 
    {
    	return getMessageInfo(null, uniqueId, 15);
    }

    public final Pop3MessageInfo getMessageInfo( String uniqueId, int fields ) 
    {
    	return getMessageInfo(null, uniqueId, fields);
    }
    
    /**
     * Blocking info queries by sequence number; the shorter overloads fill in fields 15 and a null
     * connection.
     */
    public final Pop3MessageInfo getMessageInfo(IConnection client, int sequenceNumber, int fields ) 
    {
    	return endGetMessageInfo(beginGetMessageInfo(client, sequenceNumber, fields, (AsyncCallback)null, (Object)null));
    }
    
    public final Pop3MessageInfo getMessageInfo(IConnection client, int sequenceNumber ) 
    {
    	return getMessageInfo(client, sequenceNumber, 15);
    }
    
    public final Pop3MessageInfo getMessageInfo( int sequenceNumber ) 
    {
    	return getMessageInfo(null, sequenceNumber, 15);
    }
    
    public final Pop3MessageInfo getMessageInfo( int sequenceNumber, int fields ) 
    {
    	return getMessageInfo(null, sequenceNumber, fields);
    }

    /**
     * Builds a zasp from the query, closeTransaction and fields (in a different order from this
     * method's parameters) and begins it. Every other beginListMessages overload reaches here with
     * fields 15 and closeTransaction false.
     */
    public final IAsyncResult beginListMessages(IConnection client, int fields, boolean closeTransaction, MailQuery query, AsyncCallback callback, Object asyncState ) 
    {
    	zasp operation = (client == null)? new zasp(this, query, closeTransaction, fields) : new zasp(client, query, closeTransaction, fields);
    	return operation.begin(callback, asyncState);
    }
    
    /**
     * Listing on the given connection with no query, no callback and no state.
     */
    public final IAsyncResult beginListMessages(IConnection client ) 
    {
    	return beginListMessages(client, 15, false, (MailQuery)null, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginListMessages(IConnection client, AsyncCallback callback ) 
    {
    	return beginListMessages(client, 15, false, (MailQuery)null, callback, (Object)null);
    }
    
    public final IAsyncResult beginListMessages(IConnection client, AsyncCallback callback, Object asyncState ) 
    {
    	return beginListMessages(client, 15, false, (MailQuery)null, callback, asyncState);
    }
    
    /**
     * Listing on the given connection filtered by query; the query object is passed to zasp as
     * given.
     */
    public final IAsyncResult beginListMessages(IConnection client, MailQuery query ) 
    {
    	return beginListMessages(client, 15, false, query, (AsyncCallback)null, (Object)null);
    }

    public final IAsyncResult beginListMessages(IConnection client, MailQuery query, AsyncCallback callback ) 
    {
    	return beginListMessages(client, 15, false, query, callback, (Object)null);
    }

    public final IAsyncResult beginListMessages(IConnection client, MailQuery query, AsyncCallback callback, Object asyncState ) 
    {
    	return beginListMessages(client, 15, false, query, callback, asyncState);
    }

    /**
     * Connectionless listing with every default filled in: no query, no callback and no state.
     */
    public final IAsyncResult beginListMessages(  ) 
    {
    	return beginListMessages(null, 15, false, (MailQuery)null, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginListMessages( AsyncCallback callback ) 
    {
    	return beginListMessages(null, 15, false, (MailQuery)null, callback, (Object)null);
    }

    public final IAsyncResult beginListMessages( AsyncCallback callback, Object asyncState ) 
    {
    	return beginListMessages(null, 15, false, (MailQuery)null, callback, asyncState);
    }

    /**
     * Connectionless listing by query with default fields and closeTransaction.
     */
    public final IAsyncResult beginListMessages( MailQuery query) 
    {
    	return beginListMessages(null, 15, false, query, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginListMessages( MailQuery query, AsyncCallback callback  ) 
    {
    	return beginListMessages(null, 15, false, query, callback, (Object)null);
    }

    public final IAsyncResult beginListMessages( MailQuery query, AsyncCallback callback, Object asyncState  ) 
    {
    	return beginListMessages(null, 15, false, query, callback, asyncState);
    }
    
    /**
     * Casts the result to Pop3MessageInfoCollection; it matches only results from
     * beginListMessages.
     */
    public final Pop3MessageInfoCollection endListMessages(IAsyncResult asyncResult ) 
    {
    	return (Pop3MessageInfoCollection) endOperation(asyncResult);
    }
    
    /**
     * Each listMessages overload fills the defaults fields 15, closeTransaction false, query null
     * and connection null. For example, listMessages(true) becomes listMessages(null, 15, true,
     * null).
     */
    public final Pop3MessageInfoCollection listMessages(IConnection client ) 
    {
    	return listMessages(client, 15, false, (MailQuery)null);
    }
    
    public final Pop3MessageInfoCollection listMessages(IConnection client, boolean closeTransaction ) 
    {
    	return listMessages(client, 15, closeTransaction, (MailQuery)null);
    }
    
    public final Pop3MessageInfoCollection listMessages(IConnection client, MailQuery query ) 
    {
    	return listMessages(client, 15, false, query);
    }
    
    public final Pop3MessageInfoCollection listMessages(IConnection client, int fields ) 
    {
    	return listMessages(client, fields, false, (MailQuery)null);
    }
    
    /**
     * The only blocking listing that forwards all four values; begin, then end on the same result.
     */
    public final Pop3MessageInfoCollection listMessages(IConnection client, int fields, boolean closeTransaction, MailQuery query ) 
    {
    	return endListMessages(beginListMessages(client, fields, closeTransaction, query, (AsyncCallback)null, (Object)null));
    }
    
    public final Pop3MessageInfoCollection listMessages( ) 
    {
    	return listMessages(null, 15, false, (MailQuery)null);
    }
    
    public final Pop3MessageInfoCollection listMessages( boolean closeTransaction ) 
    {
    	return listMessages(null, 15, closeTransaction, (MailQuery)null);
    }
    
    public final Pop3MessageInfoCollection listMessages( MailQuery query ) 
    {
    	return listMessages(null, 15, false, query);
    }
    
    public final Pop3MessageInfoCollection listMessages( int fields ) 
    {
    	return listMessages(null, fields, false, (MailQuery)null);
    }
    
    public final Pop3MessageInfoCollection listMessages( int fields, boolean closeTransaction, MailQuery query ) 
    {
    	return listMessages(null, fields, closeTransaction, query);
    }
    
    /**
     * Starts loading message infos for a list of sequence numbers on the given connection, with no
     * callback and no state.
     */
    public final IAsyncResult beginLoadMessageInfoListBySequence(IConnection client, Iterable<Integer> sequenceNumberList ) 
    {
    	return beginLoadMessageInfoListBySequence(client, sequenceNumberList, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginLoadMessageInfoListBySequence(IConnection client, Iterable<Integer> sequenceNumberList, AsyncCallback callback ) 
    {
    	return beginLoadMessageInfoListBySequence(client, sequenceNumberList, callback, (Object)null);
    }
    
    /**
     * Passes true with the sequence list, while beginLoadMessageInfoList passes 1 with a
     * Pop3MessageInfo list, so the two reach different LoadMessageInfoListOperation constructors.
     * Both finish through endLoadMessageInfoList.
     */
    public final IAsyncResult beginLoadMessageInfoListBySequence(IConnection client, Iterable<Integer> sequenceNumberList, AsyncCallback callback, Object asyncState ) 
    {
    	final LoadMessageInfoListOperation operation = client == null ? new LoadMessageInfoListOperation(this, sequenceNumberList, true) : new LoadMessageInfoListOperation(client, sequenceNumberList, true);
    	return operation.begin(callback, asyncState);
    }
    
    /**
     * Connectionless forms pass null, so the load runs on this client.
     */
    public final IAsyncResult beginLoadMessageInfoListBySequence(Iterable<Integer> sequenceNumberList ) 
    {
    	return beginLoadMessageInfoListBySequence((IConnection)null, sequenceNumberList, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginLoadMessageInfoListBySequence(Iterable<Integer> sequenceNumberList, AsyncCallback callback ) 
    {
    	return beginLoadMessageInfoListBySequence((IConnection)null, sequenceNumberList, callback, (Object)null);
    }
    
    public final IAsyncResult beginLoadMessageInfoListBySequence(Iterable<Integer> sequenceNumberList, AsyncCallback callback, Object asyncState ) 
    {
    	return beginLoadMessageInfoListBySequence((IConnection)null, sequenceNumberList, callback, asyncState);
    }
    
    /**
     * Starts loading details for existing Pop3MessageInfo objects on the given connection.
     */
    public final IAsyncResult beginLoadMessageInfoList(IConnection client, Iterable<Pop3MessageInfo> messageInfoList ) 
    {
    	return beginLoadMessageInfoList(client, messageInfoList, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginLoadMessageInfoList(IConnection client, Iterable<Pop3MessageInfo> messageInfoList, AsyncCallback callback ) 
    {
    	return beginLoadMessageInfoList(client, messageInfoList, callback, (Object)null);
    }
    
    /**
     * Builds the operation from the info list with an int argument 1; nothing in the list is
     * checked here.
     */
    public final IAsyncResult beginLoadMessageInfoList(IConnection client, Iterable<Pop3MessageInfo> messageInfoList, AsyncCallback callback, Object asyncState ) 
    {
    	LoadMessageInfoListOperation operation = client == null ? new LoadMessageInfoListOperation(this, messageInfoList, 1) : new LoadMessageInfoListOperation(client, messageInfoList, 1);
    	return operation.begin(callback, asyncState);
    }
    
    /**
     * Connectionless forms of the info-list load.
     */
    public final IAsyncResult beginLoadMessageInfoList(Iterable<Pop3MessageInfo> messageInfoList ) 
    {
    	return beginLoadMessageInfoList((IConnection)null, messageInfoList, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginLoadMessageInfoList(Iterable<Pop3MessageInfo> messageInfoList, AsyncCallback callback ) 
    {
    	return beginLoadMessageInfoList((IConnection)null, messageInfoList, callback, (Object)null);
    }
    
    public final IAsyncResult beginLoadMessageInfoList(Iterable<Pop3MessageInfo> messageInfoList, AsyncCallback callback, Object asyncState ) 
    {
    	return beginLoadMessageInfoList((IConnection)null, messageInfoList, callback, asyncState);
    }
    
    /**
     * Ends both load forms, with the result cast to Pop3MessageInfoCollection.
     */
    public final Pop3MessageInfoCollection endLoadMessageInfoList(IAsyncResult asyncResult ) 
    {
    	return (Pop3MessageInfoCollection) endOperation(asyncResult);
    }
    
    /**
     * Blocking loads, by sequence list and by info list, each as begin followed at once by
     * endLoadMessageInfoList.
     */
    public final Pop3MessageInfoCollection loadMessageInfoListBySequence(Iterable<Integer> sequenceNumberList ) 
    {
    	return endLoadMessageInfoList(beginLoadMessageInfoListBySequence(null, sequenceNumberList, (AsyncCallback)null, (Object)null));
    }
    
    public final Pop3MessageInfoCollection loadMessageInfoListBySequence(IConnection client, Iterable<Integer> sequenceNumberList ) 
    {
    	return endLoadMessageInfoList(beginLoadMessageInfoListBySequence(client, sequenceNumberList, (AsyncCallback)null, (Object)null));
    }
    
    public final Pop3MessageInfoCollection loadMessageInfoList(Iterable<Pop3MessageInfo> messageInfoList ) 
    {
    	return endLoadMessageInfoList(beginLoadMessageInfoList(null, messageInfoList, (AsyncCallback)null, (Object)null));
    }
    
    public final Pop3MessageInfoCollection loadMessageInfoList(IConnection client, Iterable<Pop3MessageInfo> messageInfoList ) 
    {
    	return endLoadMessageInfoList(beginLoadMessageInfoList(client, messageInfoList, (AsyncCallback)null, (Object)null));
    }
    
    /**
     * Starts a NoopOperation on the given connection with no callback and no state.
     */
    public final IAsyncResult beginNoop(IConnection client ) 
    {
    	return beginNoop(client, (AsyncCallback) null, (Object)null);
    }
    
    public final IAsyncResult beginNoop(IConnection client, AsyncCallback callback ) 
    {
    	return beginNoop(client, callback, (Object)null);
    }
    
    /**
     * A null connection binds the NoopOperation to this client, otherwise to the given connection.
     */
    public final IAsyncResult beginNoop(IConnection client, AsyncCallback callback, Object asyncState ) 
    {
    	final NoopOperation operation = client == null ? new NoopOperation(this) : new NoopOperation(client);
    	return operation.begin(callback, asyncState);
    }
    
    public final IAsyncResult beginNoop( ) 
    {
    	return beginNoop((IConnection)null, (AsyncCallback) null, (Object)null);
    }
    
    public final  IAsyncResult beginNoop( AsyncCallback callback ) 
    {
    	return beginNoop((IConnection)null, callback, (Object)null);
    }    
    
    public final IAsyncResult beginNoop( AsyncCallback callback, Object asyncState ) 
    {
    	return beginNoop((IConnection)null, callback, asyncState);
    }
    
    /**
     * Drops the value from endOperation; a NOOP has nothing to return.
     */
    public final void endNoop(IAsyncResult asyncResult ) 
    {
    	endOperation(asyncResult);
    }
    
    /**
     * Overrides the superclass noop with the begin/end pair, so any failure surfaces as an
     * exception from endNoop.
     */
    @Override
    public void noop(IConnection client ) 
    {
    	endNoop(beginNoop(client, (AsyncCallback) null, (Object)null));
    }
    
    @Override
    public void noop( ) 
    {
    	noop((IConnection)null);
    }
    
    /**
     * Runs a NoopOperation directly on a ManagedConnection with count as its timeout. It uses
     * start instead of begin, so no callback or state is attached, and endNoop collects the
     * outcome before the method returns.
     */
    @Override
    void processCommand(ManagedConnection client, int count) 
    {
    	final NoopOperation operation = new NoopOperation(client);
    	// The timeout must be set before start, because the operation is already running once
    	// start returns its IAsyncResult.
    	operation.setTimeout(count);
    	endNoop(operation.start());
    }
    
    /**
     * Starts saving a message by sequence number into an OutputStream, returning the IAsyncResult
     * that process produces.
     */
    public final IAsyncResult beginSaveMessage(IConnection client, int sequenceNumber, OutputStream toStream)
    {
    	// A one-element array lets the anonymous adapter pass its IAsyncResult out. Java inner
    	// classes can capture only effectively final locals, so the array reference stays fixed
    	// while process writes its only slot.
    	IAsyncResult result[] = new IAsyncResult[1];
    	
    	// the adapter hands the OutputStream over as a Stream and runs the callback right away
    	StreamBridge.run(new OutputStreamAdapter(toStream) 
    	{
			@Override
			public void process(Stream stream) 
			{
				result[0] = startSaveMessageBySequence( client, sequenceNumber, stream);
			}    		
    	});
    	
    	// Still null if process has not run by the time StreamBridge.run returns.
    	return result[0];
    }

    /**
     * Internal Stream form with no callback and no state; it forwards to the full five-argument
     * overload.
     */
    IAsyncResult startSaveMessageBySequence(IConnection client, int sequenceNumber, Stream toStream) 
    {
    	return startSaveMessageBySequence(client, sequenceNumber, toStream, null, null);
    }
    
    
    /**
     * Same bridging as above, also forwarding the callback into the started operation.
     */
    public final IAsyncResult beginSaveMessage(IConnection client, int sequenceNumber, OutputStream toStream, AsyncCallback callback) 
    {
    	IAsyncResult result[] = new IAsyncResult[1];
    	
    	StreamBridge.run(new OutputStreamAdapter(toStream) 
    	{
			@Override
			public void process(Stream stream) 
			{
				result[0] = startSaveMessageBySequence(client, sequenceNumber, stream, callback);
			}    		
    	});
    	
    	return result[0];
    }

    /**
     * Internal form with a callback and no state.
     */
    IAsyncResult startSaveMessageBySequence(IConnection client, int sequenceNumber, Stream toStream, AsyncCallback callback)
    {
    	return startSaveMessageBySequence(client, sequenceNumber, toStream, callback, null);
    }
    
    
    /**
     * Same bridging, forwarding both the callback and asyncState.
     */
    public final IAsyncResult beginSaveMessage(IConnection client, int sequenceNumber, OutputStream toStream, AsyncCallback callback, Object asyncState) 
    {
    	IAsyncResult result[] = new IAsyncResult[1];
    	
    	StreamBridge.run(new OutputStreamAdapter(toStream) 
    	{
			@Override
			public void process(Stream stream) 
			{
				result[0] = startSaveMessageBySequence(client, sequenceNumber, stream, callback, asyncState);
			}    		
    	});
    	
    	return result[0];
    }

    
    /**
     * Full sequence-number save. The checks run in order, range first and then stream, so
     * sequenceNumber 0 with a null stream reports the range error. SaveMessageOperation gets a
     * trailing false in both branches.
     */
    IAsyncResult startSaveMessageBySequence(IConnection client, int sequenceNumber, Stream toStream, AsyncCallback callback, Object asyncState)
    {
        if (sequenceNumber <= 0)
            throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", sequenceNumber);
        
        // The stream arrives here from the OutputStreamAdapter or from a file-based caller; a null
        // one throws AsposeArgumentNullException before any operation is built.
        if (toStream == null)
            throw new AsposeArgumentNullException("Parameter '{0}' can not be null", StringDecoder.decode(new byte[] {}));

        final SaveMessageOperation operation = client == null ? new SaveMessageOperation(this, sequenceNumber, toStream, false) : new SaveMessageOperation(client, sequenceNumber, toStream, false);
    	return operation.begin(callback, asyncState);
    }
    
    /**
     * Starts saving a message by unique id into an OutputStream, capturing the result in the same
     * one-slot array way.
     */
    public final IAsyncResult beginSaveMessage(IConnection client, String uniqueId, OutputStream toStream) 
    {
    	IAsyncResult result[] = new IAsyncResult[1];
    	
    	StreamBridge.run(new OutputStreamAdapter(toStream) 
    	{
			@Override
			public void process(Stream stream) 
			{
				result[0] = startSaveMessageByUid( client, uniqueId, stream);
			}    		
    	});
    	
    	return result[0];
    }

    /**
     * Internal unique-id form with no callback and no state.
     */
    IAsyncResult startSaveMessageByUid(IConnection client, String uniqueId, Stream toStream) 
    {
    	return startSaveMessageByUid(client, uniqueId, toStream, null, null);
    }
    
    /**
     * Unique-id bridge that also forwards the callback.
     */
    public final IAsyncResult beginSaveMessage(IConnection client, String uniqueId, OutputStream toStream, AsyncCallback callback) 
    {
    	IAsyncResult result[] = new IAsyncResult[1];
    	
    	StreamBridge.run(new OutputStreamAdapter(toStream) 
    	{
			@Override
			public void process(Stream stream) 
			{
				result[0] = startSaveMessageByUid(client, uniqueId, stream, callback);
			}    		
    	});
    	
    	return result[0];
   }

    IAsyncResult startSaveMessageByUid(IConnection client, String uniqueId, Stream toStream, AsyncCallback callback)
    {
    	return startSaveMessageByUid(client, uniqueId, toStream, callback, null);
    }
    
    /**
     * Unique-id bridge that forwards both the callback and asyncState.
     */
    public final IAsyncResult beginSaveMessage(IConnection client, String uniqueId, OutputStream toStream, AsyncCallback callback, Object asyncState) 
    {
    	IAsyncResult result[] = new IAsyncResult[1];
    	
    	StreamBridge.run(new OutputStreamAdapter(toStream) 
    	{
			@Override
			public void process(Stream stream) 
			{
				result[0] = startSaveMessageByUid(client, uniqueId, stream, callback, asyncState);
			}    		
    	});
    	
    	return result[0];
   }    

    /**
     * Full unique-id save. The id is checked before the stream, so an empty id with a null stream
     * reports the argument error rather than the null one.
     */
    IAsyncResult startSaveMessageByUid(IConnection client, String uniqueId, Stream toStream, AsyncCallback callback, Object asyncState)
    {
		if (StringHelper.isNullOrEmpty(uniqueId))
            throw new AsposeArgumentException(StringDecoder.decode(new byte[] {}));
        
        if (toStream == null)
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[] {}));

        // A null connection binds the SaveMessageOperation to this client, with the same trailing
        // false as the sequence-number form.
        final SaveMessageOperation operation = client == null ? new SaveMessageOperation(this, uniqueId, toStream, false) : new SaveMessageOperation(client, uniqueId, toStream, false);
    	return operation.begin(callback, asyncState);
    }

    /**
     * Connectionless save by sequence number; the helper fills in a null connection, callback and
     * state.
     */
    public final IAsyncResult beginSaveMessage( int sequenceNumber, OutputStream toStream) 
    {
    	IAsyncResult result[] = new IAsyncResult[1];
    	
    	StreamBridge.run(new OutputStreamAdapter(toStream) 
    	{
			@Override
			public void process(Stream stream) 
			{
				result[0] = startSaveMessageBySequence( sequenceNumber, stream);
			}    		
    	});
    	
    	return result[0];
    }

    /**
     * Connectionless internal forms forward to the five-argument overload with the connection set
     * to null.
     */
    IAsyncResult startSaveMessageBySequence(int sequenceNumber, Stream toStream)
    {
    	return startSaveMessageBySequence(null, sequenceNumber, toStream, null, null);
    }
    
    
    public final IAsyncResult beginSaveMessage(int sequenceNumber, OutputStream toStream, AsyncCallback callback) 
    {
    	IAsyncResult result[] = new IAsyncResult[1];
    	
    	StreamBridge.run(new OutputStreamAdapter(toStream) 
    	{
			@Override
			public void process(Stream stream) 
			{
				result[0] = startSaveMessageBySequence( sequenceNumber, stream, callback);
			}    		
    	});
    	
    	return result[0];
    }

    IAsyncResult startSaveMessageBySequence(int sequenceNumber, Stream toStream, AsyncCallback callback)
    {
    	return startSaveMessageBySequence(null, sequenceNumber, toStream, callback, null);
    }
    
    
    public final IAsyncResult beginSaveMessage(int sequenceNumber, OutputStream toStream, AsyncCallback callback, Object asyncState) 
    {
    	IAsyncResult result[] = new IAsyncResult[1];
    	
    	StreamBridge.run(new OutputStreamAdapter(toStream) 
    	{
			@Override
			public void process(Stream stream) 
			{
				result[0] = startSaveMessageBySequence( sequenceNumber, stream, callback, asyncState);
			}    		
    	});
    	
    	return result[0];
    }
    
    IAsyncResult startSaveMessageBySequence(int sequenceNumber, Stream toStream, AsyncCallback callback, Object asyncState)
    {
    	return startSaveMessageBySequence(null, sequenceNumber, toStream, callback, asyncState);
    }
    
    /**
     * Connectionless save by unique id through the adapter bridge.
     */
    public final IAsyncResult beginSaveMessage(String uniqueId, OutputStream toStream) 
    {
    	IAsyncResult result[] = new IAsyncResult[1];
    	
    	StreamBridge.run(new OutputStreamAdapter(toStream) 
    	{
			@Override
			public void process(Stream stream) 
			{
				result[0] = startSaveMessageByUid( uniqueId, stream);
			}    		
    	});
    	
    	return result[0];
    }
    
	/**
	 * Connectionless internal unique-id forms forward with the connection set to null.
	 */
	IAsyncResult startSaveMessageByUid(String uniqueId, Stream toStream) 
	{
		return startSaveMessageByUid(null, uniqueId, toStream, null, null);
	}    
    
    
    public final IAsyncResult beginSaveMessage(String uniqueId, OutputStream toStream, AsyncCallback callback) 
    {
    	IAsyncResult result[] = new IAsyncResult[1];
    	
    	StreamBridge.run(new OutputStreamAdapter(toStream) 
    	{
			@Override
			public void process(Stream stream) 
			{
				result[0] = startSaveMessageByUid( uniqueId, stream, callback);
			}    		
    	});
    	
    	return result[0];
    }
    
    IAsyncResult startSaveMessageByUid(String uniqueId, Stream toStream, AsyncCallback callback)
    {
    	return startSaveMessageByUid(null, uniqueId, toStream, callback, null);
    }

    public final IAsyncResult beginSaveMessage(String uniqueId, OutputStream toStream, AsyncCallback callback, Object asyncState) 
    {
    	IAsyncResult result[] = new IAsyncResult[1];
    	
    	StreamBridge.run(new OutputStreamAdapter(toStream) 
    	{
			@Override
			public void process(Stream stream) 
			{
				result[0] = startSaveMessageByUid( uniqueId, stream, callback, asyncState);
			}    		
    	});
    	
    	return result[0];
    }

    IAsyncResult startSaveMessageByUid(String uniqueId, Stream toStream, AsyncCallback callback, Object asyncState)
    {
    	return startSaveMessageByUid(null, uniqueId, toStream, callback, asyncState);
    }
    
    /**
     * The message has already gone to the stream given at begin time, so nothing is returned here.
     */
    public final void endSaveMessage(IAsyncResult asyncResult ) 
    {
    	endOperation(asyncResult);
    }

    /**
     * Blocking save by unique id. process runs writeMessageByUid inside the adapter callback, so
     * the whole save, including endSaveMessage, happens within it.
     */
    public final void saveMessage(IConnection client, String uniqueId, OutputStream outStream) 
    {
    	StreamBridge.run(new OutputStreamAdapter(outStream) 
    	{
			@Override
			public void process(Stream stream) 
			{
				writeMessageByUid( client, uniqueId, stream);
			}    		
    	});
    }
    
    /**
     * start followed at once by endSaveMessage. The checks in startSaveMessageByUid still throw
     * for an empty id or a null stream.
     */
    void writeMessageByUid(IConnection client, String uniqueId, Stream outStream) 
    {
    	endSaveMessage(startSaveMessageByUid(client, uniqueId, outStream, null, null));
    }
    
    /**
     * Creates the named file with FileUtils.createFile and writes the message into it. The
     * FileStream goes straight to writeMessageByUid, which takes the internal Stream type, so no
     * adapter is needed.
     */
    public final void saveMessage(IConnection client, String uniqueId, String fileName) 
    {
    	FileStream inputStream = FileUtils.createFile(fileName);
    	
    	try
    	{
    		writeMessageByUid(client, uniqueId, inputStream);
    	}
    	finally
    	{
    		// Runs in finally, so the FileStream is disposed whether the save succeeds or throws;
    		// the null check keeps a missing stream from causing a second exception here.
    		if ( inputStream != null )
				inputStream.dispose();
    	}
    }
    
    /**
     * Blocking save by sequence number, run entirely inside the adapter callback.
     */
    public final void saveMessage(IConnection client, int sequenceNumber, OutputStream outStream) 
    {
    	StreamBridge.run(new OutputStreamAdapter(outStream) 
    	{
			@Override
			public void process(Stream stream) 
			{
				writeMessageBySequence( client, sequenceNumber, stream);
			}    		
    	});
    }
    
    /**
     * start followed at once by endSaveMessage, with the range and null-stream checks of
     * startSaveMessageBySequence.
     */
    void writeMessageBySequence(IConnection client, int sequenceNumber, Stream outStream) 
    {
    	endSaveMessage(startSaveMessageBySequence(client, sequenceNumber, outStream, null, null));
    }
    
    /**
     * File-based save by sequence number: the file is created first, written through
     * writeMessageBySequence, and then disposed in finally.
     */
    public final  void saveMessage(IConnection client, int sequenceNumber, String fileName) 
    {
    	FileStream inputStream = FileUtils.createFile(fileName);
    	
    	try
    	{
    		writeMessageBySequence(client, sequenceNumber, inputStream);
    	}
    	finally
    	{
    		if ( inputStream != null )
				inputStream.dispose();
    	}
    }
    
    /**
     * Connectionless blocking save by unique id into an OutputStream.
     */
    public final  void saveMessage(String uniqueId, OutputStream outStream) 
    {
    	StreamBridge.run(new OutputStreamAdapter(outStream) 
    	{
			@Override
			public void process(Stream stream) 
			{
				writeMessageByUid( uniqueId, stream);
			}    		
    	});
    }
    
    /**
     * Forwards with the connection set to null, so the save runs on this client.
     */
    void writeMessageByUid(String uniqueId, Stream outStream) 
    {
    	writeMessageByUid(null, uniqueId, outStream);
    }
    
    /**
     * Connectionless file save by unique id, through the same create, write and dispose path.
     */
    public final void saveMessage( String uniqueId, String fileName) 
    {
    	saveMessage(null, uniqueId, fileName);
    }
    
    /**
     * Connectionless blocking save by sequence number into an OutputStream.
     */
    public final void saveMessage( int sequenceNumber, OutputStream outStream) 
    {
    	StreamBridge.run(new OutputStreamAdapter(outStream) 
    	{
			@Override
			public void process(Stream stream) 
			{
				writeMessageBySequence( sequenceNumber, stream);
			}    		
    	});
    }

    void writeMessageBySequence( int sequenceNumber, Stream outStream) 
    {
    	writeMessageBySequence(null, sequenceNumber, outStream);
    }
    
    /**
     * Connectionless file save by sequence number; the FileStream is still disposed in finally.
     */
    public final  void saveMessage( int sequenceNumber, String fileName) 
    {
    	saveMessage(null, sequenceNumber, fileName);
    }
    
    /**
     * Starts undeleting messages on the given connection with no callback and no state.
     */
    public final  IAsyncResult beginUndeleteMessages(IConnection client ) 
    {
    	return beginUndeleteMessages(client, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginUndeleteMessages(IConnection client, AsyncCallback callback ) 
    {
    	return beginUndeleteMessages(client, callback, (Object)null);
    }
    
    /**
     * A null connection builds the UndeleteOperation on this client, otherwise on the given
     * connection; nothing is validated.
     */
    public final IAsyncResult beginUndeleteMessages(IConnection client, AsyncCallback callback, Object asyncState ) 
    {
    	final UndeleteOperation operation = client == null ? new UndeleteOperation(this) : new UndeleteOperation(client);
    	return operation.begin(callback, asyncState);
    }
    
    /**
     * Connectionless undelete overloads pass null, so the operation runs on this client.
     */
    public final IAsyncResult beginUndeleteMessages() 
    {
    	return beginUndeleteMessages(null, (AsyncCallback)null, (Object)null);
    }
    
    public final IAsyncResult beginUndeleteMessages( AsyncCallback callback ) 
    {
    	return beginUndeleteMessages(null, callback, (Object)null);
    }
    
    public final IAsyncResult beginUndeleteMessages( AsyncCallback callback, Object asyncState ) 
    {
    	return beginUndeleteMessages(null, callback, asyncState);
    }
    
    
    /**
     * Drops the value from endOperation, as the other void end methods do.
     */
    public final void endUndeleteMessages(IAsyncResult asyncResult ) 
    {
    	endOperation(asyncResult);
    }
    
    /**
     * Blocking undelete: begin, then end at once on the same result.
     */
    public final void undeleteMessages(IConnection client ) 
    {
    	endUndeleteMessages(beginUndeleteMessages(client, (AsyncCallback) null, (Object)null));
    }
    
    public final  void undeleteMessages() 
    {
    	undeleteMessages(null);
    }
}
