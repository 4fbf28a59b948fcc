package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.streams.ActionHelper;
import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.Stream;
import java.io.OutputStream;
import java.util.Iterator;

public final class ImapClient extends CredentialsByHostClient {

    public final IAsyncResult beginAddMessageFlags(IConnection connection, String firstUid, String lastUid,
            ImapMessageFlags imapMessageFlags, long modifiedSince, AsyncCallback callback, Object state) {
        ImapStoreCommand3 imapStoreCommand = null;
        if (connection == null)
            imapStoreCommand = new ImapStoreCommand3(this, imapMessageFlags, 0, modifiedSince, firstUid, lastUid);
        else
            imapStoreCommand = new ImapStoreCommand3(connection, imapMessageFlags, 0, modifiedSince, firstUid,
                    lastUid);
        return imapStoreCommand.beginExecute(callback, state);
    }

    public final IAsyncResult beginAddMessageFlags(IConnection connection, int sequenceNumber,
            ImapMessageFlags imapMessageFlags, long modifiedSince, AsyncCallback callback, Object state) {
        ImapStoreCommand3 imapStoreCommand = null;
        if (connection == null)
            imapStoreCommand = new ImapStoreCommand3(this, imapMessageFlags, 0, modifiedSince, sequenceNumber);
        else
            imapStoreCommand = new ImapStoreCommand3(connection, imapMessageFlags, 0, modifiedSince, sequenceNumber);
        return imapStoreCommand.beginExecute(callback, state);
    }

    public final IAsyncResult beginAddMessageFlags(IConnection connection, String uniqueId, ImapMessageFlags imapMessageFlags,
            long modifiedSince, AsyncCallback callback, Object state) {
        ImapStoreCommand3 imapStoreCommand = null;
        if (connection == null)
            imapStoreCommand = new ImapStoreCommand3(this, imapMessageFlags, 0, modifiedSince, uniqueId);
        else
            imapStoreCommand = new ImapStoreCommand3(connection, imapMessageFlags, 0, modifiedSince, uniqueId);
        return imapStoreCommand.beginExecute(callback, state);
    }

    public final void endAddMessageFlags(IAsyncResult asyncResult) {
        endOperation(asyncResult);
    }

    public final void addMessageFlags(IConnection connection, int sequenceNumber, ImapMessageFlags imapMessageFlags) {
        endAddMessageFlags(beginAddMessageFlags(connection, sequenceNumber, imapMessageFlags, 0, null, null));
    }

    public final void addMessageFlags(IConnection connection, String uniqueId, ImapMessageFlags imapMessageFlags) {
        endAddMessageFlags(beginAddMessageFlags(connection, uniqueId, imapMessageFlags, 0, null, null));
    }

    public final void addMessageFlags(int sequenceNumber, ImapMessageFlags imapMessageFlags) {
        endAddMessageFlags(beginAddMessageFlags(null, sequenceNumber, imapMessageFlags, 0, null, null));
    }

    public final void addMessageFlags(String uniqueId, ImapMessageFlags imapMessageFlags) {
        endAddMessageFlags(beginAddMessageFlags((IConnection) null, uniqueId, imapMessageFlags, 0, null, null));
    }

    public final void addMessageFlags(IConnection connection, int sequenceNumber, ImapMessageFlags imapMessageFlags, long modifiedSince) {
        endAddMessageFlags(beginAddMessageFlags(connection, sequenceNumber, imapMessageFlags, modifiedSince, null, null));
    }

    public final void addMessageFlags(IConnection connection, String uniqueId, ImapMessageFlags imapMessageFlags, long modifiedSince) {
        endAddMessageFlags(beginAddMessageFlags(connection, uniqueId, imapMessageFlags, modifiedSince, null, null));
    }

    public final void addMessageFlags(int sequenceNumber, ImapMessageFlags imapMessageFlags, long modifiedSince) {
        endAddMessageFlags(beginAddMessageFlags(null, sequenceNumber, imapMessageFlags, modifiedSince, null, null));
    }

