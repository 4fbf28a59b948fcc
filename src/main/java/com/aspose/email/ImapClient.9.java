package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

public final class ImapClient extends CredentialsByHostClient {

    private boolean autoCommit = true;

    //region BeginFetchAttachment

    /**
     * Begins asynchronous attachment fetching by specifying the message sequence number
     * and attachment name.
     * @param msn Message sequence number.
     * @param attachmentName Name of the attachment.
     * @return Asynchronous operation handle.
     */
    public final IAsyncResult beginFetchAttachment(int msn, String attachmentName) {
        return beginFetchAttachment((IConnection) null, msn, attachmentName, null, null);
    }

    /**
     * Begins asynchronous attachment fetching by specifying the message sequence number
     * and attachment name. A user-defined callback will be called when operation is finished.
     * @param msn Message sequence number.
     * @param attachmentName Name of the attachment.
     * @param callback User-defined completion notification handler
     * @return Asynchronous operation handle.
     */
    public final IAsyncResult beginFetchAttachment(int msn, String attachmentName, AsyncCallback callback) {
        return beginFetchAttachment((IConnection) null, msn, attachmentName, callback, null);
    }

    /**
     * Begins asynchronous attachment fetching by specifying the message sequence number
     * and attachment name. A user-defined callback will be called when operation is finished.
     * @param msn Message sequence number.
     * @param attachmentName Name of the attachment.
     * @param callback User-defined completion notification handler
     * @param userState User-defined state object
     * @return Asynchronous operation handle.
     */
    public final IAsyncResult beginFetchAttachment(int msn, String attachmentName, AsyncCallback callback, Object userState) {
        return beginFetchAttachment((IConnection) null, msn, attachmentName, callback, userState);
    }

    /**
     * Begins asynchronous attachment fetching by specifying named connection,
     * the message sequence number and attachment name.
     * @param connection Connection to use.
     * @param msn Message sequence number.
     * @param attachmentName Name of the attachment.
     * @return Asynchronous operation handle.
     */
    public final IAsyncResult beginFetchAttachment(IConnection connection, int msn, String attachmentName) {
        return beginFetchAttachment(connection, msn, attachmentName, null, null);
    }

    /**
     * Begins asynchronous attachment fetching by specifying named connection,
     * the message sequence number and attachment name.
     * A user-defined callback will be called when operation is finished.
     * @param connection Connection to use.
     * @param msn Message sequence number.
     * @param attachmentName Name of the attachment.
     * @param callback User-defined completion notification handler
     * @return Asynchronous operation handle.
     */
    public final IAsyncResult beginFetchAttachment(IConnection connection, int msn, String attachmentName, AsyncCallback callback) {
        return beginFetchAttachment(connection, msn, attachmentName, callback, null);
    }

    /**
     * Begins asynchronous attachment fetching by specifying named connection,
     * the message sequence number and attachment name.
     * A user-defined callback will be called when operation is finished.
     * @param connection Connection to use.
     * @param msn Message sequence number.
     * @param attachmentName Name of the attachment.
     * @param callback User-defined completion notification handler
     * @param userState User-defined state object
     * @return Asynchronous operation handle.
     */
    public final IAsyncResult beginFetchAttachment(IConnection connection, int msn, String attachmentName, AsyncCallback callback, Object userState) {
        if (msn < 0) throw new ArgumentOutOfRangeException(MessageDecoder.decode(new byte[]{}));
        if (StringHelper.isNullOrEmpty(attachmentName))
            throw new AsposeArgumentException(MessageDecoder.decode(new byte[]{}));
        final ImapAttachmentTask task = (connection == null) ?
                new ImapAttachmentTask(this, msn, attachmentName) : new ImapAttachmentTask(connection, msn, attachmentName);
        return task.start(callback, userState);
    }

    //endregion

    //region EndFetchAttachment

    /**
     * Completes the attachment fetching operation started by one of the
     * BeginFetchAttachment methods.
     * @param asyncResult Asynchronous operation handle.
     * @return Fetched attachment.
     */
    public final Attachment endFetchAttachment(IAsyncResult asyncResult) {
        return (Attachment) endOperation(asyncResult);
    }
    //endregion

    //region FetchAttachment

    /**
     * Fetches the specified attachment of the message.
     * @param msn Message sequence number.
     * @param attachmentName Name of the attachment.
     * @return Fetched attachment.
     */
    public final Attachment fetchAttachment(int msn, String attachmentName) {
        return fetchAttachment(null, msn, attachmentName);
    }

