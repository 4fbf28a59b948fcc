package com.aspose.email;
import com.aspose.email.system.Array;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;

/**
 * The flag-change API here has three layers. Begin overloads fill in defaults: a null connection,
 * a modificationSequence of 0, and a null callback and state. The synchronous changeMessageFlags
 * overloads pass a begin result straight to endChangeMessageFlags.
 */
public final class ImapClient extends CredentialsByHostClient
{
	public final IAsyncResult beginChangeMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags set, AsyncCallback callback, Object state)
	{
		// The UID-set path passes a null connection and a modificationSequence of 0, just as the
		// single-message and range overloads do.
		return beginChangeMessageFlagsByUids(null, uidSet, set, 0, callback, state);
	}

	public final IAsyncResult beginChangeMessageFlagsBySequences(Iterable<Integer> sequenceNumberSet, ImapMessageFlags set)
	{
		// Callback and state both default to null, so nothing is notified on completion. The
		// returned IAsyncResult is still needed for endChangeMessageFlags.
		return beginChangeMessageFlagsBySequences(null, sequenceNumberSet, set, 0, null, null);
	}

	public final IAsyncResult beginChangeMessageFlagsBySequences(Iterable<Integer> sequenceNumberSet, ImapMessageFlags set, AsyncCallback callback)
	{
		return beginChangeMessageFlagsBySequences(null, sequenceNumberSet, set, 0, callback, null);
	}

	public final IAsyncResult beginChangeMessageFlagsBySequences(Iterable<Integer> sequenceNumberSet, ImapMessageFlags set, AsyncCallback callback, Object state)
	{
		return beginChangeMessageFlagsBySequences(null, sequenceNumberSet, set, 0, callback, state);
	}

	/**
	 * UID and sequence-number variants share the name beginChangeMessageFlags and differ only by
	 * parameter type. String bounds select the UID overloads, while int bounds select the sequence
	 * overloads. An int literal such as 5 therefore addresses message number 5, not UID "5".
	 */
	public final IAsyncResult beginChangeMessageFlags(IConnection connection, String uidBegin, String uidEnd, ImapMessageFlags set, long modificationSequence)
	{
		return beginChangeMessageFlags(connection, uidBegin, uidEnd, set, modificationSequence, null, null);
	}

	public final IAsyncResult beginChangeMessageFlags(IConnection connection, String uidBegin, String uidEnd, ImapMessageFlags set, long modificationSequence,
			AsyncCallback callback)
	{
		return beginChangeMessageFlags(connection, uidBegin, uidEnd, set, modificationSequence, callback, null);
	}

	public final IAsyncResult beginChangeMessageFlags(IConnection connection, String uidBegin, String uidEnd, ImapMessageFlags set, long modificationSequence,
			AsyncCallback callback, Object state)
	{
		// Every range and single-message overload funnels into one of four methods like this one.
		// A null connection builds the store command on this client; otherwise the command runs on
		// the given connection. The constant 2 is passed the same way by all four, so change it in
		// all of them together.
		return (connection == null
						? new ImapStoreCommand3(this, set, 2, modificationSequence, uidBegin, uidEnd)
						: new ImapStoreCommand3(connection, set, 2, modificationSequence,
								uidBegin, uidEnd)).start(callback, state);
	}

	public final IAsyncResult beginChangeMessageFlags(IConnection connection, int sequenceBegin, int sequenceEnd, ImapMessageFlags set, long modificationSequence)
	{
		return beginChangeMessageFlags(connection, sequenceBegin, sequenceEnd, set, modificationSequence, null, null);
	}

	public final IAsyncResult beginChangeMessageFlags(IConnection connection, int sequenceBegin, int sequenceEnd, ImapMessageFlags set, long modificationSequence,
			AsyncCallback callback)
	{
		return beginChangeMessageFlags(connection, sequenceBegin, sequenceEnd, set, modificationSequence, callback, null);
	}

	public final IAsyncResult beginChangeMessageFlags(IConnection connection, int sequenceBegin, int sequenceEnd, ImapMessageFlags set, long modificationSequence,
			AsyncCallback callback, Object state)
	{
		// This is the sequence-number counterpart of the UID-range builder. The connection choice
		// and the constant 2 mirror it and must stay in step with it.
		return (connection == null
						? new ImapStoreCommand3(this, set, 2, modificationSequence, sequenceBegin, sequenceEnd)
						: new ImapStoreCommand3(connection, set, 2, modificationSequence,
								sequenceBegin, sequenceEnd)).start(callback, state);
	}

	public final IAsyncResult beginChangeMessageFlags(String uidBegin, String uidEnd, ImapMessageFlags set, long modificationSequence)
	{
		return beginChangeMessageFlags(null, uidBegin, uidEnd, set, modificationSequence, null, null);
	}

	public final IAsyncResult beginChangeMessageFlags(String uidBegin, String uidEnd, ImapMessageFlags set, long modificationSequence, AsyncCallback callback)
	{
		return beginChangeMessageFlags(null, uidBegin, uidEnd, set, modificationSequence, callback, null);
	}

	public final IAsyncResult beginChangeMessageFlags(String uidBegin, String uidEnd, ImapMessageFlags set, long modificationSequence, AsyncCallback callback, Object state)
	{
		return beginChangeMessageFlags(null, uidBegin, uidEnd, set, modificationSequence, callback, state);
	}

	public final IAsyncResult beginChangeMessageFlags(int sequenceBegin, int sequenceEnd, ImapMessageFlags set, long modificationSequence)
	{
		return beginChangeMessageFlags(null, sequenceBegin, sequenceEnd, set, modificationSequence, null, null);
	}

	public final IAsyncResult beginChangeMessageFlags(int sequenceBegin, int sequenceEnd, ImapMessageFlags set, long modificationSequence, AsyncCallback callback)
	{
		return beginChangeMessageFlags(null, sequenceBegin, sequenceEnd, set, modificationSequence, callback, null);
	}

	public final IAsyncResult beginChangeMessageFlags(int sequenceBegin, int sequenceEnd, ImapMessageFlags set, long modificationSequence, AsyncCallback callback,
			Object state)
	{
		return beginChangeMessageFlags(null, sequenceBegin, sequenceEnd, set, modificationSequence, callback, state);
	}

	/**
	 * Overloads without a modificationSequence parameter pass 0 in its place. Otherwise they reach
	 * the same command as the overloads that take one explicitly.
	 */
	public final IAsyncResult beginChangeMessageFlags(IConnection connection, String uidBegin, String uidEnd, ImapMessageFlags set)
	{
		return beginChangeMessageFlags(connection, uidBegin, uidEnd, set, 0, null, null);
	}

	public final IAsyncResult beginChangeMessageFlags(IConnection connection, String uidBegin, String uidEnd, ImapMessageFlags set, AsyncCallback callback)
	{
		return beginChangeMessageFlags(connection, uidBegin, uidEnd, set, 0, callback, null);
	}

	public final IAsyncResult beginChangeMessageFlags(IConnection connection, String uidBegin, String uidEnd, ImapMessageFlags set, AsyncCallback callback,
			Object state)
	{
		return beginChangeMessageFlags(connection, uidBegin, uidEnd, set, 0, callback, state);
	}

	public final IAsyncResult beginChangeMessageFlags(IConnection connection, int sequenceBegin, int sequenceEnd, ImapMessageFlags set)
	{
		return beginChangeMessageFlags(connection, sequenceBegin, sequenceEnd, set, 0, null, null);
	}

	public final IAsyncResult beginChangeMessageFlags(IConnection connection, int sequenceBegin, int sequenceEnd, ImapMessageFlags set, AsyncCallback callback)
	{
		return beginChangeMessageFlags(connection, sequenceBegin, sequenceEnd, set, 0, callback, null);
	}

	public final IAsyncResult beginChangeMessageFlags(IConnection connection, int sequenceBegin, int sequenceEnd, ImapMessageFlags set, AsyncCallback callback,
			Object state)
	{
		return beginChangeMessageFlags(connection, sequenceBegin, sequenceEnd, set, 0, callback, state);
	}

	public final IAsyncResult beginChangeMessageFlags(String uidBegin, String uidEnd, ImapMessageFlags set)
	{
		return beginChangeMessageFlags(null, uidBegin, uidEnd, set, 0, null, null);
	}

	public final IAsyncResult beginChangeMessageFlags(String uidBegin, String uidEnd, ImapMessageFlags set, AsyncCallback callback)
	{
		return beginChangeMessageFlags(null, uidBegin, uidEnd, set, 0, callback, null);
	}

	public final IAsyncResult beginChangeMessageFlags(String uidBegin, String uidEnd, ImapMessageFlags set, AsyncCallback callback, Object state)
	{
		return beginChangeMessageFlags(null, uidBegin, uidEnd, set, 0, callback, state);
	}

	public final IAsyncResult beginChangeMessageFlags(int sequenceBegin, int sequenceEnd, ImapMessageFlags set)
	{
		return beginChangeMessageFlags(null, sequenceBegin, sequenceEnd, set, 0, null, null);
	}

	public final IAsyncResult beginChangeMessageFlags(int sequenceBegin, int sequenceEnd, ImapMessageFlags set, AsyncCallback callback)
	{
		return beginChangeMessageFlags(null, sequenceBegin, sequenceEnd, set, 0, callback, null);
	}

	public final IAsyncResult beginChangeMessageFlags(int sequenceBegin, int sequenceEnd, ImapMessageFlags set, AsyncCallback callback, Object state)
	{
		return beginChangeMessageFlags(null, sequenceBegin, sequenceEnd, set, 0, callback, state);
	}

	public final IAsyncResult beginChangeMessageFlags(IConnection connection, String uid, ImapMessageFlags set, long modificationSequence)
	{
		return beginChangeMessageFlags(connection, uid, set, modificationSequence, null, null);
	}

	public final IAsyncResult beginChangeMessageFlags(IConnection connection, String uid, ImapMessageFlags set, long modificationSequence, AsyncCallback callback)
	{
		return beginChangeMessageFlags(connection, uid, set, modificationSequence, callback, null);
	}

	public final IAsyncResult beginChangeMessageFlags(IConnection connection, String uid, ImapMessageFlags set, long modificationSequence, AsyncCallback callback,
			Object state)
	{
		// This is the single-UID builder. It uses the same null-connection rule and constant as
		// the range builders, but passes one uid instead of a begin/end pair.
		return (connection == null
						? new ImapStoreCommand3(this, set, 2, modificationSequence, uid)
						: new ImapStoreCommand3(connection, set, 2, modificationSequence, uid)).start(
				callback, state);
	}

	public final IAsyncResult beginChangeMessageFlags(IConnection connection, int sequenceNumber, ImapMessageFlags set, long modificationSequence)
	{
		return beginChangeMessageFlags(connection, sequenceNumber, set, modificationSequence, null, null);
	}

	public final IAsyncResult beginChangeMessageFlags(IConnection connection, int sequenceNumber, ImapMessageFlags set, long modificationSequence,
			AsyncCallback callback)
	{
		return beginChangeMessageFlags(connection, sequenceNumber, set, modificationSequence, callback, null);
	}

	public final IAsyncResult beginChangeMessageFlags(IConnection connection, int sequenceNumber, ImapMessageFlags set, long modificationSequence,
			AsyncCallback callback, Object state)
	{
		// This is the single-sequence-number builder. Its int parameter is what separates it from
		// the String uid builder above, so a caller's argument type decides which one runs.
		return (connection == null
						? new ImapStoreCommand3(this, set, 2, modificationSequence, sequenceNumber)
						: new ImapStoreCommand3(connection, set, 2, modificationSequence,
							sequenceNumber)).start(callback, state);
	}

	public final IAsyncResult beginChangeMessageFlags(String uid, ImapMessageFlags set, long modificationSequence)
	{
		// The cast to IConnection is needed here. A bare null would match both this connection
		// overload and the six-argument uidBegin/uidEnd overload, which also takes a String in its
		// first two positions, so the call would not compile. Keep the cast if more overloads are
		// added.
		return beginChangeMessageFlags((IConnection)null, uid, set, modificationSequence, null, null);
	}

	public final IAsyncResult beginChangeMessageFlags(String uid, ImapMessageFlags set, long modificationSequence, AsyncCallback callback)
	{
		return beginChangeMessageFlags((IConnection)null, uid, set, modificationSequence, callback, null);
	}

	public final IAsyncResult beginChangeMessageFlags(String uid, ImapMessageFlags set, long modificationSequence, AsyncCallback callback, Object state)
	{
		return beginChangeMessageFlags((IConnection)null, uid, set, modificationSequence, callback, state);
	}

	public final IAsyncResult beginChangeMessageFlags(int sequenceNumber, ImapMessageFlags set, long modificationSequence)
	{
		// No cast is needed here, because null cannot bind to an int parameter. Only the
		// IConnection overload fits.
		return beginChangeMessageFlags(null, sequenceNumber, set, modificationSequence, null, null);
	}

	public final IAsyncResult beginChangeMessageFlags(int sequenceNumber, ImapMessageFlags set, long modificationSequence, AsyncCallback callback)
	{
		return beginChangeMessageFlags(null, sequenceNumber, set, modificationSequence, callback, null);
	}

	public final IAsyncResult beginChangeMessageFlags(int sequenceNumber, ImapMessageFlags set, long modificationSequence, AsyncCallback callback, Object state)
	{
		return beginChangeMessageFlags(null, sequenceNumber, set, modificationSequence, callback, state);
	}

	public final IAsyncResult beginChangeMessageFlags(IConnection connection, String uid, ImapMessageFlags set)
	{
		return beginChangeMessageFlags(connection, uid, set, 0, null, null);
	}

	public final IAsyncResult beginChangeMessageFlags(IConnection connection, String uid, ImapMessageFlags set, AsyncCallback callback)
	{
		return beginChangeMessageFlags(connection, uid, set, 0, callback, null);
	}

	public final IAsyncResult beginChangeMessageFlags(IConnection connection, String uid, ImapMessageFlags set, AsyncCallback callback, Object state)
	{
		return beginChangeMessageFlags(connection, uid, set, 0, callback, state);
	}

	public final IAsyncResult beginChangeMessageFlags(IConnection connection, int sequenceNumber, ImapMessageFlags set)
	{
		return beginChangeMessageFlags(connection, sequenceNumber, set, 0, null, null);
	}

	public final IAsyncResult beginChangeMessageFlags(IConnection connection, int sequenceNumber, ImapMessageFlags set, AsyncCallback callback)
	{
		return beginChangeMessageFlags(connection, sequenceNumber, set, 0, callback, null);
	}

	public final IAsyncResult beginChangeMessageFlags(IConnection connection, int sequenceNumber, ImapMessageFlags set, AsyncCallback callback, Object state)
	{
		return beginChangeMessageFlags(connection, sequenceNumber, set, 0, callback, state);
	}

	public final IAsyncResult beginChangeMessageFlags(String uid, ImapMessageFlags set)
	{
		// The IConnection cast picks the single-uid path. Without it, null plus a String could
		// also bind to the uidBegin/uidEnd overload that takes the same argument count.
		return beginChangeMessageFlags((IConnection)null, uid, set, 0, null, null);
	}

	public final IAsyncResult beginChangeMessageFlags(String uid, ImapMessageFlags set, AsyncCallback callback)
	{
		return beginChangeMessageFlags((IConnection)null, uid, set, 0, callback, null);
	}

	public final IAsyncResult beginChangeMessageFlags(String uid, ImapMessageFlags set, AsyncCallback callback, Object state)
	{
		return beginChangeMessageFlags((IConnection)null, uid, set, 0, callback, state);
	}

	public final IAsyncResult beginChangeMessageFlags(int sequenceNumber, ImapMessageFlags set)
	{
		return beginChangeMessageFlags(null, sequenceNumber, set, 0, null, null);
	}

	public final IAsyncResult beginChangeMessageFlags(int sequenceNumber, ImapMessageFlags set, AsyncCallback callback)
	{
		return beginChangeMessageFlags(null, sequenceNumber, set, 0, callback, null);
	}

	public final IAsyncResult beginChangeMessageFlags(int sequenceNumber, ImapMessageFlags set, AsyncCallback callback, Object state)
	{
		return beginChangeMessageFlags(null, sequenceNumber, set, 0, callback, state);
	}

	/**
	 * This accepts the result of any beginChangeMessageFlags, beginChangeMessageFlagsByUids or
	 * beginChangeMessageFlagsBySequences call. All of them share this one end method, which hands
	 * the result to endRequest.
	 */
	public final void endChangeMessageFlags(IAsyncResult asyncResult)
	{
		endRequest(asyncResult);
	}

	public final void changeMessageFlags(String uid, ImapMessageFlags set)
	{
		// The AsyncCallback cast pins the call to the overload with a callback and state. Each
		// synchronous variant then passes the returned handle directly to endChangeMessageFlags,
		// with no callback involved.
		endChangeMessageFlags(beginChangeMessageFlags(uid, set, (AsyncCallback)null, null));
	}

	public final void changeMessageFlags(int sequenceNumber, ImapMessageFlags set)
	{
		endChangeMessageFlags(beginChangeMessageFlags(sequenceNumber, set, (AsyncCallback)null, null));
	}

	public final void changeMessageFlags(IConnection connection, String uid, ImapMessageFlags set)
	{
		endChangeMessageFlags(beginChangeMessageFlags(connection, uid, set, (AsyncCallback)null, null));
	}

	public final void changeMessageFlags(IConnection connection, int sequenceNumber, ImapMessageFlags set)
	{
		endChangeMessageFlags(beginChangeMessageFlags(connection, sequenceNumber, set, (AsyncCallback)null, null));
	}

	public final void changeMessageFlags(String uid, ImapMessageFlags set, long modificationSequence)
	{
		endChangeMessageFlags(beginChangeMessageFlags(uid, set, modificationSequence, (AsyncCallback)null, null));
	}

	public final void changeMessageFlags(int sequenceNumber, ImapMessageFlags set, long modificationSequence)
	{
		endChangeMessageFlags(beginChangeMessageFlags(sequenceNumber, set, modificationSequence, (AsyncCallback)null, null));
	}

	public final void changeMessageFlags(IConnection connection, String uid, ImapMessageFlags set, long modificationSequence)
	{
		endChangeMessageFlags(beginChangeMessageFlags(connection, uid, set, modificationSequence, (AsyncCallback)null, null));
	}

	public final void changeMessageFlags(IConnection connection, int sequenceNumber, ImapMessageFlags set, long modificationSequence)
	{
		endChangeMessageFlags(beginChangeMessageFlags(connection, sequenceNumber, set, modificationSequence, (AsyncCallback)null, null));
	}

	public final void changeMessageFlags(String uidBegin, String uidEnd, ImapMessageFlags set)
	{
		endChangeMessageFlags(beginChangeMessageFlags(uidBegin, uidEnd, set, (AsyncCallback)null, null));
	}

	public final void changeMessageFlags(int sequenceBegin, int sequenceEnd, ImapMessageFlags set)
	{
		endChangeMessageFlags(beginChangeMessageFlags(sequenceBegin, sequenceEnd, set, (AsyncCallback)null, null));
	}

	public final void changeMessageFlags(IConnection connection, String uidBegin, String uidEnd, ImapMessageFlags set)
	{
		endChangeMessageFlags(beginChangeMessageFlags(connection, uidBegin, uidEnd, set, (AsyncCallback)null, null));
	}

	public final void changeMessageFlags(IConnection connection, int sequenceBegin, int sequenceEnd, ImapMessageFlags set)
	{
		endChangeMessageFlags(beginChangeMessageFlags(connection, sequenceBegin, sequenceEnd, set, (AsyncCallback)null, null));
	}

	public final void changeMessageFlags(String uidBegin, String uidEnd, ImapMessageFlags set, long modificationSequence)
	{
		endChangeMessageFlags(beginChangeMessageFlags(uidBegin, uidEnd, set, modificationSequence, (AsyncCallback)null, null));
	}

	public final void changeMessageFlags(int sequenceBegin, int sequenceEnd, ImapMessageFlags set, long modificationSequence)
	{
		endChangeMessageFlags(beginChangeMessageFlags(sequenceBegin, sequenceEnd, set, modificationSequence, (AsyncCallback)null, null));
	}

	public final void changeMessageFlags(IConnection connection, String uidBegin, String uidEnd, ImapMessageFlags set, long modificationSequence)
	{
		endChangeMessageFlags(beginChangeMessageFlags(connection, uidBegin, uidEnd, set, modificationSequence, (AsyncCallback)null, null));
	}

	public final void changeMessageFlags(IConnection connection, int sequenceBegin, int sequenceEnd, ImapMessageFlags set, long modificationSequence)
	{
		endChangeMessageFlags(beginChangeMessageFlags(connection, sequenceBegin, sequenceEnd, set, modificationSequence, (AsyncCallback)null, null));
	}

	/**
	 * The UID and sequence sets use separate method names rather than overloads. After erasure,
	 * Iterable<String> and Iterable<Integer> are the same type, so same-named methods would clash.
	 */
	public final void changeMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags set)
	{
		endChangeMessageFlags(beginChangeMessageFlagsByUids(uidSet, set, (AsyncCallback)null, null));
	}

	public final void changeMessageFlagsBySequences(Iterable<Integer> sequenceNumberSet, ImapMessageFlags set)
	{
		endChangeMessageFlags(beginChangeMessageFlagsBySequences(sequenceNumberSet, set, (AsyncCallback)null, null));
	}

	public final void changeMessageFlagsByUids(IConnection connection, Iterable<String> uidSet, ImapMessageFlags set)
	{
		endChangeMessageFlags(beginChangeMessageFlagsByUids(connection, uidSet, set, (AsyncCallback)null, null));
	}

	public final void changeMessageFlagsBySequences(IConnection connection, Iterable<Integer> sequenceNumberSet, ImapMessageFlags set)
	{
		endChangeMessageFlags(beginChangeMessageFlagsBySequences(connection, sequenceNumberSet, set, (AsyncCallback)null, null));
	}

	public final void changeMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags set, long modificationSequence)
	{
		endChangeMessageFlags(beginChangeMessageFlagsByUids(uidSet, set, modificationSequence, (AsyncCallback)null, null));
	}

	public final void changeMessageFlagsBySequences(Iterable<Integer> sequenceNumberSet, ImapMessageFlags set, long modificationSequence)
	{
		endChangeMessageFlags(beginChangeMessageFlagsBySequences(sequenceNumberSet, set, modificationSequence, (AsyncCallback)null, null));
	}

	public final void changeMessageFlagsByUids(IConnection connection, Iterable<String> uidSet, ImapMessageFlags set, long modificationSequence)
	{
		endChangeMessageFlags(beginChangeMessageFlagsByUids(connection, uidSet, set, modificationSequence, (AsyncCallback)null, null));
	}

	public final void changeMessageFlagsBySequences(IConnection connection, Iterable<Integer> sequenceNumberSet, ImapMessageFlags set, long modificationSequence)
	{
		endChangeMessageFlags(beginChangeMessageFlagsBySequences(connection, sequenceNumberSet, set, modificationSequence, (AsyncCallback)null, null));
	}

	/**
	 * This overload takes ImapMessageInfo items instead of raw UIDs or numbers. It still completes
	 * through the shared endChangeMessageFlags.
	 */
	public final void changeMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags set)
	{
		endChangeMessageFlags(beginChangeMessageFlags(messageInfoSet, set, (AsyncCallback)null, null));
	}

	public final void changeMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags set)
	{
		endChangeMessageFlags(beginChangeMessageFlags(connection, messageInfoSet, set, (AsyncCallback)null, null));
	}

	public final void changeMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags set, long modificationSequence)
	{
		endChangeMessageFlags(beginChangeMessageFlags(messageInfoSet, set, modificationSequence, (AsyncCallback)null, null));
	}

	public final void changeMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags set, long modificationSequence)
	{
		endChangeMessageFlags(beginChangeMessageFlags(connection, messageInfoSet, set, modificationSequence, (AsyncCallback)null, null));
	}

	/**
	 * This varargs form accepts zero or more names. Calling it with no arguments passes an empty
	 * array, not null.
	 */
	public final IAsyncResult beginClientCapabilities(String... capabilities)
	{
		return beginClientCapabilities(null, capabilities, null, null);
	}

	/**
	 * These overloads take String[] rather than varargs because a varargs parameter must be last
	 * and cannot be followed by the callback and state.
	 */
	public final IAsyncResult beginClientCapabilities(String[] capabilities, AsyncCallback callback)
	{
		return beginClientCapabilities(null, capabilities, callback, null);
	}

	public final IAsyncResult beginClientCapabilities(String[] capabilities, AsyncCallback callback, Object state)
	{
		return beginClientCapabilities(null, capabilities, callback, state);
	}

	public final IAsyncResult beginClientCapabilities(IConnection connection, String... capabilities)
	{
		return beginClientCapabilities(connection, capabilities, null, null);
	}

	public final IAsyncResult beginClientCapabilities(IConnection connection, String[] capabilities, AsyncCallback callback)
	{
		return beginClientCapabilities(connection, capabilities, callback, null);
	}

	public final IAsyncResult beginClientCapabilities(IConnection connection, String[] capabilities, AsyncCallback callback, Object state)
	{
		// The capabilities array is converted with Array.toGenericList before the task is built,
		// and the task receives only that list. As with the flag methods, a null connection means
		// the task runs on this client.
		return (connection == null ? new ListFoldersTask(this, Array.toGenericList(capabilities)) : new ListFoldersTask(connection, Array.toGenericList(capabilities)
				)).start(callback, state);
	}
}
