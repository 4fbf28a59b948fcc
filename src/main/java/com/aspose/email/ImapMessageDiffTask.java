/*
 * Repeatedly waits for the idle command's signal, reloads the monitored folder's messages and
 * reports the messages added or removed since the last snapshot. Each round selects the folder,
 * loads the messages, indexes the old and new snapshots by unique id and builds the two difference
 * lists. The new list becomes the stored snapshot before the handler runs. The loop ends once the
 * task is stopped or canceled.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;

class ImapMessageDiffTask extends ImapTask {

    public ImapMessageDiffTask(ImapClientContext context, ImapIdleCommand monitor) {
        super(StringDecoder.decode(new byte[]{}),
                context.getNetworkSettings().getLogger()); 

        attach(context);

        this.monitor = monitor;
    }

    private final ImapIdleCommand monitor;

    @Override
    void runLoop() {
        while (true) {
            if (!isStopped() && !isCanceled()) {
                // Blocks until the idle command sees server activity; the reset makes the next
                // round wait for a fresh notification.
                monitor.getSignal().waitOne();
                monitor.getSignal().reset();

                new FolderSelectCommand(this, monitor.getFolder()).execute();

                // Loaded with the same arguments as ImapMonitorTask's first load, so both
                // snapshots are comparable.
                MessagesCommand loader = new MessagesCommand(this, null, 0, false, null, true);
                loader.execute();

                ImapMessageInfoCollection newMessages = (ImapMessageInfoCollection) loader.getResult();
                ImapMessageInfoCollection oldMessages = monitor.getMessages();
                String folder = monitor.getFolder();

                Dictionary<String, ImapMessageInfo> oldMap = new Dictionary<String, ImapMessageInfo>();
                Dictionary<String, ImapMessageInfo> newMap = new Dictionary<String, ImapMessageInfo>();

                List<ImapMessageInfo> newCollection = new List<ImapMessageInfo>();
                List<ImapMessageInfo> removedCollection = new List<ImapMessageInfo>();

                for (ImapMessageInfo inf : oldMessages) {
                    oldMap.addItem(inf.getUniqueId(), inf);
                }
                for (ImapMessageInfo inf : newMessages) {
                    newMap.addItem(inf.getUniqueId(), inf);
                }

                // For example old ids {1, 2, 3} and new ids {2, 3, 4} give removed [1] and new
                // [4].
                for (ImapMessageInfo inf : oldMessages) {
                    if (!newMap.containsKey(inf.getUniqueId())) {
                        removedCollection.addItem(inf);
                    }
                }
                for (ImapMessageInfo inf : newMessages) {
                    if (!oldMap.containsKey(inf.getUniqueId())) {
                        newCollection.addItem(inf);
                    }
                }

                ImapMonitoringEventArgs e = new ImapMonitoringEventArgs(folder,
                        (ImapMessageInfo[]) newCollection.toArray(new ImapMessageInfo[0]),
                        (ImapMessageInfo[]) removedCollection.toArray(new ImapMessageInfo[0]));

                // The snapshot is replaced before the handler runs, so a failing handler does not
                // cause the same changes to be reported again.
                monitor.setMessages(newMessages);

                try {
                    // The handler runs only when something changed; a runtime exception from it is
                    // swallowed and the loop goes on to the next round.
                    if (e.getDeletedMessages().length > 0 || e.getNewMessages().length > 0) {
                        monitor.getHandler().invoke(this, e);
                    }
                } catch (final RuntimeException err) { continue; }
            } else {
                break;
            }
        }
    }

}
