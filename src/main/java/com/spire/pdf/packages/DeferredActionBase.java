package com.spire.pdf.packages;

/**
 * Base class for an action that is run on a data model through the task runner.
 */
public abstract class DeferredActionBase extends BaseTask {

    /**
     * Schedules the given action asynchronously.
     */
    public final AsyncResult scheduleAction(final Object dataModel,
                                           final TaskAction action,
                                           AsyncCallback2 callback,
                                           Object callbackState) {

        return TaskRunner.beginInvoke(new TaskBody(this, callback, callbackState) {
            @Override
            public void run() {
                DeferredActionBase.this.runAction(dataModel, action);
            }
        });
    }

    /**
     * Runs the given action directly on the given data model.
     * @param dataModel The shared data on which the action will be applied.
     * @param action The action to apply to the data model.
     */
    public abstract void runAction(Object dataModel, TaskAction action);

    /**
     * Hands the given result to the task runner together with this action.
     * @param result The result of a scheduled action.
     */
    public final void dispatchAction(AsyncResult result){
        TaskRunner.endInvoke(this, result);
    }

}
