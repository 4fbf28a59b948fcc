/*
 * Runs compute on a background task through TaskRunner. schedule passes the callback and state
 * along and stores compute's return value as this task's result. execute waits through endInvoke,
 * then returns that stored result as an AddressedPayload.
 */
package com.spire.pdf.packages;

public abstract class DeferredOperation2 extends BaseTask
{
    public final AsyncResult schedule(final CertificateSessionCache certificateSessionCache, final AddressedPayload addressedPayload, final int n, final AsyncCallback2 asyncCallback2, final Object o) {
        return TaskRunner.beginInvoke(new TaskBody(this, asyncCallback2, o) {
            @Override
            public void run() {
                setResult(DeferredOperation2.this, DeferredOperation2.this.compute(certificateSessionCache, addressedPayload, n));
            }
        });
    }
    
    /**
     * Expects the AsyncResult from schedule. The result is read only after endInvoke returns.
     */
    public final AddressedPayload execute(final AsyncResult taskResult) {
        TaskRunner.endInvoke(this, taskResult);
        return (AddressedPayload)this.getResult();
    }
    
    public abstract AddressedPayload compute(final CertificateSessionCache p0, final AddressedPayload p1, final int p2);
    
    /**
     * Static helper that lets the anonymous TaskBody store the computed value on the outer task.
     */
    public static void setResult(final DeferredOperation2 deferredOperation2, final Object result) {
        deferredOperation2.setResult(result);
    }
}
