package com.spire.pdf.packages;

public final class ResourceHandle2 implements Disposable
{
    /**
     * The handle owner.
     */
    private NameConstants owner;

    /**
     * The handle index.
     */
    private int index;

    /**
     * The maximum reference count for handle.
     */
    private int maxCount;

    /**
     * The reference count.
     */
    private int refCount;

    public int getRefCount()
    {
        return this.refCount;
    }

    /**
     * Gets the maximum reference count for handle.
     */
    public int getCapacity()
    {
        return this.maxCount;
    }

    /**
     * Initializes a new instance of the ResourceHandle2 class.
     *
     * @param owner The handle owner.
     */
    public ResourceHandle2(NameConstants owner, int index)
    {
        this.owner = owner;
        this.refCount = 1;
        this.maxCount = 1;
        this.index = index;
    }

    private ResourceHandle2()
    {
    }

    public NameConstants getOwner()
    {
        return this.owner;
    }

    public void setOwner(NameConstants value)
    {
        this.owner = value;
    }

    public int getIndex()
    {
        return this.index;
    }

    public int getMaxCount()
    {
        return this.maxCount;
    }

    private void release(boolean disposing)
    {
    }

    @Override
    public void dispose()
    {
        release(true);
    }
}
