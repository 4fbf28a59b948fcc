/*
 * Loads IMAP message summaries in one of two ways: for an explicit sequence number or message set,
 * or by scanning a folder, and optionally its subfolders, under a message limit and an optional
 * MailQuery. loadMessages first resolves the target folder. It then either fetches directly or
 * hands the scan to loadMessagesByRange on the current connection or to loadMessagesConcurrently,
 * which runs one child command per folder on pooled connections. With a query, buildSearchCriteria
 * turns the query's XML form into search text and byte literals, and matchesQuery re-checks each
 * fetched summary against the same XML tree. The scan path sorts its results by sequence number
 * and reselects the folder that was selected before the call.
 */
package com.aspose.email;

import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.internal.globalization.DateFormatInfo;
import com.aspose.email.internal.lang.BooleanUtils;
import com.aspose.email.internal.lang.StringUtils;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.threading.ObjectAction;
import com.aspose.email.internal.threading.ResetEvent;
import com.aspose.email.internal.threading.SafeExecutor;
import com.aspose.email.internal.xml.XmlAttribute;
import com.aspose.email.internal.xml.XmlDocument;
import com.aspose.email.internal.xml.XmlNode;
import com.aspose.email.internal.xml.XmlWriter;
import com.aspose.email.system.Array;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.Comparison;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;

import java.util.Iterator;

/**
 * Every constructor fills a different subset of the fields below; which of them are set decides
 * the path taken by loadMessages.
 */
class MessagesCommand extends ImapAsyncCommand {

    /**
     * Folder to scan. A null or whitespace-only name means the currently selected folder, or a
     * fallback chosen in loadMessages when nothing is selected.
     */
    protected String folderName;
    /**
     * Optional filter. When it is null, loadMessagesByRange reads messages by sequence ranges
     * instead of running a search.
     */
    protected MailQuery query;
    /**
     * Maximum number of summaries to collect. loadMessages rewrites values below 1 to
     * Long.MAX_VALUE, so the field keeps that value after the first run.
     */
    protected long messageLimit;
    /**
     * Passed unchanged to every FetchMessageInfoCommand this class creates.
     */
    protected long fetchOptions;
    /**
     * Adds the subfolders listed by ImapListCommand2 to the scan. When no folder is named and none
     * is selected, it also makes the scan start from the root folder instead of the inbox.
     */
    protected boolean includeSubfolders;
    /**
     * Header names passed unchanged to each fetch.
     */
    protected Iterable<String> fields;
    /**
     * A positive value selects the single-message fetch in loadMessages and takes precedence over
     * messageSet. Constructors that do not take it leave it at 0.
     */
    protected long sequenceNumber;
    /**
     * A non-null value selects the message-set fetch, but only when sequenceNumber is not
     * positive.
     */
    protected String messageSet;
    /**
     * Flips the comparison used to sort results and search UIDs. In loadMessagesByRange it also
     * chooses whether unfiltered reads walk forward from sequence number 1 (true) or back from the
     * end of the folder (false).
     */
    protected boolean descending;

    /**
     * Initializes a new instance of the MessagesCommand class.
     *
     * @param messageSet       The message set request to fetch messages
     * @param fetchOptions     Defines which fields of the messages to fetch.
     * @param fields           Defines which message headers to fetch.
     * @param descending       Order of request
     */
    public MessagesCommand(IConnection connection, String messageSet, long fetchOptions, Iterable<String> fields, boolean descending) {
        // folderName, query and sequenceNumber stay unset, so loadMessages targets the selected
        // folder (or its fallback) and fetches the given message set there.
        super(zbit.a(new byte[]{}), connection);
        this.fetchOptions = fetchOptions;
        this.messageSet = messageSet;
        this.fields = fields;
        this.descending = descending;
    }

    /**
     * Initializes a new instance of the MessagesCommand class.
     *
     * @param client           The email client
     * @param messageSet       The message set request to fetch messages
     * @param fetchOptions     Defines which fields of the messages to fetch.
     * @param fields           Defines which message headers to fetch.
     * @param descending       Order of request
     */
    public MessagesCommand(EmailClient client, String messageSet, long fetchOptions, Iterable<String> fields, boolean descending) {
        // Same as the connection form but bound to an EmailClient. A non-null message set sends
        // loadMessages down the direct fetch path.
        super(zbit.a(new byte[]{}), client);
        this.fetchOptions = fetchOptions;
        this.messageSet = messageSet;
        this.fields = fields;
        this.descending = descending;
    }

    /**
     * Initializes a new instance of the MessagesCommand class.
     *
     * @param sequenceNumber   The message sequence number for which it's needed to fetch information
     * @param fetchOptions     Defines which information of the message to fetch.
     * @param fields           Defines which message headers to fetch.
     * @param descending       Order of request
     */
    public MessagesCommand(IConnection connection, int sequenceNumber, long fetchOptions, Iterable<String> fields, boolean descending) {
        // The int widens into the long field. Only a positive value selects the single-message
        // fetch; 0 or a negative number leaves messageSet null, so the folder scan runs instead.
        super(zbit.a(new byte[]{}), connection);
        this.fetchOptions = fetchOptions;
        this.sequenceNumber = sequenceNumber;
        this.fields = fields;
        this.descending = descending;
    }

    /**
     * Initializes a new instance of the MessagesCommand class.
     *
     * @param client           The email client
     * @param sequenceNumber   The message sequence number for which it's needed to fetch information
     * @param fetchOptions     Defines which information of the message to fetch.
     * @param fields           Defines which message headers to fetch.
     * @param descending       Order of request
     */
    public MessagesCommand(EmailClient client, int sequenceNumber, long fetchOptions, Iterable<String> fields, boolean descending) {
        // Client-bound counterpart of the sequence-number form; the same positive-value rule
        // applies.
        super(zbit.a(new byte[]{}), client);
        this.fetchOptions = fetchOptions;
        this.sequenceNumber = sequenceNumber;
        this.fields = fields;
        this.descending = descending;
    }

    /**
     * Initializes a new instance of the MessagesCommand class.
     *
     * @param connection          The connection to use
     * @param folderName          The name of target folder
     * @param query               Defines which messages to include.
     * @param messageLimit        Defines the limit of messages to fetch.
     * @param fetchOptions        Defines which fields of the messages to fetch.
     * @param fields              Defines which message headers to fetch.
     * @param descending          Order of request
     */
    public MessagesCommand(IConnection connection, String folderName, MailQuery query, long messageLimit, long fetchOptions, Iterable<String> fields, boolean descending) {
        // Sets query and messageLimit for loadMessagesByRange. includeSubfolders stays false, so
        // only the named folder (or its fallback) is scanned.
        super(zbit.a(new byte[]{}), connection);
        this.folderName = folderName;
        this.query = query;
        this.messageLimit = messageLimit;
        this.fetchOptions = fetchOptions;
        this.fields = fields;
        this.descending = descending;
    }

    /**
     * Initializes a new instance of the MessagesCommand class.
     *
     * @param client            The email client
     * @param folderName        The name of target folder
     * @param query             Defines which messages to include.
     * @param messageLimit      Defines the limit of messages to fetch.
     * @param fetchOptions      Defines which fields of the messages to fetch.
     * @param fields            Defines which message headers to fetch.
     * @param descending        Order of request
     */
    public MessagesCommand(EmailClient client, String folderName, MailQuery query, long messageLimit, long fetchOptions, Iterable<String> fields, boolean descending) {
        // Client-bound counterpart of the limited, filtered folder scan; subfolders are not
        // included.
        super(zbit.a(new byte[]{}), client);
        this.folderName = folderName;
        this.query = query;
        this.messageLimit = messageLimit;
        this.fetchOptions = fetchOptions;
        this.fields = fields;
        this.descending = descending;
    }

