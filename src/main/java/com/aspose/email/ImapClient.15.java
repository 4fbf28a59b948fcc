package com.aspose.email;

import com.aspose.email.internal.io.FileUtils;
import com.aspose.email.internal.streams.ActionHelper;
import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.io.OutputStream;

public final class ImapClient extends CredentialsByHostClient 
{
	@Deprecated
	public final IAsyncResult beginRestore(IConnection connection, String fileName, ImapFolderInfoCollection folders, int options)
	{
		return beginRestore(connection, fileName, folders, options, (AsyncCallback) null, (Object) null);
	}

	@Deprecated
	public final IAsyncResult beginRestore(IConnection connection, String fileName, ImapFolderInfoCollection folders, int options, AsyncCallback callback)
	{
		return beginRestore(connection, fileName, folders, options, callback, (Object) null);
	}

	@Deprecated
	public final IAsyncResult beginRestore(IConnection connection, String fileName, ImapFolderInfoCollection folders, int options, AsyncCallback callback, Object state)
	{
		if (StringHelper.isNullOrEmpty(fileName))
		{
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}

		PersonalStorage storage = PersonalStorage.fromFile(fileName, false);
		ImapRestoreSettings settings = ImapRestoreSettings.to_RestoreSettings(options);
		settings.setFolders(folders);

		RestoreTask task = connection == null
			? new RestoreTask(this, storage, true, settings)
			: new RestoreTask(connection, storage, true, settings);

		return task.start(callback, state);
	}

	@Deprecated
	public final IAsyncResult beginRestore(IConnection connection, InputStream stream, ImapFolderInfoCollection folders, int options)
	{
		return restoreFromStream(connection, Stream.fromJava(stream), folders, options);
	}

	@Deprecated
	IAsyncResult restoreFromStream(IConnection connectionToUse, Stream stream, ImapFolderInfoCollection folders, int options) {
		return restoreFromStreamCallbackState(connectionToUse, stream, folders, options, (AsyncCallback) null, (Object) null);
	}

	@Deprecated
	public final IAsyncResult beginRestore(IConnection connection, InputStream stream, ImapFolderInfoCollection folders, int options, AsyncCallback callback)
	{
		return restoreFromStreamCallback(connection, Stream.fromJava(stream), folders, options, callback);
	}

	@Deprecated
	IAsyncResult restoreFromStreamCallback(IConnection connectionToUse, Stream stream, ImapFolderInfoCollection folders, int options, AsyncCallback callback) {
		return restoreFromStreamCallbackState(connectionToUse, stream, folders, options, callback, (Object) null);
	}

	@Deprecated
	public final IAsyncResult beginRestore(IConnection connection, InputStream stream, ImapFolderInfoCollection folders, int options, AsyncCallback callback, Object state)
	{
		return restoreFromStreamCallbackState(connection, Stream.fromJava(stream), folders, options, callback, state);
	}

	@Deprecated
	IAsyncResult restoreFromStreamCallbackState(IConnection connectionToUse, Stream stream, ImapFolderInfoCollection folders, int options, AsyncCallback callback, Object state) {
		if (stream == null)
		{
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
		}

		if (!stream.canRead())
		{
			throw new NotSupportedException(StringDecoder.decode(new byte[]{}));
		}

		PersonalStorage storage = PersonalStorage.loadFromStream(stream, false);
		ImapRestoreSettings settings = ImapRestoreSettings.to_RestoreSettings(options);
		settings.setFolders(folders);

		RestoreTask task = connectionToUse == null
			? new RestoreTask(this, storage, true, settings)
			: new RestoreTask(connectionToUse, storage, true, settings);

		return task.start(callback, state);
	}

	@Deprecated
	public final IAsyncResult beginRestore(IConnection connection, PersonalStorage pst, ImapFolderInfoCollection folders, int options)
	{
		return beginRestore(connection, pst, folders, options, (AsyncCallback) null, (Object) null);
	}

	@Deprecated
	public final IAsyncResult beginRestore(IConnection connection, PersonalStorage pst, ImapFolderInfoCollection folders, int options, AsyncCallback callback)
	{
		return beginRestore(connection, pst, folders, options, callback, (Object) null);
	}

