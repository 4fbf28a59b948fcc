package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;

public final class ImapClient extends CredentialsByHostClient {

	public final IAsyncResult beginRemoveMessageFlags(IConnection connection,
			String startUid, String endUid, ImapMessageFlags flags) {
		return beginRemoveMessageFlags(connection, startUid, endUid, flags, 0, null, null);
	}

	public final IAsyncResult beginRemoveMessageFlags(IConnection connection,
			String startUid, String endUid, ImapMessageFlags flags,
			AsyncCallback callback) {
		return beginRemoveMessageFlags(connection, startUid, endUid, flags, 0, callback, null);
	}

	public final IAsyncResult beginRemoveMessageFlags(IConnection connection,
			String startUid, String endUid, ImapMessageFlags flags,
			AsyncCallback callback, Object state) {
		return beginRemoveMessageFlags(connection, startUid, endUid, flags, 0,
				callback, state);
	}

	public final IAsyncResult beginRemoveMessageFlags(IConnection connection,
			int startSequence, int endSequence, ImapMessageFlags flags) {
		return beginRemoveMessageFlags(connection, startSequence, endSequence,
				flags, 0, null, null);
	}

	public final IAsyncResult beginRemoveMessageFlags(IConnection connection,
			int startSequence, int endSequence, ImapMessageFlags flags,
			AsyncCallback callback) {
		return beginRemoveMessageFlags(connection, startSequence, endSequence,
				flags, 0, callback, null);
	}

	public final IAsyncResult beginRemoveMessageFlags(IConnection connection,
			int startSequence, int endSequence, ImapMessageFlags flags,
			AsyncCallback callback, Object state) {
		return beginRemoveMessageFlags(connection, startSequence, endSequence,
				flags, 0, callback, state);
	}

	public final IAsyncResult beginRemoveMessageFlags(String startUid,
			String endUid, ImapMessageFlags flags) {
		return beginRemoveMessageFlags(null, startUid, endUid, flags, 0, null, null);
	}

	public final IAsyncResult beginRemoveMessageFlags(String startUid,
			String endUid, ImapMessageFlags flags, AsyncCallback callback) {
		return beginRemoveMessageFlags(null, startUid, endUid, flags, 0,
				callback, null);
	}

	public final IAsyncResult beginRemoveMessageFlags(String startUid,
			String endUid, ImapMessageFlags flags, AsyncCallback callback,
			Object state) {
		return beginRemoveMessageFlags(null, startUid, endUid, flags, 0, callback,
				state);
	}

	public final IAsyncResult beginRemoveMessageFlags(int startSequence,
			int endSequence, ImapMessageFlags flags) {
		return beginRemoveMessageFlags(null, startSequence, endSequence, flags, 0,
				null, null);
	}

	public final IAsyncResult beginRemoveMessageFlags(int startSequence,
			int endSequence, ImapMessageFlags flags, AsyncCallback callback) {
		return beginRemoveMessageFlags(null, startSequence, endSequence, flags, 0,
				callback, null);
	}

	public final IAsyncResult beginRemoveMessageFlags(int startSequence,
			int endSequence, ImapMessageFlags flags, AsyncCallback callback,
			Object state) {
		return beginRemoveMessageFlags(null, startSequence, endSequence, flags, 0,
				callback, state);
	}

	public final IAsyncResult beginRemoveMessageFlags(IConnection connection,
			int sequenceNumber, ImapMessageFlags flags, long modificationSequence) {
		return beginRemoveMessageFlags(connection, sequenceNumber, flags,
				modificationSequence, null, null);
	}

	public final IAsyncResult beginRemoveMessageFlags(IConnection connection,
			int sequenceNumber, ImapMessageFlags flags, long modificationSequence,
			AsyncCallback callback) {
		return beginRemoveMessageFlags(connection, sequenceNumber, flags,
				modificationSequence, callback, null);
	}

	public final IAsyncResult beginRemoveMessageFlags(IConnection connection,
			int sequenceNumber, ImapMessageFlags flags, long modificationSequence,
			AsyncCallback callback, Object state) {
		ImapStoreCommand3 asyncCmd;
		if (connection == null) {
			asyncCmd = new ImapStoreCommand3(this, flags, 1, modificationSequence,
					sequenceNumber);
		} else {
			asyncCmd = new ImapStoreCommand3(connection, flags, 1,
					modificationSequence, sequenceNumber);
		}
		return asyncCmd.executeAsync(callback, state);
	}

