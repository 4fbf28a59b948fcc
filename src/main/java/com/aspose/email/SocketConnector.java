/*
 * Connects a TCP socket to a host and port by trying each resolved address in turn, either
 * blocking or through a begin/end asynchronous callback. connect creates one socket per supported
 * address family. tryConnectAddresses walks the address list with a per-address share of the
 * timeout. resolveAddresses caches the resolved set, the index of the last working address and a
 * stale flag, all guarded by one static lock. The asynchronous path stores its cursor in a
 * PendingOperation, resumes in onConnectCompleted and reports through the owner's completeConnect.
 * A static initializer also installs a certificate validation callback in SecuritySettings.
 */
package com.aspose.email;

import com.aspose.email.internal.certificates.Certificate;
import com.aspose.email.internal.security.CertificateChain;
import com.aspose.email.internal.net.DnsResolver;
import com.aspose.email.internal.net.HostEntry;
import com.aspose.email.internal.net.ProxyAddress;
import com.aspose.email.internal.net.SecuritySettings;
import com.aspose.email.internal.net.SocketEndPoint;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.security.CertificateValidationCallback;
import com.aspose.email.internal.sockets.Socket;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.exceptions.IOException;
import com.aspose.email.system.exceptions.SocketException;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;

/**
 * Implements connecting through a socket to the specified resource.
 * 
 * 
 */
class SocketConnector
{
    /**
     * resolveAddresses first tries to parse this host as a literal address and falls back to a DNS
     * lookup only when parsing yields nothing.
     */
    private final String host;

    private final int port;

    /**
     * The current resolved set, shared by all connect calls on this instance. Callers compare
     * their array to it by identity to tell whether it is still current, and it is replaced or
     * cleared only under lock.
     */
    private ProxyAddress[] addresses;

    /**
     * Position in addresses of the last address that connected; later scans start from it.
     */
    private int addressIndex;

    /**
     * True once a connection has succeeded on the current set; it is cleared whenever the set is
     * resolved again.
     */
    private boolean indexKnown;

    /**
     * Set by markStale after a scan ends without a connection, which forces the next
     * resolveAddresses call to resolve again.
     */
    private boolean addressesStale;

    public static boolean validate(Object sender, Certificate certificate, CertificateChain chain,
            int sslPolicyErrors)
    {
        // Accept the server certificate only when no policy errors were reported.
        return sslPolicyErrors == 0;
    }

    /**
     * The time when the addresses were last resolved.
     */
    private DateTime lastResolved = new DateTime();

    /**
     * Indicates whether all resolved addresses are loopback or local addresses.
     */
    private boolean usable;

    /**
     * Data captured from the last validated certificate.
     */
    private Object state;

    /**
     * Taken from the state argument of connect. Its settings may supply an endpoint resolver that
     * redirects each destination.
     */
    private ManagedConnection proxy;

    /**
     * At class load this installs a callback that delegates to the static validate, so
     * verifyCertificate applies the zero-errors rule unless a different callback is installed
     * later.
     */
    static
    {
        SecuritySettings.setValidationCallback(new CertificateValidationCallback()
            {
                @Override
                public boolean validate(Object sender, Certificate certificate, CertificateChain chain,
                        int sslPolicyErrors)
                {
                    return SocketConnector.validate(sender, certificate, chain, sslPolicyErrors);
                }
            });
    }

    /**
     * Initializes a new SocketConnector with the specified host and port settings.
     * 
     * @param host The host name.
     * @param port The port number.
     * 
     */
    public SocketConnector(String host, int port)
    {
        this.host = host;
        this.port = port;
    }

    /**
     * Records the certificate handle before validating, so state is updated even when validation
     * rejects the certificate. It then uses the registered callback, or accepts only when there
     * are zero policy errors if none is registered.
     */
    private boolean verifyCertificate(Object sender, Certificate certificate, CertificateChain chain,
            int sslPolicyErrors)
    {
        captureState(certificate);
        return SecuritySettings.getValidationCallback() == null
            ? sslPolicyErrors == 0
            : SecuritySettings.getValidationCallback().validate(sender, certificate, chain, sslPolicyErrors);
    }

