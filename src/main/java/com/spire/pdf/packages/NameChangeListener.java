/*
 * Runs onExecute(name) in the background through TaskRunner, and finishes the call by passing the
 * returned AsyncResult back to dispatchResult, which calls TaskRunner.endInvoke.
 */
package com.spire.pdf.packages;

public abstract class NameChangeListener extends BaseTask {
    /**
     * The anonymous TaskBody takes this listener, the completion handler and the context, and its
     * run method calls the subclass's onExecute with the captured name.
     */
    public final AsyncResult scheduleAction(final String name, final AsyncCallback2 completeHandler, final Object context) {
        return TaskRunner.beginInvoke(new TaskBody(this, completeHandler, context) {
            @Override
            public void run() {
                NameChangeListener.this.onExecute(name);
            }
        });
    }

    public abstract void onExecute(final String name);

    public final void dispatchResult(final AsyncResult op) {
        TaskRunner.endInvoke(this, op);
    }
}