	public final IAsyncResult beginRemoveMessageFlags(IConnection connection,
			String uniqueId, ImapMessageFlags flags, long modificationSequence) {
		return beginRemoveMessageFlags(connection, uniqueId, flags,
				modificationSequence, null, null);
	}

	public final IAsyncResult beginRemoveMessageFlags(IConnection connection,
			String uniqueId, ImapMessageFlags flags, long modificationSequence,
			AsyncCallback callback) {
		return beginRemoveMessageFlags(connection, uniqueId, flags,
				modificationSequence, callback, null);
	}

	public final IAsyncResult beginRemoveMessageFlags(IConnection connection,
			String uniqueId, ImapMessageFlags flags, long modificationSequence,
			AsyncCallback callback, Object state) {
		ImapStoreCommand3 asyncCmd;
		if (connection == null) {
			asyncCmd = new ImapStoreCommand3(this, flags, 1, modificationSequence,
					uniqueId);
		} else {
			asyncCmd = new ImapStoreCommand3(connection, flags, 1,
					modificationSequence, uniqueId);
		}
		return asyncCmd.executeAsync(callback, state);
	}

	public final IAsyncResult beginRemoveMessageFlags(int sequenceNumber,
			ImapMessageFlags flags, long modificationSequence) {
		return beginRemoveMessageFlags(null, sequenceNumber, flags,
				modificationSequence, null, null);
	}

	public final IAsyncResult beginRemoveMessageFlags(int sequenceNumber,
			ImapMessageFlags flags, long modificationSequence, AsyncCallback callback) {
		return beginRemoveMessageFlags(null, sequenceNumber, flags,
				modificationSequence, callback, null);
	}

	public final IAsyncResult beginRemoveMessageFlags(int sequenceNumber,
			ImapMessageFlags flags, long modificationSequence, AsyncCallback callback,
			Object state) {
		return beginRemoveMessageFlags(null, sequenceNumber, flags,
				modificationSequence, callback, state);
	}

	public final IAsyncResult beginRemoveMessageFlags(String uniqueId,
			ImapMessageFlags flags, long modificationSequence) {
		return beginRemoveMessageFlags((IConnection) null, uniqueId, flags,
				modificationSequence, null, null);
	}

	public final IAsyncResult beginRemoveMessageFlags(String uniqueId,
			ImapMessageFlags flags, long modificationSequence, AsyncCallback callback) {
		return beginRemoveMessageFlags((IConnection) null, uniqueId, flags,
				modificationSequence, callback, null);
	}

	public final IAsyncResult beginRemoveMessageFlags(String uniqueId,
			ImapMessageFlags flags, long modificationSequence, AsyncCallback callback,
			Object state) {
		return beginRemoveMessageFlags((IConnection) null, uniqueId, flags,
				modificationSequence, callback, state);
	}

	public final IAsyncResult beginRemoveMessageFlags(IConnection connection,
			int sequenceNumber, ImapMessageFlags flags) {
		return beginRemoveMessageFlags(connection, sequenceNumber, flags, 0, null,
				null);
	}

	public final IAsyncResult beginRemoveMessageFlags(IConnection connection,
			int sequenceNumber, ImapMessageFlags flags, AsyncCallback callback) {
		return beginRemoveMessageFlags(connection, sequenceNumber, flags, 0,
				callback, null);
	}

	public final IAsyncResult beginRemoveMessageFlags(IConnection connection,
			int sequenceNumber, ImapMessageFlags flags, AsyncCallback callback,
			Object state) {
		return beginRemoveMessageFlags(connection, sequenceNumber, flags, 0,
				callback, state);
	}

	public final IAsyncResult beginRemoveMessageFlags(IConnection connection,
			String uniqueId, ImapMessageFlags flags) {
		return beginRemoveMessageFlags(connection, uniqueId, flags, 0, null, null);
	}

