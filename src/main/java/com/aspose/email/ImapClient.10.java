package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

public final class ImapClient extends CredentialsByHostClient {

	public final IAsyncResult beginIntroduceClient(ImapIdentificationInfo clientIdentificationInfo, AsyncCallback callback)
	{
		return beginIntroduceClient(null, clientIdentificationInfo, callback, null);
	}
	
	public final IAsyncResult beginIntroduceClient(ImapIdentificationInfo clientIdentificationInfo, AsyncCallback callback, Object state)
	{
		return beginIntroduceClient(null, clientIdentificationInfo, callback, state);
	}
	
	public final IAsyncResult beginIntroduceClient(IConnection connection, ImapIdentificationInfo clientIdentificationInfo)
	{
		return beginIntroduceClient(connection, clientIdentificationInfo, null, null);
	}
	
	public final IAsyncResult beginIntroduceClient(IConnection connection, ImapIdentificationInfo clientIdentificationInfo, AsyncCallback callback)
	{
		return beginIntroduceClient(connection, clientIdentificationInfo, callback, null);
	}
	
	public final IAsyncResult beginIntroduceClient(IConnection connection, ImapIdentificationInfo clientIdentificationInfo, AsyncCallback callback, Object state)
	{
	      return connection == null ? new ImapIdentifyTask(this, clientIdentificationInfo).beginExecute(callback, state) : new ImapIdentifyTask(connection, clientIdentificationInfo).beginExecute(callback, state);
	}
	public final ImapIdentificationInfo endIntroduceClient(IAsyncResult asyncResult)
	{
		return (ImapIdentificationInfo)endExecute(asyncResult);
	}
	
	public final ImapIdentificationInfo introduceClient()
	{
		return introduceClient(null, null);
	}
	
	public final ImapIdentificationInfo introduceClient(IConnection connection)
	{
		return introduceClient(connection, null);
	}
	
	public final ImapIdentificationInfo introduceClient(ImapIdentificationInfo clientIdentificationInfo)
	{
		return introduceClient(null, clientIdentificationInfo);
	}
	
	public final ImapIdentificationInfo introduceClient(IConnection connection, ImapIdentificationInfo clientIdentificationInfo)
	{
		return endIntroduceClient(beginIntroduceClient(connection, clientIdentificationInfo, null, null));
	}

	public final IAsyncResult beginListFolders(IConnection connection, String parentFolder, boolean loadFullInfo, int options,
		int returnOptions)
	{
		return beginListFolders(connection, parentFolder, loadFullInfo, options, returnOptions, null, null);
	}
	
	public final IAsyncResult beginListFolders(IConnection connection, String parentFolder, boolean loadFullInfo, int options,
		int returnOptions, AsyncCallback callback)
	{
		return beginListFolders(connection, parentFolder, loadFullInfo, options, returnOptions, callback, null);
	}

	public final IAsyncResult beginListFolders(IConnection connection, String parentFolder, boolean loadFullInfo, int options,
		int returnOptions, AsyncCallback callback, Object state)
	{
	      return connection == null ? new FolderListTask(this, null, parentFolder, loadFullInfo, options, returnOptions).beginExecute(callback, state) : new FolderListTask(connection, null, parentFolder, loadFullInfo, options, returnOptions).beginExecute(callback, state);
	}

	public final IAsyncResult beginListFolders(String parentFolder, boolean loadFullInfo, int options, int returnOptions)
	{
		return beginListFolders((IConnection)null, parentFolder, loadFullInfo, options, returnOptions, null, null);
	}
	
	public final IAsyncResult beginListFolders(String parentFolder, boolean loadFullInfo, int options, int returnOptions, AsyncCallback
		callback)
	{
		return beginListFolders((IConnection)null, parentFolder, loadFullInfo, options, returnOptions, callback, null);
	}
	
