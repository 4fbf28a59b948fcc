package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import java.util.ArrayList;
import java.util.List;

// Moving messages between folders, the NOOP command and removing message flags.
public final class ImapClient extends CredentialsByHostClient
{
    public final IAsyncResult beginMoveMessages(IConnection connection, java.lang.Iterable<ImapMessageInfo> messageInfoSet, String destinationFolderName, boolean expunge, AsyncCallback callback, Object state)
    {
        if (messageInfoSet == null)
        {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        List<String> uniqueIdSet = new ArrayList<String>();
        for (ImapMessageInfo info : messageInfoSet)
        {
            uniqueIdSet.add(info.getUniqueId());
        }
        if (StringHelper.isNullOrEmpty(destinationFolderName))
        {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        return beginMoveMessagesByUids(connection, uniqueIdSet, destinationFolderName, expunge, callback, state);
    }
    
    public final IAsyncResult beginMoveMessages(java.lang.Iterable<ImapMessageInfo> messageInfoSet, String destinationFolderName, boolean expunge)
    {
        return beginMoveMessages(null, messageInfoSet, destinationFolderName, expunge, null, null);
    }
    
    public final IAsyncResult beginMoveMessages(java.lang.Iterable<ImapMessageInfo> messageInfoSet, String destinationFolderName, boolean expunge, AsyncCallback callback)
    {
        return beginMoveMessages(null, messageInfoSet, destinationFolderName, expunge, callback, null);
    }
    
    public final IAsyncResult beginMoveMessages(java.lang.Iterable<ImapMessageInfo> messageInfoSet, String destinationFolderName, boolean expunge, AsyncCallback callback, Object state)
    {
        return beginMoveMessages(null, messageInfoSet, destinationFolderName, expunge, callback, state);
    }
    
    public final void endMoveMessages(IAsyncResult asyncResult)
    {
        endAsyncOperation(asyncResult);
    }
    
    public final void moveMessages(IConnection connection, int startSequence, int endSequence, String destinationFolderName, boolean expunge)
    {
        endMoveMessages(beginMoveMessages(connection, startSequence, endSequence, destinationFolderName, expunge, null, null));
    }
    
    public final void moveMessages(int startSequence, int endSequence, String destinationFolderName, boolean expunge)
    {
        moveMessages(null, startSequence, endSequence, destinationFolderName, expunge);
    }
    
    public final void moveMessages(IConnection connection, int startSequence, int endSequence, String destinationFolderName)
    {
        moveMessages(connection, startSequence, endSequence, destinationFolderName, false);
    }
    
    public final void moveMessages(int startSequence, int endSequence, String destinationFolderName)
    {
        moveMessages(null, startSequence, endSequence, destinationFolderName, false);
    }
    
    public final void moveMessagesBySequences(IConnection connection, java.lang.Iterable<Integer> sequenceSet, String destinationFolderName, boolean expunge)
    {
        endMoveMessages(beginMoveMessagesBySequences(connection, sequenceSet, destinationFolderName, expunge, null, null));
    }
    
    public final void moveMessagesBySequences(java.lang.Iterable<Integer> sequenceSet, String destinationFolderName, boolean expunge)
    {
        moveMessagesBySequences(null, sequenceSet, destinationFolderName, expunge);
    }
    
    public final void moveMessagesBySequences(IConnection connection, java.lang.Iterable<Integer> sequenceSet, String destinationFolderName)
    {
        moveMessagesBySequences(connection, sequenceSet, destinationFolderName, false);
    }
    
    public final void moveMessagesBySequences(java.lang.Iterable<Integer> sequenceSet, String destinationFolderName)
    {
        moveMessagesBySequences(null, sequenceSet, destinationFolderName, false);
    }
    
    public final void moveMessages(IConnection connection, String startUid, String endUid, String destinationFolderName, boolean expunge)
    {
        endMoveMessages(beginMoveMessages(connection, startUid, endUid, destinationFolderName, expunge, null, null));
    }
    
    public final void moveMessages(String startUid, String endUid, String destinationFolderName, boolean expunge)
    {
        moveMessages(null, startUid, endUid, destinationFolderName, expunge);
    }
    
    public final void moveMessages(IConnection connection, String startUid, String endUid, String destinationFolderName)
    {
        moveMessages(connection, startUid, endUid, destinationFolderName, false);
    }
    
    public final void moveMessages(String startUid, String endUid, String destinationFolderName)
    {
        moveMessages(null, startUid, endUid, destinationFolderName, false);
    }
    
    public final void moveMessagesByUids(IConnection connection, java.lang.Iterable<String> uidSet, String destinationFolderName, boolean expunge)
    {
        endMoveMessages(beginMoveMessagesByUids(connection, uidSet, destinationFolderName, expunge, null, null));
    }
    
    public final void moveMessagesByUids(java.lang.Iterable<String> uidSet, String destinationFolderName, boolean expunge)
    {
        moveMessagesByUids(null, uidSet, destinationFolderName, expunge);
    }
    
    public final void moveMessagesByUids(IConnection connection, java.lang.Iterable<String> uidSet, String destinationFolderName)
    {
        moveMessagesByUids(connection, uidSet, destinationFolderName, false);
    }
    
    public final void moveMessagesByUids(java.lang.Iterable<String> uidSet, String destinationFolderName)
    {
        moveMessagesByUids(null, uidSet, destinationFolderName, false);
    }
    
    public final void moveMessages(IConnection connection, java.lang.Iterable<ImapMessageInfo> messageInfoSet, String destinationFolderName, boolean expunge)
    {
        endMoveMessages(beginMoveMessages(connection, messageInfoSet, destinationFolderName, expunge, null, null));
    }
    
    public final void moveMessages(java.lang.Iterable<ImapMessageInfo> messageInfoSet, String destinationFolderName, boolean expunge)
    {
        moveMessages(null, messageInfoSet, destinationFolderName, expunge);
    }
    
    public final void moveMessages(IConnection connection, java.lang.Iterable<ImapMessageInfo> messageInfoSet, String destinationFolderName)
    {
        moveMessages(connection, messageInfoSet, destinationFolderName, false);
    }
    
    public final void moveMessages(java.lang.Iterable<ImapMessageInfo> messageInfoSet, String destinationFolderName)
    {
        moveMessages(null, messageInfoSet, destinationFolderName, false);
    }
    
    public final IAsyncResult beginNoop(IConnection connection)
    {
        return beginNoop(connection, null, null);
    }
    
    public final IAsyncResult beginNoop(IConnection connection, AsyncCallback callback)
    {
        return beginNoop(connection, callback, null);
    }
    
    public final IAsyncResult beginNoop(IConnection connection, AsyncCallback callback, Object state)
    {
        ImapInitCommand cmd = (connection == null ? new ImapInitCommand(this) : new ImapInitCommand(connection));
        return cmd.beginExecute(callback, state);
    }
    
    public final IAsyncResult beginNoop()
    {
        return beginNoop(null, null, null);
    }
    
    public final IAsyncResult beginNoop(AsyncCallback callback)
    {
        return beginNoop(null, callback, null);
    }
    
    public final IAsyncResult beginNoop(AsyncCallback callback, Object state)
    {
        return beginNoop(null, callback, state);
    }
    
    public final void endNoop(IAsyncResult asyncResult)
    {
        endAsyncOperation(asyncResult);
    }
    
    @Override
    public void noop(IConnection connection)
    {
        endNoop(beginNoop(connection, null, null));
    }
    
    @Override
    public void noop()
    {
        noop((IConnection)null);
    }
    
    @Override
    void executeNoop(ManagedConnection connection, int imapTimeout)
    {
        ImapInitCommand cmd = connection == null ? new ImapInitCommand(this) : new ImapInitCommand((ImapClientContext)connection);
        cmd.setTimeout(imapTimeout);
        endNoop(cmd.startExecution());
    }
    
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, java.lang.Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, long modifiedSinceUnchangedSince)
    {
        return beginRemoveMessageFlags(connection, messageInfoSet, flags, modifiedSinceUnchangedSince, null, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, java.lang.Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback)
    {
        return beginRemoveMessageFlags(connection, messageInfoSet, flags, modifiedSinceUnchangedSince, callback, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, java.lang.Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback, Object state)
    {
        com.aspose.email.system.collections.generic.List<String> uids = new com.aspose.email.system.collections.generic.List<String>();
        for (ImapMessageInfo messageInfo : messageInfoSet)
        {
            uids.addItem(messageInfo.getUniqueId());
        }

        //Uids
        ImapStoreCommand storeCommand = (connection == null ? new ImapStoreCommand(this, flags, 1, modifiedSinceUnchangedSince, uids, true) : new ImapStoreCommand(connection, flags, 1, modifiedSinceUnchangedSince, uids, true));
        return storeCommand.beginExecute(callback, state);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(java.lang.Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, long modifiedSinceUnchangedSince)
    {
        return beginRemoveMessageFlags(null, messageInfoSet, flags, modifiedSinceUnchangedSince, null, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(java.lang.Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback)
    {
        return beginRemoveMessageFlags(null, messageInfoSet, flags, modifiedSinceUnchangedSince, callback, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(java.lang.Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback, Object state)
    {
        return beginRemoveMessageFlags(null, messageInfoSet, flags, modifiedSinceUnchangedSince, callback, state);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, java.lang.Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags)
    {
        return beginRemoveMessageFlags(connection, messageInfoSet, flags, 0, null, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, java.lang.Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, AsyncCallback callback)
    {
        return beginRemoveMessageFlags(connection, messageInfoSet, flags, 0, callback, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, java.lang.Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, AsyncCallback callback, Object state)
    {
        return beginRemoveMessageFlags(connection, messageInfoSet, flags, 0, callback, state);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(java.lang.Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags)
    {
        return beginRemoveMessageFlags(null, messageInfoSet, flags, 0, null, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(java.lang.Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, AsyncCallback callback)
    {
        return beginRemoveMessageFlags(null, messageInfoSet, flags, 0, callback, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(java.lang.Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, AsyncCallback callback, Object state)
    {
        return beginRemoveMessageFlags(null, messageInfoSet, flags, 0, callback, state);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsByUids(IConnection connection, java.lang.Iterable<String> uidSet, ImapMessageFlags flags, long modifiedSinceUnchangedSince)
    {
        return beginRemoveMessageFlagsByUids(connection, uidSet, flags, modifiedSinceUnchangedSince, null, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsByUids(IConnection connection, java.lang.Iterable<String> uidSet, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback)
    {
        return beginRemoveMessageFlagsByUids(connection, uidSet, flags, modifiedSinceUnchangedSince, callback, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsByUids(IConnection connection, java.lang.Iterable<String> uidSet, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback, Object state)
    {
        ImapStoreCommand storeCommand = (connection == null ? new ImapStoreCommand(this, flags, 1, modifiedSinceUnchangedSince, uidSet, true) : new ImapStoreCommand(connection, flags, 1, modifiedSinceUnchangedSince, uidSet, true));
        return storeCommand.beginExecute(callback, state);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsBySequences(IConnection connection, java.lang.Iterable<Integer> sequenceSet, ImapMessageFlags flags, long modifiedSinceUnchangedSince)
    {
        return beginRemoveMessageFlagsBySequences(connection, sequenceSet, flags, modifiedSinceUnchangedSince, null, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsBySequences(IConnection connection, java.lang.Iterable<Integer> sequenceSet, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback)
    {
        return beginRemoveMessageFlagsBySequences(connection, sequenceSet, flags, modifiedSinceUnchangedSince, callback, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsBySequences(IConnection connection, java.lang.Iterable<Integer> sequenceSet, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback, Object state)
    {
        //Sequences 
        ImapStoreCommand storeCommand = (connection == null ? new ImapStoreCommand(this, flags, 1, modifiedSinceUnchangedSince, sequenceSet, 1) : new ImapStoreCommand(connection, flags, 1, modifiedSinceUnchangedSince, sequenceSet, 1));
        return storeCommand.beginExecute(callback, state);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsByUids(java.lang.Iterable<String> uidSet, ImapMessageFlags flags, long modifiedSinceUnchangedSince)
    {
        return beginRemoveMessageFlagsByUids(null, uidSet, flags, modifiedSinceUnchangedSince, null, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsByUids(java.lang.Iterable<String> uidSet, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback)
    {
        return beginRemoveMessageFlagsByUids(null, uidSet, flags, modifiedSinceUnchangedSince, callback, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsByUids(java.lang.Iterable<String> uidSet, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback, Object state)
    {
        return beginRemoveMessageFlagsByUids(null, uidSet, flags, modifiedSinceUnchangedSince, callback, state);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsBySequences(java.lang.Iterable<Integer> sequenceSet, ImapMessageFlags flags, long modifiedSinceUnchangedSince)
    {
        return beginRemoveMessageFlagsBySequences(null, sequenceSet, flags, modifiedSinceUnchangedSince, null, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsBySequences(java.lang.Iterable<Integer> sequenceSet, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback)
    {
        return beginRemoveMessageFlagsBySequences(null, sequenceSet, flags, modifiedSinceUnchangedSince, callback, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsBySequences(java.lang.Iterable<Integer> sequenceSet, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback, Object state)
    {
        return beginRemoveMessageFlagsBySequences(null, sequenceSet, flags, modifiedSinceUnchangedSince, callback, state);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsByUids(IConnection connection, java.lang.Iterable<String> uidSet, ImapMessageFlags flags)
    {
        return beginRemoveMessageFlagsByUids(connection, uidSet, flags, 0, null, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsByUids(IConnection connection, java.lang.Iterable<String> uidSet, ImapMessageFlags flags, AsyncCallback callback)
    {
        return beginRemoveMessageFlagsByUids(connection, uidSet, flags, 0, callback, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsByUids(IConnection connection, java.lang.Iterable<String> uidSet, ImapMessageFlags flags, AsyncCallback callback, Object state)
    {
        return beginRemoveMessageFlagsByUids(connection, uidSet, flags, 0, callback, state);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsBySequences(IConnection connection, java.lang.Iterable<Integer> sequenceSet, ImapMessageFlags flags)
    {
        return beginRemoveMessageFlagsBySequences(connection, sequenceSet, flags, 0, null, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsBySequences(IConnection connection, java.lang.Iterable<Integer> sequenceSet, ImapMessageFlags flags, AsyncCallback callback)
    {
        return beginRemoveMessageFlagsBySequences(connection, sequenceSet, flags, 0, callback, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsBySequences(IConnection connection, java.lang.Iterable<Integer> sequenceSet, ImapMessageFlags flags, AsyncCallback callback, Object state)
    {
        return beginRemoveMessageFlagsBySequences(connection, sequenceSet, flags, 0, callback, state);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsByUids(java.lang.Iterable<String> uidSet, ImapMessageFlags flags)
    {
        return beginRemoveMessageFlagsByUids(null, uidSet, flags, 0, null, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsByUids(java.lang.Iterable<String> uidSet, ImapMessageFlags flags, AsyncCallback callback)
    {
        return beginRemoveMessageFlagsByUids(null, uidSet, flags, 0, callback, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsByUids(java.lang.Iterable<String> uidSet, ImapMessageFlags flags, AsyncCallback callback, Object state)
    {
        return beginRemoveMessageFlagsByUids(null, uidSet, flags, 0, callback, state);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsBySequences(java.lang.Iterable<Integer> sequenceSet, ImapMessageFlags flags)
    {
        return beginRemoveMessageFlagsBySequences(null, sequenceSet, flags, 0, null, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsBySequences(java.lang.Iterable<Integer> sequenceSet, ImapMessageFlags flags, AsyncCallback callback)
    {
        return beginRemoveMessageFlagsBySequences(null, sequenceSet, flags, 0, callback, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsBySequences(java.lang.Iterable<Integer> sequenceSet, ImapMessageFlags flags, AsyncCallback callback, Object state)
    {
        return beginRemoveMessageFlagsBySequences(null, sequenceSet, flags, 0, callback, state);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, String startUid, String endUid, ImapMessageFlags flags, long modifiedSinceUnchangedSince)
    {
        return beginRemoveMessageFlags(connection, startUid, endUid, flags, modifiedSinceUnchangedSince, null, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, String startUid, String endUid, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback)
    {
        return beginRemoveMessageFlags(connection, startUid, endUid, flags, modifiedSinceUnchangedSince, callback, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, String startUid, String endUid, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback, Object state)
    {
        //Uids
        ImapStoreCommand storeCommand = (connection == null ? new ImapStoreCommand(this, flags, 1, modifiedSinceUnchangedSince, startUid, endUid) : new ImapStoreCommand(connection, flags, 1, modifiedSinceUnchangedSince, startUid, endUid));
        return storeCommand.beginExecute(callback, state);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, int startSequence, int endSequence, ImapMessageFlags flags, long modifiedSinceUnchangedSince)
    {
        return beginRemoveMessageFlags(connection, startSequence, endSequence, flags, modifiedSinceUnchangedSince, null, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, int startSequence, int endSequence, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback)
    {
        return beginRemoveMessageFlags(connection, startSequence, endSequence, flags, modifiedSinceUnchangedSince, callback, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, int startSequence, int endSequence, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback, Object state)
    {
        //Sequences
        ImapStoreCommand storeCommand = (connection == null ? new ImapStoreCommand(this, flags, 1, modifiedSinceUnchangedSince, startSequence, endSequence) : new ImapStoreCommand(connection, flags, 1, modifiedSinceUnchangedSince, startSequence, endSequence));
        return storeCommand.beginExecute(callback, state);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(String startUid, String endUid, ImapMessageFlags flags, long modifiedSinceUnchangedSince)
    {
        return beginRemoveMessageFlags(null, startUid, endUid, flags, modifiedSinceUnchangedSince, null, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(String startUid, String endUid, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback)
    {
        return beginRemoveMessageFlags(null, startUid, endUid, flags, modifiedSinceUnchangedSince, callback, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(String startUid, String endUid, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback, Object state)
    {
        return beginRemoveMessageFlags(null, startUid, endUid, flags, modifiedSinceUnchangedSince, callback, state);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(int startSequence, int endSequence, ImapMessageFlags flags, long modifiedSinceUnchangedSince)
    {
        return beginRemoveMessageFlags(null, startSequence, endSequence, flags, modifiedSinceUnchangedSince, null, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(int startSequence, int endSequence, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback)
    {
        return beginRemoveMessageFlags(null, startSequence, endSequence, flags, modifiedSinceUnchangedSince, callback, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(int startSequence, int endSequence, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback, Object state)
    {
        return beginRemoveMessageFlags(null, startSequence, endSequence, flags, modifiedSinceUnchangedSince, callback, state);
    }
    
}
