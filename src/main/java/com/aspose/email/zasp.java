/*
 * Lists the messages in a POP3 mailbox, optionally fills in their headers, and filters them by a
 * MailQuery. run issues LIST through zasn and attaches unique ids from the connection's UIDL map.
 * Depending on the mode, it then fetches headers with TopCommand, either serially on this
 * connection or in parallel over extra pooled connections. The collection is published with
 * setResult and is replaced by a filtered collection when a query is given. Filtering turns the
 * query into XML and walks it recursively through matchesNode, matchesLeaf, compareText and
 * compareDate, which all look up operators and fields by position in operatorTable.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.zar;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;

import java.util.Iterator;

class zasp extends CompletableRequest
{
	/**
	 * Creates the list operation on the given connection.
	 */
	public zasp(IConnection connection, MailQuery queries, boolean fetchUniqueIds, int fetchingMode)
	{
		super(zbit.a(new byte[]{}), connection);
		
		this.query = queries;
		this.withDetails = fetchUniqueIds;
		this.options = fetchingMode;
	}


	/**
	 * Creates the list operation for the given client.
	 */
	public zasp(EmailClient client, MailQuery queries, boolean fetchUniqueIds, int fetchingMode)
	{
		super(zbit.a(new byte[]{}), client);
		
		query = queries;
		withDetails = fetchUniqueIds;
		options = fetchingMode;
	}

	@Override
	void run()
	{
		session = (Pop3Connection)getConnection();

		// Order matters: the optional FlushingSession and LIST run before the UIDL map is read,
		// and headers are fetched only after unique ids are attached, because fetchParallel looks
		// each message up by unique id.
		if (withDetails)
		{
			FlushingSession detailsCommand = new FlushingSession(this);
			detailsCommand.execute();
		}

		zasn listCommand = new zasn(this);
		listCommand.execute();

		Pop3MessageInfoCollection entries = listCommand.i();
		if (entries == null)
			entries = new Pop3MessageInfoCollection();
		messages = entries;
		
		boolean usePipelining = false;
		Pop3ConnectionOptions settings = (Pop3ConnectionOptions)session.getPool();
		if (settings.getPipelining() != null
			&& settings.getPipelining().booleanValue())
		{
			usePipelining = true;
		}

		// The map cached on the connection is reused; otherwise UIDL is sent and the cache is read
		// again.
		UidlMap uidlMap = session.getTransport();
		if (uidlMap == null)
		{
			UidlCommand uidlCommand = new UidlCommand(this);
			uidlCommand.execute();
			uidlMap = session.getTransport();
		}

		if (uidlMap != null)
		{
			for (Pop3MessageInfo message : messages)
			{
				message.setUniqueId(uidlMap.getUid(message.getSequenceNumber()));
			}
		}
		else
		{
			// Without a UIDL map the messages carry no unique ids, so the parallel path, which
			// maps ids back to numbers, is ruled out.
			usePipelining = false;
		}

		// Example: options 0 skips header fetching, and any mode with a bit set in 0xf fetches
		// headers. Concurrency 1 fetches serially, 0 fetches in parallel when pipelining and a
		// UIDL map are available, and any other value throws.
		if ((options & 0xf) != 0)
		{
			switch (getConcurrency())
			{
				case 1:
					fetchSerial();
					break;
				case 0:

					if (usePipelining)
					{
						fetchParallel();
					}
					else
					{
						// Fall back to the serial fetch
						fetchSerial();
					}
					break;
				default:
					throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", getConcurrency());
			} 
		}

		// The unfiltered list is set first; with a query it is replaced by a new collection that
		// holds only the matching items, in their original order.
		setResult(messages);
		
		if (query != null)
		{
			Pop3MessageInfoCollection filteredMessages = new Pop3MessageInfoCollection();
			
			for (Pop3MessageInfo item : messages)
			{
				if (a(item, query))
				{
					filteredMessages.addItem(item);
				}
			}
			
			setResult(filteredMessages);
		}
	}

	/**
	 * Assigns messages to connection ids round-robin in list order. Example: five messages and ids
	 * [7, 9] give 7 the first, third and fifth messages, and 9 the second and fourth. An id that
	 * receives no message gets no key.
	 */
	private Dictionary<Integer, List<Pop3MessageInfo>> partitionMessages(
			Pop3MessageInfoCollection allMessages, List<Integer> connectionsIds)
	{
		//Divide messages amongst connections
		Dictionary<Integer, List<Pop3MessageInfo>> messagesPerConnection =
				new Dictionary<Integer, List<Pop3MessageInfo>>();

		int connectionIndex = -1;

		for (Pop3MessageInfo message : allMessages)
		{
			connectionIndex++;
			
			if (connectionIndex >= connectionsIds.size())
			{
				connectionIndex = 0;
			}
			
			int connectionId = connectionsIds.get_Item(connectionIndex).intValue();
			if (!messagesPerConnection.containsKey(connectionId))
			{
				messagesPerConnection.addItem(connectionId, new List<Pop3MessageInfo>());
			}
			
			messagesPerConnection.get_Item(connectionId).addItem(message);
		}

		return messagesPerConnection;
	}

	private void fetchParallel()
	{
		//Create a pool of connections, divide the messages amongst them round-robin,
		//queue a request per message and then wait for all requests to finish
		int connectionsPoolSize = (messages.size() < session.getPool().getRetryCount() ? messages.size() : session.getPool().getRetryCount());
		final Dictionary<Integer, Pop3Connection> connectionsPool = new Dictionary<Integer, Pop3Connection>();

		final List<Integer> connectionsIds = new List<Integer>();
		// An empty result is published here; run overwrites it with messages after this method
		// returns.
		setResult(new List<Pop3MessageInfo>());

		try
		{
			//Create connection pool (establish connections)
			for (int i = 0; i < connectionsPoolSize; i++)
			{
				Pop3Connection connection =
					com.aspose.email.internal.hu.zb.a(session.getPool().acquireConnection(false, null),
							Pop3Connection.class);

				// Each pooled connection runs its own UIDL, so its transport can translate unique
				// ids into that connection's sequence numbers below.
				UidlCommand poolConnectionUidlCommand = new UidlCommand(connection.getConnection());
				poolConnectionUidlCommand.setTimeout(getTimeout());
				poolConnectionUidlCommand.execute();

				connectionsPool.addItem(connection.getConnectionId(), connection);
				connectionsIds.addItem(connection.getConnectionId());
			}

			//Divide messages amongst connections
			Dictionary<Integer, List<Pop3MessageInfo>> messagesPerConnection =
					partitionMessages(messages, connectionsIds);

			//Request loop
			Dictionary<String, TopCommand> topCommands =
					new Dictionary<String, TopCommand>();
			Dictionary<String, Pop3MessageInfo> mappedMessages =
					new Dictionary<String, Pop3MessageInfo>();

			for (KeyValuePair<Integer, List<Pop3MessageInfo>> connectionWork : messagesPerConnection)
			{
				int connectionId = connectionWork.getKey();
				Pop3Connection connection = connectionsPool.get_Item(connectionId);
				
				synchronized (connectionsIds)
				{
					// Each id is removed from connectionsIds once its work is being queued; the
					// list is not read again afterwards.
					connectionsIds.removeItem(connectionId);
				}

				for (Pop3MessageInfo message : connectionWork.getValue())
				{
					String name = message.getUniqueId();
					// Sequence numbers are resolved per connection from the unique id rather than
					// reused from this operation's LIST.
					int number = connection.getTransport().getNumber(name);

					//Send request
					mappedMessages.addItem(name, message);

					TopCommand command = new TopCommand(connection.getConnection(), number, 1);
					command.setTimeout(getTimeout());

					// Every TopCommand is started before any is awaited, so requests on different
					// connections overlap; each is stored under its unique id so its
					// Pop3MessageInfo can be found later.
					topCommands.addItem(name, (TopCommand)command.beginExecute(null, null));
				}
			}

			//Wait loop
			for (KeyValuePair<String, TopCommand> commandPair : topCommands)
			{
				TopCommand command = commandPair.getValue();
				command.waitForCompletion();
				command.verifyState();

				mappedMessages.get_Item(commandPair.getKey()).loadFromMailMessage(command.getMessage());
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
			// Runs on success or failure and removes from the pool every connection this method
			// acquired.
			com.aspose.email.internal.threading.ObjectAction taskAction = new com.aspose.email.internal.threading.ObjectAction()
				{
					@Override
					public void invoke(Object state)
					{
						for (Pop3Connection pooledConnection : connectionsPool.getValues())
						{
							session.getPool().removeConnections(new int[] {pooledConnection.getConnectionId()});
						}
					}
				};
			
			com.aspose.email.internal.threading.SafeExecutor.run(taskAction);
		}
	}

	/**
	 * Starts a TopCommand for every message on this operation's own connection before waiting on
	 * any, keyed by list index. It then waits in index order and loads each reply into the info at
	 * that index.
	 */
	private void fetchSerial()
	{
		//Request
		Dictionary<Integer, TopCommand> commands =
				new Dictionary<Integer, TopCommand>();
		
		for (int i = 0; i < messages.size(); i++)
		{
			TopCommand command = new TopCommand(this, messages.get_Item(i).getSequenceNumber(), 1);
			commands.addItem(i, (TopCommand) command.beginExecute(null, null));
		}
		
		//Wait loop
		for (KeyValuePair<Integer, TopCommand> commandPair : commands)
		{
			TopCommand command = commandPair.getValue();
			command.waitForCompletion();
			command.verifyState();

			messages.get_Item(commandPair.getKey().intValue()).loadFromMailMessage(command.getMessage());
		}
	}
	
	/**
	 * Evaluates the query against one message. The query is written as XML under
	 * ImapKeywords.rootElement and loaded into an XmlDocument, and the node picked by a selector
	 * built from the root and group element names is matched recursively. run calls this once per
	 * message, so the XML is rebuilt each time; a null message throws AsposeArgumentNullException.
	 */
	final boolean a(Pop3MessageInfo message, MailQuery query)
	{
		if (message == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));

		java.lang.String selector = zar.a(
				zbit.a(new byte[]{}),
				new Object[]{ImapKeywords.rootElement, ImapKeywords.groupElement});
		com.aspose.email.internal.xml.XmlDocument nodes = new com.aspose.email.internal.xml.XmlDocument();
		MemoryStream queryXmlStream = new MemoryStream();

		try
		{
			com.aspose.email.internal.xml.XmlWriter xmlWriter =
					com.aspose.email.internal.xml.XmlWriter.create(queryXmlStream);
			xmlWriter.writeStartElement(ImapKeywords.rootElement);

			query.writeTo(xmlWriter);

			xmlWriter.writeEndDocument();
			xmlWriter.flush();

			// Without this rewind, load would read from the end of the written data.
			queryXmlStream.seek(0L, 0);
			nodes.load(queryXmlStream);

			xmlWriter.close();
		}
		finally
		{
			if (queryXmlStream != null)
			{
				queryXmlStream.dispose();
			}
		}
		
		com.aspose.email.internal.ai.zgz queryNode = (com.aspose.email.internal.ai.zgz) nodes.selectSingleNode(selector);
		return matchesNode(message, queryNode);
	}
	
	/**
	 * When the node's ImapKeywords.operatorAttribute lookup is present, its position in
	 * operatorTable sets how children combine. Position 0 is true only if there is at least one
	 * child and every child matches; position 1 is true if any child matches. No children, or any
	 * other position, gives false. Otherwise a node with the field lookup is a leaf for
	 * matchesLeaf, and any other node is false.
	 */
	private boolean matchesNode(Pop3MessageInfo message, com.aspose.email.internal.ai.zgz node)
	{
		if (message == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));

		if (node == null)
		{
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
		}

		boolean value = false;
		
		if (node.l() != null)
		{
			if (node.l().a(ImapKeywords.operatorAttribute) != null)
			{
				String logicalOperator =
						node.l().a(ImapKeywords.operatorAttribute).m();

				switch (operatorTable.indexOf(logicalOperator))
				{
					case 0:
						{
							// Stops at the first child that does not match
							Iterator children = node.A().iterator();
							while (children.hasNext())
							{
								value = matchesNode(message, (com.aspose.email.internal.ai.zgz) children.next());
								if (!value)
									break;
							}
						}
						break;
					case 1:
						{
							// Stops at the first child that matches
							Iterator children = node.A().iterator();
							while (children.hasNext())
							{
								value = matchesNode(message, (com.aspose.email.internal.ai.zgz) children.next());
								if (value)
									break;
							}
						}
						break;
				}
			}
			else if (node.l().a(ImapKeywords.fieldAttribute) != null)
			{
				value = matchesLeaf(message, node);
			}
		}
		
		return value;
	}
	
	/**
	 * Reads the option, field, comparison and value lookups of a leaf; a missing field, comparison
	 * or value throws AsposeArgumentNullException, and case is ignored unless an option says
	 * otherwise.
	 */
	private boolean matchesLeaf(Pop3MessageInfo message, com.aspose.email.internal.ai.zgz node)
	{
		if (message == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));

		if (node == null)
		{
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
		}
		
		if (node.l() != null)
		{
			boolean ignoreCaseSensitivity = true;
			if(node.l().a(ImapKeywords.optionAttribute) != null)
			{
				boolean temp[] = new boolean[] { ignoreCaseSensitivity };
				com.aspose.email.internal.lang.BooleanUtils.tryParse( node.l().a(ImapKeywords.optionAttribute).m(), temp );
				ignoreCaseSensitivity = temp[0];
			}
			
			String field;
			if (node.l().a(ImapKeywords.fieldAttribute) != null)
			{
				field = node.l().a(ImapKeywords.fieldAttribute).m();
			}
			else
			{
				throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
			}
			
			String operatorID;
			if (node.l().a(ImapKeywords.comparisonAttribute) != null)
			{
				operatorID = node.l().a(ImapKeywords.comparisonAttribute).m();
			}
			else
			{
				throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
			}
			
			String param;
			if (node.l().a(ImapKeywords.valueAttribute) != null)
			{
				param = node.l().a(ImapKeywords.valueAttribute).m();
			}
			else
			{
				throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
			}
			
			if (zar.a(field) || zar.a(operatorID))
				return false;

			// Field positions 2 to 5 compare the message's To, CC, From and Subject text, position
			// 6 compares its date, and any other field throws AsposeNotSupportedException.
			switch (operatorTable.indexOf(field))
			{
				case 2:
					return compareText(
							message.getTo().toString(),
							operatorID, param, ignoreCaseSensitivity);
				case 3:
					return compareText(
							message.getCC().toString(),
							operatorID, param, ignoreCaseSensitivity);
				case 4:
					return compareText(
							message.getFrom().toString(),
							operatorID, param, ignoreCaseSensitivity);
				case 5:
					return compareText(message.getSubject(), operatorID,
							param, ignoreCaseSensitivity);
				case 6:  
					DateTime dt;
					
					// Example: a value of 10 characters counts as date only, so only the message's
					// date part is compared; 12 or more characters compares full date and time.
					// The value is parsed with the default DateFormatInfo.
					if (param.length() < 12)
					{
						// Date-time is not accurate, using date only filtering
						dt = message.getDateTime().getDate();
					}
					else
					{
						// Date-time is accurate
						dt = message.getDateTime();
					}
					
					return compareDate(
							dt.Clone(),
							operatorID,
							DateTime.parse(param, com.aspose.email.internal.globalization.DateFormatInfo.getDefaultInfo()).Clone());
				default:
					throw new AsposeNotSupportedException(zar.a(
							"Field '{0}' is not supported", new Object[]{field}));
			}
		}
		
		return false;
	}
	
	/**
	 * Positions 7 and 8 test messageText with zar.a and its negation and ignore queryString.
	 * Positions 9 and 10 search for queryString inside the text and are true when it is found or
	 * not found; 11 and 12 test whole-text equality. These last four treat null text as empty and,
	 * when ignoreCase is set, use StringComparisonHelper's default comparison; any other operator
	 * throws.
	 */
	private boolean compareText(String messageText, String operatorID, String queryString,
			boolean ignoreCase)
	{
		switch (operatorTable.indexOf(operatorID))
		{
			case 7:
				return zar.a(messageText);
			case 8:
				return !zar.a(messageText);
			case 9:
				messageText = messageText != null ? messageText : "";
				if (ignoreCase)
					return zar.f(messageText, queryString, StringComparisonHelper.getDefaultComparison()) != -1;
				else
					return zar.h(messageText, queryString) != -1;
			case 10:
				messageText = messageText != null ? messageText : "";
				if (ignoreCase)
					return zar.f(messageText, queryString, StringComparisonHelper.getDefaultComparison()) == -1;
				else
					return zar.h(messageText, queryString) == -1;
			case 11: // eq
				messageText = messageText != null ? messageText : "";
				if (ignoreCase)
					return zar.d(messageText, queryString, StringComparisonHelper.getDefaultComparison());
				else
					return zar.e(messageText, queryString);
			case 12: // !eq
				messageText = messageText != null ? messageText : "";
				if (ignoreCase)
					return !zar.d(messageText, queryString, StringComparisonHelper.getDefaultComparison());
				else
					return !zar.e(messageText, queryString);
		}
		
		throw new AsposeNotSupportedException(zar.a(
				"Operator '{0}' is not supported", new Object[]{operatorID}));
	}
	
	/**
	 * Positions 11 to 16 of operatorTable hold =, !=, <, >=, > and <=, and each maps to the
	 * matching DateTime operator. An operator for which zar.a holds throws
	 * AsposeArgumentNullException; any other unknown operator throws AsposeNotSupportedException.
	 */
	private boolean compareDate(DateTime messageDate, String operatorID, DateTime queryDate)
	{
		if(zar.a(operatorID))
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));

		switch (operatorTable.indexOf(operatorID))
		{
			case 11:
				return DateTime.op_Equality(messageDate, queryDate);
			case 12:
				return DateTime.op_Inequality(messageDate, queryDate);
			case 13:
				return DateTime.op_LessThan(messageDate, queryDate);
			case 14:
				return DateTime.op_GreaterThanOrEqual(messageDate, queryDate);
			case 15:
				return DateTime.op_GreaterThan(messageDate, queryDate);
			case 16:
				return DateTime.op_LessThanOrEqual(messageDate, queryDate);
			default:
				throw new AsposeNotSupportedException(zar.a("Operator '{0}' is not supported", new Object[]{operatorID}));
		}
	}

	/**
	 * Fetching mode from the constructor; run tests only its low four bits.
	 */
	private final int options;
	private final boolean withDetails;
	private final int defaultValue = 1;
	private MailQuery query;
	private Pop3Connection session;
	/**
	 * Collection that run builds from LIST and then updates in place with unique ids and headers.
	 */
	private Pop3MessageInfoCollection messages;
	
	/**
	 * Every switch in this class uses positions in this table, not the strings themselves, so
	 * reordering entries changes which field or operator each case handles.
	 */
	private static final com.aspose.email.internal.util.StringSwitch operatorTable =
	new com.aspose.email.internal.util.StringSwitch(zbit.a(new byte[]{}), "", "", "",
		zbit.a(new byte[]{}),
		zbit.a(new byte[]{}),
		zbit.a(new byte[]{}),
		zbit.a(new byte[]{}),
		zbit.a(new byte[]{}),
		zbit.a(new byte[]{}),
		zbit.a(new byte[]{}), "=",
		"!=", "<", ">=", ">", "<=");
}