	public final IAsyncResult beginListFolders(String parentFolder, boolean loadFullInfo, int options, int returnOptions, AsyncCallback
		callback, Object state)
	{
		return beginListFolders((IConnection)null, parentFolder, loadFullInfo, options, returnOptions, callback, state);
	}

	public final IAsyncResult beginListFolders(IConnection connection)
	{
		return beginListFolders(connection, null, false, 0, 0, null, null);
	}
	
	public final IAsyncResult beginListFolders(IConnection connection, AsyncCallback callback)
	{
		return beginListFolders(connection, null, false, 0, 0, callback, null);
	}
	
	public final IAsyncResult beginListFolders(IConnection connection, AsyncCallback callback, Object state)
	{
		return beginListFolders(connection, null, false, 0, 0, callback, state);
	}
	
	public final IAsyncResult beginListFolders(IConnection connection, boolean loadFullInfo)
	{
		return beginListFolders(connection, null, loadFullInfo, 0, 0, null, null);
	}
	
	public final IAsyncResult beginListFolders(IConnection connection, boolean loadFullInfo, AsyncCallback callback)
	{
		return beginListFolders(connection, null, loadFullInfo, 0, 0, callback, null);
	}
	
	public final IAsyncResult beginListFolders(IConnection connection, boolean loadFullInfo, AsyncCallback callback, Object state)
	{
		return beginListFolders(connection, null, loadFullInfo, 0, 0, callback, state);
	}
	
	public final IAsyncResult beginListFolders(IConnection connection, String parentFolder)
	{
		return beginListFolders(connection, parentFolder, false, 0, 0, null, null);
	}
	
	public final IAsyncResult beginListFolders(IConnection connection, String parentFolder, AsyncCallback callback)
	{
		return beginListFolders(connection, parentFolder, false, 0, 0, callback, null);
	}
	
	public final IAsyncResult beginListFolders(IConnection connection, String parentFolder, AsyncCallback callback, Object state)
	{
		return beginListFolders(connection, parentFolder, false, 0, 0, callback, state);
	}
	
	public final IAsyncResult beginListFolders(IConnection connection, String parentFolder, boolean loadFullInfo)
	{
		return beginListFolders(connection, parentFolder, loadFullInfo, 0, 0, null, null);
	}
	
	public final IAsyncResult beginListFolders(IConnection connection, String parentFolder, boolean loadFullInfo, AsyncCallback callback)
	{
		return beginListFolders(connection, parentFolder, loadFullInfo, 0, 0, callback, null);
	}
	
	public final IAsyncResult beginListFolders(IConnection connection, String parentFolder, boolean loadFullInfo, AsyncCallback callback,
		Object state)
	{
		return beginListFolders(connection, parentFolder, loadFullInfo, 0, 0, callback, state);
	}

	public final IAsyncResult beginListFolders()
	{
		return beginListFolders(null, null, false, 0, 0, null, null);
	}
	
	public final IAsyncResult beginListFolders(AsyncCallback callback)
	{
		return beginListFolders(null, null, false, 0, 0, callback, null);
	}
	
	public final IAsyncResult beginListFolders(AsyncCallback callback, Object state)
	{
		return beginListFolders(null, null, false, 0, 0, callback, state);
	}
	
	public final IAsyncResult beginListFolders(boolean loadFullInfo)
	{
		return beginListFolders(null, null, loadFullInfo, 0, 0, null, null);
	}
	
	public final IAsyncResult beginListFolders(boolean loadFullInfo, AsyncCallback callback)
	{
		return beginListFolders(null, null, loadFullInfo, 0, 0, callback, null);
	}
	
	public final IAsyncResult beginListFolders(boolean loadFullInfo, AsyncCallback callback, Object state)
	{
		return beginListFolders(null, null, loadFullInfo, 0, 0, callback, state);
	}
	
	public final IAsyncResult beginListFolders(String parentFolder)
	{
		return beginListFolders(null, parentFolder, false, 0, 0, null, null);
	}
	
