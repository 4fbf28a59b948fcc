package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.io.Stream;
import java.io.OutputStream;

/**
*
* <p>This class offers client for common IMAP functions</p>
**/

public final class ImapClient extends CredentialsByHostClient
{
	/// <summary>
	/// Begins an asynchronous operation to save Imap mail message to a file.
	/// </summary>
	/// <param name="sequenceNumber">The message sequence number (message number in current selected folder).</param>
	/// <param name="fileName">The file where to save the message.</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <param name="state">A user-provided object that distinguishes this particular asynchronous GetIAsyncResult request from other requests.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginSaveMessage(int sequenceNumber, String fileName, AsyncCallback callback, Object state)
	{
		return beginSaveMessage(null, sequenceNumber, fileName, callback, state);
	}

	/// <summary>
	///Ends an asynchronous operation to save Imap mail message.
	/// </summary>
	/// <param name="asyncResult" >A reference to the outstanding asynchronous I/O request.</param>
	public final void endSaveMessage(IAsyncResult asyncResult)
	{
		endAsyncOperation(asyncResult);
	}

	public final void saveMessage(final IConnection connection, final int sequenceNumber, final OutputStream resultStream)
	{
		com.aspose.email.internal.streams.ActionHelper.run(new com.aspose.email.internal.streams.StreamAction(resultStream)
                       {
                           @Override
                           public void invoke(Stream stream)
                           {
                               ImapClient.this.saveMessageToStream(connection, sequenceNumber, stream);
                           }
                       });
	}
	void saveMessageToStream(IConnection connection, int sequenceNumber, Stream out)
	{
		endSaveMessage(beginSaveMessageToStream(connection, sequenceNumber, out, null, null));
	}

	public final void saveMessage(final IConnection connection, final String uniqueId, final OutputStream resultStream)
	{
		com.aspose.email.internal.streams.ActionHelper.run(new com.aspose.email.internal.streams.StreamAction(resultStream)
                       {
                           @Override
                           public void invoke(Stream stream)
                           {
                               ImapClient.this.saveMessageToStream(connection, uniqueId, stream);
                           }
                       });
	}
	void saveMessageToStream(IConnection connection, String uniqueId, Stream out)
	{
		endSaveMessage(beginSaveMessageToStream(connection, uniqueId, out, null, null));
	}
	/// <summary>
	/// Saves IMAP message to a file.
	/// </summary>
	/// <param name="connection">The connection to use for IMAP commands.</param>
	/// <param name="uniqueId">The message unique identifier.</param>
	/// <param name="fileName" >The file where to save the message.</param>
	public final void saveMessage(IConnection connection, String uniqueId, String fileName)
	{
        endSaveMessage(beginSaveMessage(connection,uniqueId, fileName, null, null));
	}

	/// <summary>
	/// Saves message to a file.
	/// </summary>
	/// <param name="connection">The connection to use for IMAP commands.</param>
	/// <param name="sequenceNumber">The message sequence number (message number in current selected folder).</param>
	/// <param name="fileName" >The file where to save the message.</param>
	public final void saveMessage(IConnection connection, int sequenceNumber, String fileName)
	{
        endSaveMessage(beginSaveMessage(connection,sequenceNumber, fileName, null, null));
	}

	/// <summary>
	/// Saves message to a supplied stream.
	/// </summary>
	/// <param name="sequenceNumber">The message sequence number (message number in current selected folder).</param>
	/// <param name="resultStream" >the stream where to save the message.</param>
	public final void saveMessage(final int sequenceNumber, final OutputStream resultStream)
	{
		com.aspose.email.internal.streams.ActionHelper.run(new com.aspose.email.internal.streams.StreamAction(resultStream)
                                            {
                                                @Override
                                                public void invoke(Stream stream)
                                                {
                                                    ImapClient.this.saveMessageToStream(sequenceNumber, stream);
                                                }
                                            });
	}
	void saveMessageToStream(int sequenceNumber, Stream out)
	{
		saveMessageToStream(null, sequenceNumber, out);
	}	
	public final void saveMessage(final String uniqueId, final OutputStream resultStream)
	{
		com.aspose.email.internal.streams.ActionHelper.run(new com.aspose.email.internal.streams.StreamAction(resultStream)
                                            {
                                                @Override
                                                public void invoke(Stream stream)
                                                {
                                                    ImapClient.this.saveMessageToStream(uniqueId, stream);
                                                }
                                            });
	}
	void saveMessageToStream(String uniqueId, Stream out)
	{
		saveMessageToStream(null, uniqueId, out);
	}
	/// <summary>
	/// Saves message to a file.
	/// </summary>
	/// <param name="uniqueId">The message unique identifier.</param>
	/// <param name="fileName" >the file where to save the message.</param>
	public final void saveMessage(String uniqueId, String fileName)
	{
		saveMessage(null, uniqueId, fileName);
	}

	/// <summary>
	/// Saves message to a file.
	/// </summary>
	/// <param name="sequenceNumber">The message sequence number (message number in current selected folder).</param>
	/// <param name="fileName" >the file where to save the message.</param>
	public final void saveMessage(int sequenceNumber, String fileName)
	{
		saveMessage((IConnection) null, sequenceNumber, fileName);
	}

