/*
 * Keeps the connection settings of one client and two stores of live connections: a shared store
 * keyed by connection id and a per-thread store keyed by thread id, each with its own last-use
 * times. getDefaultConnection and acquireConnection pick a store from the assignment type and call
 * getPooledConnection or getThreadConnection. Those reuse a stored connection, probe it through
 * the client once it has been idle past idleTimeout, or build a new one through the subclass's
 * createConnection. Every setting sits behind its own lock object. dispose marks the instance
 * unusable and empties both stores, and every later fetch then throws.
 */
package com.aspose.email;

import com.aspose.email.system.Array;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.threading.Monitor;

abstract class ConnectionOptions implements IDisposable
{
    /**
     * Replaces the end point that a connection through a proxy is made to; none by default.
     */
    interface EndpointResolver
    {
        java.net.InetSocketAddress invoke(java.net.InetSocketAddress destination);
    }

    volatile EndpointResolver endpointResolver;

    /**
     * Written by setConnected and read by isPipeliningSupported to decide whether the default
     * connection must be opened first.
     */
    private volatile boolean connected = false;
    /**
     * The lock is static, so reads and writes of this flag are serialized across all instances,
     * though each instance keeps its own value.
     */
    private static final Object connectedLock = new Object();
    public boolean getConnected() {
        synchronized (connectedLock) {
            return connected;
        }
    }
    public void setConnected(boolean value) {
        synchronized (connectedLock) {
            connected = value;
        }
    }
    /** 
     Sequence number of this instance among the instances created for the same host name.
     
    */
    public final int getKeyIndex()
    {
        return keyIndex;
    }

    private final int instanceId;
    public int getInstanceId() {
        return instanceId;
    }
        
    private DateTime createdAt = DateTime.MinValue.Clone();
        
    /**
     * Each instance has its own counter starting at 1, read and advanced under idLock. The
     * constructor takes the first value as instanceId, so instanceId is 1 and every id handed out
     * later starts at 2 and never equals it.
     */
    public final int nextInstanceId()
    {
        synchronized (idLock) {
            return idCounter++;
        }
    }
        
    /** 
     Number of instances created per host name.
     
    */
    private static final Object keyLock = new Object();
    /**
     * Static, so the counts span every instance in the process, and all access goes through
     * keyLock.
     */
    private static volatile Dictionary<String, Integer> connectionCounts = new Dictionary<String, Integer>();
    
    /**
     * Returns the new count for the key. A name seen for the first time is added with 1, so the
     * first instance for a host gets 1 and the second gets 2.
     */
    private static int incrementKeyCount(String key)
    {
        synchronized (keyLock) {
            if(connectionCounts.containsKey(key))connectionCounts.set_Item(key,  connectionCounts.get_Item(key) + 1);
            else connectionCounts.addItem( key, 1);
            return connectionCounts.get_Item(key);
        }
    }

    private final int keyIndex;
    /** 
     Id of the thread that created this instance.
     
    */
    private final int threadId = ThreadUtils.getCurrentThreadId();
        
    /** 
     Connections shared by id.
     
    */
    private final Dictionary<Integer, ManagedConnection> pooledConnections = new Dictionary<Integer, ManagedConnection>();
    /** 
     Last use times of the shared connections.
     
    */
    private final Dictionary<Integer, DateTime> pooledTimes = new Dictionary<Integer, DateTime>();
        
    /**
     * Per-thread connections keyed by thread id, with their last-use times in threadTimes; a
     * thread holds at most one entry.
     */
    private final Dictionary<Integer, ManagedConnection> threadConnections = new Dictionary<Integer, ManagedConnection>();
    private final Dictionary<Integer, DateTime> threadTimes = new Dictionary<Integer, DateTime>();
        