    /**
     * Fetches the specified attachment of the message.
     * @param connection Connection to use.
     * @param msn Message sequence number.
     * @param attachmentName Name of the attachment.
     * @return Fetched attachment.
     */
    public final Attachment fetchAttachment(IConnection connection, int msn, String attachmentName) {
        return endFetchAttachment(beginFetchAttachment(connection, msn, attachmentName, null, null));
    }

    //endregion

    //region BeginFetchMessage

    /**
     * Begins asynchronous fetching of the message by its unique identifier.
     * @param uniqueId String UID of the message.
     * @return Asynchronous operation handle.
     */
    public final IAsyncResult beginFetchMessage(String uniqueId) {
        return beginFetchMessage(null, uniqueId, null, null);
    }

    /**
     * Begins asynchronous fetching of the message by its unique identifier.
     * @param uniqueId String UID of the message.
     * @param asyncCallback User-defined completion notification handler.
     * @return Asynchronous operation handle.
     */
    public final IAsyncResult beginFetchMessage(String uniqueId, AsyncCallback asyncCallback) {
        return beginFetchMessage(null, uniqueId, asyncCallback, null);
    }

    /**
     * Begins asynchronous fetching of the message by its unique identifier.
     * @param uniqueId String UID of the message.
     * @param asyncCallback User-defined completion notification handler.
     * @param userState User-defined state object.
     * @return Asynchronous operation handle.
     */
    public final IAsyncResult beginFetchMessage(String uniqueId, AsyncCallback asyncCallback, Object userState) {
        return beginFetchMessage(null, uniqueId, asyncCallback, userState);
    }

    /**
     * Begins asynchronous fetching of the message with its sequence number.
     * @param msn Message sequence number.
     * @return Asynchronous operation handle.
     */
    public final IAsyncResult beginFetchMessage(int msn) {
        return beginFetchMessage(null, msn, false, null, null);
    }

    /**
     * Begins asynchronous fetching of the message with its sequence number.
     * @param msn Message sequence number.
     * @param asyncCallback User-defined completion notification handler.
     * @return Asynchronous operation handle.
     */
    public final IAsyncResult beginFetchMessage(int msn, AsyncCallback asyncCallback) {
        return beginFetchMessage(null, msn, false, asyncCallback, null);
    }

    /**
     * Begins asynchronous fetching of the message with its sequence number.
     * @param msn Message sequence number.
     * @param asyncCallback User-defined completion notification handler.
     * @param userState User-defined state object.
     * @return Asynchronous operation handle.
     */
    public final IAsyncResult beginFetchMessage(int msn, AsyncCallback asyncCallback, Object userState) {
        return beginFetchMessage(null, msn, false, asyncCallback, userState);
    }

    /**
     * Begins asynchronous fetching of the message with its sequence number.
     * @param msn Message sequence number.
     * @param ignoreAttachments Ignore message attachments while fetching.
     * @return Asynchronous operation handle.
     */
    public final IAsyncResult beginFetchMessage(int msn, boolean ignoreAttachments) {
        return beginFetchMessage(null, msn, ignoreAttachments, null, null);
    }

    /**
     * Begins asynchronous fetching of the message with its sequence number.
     * @param msn Message sequence number.
     * @param ignoreAttachments Ignore message attachments while fetching.
     * @param asyncCallback User-defined completion notification handler.
     * @return Asynchronous operation handle.
     */
    public final IAsyncResult beginFetchMessage(int msn, boolean ignoreAttachments, AsyncCallback asyncCallback) {
        return beginFetchMessage(null, msn, ignoreAttachments, asyncCallback, null);
    }

    /**
     * Begins asynchronous fetching of the message with its sequence number.
     * @param msn Message sequence number.
     * @param ignoreAttachments Ignore message attachments while fetching.
     * @param asyncCallback User-defined completion notification handler.
     * @param userState User-defined state object.
     * @return Asynchronous operation handle.
     */
    public final IAsyncResult beginFetchMessage(int msn, boolean ignoreAttachments, AsyncCallback asyncCallback, Object userState) {
        return beginFetchMessage(null, msn, ignoreAttachments, asyncCallback, userState);
    }

    /**
     * Begins asynchronous fetching of the message by its unique identifier with
     * an explicit connection.
     * @param connection Connection to use.
     * @param uniqueId String UID of the message.
     * @return Asynchronous operation handle.
     */
    public final IAsyncResult beginFetchMessage(IConnection connection, String uniqueId) {
        return beginFetchMessage(connection, uniqueId, null, null);
    }

    /**
     * Begins asynchronous fetching of the message by its unique identifier with
     * an explicit connection.
     * @param connection Connection to use.
     * @param uniqueId String UID of the message.
     * @param asyncCallback User-defined completion notification handler.
     * @return Asynchronous operation handle.
     */
    public final IAsyncResult beginFetchMessage(IConnection connection, String uniqueId, AsyncCallback asyncCallback) {
        return beginFetchMessage(connection, uniqueId, asyncCallback, null);
    }