	public final IAsyncResult beginRemoveMessageFlags(IConnection connection,
			String uniqueId, ImapMessageFlags flags, AsyncCallback callback) {
		return beginRemoveMessageFlags(connection, uniqueId, flags, 0, callback,
				null);
	}

	public final IAsyncResult beginRemoveMessageFlags(IConnection connection,
			String uniqueId, ImapMessageFlags flags, AsyncCallback callback,
			Object state) {
		return beginRemoveMessageFlags(connection, uniqueId, flags, 0, callback,
				state);
	}

	public final IAsyncResult beginRemoveMessageFlags(int sequenceNumber,
			ImapMessageFlags flags) {
		return beginRemoveMessageFlags(null, sequenceNumber, flags, 0, null, null);
	}

	public final IAsyncResult beginRemoveMessageFlags(int sequenceNumber,
			ImapMessageFlags flags, AsyncCallback callback) {
		return beginRemoveMessageFlags(null, sequenceNumber, flags, 0, callback,
				null);
	}

	public final IAsyncResult beginRemoveMessageFlags(int sequenceNumber,
			ImapMessageFlags flags, AsyncCallback callback, Object state) {
		return beginRemoveMessageFlags(null, sequenceNumber, flags, 0, callback,
				state);
	}

	public final IAsyncResult beginRemoveMessageFlags(String uniqueId,
			ImapMessageFlags flags) {
		return beginRemoveMessageFlags((IConnection) null, uniqueId, flags, 0,
				null, null);
	}

	public final IAsyncResult beginRemoveMessageFlags(String uniqueId,
			ImapMessageFlags flags, AsyncCallback callback) {
		return beginRemoveMessageFlags((IConnection) null, uniqueId, flags, 0,
				callback, null);
	}

	public final IAsyncResult beginRemoveMessageFlags(String uniqueId,
			ImapMessageFlags flags, AsyncCallback callback, Object state) {
		return beginRemoveMessageFlags((IConnection) null, uniqueId, flags, 0,
				callback, state);
	}

	/**
	 * Ends the asynchronous remove message flags operation.
	 */
	public final void endRemoveMessageFlags(IAsyncResult asyncResult) {
		endAsyncOperation(asyncResult);
	}

	public final void removeMessageFlags(IConnection connection,
			int sequenceNumber, ImapMessageFlags flags) {
		removeMessageFlags(connection, sequenceNumber, flags, 0);
	}

	public final void removeMessageFlags(IConnection connection, String uniqueId,
			ImapMessageFlags flags) {
		removeMessageFlags(connection, uniqueId, flags, 0);
	}

	public final void removeMessageFlags(int sequenceNumber, ImapMessageFlags flags) {
		removeMessageFlags(null, sequenceNumber, flags, 0);
	}

	public final void removeMessageFlags(String uniqueId, ImapMessageFlags flags) {
		removeMessageFlags(uniqueId, flags, 0);
	}

	public final void removeMessageFlags(IConnection connection,
			int sequenceNumber, ImapMessageFlags flags, long modificationSequence) {
		endRemoveMessageFlags(beginRemoveMessageFlags(connection, sequenceNumber,
				flags, modificationSequence));
	}

	public final void removeMessageFlags(IConnection connection, String uniqueId,
			ImapMessageFlags flags, long modificationSequence) {
		endRemoveMessageFlags(beginRemoveMessageFlags(connection, uniqueId, flags,
				modificationSequence));
	}

	public final void removeMessageFlags(int sequenceNumber,
			ImapMessageFlags flags, long modificationSequence) {
		removeMessageFlags(null, sequenceNumber, flags, modificationSequence);
	}

	public final void removeMessageFlags(String uniqueId, ImapMessageFlags flags,
			long modificationSequence) {
		removeMessageFlags((IConnection) null, uniqueId, flags, modificationSequence);
	}

	public final void removeMessageFlags(String startUid, String endUid,
			ImapMessageFlags flags) {
		removeMessageFlags(null, startUid, endUid, flags, 0);
	}

	public final void removeMessageFlags(int startSequence, int endSequence,
			ImapMessageFlags flags) {
		removeMessageFlags(null, startSequence, endSequence, flags, 0);
	}