    /**
     * Returns a callback bound to this instance that sends every check through verifyCertificate.
     */
    CertificateValidationCallback createValidator(final LazyFileStream stream, final Object state)
    {
        return new CertificateValidationCallback()
            {
                @Override
                public boolean validate(Object sender, Certificate certificate, CertificateChain chain,
                        int sslPolicyErrors)
                {
                    return verifyCertificate(sender, certificate, chain, sslPolicyErrors);
                }
            };
    }

    void captureState(Certificate certificate)
    {
        // A null certificate clears the previously captured handle instead of leaving the older
        // one in place.
        if (certificate != null)
        {
            this.state = certificate.getHandle();
        }
        else
        {
            this.state = null;
        }
    }

    /**
     * Initializes a new transport connection to the specified host and port.
     * 
     * @param context The current operation context.
     * @param state Connection settings.
     * @param async true to make the operation asynchronously; false to make the operation synchronously.
     * @param address The reference to the address, which was used for connection.
     * @param readCallback Receives the IPv4 socket, if one was created.
     * @param writeCallback Receives the IPv6 socket, if one was created.
     * @param timeout The timeout, in milliseconds.
     * @return The transport connection to the specified host and port.
     * The return value is null when the connection is completed asynchronously.
     * 
     */
    final Socket connect(OperationContext context, Object state, boolean async,
            ProxyAddress[] address, Socket[] readCallback, Socket[] writeCallback, int timeout)
    {
        // Both sockets are declared outside the try so the catch can close them on any failure.
        Socket readConnection = null;
        Socket writeConnection = null;
        try
        {
            Socket context1 = null;
            RuntimeException error = null;
            // Cleared first so the caller does not see an address from an earlier call when this
            // one fails.
            address[0] = null;

            if (Socket.isIPv4Supported())
            {
                // This socket gets family code 2, the code that releaseUnused and
                // tryConnectAddresses test for; the other socket serves every other family. Either
                // socket stays null when its family is unsupported.
                readConnection = new Socket(2, 1, 6);
            }

            if (Socket.isIPv6Supported())
            {
                writeConnection = new Socket(23, 1, 6);
            }

            // Only a ManagedConnection state sets proxy; any other state leaves the proxy from an
            // earlier call in place.
            ManagedConnection connection = ArrayHelper.tryCast(state, ManagedConnection.class);
            if (connection != null)
            {
                this.proxy = connection;
            }

            // Both sockets are handed out before connecting, so the caller holds them even while
            // an asynchronous attempt is pending.
            readCallback[0] = readConnection;
            writeCallback[0] = writeConnection;
            PendingOperation operation = null;
            // Only asynchronous mode gets a PendingOperation; with null, tryConnectAddresses uses
            // the blocking connect.
            if (async)
            {
                operation = new PendingOperation(this, context, state, readConnection, writeConnection);
            }

            Socket[] tmp1 = {context1 };
            RuntimeException[] tmp2 = {error };

            // Result 0 means success with context1 set and 13 means an asynchronous attempt was
            // started; any other value is a failure, with error holding the last connect exception
            // if there was one.
            int result =
                this.tryConnect(readConnection, writeConnection, tmp1, address, operation, timeout, tmp2);

            context1 = tmp1[0];
            error = tmp2[0];

            // Code 13 means beginConnect was issued and onConnectCompleted will finish the work,
            // so null is returned as documented.
            if (result == 13)
            {
                releaseAll(readConnection, writeConnection);
                return null;
            }

            if (result != 0)
            {
                // The message is the SocketErrorCode name of the result code, and the cause is the
                // last connect exception.
                IOException exception = new IOException(EnumExtensions.toString(SocketErrorCode.class, result), error);
                throw exception;
            }

            // Covers a zero result that came without a socket.
            if (context1 == null)
            {
                IOException exception = new IOException("Unable to create a transport connection.");
                throw exception;
            }

            // Keeps the connected socket and closes the one of the other family.
            releaseUnused(readConnection, writeConnection, context1);
            return context1;
        }
        catch (Throwable e)
        {
            // Any failure closes both sockets before rethrowing; checked throwables are wrapped in
            // a RuntimeException.
            releaseAll(readConnection, writeConnection);
            if (e instanceof RuntimeException)
            {
                throw (RuntimeException) e;
            }
            throw new RuntimeException(e);
        }
    }