    /**
     * Initializes a new instance of the MessagesCommand class.
     *
     * @param connection          The connection to use
     * @param folderName          The name of target folder
     * @param query               Defines which messages to include.
     * @param fetchOptions        Defines which fields of the messages to fetch.
     * @param fields              Defines which message headers to fetch.
     * @param descending          Order of request
     */
    public MessagesCommand(IConnection connection, String folderName, MailQuery query, long fetchOptions, boolean includeSubfolders, Iterable<String> fields, boolean descending) {
        // No limit is taken, so messageLimit stays 0 and becomes Long.MAX_VALUE in loadMessages.
        // loadMessagesConcurrently builds its per-folder children through this form when a query
        // is present.
        super(zbit.a(new byte[]{}), connection);
        this.folderName = folderName;
        this.query = query;
        this.includeSubfolders = includeSubfolders;
        this.fetchOptions = fetchOptions;
        this.fields = fields;
        this.descending = descending;
    }

    /**
     * Initializes a new instance of the MessagesCommand class.
     *
     * @param connection          The connection to use
     * @param folderName          The name of target folder
     * @param fetchOptions        Defines which fields of the messages to fetch.
     * @param fields              Defines which message headers to fetch.
     * @param descending          Order of request
     */
    public MessagesCommand(IConnection connection, String folderName, long fetchOptions, boolean includeSubfolders, Iterable<String> fields, boolean descending) {
        // Form without a query. loadMessagesConcurrently uses it for children when query is null,
        // so each child reads its folder by sequence ranges.
        super(zbit.a(new byte[]{}), connection);
        this.folderName = folderName;
        this.fetchOptions = fetchOptions;
        this.includeSubfolders = includeSubfolders;
        this.fields = fields;
        this.descending = descending;
    }

    /**
     * Initializes a new instance of the MessagesCommand class.
     *
     * @param client              The email client
     * @param folderName          The name of target folder
     * @param fetchOptions        Defines which fields of the messages to fetch.
     * @param fields              Defines which message headers to fetch.
     * @param descending          Order of request
     */
    public MessagesCommand(EmailClient client, String folderName, long fetchOptions, boolean includeSubfolders, Iterable<String> fields, boolean descending) {
        // Client-bound form without a query or a limit; the whole folder, plus subfolders if
        // requested, is read.
        super(zbit.a(new byte[]{}), client);
        this.folderName = folderName;
        this.fetchOptions = fetchOptions;
        this.includeSubfolders = includeSubfolders;
        this.fields = fields;
        this.descending = descending;
    }

    /**
     * Initializes a new instance of the MessagesCommand class that runs within another request.
     *
     * @param request           The request the command runs within
     * @param folderName        The name of target folder
     * @param query             Defines which messages to include.
     * @param messageLimit      Defines the limit of messages to fetch.
     * @param fetchOptions      Defines which fields of the messages to fetch.
     * @param fields            Defines which message headers to fetch.
     * @param descending        Order of request
     */
    public MessagesCommand(CompletableRequest request, String folderName, MailQuery query, long messageLimit, long fetchOptions, Iterable<String> fields, boolean descending) {
        // Runs inside an existing CompletableRequest, which goes to the base constructor in place
        // of a connection or client.
        super(zbit.a(new byte[]{}), request);
        this.folderName = folderName;
        this.query = query;
        this.messageLimit = messageLimit;
        this.fetchOptions = fetchOptions;
        this.fields = fields;
        this.descending = descending;
    }

    /**
     * Initializes a new instance of the MessagesCommand class.
     *
     * @param request             An instance of CompletableRequest
     * @param folderName          The name of target folder
     * @param fetchOptions        Defines which fields of the messages to fetch.
     * @param fields              Defines which message headers to fetch.
     * @param descending          Order of request
     */
    public MessagesCommand(CompletableRequest request, String folderName, long fetchOptions, boolean includeSubfolders, Iterable<String> fields, boolean descending) {
        // Request-bound form without a query or a limit.
        super(zbit.a(new byte[]{}), request);
        this.folderName = folderName;
        this.fetchOptions = fetchOptions;
        this.includeSubfolders = includeSubfolders;
        this.fields = fields;
        this.descending = descending;
    }

