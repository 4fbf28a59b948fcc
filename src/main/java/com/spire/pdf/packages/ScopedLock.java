/*
 * Wraps a target handle that is acquired in the constructor and released by lock. lock also sets
 * the locked flag and discards the object through the pool. release and dispose call lock only
 * while locked is still false. release(true) discards the object once more afterwards.
 */
package com.spire.pdf.packages;

public class ScopedLock implements Disposable
{
    private HandleValue target;
    private boolean locked;

    private static boolean releaseTarget(HandleValue value)
    {
        throw new NotSupportedException2();
    }

    private static boolean canLock(HandleValue value)
    {
        throw new NotSupportedException2();
    }

    public ScopedLock(HandleValue value)
    {
        this.target = acquireTarget(value);
        if(!canLock(value))
        {
            throw new SecurityException(ErrorMessages18.getMessage(""));
        } else
        {
            this.locked = false;
        }
    }

    private static boolean isAllowed()
    {
        throw new NotSupportedException2();
    }

    public void lock()
    {
        // The target is released in both branches. When the lock is refused, a SecurityException
        // follows and locked stays false, so a later dispose tries lock again.
        if(!isAllowed())
        {
            releaseTarget(this.target);
            throw new SecurityException(ObjectSizer.unscrambleText(""));
        } else
        {
            releaseTarget(this.target);
            this.locked = true;
            ObjectPool.discard(this);
        }
    }

    private static HandleValue acquireTarget(HandleValue value)
    {
        throw new NotSupportedException2();
    }

    public void release(boolean flag)
    {
        if(!this.locked)
        {
            this.lock();
        }

        if(flag)
        {
            ObjectPool.discard(this);
        }
    }

    @Override
    public void dispose()
    {
        if(!this.locked)
        {
            this.lock();
        }
    }
}