    public final void addMessageFlags(String uniqueId, ImapMessageFlags imapMessageFlags, long modifiedSince) {
        endAddMessageFlags(beginAddMessageFlags((IConnection) null, uniqueId, imapMessageFlags, modifiedSince, null, null));
    }

    public final void addMessageFlags(String firstUid, String lastUid, ImapMessageFlags imapMessageFlags) {
        endAddMessageFlags(beginAddMessageFlags(null, firstUid, lastUid, imapMessageFlags, 0, null, null));
    }

    public final void addMessageFlags(int startSequenceNumber, int endSequenceNumber, ImapMessageFlags imapMessageFlags) {
        endAddMessageFlags(beginAddMessageFlags(null, startSequenceNumber, endSequenceNumber, imapMessageFlags, 0, null, null));
    }

    public final void addMessageFlags(IConnection connection, String firstUid, String lastUid, ImapMessageFlags imapMessageFlags) {
        endAddMessageFlags(beginAddMessageFlags(connection, firstUid, lastUid, imapMessageFlags, 0, null, null));
    }

    public final void addMessageFlags(IConnection connection, int startSequenceNumber, int endSequenceNumber, ImapMessageFlags imapMessageFlags) {
        endAddMessageFlags(beginAddMessageFlags(connection, startSequenceNumber, endSequenceNumber, imapMessageFlags, 0, null, null));
    }

    public final void addMessageFlags(String firstUid, String lastUid, ImapMessageFlags imapMessageFlags, long modifiedSince) {
        endAddMessageFlags(beginAddMessageFlags(null, firstUid, lastUid, imapMessageFlags, modifiedSince, null, null));
    }

    public final void addMessageFlags(int startSequenceNumber, int endSequenceNumber, ImapMessageFlags imapMessageFlags, long modifiedSince) {
        endAddMessageFlags(beginAddMessageFlags(null, startSequenceNumber, endSequenceNumber, imapMessageFlags, modifiedSince, null, null));
    }

    public final void addMessageFlags(IConnection connection, String firstUid, String lastUid, ImapMessageFlags imapMessageFlags, long modifiedSince) {
        endAddMessageFlags(beginAddMessageFlags(connection, firstUid, lastUid, imapMessageFlags, modifiedSince, null, null));
    }

    public final void addMessageFlags(IConnection connection, int startSequenceNumber, int endSequenceNumber, ImapMessageFlags imapMessageFlags, long modifiedSince) {
        endAddMessageFlags(beginAddMessageFlags(connection, startSequenceNumber, endSequenceNumber, imapMessageFlags, modifiedSince, null, null));
    }

    public final void addMessageFlagsByUids(Iterable<String> uids, ImapMessageFlags imapMessageFlags) {
        endAddMessageFlags(beginAddMessageFlagsByUids(null, uids, imapMessageFlags, 0, null, null));
    }

    public final void addMessageFlagsBySequences(Iterable<Integer> sequences, ImapMessageFlags imapMessageFlags) {
        endAddMessageFlags(beginAddMessageFlagsBySequences(null, sequences, imapMessageFlags, 0, null, null));
    }

    public final void addMessageFlagsByUids(IConnection connection, Iterable<String> uids, ImapMessageFlags imapMessageFlags) {
        endAddMessageFlags(beginAddMessageFlagsByUids(connection, uids, imapMessageFlags, 0, null, null));
    }

    public final void addMessageFlagsBySequences(IConnection connection, Iterable<Integer> sequences, ImapMessageFlags imapMessageFlags) {
        endAddMessageFlags(beginAddMessageFlagsBySequences(connection, sequences, imapMessageFlags, 0, null, null));
    }

    public final void addMessageFlagsByUids(Iterable<String> uids, ImapMessageFlags imapMessageFlags, long modifiedSince) {
        endAddMessageFlags(beginAddMessageFlagsByUids(null, uids, imapMessageFlags, modifiedSince, null, null));
    }

    public final void addMessageFlagsBySequences(Iterable<Integer> sequences, ImapMessageFlags imapMessageFlags, long modifiedSince) {
        endAddMessageFlags(beginAddMessageFlagsBySequences(null, sequences, imapMessageFlags, modifiedSince, null, null));
    }