    /**
     * Begins asynchronous fetching of the message by its unique identifier with
     * an explicit connection.
     * @param connection Connection to use.
     * @param uniqueId String UID of the message.
     * @param asyncCallback User-defined completion notification handler.
     * @param userState User-defined state object.
     * @return Asynchronous operation handle.
     */
    public final IAsyncResult beginFetchMessage(IConnection connection, String uniqueId, AsyncCallback asyncCallback, Object userState) {
        if (StringHelper.isNullOrEmpty(uniqueId))
            throw new AsposeArgumentException(MessageDecoder.decode(new byte[]{}));
        final SingleMessageFetchTask task = (connection == null) ?
                new SingleMessageFetchTask(this, uniqueId) : new SingleMessageFetchTask(connection, uniqueId);
        return task.start(asyncCallback, userState);
    }

    /**
     * Begins asynchronous fetching of the message with its sequence number with
     * an explicit connection.
     * @param connection Connection to use.
     * @param msn Message sequence number.
     * @return Asynchronous operation handle.
     */
    public final IAsyncResult beginFetchMessage(IConnection connection, int msn) {
        return beginFetchMessage(connection, msn, false, null, null);
    }

    /**
     * Begins asynchronous fetching of the message with its sequence number with
     * an explicit connection.
     * @param connection Connection to use.
     * @param msn Message sequence number.
     * @param asyncCallback User-defined completion notification handler.
     * @return Asynchronous operation handle.
     */
    public final IAsyncResult beginFetchMessage(IConnection connection, int msn, AsyncCallback asyncCallback) {
        return beginFetchMessage(connection, msn, false, asyncCallback, null);
    }

    /**
     * Begins asynchronous fetching of the message with its sequence number with
     * an explicit connection.
     * @param connection Connection to use.
     * @param msn Message sequence number.
     * @param asyncCallback User-defined completion notification handler.
     * @param userState User-defined state object.
     * @return Asynchronous operation handle.
     */
    public final IAsyncResult beginFetchMessage(IConnection connection, int msn, AsyncCallback asyncCallback, Object userState) {
        return beginFetchMessage(connection, msn, false, asyncCallback, userState);
    }

    /**
     * Begins asynchronous fetching of the message with its sequence number with
     * an explicit connection.
     * @param connection Connection to use.
     * @param msn Message sequence number.
     * @param ignoreAttachments Ignore message attachments while fetching.
     * @return Asynchronous operation handle.
     */
    public final IAsyncResult beginFetchMessage(IConnection connection, int msn, boolean ignoreAttachments) {
        return beginFetchMessage(connection, msn, ignoreAttachments, null, null);
    }

    /**
     * Begins asynchronous fetching of the message with its sequence number with
     * an explicit connection.
     * @param connection Connection to use.
     * @param msn Message sequence number.
     * @param ignoreAttachments Ignore message attachments while fetching.
     * @param asyncCallback User-defined completion notification handler.
     * @return Asynchronous operation handle.
     */
    public final IAsyncResult beginFetchMessage(IConnection connection, int msn, boolean ignoreAttachments, AsyncCallback asyncCallback) {
        return beginFetchMessage(connection, msn, ignoreAttachments, asyncCallback, null);
    }

    /**
     * Begins asynchronous fetching of the message with its sequence number with
     * an explicit connection.
     * @param connection Connection to use.
     * @param msn Message sequence number.
     * @param ignoreAttachments Ignore message attachments while fetching.
     * @param asyncCallback User-defined completion notification handler.
     * @param userState User-defined state object.
     * @return Asynchronous operation handle.
     */
    public final IAsyncResult beginFetchMessage(IConnection connection, int msn, boolean ignoreAttachments, AsyncCallback asyncCallback, Object userState) {
        if (msn < 0) throw new ArgumentOutOfRangeException(MessageDecoder.decode(new byte[]{}));
        final SingleMessageFetchTask task = (connection == null) ?
                new SingleMessageFetchTask(this, msn, ignoreAttachments) : new SingleMessageFetchTask(connection, msn, ignoreAttachments);
        return task.start(asyncCallback, userState);
    }

    //endregion

    //region EndFetchMessage

    /**
     * Completes the message fetching operation started by one of the
     * BeginFetchMessage methods.
     * @param asyncResult Asynchronous operation handle.
     * @return Fetched message.
     */
    public final MailMessage endFetchMessage(IAsyncResult asyncResult) {
        return (MailMessage) endOperation(asyncResult);
    }

