package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

/// <summary>
/// A cache entry that stays valid for a fixed time after it is refreshed.
/// </summary>
public class CacheEntry implements Disposable {

    private String key;
    private byte[] cachedCopy;
    private byte[] data;
    private boolean disposed;
    /**
    * Time at which the entry expires.
    */
    private DateTime expiresAt;

    private static final int TIMEOUT_SECONDS = 3 * 60;
    private static final int LIFETIME_SECONDS = TIMEOUT_SECONDS;

    public CacheEntry(String cacheKey, byte[] data) {
        this.expiresAt = new DateTime();
        this.key = cacheKey;
        this.data = data;
        refresh();
    }

    private void ensureNotDisposed() 
    {
        if (disposed) 
        {
            throw new ObjectDisposedException(Strings.readText(""));
        }
    }

    /// <summary>
    /// Gets the cache key.
    /// </summary>
    public String getKey() {
        return key;
    }

    /// <summary>
    /// Gets the cached data.
    /// </summary>
    public byte[] getData() {
        return data;
    }

    /// <summary>
    /// Gets a value indicating whether a copy is held and has not expired.
    /// </summary>
    public boolean isValid() {
        if (cachedCopy != null &&
            DateTime.op_GreaterThan(expiresAt, DateTime.getUtcNow())) {
            return true;
        } else {
            return false;
        }
    }

    /**
    * Moves the expiry time to the full lifetime from now.
    */
    public void refresh()
    {
        ensureNotDisposed();
        DateTime.getUtcNow().addSeconds(LIFETIME_SECONDS).CloneTo(expiresAt);
    }

    /**
    * Stores a copy of the bytes held by the given context.
    *
    * @param  context  The PDF security context.
    */
    public void loadFrom(PdfSecurityContext context) 
    {
        ensureNotDisposed();
        if (context.getBytes() != null) 
        {
            cachedCopy = VariantConverter.coerceTo(
                ArrayUtil.wrapArray(context.getBytes()).deepClone(), byte[].class);
        }
    }

    /**
    * Save the current cache entry to the specified secure context.
    *
    * @param  context  The PDF security context.
    */
    public void saveTo(PdfSecurityContext context) {
        ensureNotDisposed();

        if (this.cachedCopy != null) {
            context.setBytes(VariantConverter.coerceTo(
                ArrayUtil.wrapArray(this.cachedCopy).deepClone(), byte[].class));
        }
    }

    /**
    * Clears the entry and its cached copy and marks it as disposed.
    *
    * @param  disposing  Whether the call comes from dispose rather than finalize.
    */
    private void release(boolean disposing) 
    {
        if (!disposed) 
        {
            DateTime.MinValue.CloneTo(expiresAt);
            key = null;
            data = null;

            if (this.cachedCopy != null) 
            {
                ArrayUtil.clearRange(
                    ArrayUtil.wrapArray(this.cachedCopy), 0, this.cachedCopy.length);

                this.cachedCopy = null;
            }
        }
        disposed = true;
    }

    @Override
    public void dispose() 
    {
        release(true);
        ResourcePool.discard(this);
    }

    @Override
    public void finalize() throws Throwable 
    {
        release(false);
        super.finalize();
    }
}
