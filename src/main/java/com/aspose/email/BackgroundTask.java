package com.aspose.email;

/**
 * Work that runs in the background on a session (such as the sending of the queued messages)
 * until it is done, canceled, or its session is closed.
 */
abstract class BackgroundTask extends CompletableRequest
{
    protected BackgroundTask(String name, QueueSession session)
    {
        super(name, session);
    }

    /**
     * Gets the session the task runs on.
     */
    public final QueueSession getSession()
    {
        // The cast holds because the constructor accepts only a QueueSession.
        return (QueueSession) getConnection();
    }

    /**
     * Gets a value indicating whether the task should stop: its session is closed.
     */
    public final boolean isStopRequested()
    {
        // The task has no flag of its own: this becomes true only once the session is disposed.
        return getSession().isDisposed();
    }

    /**
     * Does the work of the task.
     */
    abstract void perform();

    @Override
    void run()
    {
        perform();
    }
}
