/*
 * Fetches full messages from a POP3 server, given either sequence numbers or unique ids, by
 * resolving each entry against the server's UIDL listing. Each constructor copies the caller's
 * sequence into one of two lists. run resolves each entry to a sequence-number and unique-id pair
 * in sequenceToUniqueId, then passes the pairs to fetchConcurrently or fetchSequentially, and both
 * publish a List<MailMessage> through setResult. The concurrent path borrows extra pooled
 * connections. An async callback returns each connection to a shared free list and signals an
 * event that the request loop and the final wait loop block on.
 */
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
class zask extends CompletableRequest
{
	/**
	 * Connection of this operation, set by run; fetchConcurrently uses its pool to open the extra
	 * connections and later remove them.
	 */
	private Pop3Connection session;
	
	/**
	 * Filled only by the int-flag constructors; when it is set, run ignores uniqueIds.
	 */
	private List<Integer> sequenceNumbers;      
	
	private List<String> uniqueIds;
	
	/**
	 * Maps sequence number to unique id for each requested entry found in the UIDL listing;
	 * entries that are not found are left out, so they are silently not fetched.
	 */
	private Dictionary<Integer, String> sequenceToUniqueId = 
		new Dictionary<Integer, String>();

	/**
	 * Copies the items into a new List, so later changes to the caller's iterable do not affect
	 * the fetch.
	 */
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

