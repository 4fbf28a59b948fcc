/*
 * Fetches a set of messages, given as numbers or as string identifiers, and leaves a list of
 * MailMessage objects as the task result. run either issues one literal fetch command on the
 * task's own connection, or splits the list round-robin over several pooled connections and starts
 * a sub-task on each, which fetches sequentially because its concurrency is set to 1. The
 * sub-tasks report back through a callback that merges their lists into the shared result and
 * returns their connection id to a set of idle ids, and the caller waits on a reset event until
 * every id is back.
 */
package com.aspose.email;

import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.Stream;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.threading.ResetEvent;
import com.aspose.email.internal.threading.TaskAction;
import com.aspose.email.internal.threading.TaskRunner;

class MessageFetchTask extends ImapFolderRequest {
    @SuppressWarnings("unchecked")
    public MessageFetchTask(IConnection connection, Iterable<Integer> uids, int uid) {
        super(MessageDecoder.decode(new byte[]{}), connection);
        // A null list is rejected; the items are copied into a new list, so later changes to the
        // caller's iterable do not reach the task.
        if (uids == null) throw new AsposeException("Parameter '{0}' can not be null", MessageDecoder.decode(new byte[]{}));

        this.messageIds = toIntList(uids);
        // Integer lists set byUid to true; the type of the third argument only selects between
        // these overloads.
        byUid = true;
    }

    @SuppressWarnings("unchecked")
    public MessageFetchTask(EmailClient client, Iterable<Integer> uids, int uid) {
        super(MessageDecoder.decode(new byte[]{}), client);
        if (uids == null) throw new AsposeException("Parameter '{0}' can not be null", MessageDecoder.decode(new byte[]{}));

        this.messageIds = toIntList(uids);
        byUid = true;
    }

    @SuppressWarnings("unchecked")
    public MessageFetchTask(CompletableRequest context, Iterable<Integer> uids, int uid) {
        super(MessageDecoder.decode(new byte[]{}), context);
        if (uids == null) throw new AsposeException("Parameter '{0}' can not be null", MessageDecoder.decode(new byte[]{}));

        this.messageIds = toIntList(uids);
        byUid = true;
    }

    @SuppressWarnings("unchecked")
    public MessageFetchTask(IConnection connection, Iterable<String> uids, boolean uid) {
        super(MessageDecoder.decode(new byte[]{}), connection);
        if (uids == null) throw new AsposeException("Parameter '{0}' can not be null", MessageDecoder.decode(new byte[]{}));

        this.messageIds = toStringList(uids);
        // String identifiers set byUid to false, which makes fetchSequentially pick the other
        // ImapLiteralCommand overload.
        byUid = false;
    }

    @SuppressWarnings("unchecked")
    public MessageFetchTask(EmailClient client, Iterable<String> uids, boolean uid) {
        super(MessageDecoder.decode(new byte[]{}), client);
        if (uids == null) throw new AsposeException("Parameter '{0}' can not be null", MessageDecoder.decode(new byte[]{}));

        this.messageIds = toStringList(uids);
        byUid = false;
    }

    private final boolean byUid;
    private final List messageIds;

    @SuppressWarnings("unchecked")
    private List<Integer> toIntList(Iterable<Integer> source) {
        List<Integer> target = new List<Integer>();

        for (Integer item : source)
            target.add(item);

        return target;
    }

    @SuppressWarnings("unchecked")
    private List<String> toStringList(Iterable<String> source) {
        List<String> target = new List<String>();

        for (String item : source)
            target.add(item);

        return target;
    }

    /**
     * Runs this task.
     */
    @Override
    void run() {
        // An empty list returns without setting any result.
        if (messageIds == null || messageIds.size() == Integer.valueOf(0)) return;

        // Splits only when there is more than one item and concurrency is 0; sub-tasks are created
        // with concurrency 1, so they always take the sequential branch and never split again.
        if (messageIds.size() > 1 && getConcurrency() == 0) {
            if (byUid) fetchInParallel(messageIds);
            else fetchInParallel(messageIds);
        } else fetchSequentially();
    }

    // Distributes the items over the given connection ids in round-robin order.
    private <T> Dictionary<Integer, List<T>> groupByConnection(Iterable<T> items,
                                                               List<Integer> resources) {
        Dictionary<Integer, List<T>> groups = new Dictionary<Integer, List<T>>();
        // Starting at -1 lets the first item land on index 0. With 5 items and connections A, B, C
        // the indexes run 0, 1, 2, 0, 1, so A gets items 1 and 4, B gets 2 and 5, C gets 3.
        int connectionIndex = -1;

        for (T uid : items) {
            connectionIndex++;
            if (connectionIndex >= resources.size()) connectionIndex = 0;
            int connectionId = resources.get_Item(connectionIndex);

            // A connection's list is created on its first item and reused for the rest.
            List<T> uids = groups.containsKey(connectionId) ? groups.get_Item(connectionId) : (new List<T>());
            if (!groups.containsKey(connectionId)) {
                groups.addItem(connectionId, uids);
            }
            uids.addItem(uid);
        }
        return groups;
    }

