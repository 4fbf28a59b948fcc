package com.aspose.email;

import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;

/**
 * In the delete overloads, UID and ImapMessageInfo calls all funnel into the six-argument
 * beginDeleteMessagesByUids. Sequence-number calls all funnel into the five-argument
 * beginDeleteMessagesBySequences. A missing argument gets a fixed default on the way: connection
 * null, modification sequence 0, commitNow false, callback and state null. The existFolder methods
 * are built on the folder-info operation.
 */
public final class ImapClient extends CredentialsByHostClient {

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
}
