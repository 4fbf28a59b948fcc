package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

/**
 * Client for the IMAP protocol.
 */
public final class ImapClient extends CredentialsByHostClient {
    /**
     * Begins copying messages to destination folder.
     * 
     * @param connection
     *            Secondary connection.
     * @param startUid
     *            Start unique ID for copy.
     * @param endUid
     *            End unique Id for copy.
     * @param folderName
     *            Destination folder name.
     */
    public final IAsyncResult beginCopyMessages(IConnection connection, String startUid, String endUid,
            String folderName) {
        return beginCopyMessages(connection, startUid, endUid, folderName, null, null);
    }

    /**
     * Begins copying messages to destination folder.
     * 
     * @param connection
     *            Secondary connection.
     * @param startUid
     *            Start unique ID for copy.
     * @param endUid
     *            End unique Id for copy.
     * @param folderName
     *            Destination folder name.
     * @param callback
     *            Callback called on completion.
     */
    public final IAsyncResult beginCopyMessages(IConnection connection, String startUid, String endUid,
            String folderName, AsyncCallback callback) {
        return beginCopyMessages(connection, startUid, endUid, folderName, callback, null);
    }

    /**
     * Begins copying messages to destination folder.
     * 
     * @param connection
     *            Secondary connection.
     * @param startUid
     *            Start unique ID for copy.
     * @param endUid
     *            End unique Id for copy.
     * @param folderName
     *            Destination folder name.
     * @param callback
     *            Callback called on completion.
     * @param state
     *            User state object.
     */
    public final IAsyncResult beginCopyMessages(IConnection connection, String startUid, String endUid,
            String folderName, AsyncCallback callback, Object state) {
        if (StringHelper.isNullOrEmpty(startUid)) {
            throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}));
        }

        if (StringHelper.isNullOrEmpty(endUid)) {
            throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}));
        }

        if (StringHelper.isNullOrEmpty(folderName)) {
            throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}));
        }

        MailboxRequest command = connection == null ? new MailboxRequest(this, folderName, startUid, endUid)
                : new MailboxRequest(connection, folderName, startUid, endUid);
        return command.beginExecute(callback, state);
    }

    /**
     * Begins copying messages to destination folder.
     * 
     * @param startUid
     *            Start unique ID for copy.
     * @param endUid
     *            End unique Id for copy.
     * @param folderName
     *            Destination folder name.
     */
    public final IAsyncResult beginCopyMessages(String startUid, String endUid, String folderName) {
        return beginCopyMessages(null, startUid, endUid, folderName, null, null);
    }

    /**
     * Begins copying messages to destination folder.
     * 
     * @param startUid
     *            Start unique ID for copy.
     * @param endUid
     *            End unique Id for copy.
     * @param folderName
     *            Destination folder name.
     * @param callback
     *            Callback called on completion.
     */
    public final IAsyncResult beginCopyMessages(String startUid, String endUid, String folderName,
            AsyncCallback callback) {
        return beginCopyMessages(null, startUid, endUid, folderName, callback, null);
    }

    /**
     * Begins copying messages to destination folder.
     * 
     * @param startUid
     *            Start unique ID for copy.
     * @param endUid
     *            End unique Id for copy.
     * @param folderName
     *            Destination folder name.
     * @param callback
     *            Callback called on completion.
     * @param state
     *            User state object.
     */
    public final IAsyncResult beginCopyMessages(String startUid, String endUid, String folderName,
            AsyncCallback callback, Object state) {
        return beginCopyMessages(null, startUid, endUid, folderName, callback, state);
    }

    /**
     * Begins copying messages by indexes to destination folder.
     * 
     * @param connection
     *            Secondary connection.
     * @param sequenceSet
     *            The indexes of messages to be copied.
     * @param folderName
     *            The destination folder name.
     */
    public final IAsyncResult beginCopyMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet,
            String folderName) {
        return beginCopyMessagesBySequences(connection, sequenceSet, folderName, null, null);
    }

    /**
     * Begins copying messages by indexes to destination folder.
     * 
     * @param connection
     *            Secondary connection.
     * @param sequenceSet
     *            The indexes of messages to be copied.
     * @param folderName
     *            The destination folder name.
     * @param callback
     *            Callback called on completion.
     */
    public final IAsyncResult beginCopyMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet,
            String folderName, AsyncCallback callback) {
        return beginCopyMessagesBySequences(connection, sequenceSet, folderName, callback, null);
    }

    /**
     * Begins copying messages by indexes to destination folder.
     * 
     * @param connection
     *            Secondary connection.
     * @param sequenceSet
     *            The indexes of messages to be copied.
     * @param folderName
     *            The destination folder name.
     * @param callback
     *            Callback called on completion.
     * @param state
     *            User state object.
     */
    public final IAsyncResult beginCopyMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet,
            String folderName, AsyncCallback callback, Object state) {
        if (sequenceSet == null) {
            throw new ArgumentOutOfRangeException(MessageDecoder.decode(new byte[] {}));
        }

        if (StringHelper.isNullOrEmpty(folderName)) {
            throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}));
        }

        MailboxRequest command = connection == null
                ? new MailboxRequest(this, folderName, sequenceSet, 1)
                : new MailboxRequest(connection, folderName, sequenceSet, 1);
        return command.beginExecute(callback, state);
    }

    /**
     * Begins copying messages by indexes to destination folder.
     * 
     * @param sequenceSet
     *            The indexes of messages to be copied.
     * @param folderName
     *            The destination folder name.
     */
    public final IAsyncResult beginCopyMessagesBySequences(Iterable<Integer> sequenceSet, String folderName) {
        return beginCopyMessagesBySequences(null, sequenceSet, folderName, null, null);
    }

    /**
     * Begins copying messages by indexes to destination folder.
     * 
     * @param sequenceSet
     *            The indexes of messages to be copied.
     * @param folderName
     *            The destination folder name.
     * @param callback
     *            Callback called on completion.
     */
    public final IAsyncResult beginCopyMessagesBySequences(Iterable<Integer> sequenceSet, String folderName,
            AsyncCallback callback) {
        return beginCopyMessagesBySequences(null, sequenceSet, folderName, callback, null);
    }

    /**
     * Begins copying messages by indexes to destination folder.
     * 
     * @param sequenceSet
     *            The indexes of messages to be copied.
     * @param folderName
     *            The destination folder name.
     * @param callback
     *            Callback called on completion.
     * @param state
     *            User state object.
     */
    public final IAsyncResult beginCopyMessagesBySequences(Iterable<Integer> sequenceSet, String folderName,
            AsyncCallback callback, Object state) {
        return beginCopyMessagesBySequences(null, sequenceSet, folderName, callback, state);
    }

    /**
     * Begins copying messages by unique IDs to destination folder.
     * 
     * @param connection
     *            Secondary connection.
     * @param uidSet
     *            The UID values of messages to be copied.
     * @param folderName
     *            The destination folder name.
     */
    public final IAsyncResult beginCopyMessagesByUids(IConnection connection, Iterable<String> uidSet,
            String folderName) {
        return beginCopyMessagesByUids(connection, uidSet, folderName, null, null);
    }

    /**
     * Begins copying messages by unique IDs to destination folder.
     * 
     * @param connection
     *            Secondary connection.
     * @param uidSet
     *            The UID values of messages to be copied.
     * @param folderName
     *            The destination folder name.
     * @param callback
     *            Callback called on completion.
     */
    public final IAsyncResult beginCopyMessagesByUids(IConnection connection, Iterable<String> uidSet,
            String folderName, AsyncCallback callback) {
        return beginCopyMessagesByUids(connection, uidSet, folderName, callback, null);
    }

    /**
     * Begins copying messages by unique IDs to destination folder.
     * 
     * @param connection
     *            Secondary connection.
     * @param uidSet
     *            The UID values of messages to be copied.
     * @param folderName
     *            The destination folder name.
     * @param callback
     *            Callback called on completion.
     * @param state
     *            User state object.
     */
    public final IAsyncResult beginCopyMessagesByUids(IConnection connection, Iterable<String> uidSet,
            String folderName, AsyncCallback callback, Object state) {
        if (uidSet == null) {
            throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}));
        }

        if (StringHelper.isNullOrEmpty(folderName)) {
            throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}));
        }

        MailboxRequest command = connection == null ? new MailboxRequest(this, folderName, uidSet, true)
                : new MailboxRequest(connection, folderName, uidSet, true);
        return command.beginExecute(callback, state);
    }

    /**
     * Begins copying messages by unique IDs to destination folder.
     * 
     * @param uidSet
     *            The UID values of messages to be copied.
     * @param folderName
     *            The destination folder name.
     */
    public final IAsyncResult beginCopyMessagesByUids(Iterable<String> uidSet, String folderName) {
        return beginCopyMessagesByUids(null, uidSet, folderName, null, null);
    }

    /**
     * Begins copying messages by unique IDs to destination folder.
     * 
     * @param uidSet
     *            The UID values of messages to be copied.
     * @param folderName
     *            The destination folder name.
     * @param callback
     *            Callback called on completion.
     */
    public final IAsyncResult beginCopyMessagesByUids(Iterable<String> uidSet, String folderName,
            AsyncCallback callback) {
        return beginCopyMessagesByUids(null, uidSet, folderName, callback, null);
    }

    /**
     * Begins copying messages by unique IDs to destination folder.
     * 
     * @param uidSet
     *            The UID values of messages to be copied.
     * @param folderName
     *            The destination folder name.
     * @param callback
     *            Callback called on completion.
     * @param state
     *            User state object.
     */
    public final IAsyncResult beginCopyMessagesByUids(Iterable<String> uidSet, String folderName,
            AsyncCallback callback, Object state) {
        return beginCopyMessagesByUids(null, uidSet, folderName, callback, state);
    }

    /**
     * Begins copying messages to destination folder.
     * 
     * @param connection
     *            Secondary connection.
     * @param messageInfoSet
     *            The imap message information for messages to be copied.
     * @param folderName
     *            The destination folder name.
     */
    public final IAsyncResult beginCopyMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
            String folderName) {
        return beginCopyMessages(connection, messageInfoSet, folderName, null, null);
    }

    /**
     * Begins copying messages to destination folder.
     * 
     * @param connection
     *            Secondary connection.
     * @param messageInfoSet
     *            The imap message information for messages to be copied.
     * @param folderName
     *            The destination folder name.
     * @param callback
     *            Callback called on completion.
     */
    public final IAsyncResult beginCopyMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
            String folderName, AsyncCallback callback) {
        return beginCopyMessages(connection, messageInfoSet, folderName, callback, null);
    }

    /**
     * Begins copying messages to destination folder.
     * 
     * @param connection
     *            Secondary connection.
     * @param messageInfoSet
     *            The imap message information for messages to be copied.
     * @param folderName
     *            The destination folder name.
     * @param callback
     *            Callback called on completion.
     * @param state
     *            User state object.
     */
    public final IAsyncResult beginCopyMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
            String folderName, AsyncCallback callback, Object state) {
        if (messageInfoSet == null) {
            throw new AsposeArgumentNullException("Parameter '{0}' can not be null",
                    MessageDecoder.decode(new byte[] {}));
        }

        // Copies are made by the unique IDs of the given messages.
        com.aspose.email.system.collections.generic.List<String> uidSet = new com.aspose.email.system.collections.generic.List<String>();
        for (ImapMessageInfo messageInfo : messageInfoSet) {
            uidSet.addItem(messageInfo.getUniqueId());
        }
        return beginCopyMessagesByUids(connection, uidSet, folderName, callback, state);
    }

    /**
     * Begins copying messages to destination folder.
     * 
     * @param messageInfoSet
     *            The imap message information for messages to be copied.
     * @param folderName
     *            The destination folder name.
     */
    public final IAsyncResult beginCopyMessages(Iterable<ImapMessageInfo> messageInfoSet, String folderName) {
        return beginCopyMessages(null, messageInfoSet, folderName, null, null);
    }

    /**
     * Begins copying messages to destination folder.
     * 
     * @param messageInfoSet
     *            The imap message information for messages to be copied.
     * @param folderName
     *            The destination folder name.
     * @param callback
     *            Callback called on completion.
     */
    public final IAsyncResult beginCopyMessages(Iterable<ImapMessageInfo> messageInfoSet, String folderName,
            AsyncCallback callback) {
        return beginCopyMessages(null, messageInfoSet, folderName, callback, null);
    }

    /**
     * Begins copying messages to destination folder.
     * 
     * @param messageInfoSet
     *            The imap message information for messages to be copied.
     * @param folderName
     *            The destination folder name.
     * @param callback
     *            Callback called on completion.
     * @param state
     *            User state object.
     */
    public final IAsyncResult beginCopyMessages(Iterable<ImapMessageInfo> messageInfoSet, String folderName,
            AsyncCallback callback, Object state) {
        return beginCopyMessages(null, messageInfoSet, folderName, callback, state);
    }

    /**
     * Ends copy messages.
     * 
     * @param asyncResult
     *            The result of the begin operation.
     */
    public final void endCopyMessages(IAsyncResult asyncResult) {
        endOperation(asyncResult);
    }

    /**
     * Copies messages to destination folder.
     * 
     * @param connection
     *            Secondary connection.
     * @param startUid
     *            Start unique ID for copy.
     * @param endUid
     *            End unique Id for copy.
     * @param folderName
     *            Destination folder name.
     * @param commitDeletions
     *            Not used.
     */
    @Deprecated
    public final void copyMessages(IConnection connection, String startUid, String endUid, String folderName,
            boolean commitDeletions) {
        IAsyncResult async = beginCopyMessages(connection, startUid, endUid, folderName, null, null);
        endCopyMessages(async);
    }

    /**
     * Copies messages to destination folder.
     * 
     * @param startUid
     *            Start unique ID for copy.
     * @param endUid
     *            End unique Id for copy.
     * @param folderName
     *            Destination folder name.
     * @param commitDeletions
     *            Not used.
     */
    @Deprecated
    public final void copyMessages(String startUid, String endUid, String folderName, boolean commitDeletions) {
        IAsyncResult async = beginCopyMessages(null, startUid, endUid, folderName, null, null);
        endCopyMessages(async);
    }

    /**
     * Copy messages by indexes to destination folder.
     * 
     * @param connection
     *            Secondary connection.
     * @param sequenceSet
     *            The indexes of messages to be copied.
     * @param folderName
     *            The destination folder name.
     * @param commitDeletions
     *            Not used.
     */
    @Deprecated
    public final void copyMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet, String folderName,
            boolean commitDeletions) {
        IAsyncResult async = beginCopyMessagesBySequences(connection, sequenceSet, folderName, null, null);
        endCopyMessages(async);
    }

    /**
     * Copies messages to destination folder.
     * 
     * @param connection
     *            Secondary connection.
     * @param messageInfoSet
     *            The imap message information for messages to be copied.
     * @param folderName
     *            The destination folder name.
     * @param commitDeletions
     *            Not used.
     */
    @Deprecated
    public final void copyMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
            String folderName, boolean commitDeletions) {
        IAsyncResult async = beginCopyMessages(connection, messageInfoSet, folderName, null, null);
        endCopyMessages(async);
    }

    /**
     * Copies messages to destination folder.
     * 
     * @param messageInfoSet
     *            The imap message information for messages to be copied.
     * @param folderName
     *            The destination folder name.
     * @param commitDeletions
     *            Not used.
     */
    @Deprecated
    public final void copyMessages(Iterable<ImapMessageInfo> messageInfoSet, String folderName, boolean commitDeletions) {
        IAsyncResult async = beginCopyMessages(null, messageInfoSet, folderName, null, null);
        endCopyMessages(async);
    }

    /**
     * Copy messages by unique IDs to destination folder.
     * 
     * @param connection
     *            Secondary connection.
     * @param uidSet
     *            The UID values of messages to be copied.
     * @param folderName
     *            The destination folder name.
     * @param commitDeletions
     *            Not used.
     */
    @Deprecated
    public final void copyMessagesByUids(IConnection connection, Iterable<String> uidSet, String folderName,
            boolean commitDeletions) {
        IAsyncResult async = beginCopyMessagesByUids(connection, uidSet, folderName, null, null);
        endCopyMessages(async);
    }

    /**
     * Copy messages by unique IDs to destination folder.
     * 
     * @param uidSet
     *            The UID values of messages to be copied.
     * @param folderName
     *            The destination folder name.
     * @param commitDeletions
     *            Not used.
     */
    @Deprecated
    public final void copyMessagesByUids(Iterable<String> uidSet, String folderName, boolean commitDeletions) {
        IAsyncResult async = beginCopyMessagesByUids(null, uidSet, folderName, null, null);
        endCopyMessages(async);
    }

    /**
     * Copies messages to destination folder.
     * 
     * @param connection
     *            Secondary connection.
     * @param startSequence
     *            Start index for copy.
     * @param endSequence
     *            End index for copy.
     * @param folderName
     *            Destination folder name.
     * @param commitDeletions
     *            Not used.
     */
    @Deprecated
    public final void copyMessages(IConnection connection, int startSequence, int endSequence, String folderName,
            boolean commitDeletions) {
        IAsyncResult async = beginCopyMessages(connection, startSequence, endSequence, folderName, null, null);
        endCopyMessages(async);
    }

    /**
     * Copies messages to destination folder.
     * 
     * @param startSequence
     *            Start index for copy.
     * @param endSequence
     *            End index for copy.
     * @param folderName
     *            Destination folder name.
     * @param commitDeletions
     *            Not used.
     */
    @Deprecated
    public final void copyMessages(int startSequence, int endSequence, String folderName, boolean commitDeletions) {
        IAsyncResult async = beginCopyMessages(null, startSequence, endSequence, folderName, null, null);
        endCopyMessages(async);
    }

    /**
     * Copies messages to destination folder.
     * 
     * @param connection
     *            Secondary connection.
     * @param startSequence
     *            Start index for copy.
     * @param endSequence
     *            End index for copy.
     * @param folderName
     *            Destination folder name.
     */
    public final void copyMessages(IConnection connection, int startSequence, int endSequence, String folderName) {
        IAsyncResult async = beginCopyMessages(connection, startSequence, endSequence, folderName, null, null);
        endCopyMessages(async);
    }

    /**
     * Copies messages to destination folder.
     * 
     * @param startSequence
     *            Start index for copy.
     * @param endSequence
     *            End index for copy.
     * @param folderName
     *            Destination folder name.
     */
    public final void copyMessages(int startSequence, int endSequence, String folderName) {
        IAsyncResult async = beginCopyMessages(null, startSequence, endSequence, folderName, null, null);
        endCopyMessages(async);
    }

    /**
     * Copies messages to destination folder.
     * 
     * @param connection
     *            Secondary connection.
     * @param startUid
     *            Start unique ID for copy.
     * @param endUid
     *            End unique Id for copy.
     * @param folderName
     *            Destination folder name.
     */
    public final void copyMessages(IConnection connection, String startUid, String endUid, String folderName) {
        IAsyncResult async = beginCopyMessages(connection, startUid, endUid, folderName, null, null);
        endCopyMessages(async);
    }

    /**
     * Copies messages to destination folder.
     * 
     * @param startUid
     *            Start unique ID for copy.
     * @param endUid
     *            End unique Id for copy.
     * @param folderName
     *            Destination folder name.
     */
    public final void copyMessages(String startUid, String endUid, String folderName) {
        IAsyncResult async = beginCopyMessages(null, startUid, endUid, folderName, null, null);
        endCopyMessages(async);
    }

    /**
     * Copy messages by indexes to destination folder.
     * 
     * @param sequenceSet
     *            The indexes of messages to be copied.
     * @param folderName
     *            The destination folder name.
     * @param commitDeletions
     *            Not used.
     */
    public final void copyMessagesBySequences(Iterable<Integer> sequenceSet, String folderName, boolean commitDeletions) {
        IAsyncResult async = beginCopyMessagesBySequences(null, sequenceSet, folderName, null, null);
        endCopyMessages(async);
    }

    /**
     * Copy messages by indexes to destination folder.
     * 
     * @param connection
     *            Secondary connection.
     * @param sequenceSet
     *            The indexes of messages to be copied.
     * @param folderName
     *            The destination folder name.
     */
    public final void copyMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet,
            String folderName) {
        IAsyncResult async = beginCopyMessagesBySequences(connection, sequenceSet, folderName, null, null);
        endCopyMessages(async);
    }

    /**
     * Copy messages by indexes to destination folder.
     * 
     * @param sequenceSet
     *            The indexes of messages to be copied.
     * @param folderName
     *            The destination folder name.
     */
    public final void copyMessagesBySequences(Iterable<Integer> sequenceSet, String folderName) {
        IAsyncResult async = beginCopyMessagesBySequences(null, sequenceSet, folderName, null, null);
        endCopyMessages(async);
    }

    /**
     * Copy messages by unique IDs to destination folder.
     * 
     * @param connection
     *            Secondary connection.
     * @param uidSet
     *            The UID values of messages to be copied.
     * @param folderName
     *            The destination folder name.
     */
    public final void copyMessagesByUids(IConnection connection, Iterable<String> uidSet, String folderName) {
        IAsyncResult async = beginCopyMessagesByUids(connection, uidSet, folderName, null, null);
        endCopyMessages(async);
    }

    /**
     * Copy messages by unique IDs to destination folder.
     * 
     * @param uidSet
     *            The UID values of messages to be copied.
     * @param folderName
     *            The destination folder name.
     */
    public final void copyMessagesByUids(Iterable<String> uidSet, String folderName) {
        IAsyncResult async = beginCopyMessagesByUids(null, uidSet, folderName, null, null);
        endCopyMessages(async);
    }

    /**
     * Copies messages to destination folder.
     * 
     * @param connection
     *            Secondary connection.
     * @param messageInfoSet
     *            The imap message information for messages to be copied.
     * @param folderName
     *            The destination folder name.
     */
    public final void copyMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
            String folderName) {
        IAsyncResult async = beginCopyMessages(connection, messageInfoSet, folderName, null, null);
        endCopyMessages(async);
    }

    /**
     * Copies messages to destination folder.
     * 
     * @param messageInfoSet
     *            The imap message information for messages to be copied.
     * @param folderName
     *            The destination folder name.
     */
    public final void copyMessages(Iterable<ImapMessageInfo> messageInfoSet, String folderName) {
        IAsyncResult async = beginCopyMessages(null, messageInfoSet, folderName, null, null);
        endCopyMessages(async);
    }

    /**
     * Begins creating a new folder on the server.
     * 
     * @param connection
     *            Secondary connection.
     * @param folderName
     *            Name of the new folder.
     */
    public final IAsyncResult beginCreateFolder(IConnection connection, String folderName) {
        return beginCreateFolder(connection, folderName, null, null);
    }

    /**
     * Begins creating a new folder on the server.
     * 
     * @param connection
     *            Secondary connection.
     * @param folderName
     *            Name of the new folder.
     * @param callback
     *            Callback called on completion.
     */
    public final IAsyncResult beginCreateFolder(IConnection connection, String folderName,
            AsyncCallback callback) {
        return beginCreateFolder(connection, folderName, callback, null);
    }

    /**
     * Begins creating a new folder on the server.
     * 
     * @param connection
     *            Secondary connection.
     * @param folderName
     *            Name of the new folder.
     * @param callback
     *            Callback called on completion.
     * @param state
     *            User state object.
     */
    public final IAsyncResult beginCreateFolder(IConnection connection, String folderName,
            AsyncCallback callback, Object state) {
        if (StringHelper.isNullOrEmpty(folderName)) {
            throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}));
        }

        CreateFolderCommand command = connection == null ? new CreateFolderCommand(this, folderName)
                : new CreateFolderCommand(connection, folderName);

        return command.beginExecute(callback, state);
    }

    /**
     * Begins creating a new folder on the server.
     * 
     * @param folderName
     *            Name of the new folder.
     */
    public final IAsyncResult beginCreateFolder(String folderName) {
        return beginCreateFolder(null, folderName, null, null);
    }

    /**
     * Begins creating a new folder on the server.
     * 
     * @param folderName
     *            Name of the new folder.
     * @param callback
     *            Callback called on completion.
     */
    public final IAsyncResult beginCreateFolder(String folderName, AsyncCallback callback) {
        return beginCreateFolder(null, folderName, callback, null);
    }

    /**
     * Begins creating a new folder on the server.
     * 
     * @param folderName
     *            Name of the new folder.
     * @param callback
     *            Callback called on completion.
     * @param state
     *            User state object.
     */
    public final IAsyncResult beginCreateFolder(String folderName, AsyncCallback callback,
            Object state) {
        return beginCreateFolder(null, folderName, callback, state);
    }

    /**
     * Ends create folder.
     * 
     * @param asyncResult
     *            The result of the begin operation.
     */
    public final void endCreateFolder(IAsyncResult asyncResult) {
        endOperation(asyncResult);
    }

    /**
     * Creates new folder on the server.
     * 
     * @param connection
     *            Secondary connection.
     * @param folderName
     *            Name of the new folder.
     */
    public final void createFolder(IConnection connection, String folderName) {
        IAsyncResult async = beginCreateFolder(connection, folderName, null, null);
        endCreateFolder(async);

    }

    /**
     * Creates new folder on the server.
     * 
     * @param folderName
     *            Name of the new folder.
     */
    public final void createFolder(String folderName) {
        createFolder(null, folderName);
    }

    private boolean autoCommit = true;
    private ImapSession session;
    private final static String clientName = MessageDecoder.decode(new byte[] {});

    /**
     * Initializes a new instance of the class.
     */
    public ImapClient() {
        super(ImapClient.clientName);
    }

    /**
     * Initializes a new instance of the class.
     * 
     * @param host
     *            Host name of the server.
     */
    public ImapClient(String host) {
        super(ImapClient.clientName, host, 143/* default connection port */);
    }

    /**
     * Initializes a new instance of the class establishes connection using port 143.
     * 
     * @param host
     *            Host name of the server.
     * @param securityOptions
     *            Specifies which security protocol to use.
     */
    public ImapClient(String host, short securityOptions) {
        super(ImapClient.clientName, host, 143/* default connection port */, securityOptions);
    }

    /**
     * Initializes a new instance of the class.
     * 
     * @param host
     *            Host name of the server.
     * @param port
     *            Host server port.
     */
    public ImapClient(String host, int port) {
        super(ImapClient.clientName, host, port);
    }

    /**
     * Initializes a new instance of the class.
     * 
     * @param host
     *            Host name of the server.
     * @param port
     *            Host server port.
     * @param securityOptions
     *            Specifies which security protocol to use.
     */
    public ImapClient(String host, int port, int securityOptions) {
        super(ImapClient.clientName, host, port, securityOptions);
    }

    /**
     * Initializes a new instance of the class.
     * 
     * @param host
     *            Host name of the server.
     * @param username
     *            User identifier.
     * @param password
     *            User password.
     */
    public ImapClient(String host, String username, String password) {
        super(ImapClient.clientName, host, 143/* default connection port */, username, password);
    }

    /**
     * Initializes a new instance of the class.
     * 
     * @param host
     *            Host name of the server.
     * @param username
     *            User identifier.
     * @param password
     *            User password.
     * @param securityOptions
     *            Specifies which security protocol to use.
     */
    public ImapClient(String host, String username, String password, int securityOptions) {
        super(ImapClient.clientName, host, 143/* default connection port */, username, password, securityOptions);
    }

    /**
     * Initializes a new instance of the class.
     * 
     * @param host
     *            Host name of the server.
     * @param port
     *            Host server port.
     * @param username
     *            User identifier.
     * @param password
     *            User password.
     */
    public ImapClient(String host, int port, String username, String password) {
        super(ImapClient.clientName, host, port, username, password);
    }

    /**
     * Initializes a new instance of the class.
     * 
     * @param host
     *            Host name of the server.
     * @param port
     *            Host server port.
     * @param username
     *            User identifier.
     * @param password
     *            User password.
     * @param securityOptions
     *            Specifies which security protocol to use.
     */
    public ImapClient(String host, int port, String username, String password, int securityOptions) {
        super(ImapClient.clientName, host, port, username, password, securityOptions);
    }

    /**
     * Initializes a new instance of the class.
     * 
     * @param host
     *            Host name of the server.
     * @param port
     *            Host server port.
     * @param username
     *            User identifier.
     * @param password
     *            User password.
     * @param userCertificateValidationCallback
     *            Callback methods to validate server certificate.
     */
    public ImapClient(String host, int port, String username, String password,
            com.aspose.email.internal.security.CertificateValidationCallback userCertificateValidationCallback) {
        super(ImapClient.clientName, host, port, username, password);
        getProtocol().setCertificateValidator(userCertificateValidationCallback);

    }

    /**
     * Initializes a new instance of the class.
     * 
     * @param host
     *            Host name of the server.
     * @param port
     *            Host server port.
     * @param username
     *            User identifier.
     * @param password
     *            User password.
     * @param userCertificateValidationCallback
     *            Callback methods to validate server certificate.
     * @param securityOptions
     *            Specifies which security protocol to use.
     */
    public ImapClient(String host, int port, String username, String password,
            com.aspose.email.internal.security.CertificateValidationCallback userCertificateValidationCallback,
            int securityOptions) {
        super(ImapClient.clientName, host, port, username, password, securityOptions);
        getProtocol().setCertificateValidator(userCertificateValidationCallback);

    }

    /**
     * Initializes a new instance of the class.
     * 
     * @param host
     *            Host name of the server.
     * @param username
     *            User identifier.
     * @param authInfo
     *            Password or access token.
     * @param useOAuth
     *            Marks that authInfo is an OAuth access token.
     */
    public ImapClient(String host, String username, String authInfo, boolean useOAuth) {
        super(ImapClient.clientName, host, 143/* default connection port */, username, authInfo, useOAuth);
    }

    /**
     * Initializes a new instance of the class.
     * 
     * @param host
     *            Host name of the server.
     * @param username
     *            User identifier.
     * @param authInfo
     *            Password or access token.
     * @param useOAuth
     *            Marks that authInfo is an OAuth access token.
     * @param securityOptions
     *            Specifies which security protocol to use.
     */
    public ImapClient(String host, String username, String authInfo, boolean useOAuth, int securityOptions) {
        super(ImapClient.clientName, host, 143/* default connection port */, username, authInfo, useOAuth,
                securityOptions);
    }

    /**
     * Initializes a new instance of the class.
     * 
     * @param host
     *            Host name of the server.
     * @param port
     *            Host server port.
     * @param username
     *            User identifier.
     * @param authInfo
     *            Password or access token.
     * @param useOAuth
     *            Marks that authInfo is an OAuth access token.
     */
    public ImapClient(String host, int port, String username, String authInfo, boolean useOAuth) {
        super(ImapClient.clientName, host, port, username, authInfo, useOAuth);
    }

    /**
     * Initializes a new instance of the class.
     * 
     * @param host
     *            Host name of the server.
     * @param port
     *            Host server port.
     * @param username
     *            User identifier.
     * @param authInfo
     *            Password or access token.
     * @param useOAuth
     *            Marks that authInfo is an OAuth access token.
     * @param securityOptions
     *            Specifies which security protocol to use.
     */
    public ImapClient(String host, int port, String username, String authInfo, boolean useOAuth, int securityOptions) {
        super(ImapClient.clientName, host, port, username, authInfo, useOAuth, securityOptions);
    }

    /**
     * Initializes a new instance of the class establishes connection using port 143.
     * 
     * @param host
     *            Host name of the server.
     * @param username
     *            User identifier.
     * @param tokenProvider
     *            Token provider
     */
    public ImapClient(String host, String username, ITokenProvider tokenProvider) {
        super(ImapClient.clientName, host, 143/* default connection port */, username, tokenProvider);
    }

    /**
     * Initializes a new instance of the class establishes connection using port 143.
     * 
     * @param host
     *            Host name of the server.
     * @param username
     *            User identifier.
     * @param tokenProvider
     *            Token provider.
     * @param securityOptions
     *            Specifies which security protocol to use.
     */
    public ImapClient(String host, String username, ITokenProvider tokenProvider, int securityOptions) {
        super(ImapClient.clientName, host, 143/* default connection port */, username, tokenProvider, securityOptions);
    }

    /**
     * Initializes a new instance of the class establishes connection using port.
     * 
     * @param host
     *            Host name of the server.
     * @param port
     *            Host server port.
     * @param username
     *            User identifier.
     * @param tokenProvider
     *            Token provider.
     */
    public ImapClient(String host, int port, String username, ITokenProvider tokenProvider) {
        super(ImapClient.clientName, host, port, username, tokenProvider);
    }

    /**
     * Initializes a new instance of the class establishes connection using port.
     * 
     * @param host
     *            Host name of the server.
     * @param port
     *            Host server port.
     * @param username
     *            User identifier.
     * @param tokenProvider
     *            Token provider.
     * @param securityOptions
     *            Specifies which security protocol to use.
     */
    public ImapClient(String host, int port, String username, ITokenProvider tokenProvider, int securityOptions) {
        super(ImapClient.clientName, host, port, username, tokenProvider, securityOptions);
    }

    @Override
    void createSession() {
        session = new ImapSession(this);
    }

    @Override
    ConnectionOptions getProtocol() {
        return session;
    }

    final ImapSession getImapSession() {
        return session;
    }

    /**
     * Gets the current delimiter character.
     */
    public final String getDelimiter() {
        return getImapSession().getMailboxName();
    }

    /**
     * Sets the new delimiter character.
     */
    public final void setDelimiter(String value) {
        getImapSession().incrementKeyCount(value);

    }

    /**
     * Gets a value indicating whether messages should be committed after they are flagged.
     */
    public final boolean getAutoCommit() {
        return autoCommit;
    }

    /**
     * Sets a value indicating whether messages should be committed after they are flagged.
     */
    public final void setAutoCommit(boolean value) {
        autoCommit = value;
    }

    /**
     * Gets the read-only mode.
     */
    public final boolean getReadOnly() {
        return getImapSession().getFolderSession().isReadOnly();
    }

    /**
     * Sets the read-only mode.
     */
    public final void setReadOnly(boolean value) {
        getImapSession().getFolderSession().setReadOnly(value);
    }

    /**
     * Gets the value indicating support of the IMAP quota.
     */
    public final boolean getQuotaSupported() {
        return getImapSession().getAutoLogin() != null ? getImapSession().getAutoLogin() : false;
    }

    /**
     * Sets the value indicating support of the IMAP quota.
     */
    public final void setQuotaSupported(boolean value) {
        getImapSession().setAutoLogin(value);
    }

    /**
     * Gets the value indicating support for the extended list.
     */
    public final boolean getExtendedListSupported() {

        return getImapSession().getCompression() != null ? getImapSession().getCompression() : false;

    }

    /**
     * Sets the value indicating support for the extended list.
     */
    public final void setExtendedListSupported(boolean value) {
        getImapSession().setCompression(value);
    }

    /**
     * Gets a value indicating support of the IMAP special use.
     */
    public final boolean getSpecialUseSupported() {
        return getImapSession().getIdleSupported() != null ? getImapSession().getIdleSupported() : false;
    }

    /**
     * Sets a value indicating support of the IMAP special use.
     */
    public final void setSpecialUseSupported(boolean value) {
        getImapSession().setIdleSupported(value);
    }

    /**
     * Gets a value indicating support of the ID IMAP information.
     */
    public final boolean getIdSupported() {
        return getImapSession().getNamespaceSupported() != null ? getImapSession().getNamespaceSupported() : false;

    }

    /**
     * Sets a value indicating support of the ID IMAP information.
     */
    public final void setIdSupported(boolean value) {
        getImapSession().setNamespaceSupported(value);
    }

    /**
     * Gets a value indicating support of the IMAP namespace.
     */
    public final boolean getNamespaceSupported() {
        return getImapSession().getQuotaSupported() != null ? getImapSession().getQuotaSupported() : false;
    }

    /**
     * Sets a value indicating support of the IMAP namespace.
     */
    public final void setNamespaceSupported(boolean value) {
        getImapSession().setQuotaSupported(value);
    }

    /**
     * Gets a value indicating support of the IMAP UNSELECT.
     */
    public final boolean getUnselectSupported() {
        return getImapSession().getRenameSupported() != null ? getImapSession().getRenameSupported() : false;
    }

    /**
     * Sets a value indicating support of the IMAP UNSELECT.
     */
    public final void setUnselectSupported(boolean value) {
        getImapSession().setRenameSupported(value);
    }

    /**
     * Gets a value indicating support of the SASL-IR IMAP extension.
     */
    public final boolean getSaslIrSupported() {
        return getImapSession().getSaslSupported() != null ? getImapSession().getSaslSupported() : false;
    }

    /**
     * Sets a value indicating support of the SASL-IR IMAP extension.
     */
    public final void setSaslIrSupported(boolean value) {
        getImapSession().setSaslSupported(value);
    }

    /**
     * Gets a value indicating support of the IMAP MOVE.
     */
    public final boolean getMoveSupported() {
        return getImapSession().getUnselectSupported() != null ? getImapSession().getUnselectSupported() : false;
    }

    /**
     * Sets a value indicating support of the IMAP MOVE.
     */
    public final void setMoveSupported(boolean value) {
        getImapSession().setUnselectSupported(value);
    }

    /**
     * Gets a value indicating support of the IMAP CONDSTORE.
     */
    public final boolean getCondstoreSupported() {
        return getImapSession().getStartTlsSupported() != null ? getImapSession().getStartTlsSupported() : false;
    }

    /**
     * Sets a value indicating support of the IMAP CONDSTORE.
     */
    public final void setCondstoreSupported(boolean value) {
        getImapSession().setStartTlsSupported(value);
    }

    /**
     * Gets a value indicating support of the IMAP QRESYNC.
     */
    public final boolean getQresyncSupported() {
        return getImapSession().getUidPlusSupported() != null ? getImapSession().getUidPlusSupported() : false;
    }

    /**
     * Sets a value indicating support of the IMAP QRESYNC.
     */
    public final void setQresyncSupported(boolean value) {
        getImapSession().setUidPlusSupported(value);
    }

    /**
     * Gets a value indicating support of the IMAP ANNOTATE.
     */
    public final boolean getAnnotateSupported() {
        return getImapSession().getSortSupported() != null ? getImapSession().getSortSupported() : false;
    }

    /**
     * Sets a value indicating support of the IMAP ANNOTATE.
     */
    public final void setAnnotateSupported(boolean value) {
        getImapSession().setSortSupported(value);
    }

    /**
     * Gets a value indicating support for UIDPLUS IMAP extension.
     */
    public final boolean getUidPlusSupported() {
        return getImapSession().getThreadSupported() != null ? getImapSession().getThreadSupported() : false;
    }

    /**
     * Sets a value indicating support for UIDPLUS IMAP extension.
     */
    public final void setUidPlusSupported(boolean value) {
        getImapSession().setThreadSupported(value);
    }

    /**
     * Gets a value indicating support for ENABLE IMAP extension.
     */
    public final boolean getEnableSupported() {
        return getImapSession().getAclSupported() != null ? getImapSession().getAclSupported() : false;
    }

    /**
     * Sets a value indicating support for ENABLE IMAP extension.
     */
    public final void setEnableSupported(boolean value) {
        getImapSession().setAclSupported(value);
    }

    /**
     * Gets a value indicating support for CHILDREN IMAP extension.
     */
    public final boolean getChildrenSupported() {
        return getImapSession().getMoveSupported() != null ? getImapSession().getMoveSupported() : false;
    }

    /**
     * Sets a value indicating support for CHILDREN IMAP extension.
     */
    public final void setChildrenSupported(boolean value) {
        getImapSession().setMoveSupported(value);
    }

    /**
     * Gets a value indicating support for ESEARCH IMAP extension.
     */
    public final boolean getESearchSupported() {
        return getImapSession().getLiteralPlusSupported() != null ? getImapSession().getLiteralPlusSupported() : false;
    }

    /**
     * Sets a value indicating support for ESEARCH IMAP extension.
     */
    public final void setESearchSupported(boolean value) {
        getImapSession().setLiteralPlusSupported(value);
    }

    /**
     * Gets a value indicating support for COMPRESS IMAP extension.
     */
    public final boolean getCompressSupported() {
        return getImapSession().getStatusSupported() != null ? getImapSession().getStatusSupported() : false;
    }

    /**
     * Sets a value indicating support for COMPRESS IMAP extension.
     */
    public final void setCompressSupported(boolean value) {
        getImapSession().setStatusSupported(value);
    }

    /**
     * Gets the compression algorithm of the IMAP COMPRESS extension supported by the server.
     */
    public final int getServerSupportedCompression() {
        return getImapSession().getServerSupportedCompression();
    }

    /**
     * Gets a value indicating whether the client exchanges identification automatically.
     */
    public final boolean getExchangeIdAutomatically() {
        return getImapSession().isSecure();
    }

    /**
     * Sets a value indicating whether the client exchanges identification automatically.
     */
    public final void setExchangeIdAutomatically(boolean value) {
        getImapSession().setSecure(value);
    }

    /**
     * Gets the client identification.
     */
    public final ImapIdentificationInfo getClientIdentificationInfo() {
        return getImapSession().getIdentification();
    }

    /**
     * Sets the client identification.
     */
    public final void setClientIdentificationInfo(ImapIdentificationInfo value) {
        getImapSession().setIdentification(value);
    }

    /**
     * Gets the server identification.
     */
    public final ImapIdentificationInfo getServerIdentificationInfo() {
        return getImapSession().getServerIdentification();
    }

    /**
     * Gets IMAP mailbox information.
     */
    public final ImapMailboxInfo getMailboxInfo() {
        return getImapSession().getMailboxInfo();
    }

    /**
     * Returns the default port which is used for connect to server
     * 
     */
    @Override
    public int getDefaultPort() {
        return 143;
    }

    /**
     * Gets the default folder.
     */
    public static String getDefaultFolder() {
        return ImapSession.getDefaultFolder();
    }

    /**
     * Sets the default folder.
     * 
     * @param value
     *            The default folder.
     */
    public static void setDefaultFolder(String value) {
        ImapSession.setDefaultFolder(value);
    }

    /**
     * Gets the current folder.
     */
    public final ImapFolderInfo getCurrentFolder() {
        return getImapSession().getFolderSession().getCurrentFolder();
    }

}