	public final IAsyncResult beginListFolders(String parentFolder, AsyncCallback callback)
	{
		return beginListFolders(null, parentFolder, false, 0, 0, callback, null);
	}
	
	public final IAsyncResult beginListFolders(String parentFolder, AsyncCallback callback, Object state)
	{
		return beginListFolders(null, parentFolder, false, 0, 0, callback, state);
	}
	
	public final IAsyncResult beginListFolders(String parentFolder, boolean loadFullInfo)
	{
		return beginListFolders(null, parentFolder, loadFullInfo, 0, 0, null, null);
	}
	
	public final IAsyncResult beginListFolders(String parentFolder, boolean loadFullInfo, AsyncCallback callback)
	{
		return beginListFolders(null, parentFolder, loadFullInfo, 0, 0, callback, null);
	}
	
	public final IAsyncResult beginListFolders(String parentFolder, boolean loadFullInfo, AsyncCallback callback, Object state)
	{
		return beginListFolders(null, parentFolder, loadFullInfo, 0, 0, callback, state);
	}

	public final ImapFolderInfoCollection endListFolders(IAsyncResult asyncResult)
	{
		return (ImapFolderInfoCollection)endExecute(asyncResult);
	}

	public final ImapFolderInfoCollection listFolders(IConnection connection)
	{
		return listFolders(connection, null, false, 0, 0);
	}

	public final ImapFolderInfoCollection listFolders(IConnection connection, String parentFolder)
	{
		return listFolders(connection, parentFolder, false, 0, 0);
	}

	public final ImapFolderInfoCollection listFolders(IConnection connection, boolean loadFullInfo)
	{
		return listFolders(connection, null, loadFullInfo, 0, 0);
	}

	public final ImapFolderInfoCollection listFolders()
	{
		return listFolders(null, null, false, 0, 0);
	}

	public final ImapFolderInfoCollection listFolders(String parentFolder)
	{
		return listFolders(null, parentFolder, false, 0, 0);
	}

	public final ImapFolderInfoCollection listFolders(boolean loadFullInfo)
	{
		return listFolders(null, null, loadFullInfo, 0, 0);
	}

	public final ImapFolderInfoCollection listFolders(String parentFolder, boolean loadFullInfo)
	{
		return listFolders(null, parentFolder, loadFullInfo, 0, 0);
	}

	public final ImapFolderInfoCollection listFolders(IConnection connection, String parentFolder, boolean loadFullInfo)
	{
		return listFolders(connection, parentFolder, loadFullInfo, 0, 0);
	}

	public final ImapFolderInfoCollection listFolders(String parentFolder, boolean loadFullInfo, int options, int returnOptions)
	{
		return listFolders(null, parentFolder, loadFullInfo, options, returnOptions);
	}

	public final ImapFolderInfoCollection listFolders(IConnection connection, String parentFolder, boolean loadFullInfo, int options,
		int returnOptions)
	{
		return endListFolders(beginListFolders(connection, parentFolder, loadFullInfo, options, returnOptions, null, null));
	}

	public final IAsyncResult beginListMessage(int sequenceNumber)
	{
		return beginListMessage(null, sequenceNumber, null, null, null);
	}

	public final IAsyncResult beginListMessage(int sequenceNumber, AsyncCallback callback)
	{
		return beginListMessage(null, sequenceNumber, null, callback, null);
	}

	public final IAsyncResult beginListMessage(int sequenceNumber, AsyncCallback callback, Object state)
	{
		return beginListMessage(null, sequenceNumber, null, callback, state);
	}

	public final IAsyncResult beginListMessage(IConnection connection, int sequenceNumber)
	{
		return beginListMessage(connection, sequenceNumber, null, null, null);
	}

	public final IAsyncResult beginListMessage(IConnection connection, int sequenceNumber, AsyncCallback callback)
	{
		return beginListMessage(connection, sequenceNumber, null, callback, null);
	}