	/// <summary>
	/// Begins an asynchronous operation that selects Imap folder.
	/// </summary>
	/// <param name="folderName">The folder name.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginSelectFolder(String folderName)
	{
		return beginSelectFolder((IConnection) null, folderName, null, null, null);
	}

	/// <summary>
	/// Begins an asynchronous operation that selects Imap folder.
	/// </summary>
	/// <param name="folderName">The folder name.</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginSelectFolder(String folderName, AsyncCallback callback)
	{
		return beginSelectFolder((IConnection) null, folderName, null, callback, null);
	}

	/// <summary>
	/// Begins an asynchronous operation that selects Imap folder.
	/// </summary>
	/// <param name="folderName">The folder name.</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <param name="state">A user-provided object that distinguishes this particular asynchronous GetIAsyncResult request from other requests.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginSelectFolder(String folderName, AsyncCallback callback, Object state)
	{
		return beginSelectFolder((IConnection) null, folderName, null, callback, state);
	}

	/// <summary>
	/// Begins an asynchronous operation that selects Imap folder.
	/// </summary>
	/// <param name="folderName">The folder name.</param>
	/// <param name="readOnly">Specifies whether to open the folder in read-only or read-write mode.</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <param name="state">A user-provided object that distinguishes this particular asynchronous GetIAsyncResult request from other requests.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginSelectFolder(String folderName, Boolean readOnly, AsyncCallback callback, Object state)
	{
		return beginSelectFolder((IConnection) null, folderName, readOnly, callback, state);
	}

	/// <summary>
	/// Begins an asynchronous operation that selects a folder by using the provided IMAP connection.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands.</param>
	/// <param name="folderName">The folder name.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginSelectFolder(IConnection connection, String folderName)
	{
		return beginSelectFolder(connection, folderName, null, null, null);
	}

	/// <summary>
	/// Begins an asynchronous operation that selects a folder by using the provided IMAP connection.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands.</param>
	/// <param name="folderName">The folder name.</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginSelectFolder(IConnection connection, String folderName, AsyncCallback callback)
	{
		return beginSelectFolder(connection, folderName, null, callback, null);
	}

	/// <summary>
	/// Begins an asynchronous operation that selects a folder by using the provided IMAP connection.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands.</param>
	/// <param name="folderName">The folder name.</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <param name="state">A user-provided object that distinguishes this particular asynchronous GetIAsyncResult request from other requests.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginSelectFolder(IConnection connection, String folderName, AsyncCallback callback, Object state)
	{
		return beginSelectFolder(connection, folderName, null, callback, state);
	}

	/// <summary>
	/// Begins an asynchronous operation that selects a folder by using the provided IMAP connection.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands.</param>
	/// <param name="folderName">The folder name.</param>
	/// <param name="readOnly">Specifies whether to open the folder in read-only or read-write mode.</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <param name="state">A user-provided object that distinguishes this particular asynchronous GetIAsyncResult request from other requests.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginSelectFolder(IConnection connection, String folderName, Boolean readOnly, AsyncCallback callback, Object state)
	{
		if (StringHelper.isNullOrEmpty(folderName))
		{
			throw new AsposeArgumentException(MessageDecoder.decode(new byte[]{}));
		}
		return (connection == null ? new OpenFolderCommand(this, folderName, readOnly) : new OpenFolderCommand(connection, folderName, readOnly)).beginInvoke(callback, state);
	}

	/// <summary>
	/// Ends an asynchronous operation that selects Imap folder.
	/// </summary>
	/// <param name="asyncResult" >A reference to the outstanding asynchronous I/O request.</param>
	/// <returns>An ImapFolderInfo object that contains selected folder properties.</returns>
	public final ImapFolderInfo endSelectFolder(IAsyncResult asyncResult)
	{
		return (ImapFolderInfo) endAsyncOperation(asyncResult);
	}

	/// <summary>
	/// Selects the folder.
	/// </summary>
	/// <param name="folderName">The folder name.</param>
	public final void selectFolder(String folderName)
	{
		selectFolder((IConnection) null, folderName, null);
	}

	/// <summary>
	/// Selects Imap folder.
	/// </summary>
	/// <param name="folderName">The folder name.</param>
	/// <param name="readOnly">Specifies whether to open the folder in read-only or read-write mode.</param>
	public final void selectFolder(String folderName, Boolean readOnly)
	{
		selectFolder((IConnection) null, folderName, readOnly);
	}

	/// <summary>
	/// Selects Imap folder by using the provided connection.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands.</param>
	/// <param name="folderName">The folder name.</param>
	public final void selectFolder(IConnection connection, String folderName)
	{
		selectFolder(connection, folderName, null);
	}

