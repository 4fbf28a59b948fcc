/*
 * Wraps a PdfDocumentRef and defers option settings until the source is initialized. While the
 * source is uninitialized, each setter stores its value in a field and sets the matching FlagBits
 * bit in flags; after that, setters write straight to the source. Getters return the cached field
 * while its bit is set and otherwise read the property from the source. openFirstAvailable replays
 * the cached values through applyPending after a successful execute. Disposal runs once and
 * releases either the cached ZlibStream2 or the source.
 */
package com.spire.pdf.packages;

public class PdfWrapper2 implements Disposable
{
    private PdfDocumentRef source;
    private boolean disposed;
    /**
     * Created lazily by getCachedHandle. It is cleared whenever the source is replaced through
     * setSource.
     */
    private ZlibStream2 cachedHandle;
    /**
     * Bit set of FlagBits values marking which fields hold settings that have not yet been applied
     * to the source.
     */
    private long flags;
    private LingerOption target;
    private boolean enabled;
    private int mode;
    private int width;
    private int priority;
    private int index;
    /**
     * Set to true only after execute returns normally. It is cleared by resetSource and when the
     * cached handle is released.
     */
    private boolean ready;

    public PdfWrapper2(PdfDocumentRef source)
    {
        this.source = source;
    }

    public int getSize()
    {
        return source.getSourceSize();
    }

    public int getMode()
    {
        if ((flags & FlagBits.MODE_FLAG) != 0)
            return mode;
        // Reads the same property key that setMode writes. The unboxing cast throws if the source
        // returns null or a non-Integer.
        return (Integer) source.getProperty(65535, 4098);
    }

    public void setEnabled(boolean value)
    {
        // Before initialization, the value is cached and flagged so that applyPending can write it
        // later.
        if (!source.isInitialized())
        {
            enabled = value;
            flags |= FlagBits.ENABLED_FLAG;
        }
        else
            source.setIntProperty(6, 1, value ? 1 : 0);
    }

    public void setWidth(int value)
    {
        if (!source.isInitialized())
        {
            width = value;
            flags |= FlagBits.WIDTH_FLAG;
        }
        else
            source.setIntProperty(65535, 4102, value);
    }

    private void resetSource(int size)
    {
        // A new source has not executed anything yet, so ready must be cleared along with the old
        // source.
        ready = false;
        if (source != null)
        {
            source.close();
            source = null;
        }
        // Callers pass an address family value (2 or 23) as the size.
        source = new PdfDocumentRef(size, 1, 6);
    }

    public void setMode(int value)
    {
        if (!source.isInitialized())
        {
            mode = value;
            flags |= FlagBits.MODE_FLAG;
        }
        else
            source.setIntProperty(65535, 4098, value);
    }

    public boolean isReady()
    {
        return ready;
    }

    public void addListener(PdfFuture value)
    {
        source.addListener(value);
    }

    public void setTarget(LingerOption value)
    {
        if (!source.isInitialized())
        {
            target = value;
            flags |= FlagBits.TARGET_FLAG;
        }
        else
            source.setProperty(65535, 128, value);
    }

    public void setSource(PdfDocumentRef value)
    {
        source = value;
        // Dropping the handle makes the next getCachedHandle call wrap the new source instead of
        // the old one.
        cachedHandle = null;
    }

    @Override
    public void dispose()
    {
        release(true);
        ObjectPool.discard(this);
    }

    public boolean isOpen()
    {
        return source.isOpen();
    }

    public PdfFuture createItem(String name, int length, AsyncCallback2 function, Object argument)
    {
        return source.createItem(name, length, function, argument);
    }

    public int getWidth()
    {
        if ((flags & FlagBits.WIDTH_FLAG) != 0)
            return width;
        return (Integer) source.getProperty(65535, 4102);
    }

    public void setReadOnly(boolean value)
    {
        source.setReadOnly(value);
    }

    public void initFromName(String path, int attributes)
    {
        openFirstAvailable(DnsResolver.resolve(path).getElements(), attributes);
    }

    private void applyPending()
    {
        // Flags are copied and cleared before replaying. A setter re-flags its value only if the
        // source is still uninitialized, so after a successful replay the getters read from the
        // source.
        long pendingFlags = flags;
        flags = 0;
        if ((pendingFlags & FlagBits.TARGET_FLAG) != 0)
            setTarget(target);
        if ((pendingFlags & FlagBits.ENABLED_FLAG) != 0)
            setEnabled(enabled);
        if ((pendingFlags & FlagBits.MODE_FLAG) != 0)
            setMode(mode);
        if ((pendingFlags & FlagBits.WIDTH_FLAG) != 0)
            setWidth(width);
        if ((pendingFlags & FlagBits.PRIORITY_FLAG) != 0)
            setPriority(priority);
        if ((pendingFlags & FlagBits.INDEX_FLAG) != 0)
            setIndex(index);
    }

    public boolean isEnabled()
    {
        if ((flags & FlagBits.ENABLED_FLAG) != 0)
            return enabled;
        return (Boolean) source.getProperty(6, 1);
    }

    public int getIndex()
    {
        if ((flags & FlagBits.INDEX_FLAG) != 0)
            return index;
        return (Integer) source.getProperty(65535, 4101);
    }

    public void execute(AddressedPayload block)
    {
        try {
            // ready is set only if execute returns without throwing.
            source.execute(block);
            ready = true;
        } finally {
            // The check runs even when execute throws, and a ClosedStreamException raised here
            // replaces that exception.
            checkNotDisposed();
        }
    }

    public PdfDocumentRef getSource()
    {
        return source;
    }

    public void setReady(boolean value)
    {
        ready = value;
    }

