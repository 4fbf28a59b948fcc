package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

/**
 * Client that sends IMAP requests to a server.
 */
public  final class ImapClient extends com.aspose.email.CredentialsByHostClient
{
    
    /**
     * Terminates an asynchronous IMAP request for gathering capabilities of client itself.
     * 
     * 
     * @param asyncResult An IAsyncResult that references the asynchronous IMAP request.
     * 
     * @return Returns an array of strings which represent the client capabilities.
     */
    public final String[] endClientCapabilities(IAsyncResult asyncResult)
    {
        return com.aspose.email.internal.runtime.ArrayHelper.cast(finishOperation(asyncResult), String[].class);
    }
    
    /**
     * Returns an array of strings which represent the client capabilities.
     * 
     * @return Client ability for work with server.
     */
    public final String[] clientCapabilities(String... capabilityNames)
    {
        return endClientCapabilities(beginClientCapabilities(null, capabilityNames, null, null));
    }
    
    /**
     * Returns an array of strings which represent the client capabilities.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @return Client ability for work with server.
     */
    public final String[] clientCapabilities(IConnection connection, String... capabilityNames)
    {
        return endClientCapabilities(beginClientCapabilities(connection, capabilityNames, null, null));
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param sleep Sleep value for the operation.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(IConnection connection, int sleep)
    {
        return beginCommitDeletes(connection, sleep, null, null);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(IConnection connection)
    {
        return beginCommitDeletes(connection, 0, null, null);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(IConnection connection, AsyncCallback callback)
    {
        return beginCommitDeletes(connection, 0, callback, null);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(IConnection connection, AsyncCallback callback, Object state)
    {
        return beginCommitDeletes(connection, 0, callback, state);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param sleep Sleep value for the operation.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(IConnection connection, int sleep, AsyncCallback callback, Object state)
    {
        ImapMailboxListCommand cmd = null;
        if (connection == null)
        {
            cmd = new ImapMailboxListCommand(this, sleep);
        }
        else
        {
            cmd = new ImapMailboxListCommand(connection, sleep);
        }
        return cmd.start(callback, state);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param sleep Sleep value for the operation.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(int sleep)
    {
        return beginCommitDeletes(null, sleep, null, null);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes()
    {
        return beginCommitDeletes(null, 0, null, null);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(AsyncCallback callback)
    {
        return beginCommitDeletes(null, 0, callback, null);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(AsyncCallback callback, Object state)
    {
        return beginCommitDeletes(null, 0, callback, state);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param sleep Sleep value for the operation.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(int sleep, AsyncCallback callback, Object state)
    {
        return beginCommitDeletes(null, sleep, callback, state);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param uidSet Set of messages uids.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(Iterable<String> uidSet)
    {
        return beginCommitDeletes(null, uidSet, null, null);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param uidSet Set of messages uids.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(Iterable<String> uidSet, AsyncCallback callback)
    {
        return beginCommitDeletes(null, uidSet, callback, null);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param uidSet Set of messages uids.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(Iterable<String> uidSet, AsyncCallback callback, Object state)
    {
        return beginCommitDeletes(null, uidSet, callback, state);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param uidSet Set of messages uids.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(IConnection connection, Iterable<String> uidSet)
    {
        return beginCommitDeletes(connection, uidSet, null, null);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param uidSet Set of messages uids.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(IConnection connection, Iterable<String> uidSet, AsyncCallback callback)
    {
        return beginCommitDeletes(connection, uidSet, callback, null);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param uidSet Set of messages uids.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(IConnection connection, Iterable<String> uidSet, AsyncCallback callback, Object state)
    {
        ImapMailboxListCommand cmd = null;
        if (connection == null)
        {
            cmd = new ImapMailboxListCommand(this, uidSet);
        }
        else
        {
            cmd = new ImapMailboxListCommand(connection, uidSet);
        }
        return cmd.start(callback, state);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param startUid Start uid.
     * 
     * @param endUid End uid.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(String startUid, String endUid)
    {
        return beginCommitDeletes(null, startUid, endUid, null, null);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param startUid Start uid.
     * 
     * @param endUid End uid.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(String startUid, String endUid, AsyncCallback callback)
    {
        return beginCommitDeletes(null, startUid, endUid, callback, null);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param startUid Start uid.
     * 
     * @param endUid End uid.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(String startUid, String endUid, AsyncCallback callback, Object state)
    {
        return beginCommitDeletes(null, startUid, endUid, callback, state);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param startUid Start uid.
     * 
     * @param endUid End uid.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(IConnection connection, String startUid, String endUid)
    {
        return beginCommitDeletes(connection, startUid, endUid, null, null);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param startUid Start uid.
     * 
     * @param endUid End uid.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(IConnection connection, String startUid, String endUid, AsyncCallback callback)
    {
        return beginCommitDeletes(connection, startUid, endUid, callback, null);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param startUid Start uid.
     * 
     * @param endUid End uid.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(IConnection connection, String startUid, String endUid, AsyncCallback callback, Object state)
    {
        ImapMailboxListCommand cmd = null;
        if (connection == null)
        {
            cmd = new ImapMailboxListCommand(this, startUid, endUid);
        }
        else
        {
            cmd = new ImapMailboxListCommand(connection, startUid, endUid);
        }
        
        return cmd.start(callback, state);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param uniqueId Unique identifier (UID) of the message.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(String uniqueId)
    {
        return beginCommitDeletes((IConnection)null, uniqueId, (String)null, null);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param uniqueId Unique identifier (UID) of the message.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(String uniqueId, AsyncCallback callback)
    {
        return beginCommitDeletes((IConnection)null, uniqueId, callback, null);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param uniqueId Unique identifier (UID) of the message.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(String uniqueId, AsyncCallback callback, Object state)
    {
        return beginCommitDeletes((IConnection)null, uniqueId, callback, state);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param uniqueId Unique identifier (UID) of the message.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(IConnection connection, String uniqueId)
    {
        return beginCommitDeletes(connection, uniqueId, (String)null, null);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param uniqueId Unique identifier (UID) of the message.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(IConnection connection, String uniqueId, AsyncCallback callback)
    {
        return beginCommitDeletes(connection, uniqueId, callback, null);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param uniqueId Unique identifier (UID) of the message.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(IConnection connection, String uniqueId, AsyncCallback callback, Object state)
    {
        ImapMailboxListCommand cmd = null;
        if (connection == null)
        {
            cmd = new ImapMailboxListCommand(this, uniqueId);
        }
        else
        {
            cmd = new ImapMailboxListCommand(connection, uniqueId);
        }
        return cmd.start(callback, state);
    }
    
    /**
     * Terminates an asynchronous IMAP request for exclude all messages that are marked as deleted from mailbox.
     * 
     * 
     * @param asyncResult An IAsyncResult that references the asynchronous IMAP request.
     */
    public final void endCommitDeletes(IAsyncResult asyncResult)
    {
        finishOperation(asyncResult);
    }
    
    /**
     * Excludes all messages that are marked as deleted from mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     */
    public final void commitDeletes(IConnection connection)
    {
        commitDeletes(connection, 0);
    }
    
    /**
     * Excludes all messages that are marked as deleted from mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param sleep Sleep value for the operation.
     */
    public final void commitDeletes(IConnection connection, int sleep)
    {
        endCommitDeletes(beginCommitDeletes(connection, sleep));
    }
    
    /**
     * Excludes all messages that are marked as deleted from mailbox.
     */
    public final void commitDeletes()
    {
        commitDeletes(null, 0);
    }
    
    /**
     * Excludes all messages that are marked as deleted from mailbox.
     * 
     * 
     * @param sleep Sleep value for the operation.
     */
    public final void commitDeletes(int sleep)
    {
        commitDeletes(null, sleep);
    }
    
    /**
     * Permanently deletes messages that have the Deleted flag set.
     * 
     * 
     * @param uidSet Set of messages uids.
     */
    public final void commitDeletes(Iterable<String> uidSet)
    {
        commitDeletes(null, uidSet);
    }
    
    /**
     * Permanently deletes messages that have the Deleted flag set.
     * 
     * 
     * @param uniqueId Unique identifier (UID) of the message.
     */
    public final void commitDeletes(String uniqueId)
    {
        commitDeletes((IConnection)null, uniqueId);
    }
    
    /**
     * Permanently deletes messages that have the Deleted flag set.
     * 
     * 
     * @param startUid Start uid.
     * 
     * @param endUid End uid.
     */
    public final void commitDeletes(String startUid, String endUid)
    {
        commitDeletes(null, startUid, endUid);
    }
    
    /**
     * Permanently deletes messages that have the Deleted flag set.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param uidSet Set of messages uids.
     */
    public final void commitDeletes(IConnection connection, Iterable<String> uidSet)
    {
        endCommitDeletes(beginCommitDeletes(connection, uidSet));
    }
    
    /**
     * Permanently deletes messages that have the Deleted flag set.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param uniqueId Unique identifier (UID) of the message.
     */
    public final void commitDeletes(IConnection connection, String uniqueId)
    {
        endCommitDeletes(beginCommitDeletes(connection, uniqueId));
    }
    
    /**
     * Permanently deletes messages that have the Deleted flag set.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param startUid Start uid.
     * 
     * @param endUid End uid.
     */
    public final void commitDeletes(IConnection connection, String startUid, String endUid)
    {
        endCommitDeletes(beginCommitDeletes(connection, startUid, endUid));
    }
    
    /**
     * Starts copying message from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param uniqueId Unique identifier (UID) of the message.
     * 
     * @param folderName Name of the message container.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCopyMessage(IConnection connection, String uniqueId, String folderName)
    {
        return beginCopyMessage(connection, uniqueId, folderName, null, null);
    }
    
    /**
     * Starts copying message from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param uniqueId Unique identifier (UID) of the message.
     * 
     * @param folderName Name of the message container.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCopyMessage(IConnection connection, String uniqueId, String folderName, AsyncCallback callback)
    {
        return beginCopyMessage(connection, uniqueId, folderName, callback, null);
    }
    
    /**
     * Starts copying message from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param uniqueId Unique identifier (UID) of the message.
     * 
     * @param folderName Name of the message container.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCopyMessage(IConnection connection, String uniqueId, String folderName, AsyncCallback callback, Object state)
    {
        if (StringHelper.isNullOrEmpty(uniqueId))
        {
            throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}));
        }
        
        if (StringHelper.isNullOrEmpty(folderName))
        {
            throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}));
        }
        MailboxRequest cmd = null;
        
        if (connection == null)
        {
            cmd = new MailboxRequest(this, folderName, uniqueId);
        }
        else
        {
            cmd = new MailboxRequest(connection, folderName, uniqueId);
        }
        
        return cmd.start(callback, state);
    }
    
    /**
     * Starts copying message from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param sequenceNumber Sequence number of the message.
     * 
     * @param folderName Name of the message container.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCopyMessage(IConnection connection, int sequenceNumber, String folderName)
    {
        return beginCopyMessage(connection, sequenceNumber, folderName, null, null);
    }
    
    /**
     * Starts copying message from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param sequenceNumber Sequence number of the message.
     * 
     * @param folderName Name of the message container.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCopyMessage(IConnection connection, int sequenceNumber, String folderName, AsyncCallback callback)
    {
        return beginCopyMessage(connection, sequenceNumber, folderName, callback, null);
    }
    
    /**
     * Starts copying message from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param sequenceNumber Sequence number of the message.
     * 
     * @param folderName Name of the message container.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCopyMessage(IConnection connection, int sequenceNumber, String folderName, AsyncCallback callback, Object state)
    {
        if (sequenceNumber < 0)
        {
            throw new ArgumentOutOfRangeException(MessageDecoder.decode(new byte[] {}));
        }
        
        if (StringHelper.isNullOrEmpty(folderName))
        {
            throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}));
        }
        
        MailboxRequest cmd = null;
        
        if (connection == null)
        {
            cmd = new MailboxRequest(this, folderName, sequenceNumber);
        }
        else
        {
            cmd = new MailboxRequest(connection, folderName, sequenceNumber);
        }
        
        return cmd.start(callback, state);
    }
    
    /**
     * Starts copying message from current selected mailbox into target mailbox.
     * 
     * 
     * @param uniqueId Unique identifier (UID) of the message.
     * 
     * @param folderName Name of the message container.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCopyMessage(String uniqueId, String folderName)
    {
        return beginCopyMessage(null, uniqueId, folderName, null, null);
    }
    
    /**
     * Starts copying message from current selected mailbox into target mailbox.
     * 
     * 
     * @param uniqueId Unique identifier (UID) of the message.
     * 
     * @param folderName Name of the message container.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCopyMessage(String uniqueId, String folderName, AsyncCallback callback)
    {
        return beginCopyMessage(null, uniqueId, folderName, callback, null);
    }
    
    /**
     * Starts copying message from current selected mailbox into target mailbox.
     * 
     * 
     * @param uniqueId Unique identifier (UID) of the message.
     * 
     * @param folderName Name of the message container.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCopyMessage(String uniqueId, String folderName, AsyncCallback callback, Object state)
    {
        return beginCopyMessage(null, uniqueId, folderName, callback, state);
    }
    
    /**
     * Starts copying message from current selected mailbox into target mailbox.
     * 
     * 
     * @param sequenceNumber Sequence number of the message.
     * 
     * @param folderName Name of the message container.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCopyMessage(int sequenceNumber, String folderName)
    {
        return beginCopyMessage(null, sequenceNumber, folderName, null, null);
    }
    
    /**
     * Starts copying message from current selected mailbox into target mailbox.
     * 
     * 
     * @param sequenceNumber Sequence number of the message.
     * 
     * @param folderName Name of the message container.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCopyMessage(int sequenceNumber, String folderName, AsyncCallback callback)
    {
        return beginCopyMessage(null, sequenceNumber, folderName, callback, null);
    }
    
    /**
     * Starts copying message from current selected mailbox into target mailbox.
     * 
     * 
     * @param sequenceNumber Sequence number of the message.
     * 
     * @param folderName Name of the message container.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCopyMessage(int sequenceNumber, String folderName, AsyncCallback callback, Object state)
    {
        return beginCopyMessage(null, sequenceNumber, folderName, callback, state);
    }
    
    /**
     * Terminates an asynchronous IMAP request for copying messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param asyncResult IAsyncResult.
     * 
     * @return String result of the copy request.
     */
    public final String endCopyMessage(IAsyncResult asyncResult)
    {
        return (String)finishOperation(asyncResult);
    }
    
    /**
     * Copies message from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param sequenceNumber Sequence number of the message.
     * 
     * @param folderName Name of the message container.
     * 
     * @return String result of the copy request.
     */
    public final String copyMessage(IConnection connection, int sequenceNumber, String folderName)
    {
        return endCopyMessage(beginCopyMessage(connection, sequenceNumber, folderName, null, null));
    }
    
    /**
     * Copies message from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param uniqueId Unique identifier (UID) of the message.
     * 
     * @param folderName Name of the message container.
     * 
     * @return String result of the copy request.
     */
    public final String copyMessage(IConnection connection, String uniqueId, String folderName)
    {
        return endCopyMessage(beginCopyMessage(connection, uniqueId, folderName, null, null));
    }
    
    /**
     * Copies message from current selected mailbox into target mailbox.
     * 
     * 
     * @param sequenceNumber Sequence number of the message.
     * 
     * @param folderName Name of the message container.
     * 
     * @return String result of the copy request.
     */
    public final String copyMessage(int sequenceNumber, String folderName)
    {
        return endCopyMessage(beginCopyMessage(null, sequenceNumber, folderName, null, null));
    }
    
    /**
     * Copies message from current selected mailbox into target mailbox.
     * 
     * 
     * @param uniqueId Unique identifier (UID) of the message.
     * 
     * @param folderName Name of the message container.
     * 
     * @return String result of the copy request.
     */
    public final String copyMessage(String uniqueId, String folderName)
    {
        return endCopyMessage(beginCopyMessage(null, uniqueId, folderName, null, null));
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param messageInfoSet Collection of messages which will be copied.
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, String folderName, boolean commitDeletions)
    {
        return beginCopyMessages(connection, messageInfoSet, folderName, null, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param messageInfoSet Collection of messages which will be copied.
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, String folderName, boolean commitDeletions, AsyncCallback callback)
    {
        return beginCopyMessages(connection, messageInfoSet, folderName, callback, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param messageInfoSet Collection of messages which will be copied.
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, String folderName, boolean commitDeletions, AsyncCallback callback, Object state)
    {
        return beginCopyMessages(connection, messageInfoSet, folderName, callback, state);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param messageInfoSet Collection of messages which will be copied.
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessages(Iterable<ImapMessageInfo> messageInfoSet, String folderName, boolean commitDeletions)
    {
        return beginCopyMessages(null, messageInfoSet, folderName, null, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param messageInfoSet Collection of messages which will be copied.
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessages(Iterable<ImapMessageInfo> messageInfoSet, String folderName, boolean commitDeletions, AsyncCallback callback)
    {
        return beginCopyMessages(null, messageInfoSet, folderName, callback, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param messageInfoSet Collection of messages which will be copied.
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessages(Iterable<ImapMessageInfo> messageInfoSet, String folderName, boolean commitDeletions, AsyncCallback callback, Object state)
    {
        return beginCopyMessages(null, messageInfoSet, folderName, callback, state);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param uidSet Unique identifier (UID) of the messages.
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessagesByUids(IConnection connection, Iterable<String> uidSet, String folderName, boolean commitDeletions)
    {
        return beginCopyMessagesByUids(connection, uidSet, folderName, null, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param uidSet Unique identifier (UID) of the messages.
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessagesByUids(IConnection connection, Iterable<String> uidSet, String folderName, boolean commitDeletions, AsyncCallback callback)
    {
        return beginCopyMessagesByUids(connection, uidSet, folderName, callback, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param uidSet Unique identifier (UID) of the messages.
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessagesByUids(IConnection connection, Iterable<String> uidSet, String folderName, boolean commitDeletions, AsyncCallback callback, Object state)
    {
        return beginCopyMessagesByUids(connection, uidSet, folderName, callback, state);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param uidSet Unique identifier (UID) of the messages.
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessagesByUids(Iterable<String> uidSet, String folderName, boolean commitDeletions)
    {
        return beginCopyMessagesByUids(null, uidSet, folderName, null, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param uidSet Unique identifier (UID) of the messages.
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessagesByUids(Iterable<String> uidSet, String folderName, boolean commitDeletions, AsyncCallback callback)
    {
        return beginCopyMessagesByUids(null, uidSet, folderName, callback, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param uidSet Unique identifier (UID) of the messages.
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessagesByUids(Iterable<String> uidSet, String folderName, boolean commitDeletions, AsyncCallback callback, Object state)
    {
        return beginCopyMessagesByUids(null, uidSet, folderName, callback, state);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param sequenceSet Sequence numbers of the messages which will be copied.
     * 
     * @param commitDeletions Not used.
     * 
     * @param folderName Name of the message container.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet, String folderName, boolean commitDeletions)
    {
        return beginCopyMessagesBySequences(connection, sequenceSet, folderName, null, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param sequenceSet Sequence numbers of the messages which will be copied.
     * 
     * @param commitDeletions Not used.
     * 
     * @param folderName Name of the message container.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet, String folderName, boolean commitDeletions, AsyncCallback callback)
    {
        return beginCopyMessagesBySequences(connection, sequenceSet, folderName, callback, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param sequenceSet Sequence numbers of the messages which will be copied.
     * 
     * @param commitDeletions Not used.
     * 
     * @param folderName Name of the message container.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet, String folderName, boolean commitDeletions, AsyncCallback callback, Object state)
    {
        return beginCopyMessagesBySequences(connection, sequenceSet, folderName, callback, state);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param sequenceSet Sequence numbers of the messages which will be copied.
     * 
     * @param commitDeletions Not used.
     * 
     * @param folderName Name of the message container.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessagesBySequences(Iterable<Integer> sequenceSet, String folderName, boolean commitDeletions)
    {
        return beginCopyMessagesBySequences(null, sequenceSet, folderName, null, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param sequenceSet Sequence numbers of the messages which will be copied.
     * 
     * @param commitDeletions Not used.
     * 
     * @param folderName Name of the message container.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessagesBySequences(Iterable<Integer> sequenceSet, String folderName, boolean commitDeletions, AsyncCallback callback)
    {
        return beginCopyMessagesBySequences(null, sequenceSet, folderName, callback, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param sequenceSet Sequence numbers of the messages which will be copied.
     * 
     * @param commitDeletions Not used.
     * 
     * @param folderName Name of the message container.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessagesBySequences(Iterable<Integer> sequenceSet, String folderName, boolean commitDeletions, AsyncCallback callback, Object state)
    {
        return beginCopyMessagesBySequences(null, sequenceSet, folderName, callback, state);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param startUid Start Unique identifier (UID)
     * 
     * @param endUid End unique identifier (UID)
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessages(IConnection connection, String startUid, String endUid, String folderName, boolean commitDeletions)
    {
        return beginCopyMessages(connection, startUid, endUid, folderName, null, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param startUid Start Unique identifier (UID)
     * 
     * @param endUid End unique identifier (UID)
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessages(IConnection connection, String startUid, String endUid, String folderName, boolean commitDeletions, AsyncCallback callback)
    {
        return beginCopyMessages(connection, startUid, endUid, folderName, callback, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param startUid Start Unique identifier (UID)
     * 
     * @param endUid End unique identifier (UID)
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessages(IConnection connection, String startUid, String endUid, String folderName, boolean commitDeletions, AsyncCallback callback, Object state)
    {
        return beginCopyMessages(connection, startUid, endUid, folderName, callback, state);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param startUid Start Unique identifier (UID)
     * 
     * @param endUid End unique identifier (UID)
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessages(String startUid, String endUid, String folderName, boolean commitDeletions)
    {
        return beginCopyMessages(null, startUid, endUid, folderName, null, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param startUid Start Unique identifier (UID)
     * 
     * @param endUid End unique identifier (UID)
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessages(String startUid, String endUid, String folderName, boolean commitDeletions, AsyncCallback callback)
    {
        return beginCopyMessages(null, startUid, endUid, folderName, callback, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param startUid Start Unique identifier (UID)
     * 
     * @param endUid End unique identifier (UID)
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessages(String startUid, String endUid, String folderName, boolean commitDeletions, AsyncCallback callback, Object state)
    {
        return beginCopyMessages(null, startUid, endUid, folderName, callback, state);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param startSequence Start sequence
     * 
     * @param endSequence End sequence
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessages(IConnection connection, int startSequence, int endSequence, String folderName, boolean commitDeletions)
    {
        return beginCopyMessages(connection, startSequence, endSequence, folderName, null, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param startSequence Start sequence
     * 
     * @param endSequence End sequence
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessages(IConnection connection, int startSequence, int endSequence, String folderName, boolean commitDeletions, AsyncCallback callback)
    {
        return beginCopyMessages(connection, startSequence, endSequence, folderName, callback, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param startSequence Start sequence
     * 
     * @param endSequence End sequence
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessages(IConnection connection, int startSequence, int endSequence, String folderName, boolean commitDeletions, AsyncCallback callback, Object state)
    {
        return beginCopyMessages(connection, startSequence, endSequence, folderName, callback, state);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param startSequence Start sequence
     * 
     * @param endSequence End sequence
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessages(int startSequence, int endSequence, String folderName, boolean commitDeletions)
    {
        return beginCopyMessages(null, startSequence, endSequence, folderName, null, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param startSequence Start sequence
     * 
     * @param endSequence End sequence
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessages(int startSequence, int endSequence, String folderName, boolean commitDeletions, AsyncCallback callback)
    {
        return beginCopyMessages(null, startSequence, endSequence, folderName, callback, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param startSequence Start sequence
     * 
     * @param endSequence End sequence
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessages(int startSequence, int endSequence, String folderName, boolean commitDeletions, AsyncCallback callback, Object state)
    {
        return beginCopyMessages(null, startSequence, endSequence, folderName, callback, state);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param startSequence Start sequence
     * 
     * @param endSequence End sequence
     * 
     * @param folderName Name of the message container.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCopyMessages(IConnection connection, int startSequence, int endSequence, String folderName)
    {
        return beginCopyMessages(connection, startSequence, endSequence, folderName, null, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param startSequence Start sequence
     * 
     * @param endSequence End sequence
     * 
     * @param folderName Name of the message container.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCopyMessages(IConnection connection, int startSequence, int endSequence, String folderName, AsyncCallback callback)
    {
        return beginCopyMessages(connection, startSequence, endSequence, folderName, callback, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param startSequence Start sequence
     * 
     * @param endSequence End sequence
     * 
     * @param folderName Name of the message container.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCopyMessages(IConnection connection, int startSequence, int endSequence, String folderName, AsyncCallback callback, Object state)
    {
        if (startSequence < 0)
        {
            throw new ArgumentOutOfRangeException(MessageDecoder.decode(new byte[] {}));
        }
        
        if (endSequence < 0)
        {
            throw new ArgumentOutOfRangeException(MessageDecoder.decode(new byte[] {}));
        }
        
        if (StringHelper.isNullOrEmpty(folderName))
        {
            throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}));
        }
        
        MailboxRequest cmd = null;
        
        if (connection == null)
        {
            cmd = new MailboxRequest(this, folderName, startSequence, endSequence);
        }
        else
        {
            cmd = new MailboxRequest(connection, folderName, startSequence, endSequence);
        }
        
        return cmd.start(callback, state);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param startSequence Start sequence
     * 
     * @param endSequence End sequence
     * 
     * @param folderName Name of the message container.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCopyMessages(int startSequence, int endSequence, String folderName)
    {
        return beginCopyMessages(null, startSequence, endSequence, folderName, null, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param startSequence Start sequence
     * 
     * @param endSequence End sequence
     * 
     * @param folderName Name of the message container.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCopyMessages(int startSequence, int endSequence, String folderName, AsyncCallback callback)
    {
        return beginCopyMessages(null, startSequence, endSequence, folderName, callback, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param startSequence Start sequence
     * 
     * @param endSequence End sequence
     * 
     * @param folderName Name of the message container.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCopyMessages(int startSequence, int endSequence, String folderName, AsyncCallback callback, Object state)
    {
        return beginCopyMessages(null, startSequence, endSequence, folderName, callback, state);
    }
}