	/**
	 * The int and boolean parameters only select the overload: int for sequence numbers, boolean
	 * for unique ids. A null sequence throws AsposeException; an empty one is accepted and makes
	 * run return at once.
	 */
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
	void run()
	{
		// Sequence numbers take precedence, though each constructor fills only one of the two
		// lists.
		List<?> sequences = sequenceNumbers;
		if (sequences == null)
			sequences = uniqueIds;

		if (sequences == null || sequences.size() == 0)
		{
			// No sequence numbers or unique ids have been provided for fetching,
			// so we are done.
			return;
		}
		
		// The casts require a POP3 connection whose pool is Pop3ConnectionOptions; if pipelining
		// is not enabled, the method ends by throwing Pop3Exception.
		session = (Pop3Connection)getConnection();
		Pop3ConnectionOptions options = (Pop3ConnectionOptions)session.getPool();
		if(options.getPipelining() != null 
			&& options.getPipelining().booleanValue())
		{
			// Check the UIDL map cached by the connection first and
			// only request it from the server when it is missing.
			Iterable fullList = UidlMap.toCollection(session.getTransport());
			if (fullList == null)
			{
				UidlCommand uidlCommand =  new UidlCommand(this);
				uidlCommand.execute();
				// Either way fullList is an iterable of Pop3MessageInfo that both searches below
				// scan linearly, so resolving n entries against m messages takes up to n*m
				// comparisons.
				fullList = UidlMap.toCollection(uidlCommand.getUidlMap());
			}

			for(Object sequence : sequences)
			{
				int number;
				if(com.aspose.email.internal.hu.zb.b(sequence, Integer.class))
				{
					// Entries taking this branch are read as int and matched by sequence number;
					// the first match is recorded.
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

				// The remaining entries are unique ids, compared with zar.e against each listed
				// unique id.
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
			if (sequences.size() > 1 && getConcurrency() == 0)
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
		// The pool size is the smaller of the resolved count and the pool's getRetryCount value: 5
		// resolved entries with a value of 3 open 3 connections.
		int poolSize = (sequenceToUniqueId.size() < this.session.getPool().getRetryCount() 
			? sequenceToUniqueId.size() 
				: this.session.getPool().getRetryCount());

		final Dictionary<Integer, Pop3Connection> dictionary = new Dictionary<Integer, Pop3Connection>();		
		// Free list of connection ids, shared with the completion callbacks; every access to it is
		// made under its lock.
		final List<Integer> available = new List<Integer>();
		// Each callback sets this after returning a connection, so the loops below sleep instead
		// of spinning.
		final com.aspose.email.internal.ah.zb resetEvent = new com.aspose.email.internal.ah.zb(false);
		
		final List<MailMessage> results = new List<MailMessage>();
		// The result is published before fetching starts, and callbacks add to this same list, so
		// messages appear in completion order, not request order.
		setResult(results);
		
		try
		{
			//Create connection pool (establish connections)
			for (int i = 0; i < poolSize; i++)
			{
				Pop3Connection connection =
					com.aspose.email.internal.hu.zb.a(this.session.getPool().acquireConnection(false, null),
							Pop3Connection.class);
				dictionary.addItem(connection.getConnectionId(), connection);
				available.addItem(connection.getConnectionId());
			}
			
			//Request loop
			for (KeyValuePair<Integer, String> data : sequenceToUniqueId)
			{
				// A value of 0 means no connection has been taken yet; the loop retries until one
				// is free, waiting on resetEvent between tries with getTimeout as the limit.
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
						if (!resetEvent.waitOne(getTimeout()))
						{
							throw new TimeoutException(
									"The operation '{0}' terminated. Timeout '{1}' has been reached.",
									getOperationName(), getTimeoutText());
						}
					}
				}
				
				Pop3Connection connection = (Pop3Connection)dictionary.get_Item(connectionId);
				// Each fetch runs on a pooled connection, is identified by unique id, and has
				// concurrency 1 so it does not spread further.
				FetchOperation operation = new FetchOperation(connection.getConnection(), data.getValue());
				operation.setConcurrency(1);

				// The connection id travels as the async state, which lets the callback put the
				// right id back on the free list.
				operation.beginExecute(new AsyncCallback()
					{
						@Override
						public void invoke(IAsyncResult iAsyncResult)
						{
							MailMessage message = (MailMessage) ((FetchOperation) iAsyncResult).getResult();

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
				// The callbacks set the event under this same lock, so resetting it here means a
				// completion after this check still wakes the wait. All fetches are done once
				// every pooled id is back on the free list.
				synchronized (available)
				{
					resetEvent.reset();
					if (available.size() == dictionary.size())
						break;
				}
			
				if (!resetEvent.waitOne(getTimeout()))
				{
					throw new TimeoutException(
							"The operation '{0}' terminated. Timeout '{1}' has been reached.", getOperationName(),
							getTimeoutText());
				}
			}
		}
		catch (RuntimeException ex)
		{
			// AsposeException and its subtypes pass through unchanged; other runtime failures are
			// wrapped in Pop3Exception.
			if (com.aspose.email.internal.hu.zb.b(ex, AsposeException.class))
			{
				throw ex;
			}
			
			throw new Pop3Exception("Operation failed.", ex);
		}
		finally
		{
			// Runs on success or failure: through SafeExecutor it closes the event and removes
			// from the pool every connection this method acquired.
			com.aspose.email.internal.threading.ObjectAction taskAction = new com.aspose.email.internal.threading.ObjectAction()
				{
					@Override
					public void invoke(Object state)
					{
						resetEvent.close();
						
						for (Pop3Connection pooledConnection : dictionary.getValues())
						{
							session.getPool().removeConnections(new int[] {pooledConnection.getConnectionId()});
						}
					}
				};
			
			com.aspose.email.internal.threading.SafeExecutor.run(taskAction);
		}
	}
	
	/**
	 * Fetches over this operation's own connection, one message at a time by sequence number, and
	 * buffers each message in a memory stream; results keep the dictionary's iteration order.
	 */
	private void fetchSequentially()
	{
		List<MailMessage> results = new List<MailMessage>();
		setResult(results);
		
		for (KeyValuePair<Integer, String> data : sequenceToUniqueId)
		{
			MemoryStream stream = new MemoryStream();
			
			MessageAppender command = new MessageAppender(this, data.getKey(), stream);
			command.execute();
			
			// Without this rewind, loadFromStream would start reading at the end of the written
			// data.
			stream.seek(0L, 0);
			results.addItem(MailMessage.loadFromStream(stream));
		}
	}
}
