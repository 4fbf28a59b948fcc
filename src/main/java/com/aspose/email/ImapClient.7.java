package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;

/**
 * IMAP client whose operations mostly come in three forms: begin* starts a task and returns an
 * IAsyncResult, end* completes it through end(), and a synchronous method calls begin* and then
 * end* at once. The overloads of each operation all forward to one method that builds the task.
 * Values a caller leaves out are filled in the same way throughout: connection null, callback and
 * state null, modificationSequence 0, and commitNow false.
 */
public final class ImapClient extends CredentialsByHostClient
{
	/**
	 * Delegates to the folder session of the IMAP session. No validation of the value happens in
	 * this method.
	 */
	public final void setCurrentFolder(ImapFolderInfo value) {
		getImapSession().getFolderSession().setCurrentFolder(value);
	}

	/** 
	 Stops monitoring and releases the client.
	*/
	@Override
	public void dispose() {
		// Monitoring is stopped while the client is still whole, and only then does the base class
		// dispose it. Keep this order when changing disposal.
		stopMonitoring();
		super.dispose();
	}

	/** 
	 Deletes a folder and all it's contents.
	 The specified folder must not be currently selected for deletion.
	 
	 @param connection Connection object to use
	 @param folderName FullPath of the folder to be deleted
	*/
	public final IAsyncResult beginDeleteFolder(IConnection connection, String folderName) {
		// Fills in null callback and state. The name check happens in the four-argument overload.
		return beginDeleteFolder(connection, folderName, null, null);
	}

	/** 
	 Deletes a folder and all it's contents.
	 The specified folder must not be currently selected for deletion.
	 
	 @param connection Connection object to use
	 @param folderName FullPath of the folder to be deleted
	 @param callback callback
	*/
	public final IAsyncResult beginDeleteFolder(IConnection connection, String folderName, AsyncCallback callback) {
		return beginDeleteFolder(connection, folderName, callback, null);
	}

	/** 
	 Deletes a folder and all it's contents.
	 The specified folder must not be currently selected for deletion.
	 
	 @param connection Connection object to use
	 @param folderName FullPath of the folder to be deleted
	 @param callback callback
	 @param asyncState asyncState
	*/
	public final IAsyncResult beginDeleteFolder(IConnection connection, String folderName, AsyncCallback callback, Object asyncState) {
		// Null and empty names are rejected before any task is built. The error therefore comes
		// from this call on the caller's thread, not later through the IAsyncResult. The message
		// IDs below get no such check in this class.
		if (StringHelper.isNullOrEmpty(folderName)) {
			throw (new AsposeArgumentException(MessageDecoder.decode(new byte[] {120, -5, -77, 77, -81, 30, 12, -97, 97, -41, 88, 19, -118, -19, -90, 23, -104, 27, -56, 46, 106, -76, -67, 76, -22, 2, 55, -110, 96, -110, 23, 18, -62, -25, -66, 11, -120, 66, -120})));
		}

		// The connection argument decides the task's target: null binds the task to this client,
		// and any other value binds it to that connection. The returned result belongs with
		// endDeleteFolder.
		return ((connection == null) ? new ImapFolderTask(this, folderName) : new ImapFolderTask(connection, folderName)).begin(callback, asyncState);
	}

	/** 
	 Deletes a folder and all it's contents.
	 The specified folder must not be currently selected for deletion.
	 
	 @param folderName FullPath of the folder to be deleted.
	*/
	public final IAsyncResult beginDeleteFolder(String folderName) {
		// All no-connection beginDeleteFolder overloads pass null here, which later binds the task
		// to this client.
		return beginDeleteFolder((IConnection)null, folderName, null, null);
	}

	/** 
	 Deletes a folder and all it's contents.
	 The specified folder must not be currently selected for deletion.
	 
	 @param folderName FullPath of the folder to be deleted.
	 @param callback callback
	*/
	public final IAsyncResult beginDeleteFolder(String folderName, AsyncCallback callback) {
		return beginDeleteFolder((IConnection)null, folderName, callback, null);
	}

	/** 
	 Deletes a folder and all it's contents.
	 The specified folder must not be currently selected for deletion.
	 
	 @param folderName FullPath of the folder to be deleted.
	 @param callback callback
	 @param asyncState asyncState
	*/
	public final IAsyncResult beginDeleteFolder(String folderName, AsyncCallback callback, Object asyncState) {
		return beginDeleteFolder((IConnection)null, folderName, callback, asyncState);
	}

	public final void endDeleteFolder(IAsyncResult asyncResult) {
		// Shares end() with endDeleteMessage. Pass it the result returned by a beginDeleteFolder
		// overload.
		end(asyncResult);
	}

	/** 
	 Deletes a folder and all it's contents.
	 The specified folder must not be currently selected for deletion.
	 
	 @param connection Connection object to use
	 @param folderName FullPath of the folder to be deleted
	*/
	public final void deleteFolder(IConnection connection, String folderName) {
		// Synchronous form. It begins with no callback or state, because the caller consumes the
		// result itself, and passes that result straight to endDeleteFolder. The null and empty
		// name check still fires first, inside beginDeleteFolder.
		endDeleteFolder(beginDeleteFolder(connection, folderName, null, null));
	}

	/** 
	 Deletes a folder and all it's contents.
	 The specified folder must not be currently selected for deletion.
	 
	 @param folderName FullPath of the folder to be deleted.
	*/
	public final void deleteFolder(String folderName) {
		// Null connection, so the task is built on this client. The name check in
		// beginDeleteFolder still applies.
		deleteFolder((IConnection)null, folderName);
	}

	/** 
	 Deletes specified message from current folder on IMAP server.
	 Marks message for deletion and then deletes by using "EXPUNGE" command.
	 
	 @param uniqueId Unique identifier of message to be deleted from current folder
	 @param commitNow true to allow deletion of message using EXPUNGE command
	*/
	public final IAsyncResult beginDeleteMessage(String uniqueId, boolean commitNow) {
		// The commitNow overloads fill in modificationSequence as 0 directly and call the
		// six-argument method, the only one of that arity for single messages.
		return beginDeleteMessage((IConnection)null, uniqueId, 0, commitNow, (AsyncCallback)null, null);
	}

	/** 
	 Deletes specified message from current folder on IMAP server.
	 Marks message for deletion and then deletes by using "EXPUNGE" command.
	 
	 @param uniqueId Unique identifier of message to be deleted from current folder
	 @param commitNow true to allow deletion of message using EXPUNGE command
	 @param callback callback
	*/
	public final IAsyncResult beginDeleteMessage(String uniqueId, boolean commitNow, AsyncCallback callback) {
		return beginDeleteMessage((IConnection)null, uniqueId, 0, commitNow, callback, null);
	}

	/** 
	 Deletes specified message from current folder on IMAP server.
	 Marks message for deletion and then deletes by using "EXPUNGE" command.
	 
	 @param uniqueId Unique identifier of message to be deleted from current folder
	 @param commitNow true to allow deletion of message using EXPUNGE command
	 @param callback callback
	 @param asyncState asyncState
	*/
	public final IAsyncResult beginDeleteMessage(String uniqueId, boolean commitNow, AsyncCallback callback, Object asyncState) {
		return beginDeleteMessage((IConnection)null, uniqueId, 0, commitNow, callback, asyncState);
	}