    @SuppressWarnings("unchecked")
    private <T> void fetchInParallel(List<T> ids) {
        // Uses no more connections than there are items, bounded by the client's retry count; with
        // 2 items and a retry count of 4 it opens 2, so each connection gets at least one item.
        final int connectionCount = ids.size() < getClient().getRetryCount()
                ? ids.size() : getClient().getRetryCount();
        final Dictionary<Integer, ImapClientContext> connections = new Dictionary<Integer, ImapClientContext>();
        final List resources = new List<Integer>();
        final ResetEvent resetEvent = new ResetEvent(false);
        new Dictionary();
        final List results = new List();
        // The list is set as the result before any sub-task starts, so the callbacks fill the same
        // object the caller reads.
        setResult(results);

        try {
            for (int i = 0; i < connectionCount; i++) {
                ImapClientContext connection = ArrayHelper.asType(getClient()
                        .acquireConnection(false, null), ImapClientContext.class);
                // Each acquired connection is recorded in the map and in resources, the set of
                // idle ids that the wait loop counts.
                connections.addItem(connection.getConnectionId(), connection);
                resources.addItem(connection.getConnectionId());
            }

            for (Object group : groupByConnection(ids, resources)) {
                KeyValuePair poolItem = (KeyValuePair) group;
                final int connectionId = (Integer) poolItem.getKey();
                ImapClientContext context = (ImapClientContext) connections
                        .get_Item(connectionId);
                synchronized (resources) {
                    // The id leaves the idle set before its sub-task starts, so a fast callback
                    // that adds it back cannot be undone by this removal.
                    resources.removeItem(connectionId);
                }
                final List uids = (List) poolItem.getValue();

                // The literal 1 or true picks the constructor that matches the id type, keeping
                // byUid the same in the sub-task.
                MessageFetchTask task = byUid ? new MessageFetchTask(
                        context.getFolderState(), uids, 1) : new MessageFetchTask(
                        context.getFolderState(), uids, true);
                task.setConcurrency(1);

                AsyncCallback callback = new AsyncCallback() {
                    @Override
                    public void invoke(IAsyncResult ar) {
                        MessageFetchTask task = (MessageFetchTask) ar;
                        synchronized (results) {
                            // Results are appended in the order sub-tasks finish, so the combined
                            // list need not follow the input order.
                            results.addRange((List) task.getResult());
                        }
                        // The async state is the connection id handed to beginExecute below.
                        int resourceId = ArrayHelper.unbox(
                                ar.getAsyncState(), int.class);
                        synchronized (resources) {
                            resources.addItem(resourceId);
                            // Setting the event inside the same lock as the wait loop's
                            // reset-and-check means a completion between that check and waitOne
                            // still wakes the waiter.
                            resetEvent.set();
                        }
                    }
                };

                task.beginExecute(callback, connectionId);
            }

            while (true) {
                synchronized (resources) {
                    resetEvent.reset();
                    // All work is done once every acquired id is idle again.
                    if (resources.size() == connections.size()) break;
                }
                // Each wait is bounded separately, so the total time can exceed one timeout while
                // sub-tasks keep finishing.
                if (!resetEvent.waitOne(getWaitTimeout())) {
                    throw new TimeoutException("The operation '{0}' terminated. Timeout '{1}' has been reached.", getOperationName(), getTimeout());
                }
            }

        } catch (RuntimeException e) {
            // AsposeException passes through unchanged; other runtime failures are wrapped in
            // ImapException.
            if (ArrayHelper.isInstance(e, AsposeException.class))
                throw e;
            throw new ImapException("Operation failed.", e);
        } finally {
            // The event is closed and every acquired connection is removed from the client in a
            // queued action, which also runs after a timeout or failure.
            TaskRunner.queue(new TaskAction() {
                @Override
                public void invoke(Object state) {
                    resetEvent.close();
                    for (ImapClientContext item : (Iterable<ImapClientContext>) connections
                            .getValues())
                        getClient().removeConnections(new int[]{item.getConnectionId()});
                }
            });
        }
    }

    private void fetchSequentially() {
        List results = new List();
        setResult(results);

        ImapLiteralCommand uidsCommand = byUid
                ? new ImapLiteralCommand(this, messageIds, true)
                : new ImapLiteralCommand(this, messageIds, 1);
        uidsCommand.start();
        // One command fetches every id on this task's own connection, and each returned stream
        // becomes a MailMessage in stream order.
        for (Stream stream : uidsCommand.getStreams()) results.addItem(MailMessage.loadFromStream(stream));
    }
}
