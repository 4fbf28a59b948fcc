/*
 * Resolves a host to the host names of its MxRecord entries, ordered by ascending priority, and
 * keeps results in a static cache shared by all instances. The lookup methods validate their
 * arguments and set the timeout, and sometimes the server list, before calling resolveHosts.
 * resolveHosts checks the cache first, then a platform lookup on one platform, and finally the
 * query built by queryRecords.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.Newline;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.system.collections.Hashtable;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.Win32Exception;

class MxResolver extends DnsResolverBase
{
	private static final Hashtable cache = new Hashtable();

	public MxResolver()
	{
	}

	/**
	 * Sends one query and gathers MxRecord entries from the response's answer, attachment and body
	 * lists. If the send fails or nothing matches, the list is empty.
	 */
	public final RecordList queryRecords(String host)
	{
		TnefName name = new TnefName(host, 15);
		RecordList mx = new RecordList();

		if (sendMessage(name))
		{
			copyRecordsOfType(getResponse().getAnswers(), mx);
			copyRecordsOfType(getResponse().getAttachmentList(), mx);
			copyRecordsOfType(getResponse().getBodyList(), mx);
		}

		if (mx.size() > 0)
		{
			mx.sort(new com.aspose.email.MxRecord.PreferenceComparer());
		}

		return mx;
	}
	
	/**
	 * Requires an exact class match, so null entries and subclasses of MxRecord are skipped.
	 */
	private static void copyRecordsOfType(RecordList from, RecordList to)
	{
		for (BinaryRecord binaryRecord : from)
		{
			if ((binaryRecord != null) && (ObjectEquality.typeOf(binaryRecord) == ArrayHelper.classOf(MxRecord.class)))
			{
				to.addItem(binaryRecord);
			}
		}
	}

	public final String[] lookupWithFallback(String[] dnsServers, String hostName, int timeOut)
	{
		// When no servers are supplied, the current server list is kept and only the timeout is
		// applied.
		if (null == dnsServers || !(dnsServers.length > 0))
		{
			return lookupLimited(hostName, timeOut);
		}

		String[] hosts = null;

		if (null == hostName)
		{
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		if (0 == hostName.length())
		{
			throw new AsposeArgumentException(StringDecoder.decode(new byte[] {}));
		}

		if (timeOut < 0)
		{
			throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[] {}));
		}

		setServers(dnsServers);

		setTimeout(timeOut);

		hosts = resolveHosts(hostName);
		return hosts;
	}

	public final String[] lookupLimited(String hostName, int timeout)
	{
		String[] hosts = null;

		if (null == hostName)
		{
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		if (0 == hostName.length())
		{
			throw new AsposeArgumentException(StringDecoder.decode(new byte[] {}));
		}

		if (timeout < 0)
		{
			throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[] {}));
		}

		setTimeout(timeout);

		hosts = resolveHosts(hostName);
		return hosts;
	}

	public final String[] resolveHosts(String host)
	{
		if (null == host)
		{
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		if (0 == host.length())
		{
			throw new AsposeArgumentException(StringDecoder.decode(new byte[] {}));
		}

		if (0 == super.getServers().length)
		{
			throw new EmptyServerListException(StringDecoder.decode(new byte[] {}));
		}

		String[] hosts = null;

		// The contains check runs outside the lock. A cached null or empty array is not returned,
		// so that host is queried again.
		if (cache.contains(host))
		{

			synchronized (cache.getSyncRoot())
			{
				hosts = ArrayHelper.cast(cache.get_Item(host), String[].class);
			}
		}
		if (hosts != null && hosts.length != 0)
		{
			return hosts;
		}

		// On this platform the system lookup is tried first and its result is cached as returned.
		// A Win32Exception falls through to the query below.
		if (Newline.current().getPlatform() == 2)
		{
			try
			{
				hosts = DnsClient.lookupMxHosts(host);
				cacheResults(host, hosts);
				return hosts;
			}
			catch (Win32Exception ex)
			{
				hosts = null;
			}
		}

		RecordList mx = queryRecords(host);
		// hosts is null at this point unless an empty array came from the cache.
		if (mx.size() <= 0)
		{
			return hosts;
		}

		mx.sort(new com.aspose.email.MxRecord.PreferenceComparer());

		hosts = new String[mx.size()];
		for (int i = 0; i < mx.size(); i++)
		{
			MxRecord record = ArrayHelper.tryCast(mx.get_Item(i), MxRecord.class);
			if (record != null)
			{
				hosts[i] = record.getHost();
			}
		}

		cacheResults(host, hosts);

		return hosts;
	}

	private void cacheResults(String host, String[] hosts)
	{

		synchronized (cache.getSyncRoot())
		{
			cache.set_Item(host, hosts);
		}
	}
}