	/** 
	 Deletes specified message from current folder on IMAP server.
	 Marks message for deletion and then deletes by using "EXPUNGE" command.
	 
	 @param connection Connection object
	 @param uniqueId Unique identifier of message to be deleted from current folder
	 @param commitNow true to allow deletion of message using EXPUNGE command
	*/
	public final IAsyncResult beginDeleteMessage(IConnection connection, String uniqueId, boolean commitNow) {
		// Fills in modificationSequence 0 and null callback and state. commitNow is the caller's.
		return beginDeleteMessage(connection, uniqueId, 0, commitNow, (AsyncCallback)null, null);
	}

	/** 
	 Deletes specified message from current folder on IMAP server.
	 Marks message for deletion and then deletes by using "EXPUNGE" command.
	 
	 @param connection Connection object
	 @param uniqueId Unique identifier of message to be deleted from current folder
	 @param commitNow true to allow deletion of message using EXPUNGE command
	 @param callback callback
	*/
	public final IAsyncResult beginDeleteMessage(IConnection connection, String uniqueId, boolean commitNow, AsyncCallback callback) {
		return beginDeleteMessage(connection, uniqueId, 0, commitNow, callback, null);
	}

	/** 
	 Deletes specified message from current folder on IMAP server.
	 Marks message for deletion and then deletes by using "EXPUNGE" command.
	 
	 @param connection Connection object
	 @param uniqueId Unique identifier of message to be deleted from current folder
	 @param commitNow true to allow deletion of message using EXPUNGE command
	 @param callback callback
	 @param asyncState asyncState
	*/
	public final IAsyncResult beginDeleteMessage(IConnection connection, String uniqueId, boolean commitNow, AsyncCallback callback, Object asyncState) {
		return beginDeleteMessage(connection, uniqueId, 0, commitNow, callback, asyncState);
	}

	/** 
	 Deletes the message with specified unique Id from the folder.
	 
	 @param uniqueId Unique Id of the message to be deleted
	 @param modificationSequence Modification sequence value.
	 @param commitNow true if changes are to be committed to the folder (EXPUNGE) immediately
	*/
	public final IAsyncResult beginDeleteMessage(String uniqueId, long modificationSequence, boolean commitNow) {
		// Fills in a null connection and null callback and state. modificationSequence and
		// commitNow are the caller's.
		return beginDeleteMessage((IConnection)null, uniqueId, modificationSequence, commitNow, (AsyncCallback)null, null);
	}

	/** 
	 Deletes the message with specified unique Id from the folder.
	 
	 @param uniqueId Unique Id of the message to be deleted
	 @param modificationSequence Modification sequence value.
	 @param commitNow true if changes are to be committed to the folder (EXPUNGE) immediately
	 @param callback callback
	*/
	public final IAsyncResult beginDeleteMessage(String uniqueId, long modificationSequence, boolean commitNow, AsyncCallback callback) {
		return beginDeleteMessage((IConnection)null, uniqueId, modificationSequence, commitNow, callback, null);
	}

	/** 
	 Deletes the message with specified unique Id from the folder.
	 
	 @param uniqueId Unique Id of the message to be deleted
	 @param modificationSequence Modification sequence value.
	 @param commitNow true if changes are to be committed to the folder (EXPUNGE) immediately
	 @param callback callback
	 @param asyncState asyncState
	*/
	public final IAsyncResult beginDeleteMessage(String uniqueId, long modificationSequence, boolean commitNow, AsyncCallback callback, Object asyncState) {
		return beginDeleteMessage((IConnection)null, uniqueId, modificationSequence, commitNow, callback, asyncState);
	}

	/** 
	 Deletes the message with specified unique Id from the folder.
	 
	 @param connection Connection object
	 @param uniqueId Unique Id of the message to be deleted
	 @param modificationSequence Modification sequence value.
	 @param commitNow true if changes are to be committed to the folder (EXPUNGE) immediately
	*/
	public final IAsyncResult beginDeleteMessage(IConnection connection, String uniqueId, long modificationSequence, boolean commitNow) {
		// Adds only null callback and state. Every other value is the caller's.
		return beginDeleteMessage(connection, uniqueId, modificationSequence, commitNow, (AsyncCallback)null, null);
	}

	/** 
	 Deletes the message with specified unique Id from the folder.
	 
	 @param connection Connection object
	 @param uniqueId Unique Id of the message to be deleted
	 @param modificationSequence Modification sequence value.
	 @param commitNow true if changes are to be committed to the folder (EXPUNGE) immediately
	 @param callback callback
	*/
	public final IAsyncResult beginDeleteMessage(IConnection connection, String uniqueId, long modificationSequence, boolean commitNow, AsyncCallback callback) {
		return beginDeleteMessage(connection, uniqueId, modificationSequence, commitNow, callback, null);
	}

	/** 
	 Deletes the message with specified unique Id from the folder.
	 
	 @param connection Connection object
	 @param uniqueId Unique Id of the message to be deleted
	 @param modificationSequence Modification sequence value.
	 @param commitNow true if changes are to be committed to the folder (EXPUNGE) immediately
	 @param callback callback
	 @param asyncState asyncState
	*/
	public final IAsyncResult beginDeleteMessage(IConnection connection, String uniqueId, long modificationSequence, boolean commitNow, AsyncCallback callback, Object asyncState) {
		// All single-UID overloads end here. uniqueId, modificationSequence and commitNow reach
		// ImapDeleteMessages unchanged, with no check in this class. A null connection builds the
		// task on this client; otherwise it is built on the given connection.
		return ((connection == null) ? new ImapDeleteMessages(this, uniqueId, modificationSequence, commitNow) : new ImapDeleteMessages(connection, uniqueId, modificationSequence, commitNow)).begin(callback, asyncState);
	}

	/** 
	 Deletes the message with specified unique Id from the folder.
	 
	 @param connection Connection object
	 @param uniqueId Unique Id of the message to be deleted
	 @param modificationSequence Modification sequence value.
	*/
	public final IAsyncResult beginDeleteMessage(IConnection connection, String uniqueId, long modificationSequence) {
		return beginDeleteMessage(connection, uniqueId, modificationSequence, (AsyncCallback)null, null);
	}

	/** 
	 Deletes the message with specified unique Id from the folder.
	 
	 @param connection Connection object
	 @param uniqueId Unique Id of the message to be deleted
	 @param modificationSequence Modification sequence value.
	 @param callback callback
	*/
	public final IAsyncResult beginDeleteMessage(IConnection connection, String uniqueId, long modificationSequence, AsyncCallback callback) {
		return beginDeleteMessage(connection, uniqueId, modificationSequence, callback, null);
	}

