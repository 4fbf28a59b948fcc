package com.aspose.email;

import com.aspose.email.internal.numerics.zar;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;

/**
 Operation that fetches messages from a POP3 server by sequence number or unique id.
 */
class zask extends zej
{
	private zasg session;
	
	private List<Integer> sequenceNumbers;      
	
	private List<String> uniqueIds;
	
	private Dictionary<Integer, String> sequenceToUniqueId = 
		new Dictionary<Integer, String>();

	private List<Integer> toIntegerList(java.lang.Iterable<Integer> sequence)
	{
		List<Integer> result = new List<Integer>();
		
		for (Integer t : sequence)
		{
			result.add(t);
		}
		
		return result;
	}

	private List<String> toStringList(java.lang.Iterable<String> sequence)
	{
		List<String> result = new List<String>();

		for (String t : sequence)
		{
			result.add(t);
		}

		return result;
	}

	public zask(IConnection connection, java.lang.Iterable<Integer> sequenceNumbers, int temp)
	{
		super(zbit.a(new byte[]{}), connection);
		if(sequenceNumbers == null)
		{
			throw new AsposeException("Parameter '{0}' can not be null", zbit.a(new byte[]{}));
		}
		
		this.sequenceNumbers = toIntegerList(sequenceNumbers);
	}

	public zask(EmailClient client, java.lang.Iterable<Integer>sequenceNumbers, int temp)
	{
		super(zbit.a(new byte[]{}), client);
		if(sequenceNumbers == null)
		{
			throw new AsposeException("Parameter '{0}' can not be null", zbit.a(new byte[]{}));
		}

		this.sequenceNumbers = toIntegerList(sequenceNumbers);
	}

	public zask(IConnection connection, java.lang.Iterable<String> uniqueIds, boolean temp)
	{
		super(zbit.a(new byte[]{}), connection);
		if (uniqueIds == null)
		{
			throw new AsposeException("Parameter '{0}' can not be null", zbit.a(new byte[]{}));
		}
		
		this.uniqueIds = toStringList(uniqueIds);
	}

	public zask(EmailClient client, java.lang.Iterable<String> uniqueIds, boolean temp)
	{
		super(zbit.a(new byte[]{}), client);
		if (uniqueIds == null)
		{
			throw new AsposeException("Parameter '{0}' can not be null", zbit.a(new byte[]{}));
		}

		this.uniqueIds = toStringList(uniqueIds);
	}

	@Override
	void a()
	{
		List<?> sequences = sequenceNumbers;
		if (sequences == null)
			sequences = uniqueIds;

		if (sequences == null || sequences.size() == 0)
		{
			// No sequence numbers or unique ids have been provided for fetching,
			// so we are done.
			return;
		}
		
		session = (zasg)r();
		zash options = (zash)session.e();
		if(options.F() != null 
			&& options.F().booleanValue())
		{
			// Check the UIDL map cached by the connection first and
			// only request it from the server when it is missing.
			Iterable fullList = zbfw.a(session.q());
			if (fullList == null)
			{
				zbfx uidlCommand =  new zbfx(this);
				uidlCommand.A();
				fullList = zbfw.a(uidlCommand.i());
			}

			for(Object sequence : sequences)
			{
				int number;
				if(com.aspose.email.internal.hu.zb.b(sequence, Integer.class))
				{
					number = com.aspose.email.internal.hu.zb.d(sequence, int.class).intValue();
					for(Pop3MessageInfo item : (Iterable<Pop3MessageInfo>) fullList)
					{
						if(item.getSequenceNumber() == number)
						{
							sequenceToUniqueId.addItem(item.getSequenceNumber(), item.getUniqueId());
							break;
						}
					}

					continue;
				}

				String uid = (String)sequence;
				for(Pop3MessageInfo item : (Iterable<Pop3MessageInfo>) fullList)
				{
					if(zar.e(item.getUniqueId(), uid))
					{
						sequenceToUniqueId.addItem(item.getSequenceNumber(), item.getUniqueId());
						break;
					}
				}
			}
			
			// Several messages in concurrent mode are fetched over pooled connections.
			if (sequences.size() > 1 && n() == 0)
			{
				fetchConcurrently();
			}
			else
			{
				fetchSequentially();
			}
		}else{
			throw new Pop3Exception("Operation failed.");
		}
	}
	