	/// <summary>
	/// Selects Imap folder by using the provided connection.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands.</param>
	/// <param name="folderName">The folder name.</param>
	/// <param name="readOnly">Specifies whether to open the folder in read-only or read-write mode.</param>
	public final void selectFolder(IConnection connection, String folderName, Boolean readOnly)
	{
		endSelectFolder(beginSelectFolder(connection, folderName, readOnly, null, null));
	}

	/// <summary>
	/// Begins asynchronous operation that sets client quota.
	/// </summary>
	/// <param name="quotaRootName">The name of the mailbox, that is a root of the quota.</param>
	/// <param name="resourceName">The name of the resource, that represents quota.</param>
	/// <param name="resourceLimit">The value to apply for the quota.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginSetQuota(String quotaRootName, String resourceName, int resourceLimit)
	{
		return beginSetQuota((IConnection) null, quotaRootName, resourceName, resourceLimit, null, null);
	}

	/// <summary>
	/// Begins asynchronous operation that sets client quota.
	/// </summary>
	/// <param name="quotaRootName">The name of the mailbox, that is a root of the quota.</param>
	/// <param name="resourceName">The name of the resource, that represents quota.</param>
	/// <param name="resourceLimit">The value to apply for the quota.</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginSetQuota(String quotaRootName, String resourceName, int resourceLimit, AsyncCallback callback)
	{
		return beginSetQuota((IConnection) null, quotaRootName, resourceName, resourceLimit, callback, null);
	}

	/// <summary>
	/// Begins asynchronous operation that sets client quota.
	/// </summary>
	/// <param name="quotaRootName">The name of the mailbox, that is a root of the quota.</param>
	/// <param name="resourceName">The name of the resource, that represents quota.</param>
	/// <param name="resourceLimit">The value to apply for the quota.</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <param name="state">A user-provided object that distinguishes this particular asynchronous GetIAsyncResult request from other requests.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginSetQuota(String quotaRootName, String resourceName, int resourceLimit, AsyncCallback callback, Object state)
	{
		return beginSetQuota((IConnection) null, quotaRootName, resourceName, resourceLimit, callback, state);
	}

	/// <summary>
	/// Begins asynchronous operation that sets client quota.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands.</param>
	/// <param name="quotaRootName">The name of the mailbox, that is a root of the quota.</param>
	/// <param name="resourceName">The name of the resource, that represents quota.</param>
	/// <param name="resourceLimit">The value to apply for the quota.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginSetQuota(IConnection connection, String quotaRootName, String resourceName, int resourceLimit)
	{
		return beginSetQuota(connection, quotaRootName, resourceName, resourceLimit, null, null);
	}

	/// <summary>
	/// Begins asynchronous operation that sets client quota.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands.</param>
	/// <param name="quotaRootName">The name of the mailbox, that is a root of the quota.</param>
	/// <param name="resourceName">The name of the resource, that represents quota.</param>
	/// <param name="resourceLimit">The value to apply for the quota.</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginSetQuota(IConnection connection, String quotaRootName, String resourceName, int resourceLimit, AsyncCallback callback)
	{
		return beginSetQuota(connection, quotaRootName, resourceName, resourceLimit, callback, null);
	}

	/// <summary>
	/// Begins asynchronous operation that sets client quota.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands.</param>
	/// <param name="quotaRootName">The name of the mailbox, that is a root of the quota.</param>
	/// <param name="resourceName">The name of the resource, that represents quota.</param>
	/// <param name="resourceLimit">The value to apply for the quota.</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <param name="state">A user-provided object that distinguishes this particular asynchronous GetIAsyncResult request from other requests.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginSetQuota(IConnection connection, String quotaRootName, String resourceName, int resourceLimit, AsyncCallback callback, Object state)
	{
		return (connection == null ? new FormattedRequestTask(this, quotaRootName, resourceName, resourceLimit) : new FormattedRequestTask(connection, quotaRootName, resourceName, resourceLimit)).beginInvoke(callback, state);
	}

	/// <summary>
	/// Ends asynchronous operation that sets client quota.
	/// </summary>
	/// <param name="asyncResult">A reference to the outstanding asynchronous I/O request.</param>
	/// <returns>Array of<see cref="ImapQuota" /> objects that represents quota on the IMAP server.</returns>
	public final ImapQuota[] endSetQuota(IAsyncResult asyncResult)
	{
		return com.aspose.email.internal.runtime.ArrayHelper.castTo(endAsyncOperation(asyncResult), ImapQuota[].class);
	}

	/// <summary>
	/// Sets client quota.
	/// </summary>
	/// <param name="quotaRootName">The name of the mailbox, that is a root of the quota.</param>
	/// <param name="resourceName">The name of the resource, that represents quota.</param>
	/// <param name="resourceLimit">The value to apply for the quota.</param>
	/// <returns>Array of<see cref="ImapQuota" /> objects that represents quota on the IMAP server.</returns>
	public final ImapQuota[] setQuota(String quotaRootName, String resourceName, int resourceLimit)
	{
		return setQuota((IConnection) null, quotaRootName, resourceName, resourceLimit);
	}