	/** 
	 Deletes the message with specified unique Id from the folder.
	 
	 @param connection Connection object
	 @param uniqueId Unique Id of the message to be deleted
	 @param modificationSequence Modification sequence value.
	 @param callback callback
	 @param asyncState asyncState
	*/
	public final IAsyncResult beginDeleteMessage(IConnection connection, String uniqueId, long modificationSequence, AsyncCallback callback, Object asyncState) {
		// Every UID overload without a commitNow parameter ends here and passes false.
		// deleteMessage(String) and deleteMessage(String, long) therefore never ask for an
		// immediate commit. Only the overloads that take commitNow can pass true.
		return beginDeleteMessage(connection, uniqueId, modificationSequence, false, callback, asyncState);
	}

	/** 
	 Deletes the message with specified sequence number from the folder.
	 
	 @param connection Connection object
	 @param sequenceNumber Sequence number of the message to be deleted
	 @param modificationSequence Modification sequence value.
	*/
	public final IAsyncResult beginDeleteMessage(IConnection connection, int sequenceNumber, long modificationSequence) {
		return beginDeleteMessage(connection, sequenceNumber, modificationSequence, (AsyncCallback)null, null);
	}

	/** 
	 Deletes the message with specified sequence number from the folder.
	 
	 @param connection Connection object
	 @param sequenceNumber Sequence number of the message to be deleted
	 @param modificationSequence Modification sequence value.
	 @param callback callback
	*/
	public final IAsyncResult beginDeleteMessage(IConnection connection, int sequenceNumber, long modificationSequence, AsyncCallback callback) {
		return beginDeleteMessage(connection, sequenceNumber, modificationSequence, callback, null);
	}

	/** 
	 Deletes the message with specified sequence number from the folder.
	 
	 @param connection Connection object
	 @param sequenceNumber Sequence number of the message to be deleted
	 @param modificationSequence Modification sequence value.
	 @param callback callback
	 @param asyncState asyncState
	*/
	public final IAsyncResult beginDeleteMessage(IConnection connection, int sequenceNumber, long modificationSequence, AsyncCallback callback, Object asyncState) {
		// Deletion by sequence number always passes commitNow false. No overload in this class
		// lets a caller ask for an immediate commit by sequence number.
		return ((connection == null) ? new ImapDeleteMessages(this, sequenceNumber, modificationSequence, false) : new ImapDeleteMessages(connection, sequenceNumber, modificationSequence, false)).begin(callback, asyncState);
	}

	/** 
	 Deletes the message with specified unique Id from the folder.
	 
	 @param uniqueId Unique Id of the message to be deleted
	 @param modificationSequence Modification sequence value.
	*/
	public final IAsyncResult beginDeleteMessage(String uniqueId, long modificationSequence) {
		return beginDeleteMessage(uniqueId, modificationSequence, (AsyncCallback)null, null);
	}

	/** 
	 Deletes the message with specified unique Id from the folder.
	 
	 @param uniqueId Unique Id of the message to be deleted
	 @param modificationSequence Modification sequence value.
	 @param callback callback
	*/
	public final IAsyncResult beginDeleteMessage(String uniqueId, long modificationSequence, AsyncCallback callback) {
		return beginDeleteMessage(uniqueId, modificationSequence, callback, null);
	}

	/** 
	 Deletes the message with specified unique Id from the folder.
	 
	 @param uniqueId Unique Id of the message to be deleted
	 @param modificationSequence Modification sequence value.
	 @param callback callback
	 @param asyncState asyncState
	*/
	public final IAsyncResult beginDeleteMessage(String uniqueId, long modificationSequence, AsyncCallback callback, Object asyncState) {
		// The untyped null binds to the five-argument IConnection overload only because no other
		// five-argument form takes a String second and a long third. Adding such an overload with
		// a reference first parameter would make this call ambiguous. From there the chain fills
		// in commitNow as false.
		return beginDeleteMessage(null, uniqueId, modificationSequence, callback, asyncState);
	}

	/** 
	 Deletes the message with specified sequence number from the folder.
	 
	 @param sequenceNumber Sequence number of the message to be deleted
	 @param modificationSequence Modification sequence value.
	*/
	public final IAsyncResult beginDeleteMessage(int sequenceNumber, long modificationSequence) {
		// Fills in null callback and state. The chain then adds a null connection and passes
		// commitNow false.
		return beginDeleteMessage(sequenceNumber, modificationSequence, (AsyncCallback)null, null);
	}

	/** 
	 Deletes the message with specified sequence number from the folder.
	 
	 @param sequenceNumber Sequence number of the message to be deleted
	 @param modificationSequence Modification sequence value.
	 @param callback callback
	*/
	public final IAsyncResult beginDeleteMessage(int sequenceNumber, long modificationSequence, AsyncCallback callback) {
		return beginDeleteMessage(sequenceNumber, modificationSequence, callback, null);
	}

	/** 
	 Deletes the message with specified sequence number from the folder.
	 
	 @param sequenceNumber Sequence number of the message to be deleted
	 @param modificationSequence Modification sequence value.
	 @param callback callback
	 @param asyncState asyncState
	*/
	public final IAsyncResult beginDeleteMessage(int sequenceNumber, long modificationSequence, AsyncCallback callback, Object asyncState) {
		// Adds the null connection. The task is then built on this client with commitNow false.
		return beginDeleteMessage((IConnection)null, sequenceNumber, modificationSequence, callback, asyncState);
	}

	/** 
	 Deletes the message with specified unique Id from the folder.
	 
	 @param connection Connection object
	 @param uniqueId Unique Id of the message to be deleted
	*/
	public final IAsyncResult beginDeleteMessage(IConnection connection, String uniqueId) {
		return beginDeleteMessage(connection, uniqueId, (AsyncCallback)null, null);
	}

	/** 
	 Deletes the message with specified unique Id from the folder.
	 
	 @param connection Connection object
	 @param uniqueId Unique Id of the message to be deleted
	 @param callback callback
	*/
	public final IAsyncResult beginDeleteMessage(IConnection connection, String uniqueId, AsyncCallback callback) {
		return beginDeleteMessage(connection, uniqueId, callback, null);
	}

	/** 
	 Deletes the message with specified unique Id from the folder.
	 
	 @param connection Connection object
	 @param uniqueId Unique Id of the message to be deleted
	 @param callback callback
	 @param asyncState asyncState
	*/
	public final IAsyncResult beginDeleteMessage(IConnection connection, String uniqueId, AsyncCallback callback, Object asyncState) {
		// The literal 0 is an int. It widens to long and so selects the modificationSequence
		// overload, never the boolean commitNow one. This path therefore ends with
		// modificationSequence 0 and commitNow false.
		return beginDeleteMessage(connection, uniqueId, 0, callback, asyncState);
	}

	/** 
	 Deletes the message with specified sequence number from the folder.
	 
	 @param connection Connection object
	 @param sequenceNumber Sequence number of the message to be deleted
	*/
	public final IAsyncResult beginDeleteMessage(IConnection connection, int sequenceNumber) {
		return beginDeleteMessage(connection, sequenceNumber, (AsyncCallback)null, null);
	}

	/** 
	 Deletes the message with specified sequence number from the folder.
	 
	 @param connection Connection object
	 @param sequenceNumber Sequence number of the message to be deleted
	 @param callback callback
	*/
	public final IAsyncResult beginDeleteMessage(IConnection connection, int sequenceNumber, AsyncCallback callback) {
		return beginDeleteMessage(connection, sequenceNumber, callback, null);
	}