    /**
     * Type 0 shares only until the current thread has its own connection, type 1 always shares and
     * type 2 never does; any other value throws.
     */
    public final boolean isConnectionShared()
    {
        switch (getAssignmentType())
        {
            case 0:
                synchronized (threadConnections) {
                    return !threadConnections.containsKey(ThreadUtils.getCurrentThreadId());
                }
            case 1:
                return true;
            case 2:
                return false;
            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", EnumExtensions.toString(ConnectionAsgmtType.class, getAssignmentType()));
        }
    }
        
    private volatile boolean disposed;
        
    private volatile CredentialProvider[] servers;

    private final EmailClient client;
        
    public EmailClient getClient() {
        return client;
    }

    private final Object serversLock = new Object();
        
    public CredentialProvider[]getServers() {
        synchronized (serversLock) {
            return servers;
        }
    }
        
    private volatile com.aspose.email.internal.security.CertificateCollection connectionState = new com.aspose.email.internal.security.CertificateCollection();

    private final Object connectionStateLock = new Object();
        
    public com.aspose.email.internal.security.CertificateCollection getConnectionState() {
        synchronized (connectionStateLock) {
            return connectionState;
        }
    }

    /**
     * Becomes true once setPipeliningSupported has stored an answer; the field starts as null.
     */
    public boolean isPipeliningKnown()
    {
        boolean retval = false;
        synchronized (pipeliningSupportedLock) {
            if(pipeliningSupported != null)retval = true;
        }
        return retval;
    }
    /**
     * Returns the cached answer when there is one. Otherwise it opens the default connection if
     * not connected, then reads the cache again and answers false if it is still unknown.
     */
    public boolean isPipeliningSupported()
    {
        boolean retval = false;
        synchronized (pipeliningSupportedLock) {
            if(pipeliningSupported != null)return pipeliningSupported;
        }
        // The lock is not held across the connect.
        if (!getConnected())getDefaultConnection();
        synchronized (pipeliningSupportedLock) {
            if(pipeliningSupported != null && pipeliningSupported == true)retval = true;
        }
        return retval;
    }
        
    /**
     * Stores the answer, then pushes it into the status object through setPipeliningStatus, which
     * creates that object if needed.
     */
    final void setPipeliningSupported(boolean value)
    {
        synchronized (pipeliningSupportedLock) {
            pipeliningSupported = value;
        }
        setPipeliningStatus(getPipeliningStatus());
    }
    private final Object pipeliningSupportedLock = new Object();
    private Boolean pipeliningSupported;

    /**
     * Built lazily; creating it asks isPipeliningSupported, which may open the default connection.
     */
    public final PipeliningStatus getPipeliningStatus()
    {
        synchronized (pipeliningStatusLock) {
            if (pipeliningStatus == null)pipeliningStatus = new PipeliningStatus(isPipeliningSupported());
            return pipeliningStatus;
        }
    }
    /**
     * A null value is replaced by a fresh status. In both cases the server-support flag is
     * refreshed from isPipeliningSupported.
     */
    public final void setPipeliningStatus(PipeliningStatus value)
    {
        synchronized (pipeliningStatusLock) {
            PipeliningStatus val = value;
            if (val == null) val = new PipeliningStatus(isPipeliningSupported());
            pipeliningStatus = val;
            pipeliningStatus.setSupportedByServer(isPipeliningSupported());
        }
    }
    private final Object pipeliningStatusLock = new Object();
    private volatile PipeliningStatus pipeliningStatus;
        
    private final Object idLock = new Object();
        
    private volatile int idCounter = 1;
        
        
    private int protocolFlags = 0;
    private final Object protocolFlagsLock = new Object();
    public final int getProtocolFlags() {
        synchronized (protocolFlagsLock) {
            return protocolFlags;
        }
    }
    public final void setProtocolFlags(int value) {
        // each flag group is set as a whole if any of its bits is set
        int v = 0;
        // With 0x3FC0 from the constructor, 0x3FC0 & 0x0C and 0x3FC0 & 0x30 are both 0 while
        // 0x3FC0 & 0xC0 is 0xC0, so the stored flags are 0xC0. Bits outside the three groups are
        // dropped.
        if ((value & 0x0C)>0) v |= 0x0C;
        if ((value & 0x30)>0) v |= 0x30;
        if ((value & 0xC0)>0) v |= 0xC0;
        synchronized (protocolFlagsLock) {
            protocolFlags = v;
        }
    }
        