    /**
     * Resolves the target folder, then either fetches a sequence number or message set directly,
     * or scans folders under the limit and sets the sorted collection as the command's result.
     */
    @Override
    void loadMessages() {
        // Stays empty when the loading mode is unrecognised and errors are ignored, which yields
        // an empty result.
        List<ImapMessageInfo> messages = new List<ImapMessageInfo>();
        ImapClientContext context = this.getContext();
        String name = (this.folderName == null) ? "" : this.folderName;
        // A null or blank name leaves folder null, so the fallback below picks the target.
        ImapFolderInfo folder = "".equals(StringUtils.trim(name))
                ? null
                : new ImapFolderInfo(this.folderName);

        // Captured before any folder is opened, so the end of the scan path can reselect it.
        ImapFolderInfo defaultFolder = context.getSelectedFolder();
        if (folder == null) {
            // With nothing selected, a subfolder scan starts at the root folder. The root is
            // marked unselectable, so loadMessagesByRange skips it and reads only the listed
            // subfolders; without subfolders the inbox is used.
            if (context.getSelectedFolder() == null) {
                if (includeSubfolders) {
                    folder = new ImapFolderInfo(context.getClient().getRootFolderName());
                    folder.setSelectable(false);
                } else {
                    folder = new ImapFolderInfo(ImapFolderInfo.IN_BOX);
                }
            } else {
                // A blank name reuses the folder already selected.
                folder = context.getSelectedFolder();
            }
        }

        // Direct fetch path: the fetch reads whatever folder is selected, so the target is opened
        // first when it is not the current one.
        if (sequenceNumber > 0 || messageSet != null) {
            ImapFolderInfo targetFolder = folder;
            if (context.getSelectedFolder() == null || !StringUtils.equalsWithComparison(targetFolder.getName(), context.getSelectedFolder().getName(), (short) 3)) {
                OpenFolderCommand openFolderCommand = new OpenFolderCommand(this, targetFolder.getName());
                // Opening here changes the selected folder, and this path does not reselect the
                // earlier one.
                openFolderCommand.execute();
            }

            // When both are given, sequenceNumber wins over messageSet.
            FetchMessageInfoCommand infoCommand = (sequenceNumber > 0)
                    ? new FetchMessageInfoCommand(this, sequenceNumber, fetchOptions, fields)
                    : new FetchMessageInfoCommand(this, messageSet, fetchOptions, fields);
            // Fetch errors follow the command's ignore-errors setting.
            infoCommand.setSuppressErrors(this.getIgnoreErrors());
            infoCommand.execute();

            // The fetched collection is the result as returned; this path neither sorts it nor
            // applies messageLimit.
            this.setResult(infoCommand.getMessageInfos());
        } else {
            // The starting folder is always the first entry; any subfolders follow in listing
            // order.
            ImapFolderInfoCollection folders = new ImapFolderInfoCollection(folder);
            if (includeSubfolders) {
                // Lists the folders below the starting one so each can be scanned too.
                ImapListCommand2 command = new ImapListCommand2(this, null, folder.getName(), true);
                command.execute();
                folders.addRange(command.getFolders());
            }

            // A limit of 0 or below means no limit. For example 0 becomes Long.MAX_VALUE, which
            // the mode-0 choice below then treats as unlimited.
            if (messageLimit < 1)
                messageLimit = Long.MAX_VALUE;

            if (sequenceNumber <= 0 && messageSet == null) {
                // 0: load the folders concurrently where possible, 1: load them one by one
                switch (this.getLoadingMode()) {
                    case 0:
                        // Concurrent loading runs only for an unlimited scan that includes
                        // subfolders. loadMessagesConcurrently passes no limit to its children,
                        // while loadMessagesByRange checks the limit across all folders.
                        if (messageLimit < Long.MAX_VALUE || !includeSubfolders)
                            messages = loadMessagesByRange(context, folders);
                        else
                            messages = loadMessagesConcurrently(folders);
                        break;

                    case 1:
                        messages = loadMessagesByRange(context, folders);
                        break;

                    default:
                        if (!this.getIgnoreErrors()) {
                            // Any other mode is an error, unless errors are ignored; then the
                            // empty list flows on to the result.
                            throw new AsposeArgumentOutOfRangeException(
                                    "Unexpected value is discovered: {0}", this.getLoadingMode());
                        }
                        break;
                }
            }

            // Orders by sequence number and returns 0 only for equal numbers; the descending flag
            // swaps which side comes first. Numbers from different folders are compared directly,
            // so messages from several folders interleave.
            messages.sort(new Comparison() {
                public int compare(ImapMessageInfo x, ImapMessageInfo y) {
                    if (x.getSequenceNumber() == y.getSequenceNumber())
                        return 0;

                    if (descending) {
                        return x.getSequenceNumber() > y.getSequenceNumber() ? 1 : -1;
                    }

                    return x.getSequenceNumber() < y.getSequenceNumber() ? 1 : -1;
                }

                @Override
                public int invoke(Object x0, Object x1) {
                    return compare((ImapMessageInfo) x0, (ImapMessageInfo) x1);
                }
            });

            // Reselects the folder selected before the call, but only when it had a name, was
            // selectable, and a different folder or none is selected now.
            if (defaultFolder != null && defaultFolder.getName() != null && defaultFolder.getSelectable()) {
                if (context.getSelectedFolder() == null || context.getSelectedFolder().getName() == null || !StringUtils.equalsWithComparison(defaultFolder.getName(), context.getSelectedFolder().getName(), (short) 3)) {
                    OpenFolderCommand openFolderCommand = new OpenFolderCommand(this, defaultFolder.getName());
                    openFolderCommand.execute();
                }
            }

            // Wraps the sorted list in the collection type expected by callers of the result.
            this.setResult(ImapMessageInfoCollection.to_ImapMessageInfoCollection(messages));
        }
    }

    /**
     * Reads each folder with a child MessagesCommand on its own pooled connection, holding at most
     * poolSize children in flight, then gathers their results in dispatch order.
     */
    final List<ImapMessageInfo> loadMessagesConcurrently(ImapFolderInfoCollection folders) {
        List<ImapMessageInfo> messages = new List<ImapMessageInfo>();
        // One connection per folder, capped by the pool's retry count. For example, 3 folders with
        // a retry count of 5 take 3 connections, and 10 folders take 5.
        final int poolSize = (folders.size() < this.getContextPool().getRetryCount()) ? folders.size() : this.getContextPool().getRetryCount();
        // Keyed by context id, so a freed id maps back to its context; the finally block also
        // walks it to release every acquired connection.
        final Dictionary<Integer, ImapClientContext> contextsByIndex = new Dictionary<Integer, ImapClientContext>();

        // Ids of idle connections. Every access synchronizes on the list itself, because
        // completion callbacks hand ids back from other threads.
        final List<Integer> availableIndexes = new List<Integer>();
        List<IAsyncResult> pendingRequests = new List<IAsyncResult>();

        // Starts unset. Callbacks set it when they return a connection, waking the dispatch loop.
        final ResetEvent signal = new ResetEvent(false);

        try {

            // Acquires all connections up front and marks each one idle.
            for (int i = 0; i < poolSize; i++) {
                ImapClientContext context = ArrayHelper.<ImapClientContext>as(this.getContextPool().acquireConnection(false, null), ImapClientContext.class);
                contextsByIndex.addItem(Integer.valueOf(context.getId()), context);
                availableIndexes.addItem(context.getId());
            }

            for (ImapFolderInfo currentFolder : folders) {
                // 0 means no connection has been taken yet, so this loop relies on context ids
                // being non-zero.
                int index = 0;

                // wait for a free connection
                while (index == 0) {
                    synchronized (availableIndexes) {
                        if (availableIndexes.size() > 0) {
                            // Takes the oldest idle id under the same lock the callbacks use.
                            index = availableIndexes.get_Item(0).intValue();
                            availableIndexes.removeAt(0);
                        }
                    }

                    if (index == 0) {
                        // Cleared before waiting, so a release after this point wakes the loop. On
                        // timeout the method returns the still-empty list when errors are ignored,
                        // because results are gathered only after dispatch; otherwise it throws.
                        signal.reset();
                        if (!signal.waitOne(this.getTimeout())) {
                            if (this.getIgnoreErrors())
                                return messages;

                            throw new TimeoutException("The operation '{0}' terminated. Timeout '{1}' has been reached.", this.getOperationName(), this.getTimeoutText());
                        }
                    }
                }

                ImapClientContext context = contextsByIndex.get_Item(index);

                // The child gets includeSubfolders false, no limit and loading mode 1, so it runs
                // loadMessagesByRange for exactly this folder on the borrowed connection.
                MessagesCommand messagesCommand = (query != null)
                        ? new MessagesCommand(context.getConnection(), currentFolder.getName(), query, fetchOptions, false, fields, descending)
                        : new MessagesCommand(context.getConnection(), currentFolder.getName(), fetchOptions, false, fields, descending);
                messagesCommand.setTimeout(this.getTimeout());
                messagesCommand.setIgnoreErrors(this.getIgnoreErrors());
                messagesCommand.setLoadingMode(1);
                // The connection id travels as the async state. The callback reads it back,
                // returns it to the idle list and signals the loop under the lock.
                pendingRequests.addItem(messagesCommand.beginExecute(new AsyncCallback() {
                    @Override
                    public void invoke(IAsyncResult ar) {
                        // Unboxes the id given as state to beginExecute a few lines below.
                        int workerIndex = ArrayHelper.unbox(ar.getAsyncState(), int.class).intValue();

                        synchronized (availableIndexes) {
                            availableIndexes.addItem(workerIndex);
                            signal.set();
                        }
                    }
                }, index));

            }


            // beginExecute returns the child command itself, so each child is awaited in dispatch
            // order and its collection appended; loadMessages sorts the combined list afterwards.
            for (IAsyncResult result : pendingRequests) {
                MessagesCommand messagesCommand = (MessagesCommand) result;
                messagesCommand.waitForCompletion();
                messages.addRange((ImapMessageInfoCollection) messagesCommand.getResult());
            }

            return messages;

        } finally {
            // Runs on success, timeout and failure alike: it closes the event and removes each
            // acquired connection from the context pool by id.
            SafeExecutor.run(new ObjectAction() {
                @Override
                public void invoke(Object object) {
                    signal.close();
                    for (ImapClientContext context : contextsByIndex.getValues()) {
                        MessagesCommand.this.getContextPool().removeConnections(new int[]{context.getId()});
                    }
                }
            });

        }
    }