	/** 
	 Deletes the message with specified sequence number from the folder.
	 
	 @param connection Connection object
	 @param sequenceNumber Sequence number of the message to be deleted
	 @param callback callback
	 @param asyncState asyncState
	*/
	public final IAsyncResult beginDeleteMessage(IConnection connection, int sequenceNumber, AsyncCallback callback, Object asyncState) {
		// The literal 0 widens to long and selects the (IConnection, int, long, AsyncCallback,
		// Object) overload. That overload builds the task directly.
		return beginDeleteMessage(connection, sequenceNumber, 0, callback, asyncState);
	}

	/** 
	 Deletes the message with specified unique Id from the folder.
	 
	 @param uniqueId Unique Id of the message to be deleted
	*/
	public final IAsyncResult beginDeleteMessage(String uniqueId) {
		// Fills in a null connection, callback and state. modificationSequence 0 and commitNow
		// false follow further down the chain.
		return beginDeleteMessage((IConnection)null, uniqueId, (AsyncCallback)null, null);
	}

	/** 
	 Deletes the message with specified unique Id from the folder.
	 
	 @param uniqueId Unique Id of the message to be deleted
	 @param callback callback
	*/
	public final IAsyncResult beginDeleteMessage(String uniqueId, AsyncCallback callback) {
		return beginDeleteMessage((IConnection)null, uniqueId, callback, null);
	}

	/** 
	 Deletes the message with specified unique Id from the folder.
	 
	 @param uniqueId Unique Id of the message to be deleted
	 @param callback callback
	 @param asyncState asyncState
	*/
	public final IAsyncResult beginDeleteMessage(String uniqueId, AsyncCallback callback, Object asyncState) {
		return beginDeleteMessage((IConnection)null, uniqueId, callback, asyncState);
	}

	/** 
	 Deletes the message with specified sequence number from the folder.
	 
	 @param sequenceNumber Number used to track the message.
	*/
	public final IAsyncResult beginDeleteMessage(int sequenceNumber) {
		// An int argument selects deletion by sequence number. A UID has to be passed as a String
		// even when it is numeric, or it is treated as a sequence number.
		return beginDeleteMessage((IConnection)null, sequenceNumber, (AsyncCallback)null, null);
	}

	/** 
	 Deletes the message with specified sequence number from the folder.
	 
	 @param sequenceNumber Number used to track the message.
	 @param callback callback
	*/
	public final IAsyncResult beginDeleteMessage(int sequenceNumber, AsyncCallback callback) {
		return beginDeleteMessage((IConnection)null, sequenceNumber, callback, null);
	}

	/** 
	 Deletes the message with specified sequence number from the folder.
	 
	 @param sequenceNumber Number used to track the message.
	 @param callback callback
	 @param asyncState asyncState
	*/
	public final IAsyncResult beginDeleteMessage(int sequenceNumber, AsyncCallback callback, Object asyncState) {
		return beginDeleteMessage((IConnection)null, sequenceNumber, callback, asyncState);
	}

	public final void endDeleteMessage(IAsyncResult asyncResult) {
		// Shares end() with endDeleteFolder. Pass it the result returned by a beginDeleteMessage
		// overload.
		end(asyncResult);
	}

	/** 
	 Deletes the message with specified sequence number from the folder.
	 
	 @param connection Connection object
	 @param sequenceNumber Sequence number of the message to be deleted
	*/
	public final void deleteMessage(IConnection connection, int sequenceNumber) {
		// Ends with modificationSequence 0 and commitNow false, because the chain goes through the
		// overloads that fill in both defaults.
		endDeleteMessage(beginDeleteMessage(connection, sequenceNumber));
	}

	/** 
	 Deletes the message with specified unique Id from the folder.
	 
	 @param connection Connection object
	 @param uniqueId Unique Id of the message to be deleted
	*/
	public final void deleteMessage(IConnection connection, String uniqueId) {
		// Ends as ImapDeleteMessages(connection, uniqueId, 0, false) when the connection is
		// non-null, or on this client when it is null.
		endDeleteMessage(beginDeleteMessage(connection, uniqueId));
	}

	/** 
	 Deletes the message with specified sequence number from the folder.
	 
	 @param sequenceNumber Sequence number of the message to be deleted
	*/
	public final void deleteMessage(int sequenceNumber) {
		// Worked path: deleteMessage(7) ends as ImapDeleteMessages(this, 7, 0, false). The 7 is a
		// sequence number, not a UID.
		endDeleteMessage(beginDeleteMessage(sequenceNumber));
	}

	/** 
	 Deletes the message with specified unique Id from the folder.
	 
	 @param uniqueId Unique Id of the message to be deleted
	*/
	public final void deleteMessage(String uniqueId) {
		// Worked path: deleteMessage("42") goes through beginDeleteMessage("42"), then (null,
		// "42", null, null), then (null, "42", 0, null, null). It ends as ImapDeleteMessages(this,
		// "42", 0, false), so no immediate commit is requested.
		endDeleteMessage(beginDeleteMessage(uniqueId));
	}

	/** 
	 Deletes the message with specified sequence number from the folder.
	 
	 @param connection Connection object
	 @param sequenceNumber Sequence number of the message to be deleted
	 @param modificationSequence Modification sequence value.
	*/
	public final void deleteMessage(IConnection connection, int sequenceNumber, long modificationSequence) {
		// Keeps the caller's modificationSequence. commitNow is still false, because
		// sequence-number deletion never passes true.
		endDeleteMessage(beginDeleteMessage(connection, sequenceNumber, modificationSequence));
	}

	/** 
	 Deletes the message with specified unique Id from the folder.
	 
	 @param connection Connection object
	 @param uniqueId Unique Id of the message to be deleted
	 @param modificationSequence Modification sequence value.
	*/
	public final void deleteMessage(IConnection connection, String uniqueId, long modificationSequence) {
		// Keeps the caller's modificationSequence and reaches the UID method through the step that
		// sets commitNow to false.
		endDeleteMessage(beginDeleteMessage(connection, uniqueId, modificationSequence));
	}

	/** 
	 Deletes the message with specified sequence number from the folder.
	 
	 @param sequenceNumber Sequence number of the message to be deleted
	 @param modificationSequence Modification sequence value.
	*/
	public final void deleteMessage(int sequenceNumber, long modificationSequence) {
		// int plus long selects the sequence-number overload. A UID here must be a String, or the
		// call is read as a sequence number.
		endDeleteMessage(beginDeleteMessage(sequenceNumber, modificationSequence));
	}

	/** 
	 Deletes the message with specified unique Id from the folder.
	 
	 @param uniqueId Unique Id of the message to be deleted
	 @param modificationSequence Modification sequence value.
	*/
	public final void deleteMessage(String uniqueId, long modificationSequence) {
		// String plus long selects the UID overload with modificationSequence. commitNow is filled
		// in as false.
		endDeleteMessage(beginDeleteMessage(uniqueId, modificationSequence));
	}