	public final void removeMessageFlags(IConnection connection, String startUid,
			String endUid, ImapMessageFlags flags) {
		removeMessageFlags(connection, startUid, endUid, flags, 0);
	}

	public final void removeMessageFlags(IConnection connection,
			int startSequence, int endSequence, ImapMessageFlags flags) {
		removeMessageFlags(connection, startSequence, endSequence, flags, 0);
	}

	public final void removeMessageFlags(String startUid, String endUid,
			ImapMessageFlags flags, long modificationSequence) {
		removeMessageFlags(null, startUid, endUid, flags, modificationSequence);
	}

	public final void removeMessageFlags(int startSequence, int endSequence,
			ImapMessageFlags flags, long modificationSequence) {
		removeMessageFlags(null, startSequence, endSequence, flags,
				modificationSequence);
	}

	public final void removeMessageFlags(IConnection connection, String startUid,
			String endUid, ImapMessageFlags flags, long modificationSequence) {
		endRemoveMessageFlags(beginRemoveMessageFlags(connection, startUid, endUid,
				flags, modificationSequence, null, null));
	}

	public final void removeMessageFlags(IConnection connection,
			int startSequence, int endSequence, ImapMessageFlags flags,
			long modificationSequence) {
		endRemoveMessageFlags(beginRemoveMessageFlags(connection, startSequence,
				endSequence, flags, modificationSequence, null, null));
	}

	public final void removeMessageFlagsByUids(Iterable<String> uidSet,
			ImapMessageFlags flags) {
		removeMessageFlagsByUids(null, uidSet, flags, 0);
	}

	public final void removeMessageFlagsBySequences(Iterable<Integer> sequenceSet,
			ImapMessageFlags flags) {
		removeMessageFlagsBySequences(null, sequenceSet, flags, 0);
	}

	public final void removeMessageFlagsByUids(IConnection connection,
			Iterable<String> uidSet, ImapMessageFlags flags) {
		removeMessageFlagsByUids(connection, uidSet, flags, 0);
	}

	public final void removeMessageFlagsBySequences(IConnection connection,
			Iterable<Integer> sequenceSet, ImapMessageFlags flags) {
		removeMessageFlagsBySequences(connection, sequenceSet, flags, 0);
	}

	public final void removeMessageFlagsByUids(Iterable<String> uidSet,
			ImapMessageFlags flags, long modificationSequence) {
		removeMessageFlagsByUids(null, uidSet, flags, modificationSequence);
	}

	public final void removeMessageFlagsBySequences(Iterable<Integer> sequenceSet,
			ImapMessageFlags flags, long modificationSequence) {
		removeMessageFlagsBySequences(null, sequenceSet, flags, modificationSequence);
	}

	public final void removeMessageFlagsByUids(IConnection connection,
			Iterable<String> uidSet, ImapMessageFlags flags, long modificationSequence) {
		endRemoveMessageFlags(beginRemoveMessageFlagsByUids(connection, uidSet,
				flags, modificationSequence, null, null));
	}

	public final void removeMessageFlagsBySequences(IConnection connection,
			Iterable<Integer> sequenceSet, ImapMessageFlags flags,
			long modificationSequence) {
		endRemoveMessageFlags(beginRemoveMessageFlagsBySequences(connection,
				sequenceSet, flags, modificationSequence, null, null));
	}

	public final void removeMessageFlags(Iterable<ImapMessageInfo> messageInfoSet,
			ImapMessageFlags flags) {
		removeMessageFlags((IConnection) null, messageInfoSet, flags, 0);
	}

	public final void removeMessageFlags(IConnection connection,
			Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags) {
		removeMessageFlags(connection, messageInfoSet, flags, 0);
	}

	public final void removeMessageFlags(Iterable<ImapMessageInfo> messageInfoSet,
			ImapMessageFlags flags, long modificationSequence) {
		removeMessageFlags((IConnection) null, messageInfoSet, flags,
				modificationSequence);
	}

	public final void removeMessageFlags(IConnection connection,
			Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags,
			long modificationSequence) {
		endRemoveMessageFlags(beginRemoveMessageFlags(connection, messageInfoSet,
				flags, modificationSequence, null, null));
	}

