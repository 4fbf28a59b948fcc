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
    private static List<String> defaultServers;

	@SuppressWarnings("unused")
	private RuntimeException lastError;

    private String[] servers;

    public DnsResolverBase()
    {
    }

    public final boolean sendMessage(TnefName msg)
    {
        if (null == msg)
        {
            throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }

		return sendQuery(new DnsMessage(msg));
    }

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

    private int port = 53;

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
                socket.applyTimeout(this.timeout);

                socket.send(buffer, buffer.length, this.resolveServer(serverAddress, this.port));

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
            throw new EmptyServerListException(MessageDecoder.decode(new byte[] {}), ex);
        }
    }

    public final boolean sendQuery(DnsMessage query)
    {
    	if (null == query)
        {
            throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }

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
                byte[] queryData = query.toBytes();

                for (String server : this.getServers())
                {
                    try
                    {
                        byte[] responseData = this.sendToServer(queryData, server);
                        if (null != responseData && responseData.length > 0)
                        {
                        	this.response = DnsMessage.parse(responseData, 0, responseData.length);

                            if ((0x0000FFFF & this.response.getRecipientCount()) > 0)
                            {
                                success = true;
                                break;
                            }
                        }
                    }
                    catch (RuntimeException ex)
                    {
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
            this.lastError = e;
        }

        return success;
    }

    /// <summary>Gets information about the DNS servers being used.</summary>
    public static String[] getDefaultServers()
    {
        try
        {
            if (defaultServers == null)
            {
                defaultServers = ResolverConfiguration.open().nameservers();
            }

            if (defaultServers.size() > 0)
            {
                return defaultServers.toArray(new String[0]);
            }
        }
        catch (Throwable e)
        {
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

	private DnsMessage response;

    public final void setTimeout(int value)
    {
        this.timeout = value;
    }

    public final DnsMessage getResponse()
    {
        return this.response;
    }
}