	/** 
	 Deletes the message with specified unique Id from the folder.
	 
	 @param uniqueId Unique Id of the message to be deleted
	 @param commitNow true if changes are to be committed to the folder (EXPUNGE) immediately
	*/
	public final void deleteMessage(String uniqueId, boolean commitNow) {
		// Worked path: deleteMessage("42", true) ends as ImapDeleteMessages(this, "42", 0, true).
		// This is the way to request the commit for a single UID without giving a modification
		// sequence.
		endDeleteMessage(beginDeleteMessage(uniqueId, commitNow));
	}

	/** 
	 Deletes the message with specified unique Id from the folder.
	 
	 @param connection Connection object
	 @param uniqueId Unique Id of the message to be deleted
	 @param commitNow true if changes are to be committed to the folder (EXPUNGE) immediately
	*/
	public final void deleteMessage(IConnection connection, String uniqueId, boolean commitNow) {
		// Uses the caller's connection and commitNow. modificationSequence is filled in as 0.
		endDeleteMessage(beginDeleteMessage(connection, uniqueId, commitNow));
	}

	/** 
	 Deletes the message with specified unique Id from the folder.
	 
	 @param uniqueId Unique Id of the message to be deleted
	 @param modificationSequence Modification sequence value.
	 @param commitNow true if changes are to be committed to the folder (EXPUNGE) immediately
	*/
	public final void deleteMessage(String uniqueId, long modificationSequence, boolean commitNow) {
		// The only no-connection synchronous form that sets both modificationSequence and
		// commitNow. A null connection binds the task to this client.
		endDeleteMessage(beginDeleteMessage(uniqueId, modificationSequence, commitNow));
	}

	/** 
	 Deletes the message with specified unique Id from the folder.
	 
	 @param connection Connection object
	 @param uniqueId Unique Id of the message to be deleted
	 @param modificationSequence Modification sequence value.
	 @param commitNow true if changes are to be committed to the folder (EXPUNGE) immediately
	*/
	public final void deleteMessage(IConnection connection, String uniqueId, long modificationSequence, boolean commitNow) {
		// Passes every value through. This is the most explicit synchronous single-UID form.
		endDeleteMessage(beginDeleteMessage(connection, uniqueId, modificationSequence, commitNow));
	}

	/** 
	 Deletes messages in range specified by "start" and "end" unique message identifier strings.
	 
	 @param startUid Start uid of range of messages to be deleted.
	 @param endUid End uid of range of messages to be deleted.
	 @param commitNow true to apply changes to IMAP folder immediately with "EXPUNGE" command.
	*/
	public final IAsyncResult beginDeleteMessages(String startUid, String endUid, boolean commitNow) {
		// The commitNow range overloads fill in modificationSequence 0 and go straight to the
		// seven-argument method. The range overloads that lack commitNow reach it through a step
		// that fixes commitNow to false.
		return beginDeleteMessages((IConnection)null, startUid, endUid, 0, commitNow, (AsyncCallback)null, null);
	}

	/** 
	 Deletes messages in range specified by "start" and "end" unique message identifier strings.
	 
	 @param startUid Start uid of range of messages to be deleted.
	 @param endUid End uid of range of messages to be deleted.
	 @param commitNow true to apply changes to IMAP folder immediately with "EXPUNGE" command.
	 @param callback callback
	*/
	public final IAsyncResult beginDeleteMessages(String startUid, String endUid, boolean commitNow, AsyncCallback callback) {
		return beginDeleteMessages((IConnection)null, startUid, endUid, 0, commitNow, callback, null);
	}

	/** 
	 Deletes messages in range specified by "start" and "end" unique message identifier strings.
	 
	 @param startUid Start uid of range of messages to be deleted.
	 @param endUid End uid of range of messages to be deleted.
	 @param commitNow true to apply changes to IMAP folder immediately with "EXPUNGE" command.
	 @param callback callback
	 @param asyncState asyncState
	*/
	public final IAsyncResult beginDeleteMessages(String startUid, String endUid, boolean commitNow, AsyncCallback callback, Object asyncState) {
		return beginDeleteMessages((IConnection)null, startUid, endUid, 0, commitNow, callback, asyncState);
	}

	/** 
	 Deletes messages in range specified by "start" and "end" unique message identifier strings.
	 
	 @param connection Connection object to be used for the specific task
	 @param startUid Start uid of range of messages to be deleted.
	 @param endUid End uid of range of messages to be deleted.
	 @param commitNow true to apply changes to IMAP folder immediately with "EXPUNGE" command.
	*/
	public final IAsyncResult beginDeleteMessages(IConnection connection, String startUid, String endUid, boolean commitNow) {
		return beginDeleteMessages(connection, startUid, endUid, 0, commitNow, (AsyncCallback)null, null);
	}

	/** 
	 Deletes messages in range specified by "start" and "end" unique message identifier strings.
	 
	 @param connection Connection object to be used for the specific task
	 @param startUid Start uid of range of messages to be deleted.
	 @param endUid End uid of range of messages to be deleted.
	 @param commitNow true to apply changes to IMAP folder immediately with "EXPUNGE" command.
	 @param callback callback
	*/
	public final IAsyncResult beginDeleteMessages(IConnection connection, String startUid, String endUid, boolean commitNow, AsyncCallback callback) {
		return beginDeleteMessages(connection, startUid, endUid, 0, commitNow, callback, null);
	}

	/** 
	 Deletes messages in range specified by "start" and "end" unique message identifier strings.
	 
	 @param connection Connection object to be used for the specific task
	 @param startUid Start uid of range of messages to be deleted.
	 @param endUid End uid of range of messages to be deleted.
	 @param commitNow true to apply changes to IMAP folder immediately with "EXPUNGE" command.
	 @param callback callback
	 @param asyncState asyncState
	*/
	public final IAsyncResult beginDeleteMessages(IConnection connection, String startUid, String endUid, boolean commitNow, AsyncCallback callback, Object asyncState) {
		return beginDeleteMessages(connection, startUid, endUid, 0, commitNow, callback, asyncState);
	}

	/** 
	 Deletes messages in range specified by "start" and "end" unique message identifier strings.
	 
	 @param startUid Start uid of range of messages to be deleted.
	 @param endUid End uid of range of messages to be deleted.
	 @param modificationSequence Modification sequence value.
	 @param commitNow true to apply changes to IMAP folder immediately with "EXPUNGE" command.
	*/
	public final IAsyncResult beginDeleteMessages(String startUid, String endUid, long modificationSequence, boolean commitNow) {
		// Fills in a null connection and null callback and state. All other values are the
		// caller's.
		return beginDeleteMessages((IConnection)null, startUid, endUid, modificationSequence, commitNow, (AsyncCallback)null, null);
	}

	/** 
	 Deletes messages in range specified by "start" and "end" unique message identifier strings.
	 
	 @param startUid Start uid of range of messages to be deleted.
	 @param endUid End uid of range of messages to be deleted.
	 @param modificationSequence Modification sequence value.
	 @param commitNow true to apply changes to IMAP folder immediately with "EXPUNGE" command.
	 @param callback callback
	*/
	public final IAsyncResult beginDeleteMessages(String startUid, String endUid, long modificationSequence, boolean commitNow, AsyncCallback callback) {
		return beginDeleteMessages((IConnection)null, startUid, endUid, modificationSequence, commitNow, callback, null);
	}

