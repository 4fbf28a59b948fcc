package com.spire.pdf.packages;

/**
 Base for objects whose property change notifications run as scheduled tasks.
 */
public abstract class PropertyNotifier extends BaseTask {
    /**
     Schedules an asynchronous callback for a specified property.

     @param propertyName The name of the property to be changed.
     @param callback The callback function to be executed when the property changes.
     @param state Optional asynchronous state object to be passed to the callback.

     @return A scheduled task representing the pending asynchronous operation.
     */
    public final AsyncResult scheduleCallback(final String propertyName, AsyncCallback2 callback, Object state) {
        return TaskRunner.beginInvoke(new TaskBody(this, callback, state) {
            @Override
            public void run() {
                PropertyNotifier.this.notifyPropertyChanged(propertyName);
            }
        });
    }

    /**
     Completes the pending asynchronous operation.

     @param result The object representing the pending asynchronous operation.
     */
    public final void setResult(AsyncResult result) {
        TaskRunner.endInvoke(this, result);
    }

    /**
     Override this method to handle a property change notification.

     @param propertyName The name of the property to be changed.
     */
    public abstract void notifyPropertyChanged(String propertyName);
}