	private void fetchConcurrently()
	{
		int poolSize = (sequenceToUniqueId.size() < this.session.e().c() 
			? sequenceToUniqueId.size() 
				: this.session.e().c());

		final Dictionary<Integer, zasg> dictionary = new Dictionary<Integer, zasg>();		
		final List<Integer> available = new List<Integer>();
		final com.aspose.email.internal.ah.zb resetEvent = new com.aspose.email.internal.ah.zb(false);
		
		final List<MailMessage> results = new List<MailMessage>();
		b(results);
		
		try
		{
			//Create connection pool (establish connections)
			for (int i = 0; i < poolSize; i++)
			{
				zasg connection =
					com.aspose.email.internal.hu.zb.a(this.session.e().a(false, null),
							zasg.class);
				dictionary.addItem(connection.j(), connection);
				available.addItem(connection.j());
			}
			
			//Request loop
			for (KeyValuePair<Integer, String> data : sequenceToUniqueId)
			{
				int connectionId = 0;
				while (connectionId == 0)
				{
					synchronized (available)
					{
						if (available.size() > 0)
						{
							connectionId = available.get_Item(0);
							available.removeAt(0);
						}
					}
					
					if (connectionId == 0)
					{
						resetEvent.reset();
						if (!resetEvent.waitOne(o()))
						{
							throw new TimeoutException(
									"The operation '{0}' terminated. Timeout '{1}' has been reached.",
									m(), p());
						}
					}
				}
				
				zasg connection = (zasg)dictionary.get_Item(connectionId);
				zasj operation = new zasj(connection.a(), data.getValue());
				operation.b(1);

				operation.a(new AsyncCallback()
					{
						@Override
						public void invoke(IAsyncResult iAsyncResult)
						{
							MailMessage message = (MailMessage) ((zasj) iAsyncResult).y();

							synchronized (results)
							{
								results.addItem(message);
							}
							
							int connId = com.aspose.email.internal.hu.zb.d(iAsyncResult.getAsyncState(), int.class).intValue();
							synchronized (available)
							{
								available.addItem(connId);
								resetEvent.set();
							}
						}
					}, Integer.valueOf(connectionId));
			}
			
			//Wait loop
			while (true)
			{
				synchronized (available)
				{
					resetEvent.reset();
					if (available.size() == dictionary.size())
						break;
				}
			
				if (!resetEvent.waitOne(o()))
				{
					throw new TimeoutException(
							"The operation '{0}' terminated. Timeout '{1}' has been reached.", m(),
							p());
				}
			}
		}
		catch (RuntimeException ex)
		{
			if (com.aspose.email.internal.hu.zb.b(ex, AsposeException.class))
			{
				throw ex;
			}
			
			throw new Pop3Exception("Operation failed.", ex);
		}
		finally
		{
			com.aspose.email.internal.threading.ObjectAction taskAction = new com.aspose.email.internal.threading.ObjectAction()
				{
					@Override
					public void invoke(Object state)
					{
						resetEvent.close();
						
						for (zasg pooledConnection : dictionary.getValues())
						{
							session.e().a(new int[] {pooledConnection.j()});
						}
					}
				};
			
			com.aspose.email.internal.threading.SafeExecutor.run(taskAction);
		}
	}
	
	private void fetchSequentially()
	{
		List<MailMessage> results = new List<MailMessage>();
		b(results);
		
		for (KeyValuePair<Integer, String> data : sequenceToUniqueId)
		{
			MemoryStream stream = new MemoryStream();
			
			zawm command = new zawm(this, data.getKey(), stream);
			command.A();
			
			stream.seek(0L, 0);
			results.addItem(MailMessage.a(stream));
		}
	}
}