    /**
     * When the connected socket has family code 2 the other-family socket is closed; otherwise the
     * family-2 socket is closed. The returned socket itself is left open.
     */
    private void releaseUnused(Socket readCallback, Socket writeCallback,
            Socket returnValue)
    {
        if (returnValue.getAddressFamily() == 2)
        {
            if (writeCallback != null)
            {
                writeCallback.close();
            }
        }
        else
        {
            if (readCallback != null)
            {
                readCallback.close();
            }
        }
    }

    private void releaseAll(Socket readCallback, Socket writeCallback)
    {
        if (writeCallback != null)
        {
            writeCallback.close();
        }

        if (readCallback != null)
        {
            readCallback.close();
        }
    }

    /**
     * Starts a fresh scan with no earlier error and no completed asynchronous result.
     */
    private int tryConnect(Socket readCallback, Socket writeCallback, Socket[] returnValue,
            ProxyAddress[] address, PendingOperation state, int timeout, RuntimeException[] errors)
    {
        return tryConnectAddresses(
            false,
            readCallback,
            writeCallback,
            returnValue,
            address,
            state,
            null,
            timeout,
            errors);
    }

    /**
     * Tries every address once per pass, for up to two passes. With asyncResult null each pass
     * gets its set from resolveAddresses; with an asyncResult it resumes the cursor saved in
     * asyncState: the set, start index, attempts made and pass number. Returns 0 on success, 13
     * after issuing beginConnect, 6 when a socket was disposed, and 2 or 14 once no address
     * connected.
     */
    private int tryConnectAddresses(boolean hasError, Socket readConnection,
            Socket writeConnection, Socket[] callback, ProxyAddress[] operation,
            PendingOperation asyncState, IAsyncResult asyncResult, int timeout, RuntimeException[] errors)
    {
        errors[0] = null;
        ProxyAddress[] addrs = null;
        boolean isStale = false;
        // A second pass runs only if resolveAddresses hands back a set again; otherwise the break
        // ends the scan.
        for (int i = 0; i < 2; i++)
        {
            int addrIndex = 0;
            int iterations = 0;
            int index;
            if (asyncResult == null)
            {
                int[] tmp1 = {addrIndex };
                boolean[] tmp2 = {isStale };
                // Passing the previous pass's array lets resolveAddresses tell that the caller has
                // already tried the current set.
                addrs = this.resolveAddresses(tmp1, addrs, tmp2);
                index = tmp1[0];
                isStale = tmp2[0];
                if (addrs == null || addrs.length == 0 || isStale)
                {
                    // There are no addresses to connect to, or the earlier set should be kept.
                    break;
                }
            }
            else
            {
                addrs = asyncState.buffers;
                index = asyncState.offset;
                iterations = asyncState.count;
                // Restoring i continues in the same pass in which the attempt was begun.
                i = asyncState.remaining;
            }

            // The timeout is shared among all addresses.
            if (timeout > 0)
            {
                // For example, 10000 ms over 3 addresses gives 3333 ms each, and 5 ms over 8
                // addresses gives 0, which is raised to 1 below. A value of zero or less is left
                // unchanged. A second pass divides the already divided value again.
                timeout /= addrs.length;
                if (timeout == 0)
                {
                    timeout = 1;
                }
            }

            // Counts attempts rather than positions; index starts at the remembered address and
            // wraps, so 3 addresses starting at index 2 are tried in the order 2, 0, 1.
            for (; iterations < addrs.length; iterations++)
            {
                ProxyAddress addr = addrs[index];
                try
                {
                    SocketEndPoint endpoint = new SocketEndPoint(addr, this.port);
                    Socket connection;
                    // Picks the socket whose family matches the address; family code 2 goes to the
                    // socket created when IPv4 is supported.
                    if (endpoint.getAddress().getAddressFamily() == 2)
                    {
                        connection = readConnection;
                    }
                    else
                    {
                        connection = writeConnection;
                    }

                    // Each attempt gets the divided timeout for both sending and receiving.
                    connection.setSendTimeout(timeout);
                    connection.setReceiveTimeout(timeout);

                    if (this.proxy != null && this.proxy.getSettings() != null
                        && this.proxy.getSettings().endpointResolver != null)
                    {
                        // Let the configured resolver replace the destination end point.
                        try
                        {
                            InetSocketAddress destination = new InetSocketAddress(
                                InetAddress.getByAddress(endpoint.getAddress().getAddressBytes()), endpoint.getPort());
                            
                            InetSocketAddress socketAddress = this.proxy.getSettings().endpointResolver.invoke(destination);
                            // With a null result the socket connects straight to endpoint; a
                            // non-null result becomes the socket's proxy end point, while endpoint
                            // is still passed to connect.
                            if (socketAddress != null)
                            {
                                connection.setProxyEndPoint(new SocketEndPoint(
                                    new ProxyAddress(socketAddress.getAddress().getAddress()),
                                    socketAddress.getPort()));
                            }
                        }
                        catch (UnknownHostException e)
                        {
                            // The address cannot be converted, so the socket is left unchanged.
                        }
                    }
                    if (asyncState != null)
                    {
                        // On the first attempt the cursor is saved in asyncState and beginConnect
                        // is issued for this address; connectCallback later re-enters this method
                        // with its result.
                        if (asyncResult == null)
                        {
                            asyncState.buffers = addrs;
                            asyncState.offset = index;
                            asyncState.count = iterations;
                            asyncState.remaining = i;
                            asyncState.finished = hasError;
                            connection.beginConnect(endpoint, connectCallback, asyncState);
                            return 13;
                        }

                        // On re-entry the stored result belongs to this same address. Clearing
                        // asyncResult makes a failure here start a new beginConnect for the next
                        // address instead of ending one again.
                        IAsyncResult externalAsyncResult = asyncResult;
                        asyncResult = null;
                        connection.endConnect(externalAsyncResult);
                    }
                    else
                    {
                        connection.connect(endpoint);
                    }

                    callback[0] = connection;
                    operation[0] = addr;
                    errors[0] = null;
                    // Remembering the index makes later connects start from the address that
                    // worked.
                    rememberAddressIndex(addrs, index);
                    return 0;
                }
                catch (com.aspose.email.system.exceptions.ObjectDisposedException e)
                {
                    // A disposed socket ends the scan at once, without trying the remaining
                    // addresses.
                    return 6;
                }
                catch (RuntimeException e)
                {
                    // Critical errors propagate; any other error is kept as the last error and the
                    // scan moves to the next address.
                    if (NetworkUtils.isCritical(e))
                    {
                        throw e;
                    }

                    errors[0] = e;
                    // hasError is carried across asynchronous steps through asyncState.finished.
                    hasError = true;
                }

                index++;
                if (index >= addrs.length)
                {
                    index = 0;
                }
            }
        }

        // Reached once no address connected or the set ran out; marking the set stale makes the
        // next resolveAddresses call resolve again.
        markStale(addrs);
        return hasError ? 2 : isStale ? 14 : 2;
    }