    //endregion

    //region FetchMessage

    /**
     * Fetches message from the server by its unique identifier with an explicitly
     * specified connection.
     * @param connection Connection to use.
     * @param uid String UID of the message.
     * @return Fetched message.
     */
    public final MailMessage fetchMessage(IConnection connection, String uid) {
        return endFetchMessage(beginFetchMessage(connection, uid, null, null));
    }

    /**
     * Fetches message from the server by its unique identifier.
     * @param uid String UID of the message.
     * @return Fetched message.
     */
    public final MailMessage fetchMessage(String uid) {
        return endFetchMessage(beginFetchMessage(uid, null, null));
    }

    /**
     * Fetches message from the server by its sequence number with an explicitly
     * specified connection.
     * @param connection Connection to use.
     * @param msn Message sequence number.
     * @return Fetched message.
     */
    public final MailMessage fetchMessage(IConnection connection, int msn) {
        return fetchMessage(connection, msn, false);
    }

    /**
     * Fetches message from the server by its sequence number with an explicitly
     * specified connection.
     * @param connection Connection to use.
     * @param msn Message sequence number.
     * @param ignoreAttachments Ignore message attachments while fetching.
     * @return Fetched message.
     */
    public final MailMessage fetchMessage(IConnection connection, int msn, boolean ignoreAttachments) {
        return endFetchMessage(beginFetchMessage(connection, msn, ignoreAttachments, null, null));
    }

    /**
     * Fetches message from the server by its sequence number.
     * @param msn Message sequence number.
     * @return Fetched message.
     */
    public final MailMessage fetchMessage(int msn) {
        return fetchMessage(null, msn, false);
    }

    /**
     * Fetches message from the server by its sequence number.
     * @param msn Message sequence number.
     * @param ignoreAttachments Ignore message attachments while fetching.
     * @return Fetched message.
     */
    public final MailMessage fetchMessage(int msn, boolean ignoreAttachments) {
        return fetchMessage(null, msn, ignoreAttachments);
    }
    //endregion

    //region BeginFetchMessagesBySequences

    /**
     * Begins asynchronous message fetching by specified list of sequence numbers.
     * @param sequenceNumbers Collection of message sequences to fetch.
     * @return Asynchronous operation handle.
     */
    public final IAsyncResult beginFetchMessagesBySequences(Iterable<Integer> sequenceNumbers) {
        return beginFetchMessagesBySequences(null, sequenceNumbers, null, null);
    }

    /**
     * Begins asynchronous message fetching by specified list of sequence numbers.
     * @param sequenceNumbers Collection of message sequences to fetch.
     * @param asyncCallback User-defined completion notification handler.
     * @return Asynchronous operation handle.
     */
    public final IAsyncResult beginFetchMessagesBySequences(Iterable<Integer> sequenceNumbers, AsyncCallback asyncCallback) {
        return beginFetchMessagesBySequences(null, sequenceNumbers, asyncCallback, null);
    }

    /**
     * Begins asynchronous message fetching by specified list of sequence numbers.
     * @param sequenceNumbers Collection of message sequences to fetch.
     * @param asyncCallback User-defined completion notification handler.
     * @param userState User-defined state object.
     * @return Asynchronous operation handle.
     */
    public final IAsyncResult beginFetchMessagesBySequences(Iterable<Integer> sequenceNumbers, AsyncCallback asyncCallback, Object userState) {
        return beginFetchMessagesBySequences(null, sequenceNumbers, asyncCallback, userState);
    }

    /**
     * Begins asynchronous message fetching by specified list of sequence numbers
     * with an explicitly specified connection.
     * @param connection Connection to use.
     * @param sequenceNumbers Collection of message sequences to fetch.
     * @return Asynchronous operation handle.
     */
    public final IAsyncResult beginFetchMessagesBySequences(IConnection connection, Iterable<Integer> sequenceNumbers) {
        return beginFetchMessagesBySequences(connection, sequenceNumbers, null, null);
    }

    /**
     * Begins asynchronous message fetching by specified list of sequence numbers
     * with an explicitly specified connection.
     * @param connection Connection to use.
     * @param sequenceNumbers Collection of message sequences to fetch.
     * @param asyncCallback User-defined completion notification handler.
     * @return Asynchronous operation handle.
     */
    public final IAsyncResult beginFetchMessagesBySequences(IConnection connection, Iterable<Integer> sequenceNumbers, AsyncCallback asyncCallback) {
        return beginFetchMessagesBySequences(connection, sequenceNumbers, asyncCallback, null);
    }

