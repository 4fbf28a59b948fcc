package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

public final class ImapClient extends CredentialsByHostClient
{
	public final IAsyncResult beginMoveMessage(IConnection connection, int messageSequenceNumber, String destinationFolder, boolean commitDeletion)
	{
        return beginMoveMessage(connection, messageSequenceNumber, destinationFolder, commitDeletion, null, null);
	}

	public final IAsyncResult beginMoveMessage(IConnection connection, int messageSequenceNumber, String destinationFolder, boolean commitDeletion, AsyncCallback asyncCallback)
	{
        return beginMoveMessage(connection, messageSequenceNumber, destinationFolder, commitDeletion, asyncCallback, null);
	}

	public final IAsyncResult beginMoveMessage(IConnection connection, int messageSequenceNumber, String destinationFolder, boolean commitDeletion, AsyncCallback asyncCallback, Object state)
	{
		if (messageSequenceNumber < 0)
		{
			throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}));
		}
		if (StringHelper.isNullOrEmpty(destinationFolder))
        {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }
        MoveMessageOperation operation = connection == null 
            ? new MoveMessageOperation(this, destinationFolder, messageSequenceNumber, commitDeletion) 
            : new MoveMessageOperation(connection, destinationFolder, messageSequenceNumber, commitDeletion);
        return operation.start(asyncCallback, state);
	}

	public final IAsyncResult beginMoveMessage(String uniqueId, String destinationFolder, boolean commitDeletion)
	{
        return beginMoveMessage(null, uniqueId, destinationFolder, commitDeletion, null, null);
	}

	public final IAsyncResult beginMoveMessage(String uniqueId, String destinationFolder, boolean commitDeletion, AsyncCallback asyncCallback)
	{
        return beginMoveMessage(null, uniqueId, destinationFolder, commitDeletion, asyncCallback, null);
	}

	public final IAsyncResult beginMoveMessage(String uniqueId, String destinationFolder, boolean commitDeletion, AsyncCallback asyncCallback, Object state)
	{
        return beginMoveMessage(null, uniqueId, destinationFolder, commitDeletion, asyncCallback, state);
	}

	public final IAsyncResult beginMoveMessage(int messageSequenceNumber, String destinationFolder, boolean commitDeletion)
	{
        return beginMoveMessage(null, messageSequenceNumber, destinationFolder, commitDeletion, null, null);
	}

	public final IAsyncResult beginMoveMessage(int messageSequenceNumber, String destinationFolder, boolean commitDeletion, AsyncCallback asyncCallback)
	{
        return beginMoveMessage(null, messageSequenceNumber, destinationFolder, commitDeletion, asyncCallback, null);
	}

	public final IAsyncResult beginMoveMessage(int messageSequenceNumber, String destinationFolder, boolean commitDeletion, AsyncCallback asyncCallback, Object state)
	{
        return beginMoveMessage(null, messageSequenceNumber, destinationFolder, commitDeletion, asyncCallback, state);
	}

	public final String endMoveMessage(IAsyncResult asyncResult)
	{
		return ((String) endOperation(asyncResult));
	}

	public final String moveMessage(IConnection connection, int messageSequenceNumber, String destinationFolder, boolean commitDeletion)
	{
        return endMoveMessage(beginMoveMessage(connection, messageSequenceNumber, destinationFolder, commitDeletion, null, null));
	}

	public final String moveMessage(IConnection connection, String uniqueId, String destinationFolder, boolean commitDeletion)
	{
        return endMoveMessage(beginMoveMessage(connection, uniqueId, destinationFolder, commitDeletion, null, null));
	}

	public final String moveMessage(int messageSequenceNumber, String destinationFolder, boolean commitDeletion)
	{
        return moveMessage(null, messageSequenceNumber, destinationFolder, commitDeletion);
	}

	public final String moveMessage(String uniqueId, String destinationFolder, boolean commitDeletion)
	{
        return moveMessage(null, uniqueId, destinationFolder, commitDeletion);
	}

	public final String moveMessage(IConnection connection, int messageSequenceNumber, String destinationFolder)
	{
        return moveMessage(connection, messageSequenceNumber, destinationFolder, false);
	}

	public final String moveMessage(IConnection connection, String uniqueId, String destinationFolder)
	{
        return moveMessage(connection, uniqueId, destinationFolder, false);
	}

	public final String moveMessage(int messageSequenceNumber, String destinationFolder)
	{
        return moveMessage(null, messageSequenceNumber, destinationFolder, false);
	}

	public final String moveMessage(String uniqueId, String destinationFolder)
	{
        return moveMessage(null, uniqueId, destinationFolder, false);
	}

	public final IAsyncResult beginMoveMessages(IConnection connection, int startSequenceNumber, int endSequenceNumber, String destinationFolder)
	{
        return beginMoveMessages(connection, startSequenceNumber, endSequenceNumber, destinationFolder, false, null, null);
	}

	public final IAsyncResult beginMoveMessages(IConnection connection, int startSequenceNumber, int endSequenceNumber, String destinationFolder, AsyncCallback asyncCallback)
	{
        return beginMoveMessages(connection, startSequenceNumber, endSequenceNumber, destinationFolder, false, asyncCallback, null);
	}

	public final IAsyncResult beginMoveMessages(IConnection connection, int startSequenceNumber, int endSequenceNumber, String destinationFolder, AsyncCallback asyncCallback, Object state)
	{
        return beginMoveMessages(connection, startSequenceNumber, endSequenceNumber, destinationFolder, false, asyncCallback, state);
	}

	public final IAsyncResult beginMoveMessages(int startSequenceNumber, int endSequenceNumber, String destinationFolder)
	{
        return beginMoveMessages(null, startSequenceNumber, endSequenceNumber, destinationFolder, false, null, null);
	}

	public final IAsyncResult beginMoveMessages(int startSequenceNumber, int endSequenceNumber, String destinationFolder, AsyncCallback asyncCallback)
	{
        return beginMoveMessages(null, startSequenceNumber, endSequenceNumber, destinationFolder, false, asyncCallback, null);
	}

	public final IAsyncResult beginMoveMessages(int startSequenceNumber, int endSequenceNumber, String destinationFolder, AsyncCallback asyncCallback, Object state)
	{
        return beginMoveMessages(null, startSequenceNumber, endSequenceNumber, destinationFolder, false, asyncCallback, state);
	}

	public final IAsyncResult beginMoveMessages(IConnection connection, int startSequenceNumber, int endSequenceNumber, String destinationFolder, boolean commitDeletion)
	{
        return beginMoveMessages(connection, startSequenceNumber, endSequenceNumber, destinationFolder, commitDeletion, null, null);
	}

	public final IAsyncResult beginMoveMessages(IConnection connection, int startSequenceNumber, int endSequenceNumber, String destinationFolder, boolean commitDeletion, AsyncCallback asyncCallback)
	{
        return beginMoveMessages(connection, startSequenceNumber, endSequenceNumber, destinationFolder, commitDeletion, asyncCallback, null);
	}

	public final IAsyncResult beginMoveMessages(IConnection connection, int startSequenceNumber, int endSequenceNumber, String destinationFolder, boolean commitDeletion, AsyncCallback asyncCallback, Object state)
	{
		if (startSequenceNumber < 0)
		{
			throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}));
		}
		if (endSequenceNumber < 0)
		{
			throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}));
		}
		if (StringHelper.isNullOrEmpty(destinationFolder))
        {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }
        MoveMessageOperation operation = connection == null 
            ? new MoveMessageOperation(this, destinationFolder, startSequenceNumber, endSequenceNumber, commitDeletion) 
            : new MoveMessageOperation(connection, destinationFolder, startSequenceNumber, endSequenceNumber, commitDeletion);
        return operation.start(asyncCallback, state);
	}

	public final IAsyncResult beginMoveMessages(int startSequenceNumber, int endSequenceNumber, String destinationFolder, boolean commitDeletion)
	{
        return beginMoveMessages(null, startSequenceNumber, endSequenceNumber, destinationFolder, commitDeletion, null, null);
	}

	public final IAsyncResult beginMoveMessages(int startSequenceNumber, int endSequenceNumber, String destinationFolder, boolean commitDeletion, AsyncCallback asyncCallback)
	{
        return beginMoveMessages(null, startSequenceNumber, endSequenceNumber, destinationFolder, commitDeletion, asyncCallback, null);
	}

	public final IAsyncResult beginMoveMessages(int startSequenceNumber, int endSequenceNumber, String destinationFolder, boolean commitDeletion, AsyncCallback asyncCallback, Object state)
	{
        return beginMoveMessages(null, startSequenceNumber, endSequenceNumber, destinationFolder, commitDeletion, asyncCallback, state);
	}

	public final IAsyncResult beginMoveMessages(IConnection connection, String startUid, String endUid, String destinationFolder)
	{
        return beginMoveMessages(connection, startUid, endUid, destinationFolder, false, null, null);
	}

	public final IAsyncResult beginMoveMessages(IConnection connection, String startUid, String endUid, String destinationFolder, AsyncCallback asyncCallback)
	{
        return beginMoveMessages(connection, startUid, endUid, destinationFolder, false, asyncCallback, null);
	}

	public final IAsyncResult beginMoveMessages(IConnection connection, String startUid, String endUid, String destinationFolder, AsyncCallback asyncCallback, Object state)
	{
        return beginMoveMessages(connection, startUid, endUid, destinationFolder, false, asyncCallback, state);
	}

	public final IAsyncResult beginMoveMessages(String startUid, String endUid, String destinationFolder)
	{
        return beginMoveMessages(null, startUid, endUid, destinationFolder, false, null, null);
	}

	public final IAsyncResult beginMoveMessages(String startUid, String endUid, String destinationFolder, AsyncCallback asyncCallback)
	{
        return beginMoveMessages(null, startUid, endUid, destinationFolder, false, asyncCallback, null);
	}

	public final IAsyncResult beginMoveMessages(String startUid, String endUid, String destinationFolder, AsyncCallback asyncCallback, Object state)
	{
        return beginMoveMessages(null, startUid, endUid, destinationFolder, false, asyncCallback, state);
	}

	public final IAsyncResult beginMoveMessages(IConnection connection, String startUid, String endUid, String destinationFolder, boolean commitDeletion)
	{
        return beginMoveMessages(connection, startUid, endUid, destinationFolder, commitDeletion, null, null);
	}

	public final IAsyncResult beginMoveMessages(IConnection connection, String startUid, String endUid, String destinationFolder, boolean commitDeletion, AsyncCallback asyncCallback)
	{
        return beginMoveMessages(connection, startUid, endUid, destinationFolder, commitDeletion, asyncCallback, null);
	}

	public final IAsyncResult beginMoveMessages(IConnection connection, String startUid, String endUid, String destinationFolder, boolean commitDeletion, AsyncCallback asyncCallback, Object state)
	{
		if (StringHelper.isNullOrEmpty(startUid))
        {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }
		if (StringHelper.isNullOrEmpty(endUid))
        {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }
		if (StringHelper.isNullOrEmpty(destinationFolder))
        {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }
        MoveMessageOperation operation = connection == null 
            ? new MoveMessageOperation(this, destinationFolder, startUid, endUid, commitDeletion) 
            : new MoveMessageOperation(connection, destinationFolder, startUid, endUid, commitDeletion);
        return operation.start(asyncCallback, state);
	}

	public final IAsyncResult beginMoveMessages(String startUid, String endUid, String destinationFolder, boolean commitDeletion)
	{
        return beginMoveMessages(null, startUid, endUid, destinationFolder, commitDeletion, null, null);
	}

	public final IAsyncResult beginMoveMessages(String startUid, String endUid, String destinationFolder, boolean commitDeletion, AsyncCallback asyncCallback)
	{
        return beginMoveMessages(null, startUid, endUid, destinationFolder, commitDeletion, asyncCallback, null);
	}

	public final IAsyncResult beginMoveMessages(String startUid, String endUid, String destinationFolder, boolean commitDeletion, AsyncCallback asyncCallback, Object state)
	{
        return beginMoveMessages(null, startUid, endUid, destinationFolder, commitDeletion, asyncCallback, state);
	}

	public final IAsyncResult beginMoveMessagesBySequences(IConnection connection, Iterable<Integer> messageSequences, String destinationFolder)
	{
        return beginMoveMessagesBySequences(connection, messageSequences, destinationFolder, false, null, null);
	}

	public final IAsyncResult beginMoveMessagesBySequences(IConnection connection, Iterable<Integer> messageSequences, String destinationFolder, AsyncCallback asyncCallback)
	{
        return beginMoveMessagesBySequences(connection, messageSequences, destinationFolder, false, asyncCallback, null);
	}

	public final IAsyncResult beginMoveMessagesBySequences(IConnection connection, Iterable<Integer> messageSequences, String destinationFolder, AsyncCallback asyncCallback, Object state)
	{
        return beginMoveMessagesBySequences(connection, messageSequences, destinationFolder, false, asyncCallback, state);
	}

	public final IAsyncResult beginMoveMessagesBySequences(Iterable<Integer> messageSequences, String destinationFolder)
	{
        return beginMoveMessagesBySequences(null, messageSequences, destinationFolder, false, null, null);
	}

	public final IAsyncResult beginMoveMessagesBySequences(Iterable<Integer> messageSequences, String destinationFolder, AsyncCallback asyncCallback)
	{
        return beginMoveMessagesBySequences(null, messageSequences, destinationFolder, false, asyncCallback, null);
	}

	public final IAsyncResult beginMoveMessagesBySequences(Iterable<Integer> messageSequences, String destinationFolder, AsyncCallback asyncCallback, Object state)
	{
        return beginMoveMessagesBySequences(null, messageSequences, destinationFolder, false, asyncCallback, state);
	}

	public final IAsyncResult beginMoveMessagesBySequences(IConnection connection, Iterable<Integer> messageSequences, String destinationFolder, boolean commitDeletion)
	{
        return beginMoveMessagesBySequences(connection, messageSequences, destinationFolder, commitDeletion, null, null);
	}

	public final IAsyncResult beginMoveMessagesBySequences(IConnection connection, Iterable<Integer> messageSequences, String destinationFolder, boolean commitDeletion, AsyncCallback asyncCallback)
	{
        return beginMoveMessagesBySequences(connection, messageSequences, destinationFolder, commitDeletion, asyncCallback, null);
	}

	public final IAsyncResult beginMoveMessagesBySequences(IConnection connection, Iterable<Integer> messageSequences, String destinationFolder, boolean commitDeletion, AsyncCallback asyncCallback, Object state)
	{
		if (messageSequences == null)
		{
			throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}));
		}
		if (StringHelper.isNullOrEmpty(destinationFolder))
        {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }
        // the trailing int tells this constructor apart from the uid-set one, whose Iterable erases to the same type
        MoveMessageOperation operation = connection == null 
            ? new MoveMessageOperation(this, destinationFolder, messageSequences, commitDeletion, 1) 
            : new MoveMessageOperation(connection, destinationFolder, messageSequences, commitDeletion, 1);
        return operation.start(asyncCallback, state);
	}

	public final IAsyncResult beginMoveMessagesBySequences(Iterable<Integer> messageSequences, String destinationFolder, boolean commitDeletion)
	{
        return beginMoveMessagesBySequences(null, messageSequences, destinationFolder, commitDeletion, null, null);
	}

	public final IAsyncResult beginMoveMessagesBySequences(Iterable<Integer> messageSequences, String destinationFolder, boolean commitDeletion, AsyncCallback asyncCallback)
	{
        return beginMoveMessagesBySequences(null, messageSequences, destinationFolder, commitDeletion, asyncCallback, null);
	}

	public final IAsyncResult beginMoveMessagesBySequences(Iterable<Integer> messageSequences, String destinationFolder, boolean commitDeletion, AsyncCallback asyncCallback, Object state)
	{
        return beginMoveMessagesBySequences(null, messageSequences, destinationFolder, commitDeletion, asyncCallback, state);
	}

	public final IAsyncResult beginMoveMessagesByUids(IConnection connection, Iterable<String> uniqueIds, String destinationFolder)
	{
        return beginMoveMessagesByUids(connection, uniqueIds, destinationFolder, false, null, null);
	}

	public final IAsyncResult beginMoveMessagesByUids(IConnection connection, Iterable<String> uniqueIds, String destinationFolder, AsyncCallback asyncCallback)
	{
        return beginMoveMessagesByUids(connection, uniqueIds, destinationFolder, false, asyncCallback, null);
	}

	public final IAsyncResult beginMoveMessagesByUids(IConnection connection, Iterable<String> uniqueIds, String destinationFolder, AsyncCallback asyncCallback, Object state)
	{
        return beginMoveMessagesByUids(connection, uniqueIds, destinationFolder, false, asyncCallback, state);
	}

	public final IAsyncResult beginMoveMessagesByUids(Iterable<String> uniqueIds, String destinationFolder)
	{
        return beginMoveMessagesByUids(null, uniqueIds, destinationFolder, false, null, null);
	}

	public final IAsyncResult beginMoveMessagesByUids(Iterable<String> uniqueIds, String destinationFolder, AsyncCallback asyncCallback)
	{
        return beginMoveMessagesByUids(null, uniqueIds, destinationFolder, false, asyncCallback, null);
	}

	public final IAsyncResult beginMoveMessagesByUids(Iterable<String> uniqueIds, String destinationFolder, AsyncCallback asyncCallback, Object state)
	{
        return beginMoveMessagesByUids(null, uniqueIds, destinationFolder, false, asyncCallback, state);
	}

	public final IAsyncResult beginMoveMessagesByUids(IConnection connection, Iterable<String> uniqueIds, String destinationFolder, boolean commitDeletion)
	{
        return beginMoveMessagesByUids(connection, uniqueIds, destinationFolder, commitDeletion, null, null);
	}

	public final IAsyncResult beginMoveMessagesByUids(IConnection connection, Iterable<String> uniqueIds, String destinationFolder, boolean commitDeletion, AsyncCallback asyncCallback)
	{
        return beginMoveMessagesByUids(connection, uniqueIds, destinationFolder, commitDeletion, asyncCallback, null);
	}

	public final IAsyncResult beginMoveMessagesByUids(IConnection connection, Iterable<String> uniqueIds, String destinationFolder, boolean commitDeletion, AsyncCallback asyncCallback, Object state)
	{
		if (uniqueIds == null)
        {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }
		if (StringHelper.isNullOrEmpty(destinationFolder))
        {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }
        MoveMessageOperation operation = connection == null 
            ? new MoveMessageOperation(this, destinationFolder, uniqueIds, commitDeletion, true) 
            : new MoveMessageOperation(connection, destinationFolder, uniqueIds, commitDeletion, true);
        return operation.start(asyncCallback, state);
	}

	public final IAsyncResult beginMoveMessagesByUids(Iterable<String> uniqueIds, String destinationFolder, boolean commitDeletion)
	{
        return beginMoveMessagesByUids(null, uniqueIds, destinationFolder, commitDeletion, null, null);
	}

	public final IAsyncResult beginMoveMessagesByUids(Iterable<String> uniqueIds, String destinationFolder, boolean commitDeletion, AsyncCallback asyncCallback)
	{
        return beginMoveMessagesByUids(null, uniqueIds, destinationFolder, commitDeletion, asyncCallback, null);
	}

	public final IAsyncResult beginMoveMessagesByUids(Iterable<String> uniqueIds, String destinationFolder, boolean commitDeletion, AsyncCallback asyncCallback, Object state)
	{
        return beginMoveMessagesByUids(null, uniqueIds, destinationFolder, commitDeletion, asyncCallback, state);
	}

	public final IAsyncResult beginMoveMessages(IConnection connection, Iterable<ImapMessageInfo> imapMessageInfoSet, String destinationFolder)
	{
        return beginMoveMessages(connection, imapMessageInfoSet, destinationFolder, false, null, null);
	}

	public final IAsyncResult beginMoveMessages(IConnection connection, Iterable<ImapMessageInfo> imapMessageInfoSet, String destinationFolder, AsyncCallback asyncCallback)
	{
        return beginMoveMessages(connection, imapMessageInfoSet, destinationFolder, false, asyncCallback, null);
	}

	public final IAsyncResult beginMoveMessages(IConnection connection, Iterable<ImapMessageInfo> imapMessageInfoSet, String destinationFolder, AsyncCallback asyncCallback, Object state)
	{
        return beginMoveMessages(connection, imapMessageInfoSet, destinationFolder, false, asyncCallback, state);
	}

	public final IAsyncResult beginMoveMessages(Iterable<ImapMessageInfo> imapMessageInfoSet, String destinationFolder)
	{
        return beginMoveMessages(null, imapMessageInfoSet, destinationFolder, false, null, null);
	}

	public final IAsyncResult beginMoveMessages(Iterable<ImapMessageInfo> imapMessageInfoSet, String destinationFolder, AsyncCallback asyncCallback)
	{
        return beginMoveMessages(null, imapMessageInfoSet, destinationFolder, false, asyncCallback, null);
	}

	public final IAsyncResult beginMoveMessages(Iterable<ImapMessageInfo> imapMessageInfoSet, String destinationFolder, AsyncCallback asyncCallback, Object state)
	{
        return beginMoveMessages(null, imapMessageInfoSet, destinationFolder, false, asyncCallback, state);
	}

	public final IAsyncResult beginMoveMessages(IConnection connection, Iterable<ImapMessageInfo> imapMessageInfoSet, String destinationFolder, boolean commitDeletion)
	{
        return beginMoveMessages(connection, imapMessageInfoSet, destinationFolder, commitDeletion, null, null);
	}

	public final IAsyncResult beginMoveMessages(IConnection connection, Iterable<ImapMessageInfo> imapMessageInfoSet, String destinationFolder, boolean commitDeletion, AsyncCallback asyncCallback)
	{
        return beginMoveMessages(connection, imapMessageInfoSet, destinationFolder, commitDeletion, asyncCallback, null);
	}

}