    public void setPriority(int value)
    {
        if (!source.isInitialized())
        {
            priority = value;
            flags |= FlagBits.PRIORITY_FLAG;
        }
        else
            source.setIntProperty(65535, 4097, value);
    }

    public LingerOption getTarget()
    {
        if ((flags & FlagBits.TARGET_FLAG) != 0)
            return target;
        return (LingerOption) source.getProperty(65535, 128);
    }

    public PdfWrapper2(String path, int attributes)
    {
        initFromName(path, attributes);
    }

    public void enqueue(IpAddress streamType, int mode2)
    {
        // Goes through execute, so it updates ready and checks for disposal the same way.
        execute(new AddressedPayload(streamType, mode2));
    }

    public PdfFuture openArray(IpAddress[] targets, int flags, AsyncCallback2 asyncCallback, Object state)
    {
        return source.openArray(targets, flags, asyncCallback, state);
    }

    public void setIndex(int value)
    {
        if (!source.isInitialized())
        {
            index = value;
            flags |= FlagBits.INDEX_FLAG;
        }
        else
            source.setIntProperty(65535, 4101, value);
    }

    public PdfFuture open(IpAddress type, int length, AsyncCallback2 function, Object argument)
    {
        return source.open(type, length, function, argument);
    }

    public void closeHandle()
    {
        dispose();
    }

    public int getPriority()
    {
        if ((flags & FlagBits.PRIORITY_FLAG) != 0)
            return priority;
        return (Integer) source.getProperty(65535, 4097);
    }

    public void release(boolean disposing)
    {
        // Later calls return at once, so release is idempotent.
        if (disposed) return;
        disposed = true;
        if (disposing)
        {
            // If a handle exists, only the handle is released and the source field is left as it
            // is; otherwise the source is closed and cleared. With disposing false, as from
            // finalize, nothing is closed and only the disposed flag is set.
            ZlibStream2 handle = cachedHandle;
            cachedHandle = null;
            if (handle != null)
            {
                handle.release();
                ready = false;
                handle = null;
            }
            else if (source != null)
            {
                source.close();
                source = null;
            }
        }
    }

    public PdfWrapper2(AddressedPayload block)
    {
        // The new source is sized from the block before the block is submitted to it.
        resetSource(block.getSize());
        source.submit(block);
    }

    private void checkNotDisposed()
    {
        if (disposed)
            throw new ClosedStreamException(VariantConverter.getType(this).getFullName());
    }

    public void openFirstAvailable(IpAddress[] streamTypes, int length)
    {
        // Use after disposal is rejected before any address is tried.
        checkNotDisposed();
        if (streamTypes == null)
            throw new NullArgumentException(ThemeColors.unscrambleName(""));
        // Addresses are tried in order, and the first one that executes successfully ends the
        // method. An empty array returns without doing anything.
        for (int i = 0; i < ArrayUtil.toArrayAccess(streamTypes).length(); i++)
        {
            try
            {
                IpAddress streamType = streamTypes[i];
                // DEFAULT and ALT are not accepted as targets
                if (streamType.equals(IpAddress.IPV4_ANY) || streamType.equals(IpAddress.IPV6_ANY))
                    throw new SocketErrorException(10049);
                // Family 2 is paired with IPV4_ANY and family 23 with IPV6_ANY. Any other family
                // throws, which the catch handles as a failed attempt.
                resetSource(streamType.getAddressFamily());
                if (streamType.getAddressFamily() == 2)
                    source.submit(new AddressedPayload(IpAddress.IPV4_ANY, 0));
                else if (streamType.getAddressFamily() == 23)
                    source.submit(new AddressedPayload(IpAddress.IPV6_ANY, 0));
                else
                    throw new UnsupportedFeatureException(FlagsOption.describe(""));
                execute(new AddressedPayload(streamType, length));
                // Cached settings are replayed only after a successful execute.
                if (flags != 0)
                    applyPending();
                return;
            }
            catch (RuntimeException e)
            {
                // Any RuntimeException, including one from a null element, resets the source to
                // family 2 and moves on to the next address. Only the exception from the last
                // address propagates. For example, if all three of three addresses fail, the
                // caller sees the third address's exception.
                resetSource(2);
                if (i == ArrayUtil.toArrayAccess(streamTypes).length() - 1)
                    throw e;
            }
        }
    }

    public ZlibStream2 getCachedHandle()
    {
        try {
            // Created at most once per source and reused on later calls.
            if (cachedHandle == null)
                cachedHandle = new ZlibStream2(source, true);
            return cachedHandle;
        } finally {
            // The disposed check runs after the lookup or creation of the handle, and its
            // exception replaces any thrown by the constructor.
            checkNotDisposed();
        }
    }

    public PdfWrapper2()
    {
        // The default constructor uses family 2 bound to IPV4_ANY.
        resetSource(2);
        source.submit(new AddressedPayload(IpAddress.IPV4_ANY, 0));
    }

    public boolean hasPending()
    {
        // Returns the same initialized test that the setters use to choose between caching a value
        // and writing it through.
        return source.isInitialized();
    }

    @Override
    public void finalize() throws Throwable {
        // Passing false marks the object disposed without closing the source or the handle.
        release(false);
        super.finalize();
    }

    public PdfWrapper2(int streamKind)
    {
        // Only families 2 and 23 are accepted. Family 23 selects IPV6_ANY below, and family 2
        // keeps IPV4_ANY.
        if (streamKind != 2 && streamKind != 23)
            throw new ArgumentException2(ThemeColors.unscrambleName(""), FlagsOption.describe(""));
        resetSource(streamKind);
        IpAddress streamType = IpAddress.IPV4_ANY;
        if (streamKind == 23)
            streamType = IpAddress.IPV6_ANY;
        source.submit(new AddressedPayload(streamType, 0));
    }
}
