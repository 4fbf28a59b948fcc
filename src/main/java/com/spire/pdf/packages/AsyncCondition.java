/*
 * Runs test on a worker through TaskRunner.beginInvoke and stores the boolean outcome as the task
 * result. await blocks in endInvoke and then unboxes that result, so each await must follow the
 * schedule call that produced the same future.
 */
package com.spire.pdf.packages;

public abstract class AsyncCondition<T> extends BaseTask {
    public abstract boolean test(T input);

    public final AsyncResult schedule(T input, AsyncCallback2 callback, Object state) {
        return TaskRunner.beginInvoke(new TaskBody(this, callback, state) {
            @Override
            public void run() {
                AsyncCondition.this.setResult(AsyncCondition.this.test(input));
            }
        });
    }

    public final boolean await(AsyncResult future) {
        TaskRunner.endInvoke(this, future);
        return (boolean) VariantConverter.castNonNull(this.getResult(), Boolean.TYPE);
    }

}