	public final IAsyncResult beginListMessage(IConnection connection, int sequenceNumber, AsyncCallback callback, Object state)
	{
		return beginListMessage(connection, sequenceNumber, null, callback, state);
	}

	public final IAsyncResult beginListMessage(int sequenceNumber, java.lang.Iterable<String> messageExtraFields)
	{
		return beginListMessage(null, sequenceNumber, messageExtraFields, null, null);
	}

	public final IAsyncResult beginListMessage(int sequenceNumber, java.lang.Iterable<String> messageExtraFields, AsyncCallback callback)
	{
		return beginListMessage(null, sequenceNumber, messageExtraFields, callback, null);
	}

	public final IAsyncResult beginListMessage(int sequenceNumber, java.lang.Iterable<String> messageExtraFields, AsyncCallback callback,
		Object state)
	{
		return beginListMessage(null, sequenceNumber, messageExtraFields, callback, state);
	}

	public final IAsyncResult beginListMessage(IConnection connection, int sequenceNumber,
		java.lang.Iterable<String> messageExtraFields)
	{
		return beginListMessage(connection, sequenceNumber, messageExtraFields, null, null);
	}

	public final IAsyncResult beginListMessage(IConnection connection, int sequenceNumber, java.lang.Iterable<String> messageExtraFields,
		AsyncCallback callback)
	{
		return beginListMessage(connection, sequenceNumber, messageExtraFields, callback, null);
	}

	public final IAsyncResult beginListMessage(IConnection connection, int sequenceNumber, java.lang.Iterable<String> messageExtraFields,
		AsyncCallback callback, Object state)
	{
		if (sequenceNumber < 0)
		{
			throw new ArgumentOutOfRangeException(MessageDecoder.decode(new byte[] {}));
		}

		return connection == null ? new ListMessagesTask(this, sequenceNumber, 0L, messageExtraFields, true).beginExecute(callback,
			state) : new ListMessagesTask(connection, sequenceNumber, 0L, messageExtraFields, true).beginExecute(callback, state);
	}

	public final IAsyncResult beginListMessage(String uniqueId)
	{
		return beginListMessage(null, uniqueId, null, null, null);
	}

	public final IAsyncResult beginListMessage(String uniqueId, AsyncCallback callback)
	{
		return beginListMessage(null, uniqueId, null, callback, null);
	}

	public final IAsyncResult beginListMessage(String uniqueId, AsyncCallback callback, Object state)
	{
		return beginListMessage(null, uniqueId, null, callback, state);
	}

	public final IAsyncResult beginListMessage(IConnection connection, String uniqueId)
	{
		return beginListMessage(connection, uniqueId, null, null, null);
	}

	public final IAsyncResult beginListMessage(IConnection connection, String uniqueId, AsyncCallback callback)
	{
		return beginListMessage(connection, uniqueId, null, callback, null);
	}

	public final IAsyncResult beginListMessage(IConnection connection, String uniqueId, AsyncCallback callback, Object state)
	{
		return beginListMessage(connection, uniqueId, null, callback, state);
	}

	public final IAsyncResult beginListMessage(String uniqueId, java.lang.Iterable<String> messageExtraFields)
	{
		return beginListMessage(null, uniqueId, messageExtraFields, null, null);
	}

	public final IAsyncResult beginListMessage(String uniqueId, java.lang.Iterable<String> messageExtraFields, AsyncCallback callback)
	{
		return beginListMessage(null, uniqueId, messageExtraFields, callback, null);
	}

	public final IAsyncResult beginListMessage(String uniqueId, java.lang.Iterable<String> messageExtraFields, AsyncCallback callback,
		Object state)
	{
		return beginListMessage(null, uniqueId, messageExtraFields, callback, state);
	}

	public final IAsyncResult beginListMessage(IConnection connection, String uniqueId, java.lang.Iterable<String> messageExtraFields)
	{
		return beginListMessage(connection, uniqueId, messageExtraFields, null, null);
	}