	/** 
	 Deletes messages in range specified by "start" and "end" unique message identifier strings.
	 
	 @param startUid Start uid of range of messages to be deleted.
	 @param endUid End uid of range of messages to be deleted.
	 @param modificationSequence Modification sequence value.
	 @param commitNow true to apply changes to IMAP folder immediately with "EXPUNGE" command.
	 @param callback callback
	 @param asyncState asyncState
	*/
	public final IAsyncResult beginDeleteMessages(String startUid, String endUid, long modificationSequence, boolean commitNow, AsyncCallback callback, Object asyncState) {
		return beginDeleteMessages((IConnection)null, startUid, endUid, modificationSequence, commitNow, callback, asyncState);
	}

	/** 
	 Deletes messages in range specified by "start" and "end" unique message identifier strings.
	 
	 @param connection Connection object to be used for the specific task
	 @param startUid Start uid of range of messages to be deleted.
	 @param endUid End uid of range of messages to be deleted.
	 @param modificationSequence Modification sequence value.
	 @param commitNow true to apply changes to IMAP folder immediately with "EXPUNGE" command.
	*/
	public final IAsyncResult beginDeleteMessages(IConnection connection, String startUid, String endUid, long modificationSequence, boolean commitNow) {
		return beginDeleteMessages(connection, startUid, endUid, modificationSequence, commitNow, (AsyncCallback)null, null);
	}

	/** 
	 Deletes messages in range specified by "start" and "end" unique message identifier strings.
	 
	 @param connection Connection object to be used for the specific task
	 @param startUid Start uid of range of messages to be deleted.
	 @param endUid End uid of range of messages to be deleted.
	 @param modificationSequence Modification sequence value.
	 @param commitNow true to apply changes to IMAP folder immediately with "EXPUNGE" command.
	 @param callback callback
	*/
	public final IAsyncResult beginDeleteMessages(IConnection connection, String startUid, String endUid, long modificationSequence, boolean commitNow, AsyncCallback callback) {
		return beginDeleteMessages(connection, startUid, endUid, modificationSequence, commitNow, callback, null);
	}

	/** 
	 Deletes messages in range specified by "start" and "end" unique message identifier strings.
	 
	 @param connection Connection object to be used for the specific task
	 @param startUid Start uid of range of messages to be deleted.
	 @param endUid End uid of range of messages to be deleted.
	 @param modificationSequence Modification sequence value.
	 @param commitNow true to apply changes to IMAP folder immediately with "EXPUNGE" command.
	 @param callback callback
	 @param asyncState asyncState
	*/
	public final IAsyncResult beginDeleteMessages(IConnection connection, String startUid, String endUid, long modificationSequence, boolean commitNow, AsyncCallback callback, Object asyncState) {
		// All UID-range overloads end here. startUid, endUid, modificationSequence and commitNow
		// reach the task as given, with no ordering or null check in this class. For example,
		// beginDeleteMessages("10", "20") arrives as ImapDeleteMessages(this, "10", "20", 0,
		// false).
		return ((connection == null) ? new ImapDeleteMessages(this, startUid, endUid, modificationSequence, commitNow) : new ImapDeleteMessages(connection, startUid, endUid, modificationSequence, commitNow)).begin(callback, asyncState);
	}

	/** 
	 Deletes messages in range specified by "start" and "end" unique message identifier strings.
	 
	 @param connection Connection object to be used for the specific task
	 @param startUid Start uid of range of messages to be deleted.
	 @param endUid End uid of range of messages to be deleted.
	 @param modificationSequence Modification sequence value.
	*/
	public final IAsyncResult beginDeleteMessages(IConnection connection, String startUid, String endUid, long modificationSequence) {
		return beginDeleteMessages(connection, startUid, endUid, modificationSequence, (AsyncCallback)null, null);
	}

	/** 
	 Deletes messages in range specified by "start" and "end" unique message identifier strings.
	 
	 @param connection Connection object to be used for the specific task
	 @param startUid Start uid of range of messages to be deleted.
	 @param endUid End uid of range of messages to be deleted.
	 @param modificationSequence Modification sequence value.
	 @param callback callback
	*/
	public final IAsyncResult beginDeleteMessages(IConnection connection, String startUid, String endUid, long modificationSequence, AsyncCallback callback) {
		return beginDeleteMessages(connection, startUid, endUid, modificationSequence, callback, null);
	}

	/** 
	 Deletes messages in range specified by "start" and "end" unique message identifier strings.
	 
	 @param connection Connection object to be used for the specific task
	 @param startUid Start uid of range of messages to be deleted.
	 @param endUid End uid of range of messages to be deleted.
	 @param modificationSequence Modification sequence value.
	 @param callback callback
	 @param asyncState asyncState
	*/
	public final IAsyncResult beginDeleteMessages(IConnection connection, String startUid, String endUid, long modificationSequence, AsyncCallback callback, Object asyncState) {
		// Range overloads without a commitNow parameter fix it to false here. Only the overloads
		// that accept commitNow can request the EXPUNGE.
		return beginDeleteMessages(connection, startUid, endUid, modificationSequence, false, callback, asyncState);
	}

	/** 
	 Deletes messages in range specified by "start" and "end" sequence numbers.
	 
	 @param connection Connection object to be used for the specific task
	 @param startSequence Start sequence number of range of messages to be deleted.
	 @param endSequence End sequence number of range of messages to be deleted.
	 @param modificationSequence Modification sequence value.
	*/
	public final IAsyncResult beginDeleteMessages(IConnection connection, int startSequence, int endSequence, long modificationSequence) {
		return beginDeleteMessages(connection, startSequence, endSequence, modificationSequence, (AsyncCallback)null, null);
	}

	/** 
	 Deletes messages in range specified by "start" and "end" sequence numbers.
	 
	 @param connection Connection object to be used for the specific task
	 @param startSequence Start sequence number of range of messages to be deleted.
	 @param endSequence End sequence number of range of messages to be deleted.
	 @param modificationSequence Modification sequence value.
	 @param callback callback
	*/
	public final IAsyncResult beginDeleteMessages(IConnection connection, int startSequence, int endSequence, long modificationSequence, AsyncCallback callback) {
		return beginDeleteMessages(connection, startSequence, endSequence, modificationSequence, callback, null);
	}

	/** 
	 Deletes messages in range specified by "start" and "end" sequence numbers.
	 
	 @param connection Connection object to be used for the specific task
	 @param startSequence Start sequence number of range of messages to be deleted.
	 @param endSequence End sequence number of range of messages to be deleted.
	 @param modificationSequence Modification sequence value.
	 @param callback callback
	 @param asyncState asyncState
	*/
	public final IAsyncResult beginDeleteMessages(IConnection connection, int startSequence, int endSequence, long modificationSequence, AsyncCallback callback, Object asyncState) {
		// Sequence-number ranges always pass commitNow false, as single sequence numbers do. A
		// null connection binds the task to this client, and any other value hands the task that
		// connection.
		return ((connection == null) ? new ImapDeleteMessages(this, startSequence, endSequence, modificationSequence, false) : new ImapDeleteMessages(connection, startSequence, endSequence, modificationSequence, false)).begin(callback, asyncState);
	}

