package com.aspose.email;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import java.util.ArrayList;
import java.util.List;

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
		List<String> uids = new ArrayList<String>();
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
		// place and the client is not passed. Both branches yield an ImapStoreCommand, so a single
		// beginExecute call serves both. The list goes in with true, the same form the by-UIDs
		// overload uses, so these messages are addressed by unique identifier. callback and state
		// go through unchanged, including null.
		return (connection == null
			? new ImapStoreCommand(this, flags, 0, modificationSequence, uids, true)
			: new ImapStoreCommand(connection, flags, 0, modificationSequence, uids, true))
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
			? new ImapStoreCommand(this, flags, 0, modificationSequence, uidSet, true)
			: new ImapStoreCommand(connection, flags, 0, modificationSequence, uidSet, true))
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
			? new ImapStoreCommand(this, flags, 0, modificationSequence, sequenceSet, 1)
			: new ImapStoreCommand(connection, flags, 0, modificationSequence, sequenceSet, 1))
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
			? new ImapStoreCommand(this, flags, 0, modificationSequence, startSequence, endSequence)
			: new ImapStoreCommand(connection, flags, 0, modificationSequence, startSequence, endSequence))
			.beginExecute(callback, state);
	}
}