	@Deprecated
	public final IAsyncResult beginRestore(IConnection connection, PersonalStorage pst, ImapFolderInfoCollection folders, int options, AsyncCallback callback, Object state)
	{
		if (pst == null)
		{
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
		}

		if (folders == null)
		{
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
		}

		ImapRestoreSettings settings = ImapRestoreSettings.to_RestoreSettings(options);
		settings.setFolders(folders);

		RestoreTask task = connection == null
			? new RestoreTask(this, pst, false, settings)
			: new RestoreTask(connection, pst, false, settings);

		return task.start(callback, state);
	}

	@Deprecated
	public final IAsyncResult beginRestore(String fileName, int options)
	{
		return beginRestore((IConnection) null, fileName, (ImapFolderInfoCollection) null, options, (AsyncCallback) null, (Object) null);
	}

	@Deprecated
	public final IAsyncResult beginRestore(String fileName, int options, AsyncCallback callback)
	{
		return beginRestore((IConnection) null, fileName, (ImapFolderInfoCollection) null, options, callback, (Object) null);
	}

	@Deprecated
	public final IAsyncResult beginRestore(String fileName, int options, AsyncCallback callback, Object state)
	{
		return beginRestore((IConnection) null, fileName, (ImapFolderInfoCollection) null, options, callback, state);
	}

	@Deprecated
	public final IAsyncResult beginRestore(InputStream stream, int options)
	{
		return restoreFromStreamDirect(Stream.fromJava(stream), options);
	}

	@Deprecated
	IAsyncResult restoreFromStreamDirect(Stream stream, int options) {
		return restoreFromStreamCallbackState((IConnection) null, stream, (ImapFolderInfoCollection) null, options, (AsyncCallback) null, (Object) null);
	}

	@Deprecated
	public final IAsyncResult beginRestore(InputStream stream, int options, AsyncCallback callback)
	{
		return restoreFromStreamDirectCallback(Stream.fromJava(stream), options, callback);
	}

	@Deprecated
	IAsyncResult restoreFromStreamDirectCallback(Stream stream, int options, AsyncCallback callback) {
		return restoreFromStreamCallbackState((IConnection) null, stream, (ImapFolderInfoCollection) null, options, callback, (Object) null);
	}

	@Deprecated
	public final IAsyncResult beginRestore(InputStream stream, int options, AsyncCallback callback, Object state)
	{
		return restoreFromStreamDirectCallbackState(Stream.fromJava(stream), options, callback, state);
	}

	@Deprecated
	IAsyncResult restoreFromStreamDirectCallbackState(Stream stream, int options, AsyncCallback callback, Object state) {
		return restoreFromStreamCallbackState((IConnection) null, stream, (ImapFolderInfoCollection) null, options, callback, state);
	}

	@Deprecated
	public final IAsyncResult beginRestore(PersonalStorage pst, int options)
	{
		return beginRestore((IConnection) null, pst, (ImapFolderInfoCollection) null, options, (AsyncCallback) null, (Object) null);
	}

	@Deprecated
	public final IAsyncResult beginRestore(PersonalStorage pst, int options, AsyncCallback callback)
	{
		return beginRestore((IConnection) null, pst, (ImapFolderInfoCollection) null, options, callback, (Object) null);
	}

	@Deprecated
	public final IAsyncResult beginRestore(PersonalStorage pst, int options, AsyncCallback callback, Object state)
	{
		return beginRestore((IConnection) null, pst, (ImapFolderInfoCollection) null, options, callback, state);
	}

	@Deprecated
	public final IAsyncResult beginRestore(String fileName, ImapFolderInfoCollection folders, int options)
	{
		return beginRestore((IConnection) null, fileName, folders, options, (AsyncCallback) null, (Object) null);
	}

	@Deprecated
	public final IAsyncResult beginRestore(String fileName, ImapFolderInfoCollection folders, int options, AsyncCallback callback)
	{
		return beginRestore((IConnection) null, fileName, folders, options, callback, (Object) null);
	}

