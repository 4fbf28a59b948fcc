/*
 * Keeps a keyed set of ConnectionPool entries for one provider Uri, along with certificates,
 * option values and a lazily resolved address list. subscribe creates an entry on first use while
 * holding the instance monitor. It counts the new entry in pendingCount and starts a TaskScheduler
 * whose callback runs purgeExpired every timeout milliseconds. purgeExpired drops each entry whose
 * removeExpired reports true and disposes the timer once none remain, so the next subscribe starts
 * a new one. tryAttach and applyConfiguration act on a PdfDocumentRef: the first retries payloads
 * offered by the store, and the second writes the three option values as a 12-byte buffer.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.DateTime;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;

import java.util.Iterator;

public class CertificateSessionCache
{
    private Uri provider;
    private X509Certificate peerCertificate;
    /**
     * Set by configure; when it is false, applyConfiguration writes nothing.
     */
    private boolean optionsEnabled;
    private int firstOption;
    private int secondOption;
    /**
     * setCount keeps this positive, but the constructor stores its argument without checking it.
     */
    private int count;
    /**
     * Starts as the UTC time of construction; purgeExpired overwrites it with the next check time,
     * or with MinValue when no entries exist.
     */
    private DateTime lastUpdated = new DateTime();
    private boolean active;
    /**
     * Null until the first getOrCreateEntry, and set back to null by purgeExpired once it is
     * empty, so every reader checks for null.
     */
    private Dictionary<String, ConnectionPool> entries;
    /**
     * Milliseconds; used as both the due time and the period of the timer, and as the expiry
     * interval handed to each entry.
     */
    private int timeout;
    /**
     * Raised in subscribe for each newly created entry and lowered by each entry's stateChanged
     * event.
     */
    private int pendingCount;
    private boolean started;
    private boolean enabled;
    private X509Certificate localCertificate;
    private PdfParentRef handler;
    /**
     * Cached result of getInfo; it stays null after a failed lookup, so the next call tries again.
     */
    private FieldSpec info;
    /**
     * Guards only getInfo; all other locking uses the instance monitor.
     */
    private final Object lock = new Object();
    private DeferredOperation2 store = null;
    /**
     * Created by the first subscribe that makes a new entry, and disposed by purgeExpired once
     * entries is null.
     */
    private TaskScheduler timer;
    private boolean open = true;

    public int getTimeout()
    {
        return this.timeout;
    }

    /**
     * When enabled is true, both values must be greater than zero; when it is false, any values
     * are stored without checks.
     */
    public void configure(boolean enabled, int firstValue, int secondValue)
    {
        if (enabled)
        {
            if (firstValue <= 0)
            {
                throw new ArgumentOutOfRangeException2(ResourceStrings.decode(""), MessageText.decode(""));
            }

            if (secondValue <= 0)
            {
                throw new ArgumentOutOfRangeException2(ResourceStrings.decode(""), MessageText.decode(""));
            }
        }

        this.optionsEnabled = enabled;
        this.firstOption = firstValue;
        this.secondOption = secondValue;
    }

    /**
     * Returns the existing entry for key, or creates, registers and stores a new one; subscribe
     * calls it while holding the instance monitor, which guards entries.
     */
    private ConnectionPool getOrCreateEntry(String key)
    {
        if (key == null)
        {
            // A null key shares the entry stored under the empty key.
            key = "";
        }

        ConnectionPool[] found = new ConnectionPool[] {null};
        boolean exists = this.entries != null && this.entries.tryGetValue(key, found);
        ConnectionPool entry = found[0];
        if (exists)
        {
            return entry;
        }

        entry = new ConnectionPool(this, key);
        // Each entry's stateChanged event lowers pendingCount, balancing the increment made in
        // subscribe.
        entry.stateChanged.add(new EventHandlerDelegate()
        {
            @Override
            public void handle(Object sender, EventArgs args)
            {
                CertificateSessionCache.decrementPendingCount(CertificateSessionCache.this);
            }
        });

        if (this.entries == null)
        {
            this.entries = new Dictionary<>();
        }

        this.entries.addItem(key, entry);
        return entry;
    }

    public void setActive(boolean value)
    {
        this.active = value;
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }

    // Writes the low 32 bits of value into buffer at offset, least significant byte first.
    public static void writeInt(byte[] buffer, long value, int offset)
    {
        // For value 258 the masks give 2, then 256 >> 8 = 1, then 0 and 0, so the four bytes are
        // 2, 1, 0, 0.
        buffer[offset] = VariantConverter.toByte(VariantConverter.toLong(VariantConverter.toLong(value, 10) & VariantConverter.toLong(255, 9), 10), 10);
        buffer[offset + 1] = VariantConverter.toByte(VariantConverter.toLong(VariantConverter.toLong(VariantConverter.toLong(value, 10) & VariantConverter.toLong(65280, 9), 10) >> 8, 10), 10);
        buffer[offset + 2] = VariantConverter.toByte(VariantConverter.toLong(VariantConverter.toLong(VariantConverter.toLong(value, 10) & VariantConverter.toLong(16711680, 9), 10) >> 16, 10), 10);
        buffer[offset + 3] = VariantConverter.toByte(VariantConverter.toLong(VariantConverter.toLong(VariantConverter.toLong(value, 10) & VariantConverter.toLong(4278190080L, 10), 10) >> 24, 10), 10);
    }

    public static int decrementPendingCount(CertificateSessionCache cache)
    {
        // Post-decrement: returns pendingCount as it was before it is lowered.
        return cache.pendingCount--;
    }

    public boolean isStarted()
    {
        return this.started;
    }

    // Tries each payload offered by the store in turn until one is attached or none is left.
    public boolean tryAttach(PdfDocumentRef target, AddressedPayload payload)
    {
        // Without a store nothing is attached, and the call still reports success.
        if (this.store == null)
        {
            return true;
        }

        int attempt = 0;

        while (true)
        {
            AddressedPayload candidate;
            try
            {
                // The same payload is passed each time; attempt tells the store how many
                // candidates have already failed, so it can offer the next one.
                candidate = this.store.compute(this, payload, attempt);
            }
            catch (RuntimeException e)
            {
                // A store that throws ends the loop with false.
                return false;
            }

            if (candidate == null)
            {
                // A null candidate means the store has nothing more to offer, which counts as
                // success.
                return true;
            }

            try
            {
                target.attach(candidate);
                return true;
            }
            catch (SocketErrorException e)
            {
                // Only a SocketErrorException moves on to the next candidate; for example, if the
                // first candidate fails this way, compute is asked again with attempt 1, while any
                // other exception propagates.
                ++attempt;
            }
        }
    }

    public X509Certificate getLocalCertificate()
    {
        return this.localCertificate;
    }

    public void setCount(int value)
    {
        // Zero and negative counts are rejected.
        if (value <= 0)
        {
            throw new ArgumentOutOfRangeException2();
        }
        else
        {
            this.count = value;
        }
    }

    /**
     * Static bridge used by the timer created in subscribe; it reaches purgeExpired through
     * refreshTimestamp.
     */
    public static void timerCallback(CertificateSessionCache cache, Object state)
    {
        cache.refreshTimestamp(state);
    }

    public int rejectQuery()
    {
        throw notSupported();
    }

    public Uri getProvider()
    {
        return this.provider;
    }

    public boolean isOpen()
    {
        if (this.open)
        {
            if (this.handler != null)
            {
            }

            return true;
        }

        return false;
    }

    public void rejectUpdate(int value)
    {
        throw notSupported();
    }

    /**
     * Returns the exception rather than throwing it, so each caller writes throw notSupported()
     * and the compiler sees the method end there.
     */
    public static com.spire.ms.System.Exception notSupported()
    {
        return new NotSupportedException2();
    }

    public void setCertificates(X509Certificate localCertificate, X509Certificate peerCertificate)
    {
        this.peerCertificate = peerCertificate;
        this.localCertificate = localCertificate;
    }

    public void setTimeout(int value)
    {
        // Accepts Timeout.INFINITE through Integer.MAX_VALUE; anything below Timeout.INFINITE is
        // rejected.
        if (value >= Timeout.INFINITE && value <= Integer.MAX_VALUE)
        {
            synchronized (this)
            {
                this.timeout = value;
                if (this.timer != null)
                {
                    // A running timer is rescheduled at once with the new value as both due time
                    // and period; otherwise the value takes effect when subscribe creates the
                    // timer.
                    this.timer.schedule(this.timeout, this.timeout);
                }
            }

            return;
        }

        throw new ArgumentOutOfRangeException2();
    }

    public PdfParentRef getHandler()
    {
        return this.handler;
    }

    private void refreshTimestamp(Object state)
    {
        // purgeExpired also stores the next check time in lastUpdated, so the local holder is only
        // needed for the call.
        DateTime time = new DateTime();
        DateTime[] times = new DateTime[] {time};
        this.purgeExpired(times);
        times[0].CloneTo(time);
    }

    public String getProviderName()
    {
        // Throws NullPointerException if provider is null, because no check is made.
        return this.provider.getScheme();
    }

    public void applyConfiguration(PdfDocumentRef target)
    {
        if (!this.optionsEnabled)
        {
            return;
        }

        byte[] data = new byte[12];
        // Three little-endian 32-bit values: the flag, which is always 1 here because the method
        // has already returned when disabled, then firstOption, then secondOption; for example,
        // options 30 and 5 give 1,0,0,0,30,0,0,0,5,0,0,0.
        writeInt(data, VariantConverter.toLong(this.optionsEnabled ? 1 : 0, 9), 0);
        writeInt(data, VariantConverter.toLong(this.firstOption, 9), 4);
        writeInt(data, VariantConverter.toLong(this.secondOption, 9), 8);
        target.setOption(PdfL2.ReallyHigh, data, null);
    }

    public X509Certificate getPeerCertificate()
    {
        return this.peerCertificate;
    }

    public boolean checkOpen()
    {
        return this.isOpen();
    }

    public DateTime getLastUpdated()
    {
        // The stored value is converted with toLocalTime on each read.
        return this.lastUpdated.toLocalTime();
    }

    public int getCount()
    {
        return this.count;
    }

    public void setStore(DeferredOperation2 value)
    {
        this.store = value;
    }

    private void removeEntry(ConnectionPool entry)
    {
        // Calling this while no entries are stored throws InvalidStateException instead of
        // ignoring the request.
        if (this.entries != null && this.entries.size() != 0)
        {
            this.entries.removeItemByKey(entry.getName());
        }
        else
        {
            throw new InvalidStateException();
        }
    }

    public boolean getActive()
    {
        return this.active;
    }

    public void setEnabled(boolean value)
    {
        this.enabled = value;
    }

    public void setOpenState(boolean value)
    {
        this.setOpen(value);
    }

    public void setHandler(PdfParentRef value)
    {
        this.handler = value;
    }

    public int getPendingCount()
    {
        return this.pendingCount;
    }

    public DeferredOperation2 getStore()
    {
        return this.store;
    }

    /**
     * Resolves the provider host once and caches the result in info, holding lock so that
     * concurrent callers share one lookup.
     */
    public FieldSpec getInfo()
    {
        synchronized (this.lock)
        {
            if (this.info != null)
            {
                return this.info;
            }

            String host = this.provider.getHost();
            // For host types 3 and 4, the host text is parsed directly as a single IpAddress and
            // no lookup is made.
            if (this.provider.getHostType() == 4 || this.provider.getHostType() == 3)
            {
                if (this.provider.getHostType() == 4)
                {
                    // Drops the enclosing first and last characters.
                    host = StringHelper.substring(host, 1, host.length() - 2);
                }

                this.info = new FieldSpec();
                this.info.setElements(new IpAddress[] {IpAddress.parse(host)});
                return this.info;
            }

            try
            {
                // Any other host is resolved through DnsResolver; a RuntimeException makes the
                // method return null and leaves info null, so a later call retries.
                this.info = DnsResolver.resolve(host);
            }
            catch (RuntimeException e)
            {
                return null;
            }
        }

        return this.info;
    }

    public void setOpen(boolean value)
    {
        this.open = value;
    }

    public void setStarted(boolean value)
    {
        this.started = value;
    }

    /**
     * count and timeout are stored as given, without the checks that setCount and setTimeout
     * apply; lastUpdated starts at the current UTC time.
     */
    public CertificateSessionCache(Uri provider, int count, int timeout)
    {
        this.provider = provider;
        this.count = count;
        this.timeout = timeout;
        this.pendingCount = 0;
        DateTime.getUtcNow().CloneTo(this.lastUpdated);
    }

    public ChangeListener subscribe(PoolRequest request, String key)
    {
        Scheduler scheduler;
        // Entry lookup, the pending count and timer creation share the instance monitor with
        // purgeExpired and setTimeout, so purgeExpired cannot null entries or dispose the timer
        // partway through.
        synchronized (this)
        {
            boolean[] created = new boolean[] {false};
            scheduler = this.getOrCreateEntry(key).acquire(request, created);
            // acquire reports through created whether it made something new; only then is
            // pendingCount raised and, if no timer is running, one is started with timeout as both
            // due time and period.
            if (created[0])
            {
                ++this.pendingCount;
                if (this.timer == null)
                {
                    this.timer = new TaskScheduler(new TimerCallback()
                    {
                        @Override
                        public void onCallback(Object state)
                        {
                            CertificateSessionCache.timerCallback(CertificateSessionCache.this, state);
                        }
                    }, null, this.timeout, this.timeout);
                }
            }
        }

        // Submission happens after the monitor is released, so submit does not run while holding
        // it.
        return scheduler.submit(request);
    }

    /**
     * Returns true when no entries remain afterwards; nextCheck[0] receives the next check time,
     * starting from DateTime.MinValue and possibly moved by each entry's removeExpired.
     */
    public boolean purgeExpired(DateTime[] nextCheck)
    {
        DateTime.MinValue.CloneTo(nextCheck[0]);
        ReferenceType interval = new ReferenceType();
        List expired = null;
        Iterable snapshot;

        synchronized (this)
        {
            // With nothing stored, lastUpdated is reset to MinValue and the method reports empty.
            if (this.entries == null || this.entries.size() == 0)
            {
                DateTime.MinValue.CloneTo(this.lastUpdated);
                return true;
            }

            ReferenceType.fromMilliseconds(VariantConverter.toDouble(this.timeout, 9)).CloneTo(interval);
            // Copies the entries into a list so that removeExpired can run on each one without
            // holding the monitor and without the dictionary changing during iteration.
            snapshot = new List<>(this.entries.getValues());
        }

        Iterator iterator = snapshot.iterator();
        while (iterator.hasNext())
        {
            ConnectionPool entry = (ConnectionPool) iterator.next();
            // Entries whose removeExpired returns true are collected here and removed later, under
            // the monitor.
            if (!entry.removeExpired(interval.Clone(), nextCheck))
            {
                continue;
            }

            if (expired == null)
            {
                expired = new List<>();
            }

            expired.addItem(entry);
        }

        synchronized (this)
        {
            // lastUpdated takes whatever next check time the entries left in nextCheck[0].
            nextCheck[0].CloneTo(this.lastUpdated);
            if (expired != null)
            {
                Iterator removal = expired.iterator();
                while (removal.hasNext())
                {
                    ConnectionPool entry = (ConnectionPool) removal.next();
                    this.removeEntry(entry);
                }
            }

            // An emptied dictionary is dropped and the timer disposed, so the next subscribe that
            // creates an entry starts a fresh timer.
            if (this.entries != null && this.entries.size() == 0)
            {
                this.entries = null;
            }

            if (this.entries == null)
            {
                if (this.timer != null)
                {
                    this.timer.dispose();
                    this.timer = null;
                }

                return true;
            }

            return false;
        }
    }

    public void rejectWrite(int value)
    {
        throw notSupported();
    }

    public int rejectRead()
    {
        throw notSupported();
    }
}