    /**
     * Begins asynchronous message fetching by specified list of sequence numbers
     * with an explicitly specified connection.
     * @param connection Connection to use.
     * @param sequenceNumbers Collection of message sequences to fetch.
     * @param asyncCallback User-defined completion notification handler.
     * @param userState User-defined state object.
     * @return Asynchronous operation handle.
     */
    public final IAsyncResult beginFetchMessagesBySequences(IConnection connection, Iterable<Integer> sequenceNumbers, AsyncCallback asyncCallback, Object userState) {
        final MessageFetchTask task = (connection == null) ?
                new MessageFetchTask(this, sequenceNumbers, 1) :
                new MessageFetchTask(connection, sequenceNumbers, 1);
        return task.start(asyncCallback, userState);
    }

    //endregion

    //region BeginFetchMessagesByUids

    /**
     * Begins asynchronous message fetching by specified list of UIDs.
     * @param uids Collection of message string UIDs to fetch.
     * @return Asynchronous operation handle.
     */
    public final IAsyncResult beginFetchMessagesByUids(Iterable<String> uids) {
        return beginFetchMessagesByUids(null, uids, null, null);
    }

    /**
     * Begins asynchronous message fetching by specified list of UIDs.
     * @param uids Collection of message string UIDs to fetch.
     * @param asyncCallback User-defined completion notification handler.
     * @return Asynchronous operation handle.
     */
    public final IAsyncResult beginFetchMessagesByUids(Iterable<String> uids, AsyncCallback asyncCallback) {
        return beginFetchMessagesByUids(null, uids, asyncCallback, null);
    }

    /**
     * Begins asynchronous message fetching by specified list of UIDs.
     * @param uids Collection of message string UIDs to fetch.
     * @param asyncCallback User-defined completion notification handler.
     * @param userState User-defined state object.
     * @return Asynchronous operation handle.
     */
    public final IAsyncResult beginFetchMessagesByUids(Iterable<String> uids, AsyncCallback asyncCallback, Object userState) {
        return beginFetchMessagesByUids(null, uids, asyncCallback, userState);
    }

    /**
     * Begins asynchronous message fetching by specified list of UIDs with an
     * explicitly specified connection.
     * @param connection Connection to use.
     * @param uids Collection of message string UIDs to fetch.
     * @return Asynchronous operation handle.
     */
    public final IAsyncResult beginFetchMessagesByUids(IConnection connection, Iterable<String> uids) {
        return beginFetchMessagesByUids(connection, uids, null, null);
    }

    /**
     * Begins asynchronous message fetching by specified list of UIDs with an
     * explicitly specified connection.
     * @param connection Connection to use.
     * @param uids Collection of message string UIDs to fetch.
     * @param asyncCallback User-defined completion notification handler.
     * @return Asynchronous operation handle.
     */
    public final IAsyncResult beginFetchMessagesByUids(IConnection connection, Iterable<String> uids, AsyncCallback asyncCallback) {
        return beginFetchMessagesByUids(connection, uids, asyncCallback, null);
    }

    /**
     * Begins asynchronous message fetching by specified list of UIDs with an
     * explicitly specified connection.
     * @param connection Connection to use.
     * @param uids Collection of message string UIDs to fetch.
     * @param asyncCallback User-defined completion notification handler.
     * @param userState User-defined state object.
     * @return Asynchronous operation handle.
     */
    public final IAsyncResult beginFetchMessagesByUids(IConnection connection, Iterable<String> uids, AsyncCallback asyncCallback, Object userState) {
        final MessageFetchTask task = (connection == null) ?
                new MessageFetchTask(this, uids, true) :
                new MessageFetchTask(connection, uids, true);
        return task.start(asyncCallback, userState);
    }
    //endregion

    //region EndFetchMessages
    public final Iterable<MailMessage> endFetchMessages(IAsyncResult asyncResult) {
        return (Iterable<MailMessage>) endOperation(asyncResult);
    }
    //endregion

    //region FetchMessages

    /**
     * Fetches messages from the server by the list of their UIDs.
     * @param uids Collection of message string UIDs to fetch.
     * @return Collection of fetched messages.
     */
    public final Iterable<MailMessage> fetchMessagesByUids(Iterable<String> uids) {
        return endFetchMessages(beginFetchMessagesByUids(null, uids, null, null));
    }

    /**
     * Fetches messages from the server by the list of their sequence numbers.
     * @param sequenceNumbers Collection of message sequences to fetch.
     * @return Collection of fetched messages.
     */
    public final Iterable<MailMessage> fetchMessagesBySequences(Iterable<Integer> sequenceNumbers) {
        return endFetchMessages(beginFetchMessagesBySequences(null, sequenceNumbers, null, null));
    }