    /**
     * Walks the folders in order on one context, opening each in turn, and collects summaries
     * until the total reaches messageLimit. A folder is searched with the query when one is set,
     * otherwise read by sequence ranges.
     */
    final List<ImapMessageInfo> loadMessagesByRange(ImapClientContext context, ImapFolderInfoCollection folders) {
        List<ImapMessageInfo> messages = new List<ImapMessageInfo>();

        for (ImapFolderInfo imapFolderInfo : folders) {
            // The limit counts summaries from all earlier folders, so later folders are skipped
            // once it is reached.
            if (messages.size() >= messageLimit)
                break;

            ImapFolderInfo currentFolder = imapFolderInfo;
            // Skips unselectable folders, such as the root entry added in loadMessages or a folder
            // that failed to open on an earlier pass.
            if (!currentFolder.getSelectable())
                continue;

            // The folder already selected is not reopened; ImapFolderInfoCommand refreshes its
            // info so getTotalMessageCount is current.
            if (context.getSelectedFolder() != null && StringUtils.equalsWithComparison(currentFolder.getName(), context.getSelectedFolder() == null ? "" : context.getSelectedFolder().getName(), (short) 3)) {
                ImapFolderInfoCommand cmd = new ImapFolderInfoCommand(this, context.getSelectedFolder().getName());
                cmd.execute();
                currentFolder = cmd.getFolderInfo();
            } else {
                // A folder that fails to open is marked unselectable and skipped, and the scan
                // goes on with the next folder.
                try {
                    OpenFolderCommand openFolderCommand = new OpenFolderCommand(this, currentFolder.getName());
                    openFolderCommand.execute();
                } catch (AsposeException ce) {
                    currentFolder.setSelectable(false);
                    continue;
                }
            }

            if (query != null) {
                // The server search narrows the candidates. Each hit is then rechecked with
                // matchesQuery, because some conditions are searched more loosely, such as date
                // bounds that carry a time of day.
                TextBuilderState[] search = buildSearchCriteria(query);

                CommandWriter cmdWriter = new CommandWriter(this, search);
                cmdWriter.execute();

                // UIDs of the messages the search returned for this folder.
                List<Long> uidList = cmdWriter.getUidList();
                // Same ordering rule as the final sort, applied before truncation, so the
                // descending flag decides which end of the UID list survives the limit.
                uidList.sort(new Comparison() {
                    public int compare(Long x, Long y) {
                        if (x == y) {
                            return 0;
                        }

                        if (descending) {
                            return x.longValue() > y.longValue() ? 1 : -1;
                        }

                        return x.longValue() < y.longValue() ? 1 : -1;
                    }

                    @Override
                    public int invoke(Object x0, Object x1) {
                        return compare((Long) x0, (Long) x1);
                    }
                });


                // No hits means nothing is fetched from this folder.
                if (uidList.size() == 0)
                    continue;

                // Keeps the first messageLimit UIDs of the sorted list; for example, a limit of 3
                // with 5 UIDs keeps the first 3.
                if (messageLimit > 0 && uidList.size() > messageLimit) {
                    Long[] limitIds = new Long[(int) messageLimit];
                    uidList.copyTo(0, limitIds, 0, (int) messageLimit);
                    uidList.clear();
                    uidList.addRange(Array.toGenericList(Array.boxing(limitIds)));
                }

                // Fetches summaries for the kept UIDs. Only summaries accepted by matchesQuery are
                // added to the result.
                FetchMessageInfoCommand infoCommand = new FetchMessageInfoCommand(this, uidList, fetchOptions, fields, 1);
                infoCommand.setSuppressErrors(this.getIgnoreErrors());
                infoCommand.execute();
                ImapMessageInfoCollection newList = new ImapMessageInfoCollection();
                ImapMessageInfoCollection fetchedMessages = infoCommand.getMessageInfos();
                for (ImapMessageInfo info : fetchedMessages) {
                    if (matchesQuery(info, query)) {
                        messages.addItem(info);
                    }
                }
            } else {
                // Forward walk: the first range is 1 up to the smaller of the limit and the folder
                // size.
                if (descending == true) {
                    long startIndex = 1;
                    long messageCount = (messageLimit < currentFolder.getTotalMessageCount()) ? messageLimit : currentFolder.getTotalMessageCount();

                    FetchMessageInfoCommand infoCommand = new FetchMessageInfoCommand(this, startIndex, messageCount, fetchOptions, fields);
                    infoCommand.setSuppressErrors(this.getIgnoreErrors());
                    infoCommand.execute();
                    ImapMessageInfoCollection fetchedMessages = infoCommand.getMessageInfos();
                    messages.addRange(fetchedMessages);

                    // Keeps reading the next range while summaries fall short of the limit.
                    // Example: limit 10, folder of 25, and the first read 1..10 yields 8; then
                    // rest is 2 and the next range is 11..12.
                    while (messages.size() < messageLimit) {
                        long rest = messageLimit - messages.size();

                        // The next range starts right after the previous one and grows by the
                        // shortfall, clamped to the folder size.
                        startIndex = messageCount + 1;
                        messageCount += rest;

                        if (messageCount > currentFolder.getTotalMessageCount())
                            messageCount = currentFolder.getTotalMessageCount();

                        // Stops when the folder is exhausted. It also stops for a one-message
                        // range, because start equal to end counts as empty here.
                        if (startIndex >= messageCount)
                            break;

                        try {
                            infoCommand = new FetchMessageInfoCommand(this, startIndex, messageCount, fetchOptions, fields);
                            infoCommand.setSuppressErrors(this.getIgnoreErrors());
                            infoCommand.execute();
                            fetchedMessages = infoCommand.getMessageInfos();
                            messages.addRange(fetchedMessages);

                            if (messageCount == currentFolder.getTotalMessageCount())
                                break;
                        } catch (RuntimeException e) {
                        }
                    }
                    // Skips the backward walk below.
                    continue;
                }

                // Start from the last messages of the folder and walk back.
                long messageCount = currentFolder.getTotalMessageCount();
                // Backward walk: the first range covers the last messageLimit messages. For
                // example, with 100 messages and a limit of 10 it reads 91..100.
                long startIndex = messageCount - messageLimit + 1;

                FetchMessageInfoCommand infoCommand = new FetchMessageInfoCommand(this, startIndex, messageCount, fetchOptions, fields);
                infoCommand.setSuppressErrors(this.getIgnoreErrors());
                infoCommand.execute();
                ImapMessageInfoCollection fetchedMessages = infoCommand.getMessageInfos();
                messages.addRange(fetchedMessages);

                // rest is computed once from the first read. Example: if 91..100 yields 7, rest is
                // 3 and the next range is 87..90.
                long rest = messageLimit - messages.size();
                while (messages.size() < messageLimit) {
                    messageCount = startIndex - 1;
                    startIndex = messageCount - rest;
                    // Clamps the range at the first message, and the loop stops after reading it.
                    if (startIndex < 1)
                        startIndex = 1;

                    if (startIndex >= messageCount)
                        break;

                    try {
                        infoCommand = new FetchMessageInfoCommand(this, startIndex, messageCount, fetchOptions, fields);
                        infoCommand.setSuppressErrors(this.getIgnoreErrors());
                        infoCommand.execute();
                        fetchedMessages = infoCommand.getMessageInfos();
                        messages.addRange(fetchedMessages);

                        if (startIndex == 1)
                            break;
                    } catch (RuntimeException e) {
                    }
                }
            }
        }

        // Holds summaries from every scanned folder, in folder order, not yet sorted.
        return messages;
    }