	public final IAsyncResult beginListMessage(IConnection connection, String uniqueId, java.lang.Iterable<String> messageExtraFields,
		AsyncCallback callback)
	{
		return beginListMessage(connection, uniqueId, messageExtraFields, callback, null);
	}

	public final IAsyncResult beginListMessage(IConnection connection, String uniqueId, java.lang.Iterable<String> messageExtraFields,
		AsyncCallback callback, Object state)
	{
		if (StringHelper.isNullOrEmpty(uniqueId))
		{
			throw new AsposeArgumentException(
				MessageDecoder.decode(new byte[] {}));
		}

		return connection == null ? new ListMessagesTask(this, uniqueId, 0L, messageExtraFields, true).beginExecute(callback,
			state) : new ListMessagesTask(connection, uniqueId, 0L, messageExtraFields, true).beginExecute(callback, state);
	}
	public final ImapMessageInfo endListMessage(IAsyncResult asyncResult)
	{
		ImapMessageInfoCollection col = (ImapMessageInfoCollection)endExecute(asyncResult);
		if (col != null && col.size() != 0)
		{
			return col.get_Item(0);
		}
		else
		{
			return null;
		}
	}
	public final ImapMessageInfo listMessage(IConnection connection, int sequenceNumber, java.lang.Iterable<String> messageExtraFields)
	{
		return endListMessage(beginListMessage(connection, sequenceNumber, messageExtraFields, null, null));
	}

	public final ImapMessageInfo listMessage(IConnection connection, int sequenceNumber)
	{
		return listMessage(connection, sequenceNumber, null);
	}

	public final ImapMessageInfo listMessage(int sequenceNumber, java.lang.Iterable<String> messageExtraFields)
	{
		return listMessage(null, sequenceNumber, messageExtraFields);
	}

	public final ImapMessageInfo listMessage(int sequenceNumber)
	{
		return listMessage(null, sequenceNumber, null);
	}

	public final ImapMessageInfo listMessage(IConnection connection, String uniqueId, java.lang.Iterable<String> messageExtraFields)
	{
		return endListMessage(beginListMessage(connection, uniqueId, messageExtraFields, null, null));
	}

	public final ImapMessageInfo listMessage(IConnection connection, String uniqueId)
	{
		return listMessage(connection, uniqueId, null);
	}

	public final ImapMessageInfo listMessage(String uniqueId)
	{
		return listMessage(null, uniqueId, null);
	}

	public final ImapMessageInfo listMessage(String uniqueId, java.lang.Iterable<String> messageExtraFields)
	{
		return listMessage(null, uniqueId, messageExtraFields);
	}

	public final IAsyncResult beginListMessages(IConnection connection, int maxNumberOfMessages)
	{
		return beginListMessages(connection, maxNumberOfMessages, null, null);
	}

	public final IAsyncResult beginListMessages(IConnection connection, int maxNumberOfMessages, AsyncCallback callback)
	{
		return beginListMessages(connection, maxNumberOfMessages, callback, null);
	}

	public final IAsyncResult beginListMessages(IConnection connection, int maxNumberOfMessages, AsyncCallback callback,
		Object state)
	{
		return connection == null ? new ListMessagesTask(this, null, null, maxNumberOfMessages, 0L, null, true).beginExecute(callback,
			state) : new ListMessagesTask(connection, null, null, maxNumberOfMessages, 0L, null, true).beginExecute(callback, state);
	}

	public final IAsyncResult beginListMessages(long modificationSequence)
	{
		return beginListMessages(null, null, modificationSequence, false, null, null, null);
	}

	public final IAsyncResult beginListMessages(long modificationSequence, AsyncCallback callback)
	{
		return beginListMessages(null, null, modificationSequence, false, null, callback, null);
	}

