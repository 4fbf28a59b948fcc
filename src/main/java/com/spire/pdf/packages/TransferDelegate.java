package com.spire.pdf.packages;

public abstract class TransferDelegate extends BaseTask {
    public abstract int execute(ControlNode parameter1, ControlNode parameter2, Object parameter3);

    public final void dispatchTo(AsyncOperationResult result) {
        DelegateInvoker.dispatchResult(this, result);
    }

    public final AsyncOperationResult beginInvoke(ControlNode control, ControlNode to, Object user, CompletionCallback callback, Object state) {
        return DelegateInvoker.startTask(new AsyncInvocation(this, callback, state) {
            @Override
            public void invoke() {
                TransferDelegate.this.execute(control, to, user);
            }
        });
    }
}
