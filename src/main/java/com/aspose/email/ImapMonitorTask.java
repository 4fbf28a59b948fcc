/*
 * Selects a folder, loads its messages as the first snapshot of an idle command, then runs that
 * command, selecting the folder again and rerunning whenever the command ends in state 6. Any
 * other failure fails the task, and a normal finish, stop or cancel ends the loop. The command is
 * exposed by getMonitor, whose signal and snapshot ImapMessageDiffTask uses.
 */
package com.aspose.email;

class ImapMonitorTask extends ImapTask {

    private final ImapIdleCommand monitor;

    public ImapMonitorTask(ImapClientContext context, String folder, ImapMonitoringEventHandler handler) {
        super(StringDecoder.decode(new byte[]{}), context.getNetworkSettings().getLogger()); 

        attach(context);

        // The command's parent is this task, so it runs on this task's context.
        monitor = new ImapIdleCommand(this);
        monitor.setFolder(folder);
        monitor.setHandler(handler);

    }

    public final ImapIdleCommand getMonitor() {
        return monitor;
    }

    @Override
    void runLoop() {
        new FolderSelectCommand(this, monitor.getFolder()).execute();

        MessagesCommand loader = new MessagesCommand(this, null, 0, false, null, true);
        loader.execute();

        ImapMessageInfoCollection messages = (ImapMessageInfoCollection) loader.getResult();
        monitor.setMessages(messages);

        while (true) {
            if (!isStopped() && !isCanceled()) {
                new FolderSelectCommand(this, monitor.getFolder()).execute();

                try {
                    monitor.execute();
                } catch (RuntimeException error) {
                    // handleResponse sets state 6 just before throwing IOException, so that case
                    // starts over instead of failing the task.
                    if (monitor.getState() == 6) {
                        continue;
                    }

                    fail(error);
                    break;
                }

                if (monitor.getState() == 6) {
                    continue;
                }

                // Any end other than state 6 leaves the loop.
                break;
            }

            break;
        }
    }

}