	public final IAsyncResult beginListMessages(long modificationSequence, AsyncCallback callback, Object state)
	{
		return beginListMessages(null, null, modificationSequence, false, null, callback, state);
	}

	public final IAsyncResult beginListMessages(IConnection connection, long modificationSequence)
	{
		return beginListMessages(connection, null, modificationSequence, false, null, null, null);
	}

	public final IAsyncResult beginListMessages(IConnection connection, long modificationSequence, AsyncCallback callback)
	{
		return beginListMessages(connection, null, modificationSequence, false, null, callback, null);
	}

	public final IAsyncResult beginListMessages(IConnection connection, long modificationSequence, AsyncCallback callback,
		Object state)
	{
		return beginListMessages(connection, null, modificationSequence, false, null, callback, state);
	}

	public final IAsyncResult beginListMessages()
	{
		return beginListMessages(null, null, 0L, false, null, null, null);
	}

	public final IAsyncResult beginListMessages(AsyncCallback callback)
	{
		return beginListMessages(null, null, 0L, false, null, callback, null);
	}

	public final IAsyncResult beginListMessages(AsyncCallback callback, Object state)
	{
		return beginListMessages(null, null, 0L, false, null, callback, state);
	}

	public final IAsyncResult beginListMessages(String folderName)
	{
		return beginListMessages(null, folderName, 0L, false, null, null, null);
	}

	public final IAsyncResult beginListMessages(String folderName, AsyncCallback callback)
	{
		return beginListMessages(null, folderName, 0L, false, null, callback, null);
	}

	public final IAsyncResult beginListMessages(String folderName, AsyncCallback callback, Object state)
	{
		return beginListMessages(null, folderName, 0L, false, null, callback, state);
	}

	public final IAsyncResult beginListMessages(IConnection connection, String folderName, long modificationSequence,
		boolean retrieveRecursively, java.lang.Iterable<String> messageExtraFields, AsyncCallback callback, Object state)
	{
		return connection == null
			? new ListMessagesTask(this, folderName, modificationSequence, retrieveRecursively, messageExtraFields, true).beginExecute(callback, state)
			: new ListMessagesTask(connection, folderName, modificationSequence, retrieveRecursively, messageExtraFields, true).beginExecute(callback, state);
	}

	public final IAsyncResult beginListMessages(String folderName, MailQuery query, AsyncCallback callback, Object state)
	{
		return beginListMessages(folderName, query, 0, callback, state);
	}

	public final IAsyncResult beginListMessages(MailQuery query, int maxNumberOfMessages, AsyncCallback callback, Object state)
	{
		return beginListMessages(null, query, maxNumberOfMessages, callback, state);
	}

	public final IAsyncResult beginListMessages(MailQuery query, AsyncCallback callback, Object state)
	{
		return beginListMessages(null, query, 0, callback, state);
	}

	public final IAsyncResult beginListMessages(MailQuery query)
	{
		return beginListMessages(null, query, 0, null, null);
	}

	public final IAsyncResult beginListMessages(String folderName, MailQuery query)
	{
		return beginListMessages(folderName, query, 0, null, null);
	}

	public final IAsyncResult beginListMessages(MailQuery query, int maxNumberOfMessages)
	{
		return beginListMessages(null, query, maxNumberOfMessages, null, null);
	}

	public final IAsyncResult beginListMessages(String folderName, MailQuery query, int maxNumberOfMessages)
	{
		return beginListMessages(folderName, query, maxNumberOfMessages, null, null);
	}

	public final IAsyncResult beginListMessages(String folderName, MailQuery query, int maxNumberOfMessages, AsyncCallback callback)
	{
		return beginListMessages(folderName, query, maxNumberOfMessages, callback, null);
	}

	public final IAsyncResult beginListMessages(String folderName, MailQuery query, int maxNumberOfMessages, AsyncCallback callback,
		Object state)
	{
		return beginListMessages(null, folderName, query, maxNumberOfMessages, null, callback, state);
	}
}