	/// <summary>
	/// Sets client quota.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands.</param>
	/// <param name="quotaRootName">The name of the mailbox, that is a root of the quota.</param>
	/// <param name="resourceName">The name of the resource, that represents quota.</param>
	/// <param name="resourceLimit">The value to apply for the quota.</param>
	/// <returns>Array of<see cref="ImapQuota" /> objects that represents quota on the IMAP server.</returns>
	public final ImapQuota[] setQuota(IConnection connection, String quotaRootName, String resourceName, int resourceLimit)
	{
		return endSetQuota(beginSetQuota(connection, quotaRootName, resourceName, resourceLimit, null, null));
	}

	/// <summary>
	/// Begins an asynchronous operation to subscribe folder.
	/// </summary>
	/// <param name="folderName">The folder name.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginSubscribeFolder(String folderName)
	{
		return beginSubscribeFolder((IConnection) null, folderName, null, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to subscribe folder.
	/// </summary>
	/// <param name="folderName">The folder name.</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginSubscribeFolder(String folderName, AsyncCallback callback)
	{
		return beginSubscribeFolder((IConnection) null, folderName, callback, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to subscribe folder.
	/// </summary>
	/// <param name="folderName">The folder name.</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <param name="state">A user-provided object that distinguishes this particular asynchronous GetIAsyncResult request from other requests.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginSubscribeFolder(String folderName, AsyncCallback callback, Object state)
	{
		return beginSubscribeFolder((IConnection) null, folderName, callback, state);
	}

	/// <summary>
	/// Begins an asynchronous operation to subscribe folder on the IMAP server.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands.</param>
	/// <param name="folderName">The folder name.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginSubscribeFolder(IConnection connection, String folderName)
	{
		return beginSubscribeFolder(connection, folderName, null, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to subscribe folder on the IMAP server.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands.</param>
	/// <param name="folderName">The folder name.</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginSubscribeFolder(IConnection connection, String folderName, AsyncCallback callback)
	{
		return beginSubscribeFolder(connection, folderName, callback, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to subscribe folder on the IMAP server.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands.</param>
	/// <param name="folderName">The folder name.</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <param name="state">A user-provided object that distinguishes this particular asynchronous GetIAsyncResult request from other requests.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginSubscribeFolder(IConnection connection, String folderName, AsyncCallback callback, Object state)
	{
		if (StringHelper.isNullOrEmpty(folderName))
		{
			throw new AsposeArgumentException(MessageDecoder.decode(new byte[]{}));
		}
		return (connection == null ? new ClientCommand(this, folderName) : new ClientCommand(connection, folderName)).beginInvoke(callback, state);
	}

	/// <summary>
	/// Ends an asynchronous operation to subscribe folder.
	/// </summary>
	/// <param name="asyncResult" >A reference to the outstanding asynchronous I/O request.</param>
	public final void endSubscribeFolder(IAsyncResult asyncResult)
	{
		endAsyncOperation(asyncResult);
	}

	/// <summary>
	/// Subscribes folder.
	/// </summary>
	/// <param name="folderName">The folder name.</param>
	public final void subscribeFolder(String folderName)
	{
		subscribeFolder((IConnection) null, folderName);
	}

	/// <summary>
	/// Subscribes folder on the IMAP server by using the provided IMAP connection.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands</param>
	/// <param name="folderName">The folder name.</param>
	public final void subscribeFolder(IConnection connection, String folderName)
	{
		endSubscribeFolder(beginSubscribeFolder(connection, folderName, null, null));
	}

	/// <summary>
	/// Begins an asynchronous operation to undelete IMAP message that was marked for deletion.
	/// </summary>
	/// <param name="uniqueId">The message unique identifier.</param>
	/// <param name="modificationSequence">A mod sequence of the last change to the message. 0 to ignore the check.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUndeleteMessage(String uniqueId, long modificationSequence)
	{
		return beginUndeleteMessage((IConnection) null, uniqueId, modificationSequence, null, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to undelete IMAP message that was marked for deletion.
	/// </summary>
	/// <param name="uniqueId">The message unique identifier.</param>
	/// <param name="modificationSequence">A mod sequence of the last change to the message. 0 to ignore the check.</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUndeleteMessage(String uniqueId, long modificationSequence, AsyncCallback callback)
	{
		return beginUndeleteMessage((IConnection) null, uniqueId, modificationSequence, callback, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to undelete IMAP message that was marked for deletion.
	/// </summary>
	/// <param name="uniqueId">The message unique identifier.</param>
	/// <param name="modificationSequence">A mod sequence of the last change to the message. 0 to ignore the check.</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <param name="state">A user-provided object that distinguishes this particular asynchronous GetIAsyncResult request from other requests.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUndeleteMessage(String uniqueId, long modificationSequence, AsyncCallback callback, Object state)
	{
		return beginUndeleteMessage((IConnection) null, uniqueId, modificationSequence, callback, state);
	}

	/// <summary>
	/// Begins an asynchronous operation to undelete IMAP message that was marked for deletion.
	/// </summary>
	/// <param name="sequenceNumber">The message sequence number (message number in current selected folder).</param>
	/// <param name="modificationSequence">A mod sequence of the last change to the message. 0 to ignore the check.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUndeleteMessage(int sequenceNumber, long modificationSequence)
	{
		return beginUndeleteMessage((IConnection) null, sequenceNumber, modificationSequence, null, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to undelete IMAP message that was marked for deletion.
	/// </summary>
	/// <param name="sequenceNumber">The message sequence number (message number in current selected folder).</param>
	/// <param name="modificationSequence">A mod sequence of the last change to the message. 0 to ignore the check.</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUndeleteMessage(int sequenceNumber, long modificationSequence, AsyncCallback callback)
	{
		return beginUndeleteMessage((IConnection) null, sequenceNumber, modificationSequence, callback, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to undelete IMAP message that was marked for deletion.
	/// </summary>
	/// <param name="sequenceNumber">The message sequence number (message number in current selected folder).</param>
	/// <param name="modificationSequence">A mod sequence of the last change to the message. 0 to ignore the check.</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <param name="state">A user-provided object that distinguishes this particular asynchronous GetIAsyncResult request from other requests.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUndeleteMessage(int sequenceNumber, long modificationSequence, AsyncCallback callback, Object state)
	{
		return beginUndeleteMessage((IConnection) null, sequenceNumber, modificationSequence, callback, state);
	}

	/// <summary>
	/// Begins an asynchronous operation to undelete IMAP message that was marked for deletion.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands.</param>
	/// <param name="uniqueId">The message unique identifier.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUndeleteMessage(IConnection connection, String uniqueId)
	{
		return beginUndeleteMessage(connection, uniqueId, 0, null, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to undelete IMAP message that was marked for deletion.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands.</param>
	/// <param name="uniqueId">The message unique identifier.</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUndeleteMessage(IConnection connection, String uniqueId, AsyncCallback callback)
	{
		return beginUndeleteMessage(connection, uniqueId, 0, callback, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to undelete IMAP message that was marked for deletion.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands.</param>
	/// <param name="uniqueId">The message unique identifier.</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <param name="state">A user-provided object that distinguishes this particular asynchronous GetIAsyncResult request from other requests.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUndeleteMessage(IConnection connection, String uniqueId, AsyncCallback callback, Object state)
	{
		return beginUndeleteMessage(connection, uniqueId, 0, callback, state);
	}

	/// <summary>
	/// Begins an asynchronous operation to undelete IMAP message that was marked for deletion.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands.</param>
	/// <param name="sequenceNumber">The message sequence number (message number in current selected folder).</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUndeleteMessage(IConnection connection, int sequenceNumber)
	{
		return beginUndeleteMessage(connection, sequenceNumber, 0, null, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to undelete IMAP message that was marked for deletion.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands.</param>
	/// <param name="sequenceNumber">The message sequence number (message number in current selected folder).</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUndeleteMessage(IConnection connection, int sequenceNumber, AsyncCallback callback)
	{
		return beginUndeleteMessage(connection, sequenceNumber, 0, callback, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to undelete IMAP message that was marked for deletion.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands.</param>
	/// <param name="sequenceNumber">The message sequence number (message number in current selected folder).</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <param name="state">A user-provided object that distinguishes this particular asynchronous GetIAsyncResult request from other requests.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUndeleteMessage(IConnection connection, int sequenceNumber, AsyncCallback callback, Object state)
	{
		return beginUndeleteMessage(connection, sequenceNumber, 0, callback, state);
	}

	/// <summary>
	/// Begins an asynchronous operation to undelete IMAP message that was marked for deletion.
	/// </summary>
	/// <param name="uniqueId">The message unique identifier.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUndeleteMessage(String uniqueId)
	{
		return beginUndeleteMessage((IConnection) null, uniqueId, 0, null, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to undelete IMAP message that was marked for deletion.
	/// </summary>
	/// <param name="uniqueId">The message unique identifier.</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUndeleteMessage(String uniqueId, AsyncCallback callback)
	{
		return beginUndeleteMessage((IConnection) null, uniqueId, 0, callback, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to undelete IMAP message that was marked for deletion.
	/// </summary>
	/// <param name="uniqueId">The message unique identifier.</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <param name="state">A user-provided object that distinguishes this particular asynchronous GetIAsyncResult request from other requests.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUndeleteMessage(String uniqueId, AsyncCallback callback, Object state)
	{
		return beginUndeleteMessage((IConnection) null, uniqueId, 0, callback, state);
	}

	/// <summary>
	/// Begins an asynchronous operation to undelete IMAP message that was marked for deletion.
	/// </summary>
	/// <param name="sequenceNumber">The message sequence number (message number in current selected folder).</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUndeleteMessage(int sequenceNumber)
	{
		return beginUndeleteMessage((IConnection) null, sequenceNumber, 0, null, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to undelete IMAP message that was marked for deletion.
	/// </summary>
	/// <param name="sequenceNumber">The message sequence number (message number in current selected folder).</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUndeleteMessage(int sequenceNumber, AsyncCallback callback)
	{
		return beginUndeleteMessage((IConnection) null, sequenceNumber, 0, callback, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to undelete IMAP message that was marked for deletion.
	/// </summary>
	/// <param name="sequenceNumber">The message sequence number (message number in current selected folder).</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <param name="state">A user-provided object that distinguishes this particular asynchronous GetIAsyncResult request from other requests.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUndeleteMessage(int sequenceNumber, AsyncCallback callback, Object state)
	{
		return beginUndeleteMessage((IConnection) null, sequenceNumber, 0, callback, state);
	}

	/// <summary>
	/// Begins an asynchronous operation to undelete IMAP message that was marked for deletion.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands.</param>
	/// <param name="uniqueId">The message unique identifier.</param>
	/// <param name="modificationSequence">A mod sequence of the last change to the message. 0 to ignore the check.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUndeleteMessage(IConnection connection, String uniqueId, long modificationSequence)
	{
		return beginUndeleteMessage(connection, uniqueId, modificationSequence, null, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to undelete IMAP message that was marked for deletion.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands.</param>
	/// <param name="uniqueId">The message unique identifier.</param>
	/// <param name="modificationSequence">A mod sequence of the last change to the message. 0 to ignore the check.</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUndeleteMessage(IConnection connection, String uniqueId, long modificationSequence, AsyncCallback callback)
	{
		return beginUndeleteMessage(connection, uniqueId, modificationSequence, callback, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to undelete IMAP message that was marked for deletion.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands.</param>
	/// <param name="uniqueId">The message unique identifier.</param>
	/// <param name="modificationSequence">A mod sequence of the last change to the message. 0 to ignore the check.</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <param name="state">A user-provided object that distinguishes this particular asynchronous GetIAsyncResult request from other requests.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUndeleteMessage(IConnection connection, String uniqueId, long modificationSequence, AsyncCallback callback, Object state)
	{
		return (connection == null ? new ImapStoreCommand3(this, ImapMessageFlags.getDeleted(), 1, modificationSequence, uniqueId) : new ImapStoreCommand3(connection, ImapMessageFlags.getDeleted(), 1, modificationSequence, uniqueId)).beginInvoke(callback, state);
	}

	/// <summary>
	/// Begins an asynchronous operation to undelete IMAP message that was marked for deletion.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands.</param>
	/// <param name="sequenceNumber">The message sequence number (message number in current selected folder).</param>
	/// <param name="modificationSequence">A mod sequence of the last change to the message. 0 to ignore the check.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUndeleteMessage(IConnection connection, int sequenceNumber, long modificationSequence)
	{
		return beginUndeleteMessage(connection, sequenceNumber, modificationSequence, null, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to undelete IMAP message that was marked for deletion.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands.</param>
	/// <param name="sequenceNumber">The message sequence number (message number in current selected folder).</param>
	/// <param name="modificationSequence">A mod sequence of the last change to the message. 0 to ignore the check.</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUndeleteMessage(IConnection connection, int sequenceNumber, long modificationSequence, AsyncCallback callback)
	{
		return beginUndeleteMessage(connection, sequenceNumber, modificationSequence, callback, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to undelete IMAP message that was marked for deletion.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands.</param>
	/// <param name="sequenceNumber">The message sequence number (message number in current selected folder).</param>
	/// <param name="modificationSequence">A mod sequence of the last change to the message. 0 to ignore the check.</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <param name="state">A user-provided object that distinguishes this particular asynchronous GetIAsyncResult request from other requests.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUndeleteMessage(IConnection connection, int sequenceNumber, long modificationSequence, AsyncCallback callback, Object state)
	{
		return (connection == null ? new ImapStoreCommand3(this, ImapMessageFlags.getDeleted(), 1, modificationSequence, sequenceNumber) : new ImapStoreCommand3(connection, ImapMessageFlags.getDeleted(), 1, modificationSequence, sequenceNumber)).beginInvoke(callback, state);
	}

	/// <summary>
	/// Ends asynchronous operation that undeletes IMAP messages that was marked for deletion.
	/// </summary>
	/// <param name="asyncResult" >A reference to the outstanding asynchronous I/O request.</param>
	public final void endUndeleteMessage(IAsyncResult asyncResult)
	{
		endAsyncOperation(asyncResult);
	}

	/// <summary>
	/// Undeletes an IMAP message that was marked for deletion.
	/// </summary>
	/// <param name="uniqueId">The message unique identifier</param>
	public final void undeleteMessage(String uniqueId)
	{
		undeleteMessage((IConnection) null, uniqueId, 0);
	}

	/// <summary>
	/// Undeletes an IMAP message that was marked for deletion.
	/// </summary>
	/// <param name="sequenceNumber">The message sequence number (message number in current selected folder)</param>
	public final void undeleteMessage(int sequenceNumber)
	{
		undeleteMessage((IConnection) null, sequenceNumber, 0);
	}

	/// <summary>
	/// Undeletes an IMAP message that was marked for deletion.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands</param>
	/// <param name="uniqueId">The message unique identifier</param>
	public final void undeleteMessage(IConnection connection, String uniqueId)
	{
		undeleteMessage(connection, uniqueId, 0);
	}

	/// <summary>
	/// Undeletes an IMAP message that was marked for deletion.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands</param>
	/// <param name="sequenceNumber">The message sequence number (message number in current selected folder)</param>
	public final void undeleteMessage(IConnection connection, int sequenceNumber)
	{
		undeleteMessage(connection, sequenceNumber, 0);
	}

	/// <summary>
	/// Undeletes an IMAP message that was marked for deletion.
	/// </summary>
	/// <param name="uniqueId">The message unique identifier</param>
	/// <param name="modificationSequence">A mod sequence of the last change to the message. 0 to ignore the check.</param>
	public final void undeleteMessage(String uniqueId, long modificationSequence)
	{
		undeleteMessage((IConnection) null, uniqueId, modificationSequence);
	}

	/// <summary>
	/// Undeletes an IMAP message that was marked for deletion.
	/// </summary>
	/// <param name="sequenceNumber">The message sequence number (message number in current selected folder)</param>
	/// <param name="modificationSequence">A mod sequence of the last change to the message. 0 to ignore the check.</param>
	public final void undeleteMessage(int sequenceNumber, long modificationSequence)
	{
		undeleteMessage((IConnection) null, sequenceNumber, modificationSequence);
	}

	/// <summary>
	/// Undeletes an IMAP message that was marked for deletion.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands</param>
	/// <param name="uniqueId">The message unique identifier</param>
	/// <param name="modificationSequence">A mod sequence of the last change to the message. 0 to ignore the check.</param>
	public final void undeleteMessage(IConnection connection, String uniqueId, long modificationSequence)
	{
		endUndeleteMessage(beginUndeleteMessage(connection, uniqueId, modificationSequence));
	}

	/// <summary>
	/// Undeletes an IMAP message that was marked for deletion.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands</param>
	/// <param name="sequenceNumber">The message sequence number (message number in current selected folder)</param>
	/// <param name="modificationSequence">A mod sequence of the last change to the message. 0 to ignore the check.</param>
	public final void undeleteMessage(IConnection connection, int sequenceNumber, long modificationSequence)
	{
		endUndeleteMessage(beginUndeleteMessage(connection, sequenceNumber, modificationSequence));
	}

	/// <summary>
	/// Begins an asynchronous operation to unselect folder.
	/// </summary>
	/// <param name="doNotExpunge" >Do not expunge deleted messages.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUnselectFolder(boolean doNotExpunge)
	{
		return beginUnselectFolder((IConnection) null, doNotExpunge, null, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to unselect folder.
	/// </summary>
	/// <param name="doNotExpunge" >Do not expunge deleted messages.</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUnselectFolder(boolean doNotExpunge, AsyncCallback callback)
	{
		return beginUnselectFolder((IConnection) null, doNotExpunge, callback, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to unselect folder.
	/// </summary>
	/// <param name="doNotExpunge" >Do not expunge deleted messages.</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <param name="state">A user-provided object that distinguishes this particular asynchronous GetIAsyncResult request from other requests.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUnselectFolder(boolean doNotExpunge, AsyncCallback callback, Object state)
	{
		return beginUnselectFolder((IConnection) null, doNotExpunge, callback, state);
	}

	/// <summary>
	/// Begins an asynchronous operation to unselect folder.
	/// </summary>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUnselectFolder()
	{
		return beginUnselectFolder((IConnection) null, false, null, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to unselect folder.
	/// </summary>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUnselectFolder(AsyncCallback callback)
	{
		return beginUnselectFolder((IConnection) null, false, callback, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to unselect folder.
	/// </summary>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <param name="state">A user-provided object that distinguishes this particular asynchronous GetIAsyncResult request from other requests.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUnselectFolder(AsyncCallback callback, Object state)
	{
		return beginUnselectFolder((IConnection) null, false, callback, state);
	}

	/// <summary>
	/// Begins an asynchronous operation to unselect folder.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands.</param>
	/// <param name="doNotExpunge" >Do not expunge deleted messages.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUnselectFolder(IConnection connection, boolean doNotExpunge)
	{
		return beginUnselectFolder(connection, doNotExpunge, null, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to unselect folder.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands.</param>
	/// <param name="doNotExpunge" >Do not expunge deleted messages.</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUnselectFolder(IConnection connection, boolean doNotExpunge, AsyncCallback callback)
	{
		return beginUnselectFolder(connection, doNotExpunge, callback, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to unselect folder.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands.</param>
	/// <param name="doNotExpunge" >Do not expunge deleted messages.</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <param name="state">A user-provided object that distinguishes this particular asynchronous GetIAsyncResult request from other requests.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUnselectFolder(IConnection connection, boolean doNotExpunge, AsyncCallback callback, Object state)
	{
		return (connection == null ? new FolderSelectCommand2(this, doNotExpunge) : new FolderSelectCommand2(connection, doNotExpunge)).beginInvoke(callback, state);
	}

	/// <summary>
	/// Begins an asynchronous operation to unselect folder.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUnselectFolder(IConnection connection)
	{
		return beginUnselectFolder(connection, false, null, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to unselect folder.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands.</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUnselectFolder(IConnection connection, AsyncCallback callback)
	{
		return beginUnselectFolder(connection, false, callback, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to unselect folder.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands.</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <param name="state">A user-provided object that distinguishes this particular asynchronous GetIAsyncResult request from other requests.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUnselectFolder(IConnection connection, AsyncCallback callback, Object state)
	{
		return beginUnselectFolder(connection, false, callback, state);
	}

	/// <summary>
	/// Ends asynchronous operation that unselect folder.
	/// </summary>
	/// <param name="asyncResult" >A reference to the outstanding asynchronous I/O request.</param>
	public final void endUnselectFolder(IAsyncResult asyncResult)
	{
		endAsyncOperation(asyncResult);
	}

	/// <summary>
	/// Unselects folder.
	/// </summary>
	public final void unselectFolder()
	{
		unselectFolder(null, false);
	}

	/// <summary>
	/// Unselects folder.
	/// </summary>
	/// <param name="doNotExpunge" >Do not expunge deleted messages.</param>
	public final void unselectFolder(boolean doNotExpunge)
	{
		unselectFolder(null, doNotExpunge);
	}

	/// <summary>
	/// Unselects folder.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands.</param>
	public final void unselectFolder(IConnection connection)
	{
		unselectFolder(connection, false);
	}

	/// <summary>
	/// Unselects folder.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands.</param>
	/// <param name="doNotExpunge" >Do not expunge deleted messages.</param>
	public final void unselectFolder(IConnection connection, boolean doNotExpunge)
	{
		endUnselectFolder(beginUnselectFolder(connection, doNotExpunge, null, null));
	}

	/// <summary>
	/// Begins an asynchronous operation to unsubscribe folder on the IMAP server.
	/// </summary>
	/// <param name="folderName">The folder name.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUnsubscribeFolder(String folderName)
	{
		return beginUnsubscribeFolder((IConnection) null, folderName, null, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to unsubscribe folder on the IMAP server.
	/// </summary>
	/// <param name="folderName">The folder name.</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUnsubscribeFolder(String folderName, AsyncCallback callback)
	{
		return beginUnsubscribeFolder((IConnection) null, folderName, callback, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to unsubscribe folder on the IMAP server.
	/// </summary>
	/// <param name="folderName">The folder name.</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <param name="state">A user-provided object that distinguishes this particular asynchronous GetIAsyncResult request from other requests.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUnsubscribeFolder(String folderName, AsyncCallback callback, Object state)
	{
		return beginUnsubscribeFolder((IConnection) null, folderName, callback, state);
	}

	/// <summary>
	/// Begins an asynchronous operation to unsubscribe folder on the IMAP server.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands.</param>
	/// <param name="folderName">The folder name.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUnsubscribeFolder(IConnection connection, String folderName)
	{
		return beginUnsubscribeFolder(connection, folderName, null, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to unsubscribe folder on the IMAP server.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands.</param>
	/// <param name="folderName">The folder name.</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUnsubscribeFolder(IConnection connection, String folderName, AsyncCallback callback)
	{
		return beginUnsubscribeFolder(connection, folderName, callback, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to unsubscribe folder on the IMAP server.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands.</param>
	/// <param name="folderName">The folder name.</param>
	/// <param name="callback">An optional asynchronous callback.</param>
	/// <param name="state">A user-provided object that distinguishes this particular asynchronous GetIAsyncResult request from other requests.</param>
	/// <returns>An IAsyncResult that represents the asynchronous operation, which could still be pending.</returns>
	public final IAsyncResult beginUnsubscribeFolder(IConnection connection, String folderName, AsyncCallback callback, Object state)
	{
		if (StringHelper.isNullOrEmpty(folderName))
		{
			throw new AsposeArgumentException(MessageDecoder.decode(new byte[]{}));
		}
		return (connection == null ? new FolderNameCommand(this, folderName) : new FolderNameCommand(connection, folderName)).beginInvoke(callback, state);
	}

	/// <summary>
	/// Ends an asynchronous operation to unsubscribe folder on the IMAP server.
	/// </summary>
	/// <param name="asyncResult" >A reference to the outstanding asynchronous I/O request.</param>
	public final void endUnsubscribeFolder(IAsyncResult asyncResult)
	{
		endAsyncOperation(asyncResult);
	}

	/// <summary>
	/// Unsubscribes folder on the IMAP server.
	/// </summary>
	/// <param name="folderName">The folder name.</param>
	public final void unsubscribeFolder(String folderName)
	{
		unsubscribeFolder((IConnection) null, folderName);
	}

	/// <summary>
	/// Unsubscribes folder on the IMAP server by using the provided IMAP connection.
	/// </summary>
	/// <param name="connection">The connection used for IMAP commands.</param>
	/// <param name="folderName">The folder name.</param>
	public final void unsubscribeFolder(IConnection connection, String folderName)
	{
		endUnsubscribeFolder(beginUnsubscribeFolder(connection, folderName, null, null));
	}

}