    private void markStale(ProxyAddress[] addresses)
    {
        // Mark the addresses stale only if they are still the current set.
        if (addresses == this.addresses)
        {
            synchronized (this.lock)
            {
                // The identity check is repeated inside the lock because another thread may
                // replace the set after the first check; the unlocked check avoids locking when
                // the set is already outdated.
                if (addresses == this.addresses)
                {
                    this.addressesStale = true;
                }
            }
        }
    }

    private void rememberAddressIndex(ProxyAddress[] results, int index)
    {
        // The lock is skipped when this index is already recorded; the check inside the lock
        // writes the index only while results is still the current set.
        if (results == this.addresses && (this.addressIndex != index || !this.indexKnown))
        {
            synchronized (this.lock)
            {
                if (results == this.addresses)
                {
                    this.addressIndex = index;
                    this.indexKnown = true;
                }
            }
        }
    }

    private static void onConnectCompleted(IAsyncResult asyncResult)
    {
        // The PendingOperation carried as async state holds the connector, both sockets, the saved
        // cursor and the owner to report to; the scan continues with a timeout of 300000.
        PendingOperation operation = (PendingOperation) asyncResult.getAsyncState();
        Socket connection = null;
        ProxyAddress addr = null;
        com.aspose.email.system.exceptions.Exception error = null;
        // Starts at 2 so that a SocketException or ObjectDisposedException thrown during the scan
        // lands in the failure branch below, where error becomes a new AsposeException.
        int result = 2;
        try
        {
            RuntimeException connectError = null;
            Socket[] tmp2 = {connection };
            ProxyAddress[] tmp3 = {addr };
            RuntimeException[] tmp4 = {connectError };
            result =
                operation.context.tryConnectAddresses(
                    operation.finished,
                    operation.readCallback,
                    operation.writeCallback,
                    tmp2,
                    tmp3,
                    operation,
                    asyncResult,
                    300000,
                    tmp4);

            connection = tmp2[0];
            addr = tmp3[0];
            connectError = tmp4[0];
        }
        catch (SocketException e)
        {
            error = e;
        }
        catch (com.aspose.email.system.exceptions.ObjectDisposedException e)
        {
            error = e;
        }

        // Another beginConnect was issued for the next address; this callback ends and the next
        // completion continues the scan.
        if (result == 13)
        {
            return;
        }

        if (result == 0)
        {
            try
            {
                operation.context.releaseUnused(operation.readCallback, operation.writeCallback, connection);
            }
            catch (SocketException e)
            {
                error = e;
            }
            catch (com.aspose.email.system.exceptions.ObjectDisposedException e)
            {
                error = e;
            }
        }
        else
        {
            error = new AsposeException();
        }

        try
        {
            // The result goes to the owner together with the original state, the socket and the
            // address that connected.
            operation.owner.completeConnect(operation.state, error, connection, addr);
        }
        catch (RuntimeException e)
        {
            // If reporting fails after a socket connected, the exception is swallowed; otherwise
            // it is rethrown.
            if (connection != null)
            {
                return;
            }

            throw e;
        }
    }