	/** 
	 Deletes messages in range specified by "start" and "end" unique message identifier strings.
	 
	 @param startUid Start uid of range of messages to be deleted.
	 @param endUid End uid of range of messages to be deleted.
	 @param modificationSequence Modification sequence value.
	*/
	public final IAsyncResult beginDeleteMessages(String startUid, String endUid, long modificationSequence) {
		return beginDeleteMessages(startUid, endUid, modificationSequence, (AsyncCallback)null, null);
	}

	/** 
	 Deletes messages in range specified by "start" and "end" unique message identifier strings.
	 
	 @param startUid Start uid of range of messages to be deleted.
	 @param endUid End uid of range of messages to be deleted.
	 @param modificationSequence Modification sequence value.
	 @param callback callback
	*/
	public final IAsyncResult beginDeleteMessages(String startUid, String endUid, long modificationSequence, AsyncCallback callback) {
		return beginDeleteMessages(startUid, endUid, modificationSequence, callback, null);
	}

	/** 
	 Deletes messages in range specified by "start" and "end" unique message identifier strings.
	 
	 @param startUid Start uid of range of messages to be deleted.
	 @param endUid End uid of range of messages to be deleted.
	 @param modificationSequence Modification sequence value.
	 @param callback callback
	 @param asyncState asyncState
	*/
	public final IAsyncResult beginDeleteMessages(String startUid, String endUid, long modificationSequence, AsyncCallback callback, Object asyncState) {
		// The untyped null resolves to the (IConnection, String, String, long, AsyncCallback,
		// Object) overload, because the other six-argument forms need a long or boolean where
		// endUid or modificationSequence sit. A new six-argument overload with a reference first
		// parameter and two Strings after it would break this call.
		return beginDeleteMessages(null, startUid, endUid, modificationSequence, callback, asyncState);
	}

	/** 
	 Deletes messages in range specified by "start" and "end" sequence numbers.
	 
	 @param startSequence Start sequence number of range of messages to be deleted.
	 @param endSequence End sequence number of range of messages to be deleted.
	 @param modificationSequence Modification sequence value.
	*/
	public final IAsyncResult beginDeleteMessages(int startSequence, int endSequence, long modificationSequence) {
		return beginDeleteMessages(startSequence, endSequence, modificationSequence, (AsyncCallback)null, null);
	}

	/** 
	 Deletes messages in range specified by "start" and "end" sequence numbers.
	 
	 @param startSequence Start sequence number of range of messages to be deleted.
	 @param endSequence End sequence number of range of messages to be deleted.
	 @param modificationSequence Modification sequence value.
	 @param callback callback
	*/
	public final IAsyncResult beginDeleteMessages(int startSequence, int endSequence, long modificationSequence, AsyncCallback callback) {
		return beginDeleteMessages(startSequence, endSequence, modificationSequence, callback, null);
	}

	/** 
	 Deletes messages in range specified by "start" and "end" sequence numbers.
	 
	 @param startSequence Start sequence number of range of messages to be deleted.
	 @param endSequence End sequence number of range of messages to be deleted.
	 @param modificationSequence Modification sequence value.
	 @param callback callback
	 @param asyncState asyncState
	*/
	public final IAsyncResult beginDeleteMessages(int startSequence, int endSequence, long modificationSequence, AsyncCallback callback, Object asyncState) {
		// The null first argument resolves to the (IConnection, int, int, long, AsyncCallback,
		// Object) overload. That overload passes commitNow false.
		return beginDeleteMessages(null, startSequence, endSequence, modificationSequence, callback, asyncState);
	}

	/** 
	 Deletes messages in range specified by "start" and "end" unique message identifier strings.
	 
	 @param connection Connection object to be used for the specific task
	 @param startUid Start uid of range of messages to be deleted.
	 @param endUid End uid of range of messages to be deleted.
	*/
	public final IAsyncResult beginDeleteMessages(IConnection connection, String startUid, String endUid) {
		return beginDeleteMessages(connection, startUid, endUid, (AsyncCallback)null, null);
	}

	/** 
	 Deletes messages in range specified by "start" and "end" unique message identifier strings.
	 
	 @param connection Connection object to be used for the specific task
	 @param startUid Start uid of range of messages to be deleted.
	 @param endUid End uid of range of messages to be deleted.
	 @param callback callback
	*/
	public final IAsyncResult beginDeleteMessages(IConnection connection, String startUid, String endUid, AsyncCallback callback) {
		return beginDeleteMessages(connection, startUid, endUid, callback, null);
	}

	/** 
	 Deletes messages in range specified by "start" and "end" unique message identifier strings.
	 
	 @param connection Connection object to be used for the specific task
	 @param startUid Start uid of range of messages to be deleted.
	 @param endUid End uid of range of messages to be deleted.
	 @param callback callback
	 @param asyncState asyncState
	*/
	public final IAsyncResult beginDeleteMessages(IConnection connection, String startUid, String endUid, AsyncCallback callback, Object asyncState) {
		// As in the single-message case, 0 widens to long and selects the modificationSequence
		// overload rather than the commitNow one. A range given without either value is sent as
		// modificationSequence 0, commitNow false.
		return beginDeleteMessages(connection, startUid, endUid, 0, callback, asyncState);
	}

	/** 
	 Deletes messages in range specified by "start" and "end" sequence numbers.
	 
	 @param connection Connection object to be used for the specific task
	 @param startSequence Start sequence number of range of messages to be deleted.
	 @param endSequence End sequence number of range of messages to be deleted.
	*/
	public final IAsyncResult beginDeleteMessages(IConnection connection, int startSequence, int endSequence) {
		// Adds null callback and state. int bounds mean a sequence-number range.
		return beginDeleteMessages(connection, startSequence, endSequence, (AsyncCallback)null, null);
	}

	/** 
	 Deletes messages in range specified by "start" and "end" sequence numbers.
	 
	 @param connection Connection object to be used for the specific task
	 @param startSequence Start sequence number of range of messages to be deleted.
	 @param endSequence End sequence number of range of messages to be deleted.
	 @param callback callback
	*/
	public final IAsyncResult beginDeleteMessages(IConnection connection, int startSequence, int endSequence, AsyncCallback callback) {
		return beginDeleteMessages(connection, startSequence, endSequence, callback, null);
	}

	/** 
	 Deletes messages in range specified by "start" and "end" sequence numbers.
	 
	 @param connection Connection object to be used for the specific task
	 @param startSequence Start sequence number of range of messages to be deleted.
	 @param endSequence End sequence number of range of messages to be deleted.
	 @param callback callback
	 @param asyncState asyncState
	*/
	public final IAsyncResult beginDeleteMessages(IConnection connection, int startSequence, int endSequence, AsyncCallback callback, Object asyncState) {
		// The literal 0 widens to long for the sequence-range overload. The result is
		// modificationSequence 0 and commitNow false.
		return beginDeleteMessages(connection, startSequence, endSequence, 0, callback, asyncState);
	}

