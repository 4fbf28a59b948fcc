/*
 * Sends a query message to a list of DNS servers over a socket with a timeout, trying each server
 * in turn. It stops at the first reply whose recipient count, masked to 16 bits, is nonzero. The
 * parsed reply is kept in response, and the most recent failure is kept in lastError. Servers come
 * from setServers if given. Otherwise they come from the email.dns.servers system property, or
 * else from the system resolver configuration, cached in a static list. The port comes from
 * email.dns.port and defaults to 53.
 */
package com.aspose.email;

import com.aspose.email.internal.net.ProxyAddress;
import com.aspose.email.internal.net.HostEntry;
import com.aspose.email.internal.net.SocketEndPoint;
import com.aspose.email.internal.net.DnsResolver;
import com.aspose.email.system.exceptions.FormatException;

import java.util.ArrayList;
import java.util.List;

import sun.net.dns.ResolverConfiguration;

class DnsResolverBase{
    /// <summary>
    /// The system property that names the DNS servers to use (comma-separated), in place of
    /// the system's configuration.
    /// </summary>
    static final String SERVERS_PROPERTY = "email.dns.servers";

    /// <summary>
    /// The system property that names the port of the DNS servers (53 when it is not set).
    /// </summary>
    static final String PORT_PROPERTY = "email.dns.port";

    /**
     * Shared by all instances and filled on first use. After a failure it becomes an empty list,
     * and later calls return no servers without trying again, because it is no longer null.
     */
    private static List<String> defaultServers;

	@SuppressWarnings("unused")
	private RuntimeException lastError;

    /**
     * An explicit server list. When it is null or empty, getServers replaces it with the defaults.
     */
    private String[] servers;

    public DnsResolverBase()
    {
    }

    /**
     * Rejects null, wraps the name in a TnefMessage and sends it through sendQuery.
     */
    public final boolean sendMessage(TnefName msg)
    {
        if (null == msg)
        {
            throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }

		return sendQuery(new TnefMessage(msg));
    }

    /**
     * A literal address is used directly. If parsing throws FormatException, the text is treated
     * as a host name and the first address from its lookup is used.
     */
    private SocketEndPoint resolveServer(String address, int port)
    {
        ProxyAddress resolvedAddress = null;
        try
        {
            resolvedAddress = ProxyAddress.parse(address);
        }
        catch (FormatException ex)
        {
        	HostEntry resolvedAddresses = DnsResolver.getHostEntry(address);

            if (resolvedAddresses != null && resolvedAddresses.getAddressList().length > 0)
            {
                resolvedAddress = resolvedAddresses.getAddressList()[0];
            }
        }

        return new SocketEndPoint(resolvedAddress, port);
    }

    /**
     * Read once per instance. Integer.getInteger falls back to 53 when the property is unset or is
     * not a valid integer.
     */
    private int port = Integer.getInteger(PORT_PROPERTY, 53).intValue();

    /**
     * Timeout applied to the socket for each query.
     */
    private int timeout = 6000;

    private byte[] sendToServer(byte[] buffer, String serverAddress)
    {
        try
        {
            SocketTimeoutSettings socket = new SocketTimeoutSettings();
            byte[] responseData;
            try
            {
                // The timeout is applied before sending, so a server that does not answer ends the
                // exchange instead of blocking.
                socket.applyTimeout(this.timeout);

                socket.send(buffer, buffer.length, this.resolveServer(serverAddress, this.port));

                // The one-element array is filled by exchange with the endpoint of the reply. Only
                // the returned bytes are used.
                SocketEndPoint serverEntry = new SocketEndPoint(ProxyAddress.EMPTY, 0);
                SocketEndPoint[] serverEntry1 = { serverEntry };
                responseData = socket.exchange(serverEntry1);
            }
            finally
            {
                if (socket != null)
                    socket.dispose();
            }
            return responseData;
        }
        catch (RuntimeException ex)
        {
            // Any runtime failure, including a timeout, is rethrown as EmptyServerListException
            // with the original as its cause.
            throw new EmptyServerListException(MessageDecoder.decode(new byte[] {}), ex);
        }
    }

    public final boolean sendQuery(TnefMessage query)
    {
    	if (null == query)
        {
            throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }

        // A query must name at least one entry; a null or empty name list is rejected before any
        // server is contacted.
        if (query.getNameList() == null || query.getNameList().size() == 0)
        {
            throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}));
        }

        this.lastError = null;

        boolean success = false;

        try
        {
            if (this.getServers() != null && this.getServers().length != 0)
            {
                // The query is serialized once and the same bytes are sent to every server.
                byte[] queryData = query.toBytes();

                for (String server : this.getServers())
                {
                    try
                    {
                        byte[] responseData = this.sendToServer(queryData, server);
                        if (null != responseData && responseData.length > 0)
                        {
                        	this.response = TnefMessage.parse(responseData, 0, responseData.length);

                            // Only the low 16 bits of the count are tested, so a count of 0x10000
                            // masks to 0 and the next server is tried. response keeps the last
                            // parsed reply even when it did not count as success.
                            if ((0x0000FFFF & this.response.getRecipientCount()) > 0)
                            {
                                success = true;
                                break;
                            }
                        }
                    }
                    catch (RuntimeException ex)
                    {
                        // A failing server is recorded and skipped, so the loop goes on to the
                        // next one.
                        this.lastError = ex;
                    }
                }
            }
            else
            {
                throw new EmptyServerListException(MessageDecoder.decode(new byte[] {}));
            }
        }
        catch (RuntimeException e)
        {
            // No servers, or an error outside the loop, ends the query with false and the error
            // stored in lastError.
            this.lastError = e;
        }

        return success;
    }

    /// <summary>
    /// Sends the query to the servers; the answer is kept in <see cref="getResponse"/>.
    /// </summary>
    public final boolean query(TnefMessage query)
    {
        return sendQuery(query);
    }

    /// <summary>Gets information about the DNS servers being used.</summary>
    public static String[] getDefaultServers()
    {
        try
        {
            if (defaultServers == null)
            {
                // A setting names the servers in place of the system's (for example 127.0.0.1).
                String configured = System.getProperty(SERVERS_PROPERTY);
                defaultServers = configured != null && configured.trim().length() > 0
                        ? new ArrayList<>(java.util.Arrays.asList(configured.trim().split("\\s*,\\s*")))
                        : ResolverConfiguration.open().nameservers();
            }

            if (defaultServers.size() > 0)
            {
                return defaultServers.toArray(new String[0]);
            }
        }
        catch (Throwable e)
        {
        	// Any failure, including one raised by the resolver configuration, leaves an empty
        	// cached list and an empty result.
        	defaultServers = new ArrayList<>();
        }

        return new String[]{};
    }

    /// <summary>
    /// Gets the DNS servers used for lookups.
    /// </summary>
    /// <remarks>
    /// When none are set, the system's configured DNS servers are used.
    /// </remarks>
    public final String[] getServers()
    {
        // The defaults are stored in this.servers. An empty default list is looked up again on the
        // next call.
        if (this.servers == null || this.servers.length <= 0)
        {
            this.servers = DnsResolverBase.getDefaultServers();
        }

        return this.servers;
    }

    public final void setServers(String[] value)
    {
       this.servers = value;
    }

	private TnefMessage response;

    /**
     * Applies to sockets opened by later sends.
     */
    public final void setTimeout(int value)
    {
        this.timeout = value;
    }

    /**
     * Returns the last reply parsed by sendQuery, which may come from a server whose reply did not
     * count as success, or null if none was parsed.
     */
    public final TnefMessage getResponse()
    {
        return this.response;
    }
}