	@Deprecated
	public final IAsyncResult beginRestore(String fileName, ImapFolderInfoCollection folders, int options, AsyncCallback callback, Object state)
	{
		return beginRestore((IConnection) null, fileName, folders, options, callback, state);
	}

	@Deprecated
	public final IAsyncResult beginRestore(InputStream stream, ImapFolderInfoCollection folders, int options)
	{
		return restoreFoldersFromStreamDirect(Stream.fromJava(stream), folders, options);
	}

	@Deprecated
	IAsyncResult restoreFoldersFromStreamDirect(Stream stream, ImapFolderInfoCollection folders, int options) {
		return restoreFromStreamCallbackState((IConnection) null, stream, folders, options, (AsyncCallback) null, (Object) null);
	}

	@Deprecated
	public final IAsyncResult beginRestore(InputStream stream, ImapFolderInfoCollection folders, int options, AsyncCallback callback)
	{
		return restoreFoldersFromStreamDirectCallback(Stream.fromJava(stream), folders, options, callback);
	}

	@Deprecated
	IAsyncResult restoreFoldersFromStreamDirectCallback(Stream stream, ImapFolderInfoCollection folders, int options, AsyncCallback callback) {
		return restoreFromStreamCallbackState((IConnection) null, stream, folders, options, callback, (Object) null);
	}

	@Deprecated
	public final IAsyncResult beginRestore(InputStream stream, ImapFolderInfoCollection folders, int options, AsyncCallback callback, Object state)
	{
		return restoreFoldersFromStreamDirectCallbackState(Stream.fromJava(stream), folders, options, callback, state);
	}

	@Deprecated
	IAsyncResult restoreFoldersFromStreamDirectCallbackState(Stream stream, ImapFolderInfoCollection folders, int options, AsyncCallback callback, Object state) {
		return restoreFromStreamCallbackState((IConnection) null, stream, folders, options, callback, state);
	}

	@Deprecated
	public final IAsyncResult beginRestore(PersonalStorage pst, ImapFolderInfoCollection folders, int options)
	{
		return beginRestore((IConnection) null, pst, folders, options, (AsyncCallback) null, (Object) null);
	}

	@Deprecated
	public final IAsyncResult beginRestore(PersonalStorage pst, ImapFolderInfoCollection folders, int options, AsyncCallback callback)
	{
		return beginRestore((IConnection) null, pst, folders, options, callback, (Object) null);
	}

	@Deprecated
	public final IAsyncResult beginRestore(PersonalStorage pst, ImapFolderInfoCollection folders, int options, AsyncCallback callback, Object state)
	{
		return beginRestore((IConnection) null, pst, folders, options, callback, state);
	}

	/**
	 * Begin asynchronous restore operation. Caller's thread does not block.
	 * 
	 * @param pst
	 *            Personal storage.
	 * @param settings
	 *            IMAP restore settings.
	 * @return Asynchronous operation handle.
	 */
	public final IAsyncResult beginRestore(PersonalStorage pst, ImapRestoreSettingsAsync settings)
	{
		if (pst == null)
		{
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
		}

		ImapRestoreSettingsAsync async = settings;
		if (async == null)
		{
			async = new ImapRestoreSettingsAsync();
		}
		settings = async;

		RestoreTask task = settings.getConnection() == null
			? new RestoreTask(this, pst, false, settings)
			: new RestoreTask(settings.getConnection(), pst, false, settings);

		return task.start(settings.getCallback(), settings.getState());
	}

	/**
	 * Ends an asynchronous restore operation.
	 * 
	 * @param asyncResult
	 *            Asynchronous operation handle.
	 */
	 public final void endRestore(IAsyncResult asyncResult)
	{
		endOperation(asyncResult);
	}

		/**
	 * Restores messages from personal storage to IMAP server. It blocks caller's thread until operation is completed.
	 * 
	 * @param pst
	 *            Personal storage.
	 * @param settings
	 *            Restore settings.
	 */
	public final void restore(PersonalStorage pst, ImapRestoreSettings settings)
	{
		ImapRestoreSettingsAsync param = new ImapRestoreSettingsAsync(settings);
		endRestore(beginRestore(pst, param));
	}