	/**
	 * Begins renaming a folder.
	 * 
	 * @param connection
	 *            The connection to the mail server running the Imap daemon.
	 * @param folderName
	 *            Name of the folder in the remote server.
	 * @param newFolderName
	 *            New folder name.
	 */
	public final IAsyncResult beginRenameFolder(IConnection connection,
			String folderName, String newFolderName) {
		return beginRenameFolder(connection, folderName, newFolderName, null, null);
	}

	/**
	 * Begins renaming a folder.
	 * 
	 * @param connection
	 *            The connection to the mail server running the Imap daemon.
	 * @param folderName
	 *            Name of the folder in the remote server.
	 * @param newFolderName
	 *            New folder name.
	 * @param callback
	 *            Async callback.
	 */
	public final IAsyncResult beginRenameFolder(IConnection connection,
			String folderName, String newFolderName, AsyncCallback callback) {
		return beginRenameFolder(connection, folderName, newFolderName, callback,
				null);
	}

	/**
	 * Begins renaming a folder.
	 * 
	 * @param connection
	 *            The connection to the mail server running the Imap daemon.
	 * @param folderName
	 *            Name of the folder in the remote server.
	 * @param newFolderName
	 *            New folder name.
	 * @param callback
	 *            Async callback.
	 * @param state
	 *            Asynchronous call state object.
	 * @return IAsyncResult object.
	 */
	public final IAsyncResult beginRenameFolder(IConnection connection,
			String folderName, String newFolderName, AsyncCallback callback,
			Object state) {
		if (StringHelper.isNullOrEmpty(folderName)) {
			throw new AsposeArgumentNullException(
					MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
		}
		if (StringHelper.isNullOrEmpty(newFolderName)) {
			throw new AsposeArgumentNullException(
					MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
		}
		ImapLoginOperation asynOp = null;
		if (connection == null) {
			asynOp = new ImapLoginOperation(this, folderName, newFolderName);
		} else {
			asynOp = new ImapLoginOperation(connection, folderName,
					newFolderName);
		}
		return asynOp.start();
	}

	/**
	 * Begins renaming a folder.
	 * 
	 * @param folderName
	 *            Name of the folder in the remote server.
	 * @param newFolderName
	 *            New folder name.
	 */
	public final IAsyncResult beginRenameFolder(String folderName,
			String newFolderName) {
		return beginRenameFolder(null, folderName, newFolderName, null, null);
	}

	/**
	 * Begins renaming a folder.
	 * 
	 * @param folderName
	 *            Name of the folder in the remote server.
	 * @param newFolderName
	 *            New folder name.
	 * @param callback
	 *            Async callback.
	 */
	public final IAsyncResult beginRenameFolder(String folderName,
			String newFolderName, AsyncCallback callback) {
		return beginRenameFolder(null, folderName, newFolderName, callback, null);
	}

	/**
	 * Begins renaming a folder.
	 * 
	 * @param folderName
	 *            Name of the folder in the remote server.
	 * @param newFolderName
	 *            New folder name.
	 * @param callback
	 *            Async callback.
	 * @param state
	 *            Asynchronous call state object.
	 * @return IAsyncResult object.
	 */
	public final IAsyncResult beginRenameFolder(String folderName,
			String newFolderName, AsyncCallback callback, Object state) {
		return beginRenameFolder(null, folderName, newFolderName, callback, state);
	}

	/**
	 * Ends asynchronous call.
	 * 
	 * @param asyncResult
	 *            Asynchronous call state object.
	 */
	public final void endRenameFolder(IAsyncResult asyncResult) {
		endAsyncOperation(asyncResult);
	}

	/**
	 * Renames an IMAP folder.
	 * 
	 * @param connection
	 *            The connection to the mail server running the Imap daemon.
	 * @param folderName
	 *            Current name of the folder.
	 * @param newFolderName
	 *            New name of the folder.
	 */
	public final void renameFolder(IConnection connection, String folderName,
			String newFolderName) {
		endRenameFolder(beginRenameFolder(connection, folderName, newFolderName,
				null, null));
	}

	/**
	 * Renames an IMAP folder.
	 * 
	 * @param folderName
	 *            Current name of the folder.
	 * @param newFolderName
	 *            New name of the folder.
	 */
	public final void renameFolder(String folderName, String newFolderName) {
		renameFolder((IConnection) null, folderName, newFolderName);
	}

	/**
	 * Begins requesting a checkpoint.
	 * 
	 * @param connection
	 *            The connection to the mail server running the Imap daemon.
	 */
	public final IAsyncResult beginRequestCheckpoint(IConnection connection) {
		return beginRequestCheckpoint(connection, null, null);
	}

	/**
	 * Begins requesting a checkpoint.
	 * 
	 * @param connection
	 *            The connection to the mail server running the Imap daemon.
	 * @param callback
	 *            Async callback.
	 */
	public final IAsyncResult beginRequestCheckpoint(IConnection connection,
			AsyncCallback callback) {
		return beginRequestCheckpoint(connection, callback, null);
	}

	public final IAsyncResult beginRequestCheckpoint(IConnection connection,
			AsyncCallback callback, Object state) {
		ImapCheckpointCommand asyncCmd;

		if (connection == null) {
			asyncCmd = new ImapCheckpointCommand(this);
		} else {
			asyncCmd = new ImapCheckpointCommand(connection);
		}
		return asyncCmd.executeAsync(callback, state);
	}

	/**
	 * Begins requesting a checkpoint.
	 */
	public final IAsyncResult beginRequestCheckpoint() {
		return beginRequestCheckpoint(null, null, null);
	}

	/**
	 * Begins requesting a checkpoint.
	 * 
	 * @param callback
	 *            Async callback.
	 */
	public final IAsyncResult beginRequestCheckpoint(AsyncCallback callback) {
		return beginRequestCheckpoint(null, callback, null);
	}

	/**
	 * Begins requesting a checkpoint.
	 * 
	 * @param callback
	 *            Async callback.
	 * @param state
	 *            Asynchronous call state object.
	 * @return IAsyncResult object.
	 */
	public final IAsyncResult beginRequestCheckpoint(AsyncCallback callback,
			Object state) {
		return beginRequestCheckpoint(null, callback, state);
	}

	/**
	 * Ends asynchronous call.
	 * 
	 * @param asyncResult
	 *            Asynchronous call state object.
	 */
	public final void endRequestCheckpoint(IAsyncResult asyncResult) {
		endAsyncOperation(asyncResult);
	}

	/**
	 * Requests a checkpoint.
	 * 
	 * @param connection
	 *            The connection to the mail server running the Imap daemon.
	 */
	public final void requestCheckpoint(IConnection connection) {
		endRequestCheckpoint(beginRequestCheckpoint(connection, null, null));
	}

	/**
	 * Requests a checkpoint.
	 */
	public final void requestCheckpoint() {
		requestCheckpoint((IConnection) null);
	}

	/**
	 * Begins restoring from a file.
	 * 
	 * @param connection
	 *            The connection to the mail server running the Imap daemon.
	 * @param fileName
	 *            Name of the file to restore from.
	 * @param options
	 *            Restore options.
	 */
	@Deprecated
	public final IAsyncResult beginRestore(IConnection connection,
			String fileName, int options) {
		return beginRestore(connection, fileName, null, options, null,
				null);
	}

	/**
	 * Begins restoring from a file.
	 * 
	 * @param connection
	 *            The connection to the mail server running the Imap daemon.
	 * @param fileName
	 *            Name of the file to restore from.
	 * @param options
	 *            Restore options.
	 * @param callback
	 *            Async callback.
	 */
	@Deprecated
	public final IAsyncResult beginRestore(IConnection connection,
			String fileName, int options, AsyncCallback callback) {
		return beginRestore(connection, fileName, null, options,
				callback, null);
	}

	/**
	 * Begins restoring from a file.
	 * 
	 * @param connection
	 *            The connection to the mail server running the Imap daemon.
	 * @param fileName
	 *            Name of the file to restore from.
	 * @param options
	 *            Restore options.
	 * @param callback
	 *            Async callback.
	 * @param state
	 *            Asynchronous call state object.
	 * @return IAsyncResult object.
	 */
	@Deprecated
	public final IAsyncResult beginRestore(IConnection connection,
			String fileName, int options, AsyncCallback callback, Object state) {
		return beginRestore(connection, fileName, null, options, callback,
				state);
	}

	/**
	 * Begins restoring from a stream.
	 * 
	 * @param connection
	 *            The connection to the mail server running the Imap daemon.
	 * @param stream
	 *            A stream from which the ImapClient reads the data.
	 * @param options
	 *            Restore options.
	 */
	@Deprecated
	public final IAsyncResult beginRestore(IConnection connection, InputStream stream,
			int options) {
		return beginRestoreFromStream(connection, Stream.fromJava(stream),
				options);
	}

	@Deprecated
	IAsyncResult beginRestoreFromStream(IConnection connection, Stream input,
			int options) {
		return restoreStreamFromConnectionCallbackState(connection, input, null,
				options, null, null);
	}

	/**
	 * Begins restoring from a stream.
	 * 
	 * @param connection
	 *            The connection to the mail server running the Imap daemon.
	 * @param stream
	 *            A stream from which the ImapClient reads the data.
	 * @param options
	 *            Restore options.
	 * @param callback
	 *            Async callback.
	 */
	@Deprecated
	public final IAsyncResult beginRestore(IConnection connection, InputStream stream,
			int options, AsyncCallback callback) {
		return beginRestoreFromStream(connection, Stream.fromJava(stream), options,
				callback);
	}

	@Deprecated
	IAsyncResult beginRestoreFromStream(IConnection connection, Stream input,
			int options, AsyncCallback callback) {
		return restoreStreamFromConnectionCallbackState(connection, input, null,
				options, callback, null);
	}

	/**
	 * Begins restoring from a stream.
	 * 
	 * @param connection
	 *            The connection to the mail server running the Imap daemon.
	 * @param stream
	 *            A stream from which the ImapClient reads the data.
	 * @param options
	 *            Restore options.
	 * @param callback
	 *            Async callback.
	 * @param state
	 *            Asynchronous call state object.
	 * @return IAsyncResult object.
	 */
	@Deprecated
	public final IAsyncResult beginRestore(IConnection connection, InputStream stream,
			int options, AsyncCallback callback, Object state) {
		return beginRestoreFromStream(connection, Stream.fromJava(stream), options,
				callback, state);
	}

	@Deprecated
	IAsyncResult beginRestoreFromStream(IConnection connection, Stream input,
			int options, AsyncCallback callback, Object state) {
		return restoreStreamFromConnectionCallbackState(connection, input, null,
				options, callback, state);
	}

	/**
	 * Begins restoring from a personal storage.
	 * 
	 * @param connection
	 *            The connection to the mail server running the Imap daemon.
	 * @param pst
	 *            The {@link PersonalStorage} to restore from.
	 * @param options
	 *            Restore options.
	 */
	@Deprecated
	public final IAsyncResult beginRestore(IConnection connection,
			PersonalStorage pst, int options) {
		return beginRestore(connection, pst, null, options,
				null, null);
	}

	/**
	 * Begins restoring from a personal storage.
	 * 
	 * @param connection
	 *            The connection to the mail server running the Imap daemon.
	 * @param pst
	 *            The {@link PersonalStorage} to restore from.
	 * @param options
	 *            Restore options.
	 * @param callback
	 *            Async callback.
	 */
	@Deprecated
	public final IAsyncResult beginRestore(IConnection connection,
			PersonalStorage pst, int options, AsyncCallback callback) {
		return beginRestore(connection, pst, null, options,
				callback, null);
	}

	/**
	 * Begins restoring from a personal storage.
	 * 
	 * @param connection
	 *            The connection to the mail server running the Imap daemon.
	 * @param pst
	 *            The {@link PersonalStorage} to restore from.
	 * @param options
	 *            Restore options.
	 * @param callback
	 *            Async callback.
	 * @param state
	 *            Asynchronous call state object.
	 * @return IAsyncResult object.
	 */
	@Deprecated
	public final IAsyncResult beginRestore(IConnection connection,
			PersonalStorage pst, int options, AsyncCallback callback,
			Object state) {
		return beginRestore(connection, pst, null, options,
				callback, state);
	}
}