    private boolean isResolveExpired()
    {
        // The addresses are resolved again once a second has passed since the last resolution.
        int ttl = 1000;
        // ttl is fixed at 1000, so the comparison with 300000 is always true and expiry depends
        // only on time: a set resolved at t counts as expired once the current UTC time is later
        // than t plus 1000 ms.
        return ttl != 300000
            && DateTime.op_LessThan(
                DateTime.op_Addition(this.lastResolved, new TimeSpan(0, 0, 0, 0, ttl)),
                DateTime.getUtcNow());
    }

    private void applyAddresses(HostEntry results)
    {
        boolean usable = this.usable;
        boolean first = this.addresses == null;
        // Called only under the lock with a non-empty list; usable is recomputed from the new set.
        this.usable = areAddressesValid(results.getAddressList());
        this.addresses = results.getAddressList();
    }

    /**
     * Returns true only when every address is loopback or equals one of the local addresses. If
     * the local list cannot be read, any non-loopback address makes the result false, and an empty
     * input gives true.
     */
    private static boolean areAddressesValid(ProxyAddress[] results)
    {
        ProxyAddress[] validAddresses = null;
        try
        {
            validAddresses = NetworkUtils.getLocalAddresses();
        }
        catch (RuntimeException e)
        {
            if (NetworkUtils.isCritical(e))
            {
                throw e;
            }
        }

        int i;
        for (i = 0; i < results.length; i++)
        {
            if (ProxyAddress.isLoopback(results[i]))
            {
                continue;
            }
            if (validAddresses == null)
            {
                break;
            }
            int j;
            // j reaching the length means no local address matched results[i].
            for (j = 0; j < validAddresses.length && !results[i].equals(validAddresses[j]); j++)
            {
            }

            if (j >= validAddresses.length)
            {
                break;
            }
        }

        // i equals the length only when the loop checked every address without breaking.
        return i == results.length;
    }