	// The stream action runs before invoke returns; the array carries its result out.
	 public final IAsyncResult beginSaveMessage(IConnection connection, String uniqueId, OutputStream resultStream)
	{
		IAsyncResult[] result = new IAsyncResult[1];
			ActionHelper.invoke(new StreamAction(resultStream) { 
			@Override
			public void apply(Stream stream) {
		
		result[0] = ImapClient.this.saveMessageByUid(connection, uniqueId, stream);
			}
			
		});
		return result[0];
	}

	IAsyncResult saveMessageByUid(IConnection connectionToUse, String uid, Stream message) {
		return saveMessageByUidCallbackState(connectionToUse, uid, message, (AsyncCallback) null, (Object) null);
	}

	 public final IAsyncResult beginSaveMessage(IConnection connection, String uniqueId, OutputStream resultStream, AsyncCallback callback)
	{
		IAsyncResult[] result = new IAsyncResult[1];
			ActionHelper.invoke(new StreamAction(resultStream) { 
			@Override
			public void apply(Stream stream) {
		
		result[0] = ImapClient.this.saveMessageByUidCallback(connection, uniqueId, stream, callback);
			}
			
		});
		return result[0];
	}

	IAsyncResult saveMessageByUidCallback(IConnection connectionToUse, String uid, Stream message, AsyncCallback callback) {
		return saveMessageByUidCallbackState(connectionToUse, uid, message, callback, (Object) null);
	}

	 public final IAsyncResult beginSaveMessage(IConnection connection, String uniqueId, OutputStream resultStream, AsyncCallback callback, Object state)
	{
		IAsyncResult[] result = new IAsyncResult[1];
			ActionHelper.invoke(new StreamAction(resultStream) { 
			@Override
			public void apply(Stream stream) {
		
		result[0] = ImapClient.this.saveMessageByUidCallbackState(connection, uniqueId, stream, callback, state);
			}
			
		});
		return result[0];
	}

	IAsyncResult saveMessageByUidCallbackState(IConnection connectionToUse, String uid, Stream message, AsyncCallback callback, Object state) {
		if (message == null)
		{
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
		}

		if (StringHelper.isNullOrEmpty(uid))
		{
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}

		StreamFetchTask task = connectionToUse == null
			? new StreamFetchTask(this, message, false, uid)
			: new StreamFetchTask(connectionToUse, message, false, uid);

		return task.start(callback, state);
	}

	 public final IAsyncResult beginSaveMessage(IConnection connection, int sequenceNumber, OutputStream resultStream)
	{
		IAsyncResult[] result = new IAsyncResult[1];
			ActionHelper.invoke(new StreamAction(resultStream) { 
			@Override
			public void apply(Stream stream) {
		
		result[0] = ImapClient.this.saveMessageBySequence(connection, sequenceNumber, stream);
			}
			
		});
		return result[0];
	}

	IAsyncResult saveMessageBySequence(IConnection connectionToUse, int sequenceNumber, Stream message) {
		return saveMessageBySequenceCallbackState(connectionToUse, sequenceNumber, message, (AsyncCallback) null, (Object) null);
	}

	 public final IAsyncResult beginSaveMessage(IConnection connection, int sequenceNumber, OutputStream resultStream, AsyncCallback callback)
	{
		IAsyncResult[] result = new IAsyncResult[1];
			ActionHelper.invoke(new StreamAction(resultStream) { 
			@Override
			public void apply(Stream stream) {
		
		result[0] = ImapClient.this.saveMessageBySequenceCallback(connection, sequenceNumber, stream, callback);
			}
			
		});
		return result[0];
	}

	IAsyncResult saveMessageBySequenceCallback(IConnection connectionToUse, int sequenceNumber, Stream message, AsyncCallback callback) {
		return saveMessageBySequenceCallbackState(connectionToUse, sequenceNumber, message, callback, (Object) null);
	}