    private final Object assignmentTypeLock = new Object();
        
    private volatile int assignmentType = 0;
        
    /** 
     Access to the type of connection assignment.
     
    */
    public int getAssignmentType() {
        synchronized (assignmentTypeLock) {
            return assignmentType;
        }
    }
    public void setAssignmentType(int value) {
        synchronized (assignmentTypeLock) {
            assignmentType = value;
        }
    }
        
    public final Logger getLogger() {
        return client.getLogger();
    }

    private volatile boolean autoReconnect = true;
    private final Object autoReconnectLock = new Object();
    public boolean getAutoReconnect() {
        synchronized (autoReconnectLock) {
            return autoReconnect;
        }
    }
    public void setAutoReconnect(boolean value) {
        synchronized (autoReconnectLock) {
            autoReconnect = value;
        }
    }
        
    protected ConnectionOptions(String hostName, EmailClient parent, CredentialProvider[] addresses, int port)
    {
        // instanceId is taken first; hostName only feeds the per-host counter and is not stored in
        // host here.
        instanceId = nextInstanceId();
        keyIndex = incrementKeyCount(hostName);
        servers = addresses;
        client = parent;
        this.port = port;
        // Stores 0xC0, as traced in setProtocolFlags.
        setProtocolFlags(0x3FC0);
    }

    private volatile com.aspose.email.internal.security.CertificateValidationCallback certificateValidator;
    private final Object certificateValidatorLock = new Object();
    public com.aspose.email.internal.security.CertificateValidationCallback getCertificateValidator() {
        synchronized (certificateValidatorLock) {
            return certificateValidator;
        }
    }
    public void setCertificateValidator(com.aspose.email.internal.security.CertificateValidationCallback value) {
        synchronized (certificateValidatorLock) {
            certificateValidator = value;
        }
    }

    private volatile Proxy proxy;
    private final Object proxyLock = new Object();
    public Proxy getProxy() {
        synchronized (proxyLock) {
            return proxy;
        }
    }
    public void setProxy(Proxy value) {
        synchronized (proxyLock) {
            proxy = value;
        }
    }

    private volatile com.aspose.email.internal.net.CredentialProvider eventSink;
    private final Object eventSinkLock = new Object();
    public com.aspose.email.internal.net.CredentialProvider getEventSink() {
        synchronized (eventSinkLock) {
            return eventSink;
        }
    }
    public void setEventSink(com.aspose.email.internal.net.CredentialProvider value) {
        synchronized (eventSinkLock) {
            eventSink = value;
        }
    }

    /** 
     Idle time in milliseconds after which a stored connection is checked before it is reused.
     
    */
    private volatile int idleTimeout = 300000;
    private final Object idleTimeoutLock = new Object();
    public int getIdleTimeout() {
        synchronized (idleTimeoutLock) {
            return idleTimeout;
        }
    }
    public void setIdleTimeout(int value) {
        synchronized (idleTimeoutLock) {
            idleTimeout = value;
        }
    }

    private volatile int connectTimeout = 100000;
    private final Object connectTimeoutLock = new Object();
    public int getConnectTimeout() {
        synchronized (connectTimeoutLock) {
            return connectTimeout;
        }
    }
    public void setConnectTimeout(int value) {
        int v = value;
        synchronized (connectTimeoutLock) {
            // A zero or negative timeout falls back to 300000 ms instead of being stored.
            if (v <= 0) v = 300000;
            connectTimeout = v;
        }
    }

    private volatile int bufferSize = 256;
    private final Object bufferSizeLock = new Object();
    public int getBufferSize() {
        synchronized (bufferSizeLock) {
            return bufferSize;
        }
    }
    public void setBufferSize(int value) {
        synchronized (bufferSizeLock) {
            bufferSize = value;
        }
    }
        