    public final void addMessageFlagsByUids(IConnection connection, Iterable<String> uids, ImapMessageFlags imapMessageFlags, long modifiedSince) {
        endAddMessageFlags(beginAddMessageFlagsByUids(connection, uids, imapMessageFlags, modifiedSince, null, null));
    }

    public final void addMessageFlagsBySequences(IConnection connection, Iterable<Integer> sequences, ImapMessageFlags imapMessageFlags, long modifiedSince) {
        endAddMessageFlags(beginAddMessageFlagsBySequences(connection, sequences, imapMessageFlags, modifiedSince, null, null));
    }

    public final void addMessageFlags(Iterable<ImapMessageInfo> messageInfoCollection, ImapMessageFlags imapMessageFlags) {
        endAddMessageFlags(beginAddMessageFlags(null, messageInfoCollection, imapMessageFlags, 0, null, null));
    }

    public final void addMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoCollection, ImapMessageFlags imapMessageFlags) {
        endAddMessageFlags(beginAddMessageFlags(connection, messageInfoCollection, imapMessageFlags, 0, null, null));
    }

    public final void addMessageFlags(Iterable<ImapMessageInfo> messageInfoCollection, ImapMessageFlags imapMessageFlags, long modifiedSince) {
        endAddMessageFlags(beginAddMessageFlags(null, messageInfoCollection, imapMessageFlags, modifiedSince, null, null));
    }

    public final void addMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoCollection, ImapMessageFlags imapMessageFlags, long modifiedSince) {
        endAddMessageFlags(beginAddMessageFlags(connection, messageInfoCollection, imapMessageFlags, modifiedSince, null, null));
    }

    public final IAsyncResult beginAppendMessage(IConnection connection, String fileName) {
        return beginAppendMessage(connection, null, fileName, null, null);
    }

    public final IAsyncResult beginAppendMessage(IConnection connection, String folderName, String fileName) {
        return beginAppendMessage(connection, folderName, fileName, null, null);
    }

    public final IAsyncResult beginAppendMessage(
            IConnection connection,
            String folderName,
            String fileName,
            AsyncCallback callback) {
        return beginAppendMessage(connection, folderName, fileName, callback, null);
    }

    public final IAsyncResult beginAppendMessage(
            IConnection connection,
            String folderName,
            String fileName,
            AsyncCallback callback,
            Object state) {
        if (StringHelper.isNullOrEmpty(fileName))
            throw new AsposeArgumentException("Parameter '{0}' is not specified",
                    MessageDecoder.decode(new byte[]{}));
        List<Object> fileNamesList = new List<Object>();
        fileNamesList.add(fileName);
        ImapAppendTask task = null;
        if (connection == null)
            task = new ImapAppendTask(this, folderName, fileNamesList, true);
        else
            task = new ImapAppendTask(connection, folderName, fileNamesList, true);
        return task.beginExecute(callback, state);
    }

    public final IAsyncResult beginAppendMessage(IConnection connection, MailMessage mailMessage) {
        return beginAppendMessage(connection, null, mailMessage, null, null);
    }

    public final IAsyncResult beginAppendMessage(IConnection connection, String folderName, MailMessage mailMessage) {
        return beginAppendMessage(connection, folderName, mailMessage, null, null);
    }

    public final IAsyncResult beginAppendMessage(
            IConnection connection,
            String folderName,
            MailMessage mailMessage,
            AsyncCallback callback) {
        return beginAppendMessage(connection, folderName, mailMessage, callback, null);
    }

    public final IAsyncResult beginAppendMessage(
            IConnection connection,
            String folderName,
            MailMessage mailMessage,
            AsyncCallback callback,
            Object state) {
        if (mailMessage == null)
            throw new AsposeArgumentNullException("Parameter '{0}' can not be null",
                    MessageDecoder.decode(new byte[]{}));
        List<Object> mailMessagesList = new List<Object>();
        mailMessagesList.add(mailMessage);
        ImapAppendTask task = null;
        if (connection == null)
            task = new ImapAppendTask(this, folderName, mailMessagesList, 1);
        else
            task = new ImapAppendTask(connection, folderName, mailMessagesList, 1);
        return task.beginExecute(callback, state);
    }

    public final IAsyncResult beginAppendMessage(String fileName) {
        return beginAppendMessage(null, null, fileName, null, null);
    }

    public final IAsyncResult beginAppendMessage(String folderName, String fileName) {
        return beginAppendMessage(null, folderName, fileName, null, null);
    }

    public final IAsyncResult beginAppendMessage(String folderName, String fileName, AsyncCallback callback) {
        return beginAppendMessage(null, folderName, fileName, callback, null);
    }

    public final IAsyncResult beginAppendMessage(
            String folderName,
            String fileName,
            AsyncCallback callback,
            Object state) {
        return beginAppendMessage(null, folderName, fileName, callback, state);
    }

    public final IAsyncResult beginAppendMessage(MailMessage mailMessage) {
        return beginAppendMessage(null, null, mailMessage, null, null);
    }

    public final IAsyncResult beginAppendMessage(String folderName, MailMessage mailMessage) {
        return beginAppendMessage(null, folderName, mailMessage, null, null);
    }

    public final IAsyncResult beginAppendMessage(String folderName, MailMessage mailMessage, AsyncCallback callback) {
        return beginAppendMessage(null, folderName, mailMessage, callback, null);
    }

    public final IAsyncResult beginAppendMessage(
            String folderName,
            MailMessage mailMessage,
            AsyncCallback callback,
            Object state) {
        return beginAppendMessage(null, folderName, mailMessage, callback, state);
    }

    public final String endAppendMessage(IAsyncResult asyncResult) {
        Iterator iterator = ((Iterable) ((AppendMessagesResult) endOperation(asyncResult)).getSucceeded())
                .iterator();
        if (iterator.hasNext()) {
            KeyValuePair item = (KeyValuePair) iterator.next();
            return (String) item.getValue();
        }

        throw new ImapException("Unexpected value is discovered");
    }

    public final String appendMessage(IConnection connection, MailMessage mailMessage) {
        return endAppendMessage(beginAppendMessage(connection, mailMessage));
    }

    public final String appendMessage(IConnection connection, String folderName, MailMessage mailMessage) {
        return endAppendMessage(beginAppendMessage(connection, folderName, mailMessage, null, null));
    }

    public final String appendMessage(IConnection connection, String fileName) {
        return endAppendMessage(beginAppendMessage(connection, fileName));
    }

    public final String appendMessage(IConnection connection, String folderName, String fileName) {
        return endAppendMessage(beginAppendMessage(connection, folderName, fileName, null, null));
    }

    public final String appendMessage(MailMessage mailMessage) {
        return endAppendMessage(beginAppendMessage(mailMessage));
    }

    public final String appendMessage(String folderName, MailMessage mailMessage) {
        return endAppendMessage(beginAppendMessage(folderName, mailMessage, null, null));
    }

    public final String appendMessage(String fileName) {
        return endAppendMessage(beginAppendMessage(fileName));
    }

    public final String appendMessage(String folderName, String fileName) {
        return endAppendMessage(beginAppendMessage(folderName, fileName, null, null));
    }

    public final IAsyncResult beginAppendMessagesByName(IConnection connection, Iterable<String> fileNames) {
        return beginAppendMessagesByName(connection, null, fileNames, null, null);
    }

    public final IAsyncResult beginAppendMessagesByName(
            IConnection connection,
            String folderName,
            Iterable<String> fileNames) {
        return beginAppendMessagesByName(connection, folderName, fileNames, null, null);
    }

    public final IAsyncResult beginAppendMessagesByName(
            IConnection connection,
            String folderName,
            Iterable<String> fileNames,
            AsyncCallback callback) {
        return beginAppendMessagesByName(connection, folderName, fileNames, callback, null);
    }

    public final IAsyncResult beginAppendMessagesByName(
            IConnection connection,
            String folderName,
            Iterable<String> fileNames,
            AsyncCallback callback,
            Object state) {
        if (fileNames == null)
            throw new AsposeArgumentNullException("Parameter '{0}' can not be null",
                    MessageDecoder.decode(new byte[]{}));

        ImapAppendTask task = null;
        if (connection == null)
            task = new ImapAppendTask(this, folderName, fileNames, true);
        else
            task = new ImapAppendTask(connection, folderName, fileNames, true);
        return task.beginExecute(callback, state);
    }

    public final IAsyncResult beginAppendMessages(IConnection connection, Iterable<MailMessage> mailMessages) {
        return beginAppendMessages(connection, null, mailMessages, null, null);
    }

    public final IAsyncResult beginAppendMessages(
            IConnection connection,
            String folderName,
            Iterable<MailMessage> mailMessages) {
        return beginAppendMessages(connection, folderName, mailMessages, null, null);
    }

    public final IAsyncResult beginAppendMessages(
            IConnection connection,
            String folderName,
            Iterable<MailMessage> mailMessages,
            AsyncCallback callback) {
        return beginAppendMessages(connection, folderName, mailMessages, callback, null);
    }

    public final IAsyncResult beginAppendMessages(
            IConnection connection,
            String folderName,
            Iterable<MailMessage> mailMessages,
            AsyncCallback callback,
            Object state) {
        if (mailMessages == null)
            throw new AsposeArgumentNullException("Parameter '{0}' can not be null",
                    MessageDecoder.decode(new byte[]{}));

        ImapAppendTask task = null;
        if (connection == null)
            task = new ImapAppendTask(this, folderName, mailMessages, 1);
        else
            task = new ImapAppendTask(connection, folderName, mailMessages, 1);
        return task.beginExecute(callback, state);
    }

    public final IAsyncResult beginAppendMessagesByName(Iterable<String> fileNames) {
        return beginAppendMessagesByName(null, null, fileNames, null, null);
    }

    public final IAsyncResult beginAppendMessagesByName(String folderName, Iterable<String> fileNames) {
        return beginAppendMessagesByName(null, folderName, fileNames, null, null);
    }

    public final IAsyncResult beginAppendMessagesByName(
            String folderName,
            Iterable<String> fileNames,
            AsyncCallback callback) {
        return beginAppendMessagesByName(null, folderName, fileNames, callback, null);
    }

    public final IAsyncResult beginAppendMessagesByName(
            String folderName,
            Iterable<String> fileNames,
            AsyncCallback callback,
            Object state) {
        return beginAppendMessagesByName(null, folderName, fileNames, callback, state);
    }

    public final IAsyncResult beginAppendMessages(Iterable<MailMessage> mailMessages) {
        return beginAppendMessages(null, null, mailMessages, null, null);
    }

    public final IAsyncResult beginAppendMessages(String folderName, Iterable<MailMessage> mailMessages) {
        return beginAppendMessages(null, folderName, mailMessages, null, null);
    }

    public final IAsyncResult beginAppendMessages(
            String folderName,
            Iterable<MailMessage> mailMessages,
            AsyncCallback callback) {
        return beginAppendMessages(null, folderName, mailMessages, callback, null);
    }

    public final IAsyncResult beginAppendMessages(
            String folderName,
            Iterable<MailMessage> mailMessages,
            AsyncCallback callback,
            Object state) {
        return beginAppendMessages(null, folderName, mailMessages, callback, state);
    }

    public final AppendMessagesResult endAppendMessages(IAsyncResult asyncResult) {
        return (AppendMessagesResult) endOperation(asyncResult);
    }

    public final AppendMessagesResult appendMessages(IConnection connection, Iterable<MailMessage> mailMessages) {
        return endAppendMessages(beginAppendMessages(connection, mailMessages));
    }

    public final AppendMessagesResult appendMessages(
            IConnection connection,
            String folderName,
            Iterable<MailMessage> mailMessages) {
        return endAppendMessages(beginAppendMessages(connection, folderName, mailMessages, null, null));
    }

    public final AppendMessagesResult appendMessages(Iterable<MailMessage> mailMessages) {
        return endAppendMessages(beginAppendMessages(mailMessages));
    }

    public final AppendMessagesResult appendMessages(String folderName, Iterable<MailMessage> mailMessages) {
        return endAppendMessages(beginAppendMessages(folderName, mailMessages, null, null));
    }

    public final IAsyncResult beginBackup(
            IConnection connection,
            ImapFolderInfoCollection folders,
            String fileName,
            BackupSettings options) {

        return beginBackup(connection, folders, fileName, options, null, null);
    }

    public final IAsyncResult beginBackup(
            IConnection connection,
            ImapFolderInfoCollection folders,
            String fileName,
            BackupSettings options,
            AsyncCallback callback) {

        return beginBackup(connection, folders, fileName, options, callback, null);
    }

    public final IAsyncResult beginBackup(
            IConnection connection,
            ImapFolderInfoCollection folders,
            String fileName,
            BackupSettings options,
            AsyncCallback callback,
            Object state) {

        if (StringHelper.isNullOrEmpty(fileName))
            throw new AsposeArgumentException(MessageDecoder.decode(new byte[]{}));
        ImapFolderImporter importer = null;
        if (connection == null)
            importer = new ImapFolderImporter(this, folders, PersonalStorage.create(fileName, 0), true,
                    options);
        else
            importer = new ImapFolderImporter(connection, folders,
                    PersonalStorage.create(fileName, 0), true, options);

        return importer.beginExecute(callback, state);
    }

    public final IAsyncResult beginBackup(
            IConnection connection,
            ImapFolderInfoCollection folders,
            OutputStream stream,
            BackupSettings options) {

        // The output stream is wrapped and the backup is started on the wrapper.
        final IAsyncResult[] result = new IAsyncResult[1];
        ActionHelper.execute(new StreamAction(stream) {
            @Override
            public void invoke(Stream s) {
                result[0] = beginBackupToStream(connection, folders, s, options);
            }
        });

        return result[0];
    }

    IAsyncResult beginBackupToStream(
            IConnection connection,
            ImapFolderInfoCollection folders,
            Stream stream,
            BackupSettings options) {

        return beginBackupToStream(connection, folders, stream, options, null, null);
    }

    public final IAsyncResult beginBackup(
            IConnection connection,
            ImapFolderInfoCollection folders,
            OutputStream stream,
            BackupSettings options,
            AsyncCallback callback) {

        final IAsyncResult[] result = new IAsyncResult[1];
        ActionHelper.execute(new StreamAction(stream) {
            @Override
            public void invoke(Stream s) {
                result[0] = beginBackupToStream(connection, folders, s, options, callback);
            }
        });

        return result[0];
    }

    IAsyncResult beginBackupToStream(
            IConnection connection,
            ImapFolderInfoCollection folders,
            Stream stream,
            BackupSettings options,
            AsyncCallback callback) {

        return beginBackupToStream(connection, folders, stream, options, callback, null);
    }

    public final IAsyncResult beginBackup(
            IConnection connection,
            ImapFolderInfoCollection folders,
            OutputStream stream,
            BackupSettings options,
            AsyncCallback callback,
            Object state) {

        final IAsyncResult[] result = new IAsyncResult[1];
        ActionHelper.execute(new StreamAction(stream) {
            @Override
            public void invoke(Stream s) {
                result[0] = beginBackupToStream(connection, folders, s, options, callback, state);
            }
        });

        return result[0];
    }

    IAsyncResult beginBackupToStream(
            IConnection connection,
            ImapFolderInfoCollection folders,
            Stream stream,
            BackupSettings options,
            AsyncCallback callback,
            Object state) {

        if (folders == null)
            throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));

        if (stream == null)
            throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));

        if (!stream.canWrite())
            throw new NotSupportedException(MessageDecoder.decode(new byte[]{}));

        PersonalStorage storage = PersonalStorage.createFromStream(stream, 0);

        ImapFolderImporter importer = null;
        if (connection == null)
            importer = new ImapFolderImporter(this, folders, storage, true, options);
        else
            importer = new ImapFolderImporter(connection, folders, storage, true, options);

        return importer.beginExecute(callback, state);
    }

}