    /**
     * Fetches messages from the server by the list of their UIDs with an
     * explicitly specified connection.
     * @param connection Connection to use.
     * @param uids Collection of message string UIDs to fetch.
     * @return Collection of fetched messages.
     */
    public final Iterable<MailMessage> fetchMessagesByUids(IConnection connection, Iterable<String> uids) {
        return endFetchMessages(beginFetchMessagesByUids(connection, uids, null, null));
    }

    /**
     * Fetches messages from the server by the list of their sequence numbers with an
     * explicitly specified connection.
     * @param connection Connection to use.
     * @param sequenceNumbers Collection of message sequences to fetch.
     * @return Collection of fetched messages.
     */
    public final Iterable<MailMessage> fetchMessagesBySequences(IConnection connection, Iterable<Integer> sequenceNumbers) {
        return endFetchMessages(beginFetchMessagesBySequences(connection, sequenceNumbers, null, null));
    }
    //endregion

    //region GetFolderInfo

    //region BeginGetFolderInfo
    public final IAsyncResult beginGetFolderInfo(String folderName) {
        return beginGetFolderInfo(null, folderName, null, null);
    }

    public final IAsyncResult beginGetFolderInfo(String folderName, AsyncCallback asyncCallback) {
        return beginGetFolderInfo(null, folderName, asyncCallback, null);
    }

    public final IAsyncResult beginGetFolderInfo(String folderName, AsyncCallback asyncCallback, Object userState) {
        return beginGetFolderInfo(null, folderName, asyncCallback, userState);
    }

    public final IAsyncResult beginGetFolderInfo(IConnection connection, String folderName) {
        return beginGetFolderInfo(connection, folderName, null, null);
    }

    public final IAsyncResult beginGetFolderInfo(IConnection connection, String folderName, AsyncCallback asyncCallback) {
        return beginGetFolderInfo(connection, folderName, asyncCallback, null);
    }

    public final IAsyncResult beginGetFolderInfo(IConnection connection, String folderName, AsyncCallback asyncCallback, Object userState) {
        if (StringHelper.isNullOrEmpty(folderName))
            throw new AsposeArgumentException(MessageDecoder.decode(new byte[]{}));
        final FolderInfoTask task =
                (connection == null) ? new FolderInfoTask(this, folderName) :
                        new FolderInfoTask(connection, folderName);
        return task.start(asyncCallback, userState);
    }
    //endregion

    //region EndGetFolderInfo
    public final ImapFolderInfo endGetFolderInfo(IAsyncResult asyncResult) {
        return (ImapFolderInfo) endOperation(asyncResult);
    }
    //endregion

    //region GetFolderInfo
    public final ImapFolderInfo getFolderInfo(String folderName) {
        return getFolderInfo(null, folderName);
    }

    public final ImapFolderInfo getFolderInfo(IConnection connection, String folderName) {
        return endGetFolderInfo(beginGetFolderInfo(connection, folderName, null, null));
    }
    //endregion

    //endregion

    //region GetNamespaces

    //region BeginGetNamespaces
    public final IAsyncResult beginGetNamespaces() {
        return beginGetNamespaces(null, null, null);
    }

    public final IAsyncResult beginGetNamespaces(AsyncCallback asyncCallback) {
        return beginGetNamespaces(null, asyncCallback, null);
    }

    public final IAsyncResult beginGetNamespaces(AsyncCallback asyncCallback, Object userState) {
        return beginGetNamespaces(null, asyncCallback, userState);
    }

    public final IAsyncResult beginGetNamespaces(IConnection connection) {
        return beginGetNamespaces(connection, null, null);
    }

    public final IAsyncResult beginGetNamespaces(IConnection connection, AsyncCallback asyncCallback) {
        return beginGetNamespaces(connection, asyncCallback, null);
    }

    public final IAsyncResult beginGetNamespaces(IConnection connection, AsyncCallback asyncCallback, Object userState) {
        final NamespacesFetcher task = (connection == null) ? new NamespacesFetcher(this) :
                new NamespacesFetcher(connection);
        return task.start(asyncCallback, userState);
    }
    //endregion

    //region EndGetNamespaces
    public final ImapNamespace[] endGetNamespaces(IAsyncResult asyncResult) {
        return ArrayHelper.castAs(endOperation(asyncResult), ImapNamespace[].class);
    }
    //endregion

    //region GetNamespaces

    public final ImapNamespace[] getNamespaces() {
        return getNamespaces(null);
    }

    public final ImapNamespace[] getNamespaces(IConnection connection) {
        return endGetNamespaces(beginGetNamespaces(connection, null, null));
    }
    //endregion

    //endregion

    //region GetQuota