    private volatile boolean reusable;
    private final Object reusableLock = new Object();
    public boolean getReusable() {
        synchronized (reusableLock) {
            return reusable;
        }
    }
    public void setReusable(boolean value) {
        synchronized (reusableLock) {
            reusable = value;
        }
    }
        
    /** 
     Capabilities cached from the default connection.
     
    */
    protected volatile String[] capabilities;
    protected final Object capabilitiesLock = new Object();
    public String[] getCapabilities()
    {
        synchronized (capabilitiesLock) {
            // The first call fetches the tags of the default connection, which may open it; later
            // calls return the cached array.
            if (capabilities == null) capabilities = getDefaultConnection().getTags();
            return capabilities;
        }
    }

    private volatile String host;
    private final Object hostLock = new Object();
    public String getHost() {
        synchronized (hostLock) {
            return host;
        }
    }
    public void setHost(String value) {
        // Null and whitespace-only values both trim to an empty string and are rejected. Otherwise
        // the trimmed name is stored.
        String hostValue = value == null?"":value.trim();
        if ("".equals(hostValue))throw new AsposeArgumentException("Parameter '{0}' is not specified", MessageDecoder.decode(new byte[]{}));
        synchronized (hostLock) {
            host = hostValue;
        }
    }
        
    public abstract int getProtocolVersion();
        
    private volatile int port;
    private final Object portLock = new Object();
    public int getPort() {
        synchronized (portLock) {
            return port;
        }
    }
    public void setPort(int value) {
        // Accepts 1 to 65535; 0, negatives and anything from 65536 up throw.
        if (value > 0 && (value <= 65535))synchronized (portLock) {
            port = value;
        }
        else throw new AsposeArgumentOutOfRangeException("Parameter '{0}' is out of range", MessageDecoder.decode(new byte[]{}));
    }
        
    /** 
     Tries to open the default connection.
     
     @return 1 on success, 16 on failure.
    */
    public int probeConnection()
    {
        try
        {
            getDefaultConnection();
            return 1;
        }
        catch (RuntimeException e)
        {
           // Any runtime failure while opening the default connection is swallowed and reported as
           // this code.
           return 16;
        }
    }

    private volatile int minSize = 1;
    final Object minSizeLock = new Object();
    public int getMinSize() { synchronized (minSizeLock) { return minSize; } }
    public void setMinSize(int value) { synchronized (minSizeLock) { minSize = value; } }

    final Object retryCountLock = new Object();
    private volatile int retryCount = 3;
    public int getRetryCount() {
        synchronized (retryCountLock) {
            return retryCount;
        }
    }
    public void setRetryCount(int value) {
        synchronized (retryCountLock) {
            retryCount = value;
        }
    }

    BindIPEndPointHandler bindHandler;
    BindIPEndPointHandler fallbackBindHandler;
    
    /**
     * Builds a connection whose connection id comes from j. Callers here pass the thread id as tid
     * for a per-thread connection and -1 for a shared one.
     */
    protected abstract ManagedConnection createConnection(int j, int tid);

    public ManagedConnection acquireConnection(boolean defaultConnection, CompletableRequest tcs)
    {
        // A non-default request always goes to the shared store under a fresh id from
        // nextInstanceId, one this instance has not handed out before. A default request is
        // allowed only for type 0, and only while the current thread has no connection.
        switch (getAssignmentType())
        {
            case 1:
                if (defaultConnection)throw new AsposeInvalidOperationException(ErrorMessages.defaultConnectionError);
                return getPooledConnection(nextInstanceId(), tcs);
            case 0:
                if (defaultConnection)
                {
                    synchronized (threadConnections) {
                        if (threadConnections.containsKey(ThreadUtils.getCurrentThreadId()))
                        {
                            throw new AsposeInvalidOperationException("Default connection can be only one per thread.");
                        }
                    }
                    // The thread id serves both as the store key and as the owning thread passed
                    // to createConnection.
                    return getThreadConnection(ThreadUtils.getCurrentThreadId(), tcs);
                }
                return getPooledConnection(nextInstanceId(), tcs);
            case 2:
                if (defaultConnection)throw new AsposeInvalidOperationException("Default connection can be only one per thread.");
                return getPooledConnection(nextInstanceId(), tcs);
            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", EnumExtensions.toString(ConnectionAsgmtType.class, getAssignmentType()));
        }
    }