	/** 
	 Deletes messages in range specified by "start" and "end" unique message identifier strings.
	 
	 @param startUid Start uid of range of messages to be deleted.
	 @param endUid End uid of range of messages to be deleted.
	*/
	public final IAsyncResult beginDeleteMessages(String startUid, String endUid) {
		// The null first argument resolves to the IConnection form only because the (String,
		// String, ...) five-argument overloads need a boolean or long third argument, and endUid
		// is a String. The cast on the callback keeps the fourth argument from matching a long.
		return beginDeleteMessages(null, startUid, endUid, (AsyncCallback)null, null);
	}

	/** 
	 Deletes messages in range specified by "start" and "end" unique message identifier strings.
	 
	 @param startUid Start uid of range of messages to be deleted.
	 @param endUid End uid of range of messages to be deleted.
	 @param callback callback
	*/
	public final IAsyncResult beginDeleteMessages(String startUid, String endUid, AsyncCallback callback) {
		return beginDeleteMessages(null, startUid, endUid, callback, null);
	}

	/** 
	 Deletes messages in range specified by "start" and "end" unique message identifier strings.
	 
	 @param startUid Start uid of range of messages to be deleted.
	 @param endUid End uid of range of messages to be deleted.
	 @param callback callback
	 @param asyncState asyncState
	*/
	public final IAsyncResult beginDeleteMessages(String startUid, String endUid, AsyncCallback callback, Object asyncState) {
		// Adds a null connection. The literal null resolves to the (IConnection, String, String,
		// AsyncCallback, Object) overload, because endUid is a String where the other forms need a
		// boolean or long.
		return beginDeleteMessages(null, startUid, endUid, callback, asyncState);
	}

	/** 
	 Deletes messages in range specified by "start" and "end" sequence numbers.
	 
	 @param startSequence Start sequence number of range of messages to be deleted.
	 @param endSequence End sequence number of range of messages to be deleted.
	*/
	public final IAsyncResult beginDeleteMessages(int startSequence, int endSequence) {
		// int arguments mean sequence numbers here. Passing UIDs as ints would select this path
		// instead of the String UID one.
		return beginDeleteMessages(null, startSequence, endSequence, (AsyncCallback)null, null);
	}

	/** 
	 Deletes messages in range specified by "start" and "end" sequence numbers.
	 
	 @param startSequence Start sequence number of range of messages to be deleted.
	 @param endSequence End sequence number of range of messages to be deleted.
	 @param callback callback
	*/
	public final IAsyncResult beginDeleteMessages(int startSequence, int endSequence, AsyncCallback callback) {
		return beginDeleteMessages(null, startSequence, endSequence, callback, null);
	}

	/** 
	 Deletes messages in range specified by "start" and "end" sequence numbers.
	 
	 @param startSequence Start sequence number of range of messages to be deleted.
	 @param endSequence End sequence number of range of messages to be deleted.
	 @param callback callback
	 @param asyncState asyncState
	*/
	public final IAsyncResult beginDeleteMessages(int startSequence, int endSequence, AsyncCallback callback, Object asyncState) {
		// The null first argument only fits the IConnection sequence-range overload, because the
		// (int, int, long, ...) form needs an int first.
		return beginDeleteMessages(null, startSequence, endSequence, callback, asyncState);
	}

	/** 
	 Deletes the specified messages from current folder.
	 
	 @param messageInfoSet Messages to be deleted.
	 @param modificationSequence Modification sequence value.
	*/
	public final IAsyncResult beginDeleteMessages(Iterable<ImapMessageInfo> messageInfoSet, long modificationSequence) {
		// Adds null callback and state. The set and modificationSequence are passed on unchanged.
		return beginDeleteMessages(messageInfoSet, modificationSequence, (AsyncCallback)null, null);
	}

	/** 
	 Deletes the specified messages from current folder.
	 
	 @param messageInfoSet Messages to be deleted.
	 @param modificationSequence Modification sequence value.
	 @param callback callback
	*/
	public final IAsyncResult beginDeleteMessages(Iterable<ImapMessageInfo> messageInfoSet, long modificationSequence, AsyncCallback callback) {
		return beginDeleteMessages(messageInfoSet, modificationSequence, callback, null);
	}

	/** 
	 Deletes the specified messages from current folder.
	 
	 @param messageInfoSet Messages to be deleted.
	 @param modificationSequence Modification sequence value.
	 @param callback callback
	 @param asyncState asyncState
	*/
	public final IAsyncResult beginDeleteMessages(Iterable<ImapMessageInfo> messageInfoSet, long modificationSequence, AsyncCallback callback, Object asyncState) {
		// Forwards with a null connection. modificationSequence is passed on unchanged, and the
		// set is not inspected here, so an empty or null set goes on as given.
		return beginDeleteMessages(null, messageInfoSet, modificationSequence, callback, asyncState);
	}

	/** 
	 Deletes the specified messages from current folder.
	 
	 @param messageInfoSet Messages to be deleted.
	*/
	public final IAsyncResult beginDeleteMessages(Iterable<ImapMessageInfo> messageInfoSet) {
		// Forwards with a null connection, callback and state. No modificationSequence is given at
		// this level.
		return beginDeleteMessages(null, messageInfoSet, (AsyncCallback)null, null);
	}

	/** 
	 Deletes the specified messages from current folder.
	 
	 @param messageInfoSet Messages to be deleted.
	 @param callback callback
	*/
	public final IAsyncResult beginDeleteMessages(Iterable<ImapMessageInfo> messageInfoSet, AsyncCallback callback) {
		return beginDeleteMessages(null, messageInfoSet, callback, null);
	}

	/** 
	 Deletes the specified messages from current folder.
	 
	 @param messageInfoSet Messages to be deleted.
	 @param callback callback
	 @param asyncState asyncState
	*/
	public final IAsyncResult beginDeleteMessages(Iterable<ImapMessageInfo> messageInfoSet, AsyncCallback callback, Object asyncState) {
		// Forwards with a null connection. The untyped null cannot match the (Iterable, long, ...)
		// overload, because the set sits where a long would be needed.
		return beginDeleteMessages(null, messageInfoSet, callback, asyncState);
	}

	/** 
	 Deletes the specified messages from current folder.
	 
	 @param connection Connection object to be used for the specific task
	 @param messageInfoSet Messages to be deleted.
	*/
	public final IAsyncResult beginDeleteMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet) {
		return beginDeleteMessages(connection, messageInfoSet, (AsyncCallback)null, null);
	}

	/** 
	 Deletes the specified messages from current folder.
	 
	 @param connection Connection object to be used for the specific task
	 @param messageInfoSet Messages to be deleted.
	 @param callback callback
	*/
	public final IAsyncResult beginDeleteMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, AsyncCallback callback) {
		// Passes the connection through and adds a null state. The set goes on without any check
		// in this class.
		return beginDeleteMessages(connection, messageInfoSet, callback, null);
	}

}