    /**
     * Converts the query into an ordered array of search-text states and byte literals. It writes
     * the query as XML, reloads it, reads the encoding from the root attributes, and lets
     * appendGroup walk the query node.
     */
    final TextBuilderState[] buildSearchCriteria(MailQuery query) {
        // XPath-style location of the query node under the root element, built from the two
        // element names.
        String path = StringUtils.format(zbit.a(new byte[]{}), new Object[]{QueryXmlNames.ROOT_ELEMENT, QueryXmlNames.QUERY_ELEMENT});

        XmlDocument tree = new XmlDocument();
        MemoryStream stream = new MemoryStream();
        try {
            // Wrapping query.writeTo in a root element gives the XML one document element, whose
            // attributes are read below.
            XmlWriter writer = XmlWriter.create(stream);
            writer.writeStartElement(QueryXmlNames.ROOT_ELEMENT);
            query.writeTo(writer);
            writer.writeEndElement();
            writer.flush();
            // Rewinds to the start, because the writer left the position at the end of the written
            // XML.
            stream.seek(0L, 0);
            tree.load(stream);
            writer.close();
        } finally {
            if (stream != null)
                stream.dispose();
        }

        List<TextBuilderState> list = new List<TextBuilderState>();
        // Stays null unless the root carries the encoding attribute; with no encoding, condition
        // values are written inline instead of as byte literals.
        EncodingProvider encoding = null;
        // Attribute names are upper-cased and looked up in the operators table. Only the entry at
        // position 0 counts, and its value names the encoding; other attributes are ignored.
        for (XmlAttribute wNode : (Iterable<XmlAttribute>) tree.getDocumentElement().getAttributes()) {
            switch (operators.lookup(StringUtils.toUpper(wNode.getName()))) {
                case 0:
                    encoding = CodePageUtils.getEncodingByName(wNode.getValue());
                    continue;
                default:
                    continue;
            }
        }

        // Fills the list with text states and ByteContent literals in the order they are sent.
        appendGroup(tree.selectSingleNode(path), list, encoding);

        /* remove trailing white space from the last criteria part */
        TextBuilderState cndState = list.get_Item(list.size() - 1);
        // The lookup above assumes appendGroup added at least one state, which happens once the
        // query node carries a group or field attribute.
        TextBuilder cndBuilder = cndState.getBuilder();
        while (cndBuilder.getLength() != 0 && cndBuilder.charAt(cndBuilder.getLength() - 1) == ' ') {
            cndBuilder.remove(cndBuilder.getLength() - 1, 1);
        }

        // ByteContent entries sit between text states, at the point where their bytes belong in
        // the command.
        return list.toArray(new TextBuilderState[0]);
    }

    /**
     * Appends a group to the newest state as an opening parenthesis, the children's conditions and
     * a closing parenthesis plus a space. Children leave trailing spaces, which are trimmed first,
     * so two conditions A and B become "(A B) ".
     */
    private void appendGroup(XmlNode node, List<TextBuilderState> list, EncodingProvider encoding) {
        // A missing node is rejected before anything is appended.
        if (node == null) {
            throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
        }

        // Nodes without attributes, such as text nodes, contribute nothing.
        if ((node.getAttributes() != null)) {
            if (node.getAttributes().getNamedItem(QueryXmlNames.GROUP_ATTRIBUTE) != null) {
                TextBuilderState cndState = null;
                //check is it initial or additional state holder
                if (list.size() == 0) {
                    cndState = new TextBuilderState();
                    list.addItem(cndState);
                }
                cndState = list.get_Item(list.size() - 1);

                //add the group beginning
                final String value = node.getAttributes().getNamedItem(QueryXmlNames.GROUP_ATTRIBUTE).getValue();
                cndState.getBuilder().append("(");
                // Children of an AND group are simply listed, since space-separated search keys
                // must all hold.
                if (QueryXmlNames.AND_GROUP.equals(value)) {
                    Iterator iterator = node.getChildNodes().iterator();
                    while (iterator.hasNext()) {
                        XmlNode child = (XmlNode) iterator.next();

                        appendGroup(child, list, encoding);
                    }
                }

                //extract new state holder
                cndState = list.get_Item(list.size() - 1);
                // The newest state is re-read because a child may have queued a literal and a new
                // state. The other group value gets a fixed prefix before its children.
                if ("".equals(value)) {
                    cndState.getBuilder().append(zbit.a(new byte[]{}));

                    Iterator iterator = node.getChildNodes().iterator();
                    while (iterator.hasNext()) {
                        XmlNode child = (XmlNode) iterator.next();

                        appendGroup(child, list, encoding);
                    }
                }
                //extract LAST state holder
                cndState = list.get_Item(list.size() - 1);
                // The closing parenthesis goes on the newest state, which differs from the one
                // holding the opening parenthesis when literals were queued inside the group.
                TextBuilder cndBuilder = cndState.getBuilder();
                //remove trailing white space
                while (cndBuilder.getLength() != 0 && cndBuilder.charAt(cndBuilder.getLength() - 1) == ' ') {
                    cndBuilder.remove(cndBuilder.getLength() - 1, 1);
                }
                //add the group ending and search criteria splitter
                cndBuilder.append(") ");
            } else if (node.getAttributes().getNamedItem(QueryXmlNames.FIELD_ATTRIBUTE) != null) {
                // A condition node is appended, followed by a space separator on the newest item.
                appendCondition(node, list, encoding);

                //add next criteria prefix
                TextBuilderState cndState = null;
                if (list.size() > 0) {
                    cndState = list.get_Item(list.size() - 1);
                    cndState.getBuilder().append(" ");
                }
            }
        }
    }