    public ManagedConnection getDefaultConnection()
    {
        // Shared mode keys the default connection by instanceId; otherwise the key is the current
        // thread id.
        return this.isConnectionShared() ? getPooledConnection(this.instanceId, null) : getThreadConnection(ThreadUtils.getCurrentThreadId(), null);
    }
        
    /**
     * Returns the shared connection stored under id or builds one. With the default 300000 ms
     * timeout, an entry last used 360000 ms ago is probed, while one used 60000 ms ago is returned
     * unless it is disposed.
     */
    public ManagedConnection getPooledConnection(int id, CompletableRequest tcs)
    {
        // Refuses to build new connections once dispose has set the flag.
        if (disposed)throw new AsposeException("Object has been disposed.");
        ManagedConnection ok = null;
        List<ManagedConnection> toDispose = new List<ManagedConnection>();
        try
        {
            synchronized (pooledConnections) {
                if (pooledConnections.containsKey(id))
                {
                    ok = pooledConnections.get_Item(id);
                    DateTime ts = new DateTime();
                    // With no recorded time, DateTime.MinValue makes the elapsed time huge, so the
                    // entry is probed.
                    synchronized (pooledTimes) {
                        (pooledTimes.containsKey(id)? pooledTimes.get_Item(id) : DateTime.MinValue).CloneTo(ts);
                    }
                    // An idle timeout of 0 or less turns probing off, so only the disposed check
                    // applies.
                    if (getIdleTimeout() > 0 && DateTime.op_Subtraction(DateTime.getNow(),ts).getTotalMilliseconds() > getIdleTimeout())
                    {
                        // -- validate a reusable connection (usable again?)
                        boolean dispose = ok.isDisposed();
                        if (!dispose)
                        {
                           try {
                                // The probe runs a client command with a limit of 5000. Any
                                // runtime failure marks the entry for replacement instead of
                                // propagating.
                                getClient().processCommand(ok, 5000);
                            }
                            catch (RuntimeException ee) {
                                dispose = true;
                            }
                        }

                        if (!dispose)
                        {                                    
                            return ok;
                        }
                        else
                        {
                            pooledConnections.removeItemByKey(id);
                            toDispose.addItem(ok);
                        }
                    }
                    else if (!ok.isDisposed())
                    {
                        return ok;
                    }
                    else
                    {
                        pooledConnections.removeItemByKey(id);
                        toDispose.addItem(ok);
                    }
                }

                // A replaced entry passes on its connection id so the replacement keeps it;
                // otherwise the requested id is used.
                ManagedConnection psc = createConnection(ok == null ? id : ok.getConnectionId(), -1);

                try
                {
                    if (tcs != null)
                    {
                        tcs.setConnection(psc);
                    }
                    // When a request is given, it is bound to the new connection before it runs;
                    // executeCommand is called even when tcs is null. A failure queues the new
                    // connection for disposal and rethrows, leaving nothing stored.
                    psc.executeCommand(tcs);
                }
                catch (RuntimeException e)
                {
                    toDispose.addItem(psc);
                    throw e;
                }

                // Stored under the connection's own id.
                pooledConnections.addItem(psc.getConnectionId(), psc);

                return psc;
            }
        }
        finally
        {
            // Runs after the store lock is released, so slow disposals do not hold it; errors from
            // dispose are ignored.
            for (ManagedConnection connection: toDispose)
            {
                try {
                    connection.dispose();
                }
                catch (RuntimeException e) {
                }
            }
            // The last-use time for id is refreshed on every call, including early returns and
            // failed ones.
            synchronized (pooledTimes) {
                if(pooledTimes.containsKey(id))pooledTimes.removeItemByKey(id);
                pooledTimes.addItem(id, DateTime.getNow().Clone());
            }
        }
    }