	 public final IAsyncResult beginSaveMessage(IConnection connection, int sequenceNumber, OutputStream resultStream, AsyncCallback callback, Object state)
	{
		IAsyncResult[] result = new IAsyncResult[1];
			ActionHelper.invoke(new StreamAction(resultStream) { 
			@Override
			public void apply(Stream stream) {
		
		result[0] = ImapClient.this.saveMessageBySequenceCallbackState(connection, sequenceNumber, stream, callback, state);
			}
			
		});
		return result[0];
	}

	IAsyncResult saveMessageBySequenceCallbackState(IConnection connectionToUse, int sequenceNumber, Stream message, AsyncCallback callback, Object state) {
		if (message == null)
		{
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
		}

		if (sequenceNumber < 0)
		{
			throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}));
		}

		StreamFetchTask task = connectionToUse == null
			? new StreamFetchTask(this, message, false, sequenceNumber)
			: new StreamFetchTask(connectionToUse, message, false, sequenceNumber);

		return task.start(callback, state);
	}

	 public final IAsyncResult beginSaveMessage(IConnection connection, String uniqueId, String fileName)
	{
		return beginSaveMessage(connection, uniqueId, fileName, (AsyncCallback) null, (Object) null);
	}

	 public final IAsyncResult beginSaveMessage(IConnection connection, String uniqueId, String fileName, AsyncCallback callback)
	{
		return beginSaveMessage(connection, uniqueId, fileName, callback, (Object) null);
	}

	 public final IAsyncResult beginSaveMessage(IConnection connection, String uniqueId, String fileName, AsyncCallback callback, Object state)
	{
		if (StringHelper.isNullOrEmpty(fileName))
		{
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
		}

		if (StringHelper.isNullOrEmpty(uniqueId))
		{
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}

		StreamFetchTask task = connection == null
			? new StreamFetchTask(this, FileUtils.openFile(fileName), true, uniqueId)
			: new StreamFetchTask(connection, FileUtils.openFile(fileName), true, uniqueId);

		return task.start(callback, state);
	}

	public final IAsyncResult beginSaveMessage(IConnection connection, int sequenceNumber, String fileName)
	{
		return beginSaveMessage(connection, sequenceNumber, fileName, (AsyncCallback) null, (Object) null);
	}

	 public final IAsyncResult beginSaveMessage(IConnection connection, int sequenceNumber, String fileName, AsyncCallback callback)
	{
		return beginSaveMessage(connection, sequenceNumber, fileName, callback, (Object) null);
	}

	 public final IAsyncResult beginSaveMessage(IConnection connection, int sequenceNumber, String fileName, AsyncCallback callback, Object state)
	{
		if (StringHelper.isNullOrEmpty(fileName))
		{
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
		}

		if (sequenceNumber < 0)
		{
			throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}));
		}

		StreamFetchTask task = connection == null
			? new StreamFetchTask(this, FileUtils.openFile(fileName), true, sequenceNumber)
			: new StreamFetchTask(connection, FileUtils.openFile(fileName), true, sequenceNumber);

		return task.start(callback, state);
	}

	 public final IAsyncResult beginSaveMessage(String uniqueId, OutputStream resultStream)
	{
		IAsyncResult[] result = new IAsyncResult[1];
			ActionHelper.invoke(new StreamAction(resultStream) { 
			@Override
			public void apply(Stream stream) {
		
		result[0] = ImapClient.this.saveMessageByUidDirect(uniqueId, stream);
			}
			
		});
		return result[0];
	}

	IAsyncResult saveMessageByUidDirect(String uid, Stream message) {
		return saveMessageByUidCallbackState((IConnection) null, uid, message, (AsyncCallback) null, (Object) null);
	}

	 public final IAsyncResult beginSaveMessage(String uniqueId, OutputStream resultStream, AsyncCallback callback)
	{
		IAsyncResult[] result = new IAsyncResult[1];
			ActionHelper.invoke(new StreamAction(resultStream) { 
			@Override
			public void apply(Stream stream) {
		
		result[0] = ImapClient.this.saveMessageByUidDirectCallback(uniqueId, stream, callback);
			}
			
		});
		return result[0];
	}

	IAsyncResult saveMessageByUidDirectCallback(String uid, Stream message, AsyncCallback callback) {
		return saveMessageByUidCallbackState((IConnection) null, uid, message, callback, (Object) null);
	}

	 public final IAsyncResult beginSaveMessage(String uniqueId, OutputStream resultStream, AsyncCallback callback, Object state)
	{
		IAsyncResult[] result = new IAsyncResult[1];
			ActionHelper.invoke(new StreamAction(resultStream) { 
			@Override
			public void apply(Stream stream) {
		
		result[0] = ImapClient.this.saveMessageByUidDirectCallbackState(uniqueId, stream, callback, state);
			}
			
		});
		return result[0];
	}

	IAsyncResult saveMessageByUidDirectCallbackState(String uid, Stream message, AsyncCallback callback, Object state) {
		return saveMessageByUidCallbackState((IConnection) null, uid, message, callback, state);
	}

	 public final IAsyncResult beginSaveMessage(int sequenceNumber, OutputStream resultStream)
	{
		IAsyncResult[] result = new IAsyncResult[1];
			ActionHelper.invoke(new StreamAction(resultStream) { 
			@Override
			public void apply(Stream stream) {
		
		result[0] = ImapClient.this.saveMessageBySequenceDirect(sequenceNumber, stream);
			}
			
		});
		return result[0];
	}

	IAsyncResult saveMessageBySequenceDirect(int sequenceNumber, Stream message) {
		return saveMessageBySequenceCallbackState((IConnection) null, sequenceNumber, message, (AsyncCallback) null, (Object) null);
	}

	 public final IAsyncResult beginSaveMessage(int sequenceNumber, OutputStream resultStream, AsyncCallback callback)
	{
		IAsyncResult[] result = new IAsyncResult[1];
			ActionHelper.invoke(new StreamAction(resultStream) { 
			@Override
			public void apply(Stream stream) {
		
		result[0] = ImapClient.this.saveMessageBySequenceDirectCallback(sequenceNumber, stream, callback);
			}
			
		});
		return result[0];
	}

	IAsyncResult saveMessageBySequenceDirectCallback(int sequenceNumber, Stream message, AsyncCallback callback) {
		return saveMessageBySequenceCallbackState((IConnection) null, sequenceNumber, message, callback, (Object) null);
	}

	 public final IAsyncResult beginSaveMessage(int sequenceNumber, OutputStream resultStream, AsyncCallback callback, Object state)
	{
		IAsyncResult[] result = new IAsyncResult[1];
			ActionHelper.invoke(new StreamAction(resultStream) { 
			@Override
			public void apply(Stream stream) {
		
		result[0] = ImapClient.this.saveMessageBySequenceDirectCallbackState(sequenceNumber, stream, callback, state);
			}
			
		});
		return result[0];
	}

	IAsyncResult saveMessageBySequenceDirectCallbackState(int sequenceNumber, Stream message, AsyncCallback callback, Object state) {
		return saveMessageBySequenceCallbackState((IConnection) null, sequenceNumber, message, callback, state);
	}

	 public final IAsyncResult beginSaveMessage(String uniqueId, String fileName)
	{
		return beginSaveMessage((IConnection) null, uniqueId, fileName, (AsyncCallback) null, (Object) null);
	}

	 public final IAsyncResult beginSaveMessage(String uniqueId, String fileName, AsyncCallback callback)
	{
		return beginSaveMessage((IConnection) null, uniqueId, fileName, callback, (Object) null);
	}

	 public final IAsyncResult beginSaveMessage(String uniqueId, String fileName, AsyncCallback callback, Object state)
	{
		return beginSaveMessage((IConnection) null, uniqueId, fileName, callback, state);
	}

	 public final IAsyncResult beginSaveMessage(int sequenceNumber, String fileName)
	{
		return beginSaveMessage((IConnection) null, sequenceNumber, fileName, (AsyncCallback) null, (Object) null);
	}

	 public final IAsyncResult beginSaveMessage(int sequenceNumber, String fileName, AsyncCallback callback)
	{
		return beginSaveMessage((IConnection) null, sequenceNumber, fileName, callback, (Object) null);
	}

}
