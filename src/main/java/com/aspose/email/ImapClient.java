package com.aspose.email;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import java.util.ArrayList;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.streams.ActionHelper;
import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.Stream;
import java.io.OutputStream;
import java.util.Iterator;
import com.aspose.email.system.Array;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.collections.generic.Dictionary;
import java.io.InputStream;
import com.aspose.email.internal.io.FileUtils;

/** 
 Provides access to an IMAP server.
*/
public final class ImapClient extends CredentialsByHostClient
{
	/** 
	 Add a list of flags to a series of messages.
	 
	 @param connection The connection to use, or null to use the client itself.
	 @param messageInfoSet A set of messages to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param modificationSequence The modification sequence value.
	*/
	public final IAsyncResult beginAddMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, long modificationSequence)
	{
		// Leaving out callback and state is the same as passing null for both. No other value is
		// filled in here.
		return beginAddMessageFlags(connection, messageInfoSet, flags, modificationSequence, null, null);
	}
	
	/** 
	 Add a list of flags to a series of messages.
	 
	 @param connection The connection to use, or null to use the client itself.
	 @param messageInfoSet A set of messages to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param modificationSequence The modification sequence value.
	 @param callback The callback for the asynchronous operation.
	*/
	public final IAsyncResult beginAddMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback)
	{
		// Only the state is defaulted, to null. The callback is passed on as given.
		return beginAddMessageFlags(connection, messageInfoSet, flags, modificationSequence, callback, null);
	}
	
	/** 
	 Add a list of flags to a series of messages.
	 
	 @param messageInfoSet A set of messages to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param modificationSequence The modification sequence value.
	*/
	public final IAsyncResult beginAddMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, long modificationSequence)
	{
		// Omitting the connection is the same as passing null, which makes the command run on this
		// client.
		return beginAddMessageFlags(null, messageInfoSet, flags, modificationSequence, null, null);
	}
	
	/** 
	 Add a list of flags to a series of messages.
	 
	 @param messageInfoSet A set of messages to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param modificationSequence The modification sequence value.
	 @param callback The callback for the asynchronous operation.
	*/
	public final IAsyncResult beginAddMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback)
	{
		// The connection and state are defaulted to null. The callback and modification sequence
		// pass through unchanged.
		return beginAddMessageFlags(null, messageInfoSet, flags, modificationSequence, callback, null);
	}
	
	/** 
	 Add a list of flags to a series of messages.
	 
	 @param messageInfoSet A set of messages to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param modificationSequence The modification sequence value.
	 @param callback The callback for the asynchronous operation.
	 @param state A user-defined state object.
	*/
	public final IAsyncResult beginAddMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback, Object state)
	{
		// This overload differs from the core method only by the null connection, so the command
		// uses this client.
		return beginAddMessageFlags(null, messageInfoSet, flags, modificationSequence, callback, state);
	}
	
	/** 
	 Add a list of flags to a series of messages.
	 
	 @param connection The connection to use, or null to use the client itself.
	 @param messageInfoSet A set of messages to modify.
	 @param flags A list of flags to add to the selected messages.
	*/
	public final IAsyncResult beginAddMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags)
	{
		// Omitting modificationSequence is the same as passing 0 to the core method. All overloads
		// without that parameter behave alike.
		return beginAddMessageFlags(connection, messageInfoSet, flags, 0, null, null);
	}
	
	/** 
	 Add a list of flags to a series of messages.
	 
	 @param connection The connection to use, or null to use the client itself.
	 @param messageInfoSet A set of messages to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param callback The callback for the asynchronous operation.
	*/
	public final IAsyncResult beginAddMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, AsyncCallback callback)
	{
		// The modification sequence defaults to 0 and the state to null.
		return beginAddMessageFlags(connection, messageInfoSet, flags, 0, callback, null);
	}
	
	/** 
	 Add a list of flags to a series of messages.
	 
	 @param connection The connection to use, or null to use the client itself.
	 @param messageInfoSet A set of messages to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param callback The callback for the asynchronous operation.
	 @param state A user-defined state object.
	*/
	public final IAsyncResult beginAddMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, AsyncCallback callback, Object state)
	{
		// The modification sequence defaults to 0. Every other argument reaches the core method as
		// given.
		return beginAddMessageFlags(connection, messageInfoSet, flags, 0, callback, state);
	}
	
	/** 
	 Add a list of flags to a series of messages.
	 
	 @param messageInfoSet A set of messages to modify.
	 @param flags A list of flags to add to the selected messages.
	*/
	public final IAsyncResult beginAddMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags)
	{
		// This is the shortest form: null connection, modification sequence 0, no callback and no
		// state.
		return beginAddMessageFlags(null, messageInfoSet, flags, 0, null, null);
	}
	
	/** 
	 Add a list of flags to a series of messages.
	 
	 @param messageInfoSet A set of messages to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param callback The callback for the asynchronous operation.
	*/
	public final IAsyncResult beginAddMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, AsyncCallback callback)
	{
		// The defaults are a null connection, modification sequence 0 and a null state. The
		// callback is forwarded.
		return beginAddMessageFlags(null, messageInfoSet, flags, 0, callback, null);
	}
	
	/** 
	 Add a list of flags to a series of messages.
	 
	 @param messageInfoSet A set of messages to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param callback The callback for the asynchronous operation.
	 @param state A user-defined state object.
	*/
	public final IAsyncResult beginAddMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, AsyncCallback callback, Object state)
	{
		// The connection is null and the modification sequence is 0; callback and state pass
		// through.
		return beginAddMessageFlags(null, messageInfoSet, flags, 0, callback, state);
	}
	
	/** 
	 Add a list of flags to a series of messages by their unique identifiers.
	 
	 @param connection The connection to use, or null to use the client itself.
	 @param uidSet A list of unique message identifiers to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param modificationSequence The modification sequence value.
	*/
	public final IAsyncResult beginAddMessageFlagsByUids(IConnection connection, Iterable<String> uidSet, ImapMessageFlags flags, long modificationSequence)
	{
		// callback and state default to null. The uidSet iterable is forwarded without being read
		// here.
		return beginAddMessageFlagsByUids(connection, uidSet, flags, modificationSequence, null, null);
	}
	
	/** 
	 Add a list of flags to a series of messages by their unique identifiers.
	 
	 @param connection The connection to use, or null to use the client itself.
	 @param uidSet A list of unique message identifiers to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param modificationSequence The modification sequence value.
	 @param callback The callback for the asynchronous operation.
	*/
	public final IAsyncResult beginAddMessageFlagsByUids(IConnection connection, Iterable<String> uidSet, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback)
	{
		// Only the state is defaulted, to null.
		return beginAddMessageFlagsByUids(connection, uidSet, flags, modificationSequence, callback, null);
	}
	
	/** 
	 Add a list of flags to a series of messages by their sequence numbers.
	 
	 @param connection The connection to use, or null to use the client itself.
	 @param sequenceSet A sequence of message numbers to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param modificationSequence The modification sequence value.
	*/
	public final IAsyncResult beginAddMessageFlagsBySequences(IConnection connection, Iterable<Integer> sequenceSet, ImapMessageFlags flags, long modificationSequence)
	{
		// callback and state default to null. The sequence set is passed on as received.
		return beginAddMessageFlagsBySequences(connection, sequenceSet, flags, modificationSequence, null, null);
	}
	
	/** 
	 Add a list of flags to a series of messages by their sequence numbers.
	 
	 @param connection The connection to use, or null to use the client itself.
	 @param sequenceSet A sequence of message numbers to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param modificationSequence The modification sequence value.
	 @param callback The callback for the asynchronous operation.
	*/
	public final IAsyncResult beginAddMessageFlagsBySequences(IConnection connection, Iterable<Integer> sequenceSet, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback)
	{
		// The state defaults to null. The sequence-number core method chooses its constructor by
		// the int flag.
		return beginAddMessageFlagsBySequences(connection, sequenceSet, flags, modificationSequence, callback, null);
	}
	
	/** 
	 Add a list of flags to a series of messages by their unique identifiers.
	 
	 @param uidSet A list of unique message identifiers to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param modificationSequence The modification sequence value.
	*/
	public final IAsyncResult beginAddMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags, long modificationSequence)
	{
		// A null connection makes the command run on this client. callback and state are null.
		return beginAddMessageFlagsByUids(null, uidSet, flags, modificationSequence, null, null);
	}
	
	/** 
	 Add a list of flags to a series of messages by their unique identifiers.
	 
	 @param uidSet A list of unique message identifiers to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param modificationSequence The modification sequence value.
	 @param callback The callback for the asynchronous operation.
	*/
	public final IAsyncResult beginAddMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback)
	{
		// The connection and state default to null.
		return beginAddMessageFlagsByUids(null, uidSet, flags, modificationSequence, callback, null);
	}
	
	/** 
	 Add a list of flags to a series of messages by their unique identifiers.
	 
	 @param uidSet A list of unique message identifiers to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param modificationSequence The modification sequence value.
	 @param callback The callback for the asynchronous operation.
	 @param state A user-defined state object.
	*/
	public final IAsyncResult beginAddMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback, Object state)
	{
		// Only the connection is defaulted, to null, so this client is used.
		return beginAddMessageFlagsByUids(null, uidSet, flags, modificationSequence, callback, state);
	}
	
	/** 
	 Add a list of flags to a series of messages by their sequence numbers.
	 
	 @param sequenceSet A sequence of message numbers to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param modificationSequence The modification sequence value.
	*/
	public final IAsyncResult beginAddMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags, long modificationSequence)
	{
		// The connection, callback and state are all null. The modification sequence is forwarded.
		return beginAddMessageFlagsBySequences(null, sequenceSet, flags, modificationSequence, null, null);
	}
	
	/** 
	 Add a list of flags to a series of messages by their sequence numbers.
	 
	 @param sequenceSet A sequence of message numbers to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param modificationSequence The modification sequence value.
	 @param callback The callback for the asynchronous operation.
	*/
	public final IAsyncResult beginAddMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback)
	{
		// The connection and state are null; the callback is forwarded.
		return beginAddMessageFlagsBySequences(null, sequenceSet, flags, modificationSequence, callback, null);
	}
	
	/** 
	 Add a list of flags to a series of messages by their sequence numbers.
	 
	 @param sequenceSet A sequence of message numbers to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param modificationSequence The modification sequence value.
	 @param callback The callback for the asynchronous operation.
	 @param state A user-defined state object.
	*/
	public final IAsyncResult beginAddMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback, Object state)
	{
		// Only the connection is defaulted, to null.
		return beginAddMessageFlagsBySequences(null, sequenceSet, flags, modificationSequence, callback, state);
	}
	
	/** 
	 Add a list of flags to a series of messages by their unique identifiers.
	 
	 @param connection The connection to use, or null to use the client itself.
	 @param uidSet A list of unique message identifiers to modify.
	 @param flags A list of flags to add to the selected messages.
	*/
	public final IAsyncResult beginAddMessageFlagsByUids(IConnection connection, Iterable<String> uidSet, ImapMessageFlags flags)
	{
		// The modification sequence becomes 0, and callback and state become null.
		return beginAddMessageFlagsByUids(connection, uidSet, flags, 0, null, null);
	}
	
	/** 
	 Add a list of flags to a series of messages by their unique identifiers.
	 
	 @param connection The connection to use, or null to use the client itself.
	 @param uidSet A list of unique message identifiers to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param callback The callback for the asynchronous operation.
	*/
	public final IAsyncResult beginAddMessageFlagsByUids(IConnection connection, Iterable<String> uidSet, ImapMessageFlags flags, AsyncCallback callback)
	{
		// The modification sequence becomes 0 and the state null.
		return beginAddMessageFlagsByUids(connection, uidSet, flags, 0, callback, null);
	}
	
	/** 
	 Add a list of flags to a series of messages by their unique identifiers.
	 
	 @param connection The connection to use, or null to use the client itself.
	 @param uidSet A list of unique message identifiers to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param callback The callback for the asynchronous operation.
	 @param state A user-defined state object.
	*/
	public final IAsyncResult beginAddMessageFlagsByUids(IConnection connection, Iterable<String> uidSet, ImapMessageFlags flags, AsyncCallback callback, Object state)
	{
		// The modification sequence becomes 0. Every other argument is forwarded.
		return beginAddMessageFlagsByUids(connection, uidSet, flags, 0, callback, state);
	}
	
	/** 
	 Add a list of flags to a series of messages by their sequence numbers.
	 
	 @param connection The connection to use, or null to use the client itself.
	 @param sequenceSet A sequence of message numbers to modify.
	 @param flags A list of flags to add to the selected messages.
	*/
	public final IAsyncResult beginAddMessageFlagsBySequences(IConnection connection, Iterable<Integer> sequenceSet, ImapMessageFlags flags)
	{
		// This passes 0 for modificationSequence, giving the same result as calling the
		// four-argument form with 0.
		return beginAddMessageFlagsBySequences(connection, sequenceSet, flags, 0, null, null);
	}
	
	/** 
	 Add a list of flags to a series of messages by their sequence numbers.
	 
	 @param connection The connection to use, or null to use the client itself.
	 @param sequenceSet A sequence of message numbers to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param callback The callback for the asynchronous operation.
	*/
	public final IAsyncResult beginAddMessageFlagsBySequences(IConnection connection, Iterable<Integer> sequenceSet, ImapMessageFlags flags, AsyncCallback callback)
	{
		// The modification sequence is 0 and the state is null.
		return beginAddMessageFlagsBySequences(connection, sequenceSet, flags, 0, callback, null);
	}
	
	/** 
	 Add a list of flags to a series of messages by their sequence numbers.
	 
	 @param connection The connection to use, or null to use the client itself.
	 @param sequenceSet A sequence of message numbers to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param callback The callback for the asynchronous operation.
	 @param state A user-defined state object.
	*/
	public final IAsyncResult beginAddMessageFlagsBySequences(IConnection connection, Iterable<Integer> sequenceSet, ImapMessageFlags flags, AsyncCallback callback, Object state)
	{
		// The modification sequence is 0; callback and state are forwarded.
		return beginAddMessageFlagsBySequences(connection, sequenceSet, flags, 0, callback, state);
	}
	
	/** 
	 Add a list of flags to a series of messages by their unique identifiers.
	 
	 @param uidSet A list of unique message identifiers to modify.
	 @param flags A list of flags to add to the selected messages.
	*/
	public final IAsyncResult beginAddMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags)
	{
		// The defaults are a null connection, modification sequence 0, and null callback and
		// state.
		return beginAddMessageFlagsByUids(null, uidSet, flags, 0, null, null);
	}
	
	/** 
	 Add a list of flags to a series of messages by their unique identifiers.
	 
	 @param uidSet A list of unique message identifiers to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param callback The callback for the asynchronous operation.
	*/
	public final IAsyncResult beginAddMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags, AsyncCallback callback)
	{
		// The connection is null, the modification sequence 0 and the state null.
		return beginAddMessageFlagsByUids(null, uidSet, flags, 0, callback, null);
	}
	
	/** 
	 Add a list of flags to a series of messages by their unique identifiers.
	 
	 @param uidSet A list of unique message identifiers to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param callback The callback for the asynchronous operation.
	 @param state A user-defined state object.
	*/
	public final IAsyncResult beginAddMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags, AsyncCallback callback, Object state)
	{
		// The connection is null and the modification sequence 0.
		return beginAddMessageFlagsByUids(null, uidSet, flags, 0, callback, state);
	}
	
	/** 
	 Add a list of flags to a series of messages by their sequence numbers.
	 
	 @param sequenceSet A sequence of message numbers to modify.
	 @param flags A list of flags to add to the selected messages.
	*/
	public final IAsyncResult beginAddMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags)
	{
		// The defaults are a null connection, modification sequence 0, and no callback or state.
		return beginAddMessageFlagsBySequences(null, sequenceSet, flags, 0, null, null);
	}
	
	/** 
	 Add a list of flags to a series of messages by their sequence numbers.
	 
	 @param sequenceSet A sequence of message numbers to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param callback The callback for the asynchronous operation.
	*/
	public final IAsyncResult beginAddMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags, AsyncCallback callback)
	{
		// The connection is null, the modification sequence 0 and the state null.
		return beginAddMessageFlagsBySequences(null, sequenceSet, flags, 0, callback, null);
	}
	
	/** 
	 Add a list of flags to a series of messages by their sequence numbers.
	 
	 @param sequenceSet A sequence of message numbers to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param callback The callback for the asynchronous operation.
	 @param state A user-defined state object.
	*/
	public final IAsyncResult beginAddMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags, AsyncCallback callback, Object state)
	{
		// The connection is null and the modification sequence 0; callback and state are
		// forwarded.
		return beginAddMessageFlagsBySequences(null, sequenceSet, flags, 0, callback, state);
	}
	
	/** 
	 Add a list of flags to a range of messages by their unique identifiers.
	 
	 @param connection The connection to use, or null to use the client itself.
	 @param startUid The starting unique identifier of the range.
	 @param endUid The ending unique identifier of the range.
	 @param flags A list of flags to add to the selected messages.
	 @param modificationSequence The modification sequence value.
	*/
	public final IAsyncResult beginAddMessageFlags(IConnection connection, String startUid, String endUid, ImapMessageFlags flags, long modificationSequence)
	{
		// The String bounds select the unique-identifier range form. callback and state are null.
		return beginAddMessageFlags(connection, startUid, endUid, flags, modificationSequence, null, null);
	}
	
	/** 
	 Add a list of flags to a range of messages by their unique identifiers.
	 
	 @param connection The connection to use, or null to use the client itself.
	 @param startUid The starting unique identifier of the range.
	 @param endUid The ending unique identifier of the range.
	 @param flags A list of flags to add to the selected messages.
	 @param modificationSequence The modification sequence value.
	 @param callback The callback for the asynchronous operation.
	*/
	public final IAsyncResult beginAddMessageFlags(IConnection connection, String startUid, String endUid, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback)
	{
		// The unique-identifier range form is called with a null state.
		return beginAddMessageFlags(connection, startUid, endUid, flags, modificationSequence, callback, null);
	}
	
	/** 
	 Add a list of flags to a range of messages by their sequence numbers.
	 
	 @param connection The connection to use, or null to use the client itself.
	 @param startSequence The starting sequence number of the range.
	 @param endSequence The ending sequence number of the range.
	 @param flags A list of flags to add to the selected messages.
	 @param modificationSequence The modification sequence value.
	*/
	public final IAsyncResult beginAddMessageFlags(IConnection connection, int startSequence, int endSequence, ImapMessageFlags flags, long modificationSequence)
	{
		// The int bounds select the sequence-number range core method. callback and state are
		// null.
		return beginAddMessageFlags(connection, startSequence, endSequence, flags, modificationSequence, null, null);
	}
	
	/** 
	 Add a list of flags to a range of messages by their sequence numbers.
	 
	 @param connection The connection to use, or null to use the client itself.
	 @param startSequence The starting sequence number of the range.
	 @param endSequence The ending sequence number of the range.
	 @param flags A list of flags to add to the selected messages.
	 @param modificationSequence The modification sequence value.
	 @param callback The callback for the asynchronous operation.
	*/
	public final IAsyncResult beginAddMessageFlags(IConnection connection, int startSequence, int endSequence, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback)
	{
		// The sequence-number range core method is called with a null state.
		return beginAddMessageFlags(connection, startSequence, endSequence, flags, modificationSequence, callback, null);
	}
	
	/** 
	 Add a list of flags to a range of messages by their unique identifiers.
	 
	 @param startUid The starting unique identifier of the range.
	 @param endUid The ending unique identifier of the range.
	 @param flags A list of flags to add to the selected messages.
	 @param modificationSequence The modification sequence value.
	*/
	public final IAsyncResult beginAddMessageFlags(String startUid, String endUid, ImapMessageFlags flags, long modificationSequence)
	{
		// This call is unambiguous without a cast: only the seven-argument forms take a connection
		// first, and the String bounds rule out the int range overload.
		return beginAddMessageFlags(null, startUid, endUid, flags, modificationSequence, null, null);
	}
	
	/** 
	 Add a list of flags to a range of messages by their unique identifiers.
	 
	 @param startUid The starting unique identifier of the range.
	 @param endUid The ending unique identifier of the range.
	 @param flags A list of flags to add to the selected messages.
	 @param modificationSequence The modification sequence value.
	 @param callback The callback for the asynchronous operation.
	*/
	public final IAsyncResult beginAddMessageFlags(String startUid, String endUid, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback)
	{
		// A null connection means this client is used, and the state is null.
		return beginAddMessageFlags(null, startUid, endUid, flags, modificationSequence, callback, null);
	}
	
	/** 
	 Add a list of flags to a range of messages by their unique identifiers.
	 
	 @param startUid The starting unique identifier of the range.
	 @param endUid The ending unique identifier of the range.
	 @param flags A list of flags to add to the selected messages.
	 @param modificationSequence The modification sequence value.
	 @param callback The callback for the asynchronous operation.
	 @param state A user-defined state object.
	*/
	public final IAsyncResult beginAddMessageFlags(String startUid, String endUid, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback, Object state)
	{
		// Only the connection is defaulted, to null.
		return beginAddMessageFlags(null, startUid, endUid, flags, modificationSequence, callback, state);
	}
	
	/** 
	 Add a list of flags to a range of messages by their sequence numbers.
	 
	 @param startSequence The starting sequence number of the range.
	 @param endSequence The ending sequence number of the range.
	 @param flags A list of flags to add to the selected messages.
	 @param modificationSequence The modification sequence value.
	*/
	public final IAsyncResult beginAddMessageFlags(int startSequence, int endSequence, ImapMessageFlags flags, long modificationSequence)
	{
		// The int bounds rule out the String range overload, so the null here can only be the
		// connection.
		return beginAddMessageFlags(null, startSequence, endSequence, flags, modificationSequence, null, null);
	}
	
	/** 
	 Add a list of flags to a range of messages by their sequence numbers.
	 
	 @param startSequence The starting sequence number of the range.
	 @param endSequence The ending sequence number of the range.
	 @param flags A list of flags to add to the selected messages.
	 @param modificationSequence The modification sequence value.
	 @param callback The callback for the asynchronous operation.
	*/
	public final IAsyncResult beginAddMessageFlags(int startSequence, int endSequence, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback)
	{
		// A null connection and a null state are passed; the int bounds select the sequence range
		// form.
		return beginAddMessageFlags(null, startSequence, endSequence, flags, modificationSequence, callback, null);
	}
	
	/** 
	 Add a list of flags to a range of messages by their sequence numbers.
	 
	 @param startSequence The starting sequence number of the range.
	 @param endSequence The ending sequence number of the range.
	 @param flags A list of flags to add to the selected messages.
	 @param modificationSequence The modification sequence value.
	 @param callback The callback for the asynchronous operation.
	 @param state A user-defined state object.
	*/
	public final IAsyncResult beginAddMessageFlags(int startSequence, int endSequence, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback, Object state)
	{
		// Only the connection is defaulted; the bounds go through unchecked.
		return beginAddMessageFlags(null, startSequence, endSequence, flags, modificationSequence, callback, state);
	}
	
	/** 
	 Add a list of flags to a range of messages by their unique identifiers.
	 
	 @param connection The connection to use, or null to use the client itself.
	 @param startUid The starting unique identifier of the range.
	 @param endUid The ending unique identifier of the range.
	 @param flags A list of flags to add to the selected messages.
	*/
	public final IAsyncResult beginAddMessageFlags(IConnection connection, String startUid, String endUid, ImapMessageFlags flags)
	{
		// The modification sequence is 0, and callback and state are null.
		return beginAddMessageFlags(connection, startUid, endUid, flags, 0, null, null);
	}
	
	/** 
	 Add a list of flags to a range of messages by their unique identifiers.
	 
	 @param connection The connection to use, or null to use the client itself.
	 @param startUid The starting unique identifier of the range.
	 @param endUid The ending unique identifier of the range.
	 @param flags A list of flags to add to the selected messages.
	 @param callback The callback for the asynchronous operation.
	*/
	public final IAsyncResult beginAddMessageFlags(IConnection connection, String startUid, String endUid, ImapMessageFlags flags, AsyncCallback callback)
	{
		// The modification sequence is 0 and the state is null.
		return beginAddMessageFlags(connection, startUid, endUid, flags, 0, callback, null);
	}
	
	/** 
	 Add a list of flags to a range of messages by their unique identifiers.
	 
	 @param connection The connection to use, or null to use the client itself.
	 @param startUid The starting unique identifier of the range.
	 @param endUid The ending unique identifier of the range.
	 @param flags A list of flags to add to the selected messages.
	 @param callback The callback for the asynchronous operation.
	 @param state A user-defined state object.
	*/
	public final IAsyncResult beginAddMessageFlags(IConnection connection, String startUid, String endUid, ImapMessageFlags flags, AsyncCallback callback, Object state)
	{
		// The modification sequence is 0; all other arguments are forwarded.
		return beginAddMessageFlags(connection, startUid, endUid, flags, 0, callback, state);
	}
	
	/** 
	 Add a list of flags to a range of messages by their sequence numbers.
	 
	 @param connection The connection to use, or null to use the client itself.
	 @param startSequence The starting sequence number of the range.
	 @param endSequence The ending sequence number of the range.
	 @param flags A list of flags to add to the selected messages.
	*/
	public final IAsyncResult beginAddMessageFlags(IConnection connection, int startSequence, int endSequence, ImapMessageFlags flags)
	{
		// The modification sequence is 0, and callback and state are null. The bounds stay ints.
		return beginAddMessageFlags(connection, startSequence, endSequence, flags, 0, null, null);
	}
	
	/** 
	 Add a list of flags to a range of messages by their sequence numbers.
	 
	 @param connection The connection to use, or null to use the client itself.
	 @param startSequence The starting sequence number of the range.
	 @param endSequence The ending sequence number of the range.
	 @param flags A list of flags to add to the selected messages.
	 @param callback The callback for the asynchronous operation.
	*/
	public final IAsyncResult beginAddMessageFlags(IConnection connection, int startSequence, int endSequence, ImapMessageFlags flags, AsyncCallback callback)
	{
		// The modification sequence is 0 and the state is null.
		return beginAddMessageFlags(connection, startSequence, endSequence, flags, 0, callback, null);
	}
	
	/** 
	 Add a list of flags to a range of messages by their sequence numbers.
	 
	 @param connection The connection to use, or null to use the client itself.
	 @param startSequence The starting sequence number of the range.
	 @param endSequence The ending sequence number of the range.
	 @param flags A list of flags to add to the selected messages.
	 @param callback The callback for the asynchronous operation.
	 @param state A user-defined state object.
	*/
	public final IAsyncResult beginAddMessageFlags(IConnection connection, int startSequence, int endSequence, ImapMessageFlags flags, AsyncCallback callback, Object state)
	{
		// The modification sequence is 0; callback and state pass through.
		return beginAddMessageFlags(connection, startSequence, endSequence, flags, 0, callback, state);
	}
	
	/** 
	 Add a list of flags to a range of messages by their unique identifiers.
	 
	 @param startUid The starting unique identifier of the range.
	 @param endUid The ending unique identifier of the range.
	 @param flags A list of flags to add to the selected messages.
	*/
	public final IAsyncResult beginAddMessageFlags(String startUid, String endUid, ImapMessageFlags flags)
	{
		// The defaults are a null connection, modification sequence 0, and no callback or state.
		return beginAddMessageFlags(null, startUid, endUid, flags, 0, null, null);
	}
	
	/** 
	 Add a list of flags to a range of messages by their unique identifiers.
	 
	 @param startUid The starting unique identifier of the range.
	 @param endUid The ending unique identifier of the range.
	 @param flags A list of flags to add to the selected messages.
	 @param callback The callback for the asynchronous operation.
	*/
	public final IAsyncResult beginAddMessageFlags(String startUid, String endUid, ImapMessageFlags flags, AsyncCallback callback)
	{
		// The connection is null, the modification sequence 0 and the state null.
		return beginAddMessageFlags(null, startUid, endUid, flags, 0, callback, null);
	}
	
	/** 
	 Add a list of flags to a range of messages by their unique identifiers.
	 
	 @param startUid The starting unique identifier of the range.
	 @param endUid The ending unique identifier of the range.
	 @param flags A list of flags to add to the selected messages.
	 @param callback The callback for the asynchronous operation.
	 @param state A user-defined state object.
	*/
	public final IAsyncResult beginAddMessageFlags(String startUid, String endUid, ImapMessageFlags flags, AsyncCallback callback, Object state)
	{
		// The connection is null and the modification sequence 0.
		return beginAddMessageFlags(null, startUid, endUid, flags, 0, callback, state);
	}
	
	/** 
	 Add a list of flags to a range of messages by their sequence numbers.
	 
	 @param startSequence The starting sequence number of the range.
	 @param endSequence The ending sequence number of the range.
	 @param flags A list of flags to add to the selected messages.
	*/
	public final IAsyncResult beginAddMessageFlags(int startSequence, int endSequence, ImapMessageFlags flags)
	{
		// All defaults apply: null connection, 0, null callback and null state.
		return beginAddMessageFlags(null, startSequence, endSequence, flags, 0, null, null);
	}
	
	/** 
	 Add a list of flags to a range of messages by their sequence numbers.
	 
	 @param startSequence The starting sequence number of the range.
	 @param endSequence The ending sequence number of the range.
	 @param flags A list of flags to add to the selected messages.
	 @param callback The callback for the asynchronous operation.
	*/
	public final IAsyncResult beginAddMessageFlags(int startSequence, int endSequence, ImapMessageFlags flags, AsyncCallback callback)
	{
		// The connection is null, the modification sequence 0 and the state null.
		return beginAddMessageFlags(null, startSequence, endSequence, flags, 0, callback, null);
	}
	
	/** 
	 Add a list of flags to a range of messages by their sequence numbers.
	 
	 @param startSequence The starting sequence number of the range.
	 @param endSequence The ending sequence number of the range.
	 @param flags A list of flags to add to the selected messages.
	 @param callback The callback for the asynchronous operation.
	 @param state A user-defined state object.
	*/
	public final IAsyncResult beginAddMessageFlags(int startSequence, int endSequence, ImapMessageFlags flags, AsyncCallback callback, Object state)
	{
		// The connection is null and the modification sequence 0.
		return beginAddMessageFlags(null, startSequence, endSequence, flags, 0, callback, state);
	}
	
	/** 
	 Add a list of flags to a message.
	 
	 @param connection The connection to use, or null to use the client itself.
	 @param sequenceNumber The sequence number of the message to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param modificationSequence The modification sequence value.
	*/
	public final IAsyncResult beginAddMessageFlags(IConnection connection, int sequenceNumber, ImapMessageFlags flags, long modificationSequence)
	{
		// The int second argument selects the single-sequence-number form. callback and state are
		// null.
		return beginAddMessageFlags(connection, sequenceNumber, flags, modificationSequence, null, null);
	}
	
	/** 
	 Add a list of flags to a message.
	 
	 @param connection The connection to use, or null to use the client itself.
	 @param sequenceNumber The sequence number of the message to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param modificationSequence The modification sequence value.
	 @param callback The callback for the asynchronous operation.
	*/
	public final IAsyncResult beginAddMessageFlags(IConnection connection, int sequenceNumber, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback)
	{
		// The single-sequence-number form is called with a null state.
		return beginAddMessageFlags(connection, sequenceNumber, flags, modificationSequence, callback, null);
	}
	
	/** 
	 Add a list of flags to a message.
	 
	 @param connection The connection to use, or null to use the client itself.
	 @param uniqueId The unique identifier of the message to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param modificationSequence The modification sequence value.
	*/
	public final IAsyncResult beginAddMessageFlags(IConnection connection, String uniqueId, ImapMessageFlags flags, long modificationSequence)
	{
		// The String second argument with a typed connection selects the single-identifier form
		// without any cast.
		return beginAddMessageFlags(connection, uniqueId, flags, modificationSequence, null, null);
	}
	
	/** 
	 Add a list of flags to a message.
	 
	 @param connection The connection to use, or null to use the client itself.
	 @param uniqueId The unique identifier of the message to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param modificationSequence The modification sequence value.
	 @param callback The callback for the asynchronous operation.
	*/
	public final IAsyncResult beginAddMessageFlags(IConnection connection, String uniqueId, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback)
	{
		// The connection's declared type already disambiguates this call from the range overloads,
		// so no cast is needed.
		return beginAddMessageFlags(connection, uniqueId, flags, modificationSequence, callback, null);
	}
	
	/** 
	 Add a list of flags to a message.
	 
	 @param sequenceNumber The sequence number of the message to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param modificationSequence The modification sequence value.
	*/
	public final IAsyncResult beginAddMessageFlags(int sequenceNumber, ImapMessageFlags flags, long modificationSequence)
	{
		// No cast is needed on this null, because a null cannot convert to int. The (int
		// startSequence, int endSequence, ...) overload therefore does not apply, and the call
		// resolves unambiguously.
		return beginAddMessageFlags(null, sequenceNumber, flags, modificationSequence, null, null);
	}
	
	/** 
	 Add a list of flags to a message.
	 
	 @param sequenceNumber The sequence number of the message to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param modificationSequence The modification sequence value.
	 @param callback The callback for the asynchronous operation.
	*/
	public final IAsyncResult beginAddMessageFlags(int sequenceNumber, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback)
	{
		// A null connection is safe to pass uncast here, because the int argument excludes the
		// range forms.
		return beginAddMessageFlags(null, sequenceNumber, flags, modificationSequence, callback, null);
	}
	
	/** 
	 Add a list of flags to a message.
	 
	 @param sequenceNumber The sequence number of the message to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param modificationSequence The modification sequence value.
	 @param callback The callback for the asynchronous operation.
	 @param state A user-defined state object.
	*/
	public final IAsyncResult beginAddMessageFlags(int sequenceNumber, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback, Object state)
	{
		// Only the connection is defaulted; the int sequence number excludes the two-int range
		// overload.
		return beginAddMessageFlags(null, sequenceNumber, flags, modificationSequence, callback, state);
	}
	
	/** 
	 Add a list of flags to a message.
	 
	 @param uniqueId The unique identifier of the message to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param modificationSequence The modification sequence value.
	*/
	public final IAsyncResult beginAddMessageFlags(String uniqueId, ImapMessageFlags flags, long modificationSequence)
	{
		// The cast to IConnection is needed. With a bare null, both the (IConnection, String
		// uniqueId, ...) overload and the (String startUid, String endUid, ...) overload accept
		// these six arguments, and neither is more specific, so the call would not compile.
		return beginAddMessageFlags((IConnection)null, uniqueId, flags, modificationSequence, null, null);
	}
	
	/** 
	 Add a list of flags to a message.
	 
	 @param uniqueId The unique identifier of the message to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param modificationSequence The modification sequence value.
	 @param callback The callback for the asynchronous operation.
	*/
	public final IAsyncResult beginAddMessageFlags(String uniqueId, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback)
	{
		// The null is cast to IConnection because a bare null would also match the (String
		// startUid, String endUid, ...) range overload, making the call ambiguous.
		return beginAddMessageFlags((IConnection)null, uniqueId, flags, modificationSequence, callback, null);
	}
	
	/** 
	 Add a list of flags to a message.
	 
	 @param uniqueId The unique identifier of the message to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param modificationSequence The modification sequence value.
	 @param callback The callback for the asynchronous operation.
	 @param state A user-defined state object.
	*/
	public final IAsyncResult beginAddMessageFlags(String uniqueId, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback, Object state)
	{
		// The IConnection cast keeps this call from being ambiguous with the range overload taking
		// two String identifiers. It resolves to the single-message form with the client's own
		// connection.
		return beginAddMessageFlags((IConnection)null, uniqueId, flags, modificationSequence, callback, state);
	}
	
	/** 
	 Add a list of flags to a message.
	 
	 @param connection The connection to use, or null to use the client itself.
	 @param sequenceNumber The sequence number of the message to modify.
	 @param flags A list of flags to add to the selected messages.
	*/
	public final IAsyncResult beginAddMessageFlags(IConnection connection, int sequenceNumber, ImapMessageFlags flags)
	{
		// The modification sequence is 0, and callback and state are null.
		return beginAddMessageFlags(connection, sequenceNumber, flags, 0, null, null);
	}
	
	/** 
	 Add a list of flags to a message.
	 
	 @param connection The connection to use, or null to use the client itself.
	 @param sequenceNumber The sequence number of the message to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param callback The callback for the asynchronous operation.
	*/
	public final IAsyncResult beginAddMessageFlags(IConnection connection, int sequenceNumber, ImapMessageFlags flags, AsyncCallback callback)
	{
		// The modification sequence is 0 and the state is null.
		return beginAddMessageFlags(connection, sequenceNumber, flags, 0, callback, null);
	}
	
	/** 
	 Add a list of flags to a message.
	 
	 @param connection The connection to use, or null to use the client itself.
	 @param sequenceNumber The sequence number of the message to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param callback The callback for the asynchronous operation.
	 @param state A user-defined state object.
	*/
	public final IAsyncResult beginAddMessageFlags(IConnection connection, int sequenceNumber, ImapMessageFlags flags, AsyncCallback callback, Object state)
	{
		// The modification sequence is 0; callback and state are forwarded.
		return beginAddMessageFlags(connection, sequenceNumber, flags, 0, callback, state);
	}
	
	/** 
	 Add a list of flags to a message.
	 
	 @param connection The connection to use, or null to use the client itself.
	 @param uniqueId The unique identifier of the message to modify.
	 @param flags A list of flags to add to the selected messages.
	*/
	public final IAsyncResult beginAddMessageFlags(IConnection connection, String uniqueId, ImapMessageFlags flags)
	{
		// The typed connection makes this call unambiguous. The modification sequence is 0.
		return beginAddMessageFlags(connection, uniqueId, flags, 0, null, null);
	}
	
	/** 
	 Add a list of flags to a message.
	 
	 @param connection The connection to use, or null to use the client itself.
	 @param uniqueId The unique identifier of the message to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param callback The callback for the asynchronous operation.
	*/
	public final IAsyncResult beginAddMessageFlags(IConnection connection, String uniqueId, ImapMessageFlags flags, AsyncCallback callback)
	{
		// The modification sequence is 0 and the state is null; the typed connection needs no
		// cast.
		return beginAddMessageFlags(connection, uniqueId, flags, 0, callback, null);
	}
	
	/** 
	 Add a list of flags to a message.
	 
	 @param connection The connection to use, or null to use the client itself.
	 @param uniqueId The unique identifier of the message to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param callback The callback for the asynchronous operation.
	 @param state A user-defined state object.
	*/
	public final IAsyncResult beginAddMessageFlags(IConnection connection, String uniqueId, ImapMessageFlags flags, AsyncCallback callback, Object state)
	{
		// The modification sequence is 0. The connection's static type selects the
		// single-identifier form.
		return beginAddMessageFlags(connection, uniqueId, flags, 0, callback, state);
	}
	
	/** 
	 Add a list of flags to a message.
	 
	 @param sequenceNumber The sequence number of the message to modify.
	 @param flags A list of flags to add to the selected messages.
	*/
	public final IAsyncResult beginAddMessageFlags(int sequenceNumber, ImapMessageFlags flags)
	{
		// A null first argument cannot match an int parameter, so this call needs no IConnection
		// cast. It reaches the single-sequence-number form with 0 as the modification sequence.
		return beginAddMessageFlags(null, sequenceNumber, flags, 0, null, null);
	}
	
	/** 
	 Add a list of flags to a message.
	 
	 @param sequenceNumber The sequence number of the message to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param callback The callback for the asynchronous operation.
	*/
	public final IAsyncResult beginAddMessageFlags(int sequenceNumber, ImapMessageFlags flags, AsyncCallback callback)
	{
		// The connection is null, the modification sequence 0 and the state null.
		return beginAddMessageFlags(null, sequenceNumber, flags, 0, callback, null);
	}
	
	/** 
	 Add a list of flags to a message.
	 
	 @param sequenceNumber The sequence number of the message to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param callback The callback for the asynchronous operation.
	 @param state A user-defined state object.
	*/
	public final IAsyncResult beginAddMessageFlags(int sequenceNumber, ImapMessageFlags flags, AsyncCallback callback, Object state)
	{
		// The connection is null and the modification sequence 0; callback and state pass through.
		return beginAddMessageFlags(null, sequenceNumber, flags, 0, callback, state);
	}
	
	/** 
	 Add a list of flags to a message.
	 
	 @param uniqueId The unique identifier of the message to modify.
	 @param flags A list of flags to add to the selected messages.
	*/
	public final IAsyncResult beginAddMessageFlags(String uniqueId, ImapMessageFlags flags)
	{
		// The cast resolves the ambiguity between the single-identifier overload and the
		// two-String range overload. The literal 0 widens to long and so matches either, which is
		// why the cast is needed here too.
		return beginAddMessageFlags((IConnection)null, uniqueId, flags, 0, null, null);
	}
	
	/** 
	 Add a list of flags to a message.
	 
	 @param uniqueId The unique identifier of the message to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param callback The callback for the asynchronous operation.
	*/
	public final IAsyncResult beginAddMessageFlags(String uniqueId, ImapMessageFlags flags, AsyncCallback callback)
	{
		// Without the IConnection cast, a null first argument and a String second argument fit the
		// startUid/endUid overload just as well, and compilation fails.
		return beginAddMessageFlags((IConnection)null, uniqueId, flags, 0, callback, null);
	}
	
	/** 
	 Add a list of flags to a message.
	 
	 @param uniqueId The unique identifier of the message to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param callback The callback for the asynchronous operation.
	 @param state A user-defined state object.
	*/
	public final IAsyncResult beginAddMessageFlags(String uniqueId, ImapMessageFlags flags, AsyncCallback callback, Object state)
	{
		// The IConnection cast is needed for the same reason as the other single-identifier
		// forwarders. The callback and state are passed through unchanged.
		return beginAddMessageFlags((IConnection)null, uniqueId, flags, 0, callback, state);
	}
	
	/** 
	 Add a list of flags to a series of messages.
	 
	 @param connection The connection to use, or null to use the client itself.
	 @param messageInfoSet A set of messages to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param modificationSequence The modification sequence value.
	 @param callback The callback for the asynchronous operation.
	 @param state A user-defined state object.
	*/
	public final IAsyncResult beginAddMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback, Object state)
	{
		// The messages are addressed by their unique identifiers
		java.util.List<String> uids = new ArrayList<String>();
		// A null messageInfoSet throws NullPointerException at this loop, before any command is
		// built. An empty set produces an empty list, which is still handed to the command.
		for (ImapMessageInfo message : messageInfoSet)
		{
			// Only the unique identifier of each entry is kept. Duplicates stay, order follows the
			// iteration order of messageInfoSet, and whatever getUniqueId returns, null included,
			// is added unchanged. A null element in the set throws NullPointerException here.
			uids.add(message.getUniqueId());
		}

		// A null connection builds the command on this client; any other connection is used in its
		// place and the client is not passed. Both branches yield an ImapStoreCommand3, so a single
		// beginExecute call serves both. The list goes in with true, the same form the by-UIDs
		// overload uses, so these messages are addressed by unique identifier. callback and state
		// go through unchanged, including null.
		return (connection == null
			? new ImapStoreCommand3(this, flags, 0, modificationSequence, uids, true)
			: new ImapStoreCommand3(connection, flags, 0, modificationSequence, uids, true))
			.beginExecute(callback, state);
	}
	
	/** 
	 Add a list of flags to a series of messages by their unique identifiers.
	 
	 @param connection The connection to use, or null to use the client itself.
	 @param uidSet A list of unique message identifiers to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param modificationSequence The modification sequence value.
	 @param callback The callback for the asynchronous operation.
	 @param state A user-defined state object.
	*/
	public final IAsyncResult beginAddMessageFlagsByUids(IConnection connection, Iterable<String> uidSet, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback, Object state)
	{
		// The iterable is given to the command as received, not gathered into a new list as in the
		// ImapMessageInfo overload. This method therefore never iterates it and does not reject a
		// null uidSet itself. A null connection means the command runs on this client.
		return (connection == null
			? new ImapStoreCommand3(this, flags, 0, modificationSequence, uidSet, true)
			: new ImapStoreCommand3(connection, flags, 0, modificationSequence, uidSet, true))
			.beginExecute(callback, state);
	}
	
	/** 
	 Add a list of flags to a series of messages by their sequence numbers.
	 
	 @param connection The connection to use, or null to use the client itself.
	 @param sequenceSet A sequence of message numbers to modify.
	 @param flags A list of flags to add to the selected messages.
	 @param modificationSequence The modification sequence value.
	 @param callback The callback for the asynchronous operation.
	 @param state A user-defined state object.
	*/
	public final IAsyncResult beginAddMessageFlagsBySequences(IConnection connection, Iterable<Integer> sequenceSet, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback, Object state)
	{
		// Sequence numbers reach a different constructor overload, chosen by the trailing int 1
		// where the unique-identifier forms pass true. Changing that argument's type changes which
		// constructor is called. A null connection again means this client.
		return (connection == null
			? new ImapStoreCommand3(this, flags, 0, modificationSequence, sequenceSet, 1)
			: new ImapStoreCommand3(connection, flags, 0, modificationSequence, sequenceSet, 1))
			.beginExecute(callback, state);
	}
	
	/** 
	 Add a list of flags to a range of messages by their sequence numbers.
	 
	 @param connection The connection to use, or null to use the client itself.
	 @param startSequence The starting sequence number of the range.
	 @param endSequence The ending sequence number of the range.
	 @param flags A list of flags to add to the selected messages.
	 @param modificationSequence The modification sequence value.
	 @param callback The callback for the asynchronous operation.
	 @param state A user-defined state object.
	*/
	public final IAsyncResult beginAddMessageFlags(IConnection connection, int startSequence, int endSequence, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback, Object state)
	{
		// Both bounds go to the command as given. Nothing here checks that they are positive or
		// that startSequence does not exceed endSequence. As in the other core methods, the third
		// constructor argument is 0 and a null connection selects this client.
		return (connection == null
			? new ImapStoreCommand3(this, flags, 0, modificationSequence, startSequence, endSequence)
			: new ImapStoreCommand3(connection, flags, 0, modificationSequence, startSequence, endSequence))
			.beginExecute(callback, state);
	}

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
        List<String> fileNamesList = new List<String>();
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
        List<MailMessage> mailMessagesList = new List<MailMessage>();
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

        PersonalStorage storage = PersonalStorage.create(stream, 0);

        ImapFolderImporter importer = null;
        if (connection == null)
            importer = new ImapFolderImporter(this, folders, storage, true, options);
        else
            importer = new ImapFolderImporter(connection, folders, storage, true, options);

        return importer.beginExecute(callback, state);
    }
    /**
     * Creates mail storage file from specified IMAP folders, including sub-folders.
     *
     * @param folders Collection of folders that must be exported.
     * @param fileName Mail storage file.
     * @param settings Backup settings.
     * @return The <see cref="IAsyncResult"/> object that represents the asynchronous call.
     */
    public IAsyncResult beginBackup(ImapFolderInfoCollection folders, String fileName, BackupSettings settings) {
        return this.beginBackup(folders, fileName, settings, null, null);
    }

    /**
     * Creates mail storage file from specified IMAP folders, including sub-folders.
     *
     * @param folders Collection of folders that must be exported.
     * @param fileName Mail storage file.
     * @param settings Backup settings.
     * @param callback Programmer-defined callback invoked when the asynchronous operation completes.
     * @return The <see cref="IAsyncResult"/> object that represents the asynchronous call.
     */
    public IAsyncResult beginBackup(ImapFolderInfoCollection folders, String fileName, BackupSettings settings,
                                    AsyncCallback callback) {
        return this.beginBackup(folders, fileName, settings, callback, null);
    }

    /**
     * Creates mail storage file from specified IMAP folders, including sub-folders.
     *
     * @param folders Collection of folders that must be exported.
     * @param fileName Mail storage file.
     * @param settings Backup settings.
     * @param callback Programmer-defined callback invoked when the asynchronous operation completes.
     * @param state A user-defined object that qualifies or contains information about an asynchronous operation.
     * @return The <see cref="IAsyncResult"/> object that represents the asynchronous call.
     */
    public IAsyncResult beginBackup(ImapFolderInfoCollection folders,
                                 String fileName,
                                 BackupSettings settings,
                                 AsyncCallback callback,
                                 Object state) {
        return this.beginBackup(null, folders, fileName, settings, callback, state);
    }

    /**
     * Exports messages from specified folders to the specified stream.
     *
     * @param folders Collection of folders that must be exported.
     * @param outputStream The output stream.
     * @param settings Backup settings.
     * @return The <see cref="IAsyncResult"/> object that represents the asynchronous call.
     */
    public IAsyncResult beginBackup(ImapFolderInfoCollection folders,
                                 OutputStream outputStream,
                                 BackupSettings settings) {
        final IAsyncResult result[] = new IAsyncResult[1];
        ActionHelper.execute(new StreamAction(outputStream) {
            @Override
            public void invoke(Stream stream) {
                result[0] = beginBackupToStream(folders,stream,settings);
            }
        });
        return result[0];
    }

    IAsyncResult beginBackupToStream(ImapFolderInfoCollection folders, Stream output, BackupSettings settings) {
        return beginBackupToStream(folders, output, settings,null,null);
    }

    /**
     * Exports messages from specified folders to the specified stream.
     *
     * @param folders Collection of folders that must be exported.
     * @param outputStream The output stream.
     * @param settings Backup settings.
     * @param callback Programmer-defined callback invoked when the asynchronous operation completes.
     * @return The <see cref="IAsyncResult"/> object that represents the asynchronous call.
     */
    public IAsyncResult beginBackup(ImapFolderInfoCollection folders,
                                 OutputStream outputStream,
                                 BackupSettings settings,
                                 AsyncCallback callback) {
        final IAsyncResult result[] = new IAsyncResult[1];
        ActionHelper.execute(new StreamAction(outputStream) {
            @Override
            public void invoke(Stream stream) {
                result[0] = beginBackupToStream(folders, stream, settings, callback);
            }
        });
        return result[0];
    }

    IAsyncResult beginBackupToStream(ImapFolderInfoCollection folders, Stream output, BackupSettings settings,
                                  AsyncCallback callback) {
        return beginBackupToStream(folders, output, settings,callback,null);
    }

    /**
     * Exports messages from specified folders to the specified stream.
     *
     * @param folders Collection of folders that must be exported.
     * @param outputStream The output stream.
     * @param settings Backup settings.
     * @param callback Programmer-defined callback invoked when the asynchronous operation completes.
     * @param state A user-defined object that qualifies or contains information about an asynchronous operation.
     * @return The <see cref="IAsyncResult"/> object that represents the asynchronous call.
     */
    public IAsyncResult beginBackup(ImapFolderInfoCollection folders,
                                 OutputStream outputStream,
                                 BackupSettings settings,
                                 AsyncCallback callback,
                                 Object state) {
        final IAsyncResult result[] = new IAsyncResult[1];
        ActionHelper.execute(new StreamAction(outputStream) {
            @Override
            public void invoke(Stream stream) {
                result[0] = beginBackupToStream(folders, stream, settings, callback, state);
            }
        });
        return result[0];
    }

    IAsyncResult beginBackupToStream(ImapFolderInfoCollection folders, Stream output, BackupSettings settings,
                                  AsyncCallback callback,
                                  Object state) {
        return beginBackupToStream(null, folders, output, settings, callback, state);
    }

    /**
     * Ends an asynchronous backup operation.
     *
     * @param asyncResult The <see cref="IAsyncResult"/> object returned by a call to beginBackup.
     */
    public void endBackup(IAsyncResult asyncResult) {
        this.endOperation(asyncResult);
    }

    /**
     * Creates mail storage file from specified IMAP folders, including sub-folders.
     *
     * @param fileName Mail storage file.
     * @param settings Backup settings.
     * @param folders Collection of folders that must be exported.
     */
    public void backup(IConnection connection, ImapFolderInfoCollection folders, String fileName, BackupSettings settings) {
        if (com.aspose.email.internal.numerics.StringHelper.isNullOrEmpty(fileName)) {
            throw new AsposeArgumentException(Messages.getMessage(new byte[]{}));
        }

        PersonalStorage personalStorage = PersonalStorage.create(fileName, 0);
        ImapFolderImporter importer =
                connection == null ?
                        new ImapFolderImporter(this, folders, personalStorage, true, settings) :
                        new ImapFolderImporter(connection, folders, personalStorage, true, settings);
        importer.execute();
    }

    /**
     * Creates mail storage file from specified IMAP folders, including sub-folders.
     *
     * @param outputStream Mail storage stream.
     * @param settings Backup settings.
     * @param folders Collection of folders that must be exported.
     */
    public void backup(IConnection connection, ImapFolderInfoCollection folders, OutputStream outputStream, BackupSettings settings) {
        ActionHelper.execute(new StreamAction(outputStream) {
            @Override
            public void invoke(Stream stream) {
                runBackup(connection, folders, stream, settings);
            }
        });

    }

    void runBackup(IConnection connection, ImapFolderInfoCollection folders, Stream outputStream, BackupSettings settings) {
        if (folders == null) {
            throw new AsposeArgumentNullException(Messages.getMessage(new byte[]{}));
        }
        if (outputStream == null) {
            throw new AsposeArgumentNullException(Messages.getMessage(new byte[]{}));
        }
        if (!outputStream.canWrite()) {
            throw new NotSupportedException(Messages.getMessage(new byte[]{}));
        }

        PersonalStorage personalStorage = PersonalStorage.create(outputStream, 0);
        ImapFolderImporter importer =
                connection == null ?
                        new ImapFolderImporter(this, folders, personalStorage, true, settings) :
                        new ImapFolderImporter(connection, folders, personalStorage, true, settings);

        importer.execute();
    }

    /**
     * Creates mail storage file from specified IMAP folders, including sub-folders.
     *
     * @param folders Collection of folders that must be exported.
     * @param fileName Mail storage file.
     * @param settings Backup settings.
     */
    public void backup(ImapFolderInfoCollection folders, String fileName, BackupSettings settings) {
        backup(null, folders, fileName, settings);
    }

    /**
     * Exports messages from specified folders to the specified stream.
     *
     * @param folders Collection of folders that must be exported.
     * @param outputStream The output stream.
     * @param settings Backup settings.
     */
    public void backup(ImapFolderInfoCollection folders, final OutputStream outputStream, final BackupSettings settings) {
    	ActionHelper.execute(new StreamAction(outputStream) {
            @Override
            public void invoke(Stream stream) {
                runBackup(folders,stream,settings);
            }
        });
    }

    void runBackup(ImapFolderInfoCollection folders, Stream outputStream, BackupSettings settings) {
        runBackup(null, folders, outputStream, settings);
    }


    /**
     * Creates mail storage file from specified IMAP folders, including sub-folders.
     *
     * @param fileName Mail storage file.
     * @param settings Backup settings.
     * @param folders Collection of folders that must be exported.
     */
    public IAsyncResult beginBackup(IConnection connection, ImapFolderInfoCollection folders,
                                     String fileName, int settings) {
        return beginBackup(connection, folders, fileName, BackupSettings.to_BackupSettings(settings), null, null);
    }


    /**
     * Creates mail storage file from specified IMAP folders, including sub-folders.
     *
     * @param fileName Mail storage file.
     * @param settings Backup settings.
     * @param folders Collection of folders that must be exported.
     */
    public IAsyncResult beginBackup(IConnection connection, ImapFolderInfoCollection folders,
                                     String fileName, int settings,
                                     AsyncCallback callback) {
        return beginBackup(connection, folders, fileName, BackupSettings.to_BackupSettings(settings), callback, null);
    }

    /**
     * Creates mail storage file from specified IMAP folders, including sub-folders.
     *
     * @param fileName Mail storage file.
     * @param settings Backup settings.
     * @param folders Collection of folders that must be exported.
     */
    public IAsyncResult beginBackup(IConnection connection, ImapFolderInfoCollection folders,
                                     String fileName, int settings,
                                     AsyncCallback callback,
                                     Object state) {
        if (com.aspose.email.internal.numerics.StringHelper.isNullOrEmpty(fileName)) {
            throw new AsposeArgumentException(Messages.getMessage(new byte[]{}));
        }

        PersonalStorage personalStorage = PersonalStorage.create(fileName, 0);
        ImapFolderImporter importer =
                connection == null ?
                        new ImapFolderImporter(this, folders, personalStorage, true, BackupSettings.to_BackupSettings(settings)) :
                        new ImapFolderImporter(connection, folders, personalStorage, true, BackupSettings.to_BackupSettings(settings));

        return importer.beginExecute(callback, state);
    }


    /**
     * Exports messages from specified folders to the specified stream.
     *
     * @param outputStream The output stream.
     * @param settings Backup settings.
     * @param folders Collection of folders that must be exported.
     */
    public IAsyncResult beginBackup(IConnection connection, ImapFolderInfoCollection folders, OutputStream outputStream, int settings) {
        final IAsyncResult[] res = new IAsyncResult[1]; 
    	ActionHelper.execute(new StreamAction(outputStream) {
            @Override
            public void invoke(Stream s) {
                res[0] = beginBackupToStream(connection, folders, s, BackupSettings.to_BackupSettings(settings));
            }
        });
        return res[0];
    }


    /**
     * Exports messages from specified folders to the specified stream.
     *
     * @param outputStream The output stream.
     * @param settings Backup settings.
     * @param folders Collection of folders that must be exported.
     */
    public IAsyncResult beginBackup(IConnection connection, ImapFolderInfoCollection folders, OutputStream outputStream, int settings, AsyncCallback callback) {
    	final IAsyncResult[] res = new IAsyncResult[1]; 
    	ActionHelper.execute(new StreamAction(outputStream) {
            @Override
            public void invoke(Stream s) {
                res[0] = beginBackupToStream(connection, folders, s, BackupSettings.to_BackupSettings(settings), callback);
            }
        });
        return res[0];
    }

    /**
     * Exports messages from specified folders to the specified stream.
     *
     * @param outputStream The output stream.
     * @param settings Backup settings.
     * @param folders Collection of folders that must be exported.
     */
    public IAsyncResult beginBackup(IConnection connection, ImapFolderInfoCollection folders, OutputStream outputStream, int settings, AsyncCallback callback, Object state) {
        final IAsyncResult[] res = new IAsyncResult[1]; 
    	ActionHelper.execute(new StreamAction(outputStream) {
            @Override
            public void invoke(Stream s) {
                res[0] = beginBackupToStream(connection, folders, s, BackupSettings.to_BackupSettings(settings), callback, state);
            }
        });
        return res[0];
    }



    /**
     * Creates mail storage file from specified IMAP folders, including sub-folders.
     *
     * @param fileName Mail storage file.
     * @param settings Backup settings.
     * @param folders Collection of folders that must be exported.
     */
    public IAsyncResult beginBackup(ImapFolderInfoCollection folders, String fileName, int settings) {
        return beginBackup(folders, fileName, BackupSettings.to_BackupSettings(settings), null, null);
    }

    /**
     * Creates mail storage file from specified IMAP folders, including sub-folders.
     *
     * @param fileName Mail storage file.
     * @param settings Backup settings.
     * @param folders Collection of folders that must be exported.
     */
    public IAsyncResult beginBackup(ImapFolderInfoCollection folders,
                                     String fileName, int settings,
                                     AsyncCallback callback) {
        return beginBackup(folders, fileName, BackupSettings.to_BackupSettings(settings), callback, null);
    }

    /**
     * Creates mail storage file from specified IMAP folders, including sub-folders.
     *
     * @param fileName Mail storage file.
     * @param settings Backup settings.
     * @param folders Collection of folders that must be exported.
     */
    public IAsyncResult beginBackup(ImapFolderInfoCollection folders,
                                     String fileName, int settings,
                                     AsyncCallback callback,
                                     Object state) {
        return beginBackup(null, folders, fileName, BackupSettings.to_BackupSettings(settings), callback, state);
    }


    /**
     * Exports messages from specified folders to the specified stream.
     *
     * @param outputStream The output stream.
     * @param settings Backup settings.
     * @param folders Collection of folders that must be exported.
     */
    public IAsyncResult beginBackup(ImapFolderInfoCollection folders, OutputStream outputStream, int settings) {
        final IAsyncResult[] res = new IAsyncResult[1]; 
    	ActionHelper.execute(new StreamAction(outputStream) {
            @Override
            public void invoke(Stream s) {
                res[0] = beginBackupToStream(folders, s, BackupSettings.to_BackupSettings(settings));
            }
        });
        return res[0];
    }


    /**
     * Exports messages from specified folders to the specified stream.
     *
     * @param outputStream The output stream.
     * @param settings Backup settings.
     * @param folders Collection of folders that must be exported.
     */
    public IAsyncResult beginBackup(ImapFolderInfoCollection folders, OutputStream outputStream, int settings, AsyncCallback callback) {
        final IAsyncResult[] res = new IAsyncResult[1]; 
    	ActionHelper.execute(new StreamAction(outputStream) {
            @Override
            public void invoke(Stream s) {
                res[0] = beginBackupToStream(folders, s, BackupSettings.to_BackupSettings(settings), callback);
            }
        });
        return res[0];
    }

    /**
     * Exports messages from specified folders to the specified stream.
     *
     * @param outputStream The output stream.
     * @param settings Backup settings.
     * @param folders Collection of folders that must be exported.
     */
    public IAsyncResult beginBackup(ImapFolderInfoCollection folders, OutputStream outputStream, int settings, AsyncCallback callback, Object state) {
        final IAsyncResult[] res = new IAsyncResult[1]; 
    	ActionHelper.execute(new StreamAction(outputStream) {
            @Override
            public void invoke(Stream s) {
                res[0] = beginBackupToStream(folders, s, BackupSettings.to_BackupSettings(settings), callback, state);
            }
        });
        return res[0];
    }



    /**
     * Creates mail storage file from specified IMAP folders, including sub-folders.
     *
     * @param fileName Mail storage file.
     * @param settings Backup settings.
     * @param folders Collection of folders that must be exported.
     */
    public void backup(IConnection connection, ImapFolderInfoCollection folders, String fileName, int settings) {
        if (com.aspose.email.internal.numerics.StringHelper.isNullOrEmpty(fileName)) {
            throw new AsposeArgumentException(Messages.getMessage(new byte[]{}));
        }

        PersonalStorage personalStorage = PersonalStorage.create(fileName, 0);
        ImapFolderImporter importer =
                connection == null ?
                        new ImapFolderImporter(this, folders, personalStorage, true, BackupSettings.to_BackupSettings(settings)) :
                        new ImapFolderImporter(connection, folders, personalStorage, true, BackupSettings.to_BackupSettings(settings));

        importer.execute();
    }


    /**
     * Creates mail storage file from specified IMAP folders, including sub-folders.
     *
     * @param outputStream Mail storage stream.
     * @param settings Backup settings.
     * @param folders Collection of folders that must be exported.
     */
    public void backup(IConnection connection, ImapFolderInfoCollection folders, OutputStream outputStream, int settings) {
        ActionHelper.execute(new StreamAction(outputStream) {
            @Override
            public void invoke(Stream s) {
                runBackup(connection, folders, s, BackupSettings.to_BackupSettings(settings));
            }
        });
    }


    /**
     * Creates mail storage file from specified IMAP folders, including sub-folders.
     *
     * @param fileName Mail storage file.
     * @param settings Backup settings.
     * @param folders Collection of folders that must be exported.
     */
    public void backup(ImapFolderInfoCollection folders, String fileName, int settings) {
        backup(null, folders, fileName, BackupSettings.to_BackupSettings(settings));
    }

    /**
     * Exports messages from specified folders to the specified stream.
     *
     * @param outputStream The output stream.
     * @param settings Backup settings.
     * @param folders Collection of folders that must be exported.
     */
    public void backup(ImapFolderInfoCollection folders, final OutputStream outputStream, final int settings) {
        ActionHelper.execute(new StreamAction(outputStream) {
            @Override
            public void invoke(Stream s) {
                runBackup(folders,s,BackupSettings.to_BackupSettings(settings));
            }
        });
    }

    public IAsyncResult beginChangeMessageFlags(IConnection connection,
                                                   Iterable<ImapMessageInfo> messageSet,
                                                   ImapMessageFlags flags, long modificationSequence) {
        return beginChangeMessageFlags(connection, messageSet, flags, modificationSequence, null, null);
    }

    public IAsyncResult beginChangeMessageFlags(IConnection connection,
                                                   Iterable<ImapMessageInfo> messageSet,
                                                   ImapMessageFlags flags, long modificationSequence,
                                                   AsyncCallback callback) {
        return beginChangeMessageFlags(connection, messageSet, flags, modificationSequence, callback, null);
    }

    /**
     * Asynchronously changes the flags of several messages.
     *
     * @param messageSet The messages whose unique ids are used.
     * @param flags The message flags.
     * @param modificationSequence The modification sequence.
     * @param callback Programmer-defined callback invoked when the asynchronous operation completes.
     * @param state A user-defined object that qualifies or contains information about an asynchronous operation.
     * @return The <see cref="IAsyncResult"/> object that represent the asynchronous call.
     */
    @SuppressWarnings("unchecked")
    public IAsyncResult beginChangeMessageFlags(IConnection connection,
                                                   Iterable<ImapMessageInfo> messageSet,
                                                   ImapMessageFlags flags, long modificationSequence,
                                                   AsyncCallback callback,
                                                   Object state) {
        List uniqueIdList = new List<>();
        for (ImapMessageInfo info : messageSet)
        {
            uniqueIdList.addItem(info.getUniqueId());
        }
        ImapStoreCommand3 command =
                connection == null ?
                        new ImapStoreCommand3(this, flags, 2, modificationSequence, uniqueIdList, true) :
                        new ImapStoreCommand3(connection, flags, 2, modificationSequence, uniqueIdList, true);

        return command.beginExecute(callback, state);
    }


    public IAsyncResult beginChangeMessageFlags(
            Iterable<ImapMessageInfo> messageSet,
            ImapMessageFlags flags, long modificationSequence) {
        return beginChangeMessageFlags(null, messageSet, flags, modificationSequence, null, null);
    }


    public IAsyncResult beginChangeMessageFlags(
            Iterable<ImapMessageInfo> messageSet,
            ImapMessageFlags flags, long modificationSequence,
            AsyncCallback callback) {
        return beginChangeMessageFlags(null, messageSet, flags, modificationSequence, callback, null);
    }


    public IAsyncResult beginChangeMessageFlags(
            Iterable<ImapMessageInfo> messageSet,
            ImapMessageFlags flags, long modificationSequence,
            AsyncCallback callback,
            Object state) {
        return beginChangeMessageFlags(null, messageSet, flags, modificationSequence, callback, state);
    }

    public IAsyncResult beginChangeMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageSet, ImapMessageFlags flag) {
        return beginChangeMessageFlags(connection, messageSet, flag, 0, null, null);
    }


    public IAsyncResult beginChangeMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageSet, ImapMessageFlags flag, AsyncCallback callback) {
        return beginChangeMessageFlags(connection, messageSet, flag, 0, callback, null);
    }


    public IAsyncResult beginChangeMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageSet, ImapMessageFlags flag, AsyncCallback callback, Object state) {
        return beginChangeMessageFlags(connection, messageSet, flag, 0, callback, state);
    }


    public IAsyncResult beginChangeMessageFlags(Iterable<ImapMessageInfo> messageSet, ImapMessageFlags flag) {
        return beginChangeMessageFlags(null, messageSet, flag, 0, null, null);
    }


    public IAsyncResult beginChangeMessageFlags(Iterable<ImapMessageInfo> messageSet, ImapMessageFlags flag, AsyncCallback callback) {
        return beginChangeMessageFlags(null, messageSet, flag, 0, callback, null);
    }


    public IAsyncResult beginChangeMessageFlags(Iterable<ImapMessageInfo> messageSet, ImapMessageFlags flag, AsyncCallback callback, Object state) {
        return beginChangeMessageFlags(null, messageSet, flag, 0, callback, state);
    }


    public IAsyncResult beginChangeMessageFlagsByUids(IConnection connection,
                                                          Iterable<String> messageSet,
                                                          ImapMessageFlags flags, long modificationSequence) {
        return beginChangeMessageFlagsByUids(connection, messageSet, flags, modificationSequence, null, null);
    }


    public IAsyncResult beginChangeMessageFlagsByUids(IConnection connection,
                                                          Iterable<String> messageSet,
                                                          ImapMessageFlags flags, long modificationSequence,
                                                          AsyncCallback callback) {
        return beginChangeMessageFlagsByUids(connection, messageSet, flags, modificationSequence, callback, null);
    }


    /**
     * Asynchronously changes the flags of several messages.
     *
     * @param messageSet The set of messages unique ids.
     * @param flags The message flags.
     * @param modificationSequence The modification sequence.
     * @param callback Programmer-defined callback invoked when the asynchronous operation completes.
     * @param state A user-defined object that qualifies or contains information about an asynchronous operation.
     * @return The <see cref="IAsyncResult"/> object that represent the asynchronous call.
     */
    public IAsyncResult beginChangeMessageFlagsByUids(IConnection connection,
                                                          Iterable<String> messageSet,
                                                          ImapMessageFlags flags, long modificationSequence,
                                                          AsyncCallback callback,
                                                          Object state) {
        ImapStoreCommand3 command =
                connection == null ?
                        new ImapStoreCommand3(this, flags, 2, modificationSequence, messageSet, true) :
                        new ImapStoreCommand3(connection, flags, 2, modificationSequence, messageSet, true);

        return command.beginExecute(callback, state);
    }


    public IAsyncResult beginChangeMessageFlagsBySequences(IConnection connection,
                                                               Iterable<Integer> messageSet,
                                                               ImapMessageFlags flags, long modificationSequence) {
        return beginChangeMessageFlagsBySequences(connection, messageSet, flags, modificationSequence, null, null);
    }


    public IAsyncResult beginChangeMessageFlagsBySequences(IConnection connection,
                                                               Iterable<Integer> messageSet,
                                                               ImapMessageFlags flags, long modificationSequence,
                                                               AsyncCallback callback) {
        return beginChangeMessageFlagsBySequences(connection, messageSet, flags, modificationSequence, callback, null);
    }


    /**
     * Asynchronously changes the flags of several messages.
     *
     * @param messageSet The set of messages sequence numbers.
     * @param flags The message flags.
     * @param modificationSequence The modification sequence.
     * @param callback Programmer-defined callback invoked when the asynchronous operation completes.
     * @param state A user-defined object that qualifies or contains information about an asynchronous operation.
     * @return The <see cref="IAsyncResult"/> object that represent the asynchronous call.
     */
    public IAsyncResult beginChangeMessageFlagsBySequences(IConnection connection,
                                                               Iterable<Integer> messageSet,
                                                               ImapMessageFlags flags, long modificationSequence,
                                                               AsyncCallback callback,
                                                               Object state) {
        ImapStoreCommand3 command =
                connection == null ?
                        new ImapStoreCommand3(this, flags, 2, modificationSequence, messageSet, 1) :
                        new ImapStoreCommand3(connection, flags, 2, modificationSequence, messageSet, 1);

        return command.beginExecute(callback, state);
    }


    public IAsyncResult beginChangeMessageFlagsByUids(Iterable<String> messageSet,
                                                          ImapMessageFlags flags, long modificationSequence) {
        return beginChangeMessageFlagsByUids(null, messageSet, flags, modificationSequence, null, null);
    }


    public IAsyncResult beginChangeMessageFlagsByUids(Iterable<String> messageSet,
                                                          ImapMessageFlags flags, long modificationSequence,
                                                          AsyncCallback callback) {
        return beginChangeMessageFlagsByUids(null, messageSet, flags, modificationSequence, callback, null);
    }


    public IAsyncResult beginChangeMessageFlagsByUids(Iterable<String> messageSet,
                                                          ImapMessageFlags flags, long modificationSequence,
                                                          AsyncCallback callback,
                                                          Object state) {
        return beginChangeMessageFlagsByUids(null, messageSet, flags, modificationSequence, callback, state);
    }


    public IAsyncResult beginChangeMessageFlagsBySequences(Iterable<Integer> messageSet,
                                                               ImapMessageFlags flags, long modificationSequence) {
        return beginChangeMessageFlagsBySequences(null, messageSet, flags, modificationSequence, null, null);
    }


    public IAsyncResult beginChangeMessageFlagsBySequences(Iterable<Integer> messageSet,
                                                               ImapMessageFlags flags, long modificationSequence,
                                                               AsyncCallback callback) {
        return beginChangeMessageFlagsBySequences(null, messageSet, flags, modificationSequence, callback, null);
    }


    public IAsyncResult beginChangeMessageFlagsBySequences(Iterable<Integer> messageSet,
                                                               ImapMessageFlags flags, long modificationSequence,
                                                               AsyncCallback callback,
                                                               Object state) {
        return beginChangeMessageFlagsBySequences(null, messageSet, flags, modificationSequence, callback, state);
    }

    public IAsyncResult beginChangeMessageFlagsByUids(IConnection connection, Iterable<String> messageSet, ImapMessageFlags flag) {
        return beginChangeMessageFlagsByUids(connection, messageSet, flag, 0, null, null);
    }


    public IAsyncResult beginChangeMessageFlagsByUids(IConnection connection, Iterable<String> messageSet, ImapMessageFlags flag, AsyncCallback callback) {
        return beginChangeMessageFlagsByUids(connection, messageSet, flag, 0, callback, null);
    }

    public IAsyncResult beginChangeMessageFlagsByUids(IConnection connection, Iterable<String> messageSet, ImapMessageFlags flag, AsyncCallback callback, Object state) {
        return beginChangeMessageFlagsByUids(connection, messageSet, flag, 0, callback, state);
    }


    public IAsyncResult beginChangeMessageFlagsBySequences(IConnection connection, Iterable<Integer> messageSet, ImapMessageFlags flag) {
        return beginChangeMessageFlagsBySequences(connection, messageSet, flag, 0, null, null);
    }


    public IAsyncResult beginChangeMessageFlagsBySequences(IConnection connection, Iterable<Integer> messageSet, ImapMessageFlags flag, AsyncCallback callback) {
        return beginChangeMessageFlagsBySequences(connection, messageSet, flag, 0, callback, null);
    }


    public IAsyncResult beginChangeMessageFlagsBySequences(IConnection connection, Iterable<Integer> messageSet, ImapMessageFlags flag, AsyncCallback callback, Object state) {
        return beginChangeMessageFlagsBySequences(connection, messageSet, flag, 0, callback, state);
    }


    public IAsyncResult beginChangeMessageFlagsByUids(Iterable<String> messageSet, ImapMessageFlags flag) {
        return beginChangeMessageFlagsByUids(null, messageSet, flag, 0, null, null);
    }


    public IAsyncResult beginChangeMessageFlagsByUids(Iterable<String> messageSet, ImapMessageFlags flag, AsyncCallback callback) {
        return beginChangeMessageFlagsByUids(null, messageSet, flag, 0, callback, null);
    }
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
    
    /**
     * Terminates an asynchronous IMAP request for gathering capabilities of client itself.
     * 
     * 
     * @param asyncResult An IAsyncResult that references the asynchronous IMAP request.
     * 
     * @return Returns an array of strings which represent the client capabilities.
     */
    public final String[] endClientCapabilities(IAsyncResult asyncResult)
    {
        return com.aspose.email.internal.runtime.ArrayHelper.cast(finishOperation(asyncResult), String[].class);
    }
    
    /**
     * Returns an array of strings which represent the client capabilities.
     * 
     * @return Client ability for work with server.
     */
    public final String[] clientCapabilities(String... capabilityNames)
    {
        return endClientCapabilities(beginClientCapabilities(null, capabilityNames, null, null));
    }
    
    /**
     * Returns an array of strings which represent the client capabilities.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @return Client ability for work with server.
     */
    public final String[] clientCapabilities(IConnection connection, String... capabilityNames)
    {
        return endClientCapabilities(beginClientCapabilities(connection, capabilityNames, null, null));
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param sleep Sleep value for the operation.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(IConnection connection, int sleep)
    {
        return beginCommitDeletes(connection, sleep, null, null);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(IConnection connection)
    {
        return beginCommitDeletes(connection, 0, null, null);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(IConnection connection, AsyncCallback callback)
    {
        return beginCommitDeletes(connection, 0, callback, null);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(IConnection connection, AsyncCallback callback, Object state)
    {
        return beginCommitDeletes(connection, 0, callback, state);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param sleep Sleep value for the operation.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(IConnection connection, int sleep, AsyncCallback callback, Object state)
    {
        ImapMailboxListCommand cmd = null;
        if (connection == null)
        {
            cmd = new ImapMailboxListCommand(this, sleep);
        }
        else
        {
            cmd = new ImapMailboxListCommand(connection, sleep);
        }
        return cmd.start(callback, state);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param sleep Sleep value for the operation.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(int sleep)
    {
        return beginCommitDeletes(null, sleep, null, null);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes()
    {
        return beginCommitDeletes(null, 0, null, null);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(AsyncCallback callback)
    {
        return beginCommitDeletes(null, 0, callback, null);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(AsyncCallback callback, Object state)
    {
        return beginCommitDeletes(null, 0, callback, state);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param sleep Sleep value for the operation.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(int sleep, AsyncCallback callback, Object state)
    {
        return beginCommitDeletes(null, sleep, callback, state);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param uidSet Set of messages uids.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(Iterable<String> uidSet)
    {
        return beginCommitDeletes(null, uidSet, null, null);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param uidSet Set of messages uids.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(Iterable<String> uidSet, AsyncCallback callback)
    {
        return beginCommitDeletes(null, uidSet, callback, null);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param uidSet Set of messages uids.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(Iterable<String> uidSet, AsyncCallback callback, Object state)
    {
        return beginCommitDeletes(null, uidSet, callback, state);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param uidSet Set of messages uids.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(IConnection connection, Iterable<String> uidSet)
    {
        return beginCommitDeletes(connection, uidSet, null, null);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param uidSet Set of messages uids.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(IConnection connection, Iterable<String> uidSet, AsyncCallback callback)
    {
        return beginCommitDeletes(connection, uidSet, callback, null);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param uidSet Set of messages uids.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(IConnection connection, Iterable<String> uidSet, AsyncCallback callback, Object state)
    {
        ImapMailboxListCommand cmd = null;
        if (connection == null)
        {
            cmd = new ImapMailboxListCommand(this, uidSet);
        }
        else
        {
            cmd = new ImapMailboxListCommand(connection, uidSet);
        }
        return cmd.start(callback, state);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param startUid Start uid.
     * 
     * @param endUid End uid.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(String startUid, String endUid)
    {
        return beginCommitDeletes(null, startUid, endUid, null, null);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param startUid Start uid.
     * 
     * @param endUid End uid.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(String startUid, String endUid, AsyncCallback callback)
    {
        return beginCommitDeletes(null, startUid, endUid, callback, null);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param startUid Start uid.
     * 
     * @param endUid End uid.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(String startUid, String endUid, AsyncCallback callback, Object state)
    {
        return beginCommitDeletes(null, startUid, endUid, callback, state);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param startUid Start uid.
     * 
     * @param endUid End uid.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(IConnection connection, String startUid, String endUid)
    {
        return beginCommitDeletes(connection, startUid, endUid, null, null);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param startUid Start uid.
     * 
     * @param endUid End uid.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(IConnection connection, String startUid, String endUid, AsyncCallback callback)
    {
        return beginCommitDeletes(connection, startUid, endUid, callback, null);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param startUid Start uid.
     * 
     * @param endUid End uid.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(IConnection connection, String startUid, String endUid, AsyncCallback callback, Object state)
    {
        ImapMailboxListCommand cmd = null;
        if (connection == null)
        {
            cmd = new ImapMailboxListCommand(this, startUid, endUid);
        }
        else
        {
            cmd = new ImapMailboxListCommand(connection, startUid, endUid);
        }
        
        return cmd.start(callback, state);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param uniqueId Unique identifier (UID) of the message.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(String uniqueId)
    {
        return beginCommitDeletes((IConnection)null, uniqueId, (String)null, null);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param uniqueId Unique identifier (UID) of the message.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(String uniqueId, AsyncCallback callback)
    {
        return beginCommitDeletes((IConnection)null, uniqueId, callback, null);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param uniqueId Unique identifier (UID) of the message.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(String uniqueId, AsyncCallback callback, Object state)
    {
        return beginCommitDeletes((IConnection)null, uniqueId, callback, state);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param uniqueId Unique identifier (UID) of the message.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(IConnection connection, String uniqueId)
    {
        return beginCommitDeletes(connection, uniqueId, (String)null, null);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param uniqueId Unique identifier (UID) of the message.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(IConnection connection, String uniqueId, AsyncCallback callback)
    {
        return beginCommitDeletes(connection, uniqueId, callback, null);
    }
    
    /**
     * Starts commiting all deletes from previous operations.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param uniqueId Unique identifier (UID) of the message.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCommitDeletes(IConnection connection, String uniqueId, AsyncCallback callback, Object state)
    {
        ImapMailboxListCommand cmd = null;
        if (connection == null)
        {
            cmd = new ImapMailboxListCommand(this, uniqueId);
        }
        else
        {
            cmd = new ImapMailboxListCommand(connection, uniqueId);
        }
        return cmd.start(callback, state);
    }
    
    /**
     * Terminates an asynchronous IMAP request for exclude all messages that are marked as deleted from mailbox.
     * 
     * 
     * @param asyncResult An IAsyncResult that references the asynchronous IMAP request.
     */
    public final void endCommitDeletes(IAsyncResult asyncResult)
    {
        finishOperation(asyncResult);
    }
    
    /**
     * Excludes all messages that are marked as deleted from mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     */
    public final void commitDeletes(IConnection connection)
    {
        commitDeletes(connection, 0);
    }
    
    /**
     * Excludes all messages that are marked as deleted from mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param sleep Sleep value for the operation.
     */
    public final void commitDeletes(IConnection connection, int sleep)
    {
        endCommitDeletes(beginCommitDeletes(connection, sleep));
    }
    
    /**
     * Excludes all messages that are marked as deleted from mailbox.
     */
    public final void commitDeletes()
    {
        commitDeletes(null, 0);
    }
    
    /**
     * Excludes all messages that are marked as deleted from mailbox.
     * 
     * 
     * @param sleep Sleep value for the operation.
     */
    public final void commitDeletes(int sleep)
    {
        commitDeletes(null, sleep);
    }
    
    /**
     * Permanently deletes messages that have the Deleted flag set.
     * 
     * 
     * @param uidSet Set of messages uids.
     */
    public final void commitDeletes(Iterable<String> uidSet)
    {
        commitDeletes(null, uidSet);
    }
    
    /**
     * Permanently deletes messages that have the Deleted flag set.
     * 
     * 
     * @param uniqueId Unique identifier (UID) of the message.
     */
    public final void commitDeletes(String uniqueId)
    {
        commitDeletes((IConnection)null, uniqueId);
    }
    
    /**
     * Permanently deletes messages that have the Deleted flag set.
     * 
     * 
     * @param startUid Start uid.
     * 
     * @param endUid End uid.
     */
    public final void commitDeletes(String startUid, String endUid)
    {
        commitDeletes(null, startUid, endUid);
    }
    
    /**
     * Permanently deletes messages that have the Deleted flag set.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param uidSet Set of messages uids.
     */
    public final void commitDeletes(IConnection connection, Iterable<String> uidSet)
    {
        endCommitDeletes(beginCommitDeletes(connection, uidSet));
    }
    
    /**
     * Permanently deletes messages that have the Deleted flag set.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param uniqueId Unique identifier (UID) of the message.
     */
    public final void commitDeletes(IConnection connection, String uniqueId)
    {
        endCommitDeletes(beginCommitDeletes(connection, uniqueId));
    }
    
    /**
     * Permanently deletes messages that have the Deleted flag set.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param startUid Start uid.
     * 
     * @param endUid End uid.
     */
    public final void commitDeletes(IConnection connection, String startUid, String endUid)
    {
        endCommitDeletes(beginCommitDeletes(connection, startUid, endUid));
    }
    
    /**
     * Starts copying message from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param uniqueId Unique identifier (UID) of the message.
     * 
     * @param folderName Name of the message container.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCopyMessage(IConnection connection, String uniqueId, String folderName)
    {
        return beginCopyMessage(connection, uniqueId, folderName, null, null);
    }
    
    /**
     * Starts copying message from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param uniqueId Unique identifier (UID) of the message.
     * 
     * @param folderName Name of the message container.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCopyMessage(IConnection connection, String uniqueId, String folderName, AsyncCallback callback)
    {
        return beginCopyMessage(connection, uniqueId, folderName, callback, null);
    }
    
    /**
     * Starts copying message from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param uniqueId Unique identifier (UID) of the message.
     * 
     * @param folderName Name of the message container.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCopyMessage(IConnection connection, String uniqueId, String folderName, AsyncCallback callback, Object state)
    {
        if (StringHelper.isNullOrEmpty(uniqueId))
        {
            throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}));
        }
        
        if (StringHelper.isNullOrEmpty(folderName))
        {
            throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}));
        }
        MailboxRequest cmd = null;
        
        if (connection == null)
        {
            cmd = new MailboxRequest(this, folderName, uniqueId);
        }
        else
        {
            cmd = new MailboxRequest(connection, folderName, uniqueId);
        }
        
        return cmd.start(callback, state);
    }
    
    /**
     * Starts copying message from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param sequenceNumber Sequence number of the message.
     * 
     * @param folderName Name of the message container.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCopyMessage(IConnection connection, int sequenceNumber, String folderName)
    {
        return beginCopyMessage(connection, sequenceNumber, folderName, null, null);
    }
    
    /**
     * Starts copying message from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param sequenceNumber Sequence number of the message.
     * 
     * @param folderName Name of the message container.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCopyMessage(IConnection connection, int sequenceNumber, String folderName, AsyncCallback callback)
    {
        return beginCopyMessage(connection, sequenceNumber, folderName, callback, null);
    }
    
    /**
     * Starts copying message from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param sequenceNumber Sequence number of the message.
     * 
     * @param folderName Name of the message container.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCopyMessage(IConnection connection, int sequenceNumber, String folderName, AsyncCallback callback, Object state)
    {
        if (sequenceNumber < 0)
        {
            throw new ArgumentOutOfRangeException(MessageDecoder.decode(new byte[] {}));
        }
        
        if (StringHelper.isNullOrEmpty(folderName))
        {
            throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}));
        }
        
        MailboxRequest cmd = null;
        
        if (connection == null)
        {
            cmd = new MailboxRequest(this, folderName, sequenceNumber);
        }
        else
        {
            cmd = new MailboxRequest(connection, folderName, sequenceNumber);
        }
        
        return cmd.start(callback, state);
    }
    
    /**
     * Starts copying message from current selected mailbox into target mailbox.
     * 
     * 
     * @param uniqueId Unique identifier (UID) of the message.
     * 
     * @param folderName Name of the message container.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCopyMessage(String uniqueId, String folderName)
    {
        return beginCopyMessage(null, uniqueId, folderName, null, null);
    }
    
    /**
     * Starts copying message from current selected mailbox into target mailbox.
     * 
     * 
     * @param uniqueId Unique identifier (UID) of the message.
     * 
     * @param folderName Name of the message container.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCopyMessage(String uniqueId, String folderName, AsyncCallback callback)
    {
        return beginCopyMessage(null, uniqueId, folderName, callback, null);
    }
    
    /**
     * Starts copying message from current selected mailbox into target mailbox.
     * 
     * 
     * @param uniqueId Unique identifier (UID) of the message.
     * 
     * @param folderName Name of the message container.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCopyMessage(String uniqueId, String folderName, AsyncCallback callback, Object state)
    {
        return beginCopyMessage(null, uniqueId, folderName, callback, state);
    }
    
    /**
     * Starts copying message from current selected mailbox into target mailbox.
     * 
     * 
     * @param sequenceNumber Sequence number of the message.
     * 
     * @param folderName Name of the message container.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCopyMessage(int sequenceNumber, String folderName)
    {
        return beginCopyMessage(null, sequenceNumber, folderName, null, null);
    }
    
    /**
     * Starts copying message from current selected mailbox into target mailbox.
     * 
     * 
     * @param sequenceNumber Sequence number of the message.
     * 
     * @param folderName Name of the message container.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCopyMessage(int sequenceNumber, String folderName, AsyncCallback callback)
    {
        return beginCopyMessage(null, sequenceNumber, folderName, callback, null);
    }
    
    /**
     * Starts copying message from current selected mailbox into target mailbox.
     * 
     * 
     * @param sequenceNumber Sequence number of the message.
     * 
     * @param folderName Name of the message container.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCopyMessage(int sequenceNumber, String folderName, AsyncCallback callback, Object state)
    {
        return beginCopyMessage(null, sequenceNumber, folderName, callback, state);
    }
    
    /**
     * Terminates an asynchronous IMAP request for copying messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param asyncResult IAsyncResult.
     * 
     * @return String result of the copy request.
     */
    public final String endCopyMessage(IAsyncResult asyncResult)
    {
        return (String)finishOperation(asyncResult);
    }
    
    /**
     * Copies message from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param sequenceNumber Sequence number of the message.
     * 
     * @param folderName Name of the message container.
     * 
     * @return String result of the copy request.
     */
    public final String copyMessage(IConnection connection, int sequenceNumber, String folderName)
    {
        return endCopyMessage(beginCopyMessage(connection, sequenceNumber, folderName, null, null));
    }
    
    /**
     * Copies message from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param uniqueId Unique identifier (UID) of the message.
     * 
     * @param folderName Name of the message container.
     * 
     * @return String result of the copy request.
     */
    public final String copyMessage(IConnection connection, String uniqueId, String folderName)
    {
        return endCopyMessage(beginCopyMessage(connection, uniqueId, folderName, null, null));
    }
    
    /**
     * Copies message from current selected mailbox into target mailbox.
     * 
     * 
     * @param sequenceNumber Sequence number of the message.
     * 
     * @param folderName Name of the message container.
     * 
     * @return String result of the copy request.
     */
    public final String copyMessage(int sequenceNumber, String folderName)
    {
        return endCopyMessage(beginCopyMessage(null, sequenceNumber, folderName, null, null));
    }
    
    /**
     * Copies message from current selected mailbox into target mailbox.
     * 
     * 
     * @param uniqueId Unique identifier (UID) of the message.
     * 
     * @param folderName Name of the message container.
     * 
     * @return String result of the copy request.
     */
    public final String copyMessage(String uniqueId, String folderName)
    {
        return endCopyMessage(beginCopyMessage(null, uniqueId, folderName, null, null));
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param messageInfoSet Collection of messages which will be copied.
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, String folderName, boolean commitDeletions)
    {
        return beginCopyMessages(connection, messageInfoSet, folderName, null, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param messageInfoSet Collection of messages which will be copied.
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, String folderName, boolean commitDeletions, AsyncCallback callback)
    {
        return beginCopyMessages(connection, messageInfoSet, folderName, callback, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param messageInfoSet Collection of messages which will be copied.
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, String folderName, boolean commitDeletions, AsyncCallback callback, Object state)
    {
        return beginCopyMessages(connection, messageInfoSet, folderName, callback, state);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param messageInfoSet Collection of messages which will be copied.
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessages(Iterable<ImapMessageInfo> messageInfoSet, String folderName, boolean commitDeletions)
    {
        return beginCopyMessages(null, messageInfoSet, folderName, null, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param messageInfoSet Collection of messages which will be copied.
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessages(Iterable<ImapMessageInfo> messageInfoSet, String folderName, boolean commitDeletions, AsyncCallback callback)
    {
        return beginCopyMessages(null, messageInfoSet, folderName, callback, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param messageInfoSet Collection of messages which will be copied.
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessages(Iterable<ImapMessageInfo> messageInfoSet, String folderName, boolean commitDeletions, AsyncCallback callback, Object state)
    {
        return beginCopyMessages(null, messageInfoSet, folderName, callback, state);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param uidSet Unique identifier (UID) of the messages.
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessagesByUids(IConnection connection, Iterable<String> uidSet, String folderName, boolean commitDeletions)
    {
        return beginCopyMessagesByUids(connection, uidSet, folderName, null, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param uidSet Unique identifier (UID) of the messages.
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessagesByUids(IConnection connection, Iterable<String> uidSet, String folderName, boolean commitDeletions, AsyncCallback callback)
    {
        return beginCopyMessagesByUids(connection, uidSet, folderName, callback, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param uidSet Unique identifier (UID) of the messages.
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessagesByUids(IConnection connection, Iterable<String> uidSet, String folderName, boolean commitDeletions, AsyncCallback callback, Object state)
    {
        return beginCopyMessagesByUids(connection, uidSet, folderName, callback, state);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param uidSet Unique identifier (UID) of the messages.
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessagesByUids(Iterable<String> uidSet, String folderName, boolean commitDeletions)
    {
        return beginCopyMessagesByUids(null, uidSet, folderName, null, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param uidSet Unique identifier (UID) of the messages.
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessagesByUids(Iterable<String> uidSet, String folderName, boolean commitDeletions, AsyncCallback callback)
    {
        return beginCopyMessagesByUids(null, uidSet, folderName, callback, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param uidSet Unique identifier (UID) of the messages.
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessagesByUids(Iterable<String> uidSet, String folderName, boolean commitDeletions, AsyncCallback callback, Object state)
    {
        return beginCopyMessagesByUids(null, uidSet, folderName, callback, state);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param sequenceSet Sequence numbers of the messages which will be copied.
     * 
     * @param commitDeletions Not used.
     * 
     * @param folderName Name of the message container.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet, String folderName, boolean commitDeletions)
    {
        return beginCopyMessagesBySequences(connection, sequenceSet, folderName, null, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param sequenceSet Sequence numbers of the messages which will be copied.
     * 
     * @param commitDeletions Not used.
     * 
     * @param folderName Name of the message container.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet, String folderName, boolean commitDeletions, AsyncCallback callback)
    {
        return beginCopyMessagesBySequences(connection, sequenceSet, folderName, callback, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param sequenceSet Sequence numbers of the messages which will be copied.
     * 
     * @param commitDeletions Not used.
     * 
     * @param folderName Name of the message container.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet, String folderName, boolean commitDeletions, AsyncCallback callback, Object state)
    {
        return beginCopyMessagesBySequences(connection, sequenceSet, folderName, callback, state);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param sequenceSet Sequence numbers of the messages which will be copied.
     * 
     * @param commitDeletions Not used.
     * 
     * @param folderName Name of the message container.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessagesBySequences(Iterable<Integer> sequenceSet, String folderName, boolean commitDeletions)
    {
        return beginCopyMessagesBySequences(null, sequenceSet, folderName, null, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param sequenceSet Sequence numbers of the messages which will be copied.
     * 
     * @param commitDeletions Not used.
     * 
     * @param folderName Name of the message container.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessagesBySequences(Iterable<Integer> sequenceSet, String folderName, boolean commitDeletions, AsyncCallback callback)
    {
        return beginCopyMessagesBySequences(null, sequenceSet, folderName, callback, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param sequenceSet Sequence numbers of the messages which will be copied.
     * 
     * @param commitDeletions Not used.
     * 
     * @param folderName Name of the message container.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessagesBySequences(Iterable<Integer> sequenceSet, String folderName, boolean commitDeletions, AsyncCallback callback, Object state)
    {
        return beginCopyMessagesBySequences(null, sequenceSet, folderName, callback, state);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param startUid Start Unique identifier (UID)
     * 
     * @param endUid End unique identifier (UID)
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessages(IConnection connection, String startUid, String endUid, String folderName, boolean commitDeletions)
    {
        return beginCopyMessages(connection, startUid, endUid, folderName, null, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param startUid Start Unique identifier (UID)
     * 
     * @param endUid End unique identifier (UID)
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessages(IConnection connection, String startUid, String endUid, String folderName, boolean commitDeletions, AsyncCallback callback)
    {
        return beginCopyMessages(connection, startUid, endUid, folderName, callback, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param startUid Start Unique identifier (UID)
     * 
     * @param endUid End unique identifier (UID)
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessages(IConnection connection, String startUid, String endUid, String folderName, boolean commitDeletions, AsyncCallback callback, Object state)
    {
        return beginCopyMessages(connection, startUid, endUid, folderName, callback, state);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param startUid Start Unique identifier (UID)
     * 
     * @param endUid End unique identifier (UID)
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessages(String startUid, String endUid, String folderName, boolean commitDeletions)
    {
        return beginCopyMessages(null, startUid, endUid, folderName, null, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param startUid Start Unique identifier (UID)
     * 
     * @param endUid End unique identifier (UID)
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessages(String startUid, String endUid, String folderName, boolean commitDeletions, AsyncCallback callback)
    {
        return beginCopyMessages(null, startUid, endUid, folderName, callback, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param startUid Start Unique identifier (UID)
     * 
     * @param endUid End unique identifier (UID)
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessages(String startUid, String endUid, String folderName, boolean commitDeletions, AsyncCallback callback, Object state)
    {
        return beginCopyMessages(null, startUid, endUid, folderName, callback, state);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param startSequence Start sequence
     * 
     * @param endSequence End sequence
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessages(IConnection connection, int startSequence, int endSequence, String folderName, boolean commitDeletions)
    {
        return beginCopyMessages(connection, startSequence, endSequence, folderName, null, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param startSequence Start sequence
     * 
     * @param endSequence End sequence
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessages(IConnection connection, int startSequence, int endSequence, String folderName, boolean commitDeletions, AsyncCallback callback)
    {
        return beginCopyMessages(connection, startSequence, endSequence, folderName, callback, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param startSequence Start sequence
     * 
     * @param endSequence End sequence
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessages(IConnection connection, int startSequence, int endSequence, String folderName, boolean commitDeletions, AsyncCallback callback, Object state)
    {
        return beginCopyMessages(connection, startSequence, endSequence, folderName, callback, state);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param startSequence Start sequence
     * 
     * @param endSequence End sequence
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessages(int startSequence, int endSequence, String folderName, boolean commitDeletions)
    {
        return beginCopyMessages(null, startSequence, endSequence, folderName, null, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param startSequence Start sequence
     * 
     * @param endSequence End sequence
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessages(int startSequence, int endSequence, String folderName, boolean commitDeletions, AsyncCallback callback)
    {
        return beginCopyMessages(null, startSequence, endSequence, folderName, callback, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param startSequence Start sequence
     * 
     * @param endSequence End sequence
     * 
     * @param folderName Name of the message container.
     * 
     * @param commitDeletions Not used.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     * @deprecated The commitDeletions value is not used; call the overload without it instead.
     */
    @Deprecated 
    public final IAsyncResult beginCopyMessages(int startSequence, int endSequence, String folderName, boolean commitDeletions, AsyncCallback callback, Object state)
    {
        return beginCopyMessages(null, startSequence, endSequence, folderName, callback, state);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param startSequence Start sequence
     * 
     * @param endSequence End sequence
     * 
     * @param folderName Name of the message container.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCopyMessages(IConnection connection, int startSequence, int endSequence, String folderName)
    {
        return beginCopyMessages(connection, startSequence, endSequence, folderName, null, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param startSequence Start sequence
     * 
     * @param endSequence End sequence
     * 
     * @param folderName Name of the message container.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCopyMessages(IConnection connection, int startSequence, int endSequence, String folderName, AsyncCallback callback)
    {
        return beginCopyMessages(connection, startSequence, endSequence, folderName, callback, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param connection IConnection, which will be used for sending 
     * and receiving messages.
     * 
     * @param startSequence Start sequence
     * 
     * @param endSequence End sequence
     * 
     * @param folderName Name of the message container.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCopyMessages(IConnection connection, int startSequence, int endSequence, String folderName, AsyncCallback callback, Object state)
    {
        if (startSequence < 0)
        {
            throw new ArgumentOutOfRangeException(MessageDecoder.decode(new byte[] {}));
        }
        
        if (endSequence < 0)
        {
            throw new ArgumentOutOfRangeException(MessageDecoder.decode(new byte[] {}));
        }
        
        if (StringHelper.isNullOrEmpty(folderName))
        {
            throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}));
        }
        
        MailboxRequest cmd = null;
        
        if (connection == null)
        {
            cmd = new MailboxRequest(this, folderName, startSequence, endSequence);
        }
        else
        {
            cmd = new MailboxRequest(connection, folderName, startSequence, endSequence);
        }
        
        return cmd.start(callback, state);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param startSequence Start sequence
     * 
     * @param endSequence End sequence
     * 
     * @param folderName Name of the message container.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCopyMessages(int startSequence, int endSequence, String folderName)
    {
        return beginCopyMessages(null, startSequence, endSequence, folderName, null, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param startSequence Start sequence
     * 
     * @param endSequence End sequence
     * 
     * @param folderName Name of the message container.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCopyMessages(int startSequence, int endSequence, String folderName, AsyncCallback callback)
    {
        return beginCopyMessages(null, startSequence, endSequence, folderName, callback, null);
    }
    
    /**
     * Starts copying several messages from current selected mailbox into target mailbox.
     * 
     * 
     * @param startSequence Start sequence
     * 
     * @param endSequence End sequence
     * 
     * @param folderName Name of the message container.
     * 
     * @param callback AsyncCallback object that contains a reference 
     * to a delegate, which will execute when command has finished.
     * 
     * @param state Object that contains state information for this request.
     * 
     * @return Returns an IAsyncResult that references the asynchronous IMAP request.
     */
    public final IAsyncResult beginCopyMessages(int startSequence, int endSequence, String folderName, AsyncCallback callback, Object state)
    {
        return beginCopyMessages(null, startSequence, endSequence, folderName, callback, state);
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
    private ImapConnectionOptions session;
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
        getImplementation().setCertificateValidator(userCertificateValidationCallback);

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
        getImplementation().setCertificateValidator(userCertificateValidationCallback);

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
    void initialize() {
        session = new ImapConnectionOptions(this);
    }

    @Override
    ConnectionOptions getImplementation() {
        return session;
    }

    final ImapConnectionOptions getImapSession() {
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
        getImapSession().setMailboxName(value);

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
        return ImapConnectionOptions.getDefaultFolder();
    }

    /**
     * Sets the default folder.
     * 
     * @param value
     *            The default folder.
     */
    public static void setDefaultFolder(String value) {
        ImapConnectionOptions.setDefaultFolder(value);
    }

    /**
     * Gets the current folder.
     */
    public final ImapFolderInfo getCurrentFolder() {
        return getImapSession().getFolderSession().getCurrentFolder();
    }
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

    /**
     * Begins an asynchronous operation to delete ImapMessageInfo objects.
     *
     * @param connection The connection to use, or null for the client's own connection.
     * @param messageInfoSet The messages to delete.
     * @param callback The <see cref="AsyncCallback"></see> delegate.
     * @param state A user-defined object that qualifies or contains information about an asynchronous
     * operation.
     */
    public final IAsyncResult beginDeleteMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
            AsyncCallback callback, Object state) {
        // With no modification sequence, 0 is passed. This overload also has no commitNow, so it
        // goes through the variant that supplies false.
        return beginDeleteMessages(connection, messageInfoSet, 0L, callback, state);
    }

    /**
     * Begins an asynchronous operation to delete ImapMessageInfo objects.
     *
     * @param messageInfoSet The messages to delete.
     * @param commitNow <c>true</c> if the server immediately commits any changes made to this
     * item's mailbox.
     */
    public final IAsyncResult beginDeleteMessages(Iterable<ImapMessageInfo> messageInfoSet, boolean commitNow) {
        // The commitNow overloads without a modification sequence pass 0. Connection, callback and
        // state default to null.
        return beginDeleteMessages(null, messageInfoSet, 0L, commitNow, null, null);
    }

    /**
     * Begins an asynchronous operation to delete ImapMessageInfo objects.
     *
     * @param messageInfoSet The messages to delete.
     * @param commitNow <c>true</c> if the server immediately commits any changes made to this
     * item's mailbox.
     * @param callback The <see cref="AsyncCallback"></see> delegate.
     */
    public final IAsyncResult beginDeleteMessages(Iterable<ImapMessageInfo> messageInfoSet, boolean commitNow,
            AsyncCallback callback) {
        return beginDeleteMessages(null, messageInfoSet, 0L, commitNow, callback, null);
    }

    /**
     * Begins an asynchronous operation to delete ImapMessageInfo objects.
     *
     * @param messageInfoSet The messages to delete.
     * @param commitNow <c>true</c> if the server immediately commits any changes made to this
     * item's mailbox.
     * @param callback The <see cref="AsyncCallback"></see> delegate.
     * @param state A user-defined object that qualifies or contains information about an asynchronous
     * operation.
     */
    public final IAsyncResult beginDeleteMessages(Iterable<ImapMessageInfo> messageInfoSet, boolean commitNow,
            AsyncCallback callback, Object state) {
        return beginDeleteMessages(null, messageInfoSet, 0L, commitNow, callback, state);
    }

    /**
     * Begins an asynchronous operation to delete ImapMessageInfo objects.
     *
     * @param connection The connection to use, or null for the client's own connection.
     * @param messageInfoSet The messages to delete.
     * @param commitNow <c>true</c> if the server immediately commits any changes made to this
     * item's mailbox.
     */
    public final IAsyncResult beginDeleteMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
            boolean commitNow) {
        return beginDeleteMessages(connection, messageInfoSet, 0L, commitNow, null, null);
    }

    /**
     * Begins an asynchronous operation to delete ImapMessageInfo objects.
     *
     * @param connection The connection to use, or null for the client's own connection.
     * @param messageInfoSet The messages to delete.
     * @param commitNow <c>true</c> if the server immediately commits any changes made to this
     * item's mailbox.
     * @param callback The <see cref="AsyncCallback"></see> delegate.
     */
    public final IAsyncResult beginDeleteMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
            boolean commitNow, AsyncCallback callback) {
        return beginDeleteMessages(connection, messageInfoSet, 0L, commitNow, callback, null);
    }

    /**
     * Begins an asynchronous operation to delete ImapMessageInfo objects.
     *
     * @param connection The connection to use, or null for the client's own connection.
     * @param messageInfoSet The messages to delete.
     * @param commitNow <c>true</c> if the server immediately commits any changes made to this
     * item's mailbox.
     * @param callback The <see cref="AsyncCallback"></see> delegate.
     * @param state A user-defined object that qualifies or contains information about an asynchronous
     * operation.
     */
    public final IAsyncResult beginDeleteMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
            boolean commitNow, AsyncCallback callback, Object state) {
        return beginDeleteMessages(connection, messageInfoSet, 0L, commitNow, callback, state);
    }

    /**
     * Begins an asynchronous operation to delete ImapMessageInfo objects.
     *
     * @param messageInfoSet The messages to delete.
     * @param modificationSequence The modification sequence.
     * @param commitNow <c>true</c> if the server immediately commits any changes made to this
     * item's mailbox.
     */
    public final IAsyncResult beginDeleteMessages(Iterable<ImapMessageInfo> messageInfoSet, long modificationSequence,
            boolean commitNow) {
        // A given modification sequence is kept as is, while connection, callback and state
        // default to null.
        return beginDeleteMessages(null, messageInfoSet, modificationSequence, commitNow, null, null);
    }

    /**
     * Begins an asynchronous operation to delete ImapMessageInfo objects.
     *
     * @param messageInfoSet The messages to delete.
     * @param modificationSequence The modification sequence.
     * @param commitNow <c>true</c> if the server immediately commits any changes made to this
     * item's mailbox.
     * @param callback The <see cref="AsyncCallback"></see> delegate.
     */
    public final IAsyncResult beginDeleteMessages(Iterable<ImapMessageInfo> messageInfoSet, long modificationSequence,
            boolean commitNow, AsyncCallback callback) {
        return beginDeleteMessages(null, messageInfoSet, modificationSequence, commitNow, callback, null);
    }

    /**
     * Begins an asynchronous operation to delete ImapMessageInfo objects.
     *
     * @param messageInfoSet The messages to delete.
     * @param modificationSequence The modification sequence.
     * @param commitNow <c>true</c> if the server immediately commits any changes made to this
     * item's mailbox.
     * @param callback The <see cref="AsyncCallback"></see> delegate.
     * @param state A user-defined object that qualifies or contains information about an asynchronous
     * operation.
     */
    public final IAsyncResult beginDeleteMessages(Iterable<ImapMessageInfo> messageInfoSet, long modificationSequence,
            boolean commitNow, AsyncCallback callback, Object state) {
        return beginDeleteMessages(null, messageInfoSet, modificationSequence, commitNow, callback, state);
    }

    /**
     * Begins an asynchronous operation to delete ImapMessageInfo objects.
     *
     * @param connection The connection to use, or null for the client's own connection.
     * @param messageInfoSet The messages to delete.
     * @param modificationSequence The modification sequence.
     * @param commitNow <c>true</c> if the server immediately commits any changes made to this
     * item's mailbox.
     */
    public final IAsyncResult beginDeleteMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
            long modificationSequence, boolean commitNow) {
        return beginDeleteMessages(connection, messageInfoSet, modificationSequence, commitNow, null, null);
    }

    /**
     * Begins an asynchronous operation to delete ImapMessageInfo objects.
     *
     * @param connection The connection to use, or null for the client's own connection.
     * @param messageInfoSet The messages to delete.
     * @param modificationSequence The modification sequence.
     * @param commitNow <c>true</c> if the server immediately commits any changes made to this
     * item's mailbox.
     * @param callback The <see cref="AsyncCallback"></see> delegate.
     */
    public final IAsyncResult beginDeleteMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
            long modificationSequence, boolean commitNow, AsyncCallback callback) {
        return beginDeleteMessages(connection, messageInfoSet, modificationSequence, commitNow, callback, null);
    }

    /**
     * Begins an asynchronous operation to delete ImapMessageInfo objects.
     *
     * @param connection The connection to use, or null for the client's own connection.
     * @param messageInfoSet The messages to delete.
     * @param modificationSequence The modification sequence.
     * @param commitNow <c>true</c> if the server immediately commits any changes made to this
     * item's mailbox.
     * @param callback The <see cref="AsyncCallback"></see> delegate.
     * @param state A user-defined object that qualifies or contains information about an asynchronous
     * operation.
     */
    public final IAsyncResult beginDeleteMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
            long modificationSequence, boolean commitNow, AsyncCallback callback, Object state) {
        // The messages are deleted by their unique identifiers.
        com.aspose.email.system.collections.generic.List<String> uids = new com.aspose.email.system.collections.generic.List<String>();
        // messageInfoSet must not be null, or this enhanced for loop throws NullPointerException.
        // The whole set is read here, before the operation starts, so later changes to the set do
        // not change what is deleted. An empty set still starts an operation, with an empty list.
        // Duplicate entries give duplicate identifiers.
        for (ImapMessageInfo msgInfo : messageInfoSet) {
            // Each identifier is added as returned, with no check, in the set's iteration order.
            uids.addItem(msgInfo.getUniqueId());
        }
        return beginDeleteMessagesByUids(connection, uids, modificationSequence, commitNow, callback, state);
    }

    /**
     * Begins an asynchronous operation to delete ImapMessageInfo objects.
     *
     * @param connection The connection to use, or null for the client's own connection.
     * @param messageInfoSet The messages to delete.
     * @param modificationSequence The modification sequence.
     */
    public final IAsyncResult beginDeleteMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
            long modificationSequence) {
        return beginDeleteMessages(connection, messageInfoSet, modificationSequence, null, null);
    }

    /**
     * Begins an asynchronous operation to delete ImapMessageInfo objects.
     *
     * @param connection The connection to use, or null for the client's own connection.
     * @param messageInfoSet The messages to delete.
     * @param modificationSequence The modification sequence.
     * @param callback The <see cref="AsyncCallback"></see> delegate.
     */
    public final IAsyncResult beginDeleteMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
            long modificationSequence, AsyncCallback callback) {
        return beginDeleteMessages(connection, messageInfoSet, modificationSequence, callback, null);
    }

    /**
     * Begins an asynchronous operation to delete ImapMessageInfo objects.
     *
     * @param connection The connection to use, or null for the client's own connection.
     * @param messageInfoSet The messages to delete.
     * @param modificationSequence The modification sequence.
     * @param callback The <see cref="AsyncCallback"></see> delegate.
     * @param state A user-defined object that qualifies or contains information about an asynchronous
     * operation.
     */
    public final IAsyncResult beginDeleteMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
            long modificationSequence, AsyncCallback callback, Object state) {
        // Overloads without a commitNow argument pass false here. For example,
        // beginDeleteMessages(connection, set, 0L, callback, state) reaches the UID path with
        // modification sequence 0 and commitNow false.
        return beginDeleteMessages(connection, messageInfoSet, modificationSequence, false, callback, state);
    }

    /**
     * Begins an asynchronous operation to delete messages.
     *
     * @param uidSet The unique identifiers of the messages to delete.
     * @param commitNow <c>true</c> if the server immediately commits any changes made to this
     * item's mailbox.
     */
    public final IAsyncResult beginDeleteMessagesByUids(Iterable<String> uidSet, boolean commitNow) {
        // The cast gives the null its connection parameter type. The call then reaches the
        // six-argument overload with modification sequence 0.
        return beginDeleteMessagesByUids((IConnection) null, uidSet, 0L, commitNow, null, null);
    }

    /**
     * Begins an asynchronous operation to delete messages.
     *
     * @param uidSet The unique identifiers of the messages to delete.
     * @param commitNow <c>true</c> if the server immediately commits any changes made to this
     * item's mailbox.
     * @param callback The <see cref="AsyncCallback"></see> delegate.
     */
    public final IAsyncResult beginDeleteMessagesByUids(Iterable<String> uidSet, boolean commitNow,
            AsyncCallback callback) {
        return beginDeleteMessagesByUids((IConnection) null, uidSet, 0L, commitNow, callback, null);
    }

    /**
     * Begins an asynchronous operation to delete messages.
     *
     * @param uidSet The unique identifiers of the messages to delete.
     * @param commitNow <c>true</c> if the server immediately commits any changes made to this
     * item's mailbox.
     * @param callback The <see cref="AsyncCallback"></see> delegate.
     * @param state A user-defined object that qualifies or contains information about an asynchronous
     * operation.
     */
    public final IAsyncResult beginDeleteMessagesByUids(Iterable<String> uidSet, boolean commitNow,
            AsyncCallback callback, Object state) {
        return beginDeleteMessagesByUids((IConnection) null, uidSet, 0L, commitNow, callback, state);
    }

    /**
     * Begins an asynchronous operation to delete messages.
     *
     * @param connection The connection to use, or null for the client's own connection.
     * @param uidSet The unique identifiers of the messages to delete.
     * @param commitNow <c>true</c> if the server immediately commits any changes made to this
     * item's mailbox.
     */
    public final IAsyncResult beginDeleteMessagesByUids(IConnection connection, Iterable<String> uidSet,
            boolean commitNow) {
        return beginDeleteMessagesByUids(connection, uidSet, 0L, commitNow, null, null);
    }

    /**
     * Begins an asynchronous operation to delete messages.
     *
     * @param connection The connection to use, or null for the client's own connection.
     * @param uidSet The unique identifiers of the messages to delete.
     * @param commitNow <c>true</c> if the server immediately commits any changes made to this
     * item's mailbox.
     * @param callback The <see cref="AsyncCallback"></see> delegate.
     */
    public final IAsyncResult beginDeleteMessagesByUids(IConnection connection, Iterable<String> uidSet,
            boolean commitNow, AsyncCallback callback) {
        return beginDeleteMessagesByUids(connection, uidSet, 0L, commitNow, callback, null);
    }

    /**
     * Begins an asynchronous operation to delete messages.
     *
     * @param connection The connection to use, or null for the client's own connection.
     * @param uidSet The unique identifiers of the messages to delete.
     * @param commitNow <c>true</c> if the server immediately commits any changes made to this
     * item's mailbox.
     * @param callback The <see cref="AsyncCallback"></see> delegate.
     * @param state A user-defined object that qualifies or contains information about an asynchronous
     * operation.
     */
    public final IAsyncResult beginDeleteMessagesByUids(IConnection connection, Iterable<String> uidSet,
            boolean commitNow, AsyncCallback callback, Object state) {
        return beginDeleteMessagesByUids(connection, uidSet, 0L, commitNow, callback, state);
    }

    /**
     * Begins an asynchronous operation to delete messages.
     *
     * @param uidSet The unique identifiers of the messages to delete.
     * @param modificationSequence The modification sequence.
     * @param commitNow <c>true</c> if the server immediately commits any changes made to this
     * item's mailbox.
     */
    public final IAsyncResult beginDeleteMessagesByUids(Iterable<String> uidSet, long modificationSequence,
            boolean commitNow) {
        return beginDeleteMessagesByUids((IConnection) null, uidSet, modificationSequence, commitNow, null, null);
    }

    /**
     * Begins an asynchronous operation to delete messages.
     *
     * @param uidSet The unique identifiers of the messages to delete.
     * @param modificationSequence The modification sequence.
     * @param commitNow <c>true</c> if the server immediately commits any changes made to this
     * item's mailbox.
     * @param callback The <see cref="AsyncCallback"></see> delegate.
     */
    public final IAsyncResult beginDeleteMessagesByUids(Iterable<String> uidSet, long modificationSequence,
            boolean commitNow, AsyncCallback callback) {
        return beginDeleteMessagesByUids((IConnection) null, uidSet, modificationSequence, commitNow, callback, null);
    }

    /**
     * Begins an asynchronous operation to delete messages.
     *
     * @param uidSet The unique identifiers of the messages to delete.
     * @param modificationSequence The modification sequence.
     * @param commitNow <c>true</c> if the server immediately commits any changes made to this
     * item's mailbox.
     * @param callback The <see cref="AsyncCallback"></see> delegate.
     * @param state A user-defined object that qualifies or contains information about an asynchronous
     * operation.
     */
    public final IAsyncResult beginDeleteMessagesByUids(Iterable<String> uidSet, long modificationSequence,
            boolean commitNow, AsyncCallback callback, Object state) {
        return beginDeleteMessagesByUids((IConnection) null, uidSet, modificationSequence, commitNow, callback, state);
    }

    /**
     * Begins an asynchronous operation to delete messages.
     *
     * @param connection The connection to use, or null for the client's own connection.
     * @param uidSet The unique identifiers of the messages to delete.
     * @param modificationSequence The modification sequence.
     * @param commitNow <c>true</c> if the server immediately commits any changes made to this
     * item's mailbox.
     */
    public final IAsyncResult beginDeleteMessagesByUids(IConnection connection, Iterable<String> uidSet,
            long modificationSequence, boolean commitNow) {
        return beginDeleteMessagesByUids(connection, uidSet, modificationSequence, commitNow, null, null);
    }

    /**
     * Begins an asynchronous operation to delete messages.
     *
     * @param connection The connection to use, or null for the client's own connection.
     * @param uidSet The unique identifiers of the messages to delete.
     * @param modificationSequence The modification sequence.
     * @param commitNow <c>true</c> if the server immediately commits any changes made to this
     * item's mailbox.
     * @param callback The <see cref="AsyncCallback"></see> delegate.
     */
    public final IAsyncResult beginDeleteMessagesByUids(IConnection connection, Iterable<String> uidSet,
            long modificationSequence, boolean commitNow, AsyncCallback callback) {
        return beginDeleteMessagesByUids(connection, uidSet, modificationSequence, commitNow, callback, null);
    }

    /**
     * Begins an asynchronous operation to delete messages.
     *
     * @param connection The connection to use, or null for the client's own connection.
     * @param uidSet The unique identifiers of the messages to delete.
     * @param modificationSequence The modification sequence.
     * @param commitNow <c>true</c> if the server immediately commits any changes made to this
     * item's mailbox.
     * @param callback The <see cref="AsyncCallback"></see> delegate.
     * @param state A user-defined object that qualifies or contains information about an asynchronous
     * operation.
     */
    public final IAsyncResult beginDeleteMessagesByUids(IConnection connection, Iterable<String> uidSet,
            long modificationSequence, boolean commitNow, AsyncCallback callback, Object state) {
        // Every UID-based delete ends here, including the ImapMessageInfo overloads. A null
        // connection hands the client itself to ImapDeleteMessages, so the operation uses the
        // client's own connection. Any other value runs it on that connection. commitNow is passed
        // through unchanged, unlike on the sequence path. The handle returned by begin is the one
        // endDeleteMessages must receive.
        return (connection == null ? new ImapDeleteMessages(this, uidSet, modificationSequence, commitNow, true)
                : new ImapDeleteMessages(connection, uidSet, modificationSequence, commitNow, true)).begin(callback, state);
    }

    /**
     * Begins an asynchronous operation to delete messages.
     *
     * @param connection The connection to use, or null for the client's own connection.
     * @param uidSet The unique identifiers of the messages to delete.
     * @param modificationSequence The modification sequence.
     */
    public final IAsyncResult beginDeleteMessagesByUids(IConnection connection, Iterable<String> uidSet,
            long modificationSequence) {
        return beginDeleteMessagesByUids(connection, uidSet, modificationSequence, null, null);
    }

    /**
     * Begins an asynchronous operation to delete messages.
     *
     * @param connection The connection to use, or null for the client's own connection.
     * @param uidSet The unique identifiers of the messages to delete.
     * @param modificationSequence The modification sequence.
     * @param callback The <see cref="AsyncCallback"></see> delegate.
     */
    public final IAsyncResult beginDeleteMessagesByUids(IConnection connection, Iterable<String> uidSet,
            long modificationSequence, AsyncCallback callback) {
        return beginDeleteMessagesByUids(connection, uidSet, modificationSequence, callback, null);
    }

    /**
     * Begins an asynchronous operation to delete messages.
     *
     * @param connection The connection to use, or null for the client's own connection.
     * @param uidSet The unique identifiers of the messages to delete.
     * @param modificationSequence The modification sequence.
     * @param callback The <see cref="AsyncCallback"></see> delegate.
     * @param state A user-defined object that qualifies or contains information about an asynchronous
     * operation.
     */
    public final IAsyncResult beginDeleteMessagesByUids(IConnection connection, Iterable<String> uidSet,
            long modificationSequence, AsyncCallback callback, Object state) {
        // UID deletes without commitNow pass false, the same default as for ImapMessageInfo sets.
        // For example, deleteMessagesByUids(uids) goes through the one-, four- and five-argument
        // overloads. It reaches the final call with connection null, modification sequence 0 and
        // commitNow false.
        return beginDeleteMessagesByUids(connection, uidSet, modificationSequence, false, callback, state);
    }

    /**
     * Begins an asynchronous operation to delete messages.
     *
     * @param connection The connection to use, or null for the client's own connection.
     * @param sequenceSet The sequence numbers of the messages to delete.
     * @param modificationSequence The modification sequence.
     */
    public final IAsyncResult beginDeleteMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet,
            long modificationSequence) {
        return beginDeleteMessagesBySequences(connection, sequenceSet, modificationSequence, null, null);
    }

    /**
     * Begins an asynchronous operation to delete messages.
     *
     * @param connection The connection to use, or null for the client's own connection.
     * @param sequenceSet The sequence numbers of the messages to delete.
     * @param modificationSequence The modification sequence.
     * @param callback The <see cref="AsyncCallback"></see> delegate.
     */
    public final IAsyncResult beginDeleteMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet,
            long modificationSequence, AsyncCallback callback) {
        return beginDeleteMessagesBySequences(connection, sequenceSet, modificationSequence, callback, null);
    }

    /**
     * Begins an asynchronous operation to delete messages.
     *
     * @param connection The connection to use, or null for the client's own connection.
     * @param sequenceSet The sequence numbers of the messages to delete.
     * @param modificationSequence The modification sequence.
     * @param callback The <see cref="AsyncCallback"></see> delegate.
     * @param state A user-defined object that qualifies or contains information about an asynchronous
     * operation.
     */
    public final IAsyncResult beginDeleteMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet,
            long modificationSequence, AsyncCallback callback, Object state) {
        // Every sequence-number delete ends here, and it always passes false for commitNow. So no
        // overload can ask for an immediate commit when deleting by sequence numbers. Connection
        // handling matches the UID path: null means the client itself.
        return (connection == null ? new ImapDeleteMessages(this, sequenceSet, modificationSequence, false, 1)
                : new ImapDeleteMessages(connection, sequenceSet, modificationSequence, false, 1)).begin(callback, state);
    }

    /**
     * Begins an asynchronous operation to delete messages.
     *
     * @param uidSet The unique identifiers of the messages to delete.
     * @param modificationSequence The modification sequence.
     */
    public final IAsyncResult beginDeleteMessagesByUids(Iterable<String> uidSet, long modificationSequence) {
        return beginDeleteMessagesByUids(uidSet, modificationSequence, null, null);
    }

    /**
     * Begins an asynchronous operation to delete messages.
     *
     * @param uidSet The unique identifiers of the messages to delete.
     * @param modificationSequence The modification sequence.
     * @param callback The <see cref="AsyncCallback"></see> delegate.
     */
    public final IAsyncResult beginDeleteMessagesByUids(Iterable<String> uidSet, long modificationSequence,
            AsyncCallback callback) {
        return beginDeleteMessagesByUids(uidSet, modificationSequence, callback, null);
    }

    /**
     * Begins an asynchronous operation to delete messages.
     *
     * @param uidSet The unique identifiers of the messages to delete.
     * @param modificationSequence The modification sequence.
     * @param callback The <see cref="AsyncCallback"></see> delegate.
     * @param state A user-defined object that qualifies or contains information about an asynchronous
     * operation.
     */
    public final IAsyncResult beginDeleteMessagesByUids(Iterable<String> uidSet, long modificationSequence,
            AsyncCallback callback, Object state) {
        return beginDeleteMessagesByUids(null, uidSet, modificationSequence, callback, state);
    }

    /**
     * Begins an asynchronous operation to delete messages.
     *
     * @param sequenceSet The sequence numbers of the messages to delete.
     * @param modificationSequence The modification sequence.
     */
    public final IAsyncResult beginDeleteMessagesBySequences(Iterable<Integer> sequenceSet, long modificationSequence) {
        return beginDeleteMessagesBySequences(sequenceSet, modificationSequence, null, null);
    }

    /**
     * Begins an asynchronous operation to delete messages.
     *
     * @param sequenceSet The sequence numbers of the messages to delete.
     * @param modificationSequence The modification sequence.
     * @param callback The <see cref="AsyncCallback"></see> delegate.
     */
    public final IAsyncResult beginDeleteMessagesBySequences(Iterable<Integer> sequenceSet, long modificationSequence,
            AsyncCallback callback) {
        return beginDeleteMessagesBySequences(sequenceSet, modificationSequence, callback, null);
    }

    /**
     * Begins an asynchronous operation to delete messages.
     *
     * @param sequenceSet The sequence numbers of the messages to delete.
     * @param modificationSequence The modification sequence.
     * @param callback The <see cref="AsyncCallback"></see> delegate.
     * @param state A user-defined object that qualifies or contains information about an asynchronous
     * operation.
     */
    public final IAsyncResult beginDeleteMessagesBySequences(Iterable<Integer> sequenceSet, long modificationSequence,
            AsyncCallback callback, Object state) {
        return beginDeleteMessagesBySequences(null, sequenceSet, modificationSequence, callback, state);
    }

    /**
     * Begins an asynchronous operation to delete messages.
     *
     * @param connection The connection to use, or null for the client's own connection.
     * @param uidSet The unique identifiers of the messages to delete.
     */
    public final IAsyncResult beginDeleteMessagesByUids(IConnection connection, Iterable<String> uidSet) {
        return beginDeleteMessagesByUids(connection, uidSet, null, null);
    }

    /**
     * Begins an asynchronous operation to delete messages.
     *
     * @param connection The connection to use, or null for the client's own connection.
     * @param uidSet The unique identifiers of the messages to delete.
     * @param callback The <see cref="AsyncCallback"></see> delegate.
     */
    public final IAsyncResult beginDeleteMessagesByUids(IConnection connection, Iterable<String> uidSet,
            AsyncCallback callback) {
        return beginDeleteMessagesByUids(connection, uidSet, callback, null);
    }

    /**
     * Begins an asynchronous operation to delete messages.
     *
     * @param connection The connection to use, or null for the client's own connection.
     * @param uidSet The unique identifiers of the messages to delete.
     * @param callback The <see cref="AsyncCallback"></see> delegate.
     * @param state A user-defined object that qualifies or contains information about an asynchronous
     * operation.
     */
    public final IAsyncResult beginDeleteMessagesByUids(IConnection connection, Iterable<String> uidSet,
            AsyncCallback callback, Object state) {
        // A missing modification sequence becomes 0 before the commitNow default of false is
        // applied.
        return beginDeleteMessagesByUids(connection, uidSet, 0L, callback, state);
    }

    /**
     * Begins an asynchronous operation to delete messages.
     *
     * @param connection The connection to use, or null for the client's own connection.
     * @param sequenceSet The sequence numbers of the messages to delete.
     */
    public final IAsyncResult beginDeleteMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet) {
        return beginDeleteMessagesBySequences(connection, sequenceSet, null, null);
    }

    /**
     * Begins an asynchronous operation to delete messages.
     *
     * @param connection The connection to use, or null for the client's own connection.
     * @param sequenceSet The sequence numbers of the messages to delete.
     * @param callback The <see cref="AsyncCallback"></see> delegate.
     */
    public final IAsyncResult beginDeleteMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet,
            AsyncCallback callback) {
        return beginDeleteMessagesBySequences(connection, sequenceSet, callback, null);
    }

    /**
     * Begins an asynchronous operation to delete messages.
     *
     * @param connection The connection to use, or null for the client's own connection.
     * @param sequenceSet The sequence numbers of the messages to delete.
     * @param callback The <see cref="AsyncCallback"></see> delegate.
     * @param state A user-defined object that qualifies or contains information about an asynchronous
     * operation.
     */
    public final IAsyncResult beginDeleteMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet,
            AsyncCallback callback, Object state) {
        // For sequence-number deletes, a missing modification sequence also becomes 0.
        return beginDeleteMessagesBySequences(connection, sequenceSet, 0L, callback, state);
    }

    /**
     * Begins an asynchronous operation to delete messages.
     *
     * @param uidSet The unique identifiers of the messages to delete.
     */
    public final IAsyncResult beginDeleteMessagesByUids(Iterable<String> uidSet) {
        return beginDeleteMessagesByUids(null, uidSet, null, null);
    }

    /**
     * Begins an asynchronous operation to delete messages.
     *
     * @param uidSet The unique identifiers of the messages to delete.
     * @param callback The <see cref="AsyncCallback"></see> delegate.
     */
    public final IAsyncResult beginDeleteMessagesByUids(Iterable<String> uidSet, AsyncCallback callback) {
        return beginDeleteMessagesByUids(null, uidSet, callback, null);
    }

    /**
     * Begins an asynchronous operation to delete messages.
     *
     * @param uidSet The unique identifiers of the messages to delete.
     * @param callback The <see cref="AsyncCallback"></see> delegate.
     * @param state A user-defined object that qualifies or contains information about an asynchronous
     * operation.
     */
    public final IAsyncResult beginDeleteMessagesByUids(Iterable<String> uidSet, AsyncCallback callback, Object state) {
        return beginDeleteMessagesByUids(null, uidSet, callback, state);
    }

    /**
     * Begins an asynchronous operation to delete messages.
     *
     * @param sequenceSet The sequence numbers of the messages to delete.
     */
    public final IAsyncResult beginDeleteMessagesBySequences(Iterable<Integer> sequenceSet) {
        return beginDeleteMessagesBySequences(null, sequenceSet, null, null);
    }

    /**
     * Begins an asynchronous operation to delete messages.
     *
     * @param sequenceSet The sequence numbers of the messages to delete.
     * @param callback The <see cref="AsyncCallback"></see> delegate.
     */
    public final IAsyncResult beginDeleteMessagesBySequences(Iterable<Integer> sequenceSet, AsyncCallback callback) {
        return beginDeleteMessagesBySequences(null, sequenceSet, callback, null);
    }

    /**
     * Begins an asynchronous operation to delete messages.
     *
     * @param sequenceSet The sequence numbers of the messages to delete.
     * @param callback The <see cref="AsyncCallback"></see> delegate.
     * @param state A user-defined object that qualifies or contains information about an asynchronous
     * operation.
     */
    public final IAsyncResult beginDeleteMessagesBySequences(Iterable<Integer> sequenceSet, AsyncCallback callback,
            Object state) {
        return beginDeleteMessagesBySequences(null, sequenceSet, callback, state);
    }

    /**
     * Ends an asynchronous operation that deletes messages.
     *
     * @param asyncResult The <see cref="IAsyncResult"></see> for this operation.
     */
    public final void endDeleteMessages(IAsyncResult asyncResult) {
        // Any handle returned by the delete begin methods above can be passed here. Ending it goes
        // through endAsyncOperation, which all deletes share.
        endAsyncOperation(asyncResult);
    }

    /**
     * Deletes messages.
     *
     * @param connection The connection to use, or null for the client's own connection.
     * @param sequenceSet The sequence numbers of the messages to delete.
     */
    public final void deleteMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet) {
        // Begin and end run in one call. The sequence path supplies modification sequence 0 and
        // commitNow false.
        endDeleteMessages(beginDeleteMessagesBySequences(connection, sequenceSet));
    }

    /**
     * Deletes messages.
     *
     * @param connection The connection to use, or null for the client's own connection.
     * @param uidSet The unique identifiers of the messages to delete.
     */
    public final void deleteMessagesByUids(IConnection connection, Iterable<String> uidSet) {
        // This reaches the UID path with modification sequence 0 and commitNow false, the same
        // defaults as the asynchronous overloads.
        endDeleteMessages(beginDeleteMessagesByUids(connection, uidSet));
    }

    /**
     * Deletes messages.
     *
     * @param sequenceSet The sequence numbers of the messages to delete.
     */
    public final void deleteMessagesBySequences(Iterable<Integer> sequenceSet) {
        endDeleteMessages(beginDeleteMessagesBySequences(sequenceSet));
    }

    /**
     * Deletes messages.
     *
     * @param uidSet The unique identifiers of the messages to delete.
     */
    public final void deleteMessagesByUids(Iterable<String> uidSet) {
        endDeleteMessages(beginDeleteMessagesByUids(uidSet));
    }

    /**
     * Deletes messages.
     *
     * @param connection The connection to use, or null for the client's own connection.
     * @param sequenceSet The sequence numbers of the messages to delete.
     * @param modificationSequence The modification sequence.
     */
    public final void deleteMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet,
            long modificationSequence) {
        // The given modification sequence is kept, and commitNow is false, because the sequence
        // path never forwards one.
        endDeleteMessages(beginDeleteMessagesBySequences(connection, sequenceSet, modificationSequence));
    }

    /**
     * Deletes messages.
     *
     * @param connection The connection to use, or null for the client's own connection.
     * @param uidSet The unique identifiers of the messages to delete.
     * @param modificationSequence The modification sequence.
     */
    public final void deleteMessagesByUids(IConnection connection, Iterable<String> uidSet, long modificationSequence) {
        // The given modification sequence is kept, and commitNow defaults to false.
        endDeleteMessages(beginDeleteMessagesByUids(connection, uidSet, modificationSequence));
    }

    /**
     * Deletes messages.
     *
     * @param sequenceSet The sequence numbers of the messages to delete.
     * @param modificationSequence The modification sequence.
     */
    public final void deleteMessagesBySequences(Iterable<Integer> sequenceSet, long modificationSequence) {
        endDeleteMessages(beginDeleteMessagesBySequences(sequenceSet, modificationSequence));
    }

    /**
     * Deletes messages.
     *
     * @param uidSet The unique identifiers of the messages to delete.
     * @param modificationSequence The modification sequence.
     */
    public final void deleteMessagesByUids(Iterable<String> uidSet, long modificationSequence) {
        endDeleteMessages(beginDeleteMessagesByUids(uidSet, modificationSequence));
    }

    /**
     * Deletes messages.
     *
     * @param uidSet The unique identifiers of the messages to delete.
     * @param commitNow <c>true</c> if the server immediately commits any changes made to this
     * item's mailbox.
     */
    public final void deleteMessagesByUids(Iterable<String> uidSet, boolean commitNow) {
        // commitNow is forwarded, and the modification sequence is 0.
        endDeleteMessages(beginDeleteMessagesByUids(uidSet, commitNow));
    }

    /**
     * Deletes messages.
     *
     * @param connection The connection to use, or null for the client's own connection.
     * @param uidSet The unique identifiers of the messages to delete.
     * @param commitNow <c>true</c> if the server immediately commits any changes made to this
     * item's mailbox.
     */
    public final void deleteMessagesByUids(IConnection connection, Iterable<String> uidSet, boolean commitNow) {
        endDeleteMessages(beginDeleteMessagesByUids(connection, uidSet, commitNow));
    }

    /**
     * Deletes messages.
     *
     * @param uidSet The unique identifiers of the messages to delete.
     * @param modificationSequence The modification sequence.
     * @param commitNow <c>true</c> if the server immediately commits any changes made to this
     * item's mailbox.
     */
    public final void deleteMessagesByUids(Iterable<String> uidSet, long modificationSequence, boolean commitNow) {
        endDeleteMessages(beginDeleteMessagesByUids(uidSet, modificationSequence, commitNow));
    }

    /**
     * Deletes messages.
     *
     * @param connection The connection to use, or null for the client's own connection.
     * @param uidSet The unique identifiers of the messages to delete.
     * @param modificationSequence The modification sequence.
     * @param commitNow <c>true</c> if the server immediately commits any changes made to this
     * item's mailbox.
     */
    public final void deleteMessagesByUids(IConnection connection, Iterable<String> uidSet, long modificationSequence,
            boolean commitNow) {
        endDeleteMessages(beginDeleteMessagesByUids(connection, uidSet, modificationSequence, commitNow));
    }

    /**
     * The int overloads take the range as start and end sequence numbers, and the String overloads
     * as start and end UIDs. Java picks between them by argument type, so the types passed decide
     * which range form is used. Each overload begins the operation and ends it before returning.
     */
    public final void deleteMessages(IConnection connection, int startSequence, int endSequence) {
        endDeleteMessages(beginDeleteMessages(connection, startSequence, endSequence));
    }

    public final void deleteMessages(IConnection connection, String startUid, String endUid) {
        endDeleteMessages(beginDeleteMessages(connection, startUid, endUid));
    }

    public final void deleteMessages(int startSequence, int endSequence) {
        endDeleteMessages(beginDeleteMessages(startSequence, endSequence));
    }

    public final void deleteMessages(String startUid, String endUid) {
        endDeleteMessages(beginDeleteMessages(startUid, endUid));
    }

    public final void deleteMessages(IConnection connection, int startSequence, int endSequence,
            long modificationSequence) {
        endDeleteMessages(beginDeleteMessages(connection, startSequence, endSequence, modificationSequence));
    }

    public final void deleteMessages(IConnection connection, String startUid, String endUid, long modificationSequence) {
        endDeleteMessages(beginDeleteMessages(connection, startUid, endUid, modificationSequence));
    }

    public final void deleteMessages(int startSequence, int endSequence, long modificationSequence) {
        endDeleteMessages(beginDeleteMessages(startSequence, endSequence, modificationSequence));
    }

    public final void deleteMessages(String startUid, String endUid, long modificationSequence) {
        endDeleteMessages(beginDeleteMessages(startUid, endUid, modificationSequence));
    }

    /**
     * A boolean third argument selects the commitNow overload here; a numeric one selects the
     * modification-sequence overload instead. For example, deleteMessages("1", "5", 0) widens 0 to
     * long and calls the modification-sequence overload.
     */
    public final void deleteMessages(String startUid, String endUid, boolean commitNow) {
        endDeleteMessages(beginDeleteMessages(startUid, endUid, commitNow));
    }

    public final void deleteMessages(IConnection connection, String startUid, String endUid, boolean commitNow) {
        endDeleteMessages(beginDeleteMessages(connection, startUid, endUid, commitNow));
    }

    public final void deleteMessages(String startUid, String endUid, long modificationSequence, boolean commitNow) {
        endDeleteMessages(beginDeleteMessages(startUid, endUid, modificationSequence, commitNow));
    }

    public final void deleteMessages(IConnection connection, String startUid, String endUid, long modificationSequence,
            boolean commitNow) {
        endDeleteMessages(beginDeleteMessages(connection, startUid, endUid, modificationSequence, commitNow));
    }

    /**
     * Deletes ImapMessageInfo objects.
     *
     * @param connection The connection to use, or null for the client's own connection.
     * @param messageInfoSet The messages to delete.
     */
    public final void deleteMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet) {
        endDeleteMessages(beginDeleteMessages(connection, messageInfoSet));
    }

    /**
     * Deletes ImapMessageInfo objects.
     *
     * @param messageInfoSet The messages to delete.
     */
    public final void deleteMessages(Iterable<ImapMessageInfo> messageInfoSet) {
        endDeleteMessages(beginDeleteMessages(messageInfoSet));
    }

    /**
     * Deletes ImapMessageInfo objects.
     *
     * @param connection The connection to use, or null for the client's own connection.
     * @param messageInfoSet The messages to delete.
     * @param modificationSequence The modification sequence.
     */
    public final void deleteMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
            long modificationSequence) {
        // This goes through the connection and modification-sequence overload, which supplies
        // false for commitNow.
        endDeleteMessages(beginDeleteMessages(connection, messageInfoSet, modificationSequence));
    }

    /**
     * Deletes ImapMessageInfo objects.
     *
     * @param messageInfoSet The messages to delete.
     * @param modificationSequence The modification sequence.
     */
    public final void deleteMessages(Iterable<ImapMessageInfo> messageInfoSet, long modificationSequence) {
        endDeleteMessages(beginDeleteMessages(messageInfoSet, modificationSequence));
    }

    /**
     * Deletes ImapMessageInfo objects.
     *
     * @param messageInfoSet The messages to delete.
     * @param commitNow <c>true</c> if the server immediately commits any changes made to this
     * item's mailbox.
     */
    public final void deleteMessages(Iterable<ImapMessageInfo> messageInfoSet, boolean commitNow) {
        endDeleteMessages(beginDeleteMessages(messageInfoSet, commitNow));
    }

    /**
     * Deletes ImapMessageInfo objects.
     *
     * @param connection The connection to use, or null for the client's own connection.
     * @param messageInfoSet The messages to delete.
     * @param commitNow <c>true</c> if the server immediately commits any changes made to this
     * item's mailbox.
     */
    public final void deleteMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
            boolean commitNow) {
        // This goes through the connection and commitNow overload, which supplies modification
        // sequence 0.
        endDeleteMessages(beginDeleteMessages(connection, messageInfoSet, commitNow));
    }

    /**
     * Deletes ImapMessageInfo objects.
     *
     * @param messageInfoSet The messages to delete.
     * @param modificationSequence The modification sequence.
     * @param commitNow <c>true</c> if the server immediately commits any changes made to this
     * item's mailbox.
     */
    public final void deleteMessages(Iterable<ImapMessageInfo> messageInfoSet, long modificationSequence,
            boolean commitNow) {
        endDeleteMessages(beginDeleteMessages(messageInfoSet, modificationSequence, commitNow));
    }

    /**
     * Deletes ImapMessageInfo objects.
     *
     * @param connection The connection to use, or null for the client's own connection.
     * @param messageInfoSet The messages to delete.
     * @param modificationSequence The modification sequence.
     * @param commitNow <c>true</c> if the server immediately commits any changes made to this
     * item's mailbox.
     */
    public final void deleteMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
            long modificationSequence, boolean commitNow) {
        endDeleteMessages(beginDeleteMessages(connection, messageInfoSet, modificationSequence, commitNow));
    }

    public final IAsyncResult beginExistFolder(String folderName) {
        return beginExistFolder(null, folderName, null, null);
    }

    public final IAsyncResult beginExistFolder(String folderName, AsyncCallback callback) {
        return beginExistFolder(null, folderName, callback, null);
    }

    public final IAsyncResult beginExistFolder(String folderName, AsyncCallback callback, Object state) {
        return beginExistFolder(null, folderName, callback, state);
    }

    public final IAsyncResult beginExistFolder(IConnection connection, String folderName) {
        return beginExistFolder(connection, folderName, null, null);
    }

    public final IAsyncResult beginExistFolder(IConnection connection, String folderName, AsyncCallback callback) {
        return beginExistFolder(connection, folderName, callback, null);
    }

    public final IAsyncResult beginExistFolder(IConnection connection, String folderName, AsyncCallback callback,
            Object state) {
        // Existence is checked by asking for the folder info; no separate request is made. The
        // handle returned here belongs to a folder-info operation, and endExistFolder reads its
        // result.
        return beginGetFolderInfo(connection, folderName, callback, state);
    }

    public final boolean endExistFolder(IAsyncResult asyncResult) {
        // A throwaway one-element holder is passed so the caller need not supply one; its content
        // is discarded.
        return endExistFolder(asyncResult, new ImapFolderInfo[]{ null });
    }

    public final boolean endExistFolder(IAsyncResult asyncResult, ImapFolderInfo[] folderInfo) {
        // Only AsposeException is read as "folder does not exist". Any other exception type from
        // endGetFolderInfo goes on to the caller.
        try {
            // The array is an out-parameter, and slot 0 receives the folder info. It must be
            // non-null with at least one element. Otherwise the store here or in the catch throws
            // NullPointerException or ArrayIndexOutOfBoundsException, and that exception leaves
            // this method.
            folderInfo[0] = endGetFolderInfo(asyncResult);
            // A null result counts as a missing folder, the same as a failed lookup. So a false
            // return always leaves slot 0 null.
            return (folderInfo[0] != null);
        } catch (AsposeException e) {
            // A failure to get the folder info means the folder does not exist.
            folderInfo[0] = null;
            return false;
        }
    }

    public final boolean existFolder(String folderName) {
        // null is passed as the connection, as in the other overloads that take no connection.
        return existFolder(null, folderName);
    }

    public final boolean existFolder(String folderName, ImapFolderInfo[] folderInfo) {
        return existFolder(null, folderName, folderInfo);
    }

    public final boolean existFolder(IConnection connection, String folderName) {
        // The one-element holder only satisfies the out-parameter; its content is discarded.
        return existFolder(connection, folderName, new ImapFolderInfo[]{ null });
    }

    public final boolean existFolder(IConnection connection, String folderName, ImapFolderInfo[] folderInfo) {
        // This runs the asynchronous check and ends it at once. The connection, null included, is
        // passed on unchanged to beginGetFolderInfo.
        return endExistFolder(beginExistFolder(connection, folderName), folderInfo);
    }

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

		return connection == null ? new MessagesCommand(this, sequenceNumber, 0L, messageExtraFields, true).beginExecute(callback,
			state) : new MessagesCommand(connection, sequenceNumber, 0L, messageExtraFields, true).beginExecute(callback, state);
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

		return connection == null ? new MessagesCommand(this, uniqueId, 0L, messageExtraFields, true).beginExecute(callback,
			state) : new MessagesCommand(connection, uniqueId, 0L, messageExtraFields, true).beginExecute(callback, state);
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
		return connection == null ? new MessagesCommand(this, null, null, maxNumberOfMessages, 0L, null, true).beginExecute(callback,
			state) : new MessagesCommand(connection, null, null, maxNumberOfMessages, 0L, null, true).beginExecute(callback, state);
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
			? new MessagesCommand(this, folderName, modificationSequence, retrieveRecursively, messageExtraFields, true).beginExecute(callback, state)
			: new MessagesCommand(connection, folderName, modificationSequence, retrieveRecursively, messageExtraFields, true).beginExecute(callback, state);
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

    /** 
     Begins asynchronous execution of the ListMessages method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to IMAP server. If null, a new connection to the IMAP server will be established.
     @param folderName Folder to list messages; if this parameter is null, then all messages from all folders will be retrieved.
     @param query Message query to be used for message listing.
     @param maxNumberOfMessages Max number of messages to be listed; if this parameter equals to zero, then there is no limit.
     @param messageExtraFields List of extra message fields associated with IMAP message.
     @param callback The delegate method to receive presentation on the asynchronous operation.
     @param state User defined state of the asynchronous operation.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginListMessages(IConnection connection, String folderName, MailQuery query, int maxNumberOfMessages, Iterable<String> messageExtraFields, AsyncCallback callback, Object state)
	{
		return ((connection == null) ? new MessagesCommand(this, folderName, query, maxNumberOfMessages, 0L, messageExtraFields, true) : new MessagesCommand(connection, folderName, query, maxNumberOfMessages, 0L, messageExtraFields, true)).beginInvoke(callback, state);
	}

    /** 
     Ends asynchronous execution of the ListMessages method and returns requested list of messages.
     
     @param asyncResult Represents the information of the asynchronous operation.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection endListMessages(IAsyncResult asyncResult)
	{
		return (ImapMessageInfoCollection) endInvoke(asyncResult);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param folderName Folder to list messages; if this parameter is null, then all messages from all folders will be retrieved.
     @param modificationSequence Modification sequence.
     @param retrieveRecursively Indicates recursively folder messages listing.
     @param messageExtraFields List of extra message fields associated with IMAP message.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(IConnection connection, String folderName, long modificationSequence, boolean retrieveRecursively, Iterable<String> messageExtraFields)
	{
		return endListMessages(beginListMessages(connection, folderName, modificationSequence, retrieveRecursively, messageExtraFields, null, null));
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(IConnection connection)
	{
		return listMessages(connection, null, 0L, false, null);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param folderName Folder to list messages; if this parameter is null, then all messages from all folders will be retrieved.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(IConnection connection, String folderName)
	{
		return listMessages(connection, folderName, 0L, false, null);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param retrieveRecursively Indicates recursively folder messages listing.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(IConnection connection, boolean retrieveRecursively)
	{
		return listMessages(connection, null, 0L, retrieveRecursively, null);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param modificationSequence Modification sequence.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(IConnection connection, long modificationSequence)
	{
		return listMessages(connection, null, modificationSequence, false, null);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param folderName Folder to list messages; if this parameter is null, then all messages from all folders will be retrieved.
     @param retrieveRecursively Indicates recursively folder messages listing.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(IConnection connection, String folderName, boolean retrieveRecursively)
	{
		return listMessages(connection, folderName, 0L, retrieveRecursively, null);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages()
	{
		return listMessages(null, null, 0L, false, null);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param messageExtraFields List of extra message fields associated with IMAP message.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(Iterable<String> messageExtraFields)
	{
		return listMessages(null, null, 0L, false, messageExtraFields);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param retrieveRecursively Indicates recursively folder messages listing.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(boolean retrieveRecursively)
	{
		return listMessages(null, null, 0L, retrieveRecursively, null);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param folderName Folder to list messages; if this parameter is null, then all messages from all folders will be retrieved.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(String folderName)
	{
		return listMessages(null, folderName, 0L, false, null);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param folderName Folder to list messages; if this parameter is null, then all messages from all folders will be retrieved.
     @param retrieveRecursively Indicates recursively folder messages listing.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(String folderName, boolean retrieveRecursively)
	{
		return listMessages(null, folderName, 0L, retrieveRecursively, null);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param folderName Folder to list messages; if this parameter is null, then all messages from all folders will be retrieved.
     @param retrieveRecursively Indicates recursively folder messages listing.
     @param messageExtraFields List of extra message fields associated with IMAP message.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(String folderName, boolean retrieveRecursively, Iterable<String> messageExtraFields)
	{
		return listMessages(null, folderName, 0L, retrieveRecursively, messageExtraFields);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param modificationSequence Modification sequence.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(long modificationSequence)
	{
		return listMessages(null, null, modificationSequence, false, null);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param folderName Folder to list messages; if this parameter is null, then all messages from all folders will be retrieved.
     @param query Message query to be used for message listing.
     @param maxNumberOfMessages Max number of messages to be listed; if this parameter equals to zero, then there is no limit.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(IConnection connection, String folderName, MailQuery query, int maxNumberOfMessages)
	{
		return endListMessages(beginListMessages(connection, folderName, query, maxNumberOfMessages, null, null, null));
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param query Message query to be used for message listing.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(IConnection connection, MailQuery query)
	{
		return listMessages(connection, null, query, 0);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param query Message query to be used for message listing.
     @param maxNumberOfMessages Max number of messages to be listed; if this parameter equals to zero, then there is no limit.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(IConnection connection, MailQuery query, int maxNumberOfMessages)
	{
		return listMessages(connection, null, query, maxNumberOfMessages);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param query Message query to be used for message listing.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(MailQuery query)
	{
		return listMessages(null, null, query, 0);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param folderName Folder to list messages; if this parameter is null, then all messages from all folders will be retrieved.
     @param query Message query to be used for message listing.
     @param maxNumberOfMessages Max number of messages to be listed; if this parameter equals to zero, then there is no limit.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(String folderName, MailQuery query, int maxNumberOfMessages)
	{
		return listMessages(null, folderName, query, maxNumberOfMessages);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param query Message query to be used for message listing.
     @param maxNumberOfMessages Max number of messages to be listed; if this parameter equals to zero, then there is no limit.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(MailQuery query, int maxNumberOfMessages)
	{
		return listMessages(null, null, query, maxNumberOfMessages);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param maxNumberOfMessages Max number of messages to be listed; if this parameter equals to zero, then there is no limit.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(IConnection connection, int maxNumberOfMessages)
	{
		return endListMessages(beginListMessages(connection, maxNumberOfMessages, null, null));
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param maxNumberOfMessages Max number of messages to be listed; if this parameter equals to zero, then there is no limit.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(int maxNumberOfMessages)
	{
		return listMessages((IConnection)(null), maxNumberOfMessages);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param page Page settings.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(PageInfo page)
	{
		return beginListMessagesByPage(null, page.getItemsPerPage(), page.getPageOffset(), null, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param page Page settings.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(PageInfo page, AsyncCallback callback)
	{
		return beginListMessagesByPage(null, page.getItemsPerPage(), page.getPageOffset(), callback, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param page Page settings.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @param state A user-defined state object that is passed to the callback procedure. Retrieve this object from within the callback procedure using the AsyncState property.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(PageInfo page, AsyncCallback callback, Object state)
	{
		return beginListMessagesByPage(null, page.getItemsPerPage(), page.getPageOffset(), callback, state);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param page The page settings.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(IConnection connection, PageInfo page)
	{
		return beginListMessagesByPage(connection, page.getItemsPerPage(), page.getPageOffset(), null, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param page The page settings.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(IConnection connection, PageInfo page, AsyncCallback callback)
	{
		return beginListMessagesByPage(connection, page.getItemsPerPage(), page.getPageOffset(), callback, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param page The page settings.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @param state A user-defined state object that is passed to the callback procedure. Retrieve this object from within the callback procedure using the AsyncState property.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(IConnection connection, PageInfo page, AsyncCallback callback, Object state)
	{
		return beginListMessagesByPage(connection, page.getItemsPerPage(), page.getPageOffset(), callback, state);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param itemsPerPage Number of items per page 
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(int itemsPerPage)
	{
		return beginListMessagesByPage(null, itemsPerPage, 0, null, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param itemsPerPage Number of items per page 
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(int itemsPerPage, AsyncCallback callback)
	{
		return beginListMessagesByPage(null, itemsPerPage, 0, callback, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param itemsPerPage Number of items per page 
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @param state A user-defined state object that is passed to the callback procedure. Retrieve this object from within the callback procedure using the AsyncState property.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(int itemsPerPage, AsyncCallback callback, Object state)
	{
		return beginListMessagesByPage(null, itemsPerPage, 0, callback, state);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param itemsPerPage Number of items per page 
     @param pageOffset Shift of the current page 
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(int itemsPerPage, int pageOffset)
	{
		return beginListMessagesByPage(null, itemsPerPage, pageOffset, null, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param itemsPerPage Number of items per page 
     @param pageOffset Shift of the current page 
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(int itemsPerPage, int pageOffset, AsyncCallback callback)
	{
		return beginListMessagesByPage(null, itemsPerPage, pageOffset, callback, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param itemsPerPage Number of items per page 
     @param pageOffset Shift of the current page 
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @param state A user-defined state object that is passed to the callback procedure. Retrieve this object from within the callback procedure using the AsyncState property.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(int itemsPerPage, int pageOffset, AsyncCallback callback, Object state)
	{
		return beginListMessagesByPage(null, itemsPerPage, pageOffset, callback, state);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param itemsPerPage Number of items per page 
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(IConnection connection, int itemsPerPage)
	{
		return beginListMessagesByPage(connection, itemsPerPage, 0, null, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param itemsPerPage Number of items per page 
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(IConnection connection, int itemsPerPage, AsyncCallback callback)
	{
		return beginListMessagesByPage(connection, itemsPerPage, 0, callback, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param itemsPerPage Number of items per page 
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @param state A user-defined state object that is passed to the callback procedure. Retrieve this object from within the callback procedure using the AsyncState property.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(IConnection connection, int itemsPerPage, AsyncCallback callback, Object state)
	{
		return beginListMessagesByPage(connection, itemsPerPage, 0, callback, state);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param itemsPerPage Number of items per page 
     @param pageOffset Shift of the current page 
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(IConnection connection, int itemsPerPage, int pageOffset)
	{
		return beginListMessagesByPage(connection, itemsPerPage, pageOffset, null, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param itemsPerPage Number of items per page 
     @param pageOffset Shift of the current page 
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(IConnection connection, int itemsPerPage, int pageOffset, AsyncCallback callback)
	{
		return beginListMessagesByPage(connection, itemsPerPage, pageOffset, callback, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param itemsPerPage Number of items per page 
     @param pageOffset Shift of the current page 
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @param state A user-defined state object that is passed to the callback procedure. Retrieve this object from within the callback procedure using the AsyncState property.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(IConnection connection, int itemsPerPage, int pageOffset, AsyncCallback callback, Object state)
	{
		return ((connection == null) ? new ListMessagesByPageAsync(this, null, itemsPerPage, pageOffset, 0L, null, true) : new ListMessagesByPageAsync(connection, null, itemsPerPage, pageOffset, 0L, null, true)).beginInvoke(callback, state);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param folderName Folder to list messages; if this parameter is null, then all messages from the IMAP server will be retrieved.
     @param query Message query to be used for message listing.
     @param pageInfo The page settings.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(String folderName, MailQuery query, PageInfo pageInfo)
	{
		return beginListMessagesByPage(null, folderName, query, pageInfo, null, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param folderName Folder to list messages; if this parameter is null, then all messages from the IMAP server will be retrieved.
     @param query Message query to be used for message listing.
     @param pageInfo The page settings.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(String folderName, MailQuery query, PageInfo pageInfo, AsyncCallback callback)
	{
		return beginListMessagesByPage(null, folderName, query, pageInfo, callback, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param folderName Folder to list messages; if this parameter is null, then all messages from the IMAP server will be retrieved.
     @param query Message query to be used for message listing.
     @param pageInfo The page settings.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @param state A user-defined state object that is passed to the callback procedure. Retrieve this object from within the callback procedure using the AsyncState property.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(String folderName, MailQuery query, PageInfo pageInfo, AsyncCallback callback, Object state)
	{
		return beginListMessagesByPage(null, folderName, query, pageInfo, callback, state);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param folderName Folder to list messages; if this parameter is null, then all messages from the IMAP server will be retrieved.
     @param query Message query to be used for message listing.
     @param itemsPerPage Number of items per page 
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(String folderName, MailQuery query, int itemsPerPage)
	{
		return beginListMessagesByPage(null, folderName, query, new PageInfo(0, itemsPerPage, 0, false), null, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param folderName Folder to list messages; if this parameter is null, then all messages from the IMAP server will be retrieved.
     @param query Message query to be used for message listing.
     @param itemsPerPage Number of items per page 
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(String folderName, MailQuery query, int itemsPerPage, AsyncCallback callback)
	{
		return beginListMessagesByPage(null, folderName, query, new PageInfo(0, itemsPerPage, 0, false), callback, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param folderName Folder to list messages; if this parameter is null, then all messages from the IMAP server will be retrieved.
     @param query Message query to be used for message listing.
     @param itemsPerPage Number of items per page 
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @param state A user-defined state object that is passed to the callback procedure. Retrieve this object from within the callback procedure using the AsyncState property.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(String folderName, MailQuery query, int itemsPerPage, AsyncCallback callback, Object state)
	{
		return beginListMessagesByPage(null, folderName, query, new PageInfo(0, itemsPerPage, 0, false), callback, state);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param folderName Folder to list messages; if this parameter is null, then all messages from the IMAP server will be retrieved.
     @param query Message query to be used for message listing.
     @param itemsPerPage Number of items per page 
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(IConnection connection, String folderName, MailQuery query, int itemsPerPage)
	{
		return beginListMessagesByPage(connection, folderName, query, new PageInfo(0, itemsPerPage, 0, false), null, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param folderName Folder to list messages; if this parameter is null, then all messages from the IMAP server will be retrieved.
     @param query Message query to be used for message listing.
     @param itemsPerPage Number of items per page 
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(IConnection connection, String folderName, MailQuery query, int itemsPerPage, AsyncCallback callback)
	{
		return beginListMessagesByPage(connection, folderName, query, new PageInfo(0, itemsPerPage, 0, false), callback, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param folderName Folder to list messages; if this parameter is null, then all messages from the IMAP server will be retrieved.
     @param query Message query to be used for message listing.
     @param itemsPerPage Number of items per page 
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @param state A user-defined state object that is passed to the callback procedure. Retrieve this object from within the callback procedure using the AsyncState property.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(IConnection connection, String folderName, MailQuery query, int itemsPerPage, AsyncCallback callback, Object state)
	{
		return beginListMessagesByPage(connection, folderName, query, new PageInfo(0, itemsPerPage, 0, false), callback, state);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param folderName Folder to list messages; if this parameter is null, then all messages from the IMAP server will be retrieved.
     @param query Message query to be used for message listing.
     @param pageInfo The page settings.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(IConnection connection, String folderName, MailQuery query, PageInfo pageInfo)
	{
		return beginListMessagesByPage(connection, folderName, query, pageInfo, null, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param folderName Folder to list messages; if this parameter is null, then all messages from the IMAP server will be retrieved.
     @param query Message query to be used for message listing.
     @param pageInfo The page settings.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(IConnection connection, String folderName, MailQuery query, PageInfo pageInfo, AsyncCallback callback)
	{
		return beginListMessagesByPage(connection, folderName, query, pageInfo, callback, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param folderName Folder to list messages; if this parameter is null, then all messages from the IMAP server will be retrieved.
     @param query Message query to be used for message listing.
     @param pageInfo The page settings.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @param state A user-defined state object that is passed to the callback procedure. Retrieve this object from within the callback procedure using the AsyncState property.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(IConnection connection, String folderName, MailQuery query, PageInfo pageInfo, AsyncCallback callback, Object state)
	{
		return ((connection == null) ? new ListMessagesByPageAsync(this, folderName, query, pageInfo, 0L, null, true) : new ListMessagesByPageAsync(connection, folderName, query, pageInfo, 0L, null, true)).beginInvoke(callback, state);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param itemsPerPage Number of items per page 
     @param pageOffset Shift of the current page 
     @return An ImapPageInfo object that represents the list of messages with info about the page.
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final ImapPageInfo listMessagesByPage(int itemsPerPage, int pageOffset)
	{
		return listMessagesByPage(null, itemsPerPage, pageOffset);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param itemsPerPage Number of items per page
     @param pageOffset  Shift of the current page
     @return An ImapPageInfo object that represents the list of messages with info about the page.
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final ImapPageInfo listMessagesByPage(IConnection connection, int itemsPerPage, int pageOffset)
	{
		return endListMessagesByPage(beginListMessagesByPage(connection, itemsPerPage, pageOffset));
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param itemsPerPage Number of items per page 
     @return An ImapPageInfo object that represents the list of messages with info about the page.
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final ImapPageInfo listMessagesByPage(IConnection connection, int itemsPerPage)
	{
		return listMessagesByPage(connection, itemsPerPage, 0);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param itemsPerPage Number of items per page 
     @return An ImapPageInfo object that represents the list of messages with info about the page.
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final ImapPageInfo listMessagesByPage(int itemsPerPage)
	{
		return listMessagesByPage((IConnection)(null), itemsPerPage, 0);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param page The page settings.
     @return An ImapPageInfo object that represents the list of messages with info about the page.
     Use ItemsPerPage and PageOffset properties to browse through several pages of messages.
     */    
	@Deprecated
	public final ImapPageInfo listMessagesByPage(PageInfo page)
	{
		return listMessagesByPage((IConnection)(null), page);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param page The page settings.
     @return An ImapPageInfo object that represents the list of messages with info about the page.
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final ImapPageInfo listMessagesByPage(IConnection connection, PageInfo page)
	{
		return listMessagesByPage(connection, page.getItemsPerPage(), page.getPageOffset());
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param folderName Folder to list messages; if this parameter is null, then all messages from the IMAP server will be retrieved.
     @param query Message query to be used for message listing.
     @param itemsPerPage  Number of items per page
     @return An ImapPageInfo object that represents the list of messages with info about the page.
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final ImapPageInfo listMessagesByPage(String folderName, MailQuery query, int itemsPerPage)
	{
		return listMessagesByPage(null, folderName, query, new PageInfo(0, itemsPerPage, 0, false));
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param folderName Folder to list messages; if this parameter is null, then all messages from the IMAP server will be retrieved.
     @param query Message query to be used for message listing.
     @param pageInfo The page settings.
     @return An ImapPageInfo object that represents the list of messages with info about the page.
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final ImapPageInfo listMessagesByPage(String folderName, MailQuery query, PageInfo pageInfo)
	{
		return listMessagesByPage(null, folderName, query, pageInfo);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param folderName Folder to list messages; if this parameter is null, then all messages from the IMAP server will be retrieved.
     @param query Message query to be used for message listing.
     @param itemsPerPage Number of items per page 
     @return An ImapPageInfo object that represents the list of messages with info about the page.
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final ImapPageInfo listMessagesByPage(IConnection connection, String folderName, MailQuery query, int itemsPerPage)
	{
		return listMessagesByPage(connection, folderName, query, new PageInfo(0, itemsPerPage, 0, false));
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param folderName Folder to list messages; if this parameter is null, then all messages from the IMAP server will be retrieved.
     @param query Message query to be used for message listing.
     @param pageInfo The page settings.
     @return An ImapPageInfo object that represents the list of messages with info about the page.
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final ImapPageInfo listMessagesByPage(IConnection connection, String folderName, MailQuery query, PageInfo pageInfo)
	{
		return endListMessagesByPage(beginListMessagesByPage(connection, folderName, query, pageInfo));
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param itemsPerPage Number of items per page 
     @param pageOffset Shift of the current page 
     @param settings The page settings.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	public final IAsyncResult beginListMessagesByPage(int itemsPerPage, int pageOffset, PageSettingsAsync settings)
	{
		ListMessagesByPageAsync listRequest = (settings.getConnection() == null) ? new ListMessagesByPageAsync(this, settings.getFolderName(), itemsPerPage, pageOffset, 0L, null, settings.getAscendingSorting()) : new ListMessagesByPageAsync(settings.getConnection(), settings.getFolderName(), itemsPerPage, pageOffset, 0L, null, settings.getAscendingSorting());
		listRequest.setIgnoreExceptions(settings.getIgnoreExceptions());
		return listRequest.beginInvoke(settings.getCallback(), settings.getState());
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param query Message query to be used for message listing.
     @param pageInfo Page settings.
     @param settings The page settings.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	public final IAsyncResult beginListMessagesByPage(MailQuery query, PageInfo pageInfo, PageSettingsAsync settings)
	{
		return ((settings.getConnection() == null) ? new ListMessagesByPageAsync(this, settings.getFolderName(), query, pageInfo, 0L, null, settings.getAscendingSorting()) : new ListMessagesByPageAsync(settings.getConnection(), settings.getFolderName(), query, pageInfo, 0L, null, settings.getAscendingSorting())).beginInvoke(settings.getCallback(), settings.getState());
	}

    /** 
     Ends asynchronous execution of the ListMessagesByPage method and returns requested list of messages with info about the page.
     
     @param asyncResult Represents the information of the asynchronous operation.
     @return An ImapPageInfo object that represents the list of messages with info about the page.
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	public final ImapPageInfo endListMessagesByPage(IAsyncResult asyncResult)
	{
		return (ImapPageInfo) endInvoke(asyncResult);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param itemsPerPage Number of items per page 
     @param settings The page settings.
     @return An ImapPageInfo object that represents the list of messages with info about the page.
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	public final ImapPageInfo listMessagesByPage(int itemsPerPage, PageSettings settings)
	{
		return endListMessagesByPage(beginListMessagesByPage(itemsPerPage, 0, new PageSettingsAsync(settings)));
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param itemsPerPage Number of items per page 
     @param pageOffset Shift of the current page 
     @param settings The page settings.
     @return An ImapPageInfo object that represents the list of messages with info about the page.
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	public final ImapPageInfo listMessagesByPage(int itemsPerPage, int pageOffset, PageSettings settings)
	{
		return endListMessagesByPage(beginListMessagesByPage(itemsPerPage, pageOffset, new PageSettingsAsync(settings)));
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param pageInfo Page settings.
     @param settings The page settings.
     @return An ImapPageInfo object that represents the list of messages with info about the page.
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	public final ImapPageInfo listMessagesByPage(PageInfo pageInfo, PageSettings settings)
	{
		return endListMessagesByPage(beginListMessagesByPage(pageInfo.getItemsPerPage(), pageInfo.getPageOffset(), new PageSettingsAsync(settings)));
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param query Message query to be used for message listing.
     @param pageInfo Page settings.
     @param settings The page settings.
     @return An ImapPageInfo object that represents the list of messages with info about the page.
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	public final ImapPageInfo listMessagesByPage(MailQuery query, PageInfo pageInfo, PageSettings settings)
	{
		return endListMessagesByPage(beginListMessagesByPage(query, pageInfo, new PageSettingsAsync(settings)));
	}

    /** 
     Begins asynchronous execution of the MoveFolder method that moves folder to a new parent folder. 
     
     @param newParentFolder The new parent folder.
     @param folderName The folder that should be moved.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveFolder(String newParentFolder, String folderName)
	{
		return beginMoveFolder(null, newParentFolder, folderName, null, null);
	}

    /** 
     Begins asynchronous execution of the MoveFolder method that moves folder to a new parent folder. 
     
     @param newParentFolder The new parent folder.
     @param folderName The folder that should be moved.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveFolder(String newParentFolder, String folderName, AsyncCallback callback)
	{
		return beginMoveFolder(null, newParentFolder, folderName, callback, null);
	}

    /** 
     Begins asynchronous execution of the MoveFolder method that moves folder to a new parent folder. 
     
     @param newParentFolder The new parent folder.
     @param folderName The folder that should be moved.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @param state A user-defined state object that is passed to the callback procedure. Retrieve this object from within the callback procedure using the AsyncState property.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveFolder(String newParentFolder, String folderName, AsyncCallback callback, Object state)
	{
		return beginMoveFolder(null, newParentFolder, folderName, callback, state);
	}

    /** 
     Begins asynchronous execution of the MoveFolder method that moves folder to a new parent folder at IMAP server. 
     
     @param connection - connection to an imap server. If null, then a new connection to the server will be established.
     @param newParentFolder The new parent folder.
     @param folderName The folder that should be moved.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveFolder(IConnection connection, String newParentFolder, String folderName)
	{
		return beginMoveFolder(connection, newParentFolder, folderName, null, null);
	}

    /** 
     Begins asynchronous execution of the MoveFolder method that moves folder to a new parent folder at IMAP server. 
     
     @param connection - connection to an imap server. If null, then a new connection to the server will be established.
     @param newParentFolder The new parent folder.
     @param folderName The folder that should be moved.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveFolder(IConnection connection, String newParentFolder, String folderName, AsyncCallback callback)
	{
		return beginMoveFolder(connection, newParentFolder, folderName, callback, null);
	}

    /** 
     Begins asynchronous execution of the MoveFolder method that moves folder to a new parent folder at IMAP server. 
     
     @param connection - connection to an imap server. If null, then a new connection to the server will be established.
     @param newParentFolder The new parent folder.
     @param folderName The folder that should be moved.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @param state A user-defined state object that is passed to the callback procedure. Retrieve this object from within the callback procedure using the AsyncState property.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveFolder(IConnection connection, String newParentFolder, String folderName, AsyncCallback callback, Object state)
	{
		return ((connection == null) ? new MoveFolderAsync(this, newParentFolder, folderName) : new MoveFolderAsync(connection, newParentFolder, folderName)).beginInvoke(callback, state);
	}

    /** 
     The method should be called to finish the asynchronous MoveFolder  operation.
     
     @param asyncResult The reference to the pending asynchronous request to finish.
     */    
	public final void endMoveFolder(IAsyncResult asyncResult)
	{
		endInvoke(asyncResult);
	}

    /** 
     Moves folder to a new parent folder in the mailbox of user associated with the current object by the host, port, username and password. 
     
     @param newParentFolder The new parent folder.
     @param folderName The folder that should be moved.
     */    
	public final void moveFolder(String newParentFolder, String folderName)
	{
		endMoveFolder(beginMoveFolder(null, newParentFolder, folderName, null, null));
	}

    /** 
     Moves folder to a new parent folder at IMAP server. 
     
     @param connection - connection to an imap server. If null, then a new connection to the server will be established.
     @param newParentFolder The new parent folder.
     @param folderName The folder that should be moved.
     */    
	public final void moveFolder(IConnection connection, String newParentFolder, String folderName)
	{
		endMoveFolder(beginMoveFolder(connection, newParentFolder, folderName, null, null));
	}

    /** 
     Starts asynchronous execution of the MoveMessage method that moves a message to another folder.
     
     @param connection - connection to an imap server. If null, then a new connection to the server will be established.
     @param uniqueId The message unique identifier (UID).
     @param folderName The name of the target folder.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveMessage(IConnection connection, String uniqueId, String folderName)
	{
		return beginMoveMessage(connection, uniqueId, folderName, false, null, null);
	}

    /** 
     Starts asynchronous execution of the MoveMessage method that moves a message to another folder.
     
     @param connection - connection to an imap server. If null, then a new connection to the server will be established.
     @param uniqueId The message unique identifier (UID).
     @param folderName The name of the target folder.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveMessage(IConnection connection, String uniqueId, String folderName, AsyncCallback callback)
	{
		return beginMoveMessage(connection, uniqueId, folderName, false, callback, null);
	}

    /** 
     Starts asynchronous execution of the MoveMessage method that moves a message to another folder.
     
     @param connection - connection to an imap server. If null, then a new connection to the server will be established.
     @param uniqueId The message unique identifier (UID).
     @param folderName The name of the target folder.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @param state A user-defined state object that is passed to the callback procedure. Retrieve this object from within the callback procedure using the AsyncState property.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveMessage(IConnection connection, String uniqueId, String folderName, AsyncCallback callback, Object state)
	{
		return beginMoveMessage(connection, uniqueId, folderName, false, callback, state);
	}

    /** 
     Starts asynchronous execution of the MoveMessage method that moves a message to another folder.
     
     @param connection - connection to an imap server. If null, then a new connection to the server will be established.
     @param sequenceNumber The message sequence number in the mailbox.
     @param folderName The name of the target folder.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveMessage(IConnection connection, int sequenceNumber, String folderName)
	{
		return beginMoveMessage(connection, sequenceNumber, folderName, false, null, null);
	}

    /** 
     Starts asynchronous execution of the MoveMessage method that moves a message to another folder.
     
     @param connection - connection to an imap server. If null, then a new connection to the server will be established.
     @param sequenceNumber  The message sequence number in the mailbox.
     @param folderName The name of the target folder.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveMessage(IConnection connection, int sequenceNumber, String folderName, AsyncCallback callback)
	{
		return beginMoveMessage(connection, sequenceNumber, folderName, false, callback, null);
	}

    /** 
     Starts asynchronous execution of the MoveMessage method that moves a message to another folder.
     
     @param connection - connection to an imap server. If null, then a new connection to the server will be established.
     @param sequenceNumber  The message sequence number in the mailbox.
     @param folderName The name of the target folder.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @param state A user-defined state object that is passed to the callback procedure. Retrieve this object from within the callback procedure using the AsyncState property.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveMessage(IConnection connection, int sequenceNumber, String folderName, AsyncCallback callback, Object state)
	{
		return beginMoveMessage(connection, sequenceNumber, folderName, false, callback, state);
	}

    /** 
     Starts asynchronous execution of the MoveMessage method that moves a message to another folder.
     
     @param uniqueId The message unique identifier (UID).
     @param folderName The name of the target folder.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveMessage(String uniqueId, String folderName)
	{
		return beginMoveMessage(null, uniqueId, folderName, false, null, null);
	}

    /** 
     Starts asynchronous execution of the MoveMessage method that moves a message to another folder.
     
     @param uniqueId The message unique identifier (UID).
     @param folderName The name of the target folder.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveMessage(String uniqueId, String folderName, AsyncCallback callback)
	{
		return beginMoveMessage(null, uniqueId, folderName, false, callback, null);
	}

    /** 
     Starts asynchronous execution of the MoveMessage method that moves a message to another folder.
     
     @param uniqueId The message unique identifier (UID).
     @param folderName The name of the target folder.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @param state A user-defined state object that is passed to the callback procedure. Retrieve this object from within the callback procedure using the AsyncState property.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveMessage(String uniqueId, String folderName, AsyncCallback callback, Object state)
	{
		return beginMoveMessage(null, uniqueId, folderName, false, callback, state);
	}

    /** 
     Starts asynchronous execution of the MoveMessage method that moves a message to another folder.
     
     @param sequenceNumber  The message sequence number in the mailbox.
     @param folderName The name of the target folder.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveMessage(int sequenceNumber, String folderName)
	{
		return beginMoveMessage(null, sequenceNumber, folderName, false, null, null);
	}

    /** 
     Starts asynchronous execution of the MoveMessage method that moves a message to another folder.
     
     @param sequenceNumber  The message sequence number in the mailbox.
     @param folderName The name of the target folder.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveMessage(int sequenceNumber, String folderName, AsyncCallback callback)
	{
		return beginMoveMessage(null, sequenceNumber, folderName, false, callback, null);
	}

    /** 
     Starts asynchronous execution of the MoveMessage method that moves a message to another folder.
     
     @param sequenceNumber  The message sequence number in the mailbox.
     @param folderName The name of the target folder.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @param state A user-defined state object that is passed to the callback procedure. Retrieve this object from within the callback procedure using the AsyncState property.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveMessage(int sequenceNumber, String folderName, AsyncCallback callback, Object state)
	{
		return beginMoveMessage(null, sequenceNumber, folderName, false, callback, state);
	}

    /** 
     Starts asynchronous execution of the MoveMessage method that moves a message to another folder.
     
     @param connection - connection to an imap server. If null, then a new connection to the server will be established.
     @param uniqueId The message unique identifier (UID).
     @param folderName The name of the target folder.
     @param commitDeletions Indicates whether deletions should be committed.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveMessage(IConnection connection, String uniqueId, String folderName, boolean commitDeletions)
	{
		return beginMoveMessage(connection, uniqueId, folderName, commitDeletions, null, null);
	}

    /** 
     Starts asynchronous execution of the MoveMessage method that moves a message to another folder.
     
     @param connection - connection to an imap server. If null, then a new connection to the server will be established.
     @param uniqueId The message unique identifier (UID).
     @param folderName The name of the target folder.
     @param commitDeletions Indicates whether deletions should be committed.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveMessage(IConnection connection, String uniqueId, String folderName, boolean commitDeletions, AsyncCallback callback)
	{
		return beginMoveMessage(connection, uniqueId, folderName, commitDeletions, callback, null);
	}

    /** 
     Starts asynchronous execution of the MoveMessage method that moves a message to another folder.
     
     @param connection - connection to an imap server. If null, then a new connection to the server will be established.
     @param uniqueId The message unique identifier (UID).
     @param folderName The name of the target folder.
     @param commitDeletions Indicates whether deletions should be committed.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @param state A user-defined state object that is passed to the callback procedure. Retrieve this object from within the callback procedure using the AsyncState property.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveMessage(IConnection connection, String uniqueId, String folderName, boolean commitDeletions, AsyncCallback callback, Object state)
	{
		if (StringHelper.isNullOrEmpty(uniqueId))
			throw new AsposeArgumentException(MessageDecoder.decode(new byte[]{}));
		if (StringHelper.isNullOrEmpty(folderName))
			throw new AsposeArgumentException(MessageDecoder.decode(new byte[]{}));
		return ((connection == null) ? new MoveMessageOperation(this, folderName, uniqueId, commitDeletions) : new MoveMessageOperation(connection, folderName, uniqueId, commitDeletions)).beginInvoke(callback, state);
	}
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
    public final IAsyncResult beginMoveMessages(IConnection connection, java.lang.Iterable<ImapMessageInfo> messageInfoSet, String destinationFolderName, boolean expunge, AsyncCallback callback, Object state)
    {
        if (messageInfoSet == null)
        {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        java.util.List<String> uniqueIdSet = new ArrayList<String>();
        for (ImapMessageInfo info : messageInfoSet)
        {
            uniqueIdSet.add(info.getUniqueId());
        }
        if (StringHelper.isNullOrEmpty(destinationFolderName))
        {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        return beginMoveMessagesByUids(connection, uniqueIdSet, destinationFolderName, expunge, callback, state);
    }
    
    public final IAsyncResult beginMoveMessages(java.lang.Iterable<ImapMessageInfo> messageInfoSet, String destinationFolderName, boolean expunge)
    {
        return beginMoveMessages(null, messageInfoSet, destinationFolderName, expunge, null, null);
    }
    
    public final IAsyncResult beginMoveMessages(java.lang.Iterable<ImapMessageInfo> messageInfoSet, String destinationFolderName, boolean expunge, AsyncCallback callback)
    {
        return beginMoveMessages(null, messageInfoSet, destinationFolderName, expunge, callback, null);
    }
    
    public final IAsyncResult beginMoveMessages(java.lang.Iterable<ImapMessageInfo> messageInfoSet, String destinationFolderName, boolean expunge, AsyncCallback callback, Object state)
    {
        return beginMoveMessages(null, messageInfoSet, destinationFolderName, expunge, callback, state);
    }
    
    public final void endMoveMessages(IAsyncResult asyncResult)
    {
        endAsyncOperation(asyncResult);
    }
    
    public final void moveMessages(IConnection connection, int startSequence, int endSequence, String destinationFolderName, boolean expunge)
    {
        endMoveMessages(beginMoveMessages(connection, startSequence, endSequence, destinationFolderName, expunge, null, null));
    }
    
    public final void moveMessages(int startSequence, int endSequence, String destinationFolderName, boolean expunge)
    {
        moveMessages(null, startSequence, endSequence, destinationFolderName, expunge);
    }
    
    public final void moveMessages(IConnection connection, int startSequence, int endSequence, String destinationFolderName)
    {
        moveMessages(connection, startSequence, endSequence, destinationFolderName, false);
    }
    
    public final void moveMessages(int startSequence, int endSequence, String destinationFolderName)
    {
        moveMessages(null, startSequence, endSequence, destinationFolderName, false);
    }
    
    public final void moveMessagesBySequences(IConnection connection, java.lang.Iterable<Integer> sequenceSet, String destinationFolderName, boolean expunge)
    {
        endMoveMessages(beginMoveMessagesBySequences(connection, sequenceSet, destinationFolderName, expunge, null, null));
    }
    
    public final void moveMessagesBySequences(java.lang.Iterable<Integer> sequenceSet, String destinationFolderName, boolean expunge)
    {
        moveMessagesBySequences(null, sequenceSet, destinationFolderName, expunge);
    }
    
    public final void moveMessagesBySequences(IConnection connection, java.lang.Iterable<Integer> sequenceSet, String destinationFolderName)
    {
        moveMessagesBySequences(connection, sequenceSet, destinationFolderName, false);
    }
    
    public final void moveMessagesBySequences(java.lang.Iterable<Integer> sequenceSet, String destinationFolderName)
    {
        moveMessagesBySequences(null, sequenceSet, destinationFolderName, false);
    }
    
    public final void moveMessages(IConnection connection, String startUid, String endUid, String destinationFolderName, boolean expunge)
    {
        endMoveMessages(beginMoveMessages(connection, startUid, endUid, destinationFolderName, expunge, null, null));
    }
    
    public final void moveMessages(String startUid, String endUid, String destinationFolderName, boolean expunge)
    {
        moveMessages(null, startUid, endUid, destinationFolderName, expunge);
    }
    
    public final void moveMessages(IConnection connection, String startUid, String endUid, String destinationFolderName)
    {
        moveMessages(connection, startUid, endUid, destinationFolderName, false);
    }
    
    public final void moveMessages(String startUid, String endUid, String destinationFolderName)
    {
        moveMessages(null, startUid, endUid, destinationFolderName, false);
    }
    
    public final void moveMessagesByUids(IConnection connection, java.lang.Iterable<String> uidSet, String destinationFolderName, boolean expunge)
    {
        endMoveMessages(beginMoveMessagesByUids(connection, uidSet, destinationFolderName, expunge, null, null));
    }
    
    public final void moveMessagesByUids(java.lang.Iterable<String> uidSet, String destinationFolderName, boolean expunge)
    {
        moveMessagesByUids(null, uidSet, destinationFolderName, expunge);
    }
    
    public final void moveMessagesByUids(IConnection connection, java.lang.Iterable<String> uidSet, String destinationFolderName)
    {
        moveMessagesByUids(connection, uidSet, destinationFolderName, false);
    }
    
    public final void moveMessagesByUids(java.lang.Iterable<String> uidSet, String destinationFolderName)
    {
        moveMessagesByUids(null, uidSet, destinationFolderName, false);
    }
    
    public final void moveMessages(IConnection connection, java.lang.Iterable<ImapMessageInfo> messageInfoSet, String destinationFolderName, boolean expunge)
    {
        endMoveMessages(beginMoveMessages(connection, messageInfoSet, destinationFolderName, expunge, null, null));
    }
    
    public final void moveMessages(java.lang.Iterable<ImapMessageInfo> messageInfoSet, String destinationFolderName, boolean expunge)
    {
        moveMessages(null, messageInfoSet, destinationFolderName, expunge);
    }
    
    public final void moveMessages(IConnection connection, java.lang.Iterable<ImapMessageInfo> messageInfoSet, String destinationFolderName)
    {
        moveMessages(connection, messageInfoSet, destinationFolderName, false);
    }
    
    public final void moveMessages(java.lang.Iterable<ImapMessageInfo> messageInfoSet, String destinationFolderName)
    {
        moveMessages(null, messageInfoSet, destinationFolderName, false);
    }
    
    public final IAsyncResult beginNoop(IConnection connection)
    {
        return beginNoop(connection, null, null);
    }
    
    public final IAsyncResult beginNoop(IConnection connection, AsyncCallback callback)
    {
        return beginNoop(connection, callback, null);
    }
    
    public final IAsyncResult beginNoop(IConnection connection, AsyncCallback callback, Object state)
    {
        ImapInitCommand cmd = (connection == null ? new ImapInitCommand(this) : new ImapInitCommand(connection));
        return cmd.beginExecute(callback, state);
    }
    
    public final IAsyncResult beginNoop()
    {
        return beginNoop(null, null, null);
    }
    
    public final IAsyncResult beginNoop(AsyncCallback callback)
    {
        return beginNoop(null, callback, null);
    }
    
    public final IAsyncResult beginNoop(AsyncCallback callback, Object state)
    {
        return beginNoop(null, callback, state);
    }
    
    public final void endNoop(IAsyncResult asyncResult)
    {
        endAsyncOperation(asyncResult);
    }
    
    @Override
    public void noop(IConnection connection)
    {
        endNoop(beginNoop(connection, null, null));
    }
    
    @Override
    public void noop()
    {
        noop((IConnection)null);
    }
    
    @Override
    void processCommand(ManagedConnection connection, int imapTimeout)
    {
        ImapInitCommand cmd = connection == null ? new ImapInitCommand(this) : new ImapInitCommand((ImapClientContext)connection);
        cmd.setTimeout(imapTimeout);
        endNoop(cmd.beginExecute(null, null));
    }
    
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, java.lang.Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, long modifiedSinceUnchangedSince)
    {
        return beginRemoveMessageFlags(connection, messageInfoSet, flags, modifiedSinceUnchangedSince, null, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, java.lang.Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback)
    {
        return beginRemoveMessageFlags(connection, messageInfoSet, flags, modifiedSinceUnchangedSince, callback, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, java.lang.Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback, Object state)
    {
        com.aspose.email.system.collections.generic.List<String> uids = new com.aspose.email.system.collections.generic.List<String>();
        for (ImapMessageInfo messageInfo : messageInfoSet)
        {
            uids.addItem(messageInfo.getUniqueId());
        }

        //Uids
        ImapStoreCommand3 storeCommand = (connection == null ? new ImapStoreCommand3(this, flags, 1, modifiedSinceUnchangedSince, uids, true) : new ImapStoreCommand3(connection, flags, 1, modifiedSinceUnchangedSince, uids, true));
        return storeCommand.beginExecute(callback, state);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(java.lang.Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, long modifiedSinceUnchangedSince)
    {
        return beginRemoveMessageFlags(null, messageInfoSet, flags, modifiedSinceUnchangedSince, null, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(java.lang.Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback)
    {
        return beginRemoveMessageFlags(null, messageInfoSet, flags, modifiedSinceUnchangedSince, callback, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(java.lang.Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback, Object state)
    {
        return beginRemoveMessageFlags(null, messageInfoSet, flags, modifiedSinceUnchangedSince, callback, state);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, java.lang.Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags)
    {
        return beginRemoveMessageFlags(connection, messageInfoSet, flags, 0, null, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, java.lang.Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, AsyncCallback callback)
    {
        return beginRemoveMessageFlags(connection, messageInfoSet, flags, 0, callback, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, java.lang.Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, AsyncCallback callback, Object state)
    {
        return beginRemoveMessageFlags(connection, messageInfoSet, flags, 0, callback, state);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(java.lang.Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags)
    {
        return beginRemoveMessageFlags(null, messageInfoSet, flags, 0, null, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(java.lang.Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, AsyncCallback callback)
    {
        return beginRemoveMessageFlags(null, messageInfoSet, flags, 0, callback, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(java.lang.Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, AsyncCallback callback, Object state)
    {
        return beginRemoveMessageFlags(null, messageInfoSet, flags, 0, callback, state);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsByUids(IConnection connection, java.lang.Iterable<String> uidSet, ImapMessageFlags flags, long modifiedSinceUnchangedSince)
    {
        return beginRemoveMessageFlagsByUids(connection, uidSet, flags, modifiedSinceUnchangedSince, null, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsByUids(IConnection connection, java.lang.Iterable<String> uidSet, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback)
    {
        return beginRemoveMessageFlagsByUids(connection, uidSet, flags, modifiedSinceUnchangedSince, callback, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsByUids(IConnection connection, java.lang.Iterable<String> uidSet, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback, Object state)
    {
        ImapStoreCommand3 storeCommand = (connection == null ? new ImapStoreCommand3(this, flags, 1, modifiedSinceUnchangedSince, uidSet, true) : new ImapStoreCommand3(connection, flags, 1, modifiedSinceUnchangedSince, uidSet, true));
        return storeCommand.beginExecute(callback, state);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsBySequences(IConnection connection, java.lang.Iterable<Integer> sequenceSet, ImapMessageFlags flags, long modifiedSinceUnchangedSince)
    {
        return beginRemoveMessageFlagsBySequences(connection, sequenceSet, flags, modifiedSinceUnchangedSince, null, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsBySequences(IConnection connection, java.lang.Iterable<Integer> sequenceSet, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback)
    {
        return beginRemoveMessageFlagsBySequences(connection, sequenceSet, flags, modifiedSinceUnchangedSince, callback, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsBySequences(IConnection connection, java.lang.Iterable<Integer> sequenceSet, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback, Object state)
    {
        //Sequences 
        ImapStoreCommand3 storeCommand = (connection == null ? new ImapStoreCommand3(this, flags, 1, modifiedSinceUnchangedSince, sequenceSet, 1) : new ImapStoreCommand3(connection, flags, 1, modifiedSinceUnchangedSince, sequenceSet, 1));
        return storeCommand.beginExecute(callback, state);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsByUids(java.lang.Iterable<String> uidSet, ImapMessageFlags flags, long modifiedSinceUnchangedSince)
    {
        return beginRemoveMessageFlagsByUids(null, uidSet, flags, modifiedSinceUnchangedSince, null, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsByUids(java.lang.Iterable<String> uidSet, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback)
    {
        return beginRemoveMessageFlagsByUids(null, uidSet, flags, modifiedSinceUnchangedSince, callback, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsByUids(java.lang.Iterable<String> uidSet, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback, Object state)
    {
        return beginRemoveMessageFlagsByUids(null, uidSet, flags, modifiedSinceUnchangedSince, callback, state);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsBySequences(java.lang.Iterable<Integer> sequenceSet, ImapMessageFlags flags, long modifiedSinceUnchangedSince)
    {
        return beginRemoveMessageFlagsBySequences(null, sequenceSet, flags, modifiedSinceUnchangedSince, null, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsBySequences(java.lang.Iterable<Integer> sequenceSet, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback)
    {
        return beginRemoveMessageFlagsBySequences(null, sequenceSet, flags, modifiedSinceUnchangedSince, callback, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsBySequences(java.lang.Iterable<Integer> sequenceSet, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback, Object state)
    {
        return beginRemoveMessageFlagsBySequences(null, sequenceSet, flags, modifiedSinceUnchangedSince, callback, state);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsByUids(IConnection connection, java.lang.Iterable<String> uidSet, ImapMessageFlags flags)
    {
        return beginRemoveMessageFlagsByUids(connection, uidSet, flags, 0, null, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsByUids(IConnection connection, java.lang.Iterable<String> uidSet, ImapMessageFlags flags, AsyncCallback callback)
    {
        return beginRemoveMessageFlagsByUids(connection, uidSet, flags, 0, callback, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsByUids(IConnection connection, java.lang.Iterable<String> uidSet, ImapMessageFlags flags, AsyncCallback callback, Object state)
    {
        return beginRemoveMessageFlagsByUids(connection, uidSet, flags, 0, callback, state);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsBySequences(IConnection connection, java.lang.Iterable<Integer> sequenceSet, ImapMessageFlags flags)
    {
        return beginRemoveMessageFlagsBySequences(connection, sequenceSet, flags, 0, null, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsBySequences(IConnection connection, java.lang.Iterable<Integer> sequenceSet, ImapMessageFlags flags, AsyncCallback callback)
    {
        return beginRemoveMessageFlagsBySequences(connection, sequenceSet, flags, 0, callback, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsBySequences(IConnection connection, java.lang.Iterable<Integer> sequenceSet, ImapMessageFlags flags, AsyncCallback callback, Object state)
    {
        return beginRemoveMessageFlagsBySequences(connection, sequenceSet, flags, 0, callback, state);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsByUids(java.lang.Iterable<String> uidSet, ImapMessageFlags flags)
    {
        return beginRemoveMessageFlagsByUids(null, uidSet, flags, 0, null, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsByUids(java.lang.Iterable<String> uidSet, ImapMessageFlags flags, AsyncCallback callback)
    {
        return beginRemoveMessageFlagsByUids(null, uidSet, flags, 0, callback, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsByUids(java.lang.Iterable<String> uidSet, ImapMessageFlags flags, AsyncCallback callback, Object state)
    {
        return beginRemoveMessageFlagsByUids(null, uidSet, flags, 0, callback, state);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsBySequences(java.lang.Iterable<Integer> sequenceSet, ImapMessageFlags flags)
    {
        return beginRemoveMessageFlagsBySequences(null, sequenceSet, flags, 0, null, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsBySequences(java.lang.Iterable<Integer> sequenceSet, ImapMessageFlags flags, AsyncCallback callback)
    {
        return beginRemoveMessageFlagsBySequences(null, sequenceSet, flags, 0, callback, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlagsBySequences(java.lang.Iterable<Integer> sequenceSet, ImapMessageFlags flags, AsyncCallback callback, Object state)
    {
        return beginRemoveMessageFlagsBySequences(null, sequenceSet, flags, 0, callback, state);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, String startUid, String endUid, ImapMessageFlags flags, long modifiedSinceUnchangedSince)
    {
        return beginRemoveMessageFlags(connection, startUid, endUid, flags, modifiedSinceUnchangedSince, null, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, String startUid, String endUid, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback)
    {
        return beginRemoveMessageFlags(connection, startUid, endUid, flags, modifiedSinceUnchangedSince, callback, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, String startUid, String endUid, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback, Object state)
    {
        //Uids
        ImapStoreCommand3 storeCommand = (connection == null ? new ImapStoreCommand3(this, flags, 1, modifiedSinceUnchangedSince, startUid, endUid) : new ImapStoreCommand3(connection, flags, 1, modifiedSinceUnchangedSince, startUid, endUid));
        return storeCommand.beginExecute(callback, state);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, int startSequence, int endSequence, ImapMessageFlags flags, long modifiedSinceUnchangedSince)
    {
        return beginRemoveMessageFlags(connection, startSequence, endSequence, flags, modifiedSinceUnchangedSince, null, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, int startSequence, int endSequence, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback)
    {
        return beginRemoveMessageFlags(connection, startSequence, endSequence, flags, modifiedSinceUnchangedSince, callback, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, int startSequence, int endSequence, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback, Object state)
    {
        //Sequences
        ImapStoreCommand3 storeCommand = (connection == null ? new ImapStoreCommand3(this, flags, 1, modifiedSinceUnchangedSince, startSequence, endSequence) : new ImapStoreCommand3(connection, flags, 1, modifiedSinceUnchangedSince, startSequence, endSequence));
        return storeCommand.beginExecute(callback, state);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(String startUid, String endUid, ImapMessageFlags flags, long modifiedSinceUnchangedSince)
    {
        return beginRemoveMessageFlags(null, startUid, endUid, flags, modifiedSinceUnchangedSince, null, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(String startUid, String endUid, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback)
    {
        return beginRemoveMessageFlags(null, startUid, endUid, flags, modifiedSinceUnchangedSince, callback, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(String startUid, String endUid, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback, Object state)
    {
        return beginRemoveMessageFlags(null, startUid, endUid, flags, modifiedSinceUnchangedSince, callback, state);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(int startSequence, int endSequence, ImapMessageFlags flags, long modifiedSinceUnchangedSince)
    {
        return beginRemoveMessageFlags(null, startSequence, endSequence, flags, modifiedSinceUnchangedSince, null, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(int startSequence, int endSequence, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback)
    {
        return beginRemoveMessageFlags(null, startSequence, endSequence, flags, modifiedSinceUnchangedSince, callback, null);
    }
    
    public final IAsyncResult beginRemoveMessageFlags(int startSequence, int endSequence, ImapMessageFlags flags, long modifiedSinceUnchangedSince, AsyncCallback callback, Object state)
    {
        return beginRemoveMessageFlags(null, startSequence, endSequence, flags, modifiedSinceUnchangedSince, callback, state);
    }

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
		return restoreFromStreamCallbackState(connection, input, null,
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
		return restoreFromStreamCallbackState(connection, input, null,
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
		return restoreFromStreamCallbackState(connection, input, null,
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

		ImapRestoreOperation task = connection == null
			? new ImapRestoreOperation(this, storage, true, settings)
			: new ImapRestoreOperation(connection, storage, true, settings);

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

		PersonalStorage storage = PersonalStorage.openStorage(stream, false);
		ImapRestoreSettings settings = ImapRestoreSettings.to_RestoreSettings(options);
		settings.setFolders(folders);

		ImapRestoreOperation task = connectionToUse == null
			? new ImapRestoreOperation(this, storage, true, settings)
			: new ImapRestoreOperation(connectionToUse, storage, true, settings);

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

		ImapRestoreOperation task = connection == null
			? new ImapRestoreOperation(this, pst, false, settings)
			: new ImapRestoreOperation(connection, pst, false, settings);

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

		ImapRestoreOperation task = settings.getConnection() == null
			? new ImapRestoreOperation(this, pst, false, settings)
			: new ImapRestoreOperation(settings.getConnection(), pst, false, settings);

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
		endSaveMessage(saveMessageBySequenceCallbackState(connection, sequenceNumber, out, null, null));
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
		endSaveMessage(saveMessageByUidCallbackState(connection, uniqueId, out, null, null));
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

	/**
	 * Waits for an asynchronous operation and gives its result; the pieces of the client name this
	 * step in several ways, all of them {@link #endOperation(IAsyncResult)}.
	 */
	final Object endAsyncOperation(IAsyncResult asyncResult)
	{
		return endOperation(asyncResult);
	}

	final Object finishOperation(IAsyncResult asyncResult)
	{
		return endOperation(asyncResult);
	}

	final Object endExecute(IAsyncResult asyncResult)
	{
		return endOperation(asyncResult);
	}

	final Object endInvoke(IAsyncResult asyncResult)
	{
		return endOperation(asyncResult);
	}

	final Object endRequest(IAsyncResult asyncResult)
	{
		return endOperation(asyncResult);
	}

	final Object end(IAsyncResult asyncResult)
	{
		return endOperation(asyncResult);
	}
}