    /**
     * Synchronizes read/write access to the address array, addressIndex, lastResolved members and the usable state.
     */
    private static final Object lock = new Object();

    /**
     * Resolves the host addresses when necessary and provides the current set and the index to start from.
     * 
     * @param index Receives the index to start from.
     * @param filteredResults The set of addresses the caller has iterated so far, or null.
     * @param isStale Receives the stale flag.
     * @return The current set of addresses, or null when there is none.
     * 
     */
    private ProxyAddress[] resolveAddresses(int[] index, ProxyAddress[] filteredResults, boolean[] isStale)
    {
        HostEntry result = null;
        boolean resolve = false;
        boolean isConfigured = false;
        // The outputs are reset first, so every null return carries index 0 and isStale false.
        index[0] = 0;
        isStale[0] = false;
        synchronized (lock)
        {
            // This ends the second pass of tryConnectAddresses when the set just tried is still
            // current and no connect has since succeeded on it or marked it stale.
            if (filteredResults != null && !this.indexKnown && !this.addressesStale
                && filteredResults == this.addresses)
            {
                // Nothing new is known about the set that the caller already iterates.
                return null;
            }

            // A resolution is needed when there is no set, the set is stale, the caller has
            // already tried the current set, or the set has expired.
            if (this.addresses == null || this.addressesStale
                || filteredResults == this.addresses || this.isResolveExpired())
            {
                // Reset the index and the stale state and resolve the addresses again.
                this.addressIndex = 0;
                this.indexKnown = false;
                this.addressesStale = false;
                // The timestamp is updated before resolving, so other callers' expiry checks
                // already see the new time.
                DateTime.getUtcNow().CloneTo(this.lastResolved);
                resolve = true;
            }
        }

        if (resolve)
        {
            // The lookup runs outside the lock so a slow DNS query does not block other instances,
            // which share this static lock.
            try
            {
                ProxyAddress[] tmp0 = new ProxyAddress[] {null };
                // A host that parses as a literal address becomes a one-element set without a DNS
                // lookup.
                ProxyAddress.tryParse(this.host, tmp0);
                ProxyAddress addr = tmp0[0];

                if (addr == null)
                {
                    result = DnsResolver.getHostEntry(this.host);
                    // isStale[0] was reset to false above, so a DNS result is applied below.
                    isConfigured = isStale[0];
                }
                else
                {
                    result = new HostEntry();
                    result.setAddressList(new ProxyAddress[] {addr });
                }
            }
            catch (RuntimeException e)
            {
                if (NetworkUtils.isCritical(e))
                {
                    throw e;
                }

                // A non-critical lookup failure leaves no set, so the method returns null.
                isConfigured = true;
            }
        }

        synchronized (lock)
        {
            if (resolve)
            {
                // The old set is dropped before the new one is applied, so an empty or failed
                // resolution leaves addresses null and the next call resolves again.
                this.addresses = null;
                if (!isConfigured)
                {
                    if (result != null && result.getAddressList() != null && result.getAddressList().length > 0)
                    {
                        this.applyAddresses(result);
                    }
                }
            }

            if (this.addresses == null || this.addresses.length <= 0)
            {
                return null;
            }

            // This is the index of the last successful connect on the set, or 0 right after a
            // resolution.
            index[0] = this.addressIndex;

            return this.addresses;
        }
    }

    /**
     * Gets the host name which is used to resolve addresses in this instance of the object.
     * 
     * @return The host name.
     * 
     */
    final String getHost()
    {
        return this.host;
    }

    /**
     * Gets the port number which is used for connection.
     * 
     * @return The destination port number.
     * 
     */
    final int getPort()
    {
        return this.port;
    }

    /**
     * One callback is shared by every instance; onConnectCompleted recovers the instance from the
     * PendingOperation carried as async state.
     */
    private static final AsyncCallback connectCallback = new AsyncCallback()
    {
        @Override
        public void invoke(IAsyncResult ar)
        {
            onConnectCompleted(ar);
        }
    };
}