    /**
     * Follows the same reuse, probe and replace steps as getPooledConnection, but keyed by thread
     * id. A brand-new entry takes its connection id from nextInstanceId, and the key is passed to
     * createConnection as the owning thread.
     */
    public ManagedConnection getThreadConnection(int key, CompletableRequest tcs)
    {
        if (disposed)
        {
           throw new AsposeException("Object has been disposed.");
        }
        ManagedConnection threadConnection = null;
        List<ManagedConnection> toDispose = new List<ManagedConnection>();

        try
        {
            synchronized (threadConnections) {
                if (threadConnections.containsKey(key))
                {
                    threadConnection = threadConnections.get_Item(key);
                    DateTime ts = new DateTime();
                    synchronized (threadTimes) {
                        (threadTimes.containsKey(key) ? threadTimes.get_Item(key) : DateTime.MinValue).CloneTo(ts);
                    }
                    if (getIdleTimeout() > 0 && DateTime.op_Subtraction(DateTime.getNow(),ts).getTotalMilliseconds() > getIdleTimeout())
                    {
                        // -- validate a reusable connection (usable again?)
                        boolean dispose = threadConnection.isDisposed();
                        if (!dispose)
                        {
                            try {
                                getClient().processCommand(threadConnection, 5000);
                            }
                            catch (RuntimeException ee) {
                                dispose = true;
                            }
                        }
                        if (!dispose)
                        {
                            return threadConnection;
                        }
                        else
                        {
                            threadConnections.removeItemByKey(key);
                            toDispose.addItem(threadConnection);
                        }
                    }
                    else if (!threadConnection.isDisposed())
                    {
                        return threadConnection;
                    }
                    else
                    {
                        threadConnections.removeItemByKey(key);
                        toDispose.addItem(threadConnection);
                    }
                }

                // A replaced entry keeps its connection id; a first entry for this key gets a
                // fresh one.
                ManagedConnection psc = createConnection(threadConnection == null ? nextInstanceId() : threadConnection.getConnectionId(), key);
                
                try
                {
                    if (tcs != null)
                    {
                        tcs.setConnection(psc);
                    }
                    psc.executeCommand(tcs);
                }
                catch (RuntimeException e)
                {
                    toDispose.addItem(psc);
                    throw e;
                }

                // Stored under the thread key, taking the place of any dropped entry.
                threadConnections.addItem(key, psc);

                threadConnection = psc;

                return threadConnection;
            }
        }
        finally
        {
            // Disposal happens outside the store lock and ignores errors.
            for (ManagedConnection client : toDispose)
            {
                try {
                    client.dispose();
                }
                catch (RuntimeException e) {
                }
            }
            // The last-use time for the key is refreshed on every call, including early returns
            // and failed ones.
            synchronized (threadTimes) {
                if(threadTimes.containsKey(key))threadTimes.removeItemByKey(key);
                threadTimes.addItem(key, DateTime.getNow().Clone());
            }
        }
    }
        
    /** 
     Removes the connections with the given ids from both stores and disposes them.
     
     @param ids Connection ids.
    */
    public void removeConnections(int... ids) {
        // Null or empty input does nothing.
        if (ids == null || ids.length < 1)return;
        Dictionary<Integer, ManagedConnection> toDispose = new Dictionary<Integer, ManagedConnection>();

        for(int id:ids)
        {
            synchronized (threadConnections) {
                ManagedConnection connection = null;
                int key = -1;
                // Thread entries are keyed by thread id, so they are found by scanning for a
                // matching connection id; shared entries are looked up directly below.
                for(KeyValuePair<Integer,ManagedConnection> qry :threadConnections){
                    if (((ManagedConnection)qry.getValue()).getConnectionId() == id){
                        connection = qry.getValue();
                        key = qry.getKey();
                        break;
                    }
                }
                if (connection != null){
                    // Each id is collected once, even if it is listed twice or found in both
                    // stores.
                    if (!toDispose.containsKey(id))toDispose.addItem(id, connection);
                    threadConnections.removeItemByKey(key);
                }
            }
            synchronized (pooledConnections) {
                if(pooledConnections.containsKey(id)){
                    ManagedConnection connection = pooledConnections.get_Item(id);
                    if (!toDispose.containsKey(id))toDispose.addItem(id, connection);
                    pooledConnections.removeItemByKey(id);
                }
            }
        }
        // Runs after all store locks are released; an exception from a dispose call stops the
        // remaining disposals.
        for(KeyValuePair<Integer, ManagedConnection> kvp:toDispose){
            ((ManagedConnection)kvp.getValue()).dispose();
        }
    }

