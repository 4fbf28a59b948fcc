package com.aspose.email.internal.async;

import com.aspose.email.internal.threading.AsyncOperationResult;
import com.aspose.email.system.AsyncCallback;

/**
 * A delegate call to run asynchronously: the subclass gives the call in invoke().
 */
public abstract class AsyncWorkItem extends AsyncOperationResult {
    protected AsyncWorkItem(Object delegate, AsyncCallback callback, Object state) {
        super(delegate, callback, state);
    }

    public abstract void invoke();

    /**
     * This is final, so a subclass can give its call only through invoke() and cannot replace
     * perform().
     */
    @Override
    protected final void perform() {
        invoke();
    }
}
