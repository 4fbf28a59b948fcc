/*
 * Runs a background loop that drains the session's spool folder. Each pass lists the folder, loads
 * up to batchSize files as MailMessage objects mapped to their paths, sends them in one
 * SendOperation, and deletes the files of messages reported as sent or failed. Paths whose
 * deletion throws go into a failed list; those paths are skipped when loading and retried for
 * deletion on every pass. When the folder is missing or empty the loop sleeps retryDelayMs. The
 * session's sending flag stays true while the loop runs and is reset in finally, even when an
 * exception escapes.
 */
package com.aspose.email;

import com.aspose.email.internal.io.DirectoryUtils;
import com.aspose.email.internal.io.FileUtils;
import com.aspose.email.internal.numerics.IntMath;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.FileStream;

import java.util.Iterator;

/**
 * Background task that sends the messages stored in the spool folder of its session.
 * 
 * 
 */
class PendingMailSender extends BackgroundTask
{
    /**
     * Cap on the files taken from one listing; for example, 120 spooled files are sent over three
     * passes of 50, 50 and 20 when every file is deleted.
     */
    private int batchSize = 50;

    /**
     * Milliseconds to sleep before listing the folder again when there is nothing to send.
     */
    private int retryDelayMs = 2000;

    /**
     * Initializes a new instance of the PendingMailSender class.
     * 
     * @param session The owning session.
     * 
     */
    public PendingMailSender(QueueSession session)
    {
        super(StringDecoder.decode(new byte[]{ }), session);
    }

    /**
     * Executes the action.
     */
    @Override
    void perform()
    {
        try
        {
            // Set before the loop and cleared only in the finally block, so the flag covers the
            // whole run.
            getSession().setSending(true);
            List<String> failed = new List<String>();
            // The loop checks cancel and stop only between passes, so a request takes effect after
            // the current batch or sleep.
            while (!isCanceled() && !isStopRequested())
            {
                if (DirectoryUtils.exists(getSession().getSpoolFolder()))
                {
                    List<String> pending =
                        new List<String>(Array.toGenericList(DirectoryUtils.getFiles(getSession().getSpoolFolder())));
                    // Send at most batchSize messages per pass.
                    int count = IntMath.min(pending.size(), batchSize);
                    if (count > 0)
                    {
                        // The batch is taken from the listing's order. Paths already in failed
                        // still take slots here, so files that cannot be deleted reduce how many
                        // new messages a pass sends.
                        String[] paths = new String[count];
                        pending.copyTo(0, paths, 0, count);
                        Dictionary<MailMessage, String> dictionary = new Dictionary<MailMessage, String>();
                        for (String path : paths)
                        {
                            // A path in failed belongs to a message whose file could not be
                            // deleted earlier; skipping it keeps that message from being sent
                            // again.
                            if (failed.containsItem(path))
                            {
                                continue;
                            }

                            // A file that cannot be opened or parsed is left out of this send. It
                            // stays on disk unless the send yields no per-message result, in which
                            // case every path of the batch is deleted.
                            try
                            {
                                FileStream f = FileUtils.openRead(path);
                                try
                                {
                                    dictionary.addItem(MailMessage.loadFromStream(f), path);
                                }
                                finally
                                {
                                    // The stream is disposed whether or not loading throws.
                                    if (f != null)
                                    {
                                        f.dispose();
                                    }
                                }
                            }
                            catch (RuntimeException e)
                            {
                            }
                        }

                        SendMessagesResult result = null;
                        // Runs for each message reported as sent and forwards it to the session's
                        // onMessageSent.
                        EventHandler handler = new EventHandler()
                        {
                            public void handle(Object sender, MailMessageEventArgs args)
                            {
                                PendingMailSender.this.getSession().onMessageSent(args.getMessage());
                            }

                            @Override
                            public void invoke(Object sender, EventArgs args)
                            {
                                this.handle(sender, (MailMessageEventArgs) args);
                            }
                        };
                        try
                        {
                            // Only the messages that loaded are sent. Exceptions other than
                            // AsposeException escape perform and end the loop.
                            new SendOperation(this, dictionary.getKeys(), null, handler).execute();
                        }
                        catch (AsposeException e)
                        {
                            // result stays null when the send completes without error, or when the
                            // error details are not a SendMessagesResult.
                            result = ArrayHelper.tryCast(e.getErrorDetails(), SendMessagesResult.class);
                        }

                        // With no per-message result, every path of the batch is deleted,
                        // including files that failed to load; a path whose deletion throws is
                        // added to failed.
                        if (result == null)
                        {
                            // Delete all files corresponding to the sent messages.
                            for (String path : paths)
                            {
                                try
                                {
                                    if (FileUtils.exists(path))
                                    {
                                        FileUtils.delete(path);
                                    }
                                }
                                catch (RuntimeException e)
                                {
                                    failed.addItem(path);
                                }
                            }
                        }
                        else
                        {
                            // Delete the files of the sent messages.
                            Iterator sent = result.getSentList().iterator();
                            while (sent.hasNext())
                            {
                                MailMessage message = (MailMessage) sent.next();
                                // The lookup relies on the result reporting the same MailMessage
                                // objects that were used as keys.
                                String path = dictionary.get_Item(message);
                                try
                                {
                                    if (FileUtils.exists(path))
                                    {
                                        FileUtils.delete(path);
                                    }
                                }
                                catch (RuntimeException e)
                                {
                                    failed.addItem(path);
                                }
                            }

                            // Delete the files of the failed messages and report them to the session.
                            Iterator failedItems = result.getFailed().iterator();
                            while (failedItems.hasNext())
                            {
                                MailMessage message = (MailMessage) ((KeyValuePair) failedItems.next()).getKey();
                                String path = dictionary.get_Item(message);
                                try
                                {
                                    if (FileUtils.exists(path))
                                    {
                                        FileUtils.delete(path);
                                    }
                                }
                                catch (RuntimeException e)
                                {
                                    failed.addItem(path);
                                }

                                // Failed messages are deleted from the spool as well, so they are
                                // not resent; the session is told after the deletion attempt.
                                getSession().onMessageFailed(message);
                            }
                        }

                        // Retry deleting the files that could not be deleted earlier.
                        List<String> toBeRemoved = new List<String>();
                        for (String path : failed)
                        {
                            try
                            {
                                if (FileUtils.exists(path))
                                {
                                    FileUtils.delete(path);
                                }

                                // A path that is already gone also counts as done and leaves the
                                // list.
                                toBeRemoved.addItem(path);
                            }
                            catch (RuntimeException e)
                            {
                            }
                        }

                        // Paths are removed in a second loop so that failed is not changed while
                        // it is being iterated above.
                        for (String path : toBeRemoved)
                        {
                            if (failed.containsItem(path))
                            {
                                failed.removeItem(path);
                            }
                        }
                    }
                    else
                    {
                        // An empty folder means waiting before the next listing.
                        ThreadUtils.sleep(retryDelayMs);
                    }
                }
                else
                {
                    // A missing folder gets the same wait and is checked again on the next pass.
                    ThreadUtils.sleep(retryDelayMs);
                }
            }
        }
        finally
        {
            getSession().setSending(false);
        }
    }
}