    /*
     * -- LOCKER OBJECTS
     */
    final Object sessionLock = new Object();
    final Object channelLock = new Object();
    final Object queueLock = new Object();
    final Object eventLock = new Object();
    final Object readLock = new Object();

    @Override
    public void dispose()
    {
        // Set first, so new fetches throw even if the stores cannot be emptied.
        disposed = true;
        List<ManagedConnection> toDispose = new List<ManagedConnection>();
        boolean threadLocked = false, pooledLocked = false;
        try
        {
            // -- attempt to ensure explicit completed/disposed items
            if (!(threadLocked = Monitor.tryEnter(threadConnections, 10000))) return;
            // Each store lock is awaited for up to 10000 ms, thread store first. If either wait
            // times out, dispose returns without disposing any connection, and the finally block
            // releases whatever lock was taken.
            if (!(pooledLocked = Monitor.tryEnter(pooledConnections, 10000))) return;
            // Connections are copied out and the stores cleared while both locks are held; the
            // disposals run after both locks are released.
            ManagedConnection[] a1 = new ManagedConnection[threadConnections.size()];
            threadConnections.getValues().copyToTArray(a1, 0);
            threadConnections.clear();
            toDispose.addRange(Array.toGenericList(a1));
            ManagedConnection[] a2 = new ManagedConnection[pooledConnections.size()];
            pooledConnections.getValues().copyToTArray(a2, 0);
            pooledConnections.clear();
            toDispose.addRange(Array.toGenericList(a2));
        }
        finally
        {
            if (threadLocked) Monitor.exit(threadConnections);
            if (pooledLocked) Monitor.exit(pooledConnections);
        }
        // Unlike the fetch paths, an exception here stops the remaining disposals.
        for (ManagedConnection client : toDispose)
        {
            client.dispose();
        }
    }

    /**
     Gets the id of the connection the client uses by default (-1 while this thread has none).
    */
    public final int getMainConnectionId()
    {
        // Shared mode reports instanceId; otherwise it reports the connection id of this thread's
        // entry, or -1 if there is none.
        if (isConnectionShared()) return instanceId;
        synchronized (threadConnections) {
            int key = ThreadUtils.getCurrentThreadId();
            return threadConnections.containsKey(key) ? threadConnections.get_Item(key).getConnectionId() : -1;
        }
    }

    /**
     Gets a value indicating whether the default credentials are sent.
    */
    public boolean getUseDefaultCredentials() {
        // Backed by the reusable flag, so both properties read and write the same value.
        return getReusable();
    }
    public void setUseDefaultCredentials(boolean value) {
        setReusable(value);
    }

    /**
     Gets the timeout of the connect and handshake operations.
    */
    public int getTimeout() {
        // Same value as getConnectTimeout, including its 300000 ms fallback.
        return getConnectTimeout();
    }

    /**
     Gets the certificate validator of the client (null when none is set).
    */
    public com.aspose.email.internal.security.CertificateValidationCallback getValidationCallback() {
        return getCertificateValidator();
    }

    /**
     Gets the client certificates sent in the handshake.
    */
    public com.aspose.email.internal.security.CertificateCollection getClientCertificates() {
        return getConnectionState();
    }
}
