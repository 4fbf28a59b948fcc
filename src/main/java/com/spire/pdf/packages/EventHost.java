package com.spire.pdf.packages;

/**
 * The owner of five events (invoke, state, task, content and progress). Each event, when made,
 * gives its owner the dispatcher that forwards a raised event to the event's handlers; the owner
 * raises an event through that dispatcher.
 */
public class EventHost {
    /**
     * Each field holds the dispatcher of one event, and the five are independent of one another.
     */
    private AsyncInvoker invokerHandler;
    private StateEventHandler stateHandler;
    private AsyncTask2 taskHandler;
    private ContentEventHandler contentHandler;
    private ProgressEventHandler progressHandler;

    /**
     * The static setters take the host explicitly; each one replaces any earlier handler, and
     * passing null clears it.
     */
    public static void setInvokerHandler(EventHost host, AsyncInvoker handler) {
        host.invokerHandler = handler;
    }

    public static void setStateHandler(EventHost host, StateEventHandler handler) {
        host.stateHandler = handler;
    }

    public static void setTaskHandler(EventHost host, AsyncTask2 handler) {
        host.taskHandler = handler;
    }

    public static void setContentHandler(EventHost host, ContentEventHandler handler) {
        host.contentHandler = handler;
    }

    public static void setProgressHandler(EventHost host, ProgressEventHandler handler) {
        host.progressHandler = handler;
    }

    /**
     * Each getter returns null until its matching setter has run.
     */
    public AsyncInvoker getInvokerHandler() {
        return invokerHandler;
    }

    public StateEventHandler getStateHandler() {
        return stateHandler;
    }

    public AsyncTask2 getTaskHandler() {
        return taskHandler;
    }

    public ContentEventHandler getContentHandler() {
        return contentHandler;
    }

    public ProgressEventHandler getProgressHandler() {
        return progressHandler;
    }
}