    //region BeginGetQuota
    public final IAsyncResult beginGetQuota(String quotaRoot) {
        return beginGetQuota(null, quotaRoot, null, null);
    }

    public final IAsyncResult beginGetQuota(String quotaRoot, AsyncCallback asyncCallback) {
        return beginGetQuota(null, quotaRoot, asyncCallback, null);
    }

    public final IAsyncResult beginGetQuota(String quotaRoot, AsyncCallback asyncCallback, Object userState) {
        return beginGetQuota(null, quotaRoot, asyncCallback, userState);
    }

    public final IAsyncResult beginGetQuota(IConnection connection, String quotaRoot) {
        return beginGetQuota(connection, quotaRoot, null, null);
    }

    public final IAsyncResult beginGetQuota(IConnection connection, String quotaRoot, AsyncCallback asyncCallback) {
        return beginGetQuota(connection, quotaRoot, asyncCallback, null);
    }

    public final IAsyncResult beginGetQuota(IConnection connection, String quotaRoot, AsyncCallback asyncCallback, Object userState) {
        final ImapQuotaRequest task = (connection == null) ?
                new ImapQuotaRequest(this, quotaRoot) : new ImapQuotaRequest(connection, quotaRoot);
        return task.start(asyncCallback, userState);
    }
    //endregion

    //region EndGetQuota
    public final ImapQuota[] endGetQuota(IAsyncResult asyncResult) {
        return ArrayHelper.castAs(endOperation(asyncResult), ImapQuota[].class);
    }
    //endregion

    //region GetQuota
    public final ImapQuota[] getQuota(String quotaRoot) {
        return getQuota(null, quotaRoot);
    }

    public final ImapQuota[] getQuota(IConnection connection, String quotaRoot) {
        return endGetQuota(beginGetQuota(connection, quotaRoot, null, null));
    }
    //endregion

    //endregion

    //region GetQuotaRoot

    //region BeginGetQuotaRoot
    public final IAsyncResult beginGetQuotaRoot(String mailboxName) {
        return beginGetQuotaRoot(null, mailboxName, null, null);
    }

    public final IAsyncResult beginGetQuotaRoot(String mailboxName, AsyncCallback asyncCallback) {
        return beginGetQuotaRoot(null, mailboxName, asyncCallback, null);
    }

    public final IAsyncResult beginGetQuotaRoot(String mailboxName, AsyncCallback asyncCallback, Object userState) {
        return beginGetQuotaRoot(null, mailboxName, asyncCallback, userState);
    }

    public final IAsyncResult beginGetQuotaRoot(IConnection connection, String mailboxName) {
        return beginGetQuotaRoot(connection, mailboxName, null, null);
    }

    public final IAsyncResult beginGetQuotaRoot(IConnection connection, String mailboxName, AsyncCallback asyncCallback) {
        return beginGetQuotaRoot(connection, mailboxName, asyncCallback, null);
    }

    public final IAsyncResult beginGetQuotaRoot(IConnection connection, String mailboxName, AsyncCallback asyncCallback, Object userState) {
        final ImapQuotaRootRequest task =
                (connection == null) ? new ImapQuotaRootRequest(this, mailboxName) :
                        new ImapQuotaRootRequest(connection, mailboxName);
        return task.start(asyncCallback, userState);
    }
    //endregion

    //region EndGetQuotaRoot
    public final ImapQuotaRoot[] endGetQuotaRoot(IAsyncResult asyncResult) {
        return ArrayHelper.castAs(endOperation(asyncResult), ImapQuotaRoot[].class);
    }
    //endregion

    //region GetQuotaRoot
    public final ImapQuotaRoot[] getQuotaRoot(String mailboxName) {
        return getQuotaRoot(null, mailboxName);
    }

    public final ImapQuotaRoot[] getQuotaRoot(IConnection connection, String mailboxName) {
        return endGetQuotaRoot(beginGetQuotaRoot(connection, mailboxName, null, null));
    }
    //endregion

    //endregion

    //region Message Monitoring

    // Monitoring tasks keyed by normalized folder name
    private final Dictionary<String, ImapMonitorTask> folderMonitors = new Dictionary<>();
    private final Dictionary<String, ImapMessageDiffTask> folderIdleMonitors = new Dictionary<>();
    private final Object monitorLock = new Object();
    private int nextOperationId = 1073741823;

    /**
     * Adds monitoring of new and deleted messages in a predefined folder.
     * @param callback Delegate to called whenever new and/or deleted messages found in this folder.
     */
    public final void startMonitoring(ImapMonitoringEventHandler callback) {
        startMonitoring(MessageDecoder.decode(new byte[]{}), callback);
    }