    /**
     * Turns one condition node into search text on the newest text state, or into a text prefix
     * plus a queued byte literal when a query encoding is set. Unknown operators or fields throw.
     */
    private void appendCondition(XmlNode node, List<TextBuilderState> list, EncodingProvider encoding) {
        if (node == null) {
            throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
        }

        if ((node.getAttributes() != null)) {
            // Field, operator and value attributes are all required; a missing one throws before
            // anything is written.
            if (node.getAttributes().getNamedItem(QueryXmlNames.FIELD_ATTRIBUTE) == null) {
                throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
            }
            final String field = node.getAttributes().getNamedItem(QueryXmlNames.FIELD_ATTRIBUTE).getValue();

            if (node.getAttributes().getNamedItem(QueryXmlNames.OPERATOR_ATTRIBUTE) == null) {
                throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
            }
            final String operator = node.getAttributes().getNamedItem(QueryXmlNames.OPERATOR_ATTRIBUTE).getValue();

            if (node.getAttributes().getNamedItem(QueryXmlNames.VALUE_ATTRIBUTE) == null) {
                throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
            }
            final String value = node.getAttributes().getNamedItem(QueryXmlNames.VALUE_ATTRIBUTE).getValue();

            TextBuilderState cndState = null;
            //check is it initial or additional state holder
            if (list.size() > 0) {
                // A trailing ByteContent means a literal was just queued, so following text needs
                // a fresh state to keep the order of parts.
                cndState = list.get_Item(list.size() - 1);
                if (ArrayHelper.is(cndState, ByteContent.class)) {
                    cndState = new TextBuilderState();
                    list.addItem(cndState);
                }
            } else {
                cndState = new TextBuilderState();
                list.addItem(cndState);
            }

            // An empty field or operator writes nothing, although a state may already have been
            // added above.
            if (StringUtils.isNullOrEmpty(field) || StringUtils.isNullOrEmpty(operator))
                return;

            // The field's position in the operators table picks the case; positions 1 to 7 are
            // text fields.
            switch (operators.lookup(field)) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7: {
                    byte[] bstr = null;
                    //encode the value with the query's encoding
                    if (encoding != null) {
                        cndState.setState(encoding);
                        if (cndState.getState() != null) {
                            bstr = cndState.getState().getBytes(value);
                        }
                    }

                    switch (operators.lookup(operator)) {
                        // 23 is the substring operator, as in compareText. With an encoding, the
                        // text holds the upper-cased field and the byte count and the bytes are
                        // queued as ByteContent; bstr is filled exactly when the state has an
                        // encoding. Without an encoding, the value is written inline.
                        case 23:
                            if (cndState.getState() != null) {
                                cndState.getBuilder().appendFormat(zbit.a(new byte[]{}),
                                        new Object[]{StringUtils.toUpper(field), Integer.valueOf(bstr.length)});
                                list.addItem(new ByteContent(bstr, cndState.getState()));
                            } else {
                                cndState.getBuilder().appendFormat(zbit.a(new byte[]{}),
                                        new Object[]{StringUtils.toUpper(field), value});
                            }
                            return;

                        // 24 is the negated form: the same two ways of writing, with NOT added.
                        case 24:
                            if (cndState.getState() != null) {
                                cndState.getBuilder().appendFormat(zbit.a(new byte[]{}),
                                        new Object[]{ImapKeywords.NOT, StringUtils.toUpper(field), Integer.valueOf(bstr.length)});
                                list.addItem(new ByteContent(bstr, cndState.getState()));
                            } else {
                                cndState.getBuilder().appendFormat(zbit.a(new byte[]{}),
                                        new Object[]{StringUtils.toUpper(field), value, ImapKeywords.NOT});
                            }
                            return;

                        // Other operators are rejected for text fields.
                        default:
                            throw new AsposeNotSupportedException(
                                    StringUtils.format(zbit.a(new byte[]{}), new Object[]{operator}));
                    }
                }

                // Positions 8 and 9 are date fields. One fixed field name uses the plain keywords
                // and the other the SENT forms.
                case 8:
                case 9: {
                    // Values longer than 12 characters are treated as carrying a time of day.
                    int isTime = value.length() > 12 ? 1 : 0;
                    // Parsed with invariant formatting, then printed with a fixed format and
                    // culture for the search text.
                    DateTime date = DateTime.parse(value, DateFormatInfo.getInvariantInfo()).Clone();
                    String strRValue = date.toString(zbit.a(new byte[]{}),
                            CultureHelper.getCulture(zbit.a(new byte[]{})));

                    switch (operators.lookup(operator)) {
                        // Equality writes the date alone; for a time-bearing value it matches the
                        // whole day, and matchesQuery narrows the result to the minute.
                        case 25: // =
                            cndState.getBuilder().appendFormat(zbit.a(new byte[]{}),
                                    new Object[]{strRValue,
                                            zbit.a(new byte[]{}).equals(field) ? "" : ImapKeywords.SENT_PREFIX});
                            return;

                        // With a time part no key is written, so the search does not narrow on
                        // this condition and matchesQuery applies the check.
                        case 26: // !=
                            if (isTime == 0) {
                                cndState.getBuilder().appendFormat(zbit.a(new byte[]{}),
                                        new Object[]{strRValue, ImapKeywords.NOT,
                                                zbit.a(new byte[]{}).equals(field) ? "" : ImapKeywords.SENT_PREFIX});
                            }
                            return;

                        // Search keys compare whole days, so a time-bearing bound on day D is
                        // written as before D+1. All of day D stays in the search, and
                        // matchesQuery removes the later times.
                        case 27: // <
                            if (isTime == 1) {
                                date.addDays(1.0).CloneTo(date);
                                strRValue = date.toString(zbit.a(new byte[]{}),
                                        CultureHelper.getCulture(zbit.a(new byte[]{})));
                            }
                            cndState.getBuilder().appendFormat(zbit.a(new byte[]{}),
                                    new Object[]{strRValue,
                                            zbit.a(new byte[]{}).equals(field) ? ImapKeywords.BEFORE : ImapKeywords.SENT_BEFORE});
                            return;

                        // Less-than-or-equal on day D becomes before D+1 in both forms, so all of
                        // day D is included.
                        case 28: // <=
                            date.addDays(1.0).CloneTo(date);
                            strRValue = date.toString(zbit.a(new byte[]{}),
                                    CultureHelper.getCulture(zbit.a(new byte[]{})));
                            cndState.getBuilder().appendFormat(zbit.a(new byte[]{}),
                                    new Object[]{strRValue,
                                            zbit.a(new byte[]{}).equals(field) ? ImapKeywords.BEFORE : ImapKeywords.SENT_BEFORE});
                            return;

                        // Greater-than-or-equal needs no shift, since since D already includes day
                        // D.
                        case 29: // >=
                            cndState.getBuilder().appendFormat(zbit.a(new byte[]{}),
                                    new Object[]{strRValue,
                                            zbit.a(new byte[]{}).equals(field) ? ImapKeywords.SINCE : ImapKeywords.SENT_SINCE});
                            return;

                        // Strictly after a date-only D becomes since D+1, which excludes day D.
                        // With a time part, day D stays and the time check is left to
                        // matchesQuery.
                        case 30: // >
                            if (isTime == 0) {
                                date.addDays(1.0).CloneTo(date);
                                strRValue = date.toString(zbit.a(new byte[]{}),
                                        CultureHelper.getCulture(zbit.a(new byte[]{})));
                            }
                            cndState.getBuilder().appendFormat(zbit.a(new byte[]{}),
                                    new Object[]{strRValue,
                                            zbit.a(new byte[]{}).equals(field) ? ImapKeywords.SINCE : ImapKeywords.SENT_SINCE});
                            return;

                        default:
                            throw new AsposeNotSupportedException(
                                    StringUtils.format(zbit.a(new byte[]{}), new Object[]{operator}));
                    }
                }

                // Positions 10 to 14 accept only equality; the format is chosen by the value. Any
                // other operator writes nothing and does not throw.
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                    if ("=".equals(operator)) {
                        cndState.getBuilder().appendFormat(
                                zbit.a(new byte[]{}).equals(value) ? zbit.a(new byte[]{}) : zbit.a(new byte[]{}),
                                new Object[]{StringUtils.toUpper(field)});
                        return;
                    }
                    break;

                // Positions 15 to 17 write the upper-cased field, or the field with NOT when the
                // value differs from the fixed one; again only equality is handled.
                case 15:
                case 16:
                case 17:
                    if ("=".equals(operator)) {
                        cndState.getBuilder().append(
                                zbit.a(new byte[]{}).equals(value) ? StringUtils.toUpper(field)
                                        : StringUtils.format(zbit.a(new byte[]{}),
                                        new Object[]{StringUtils.toUpper(field), ImapKeywords.NOT}));
                        return;
                    }
                    break;

                // Position 18 writes the field and value with one of two formats, chosen by
                // whether the operator is equality.
                case 18:
                    cndState.getBuilder().appendFormat(
                            "=".equals(operator)
                                    ? zbit.a(new byte[]{})
                                    : zbit.a(new byte[]{}),
                            new Object[]{StringUtils.toUpper(field), value});
                    break;

                // Position 19 stores the value as the state's name and writes no search text.
                case 19:
                    cndState.setName(value);
                    break;

                // Positions 20 and 21 write the field and value as given, without upper-casing.
                case 20:
                case 21:
                    cndState.getBuilder().appendFormat(zbit.a(new byte[]{}), new Object[]{field, value});
                    return;

                // Position 22 accepts only less-than (SMALLER) and greater-than (LARGER), writing
                // the value before the keyword.
                case 22:
                    switch (operators.lookup(operator)) {
                        case 27: // <
                            cndState.getBuilder().appendFormat(zbit.a(new byte[]{}),
                                    new Object[]{value, ImapKeywords.SMALLER});
                            return;
                        case 30: // >
                            cndState.getBuilder().appendFormat(zbit.a(new byte[]{}),
                                    new Object[]{value, ImapKeywords.LARGER});
                            return;
                        default:
                            throw new AsposeNotSupportedException(
                                    StringUtils.format(zbit.a(new byte[]{}), new Object[]{operator}));
                    }

                default:
                    // Fields with a fixed prefix become header conditions. The part after ':' is
                    // the header name, so a field "p:Name" yields "Name".
                    if (StringUtils.startsWith(field, zbit.a(new byte[]{})) && ("=").equals(operator)) {
                        cndState.getBuilder().appendFormat(zbit.a(new byte[]{}),
                                new Object[]{StringUtils.split(field, ':')[1], value, ImapKeywords.HEADER});
                        return;
                    }
                    if (StringUtils.startsWithComparison(field, "", CodePageUtils.getDefaultSize())
                            && ("=").equals(operator)) {
                        cndState.getBuilder().appendFormat(zbit.a(new byte[]{}), new Object[]{field, value});
                        return;
                    }
                    // Any other field is rejected, naming the field.
                    throw new AsposeNotSupportedException(
                            StringUtils.format(zbit.a(new byte[]{}), new Object[]{field}));
            }
        }
    }

    /**
     * Rebuilds the same XML form of the query as buildSearchCriteria and evaluates it against one
     * fetched summary. loadMessagesByRange calls it for every search hit, so the XML is rebuilt
     * for each message.
     */
    protected final boolean matchesQuery(ImapMessageInfo info, MailQuery query) {
        if (info == null) {
            throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
        }

        String path = StringUtils.format(zbit.a(new byte[]{}), new Object[]{QueryXmlNames.ROOT_ELEMENT, QueryXmlNames.QUERY_ELEMENT});

        XmlDocument tree = new XmlDocument();
        MemoryStream stream = new MemoryStream();
        try {
            XmlWriter writer = XmlWriter.create(stream);
            writer.writeStartElement(QueryXmlNames.ROOT_ELEMENT);
            query.writeTo(writer);
            writer.writeEndElement();
            writer.flush();
            stream.seek(0L, 0);
            tree.load(stream);
            writer.close();
        } finally {
            if (stream != null)
                stream.dispose();
        }

        // A missing query node makes matchesNode throw.
        XmlNode wRoot = tree.selectSingleNode(path);
        return matchesNode(info, wRoot);
    }

    /**
     * Evaluates a group or condition node recursively against one summary.
     */
    private boolean matchesNode(ImapMessageInfo info, XmlNode node) {
        if (info == null) {
            throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
        }

        if (node == null) {
            throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
        }

        // Defaults to false, so a node without attributes, an unknown group value or a group with
        // no children does not match.
        boolean matched = false;

        if ((node.getAttributes() != null)) {
            if (node.getAttributes().getNamedItem(QueryXmlNames.GROUP_ATTRIBUTE) != null) {
                final String value = node.getAttributes().getNamedItem(QueryXmlNames.GROUP_ATTRIBUTE).getValue();
                switch (operators.lookup(value)) {

                    // Group 31 needs every child to match; evaluation stops at the first false.
                    case 31: {
                        Iterator iterator = node.getChildNodes().iterator();
                        while (iterator.hasNext()) {
                            XmlNode child = (XmlNode) iterator.next();

                            /* stop process if condition result is FALSE  */
                            if (!(matched = matchesNode(info, child))) {
                                break;
                            }
                        }
                        break;
                    }

                    // Group 32 needs one matching child; evaluation stops at the first true.
                    case 32: {
                        Iterator iterator = node.getChildNodes().iterator();
                        while (iterator.hasNext()) {
                            XmlNode child = (XmlNode) iterator.next();
                            /* stop process if condition result is TRUE  */
                            if ((matched = matchesNode(info, child))) {
                                break;
                            }

                        }
                        break;
                    }

                    default:
                        break;
                }
            } else if (node.getAttributes().getNamedItem(QueryXmlNames.FIELD_ATTRIBUTE) != null) {
                matched = matchesCondition(info, node);
            }
        }
        return matched;

    }

    /**
     * Checks one condition against the summary's own data. Fields it cannot check pass when
     * matching ignores case, leaving them to the server search.
     */
    private boolean matchesCondition(ImapMessageInfo info, XmlNode node) {
        if (info == null) {
            throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
        }

        if (node == null) {
            throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
        }

        if ((node.getAttributes() != null)) {
            // Case is ignored unless the node's attribute parses to a different value.
            boolean ignoreCase = true;
            if (node.getAttributes().getNamedItem(QueryXmlNames.IGNORE_CASE_ATTRIBUTE) != null) {
                boolean[] parsed = {ignoreCase};
                BooleanUtils.tryParse(node.getAttributes().getNamedItem(QueryXmlNames.IGNORE_CASE_ATTRIBUTE).getValue(), parsed);
                ignoreCase = parsed[0];
            }

            if (node.getAttributes().getNamedItem(QueryXmlNames.FIELD_ATTRIBUTE) == null) {
                throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
            }
            final String field = node.getAttributes().getNamedItem(QueryXmlNames.FIELD_ATTRIBUTE).getValue();

            if (node.getAttributes().getNamedItem(QueryXmlNames.OPERATOR_ATTRIBUTE) == null) {
                throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
            }
            final String operator = node.getAttributes().getNamedItem(QueryXmlNames.OPERATOR_ATTRIBUTE).getValue();

            if (node.getAttributes().getNamedItem(QueryXmlNames.VALUE_ATTRIBUTE) == null) {
                throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
            }
            final String value = node.getAttributes().getNamedItem(QueryXmlNames.VALUE_ATTRIBUTE).getValue();

            // An empty field or operator never matches.
            if (StringUtils.isNullOrEmpty(field) || StringUtils.isNullOrEmpty(operator))
                return false;

            // Positions 1, 5, 6 and 7 compare To, CC, From and Subject; the address collections
            // are compared through their string form.
            switch (operators.lookup(field)) {
                case 1:
                    return compareText(info.getTo().toString(), operator, value, ignoreCase);

                case 5:
                    return compareText(info.getCC().toString(), operator, value, ignoreCase);

                case 6:
                    return compareText(info.getFrom().toString(), operator, value, ignoreCase);

                case 7:
                    return compareText(info.getSubject(), operator, value, ignoreCase);

                case 8:
                case 9: {
                    DateTime date = DateTime.parse(value, DateFormatInfo.getInvariantInfo()).Clone();
                    // One fixed field name compares the internal date and the other the message's
                    // own date. The length rule for a time part is the same as in appendCondition,
                    // so search and recheck agree.
                    DateTime messageDate = (zbit.a(new byte[]{}).equals(field)
                            ? info.getInternalDateTime()
                            : info.getDateTime()).Clone();

                    int isTime = value.length() > 12 ? 1 : 0;

                    return compareDates(messageDate.Clone(), operator, date.Clone(), isTime);
                }

                default:
                    // Positions 2 to 4 and every other field are not checked locally. With
                    // case-sensitive matching requested they throw; otherwise they pass.
                    if (!ignoreCase) {
                        throw new AsposeNotSupportedException(
                                StringUtils.format(zbit.a(new byte[]{}), new Object[]{field}));
                    }
                    /* conditions that cannot be checked on the message info pass */
                    return true;
            }
        }
        // A node without attributes does not match.
        return false;
    }

    /**
     * Applies one text operator, with null message text treated as empty. Example: in "Weekly
     * Report", value "report" with ignoreCase false is not found by the ordinal search, so
     * operator 23 returns false.
     */
    private boolean compareText(String messageData, String operator, String value, boolean ignoreCase) {
        switch (operators.lookup(operator)) {
            case 23:

                String optedStr = messageData;
                if (optedStr == null) {
                    optedStr = "";
                }
                String defStr = messageData;
                if (defStr == null) {
                    defStr = "";
                }

                // Case-ignoring search uses the comparison mode from
                // CodePageUtils.getDefaultSize(); otherwise an ordinal index search is used.
                return (ignoreCase == true) ? StringUtils.indexOfWithComparison(optedStr, value, CodePageUtils.getDefaultSize()) != -1
                        : StringUtils.indexOf(defStr, value) != -1;

            case 24:

                optedStr = messageData;
                if (optedStr == null) {
                    optedStr = "";
                }
                defStr = messageData;
                if (defStr == null) {
                    defStr = "";
                }

                return (ignoreCase == true) ? StringUtils.indexOfWithComparison(optedStr, value, CodePageUtils.getDefaultSize()) == -1
                        : StringUtils.indexOf(defStr, value) == -1;

            case 25: //Equals

                optedStr = messageData;
                if (optedStr == null) {
                    optedStr = "";
                }
                defStr = messageData;
                if (defStr == null) {
                    defStr = "";
                }

                // Equality uses the same split between the comparison mode and an ordinal
                // comparison.
                return (ignoreCase == true) ? StringUtils.equalsWithComparison(optedStr, value, CodePageUtils.getDefaultSize())
                        : StringUtils.equalsOrdinal(defStr, value);

            case 26: //NotEquals

                optedStr = messageData;
                if (optedStr == null) {
                    optedStr = "";
                }
                defStr = messageData;
                if (defStr == null) {
                    defStr = "";
                }

                return (ignoreCase == true) ? !StringUtils.equalsWithComparison(optedStr, value, CodePageUtils.getDefaultSize())
                        : !StringUtils.equalsOrdinal(defStr, value);


            // 33 and 34 test only whether the message text is empty and ignore the value.
            case 33:
                return StringUtils.isNullOrEmpty(messageData);

            case 34:
                return !StringUtils.isNullOrEmpty(messageData);


            // ===== other ===========================
            default:
                // Unknown operators throw, naming the operator.
                throw new AsposeNotSupportedException(StringUtils.format(zbit.a(new byte[]{}), new Object[]{operator}));
        }

    }

    /**
     * Truncates both dates before comparing: to midnight when isTime is 0, otherwise to the
     * minute. So 14:05:59 and 14:05:00 are equal with a time part, and any two times on the same
     * day are equal without one. The date-only branch overwrites the arguments in place, which is
     * why matchesCondition passes clones.
     */
    private boolean compareDates(DateTime sourceDate, String operator, DateTime targetDate, int isTime) {
        // compare whole days, or down to the minute when the value carries a time
        if (isTime == 0) {
            sourceDate.getDate().CloneTo(sourceDate);
            targetDate.getDate().CloneTo(targetDate);
        } else {
            sourceDate = new DateTime(sourceDate.getYear(), sourceDate.getMonth(), sourceDate.getDay(), sourceDate.getHour(), sourceDate.getMinute(), 0);
            targetDate = new DateTime(targetDate.getYear(), targetDate.getMonth(), targetDate.getDay(), targetDate.getHour(), targetDate.getMinute(), 0);
        }

        // The operator is checked only after truncation; an empty one throws.
        if (StringUtils.isNullOrEmpty(operator)) {
            throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
        }

        // Positions 25 to 30 of the operators table are =, !=, <, <=, >= and >, compared on the
        // truncated values.
        switch (operators.lookup(operator)) {
            case 25: //Equals
                return DateTime.op_Equality(sourceDate, targetDate);

            case 26: //NotEquals
                return DateTime.op_Inequality(sourceDate, targetDate);

            case 27: //LessThan
                return DateTime.op_LessThan(sourceDate, targetDate);

            case 28: //LessThanOrEquals
                return DateTime.op_LessThanOrEqual(sourceDate, targetDate);

            case 29: //GreaterThanOrEquals
                return DateTime.op_GreaterThanOrEqual(sourceDate, targetDate);

            case 30: //GreaterThan
                return DateTime.op_GreaterThan(sourceDate, targetDate);


            // ===== other =================================
            default:
                throw new AsposeNotSupportedException(StringUtils.format(zbit.a(new byte[]{}), new Object[]{operator}));
        }
    }

    /* keyword lookup; the position of each entry is its case number */
    private static final NameTable operators = new NameTable(zbit.a(new byte[]{}), "", zbit.a(new byte[]{}), zbit.a(new byte[]{}),
            zbit.a(new byte[]{}), "", zbit.a(new byte[]{}),
            zbit.a(new byte[]{}),
            zbit.a(new byte[]{}),
            zbit.a(new byte[]{}),
            zbit.a(new byte[]{}), zbit.a(new byte[]{}),
            zbit.a(new byte[]{}), zbit.a(new byte[]{}),
            zbit.a(new byte[]{}), zbit.a(new byte[]{}),
            zbit.a(new byte[]{}), zbit.a(new byte[]{}),
            zbit.a(new byte[]{}), zbit.a(new byte[]{}),
            zbit.a(new byte[]{}), zbit.a(new byte[]{}),
            zbit.a(new byte[]{}),
            zbit.a(new byte[]{}),
            zbit.a(new byte[]{}), "=", "!=", "<", "<=", ">=", ">",
            zbit.a(new byte[]{}), "", zbit.a(new byte[]{}),
            zbit.a(new byte[]{}));

}
