/*
 * Disposable base class: dispose runs the subclass hooks once through disposeCore, then passes the
 * object to ObjectPool.discard, and checkNotDisposed lets subclasses refuse use afterwards.
 */
package com.spire.pdf.packages;

@ModeSet
public class ManagedDisposable implements Disposable
{
    private boolean disposed;

    @Override
    public void dispose()
    {
        disposeCore(true);
        ObjectPool.discard(this);
    }

    public void checkNotDisposed() {
        if (isDisposed()) {
            throw new ObjectDisposedException(ObjectUtils.classOf(this).getName());
        }
    }

    public void disposeManaged()
    {
    }

    public void disposeUnmanaged()
    {
    }

    public boolean isDisposed()
    {
        return disposed;
    }

    /**
     * disposed is set in finally, so even when a hook throws, later calls skip both hooks.
     */
    private void disposeCore(boolean disposing){
        if (!disposed) {
            try{
                disposeUnmanaged();
                if (disposing) {
                    disposeManaged();
                }
            }finally {
                disposed = true;
            }
        }
    }
}
