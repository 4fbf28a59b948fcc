package com.spire.pdf.packages;

public abstract class DeferredHandler extends AsyncBase {
    public final DeferredValue schedule(final Object value, AsyncCallback2 callback, Object state) {
        return AsyncResultUtil.submit(new AsyncInvokeCallback(this, callback, state) {
            @Override
            public void invoke() {
                DeferredHandler.this.execute(value);
            }
        });
    }

    public abstract void execute(Object obj);

    public final void bind(DeferredValue task) {
        AsyncResultUtil.bindTask(this, task);
    }
}
