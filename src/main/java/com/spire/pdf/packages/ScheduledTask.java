package com.spire.pdf.packages;

public abstract class ScheduledTask extends BaseTask {
    /**
     * Executes the task body.
     */
    public abstract void execute(Object rawParameter, ErrorMessages31 errorMessages);
 
    /**
     * Attaches this task to the given task.
     */
    public final void submit(AsyncResult next) {
        TaskRunner.endInvoke(this, next);
    }

    /**
    * Starts a task that runs execute with the given arguments.
    */
    public final AsyncResult createTask(Object rawParameter, ErrorMessages31 errorMessages, AsyncCallback2 callback,
                    Object asyncState) {
        return TaskRunner.beginInvoke(new TaskBody(this, callback, asyncState) {
            @Override
            public void run() {
                ScheduledTask.this.execute(rawParameter, errorMessages);
            
            }
        });
    }

    
}