    //region StartMonitoring
    /**
     * Adds monitoring of new and deleted messages in the specified folder.
     * @param folderName Folder to monitor for new and deleted messages.
     * @param callback Delegate to called whenever new and/or deleted messages found in this folder.
     */
    public final void startMonitoring(String folderName, ImapMonitoringEventHandler callback) {
        if (StringHelper.isNullOrEmpty(folderName))
            throw new AsposeArgumentException("Parameter '{0}' is not specified", MessageDecoder.decode(new byte[]{}));

        if (callback == null)
            throw new AsposeArgumentNullException("Parameter '{0}' can not be null", MessageDecoder.decode(new byte[]{}));

        String folderKey = StringHelper.normalizeKey(folderName);
        ImapMonitorTask monitor = null;
        ImapMessageDiffTask msgMonitor = null;

        synchronized (monitorLock) {
            if (folderMonitors.containsKey(folderKey))
                throw new ImapException("Previous operation is still in progress.");

            monitor = new ImapMonitorTask(
                    (ImapClientContext) getImapSession().createContext(this.nextOperationId++, null),
                    folderName,
                    callback
            );
            msgMonitor = new ImapMessageDiffTask(
                    (ImapClientContext) getImapSession().createContext(this.nextOperationId++, null),
                    monitor.getMonitor()
            );
            folderMonitors.addItem(folderKey, monitor);
            folderIdleMonitors.addItem(folderKey, msgMonitor);
        }

        monitor.startTask();
        msgMonitor.startTask();
    }
    //endregion

    //region StopMonitoring
    /**
     * Stops message monitoring for the specified folder.
     * @param folderName Folder name to stop monitoring for.
     */
    public final void stopMonitoring(String folderName) {
        if (StringHelper.isNullOrEmpty(folderName))
            throw new AsposeArgumentException("Parameter '{0}' is not specified", MessageDecoder.decode(new byte[]{}));

        synchronized (monitorLock) {
            java.lang.String folderKey = StringHelper.normalizeKey(folderName);

            if (folderMonitors.containsKey(folderKey)) {
                ImapMonitorTask task = folderMonitors.get_Item(folderKey);
                folderMonitors.removeItemByKey(folderKey);
                task.stop();
                task.getWorker().dispose();

                ImapMessageDiffTask msgTask = folderIdleMonitors.get_Item(folderKey);
                folderIdleMonitors.removeItemByKey(folderKey);
                msgTask.stop();
                msgTask.getWorker().dispose();
            }
        }

    }
    //endregion

    //region StopMonitoring
    /**
     * Stops message monitoring for all the folders.
     */
    public final void stopMonitoring() {
        synchronized (monitorLock) {
            ImapMonitorTask[] monitors = new ImapMonitorTask[folderMonitors.size()];
            folderMonitors.getValues().copyToTArray(monitors, 0);
            folderMonitors.clear();

            ImapMessageDiffTask[] diffTasks = new ImapMessageDiffTask[folderIdleMonitors.size()];
            folderIdleMonitors.getValues().copyToTArray(diffTasks, 0);
            folderIdleMonitors.clear();

            for (final ImapMonitorTask monitor : monitors) {
                monitor.stop();
                monitor.getCompletedEvent().dispose();
            }

            for (final ImapMessageDiffTask monitor : diffTasks) {
                monitor.stop();
                monitor.getCompletedEvent().dispose();
            }
        }
    }
    //endregion

    //endregion

    //region IIntroducableClient

    //region BeginIntroduceClient
    public final IAsyncResult beginIntroduceClient() {
        return beginIntroduceClient(null, null, null, null);
    }

    public final IAsyncResult beginIntroduceClient(AsyncCallback asyncCallback) {
        return beginIntroduceClient(null, null, asyncCallback, null);
    }

    public final IAsyncResult beginIntroduceClient(AsyncCallback asyncCallback, Object userState) {
        return beginIntroduceClient(null, null, asyncCallback, userState);
    }

    public final IAsyncResult beginIntroduceClient(IConnection connection) {
        return beginIntroduceClient(connection, null, null, null);
    }

    public final IAsyncResult beginIntroduceClient(IConnection connection, AsyncCallback asyncCallback) {
        return beginIntroduceClient(connection, null, asyncCallback, null);
    }

    public final IAsyncResult beginIntroduceClient(IConnection connection, AsyncCallback asyncCallback, Object userState) {
        return beginIntroduceClient(connection, null, asyncCallback, userState);
    }

    public final IAsyncResult beginIntroduceClient(ImapIdentificationInfo info) {
        return beginIntroduceClient(null, info, null, null);
    }

    //endregion
}
