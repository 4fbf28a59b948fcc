/*
 * Implements an HTTP-based Exchange mailbox client. Every operation builds its request through
 * createRequest and createBaseRequest, which copy the client's connection settings onto it. The
 * operation then writes an XML or EML body and either checks the status code or parses the XML
 * reply with a PropertyReader. Folder and message listings go through searchItems and
 * parseSearchResponse, property lookups through findProperties, and contacts through
 * sendContactQuery with parseContactGroups or through resolveContactEntries. Backup copies
 * Exchange folders into a PersonalStorage, and restore copies a PersonalStorage back into the
 * mailbox, matching folders by display name and messages by subject and date. The state shared
 * between calls is the lazily loaded mailbox info, which supplies the drafts, submission, contacts
 * and root URIs, and the currentRequest field, which most request methods overwrite.
 */
package com.aspose.email;

import com.aspose.email.internal.aa.CertificateHolder;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.internal.xml.PropertyReader;
import com.aspose.email.internal.xml.XmlDocument;
import com.aspose.email.internal.ai.RestrictionNode;
import com.aspose.email.internal.ai.StructuredWriter;
import com.aspose.email.internal.xml.XmlWriter;
import com.aspose.email.internal.numerics.CharHelper;
import com.aspose.email.internal.numerics.DoubleHelper;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.Int64Helper;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.MailboxUriParts;
import com.aspose.email.internal.numerics.NumberParser;
import com.aspose.email.internal.numerics.ParseHelper;
import com.aspose.email.internal.numerics.RandomSource;
import com.aspose.email.internal.numerics.ShortHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.UInt16Helper;
import com.aspose.email.internal.ht.StreamCallback;
import com.aspose.email.internal.streams.ActionRunner;
import com.aspose.email.internal.hu.ConversionHelper;
import com.aspose.email.internal.lookup.StringSwitchMap;
import com.aspose.email.internal.io.PathUtils;
import com.aspose.email.internal.net.CookieContainer;
import com.aspose.email.internal.net.HttpWebResponse;
import com.aspose.email.internal.globalization.DateFormatInfo;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.NetworkCredential;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.collections.specialized.StringCollection;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.exceptions.WebException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;
import com.aspose.email.system.io.StreamReader;
import com.aspose.email.system.io.StreamWriter;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Provides functionality for accessing mail storage on MS Exchange server.
 */
public final class ExchangeClient extends ExchangeClientBase
{
	private static final String separatorText = StringHelper.concat(new String[] { zbit.a(new byte[]{}), zbit.a(new byte[]{}), zbit.a(new byte[]{}), zbit.a(new byte[]{}), zbit.a(new byte[]{}), zbit.a(new byte[]{}), zbit.a(new byte[]{}), zbit.a(new byte[]{}), zbit.a(new byte[]{}), zbit.a(new byte[]{}), zbit.a(new byte[]{}), " " });
	/**
	 * All three constructors set this to true and nothing changes it later, so searchItems always
	 * sets the content length of its search body.
	 */
	private final boolean sendContentLength;
	/**
	 * All three constructors set this to true; createBaseRequest passes it to each new request as
	 * its write-buffering flag.
	 */
	private final boolean sendBuffered;
	/**
	 * Filled on the first call to getMailboxInfo() and never cleared here; send, restore,
	 * listPublicFolders and both createContact overloads read their drafts, submission, root and
	 * contacts URIs from it.
	 */
	private ExchangeMailboxInfo mailboxInfo;
	/**
	 * Read by createBaseRequest when each request is built, so a change affects only requests
	 * created after it.
	 */
	private boolean sendChunked;
	/**
	 * Used to compute the content length of the bodies sent by getMailboxSize,
	 * fetchNamedProperties, findProperties, searchItems and sendContactQuery; the constructors set
	 * it to the library default codec.
	 */
	private EncodingProvider encoding;
	/**
	 * Holds the last request built by the methods that store their request here; each such call
	 * replaces it, so it only ever refers to the most recent of those operations.
	 */
	private RequestWrapper currentRequest;
	/**
	 * Attached to a new request by createBaseRequest only when it is non-null.
	 */
	private CertificateHolder clientCertificate;
	/**
	 * When non-null, this same container object is handed to every request built afterwards.
	 */
	private CookieContainer cookieContainer;
	/**
	 * The constructors turn keep-alive on; createBaseRequest copies the value onto each request.
	 */
	private boolean keepAlive;
	/**
	 * The constructors turn pre-authentication on; createBaseRequest copies the value onto each
	 * request.
	 */
	private boolean preAuthenticate;

	/** 
	 * Initializes a new instance of the ExchangeClient class.
	 * 
	 * @param mailboxUri Url of exchange server. This is combination of server address and relative path (the 
	 * following is an example of one of the possibility: 'https://localhost/exchange/username/').
	 * @param username The mailbox user name.
	 * @param password The mailbox user password.
	 */
	public ExchangeClient(String mailboxUri, String username, String password)
	{
		// Java requires the base constructor call to come first, so the URI is encoded and the
		// credential object is built before the null and empty checks below run.
		super(WebEncoder.encodeUrl(mailboxUri), new NetworkCredential(username, password), null);
		if (mailboxUri == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
		if (mailboxUri.length() == 0)
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
	
		// These are the defaults shared by all three constructors: pre-authentication and
		// keep-alive on, the library default codec, and sendBuffered and sendContentLength true.
		// Chunked sending keeps its Java default of false.
		this.setPreAuthenticate(true);
		this.setEncodingCodec(EncodingProvider.getDefault());
		this.setKeepAlive(true);
		sendBuffered = true;
		sendContentLength = true;
	
		resetLogSettings();
	}
	
	/** 
	 * Initializes a new instance of the ExchangeClient class.
	 * 
	 * @param mailboxUri Url of exchange server. This is combination of server address and relative path (the 
	 * following is an example of one of the possibility: 'https://localhost/exchange/username/').
	 * @param username The mailbox user name.
	 * @param password The mailbox user password.
	 * @param domain The domain name (the following is an example of one of the possibility: 'mydomain').
	 */
	public ExchangeClient(String mailboxUri, String username, String password, String domain)
	{
		// Works the same as the three-argument constructor, except that the domain is carried
		// inside the NetworkCredential.
		super(WebEncoder.encodeUrl(mailboxUri), new NetworkCredential(username, password, domain), null);
		if (mailboxUri == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
		if (mailboxUri.length() == 0)
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
	
		this.setPreAuthenticate(true);
		this.setEncodingCodec(EncodingProvider.getDefault());
		this.setKeepAlive(true);
		sendBuffered = true;
		sendContentLength = true;
	
		resetLogSettings();
	}
	
	/** 
	 * Initializes a new instance of the ExchangeClient class.
	 * 
	 * @param mailboxUri Url of exchange server. This is combination of server address and relative path (the 
	 * following is an example of one of the possibility: 'https://localhost/exchange/username/').
	 * @param credentials Contains the credentials of user to authenticate.
	 */
	public ExchangeClient(String mailboxUri, ICredentials credentials)
	{
		// Unlike the other two constructors, this one also rejects null credentials; that check
		// runs after the base constructor has already received them.
		super(WebEncoder.encodeUrl(mailboxUri), credentials, null);
		if (mailboxUri == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
		if (mailboxUri.length() == 0)
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
		if (credentials == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
	
		this.setPreAuthenticate(true);
		this.setEncodingCodec(EncodingProvider.getDefault());
		this.setKeepAlive(true);
		sendBuffered = true;
		sendContentLength = true;
	
		resetLogSettings();
	}
	
	public final CertificateHolder getClientCertificate()
	{
		return clientCertificate;
	}
	
	/**
	 * Takes effect for requests created after this call; requests that already exist are not
	 * updated.
	 */
	public final void setClientCertificate(CertificateHolder value)
	{
		clientCertificate = value;
	}
	
	public final boolean getKeepAlive()
	{
		return keepAlive;
	}
	
	/**
	 * Requests that already exist keep the setting they were built with; only later requests pick
	 * up the new value.
	 */
	public final void setKeepAlive(boolean value)
	{
		keepAlive = value;
	}
	
	public final boolean getPreAuthenticate()
	{
		return preAuthenticate;
	}
	
	public final void setPreAuthenticate(boolean value)
	{
		preAuthenticate = value;
	}
	
	/** 
	 * Gets value that allows to set encoding for client.
	 */
	public final Charset getEncoding()
	{
		// Converts the stored codec to a Charset on every call; the result is not cached.
		return EncodingProvider.toCharset(getEncodingCodec());
	}
	
	EncodingProvider getEncodingCodec()
	{
		return encoding;
	}
	
	/** 
	 * Sets value that allows to set encoding for client.
	 */
	public final void setEncoding(Charset value)
	{
		// Stores the codec derived from the Charset; later content-length computations use it.
		setEncodingCodec(EncodingProvider.fromCharset(value));
	}
	
	/**
	 * Package-level setter that the constructors use to store a codec directly, without going
	 * through a Charset.
	 */
	void setEncodingCodec(EncodingProvider value)
	{
		encoding = value;
	}
	
	/** 
	 * Gets the mailbox info.
	 */
	public final ExchangeMailboxInfo getMailboxInfo()
	{
		// Lazy load: the first call asks the server through getMailboxInfo(null), which resolves
		// to the configured mailbox URI. If that call throws, the cache stays null and the next
		// call tries again.
		ExchangeMailboxInfo info = mailboxInfo;
		if (info == null)
		{
			ExchangeMailboxInfo loaded = getMailboxInfo(null);
			mailboxInfo = loaded;
			info = loaded;
		}
	
		return info;
	}
	
	public final CookieContainer getCookieContainer()
	{
		return cookieContainer;
	}
	
	/**
	 * Both createBaseRequest and createRequest read this field, so setting it to null stops any
	 * container from being attached to new requests.
	 */
	public final void setCookieContainer(CookieContainer value)
	{
		cookieContainer = value;
	}
	
	/** 
	 * Gets a value indicating whether the ExchangeClient sends data to the server in chunks.
	 * The default is false.
	 */
	public final boolean getSendChunked()
	{
		return sendChunked;
	}
	
	/** 
	 * Sets a value indicating whether the ExchangeClient sends data to the server in chunks.
	 * The default is false.
	 */
	public final void setSendChunked(boolean value)
	{
		// Copied onto each request by createBaseRequest when that request is built.
		sendChunked = value;
	}
	
	/** 
	 * Moves message to specified folder.
	 * 
	 * @param msgInfo Message information for message to move.
	 * @param destinationFolderUri Uri of folder to move message in.
	 */
	public final void moveMessage(ExchangeMessageInfo msgInfo, String destinationFolderUri)
	{
		// Unlike the string overloads, this overload also rejects a destination that is blank
		// after trimming; the message is identified by its unique URI.
		if (msgInfo == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
		if (destinationFolderUri == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
	
		if (StringHelper.isNullOrEmpty(StringHelper.trim(destinationFolderUri)))
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
	
		// Moves without overwrite, sending a one-element array of the message's unique URI.
		moveItems(destinationFolderUri, false, new String[] { msgInfo.getUniqueUri() });
	}
	
	/** 
	 * Moves message to specified folder.
	 * 
	 * @param msgInfo Message information for message to move.
	 * @param destinationFolderUri Uri of folder to move message in.
	 * @param overwrite Specifies whether an existing item should be overwritten.
	 */
	public final void moveMessage(ExchangeMessageInfo msgInfo, String destinationFolderUri, boolean overwrite)
	{
		if (msgInfo == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
		if (destinationFolderUri == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
	
		if (StringHelper.isNullOrEmpty(StringHelper.trim(destinationFolderUri)))
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
	
		moveItems(destinationFolderUri, overwrite, new String[] { msgInfo.getUniqueUri() });
	}
	
	/** 
	 * Moves message in specified folder with specified Uri.
	 * 
	 * @param destinationFolderUri Uri of folder to move message in.
	 * @param messageUri Uri of message to move.
	 */
	public final void moveMessage(String destinationFolderUri, String messageUri)
	{
		// Null or empty arguments are rejected here, but unlike the info-based overloads a
		// destination made only of whitespace is let through.
		if (StringHelper.isNullOrEmpty(messageUri))
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
		if (StringHelper.isNullOrEmpty(destinationFolderUri))
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
	
		moveItems(destinationFolderUri, false, new String[] { messageUri });
	}
	
	/** 
	 * Moves message in specified folder with specified Uri.
	 * 
	 * @param destinationFolderUri Uri of folder to move message in.
	 * @param overwrite Specifies whether an existing item should be overwritten.
	 * @param messageUri Uri of message to move.
	 */
	public final void moveMessage(String destinationFolderUri, boolean overwrite, String messageUri)
	{
		if (StringHelper.isNullOrEmpty(messageUri))
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
		if (StringHelper.isNullOrEmpty(destinationFolderUri))
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
	
		moveItems(destinationFolderUri, overwrite, new String[] { messageUri });
	}
	
	/** 
	 * Moves items to specified folder.
	 * 
	 * @param destinationFolderUri Target folder Uri.
	 * @param itemsUriArray Uri array of items to move.
	 */
	public final void moveItems(String destinationFolderUri, String... itemsUriArray)
	{
		// Delegates with overwrite set to false.
		moveItems(destinationFolderUri, false, itemsUriArray);
	}
	
	/** 
	 * Moves items to specified folder. Specifies whether or not an item should be overwritten.
	 * 
	 * @param destinationFolderUri Target folder Uri.
	 * @param overwrite Specifies whether an existing item should be overwritten.
	 * @param itemsUriArray Uri array of items to move.
	 */
	public final void moveItems(String destinationFolderUri, boolean overwrite, String... itemsUriArray)
	{
		// The destination must be non-empty and at least one item URI must be given; an empty
		// varargs call is rejected.
		if (StringHelper.isNullOrEmpty(destinationFolderUri))
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
		if (itemsUriArray == null || itemsUriArray.length == 0)
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
	
		// One random source serves every item in the call; its next value supplies the last part
		// of each generated target name.
		RandomSource random = new RandomSource();
		// Items are moved one at a time in array order. An exception on any item stops the loop,
		// and items already moved stay moved.
		for (String item : itemsUriArray)
		{
			boolean retry = true;
			// Nothing limits the number of attempts: the loop keeps generating new names for as
			// long as the server answers with the retryable 412 described below.
			while (retry)
			{
				// The target is the destination folder, '/', the current tick count, '-', a new
				// GUID with its dashes removed, '-', and a random integer, so a retry always uses
				// a name built afresh.
				String destination = StringHelper.concat(new String[] { destinationFolderUri, "/", Int64Helper.format(DateTime.getNow().getTicks()), "-", StringHelper.replace(Guid.newGuid().toString(), "-", ""), "-", IntegerHelper.format(random.next()) });
				try
				{
					// The copy flag is false, so the item is moved; the timeout is the client's
					// timeout at the time of the call.
					sendRequest(item, destination, overwrite, false, ExchangeDefaults.defaultValue, getTimeout());
					retry = false;
				}
				catch (WebException we)
				{
					// The status is only available when the exception carries an HTTP response;
					// otherwise status stays null and the exception is rethrown below.
					HttpWebResponse status = ConversionHelper.castAs(we.getResponse(), HttpWebResponse.class);
					String descr = status != null ? status.getStatusDescription() : null;
					if (descr == null)
						descr = "";
					// a name collision at the destination is retried with a new generated name
					if (status != null && status.getStatusCode() == 412 && zbit.a(new byte[]{}).equals(StringHelper.toUpper(descr)))
						continue;
					// Any other status, or a 412 with a different description, ends the move with
					// the original exception.
					throw we;
				}
			}
		}
	}
	
	/**
	 * Sends one request to item that carries the destination, a value header, and the overwrite
	 * and copy headers. The response is only disposed, so success means getResponse returned
	 * without throwing. Both moveItems and send, which hands a draft to the submission URI, use
	 * it.
	 */
	private void sendRequest(String item, String destination, boolean overwrite, boolean copy, String headerValue, int timeout)
	{
		ResponseWrapper response = null;
		try
		{
			RequestWrapper request = createRequest(zbit.a(new byte[]{}), item);
			request.getHeaders().add(zbit.a(new byte[]{}), destination);
			request.getHeaders().add(zbit.a(new byte[]{}), headerValue);
			// The caller's timeout is applied after the base request has already taken the client
			// timeout, so the value passed here wins.
			request.setTimeout(timeout);
			request.getHeaders().add(zbit.a(new byte[]{}), overwrite ? "" : "");
			request.getHeaders().add(zbit.a(new byte[]{}), copy ? "" : "");
			// Server errors surface as exceptions from getResponse; the finally block still
			// releases a response if one was returned.
			response = request.getResponse();
		}
		finally
		{
			if (response != null)
			{
				response.dispose();
			}
		}
	}
	
	/** 
	 * Gets mailbox folder size.
	 * 
	 * @return long
	 */
	public final long getMailboxSize()
	{
		return getMailboxSize(null);
	}
	
	/** 
	 * Gets mailbox folder size.
	 * 
	 * @param mailbox Mailbox name.
	 * @return long
	 */
	public final long getMailboxSize(String mailbox)
	{
		// Sends a search formatted with the resolved mailbox URI and adds up the sizes that the
		// response reports, through sumContentLength.
		String searchTemplate = zbit.a(new byte[]{});
		ResponseWrapper response = null;
		// A null or empty mailbox name means the configured mailbox URI itself.
		String uri = resolveMailboxUri(mailbox);
		try
		{
			currentRequest = createRequest(zbit.a(new byte[]{}), uri);
			String message = buildRequestBody(StringHelper.format(searchTemplate, new Object[] { uri }), null, null);
			currentRequest.setContentType(zbit.a(new byte[]{}));
			currentRequest.getHeaders().add(zbit.a(new byte[]{}), "");
			// The content length is set before the body stream is opened and is computed from the
			// client's encoding field.
			currentRequest.setContentLength((long) encoding.getByteCount(message));
			StreamWriter writer = new StreamWriter(currentRequest.getRequestStream());
			try
			{
				writer.write(message);
			}
			finally
			{
				writer.close();
			}
			response = currentRequest.getResponse();
			// sumContentLength closes the body stream itself; the finally block then disposes the
			// response.
			return sumContentLength(response.getBody());
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		finally
		{
			if (response != null)
			{
				response.dispose();
			}
		}
	}
	
	/** 
	 * Gets version information.
	 * 
	 * @return String
	 */
	public final String getVersionInfo()
	{
		// The body is encoded with the library default codec rather than the client's encoding
		// setting, and its byte length becomes the content length.
		byte[] query = EncodingProvider.getDefault()
				.getBytes(StringHelper.format(zbit.a(new byte[]{}), new Object[] { getMailboxUri() }));
		RequestWrapper request = createRequest(zbit.a(new byte[]{}), getMailboxUri());
		request.setContentLength((long) query.length);
		request.setContentType(zbit.a(new byte[]{}));
		Stream st = request.getRequestStream();
		try
		{
			st.write(query, 0, query.length);
		}
		finally
		{
			if (st != null)
			{
				st.dispose();
			}
		}
		// Only one header of the response is read; the body is never consumed, and the response is
		// disposed after the header value has been taken.
		ResponseWrapper response = request.getResponse();
		try
		{
			return response.getHeaders().get(zbit.a(new byte[]{}));
		}
		finally
		{
			if (response != null)
			{
				response.dispose();
			}
		}
	}
	
	/** 
	 * Gets the mailbox info.
	 * 
	 * @param mailbox Mailbox name.
	 * @return ExchangeMailboxInfo
	 */
	public final ExchangeMailboxInfo getMailboxInfo(String mailbox)
	{
		// Requests every property that a fresh WebDavMailboxInfo lists, in one query, then copies
		// each returned value into the entry with the same name and namespace.
		WebDavMailboxInfo info = new WebDavMailboxInfo();
		try
		{
			String inboxPath = resolveMailboxUri(mailbox);
			// Each attribute pairs a property's name with its namespace, in the same order as
			// getFolderProperties().
			KeyValuePair2[] attributes = new KeyValuePair2[info.getFolderProperties().length];
			for (int i = 0; i < info.getFolderProperties().length; i++)
			{
				String name = info.getFolderProperties()[i].getName();
				String ns = info.getFolderProperties()[i].getNamespace();
				attributes[i] = new KeyValuePair2(name, ns);
			}
			NamedValue3[] values = findProperties(inboxPath, attributes);
			// Every returned value is checked for each requested property, so if the server
			// returns the same name and namespace twice the last one wins; properties with no
			// match keep the value WebDavMailboxInfo gave them.
			for (int i = 0; i < info.getFolderProperties().length; i++)
			{
				for (int j = 0; j < values.length; j++)
				{
					if (StringHelper.areEqual(info.getFolderProperties()[i].getName(), values[j].getName()) && StringHelper.areEqual(info.getFolderProperties()[i].getNamespace(), values[j].getNamespace()))
					{
						// Values are URL-decoded with decodeUrl before they are stored.
						info.getFolderProperties()[i].setValue(decodeUrl(values[j].getValue()));
					}
				}
			}
			// The resolved URI, not the mailbox argument, is recorded as the mailbox URI.
			info.setMailboxUri(inboxPath);
			return info;
		}
		catch (ExchangeException e)
		{
			throw e;
		}
		catch (RuntimeException e)
		{
			// ExchangeException passes through unchanged, while any other runtime failure is
			// wrapped here with its message and cause.
			throw new ExchangeException(e.getMessage(), e);
		}
	}
	
	/** 
	 * Gets message list from specified folder.
	 * 
	 * @param folder Folder Uri.
	 * @param messageClass Message class.
	 * @param recursive If set to true retrieves every single message in the remote mailbox including 
	 * messages placed in sub-folders. If set to false retrieves every single message in the 
	 * currently selected folder.
	 * @return ExchangeMessageInfoCollection
	 */
	public final ExchangeMessageInfoCollection listMessages(String folder, String messageClass, boolean recursive)
	{
		// The folder is URL-encoded once and serves both as the request target and as the first
		// template argument; messageClass fills the second argument and is not encoded here.
		if (StringHelper.isNullOrEmpty(folder))
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
	
		String query = StringHelper.concat(new String[] {});
		String searchQuery = StringHelper.concat(new String[] {});
		String uri = WebEncoder.encodeUrl(folder);
		// Passing -1 means no range is requested, so every matching item comes back.
		return ParsedMessageInfoCollection.fromFolders(searchItems(uri, StringHelper.format(recursive ? searchQuery : query, new Object[] { uri, messageClass }), -1));
	}
	
	/** 
	 * Gets message list from specified folder.
	 * 
	 * @param folder Folder Uri.
	 * @param recursive If set to true retrieves every single message in the remote mailbox including 
	 * messages placed in sub-folders. If set to false retrieves every single message in the 
	 * currently selected folder.
	 * @return ExchangeMessageInfoCollection
	 */
	public final ExchangeMessageInfoCollection listMessages(String folder, boolean recursive)
	{
		// recursive maps to option bit 1 (value 1 or 0); bit 2 stays clear, so attachment details
		// are not fetched.
		return listMessagesByOption(folder, -1, recursive ? 1 : 0);
	}
	
	/** 
	 * List messages from the specified folder.
	 * 
	 * @param folder Folder Uri.
	 * @param query The filter query string.
	 * @return ExchangeMessageInfoCollection
	 */
	public final ExchangeMessageInfoCollection listMessages(String folder, String query)
	{
		// Both arguments are required. The query is URL-encoded and sent as the whole search
		// condition instead of being placed into a template.
		if (StringHelper.isNullOrEmpty(folder))
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
		if (StringHelper.isNullOrEmpty(query))
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
	
		return ParsedMessageInfoCollection.fromFolders(searchItems(WebEncoder.encodeUrl(folder), WebEncoder.encodeUrl(query), -1));
	}
	
	/** 
	 * List messages from the specified folder.
	 * 
	 * @param folder A folder Uri for which a message list should be returned. The parameter is necessary.
	 * @param query A mail query on which a return collection of messages should be
	 * filtered. The parameter is necessary.
	 * @param recursive Set to true to search in sub-folders too, false to search the current folder only.
	 * @return ExchangeMessageInfoCollection
	 */
	public final ExchangeMessageInfoCollection listMessages(String folder, MailQuery query, boolean recursive)
	{
		// The MailQuery is turned into restriction text by buildMailQuery, URL-encoded, and placed
		// with the encoded folder into either the current-folder template or the deep template.
		if (StringHelper.isNullOrEmpty(folder))
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
		if (query == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
	
		String folderUri = WebEncoder.encodeUrl(folder);
		String currentFolderQuery = StringHelper.concat(new String[] {});
		String deepQuery = StringHelper.concat(new String[] {});
		String filterQuery = WebEncoder.encodeUrl(buildMailQuery(query));
		String searchQuery = StringHelper.format(recursive ? deepQuery : currentFolderQuery, new Object[] { folderUri, filterQuery });
		int maxItems = -1;
		return ParsedMessageInfoCollection.fromFolders(searchItems(folderUri, searchQuery, -1));
	}
	
	/** 
	 * Gets messages which contain specified message id.
	 * 
	 * @param folder Folder Uri for search.
	 * @param messageId ID of message for search.
	 * @return ExchangeMessageInfoCollection
	 */
	public final ExchangeMessageInfoCollection listMessagesById(String folder, String messageId)
	{
		// Both the folder and the id must be non-empty.
		if (StringHelper.isNullOrEmpty(folder))
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
		if (StringHelper.isNullOrEmpty(messageId))
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
	
		// Angle brackets are added only where they are missing: id123 becomes <id123>, <id123 only
		// gains the closing bracket, and an id already in brackets is left unchanged.
		if (!StringHelper.startsWith(messageId, "<"))
			messageId = StringHelper.concat(new String[] { "<", messageId });
	
		if (!StringHelper.endsWith(messageId, ">"))
			messageId = StringHelper.concat(messageId, ">");
	
		// The unencoded folder and the bracketed id fill the template, and listMessages(String,
		// String) then URL-encodes the resulting query as a whole.
		return listMessages(folder, StringHelper.format(StringHelper.concat(new String[] {}), new Object[] { folder, messageId }));
	}
	
	/** 
	 * Gets message list from specified folder using the specified options.
	 * 
	 * @param folder Folder Uri.
	 * @param options Allows using options.
	 * @return ExchangeMessageInfoCollection
	 */
	public final ExchangeMessageInfoCollection listMessagesByOption(String folder, int options)
	{
		// Delegates with no message limit (-1).
		return listMessagesByOption(folder, -1, options);
	}
	
	/** 
	 * Saves message from specified Uri to local file.
	 * 
	 * @param messageUri Uri of message on Exchange server.
	 * @param path Absolute path of local file to save message to.
	 */
	public final void saveMessage(String messageUri, String path)
	{
		// Downloads the raw message body into a file in 1024-byte chunks, using begin/end read
		// pairs that each complete one read before the next starts.
		if (messageUri == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
		if (messageUri.length() == 0)
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
		if (path == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
		if (path.length() == 0)
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
	
		// The request goes to the encoded URI; the argument checks above use the raw string.
		String uri = WebEncoder.encodeUrl(messageUri);
		RequestWrapper request = createRequest(zbit.a(new byte[]{}), uri);
		request.getHeaders().add(zbit.a(new byte[]{}), "");
		// The file is opened before the response is requested, so the finally block disposes it
		// whether or not the download succeeds. The two mode arguments are passed straight to
		// FileStream.
		FileStream destination = new FileStream(path, 2, 2);
		try
		{
			Stream source = request.endRequest(request.beginRequest(null, null)).getBody();
			byte[] buffer = new byte[1024];
			// A read that returns 0 marks the end of the body; any positive count is written out
			// before the next read starts.
			int num = source.endRead(source.beginRead(buffer, 0, buffer.length, null, null));
			while (num > 0)
			{
				destination.write(buffer, 0, num);
				num = source.endRead(source.beginRead(buffer, 0, buffer.length, null, null));
			}
			source.close();
			// When the library is licensed, metering reports the length of the finished file once,
			// after every chunk has been written.
			if (LicenseChecker.isLicensed())
			{
				Metered.reportStreamLength(destination);
			}
		}
		finally
		{
			if (destination != null)
			{
				destination.dispose();
			}
		}
	}
	
	/** 
	 * Saves message from specified Uri to a stream.
	 * 
	 * @param messageUri Uri of message on Exchange server.
	 * @param stream Stream to save message to.
	 */
	public final void saveMessage(final String messageUri, OutputStream stream)
	{
		// Wraps the Java output stream in a StreamCallback; ActionRunner then hands the adapted
		// Stream to saveMessageInternal.
		ActionRunner.run(new StreamCallback(stream)
		{
			@Override
			public void process(Stream target)
			{
				ExchangeClient.this.saveMessageInternal(messageUri, target);
			}
		});
	}
	
	/**
	 * Uses the same download loop as the file overload but copies into any Stream. When licensed,
	 * it reports the byte count of each chunk as it goes instead of one total. The caller keeps
	 * ownership of stream, and only the source body is closed here. loadMailMessage calls it with
	 * a MemoryStream.
	 */
	public void saveMessageInternal(String messageUri, Stream stream)
	{
		// A null or empty URI raises the two-argument null-argument exception, whereas the file
		// overload tells null and empty apart.
		if (StringHelper.isNullOrEmpty(messageUri))
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
		if (stream == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
	
		String uri = WebEncoder.encodeUrl(messageUri);
		RequestWrapper request = createRequest(zbit.a(new byte[]{}), uri);
		request.getHeaders().add(zbit.a(new byte[]{}), "");
		Stream source = request.endRequest(request.beginRequest(null, null)).getBody();
		byte[] buffer = new byte[1024];
		int num = source.endRead(source.beginRead(buffer, 0, buffer.length, null, null));
		while (num > 0)
		{
			if (LicenseChecker.isLicensed())
			{
				Metered.reportConsumedBytes(num);
			}
			stream.write(buffer, 0, num);
			num = source.endRead(source.beginRead(buffer, 0, buffer.length, null, null));
		}
		source.close();
	}
	
	/** 
	 * Sends message on Exchange server.
	 * 
	 * @param message Message object.
	 */
	public final void send(MailMessage message)
	{
		// Puts the message into the drafts folder as a new item, then asks the server to move that
		// item to the submission URI.
		if (message == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
	
		// The caller's message object is changed here: its draft flag is cleared before it is
		// serialised.
		message.isDraft(false);
		String subject = StringHelper.EMPTY;
		String itemName = Guid.newGuid().toString();
		// The item URI is the drafts URI from the cached mailbox info, '/', a new GUID and a fixed
		// suffix; getMailboxInfo() loads the cache on first use.
		String destinationUri = StringHelper.concat(new String[] { getMailboxInfo().getDraftsUri(), "/", itemName, zbit.a(new byte[]{}) });
		ResponseWrapper response = null;
		try
		{
			RequestWrapper request = createRequest(zbit.a(new byte[]{}), destinationUri);
			MemoryStream stream = new MemoryStream();
			try
			{
				// The EML is buffered in memory so that its exact length can be set before the
				// request stream is opened.
				message.writeEml(stream);
				stream.setPosition(0L);
				byte[] buffer = stream.toArray();
				request.setContentLength((long) buffer.length);
				Stream requestStream = request.getRequestStream();
				// If getRequestStream returns null, nothing is written, and the status check below
				// decides the outcome.
				if (requestStream != null)
				{
					requestStream.write(buffer, 0, buffer.length);
					requestStream.close();
				}
			}
			finally
			{
				if (stream != null)
				{
					stream.dispose();
				}
			}
	
			response = request.getResponse();
	
			// Any status other than 201 from the upload stops here, before submission is
			// attempted.
			if (response.getStatusCode() != 201)
				throw new ExchangeException(zbit.a(new byte[]{}));
	
			// Submission uses a fixed timeout of 86,400,000 ms, one day, instead of the client's
			// timeout.
			sendRequest(destinationUri, getMailboxInfo().getSubmissionUri(), false, false, ExchangeDefaults.defaultValue, 86400000);
		}
		catch (ExchangeException e)
		{
			throw e;
		}
		catch (RuntimeException ex)
		{
			// Other runtime failures from either request are wrapped in ExchangeException with the
			// cause kept.
			throw new ExchangeException(zbit.a(new byte[]{}), ex);
		}
		finally
		{
			if (response != null)
			{
				response.dispose();
			}
		}
	}
	
	/** 
	 * Marks a message as read.
	 * 
	 * @param messageUri Message URI.
	 */
	public final void setReadFlag(String messageUri)
	{
		// Delegates with suppressReceipt set to true.
		setReadFlag(messageUri, true);
	}
	
	/** 
	 * Marks a message as read.
	 * 
	 * @param messageUri Message URI.
	 * @param suppressReceipt true to suppress event generation; otherwise, false.
	 */
	public final void setReadFlag(String messageUri, boolean suppressReceipt)
	{
		// Sends a formatted body to the message URI exactly as given, without encodeUrl, and
		// disposes the response at once; the suppressReceipt argument is not read in this body.
		if (StringHelper.isNullOrEmpty(messageUri))
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
	
		String tm = StringHelper.format(StringHelper.concat(new String[] {}), new Object[] {});
		RequestWrapper request = createRequest(zbit.a(new byte[]{}), messageUri);
		request.setContentType(zbit.a(new byte[]{}));
		// The content length is the byte count of the body in the library default codec.
		request.setContentLength((long) EncodingProvider.getDefault().getBytes(tm).length);
		StreamWriter writer = new StreamWriter(request.getRequestStream());
		try
		{
			writer.write(tm);
		}
		finally
		{
			writer.close();
		}
		request.getResponse().dispose();
	}
	
	/** 
	 * Gets all public folders.
	 * 
	 * @return ExchangeFolderInfoCollection
	 */
	public final ExchangeFolderInfoCollection listPublicFolders()
	{
		// Derives a URI on the same server as the mailbox root: scheme and host, the port only
		// when it is not the scheme default, then a fixed path. It then lists that folder's
		// children.
		MailboxUriParts uriParts = new MailboxUriParts(getMailboxInfo().getRootUri());
		TextBuilder sBuild = new TextBuilder();
		sBuild.appendFormat(zbit.a(new byte[]{}), new Object[] { uriParts.getScheme(), uriParts.getHost() });
	
		if (!uriParts.isDefaultPort())
			sBuild.appendFormat(zbit.a(new byte[]{}), new Object[] { Integer.valueOf(uriParts.getPort()) });
	
		sBuild.append(zbit.a(new byte[]{}));
		return listSubFolders(sBuild.toString());
	}
	
	/** 
	 * Gets subfolders list.
	 * 
	 * @param parentFolderUri Parent folder Uri to search child folders in.
	 * @return ExchangeFolderInfoCollection
	 */
	public final ExchangeFolderInfoCollection listSubFolders(String parentFolderUri)
	{
		// A null name selects the template that returns every child folder of the parent.
		return listFolders(parentFolderUri, null);
	}
	
	/** 
	 * Returns a message from the server.
	 * 
	 * @param messageUri Message URI.
	 * @return MailMessage
	 */
	public final MailMessage fetchMessage(String messageUri)
	{
		// Null and empty URIs are rejected separately before anything is sent.
		if (messageUri == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
	
		if (messageUri.length() == 0)
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
	
		// The URI is encoded and loaded through loadMailMessage, which buffers the whole message
		// in memory before parsing it.
		return loadMailMessage(WebEncoder.encodeUrl(messageUri));
	}
	
	/** 
	 * Returns a message from the server.
	 * 
	 * @param messageUri Message URI.
	 * @return MapiMessage
	 */
	public final MapiMessage fetchMapiMessage(String messageUri)
	{
		if (messageUri == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
	
		if (messageUri.length() == 0)
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
	
		// Two server round trips follow: first the message body, then its named properties, both
		// addressed by the encoded form of the same URI.
		MailMessage mailMessage = fetchMessage(messageUri);
		NamedPropertySpec[] namedProperties = fetchNamedProperties(WebEncoder.encodeUrl(messageUri));
	
		// The converted message's named-property mapping data is then extended by
		// applyNamedProperties.
		MapiMessage message = MapiMessage.fromMailMessage(mailMessage);
	
		applyNamedProperties(message, namedProperties);
	
		return message;
	}
	
	/**
	 * Adds server-side named properties to a converted MapiMessage. Two growing buffers are copied
	 * from the mapping storage: a name buffer and an 8-byte descriptor buffer. Each spec gets its
	 * name and a descriptor appended, a property created under a tag derived from the descriptor
	 * index, and an 8-byte entry appended to a hash bucket. Both buffers are written back only
	 * after all specs are processed.
	 */
	private void applyNamedProperties(MapiMessage message, NamedPropertySpec[] specs)
	{
		MemoryStream namedMappingStream = new MemoryStream();
		try
		{
			// Both streams start with the current data of the two mapping properties, so new
			// entries are appended after the existing ones. The code assumes both properties are
			// already present in the storage.
			namedMappingStream.write(message.namedPropertyMappingStorage.getProperties().get_Item(262402L).getData(), 0,
					message.namedPropertyMappingStorage.getProperties().get_Item(262402L).getData().length);
			MemoryStream mappingDescrStream = new MemoryStream();
			try
			{
				mappingDescrStream.write(message.namedPropertyMappingStorage.getProperties().get_Item(196866L).getData(), 0,
						message.namedPropertyMappingStorage.getProperties().get_Item(196866L).getData().length);
	
				// Specs are processed in server order, and each one's descriptor index depends on
				// how many entries came before it.
				for (NamedPropertySpec spec : specs)
				{
					// A spec with one particular name is not treated as a named property: it only
					// sets the message class and adds nothing to the buffers.
					if (zbit.a(new byte[]{}).equals(spec.getName()))
					{
						message.setMessageClassProperty(spec.getValue());
					}
					else
					{
						// The entity-decoded text is what the type switch below parses.
						String value = WebEncoder.decodeEntities(spec.getValue());
						// The offset of this name inside the name buffer is taken before writing
						// and kept to 32 bits for the descriptor.
						long offset = namedMappingStream.getLength() & 0xFFFFFFFFL;
	
						byte[] spName = EncodingProvider.getUnicode().getBytes(spec.getName());
						// Each name record is a 4-byte length followed by the name bytes in the
						// Unicode encoding.
						namedMappingStream.write(BitConverter.getBytesInt32(spName.length), 0, 4);
						// After this write, the padding step rounds the length up; a buffer 10
						// bytes long gets 2 zero bytes and reaches 12, and a length already
						// divisible by 4 gets none.
						namedMappingStream.write(spName, 0, spName.length);
						// pad the name stream to a 4-byte boundary
						if (namedMappingStream.getLength() % 4L > 0L)
							namedMappingStream.write(new byte[(int) (4L - namedMappingStream.getLength() % 4L)], 0,
									(int) (4L - namedMappingStream.getLength() % 4L));
	
						// Index of the new descriptor: entries are 8 bytes each, so a 24-byte
						// buffer gives index 3.
						int spindex = (int) (mappingDescrStream.getLength() / 8L);
	
						// Each descriptor holds a 4-byte name offset, a 2-byte kind of 5 and a
						// 2-byte index, 8 bytes in all, which keeps the length/8 index rule valid.
						mappingDescrStream.write(BitConverter.getBytesUInt32(offset), 0, 4);
						int propertyKind = 5;
						mappingDescrStream.write(BitConverter.getBytesUInt16(5), 0, 2);
						mappingDescrStream.write(BitConverter.getBytesUInt16(spindex), 0, 2);
	
						// Because + binds tighter than <<, (32768 + index) is shifted left 16 bits
						// and then ORed with the type. Index 0 with type 3 gives 0x80000003, and
						// index 1 gives 0x80010003.
						long pi = 32768L + (spindex & 0xffff) << 16 | spec.getType() & 0xffffffffL;
						// vi is used only by the default branch of the switch below.
						String vi = StringHelper.concat(new String[] { zbit.a(new byte[]{}), Int64Helper.format(pi, "") });
	
						// Eight zeroed bytes; the narrower values fill only their leading bytes
						// and leave the rest zero.
						byte[] valueBytes = new byte[8];
						MapiProperty property;
	
						// The type selects the parse: 2 and 11 as a 16-bit integer, 3 as 32-bit, 4
						// as single precision, 5 as double, 6 as a scaled 64-bit value, 20 as a
						// 64-bit integer, 64 as a date, and anything else as encoded text. If a
						// parse throws, the exception leaves the method before either buffer is
						// written back.
						switch (spec.getType())
						{
							case 2:
							case 11:
								Array.boxing(BitConverter.getBytesInt16(ShortHelper.parse(value))).copyTo(Array.boxing(valueBytes), 0);
								property = new MapiProperty(pi, valueBytes);
								break;
							case 3:
								Array.boxing(BitConverter.getBytesInt32(IntegerHelper.parse(value))).copyTo(Array.boxing(valueBytes), 0);
								property = new MapiProperty(pi, valueBytes);
								break;
							case 4:
								Array.boxing(BitConverter.getBytesSingle(NumberParser.parse(value))).copyTo(Array.boxing(valueBytes), 0);
								property = new MapiProperty(pi, valueBytes);
								break;
							case 5:
								property = new MapiProperty(pi, BitConverter.getBytesDouble(DoubleHelper.parse(value)));
								break;
							case 6:
								{
									// The number is multiplied by 10000 before it is cast to a
									// long, so "1.5" is stored as 15000.
									long currency = ConversionHelper.castFloatToLong(NumberParser.parse(value) * 10000.0F, 13);
									property = new MapiProperty(pi, BitConverter.getBytesInt64(currency));
									break;
								}
							case 20:
								property = new MapiProperty(pi, BitConverter.getBytesInt64(Int64Helper.parse(value)));
								break;
							case 64:
								property = MapiProperty.createFromDateTime(pi, DateTime.parse(value).Clone());
								break;
							default:
								property = new MapiProperty(vi, pi, 6L, EncodingProvider.getStringEncoding().getBytes(value));
								break;
						}
	
						// The property is added to the message under the tag computed above.
						message.internalProperties.add(pi, property);
	
						// The bucket key comes from a hash of the encoded name bytes.
						long crc = MapiPropertyUtils.computeHash(spName);
						// Bucket key: ((crc XOR 5) mod 31) plus 4096, shifted left 16 bits and
						// ORed with 0x102. For crc 10 the remainder is 15, giving 4111 = 0x100F,
						// so the key is 0x100F0102.
						long mask = 4096L + (((crc & 0xffffffffL ^ 5L) & 0xffffffffL) % 31L & 0xffffffffL) << 16 | 0x102L;
	
						// Each bucket entry holds the 4-byte hash, a 2-byte kind of 5 and the
						// 2-byte descriptor index.
						byte[] val = new byte[8];
						Array.boxing(BitConverter.getBytesUInt32(crc)).copyTo(Array.boxing(val), 0);
						Array.boxing(BitConverter.getBytesUInt16(5)).copyTo(Array.boxing(val), 4);
						Array.boxing(BitConverter.getBytesUInt16(spindex)).copyTo(Array.boxing(val), 6);
	
						// An existing bucket grows by 8 bytes, for example from 16 to 24, with the
						// new entry last; otherwise a bucket holding only this entry is created.
						if (message.namedPropertyMappingStorage.getProperties().containsKey(mask))
						{
							byte[] nval = new byte[message.namedPropertyMappingStorage.getProperties().get_Item(mask).getData().length + 8];
							Array.boxing(message.namedPropertyMappingStorage.getProperties().get_Item(mask).getData()).copyTo(Array.boxing(nval), 0);
							Array.boxing(val).copyTo(Array.boxing(nval), nval.length - 8);
							message.namedPropertyMappingStorage.getProperties().get_Item(mask).updateData(nval);
						}
						else
							message.namedPropertyMappingStorage.getProperties().add(mask, new MapiProperty(mask, val));
					}
				}
				// The descriptor buffer is written back inside its own try, before that stream is
				// disposed; the name buffer is written back after it.
				message.namedPropertyMappingStorage.getProperties().get_Item(196866L).updateData(mappingDescrStream.toArray());
			}
			finally
			{
				if (mappingDescrStream != null)
				{
					mappingDescrStream.dispose();
				}
			}
	
			message.namedPropertyMappingStorage.getProperties().get_Item(262402L).updateData(namedMappingStream.toArray());
		}
		finally
		{
			if (namedMappingStream != null)
			{
				namedMappingStream.dispose();
			}
		}
	}
	
	/** 
	 * Deletes message by its Uri.
	 * 
	 * @param messageUri Uri of message to delete.
	 */
	public final void deleteMessage(String messageUri)
	{
		// Delegates with suppressReceipt set to false.
		deleteMessage(messageUri, false);
	}
	
	/** 
	 * Deletes message by its Uri.
	 * 
	 * @param messageUri Uri of message to delete.
	 * @param suppressReceipt true to suppress event generation; otherwise, false.
	 */
	public final void deleteMessage(String messageUri, boolean suppressReceipt)
	{
		// Null and empty URIs are rejected with different exception types.
		if (messageUri == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
		if (messageUri.length() == 0)
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
	
		ResponseWrapper response = null;
		String uri = WebEncoder.encodeUrl(messageUri);
	
		try
		{
			String tm = StringHelper.concat(new String[] {});
	
			// With suppressReceipt set, a first request carrying a fixed body goes to the URI
			// exactly as given and its response is disposed at once; the delete itself then goes
			// to the encoded URI.
			if (suppressReceipt)
			{
				RequestWrapper request = createRequest(zbit.a(new byte[]{}), messageUri);
				request.setContentType(zbit.a(new byte[]{}));
				request.setContentLength((long) EncodingProvider.getDefault().getBytes(tm).length);
				StreamWriter writer = new StreamWriter(request.getRequestStream());
				try
				{
					writer.write(tm);
				}
				finally
				{
					writer.close();
				}
				response = request.getResponse();
				response.dispose();
			}
	
			response = createRequest(zbit.a(new byte[]{}), uri).getResponse();
	
			// Statuses 200, 202 and 204 count as success; any other status raises
			// ExchangeException.
			if (response.getStatusCode() != 204 && response.getStatusCode() != 200 && response.getStatusCode() != 202)
				throw new ExchangeException(StringHelper.concat(new String[] {}));
		}
		catch (ExchangeException e)
		{
			throw e;
		}
		catch (RuntimeException ex)
		{
			// Other runtime failures are wrapped with their original message kept.
			throw new ExchangeException(ex.getMessage(), ex);
		}
		finally
		{
			if (response != null)
			{
				response.dispose();
			}
		}
	}
	
	/** 
	 * Appends specified message to the specified folder on the remote server.
	 * 
	 * @param folder Folder to append message to.
	 * @param message Message to append.
	 * @return String
	 */
	public final String appendMessage(String folder, MailMessage message)
	{
		// markAsSent follows the message's own draft flag, so the message is never cloned on this
		// path; a null message fails here, before the checks of the overload.
		return appendMessage(folder, message, !message.isDraft());
	}
	
	/** 
	 * Stores the message on the Exchange server.
	 * 
	 * @param folder A Uri of a folder in which the message should be stored. The parameter is necessary.
	 * @param message A message to store.
	 * @param markAsSent Set to true to store the message as sent, false to store it as a draft.
	 * @return String
	 */
	public final String appendMessage(String folder, MailMessage message, boolean markAsSent)
	{
		if (StringHelper.isNullOrEmpty(folder))
			throw new AsposeArgumentException(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
		if (message == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
	
		// When the requested state differs from the message's draft flag, a deep clone is changed
		// instead, so the caller's message stays as it was. For example, a draft with markAsSent
		// true is stored from a clone whose draft flag is cleared.
		if (!message.isDraft() != markAsSent)
		{
			message = message.deepClone();
			message.isDraft(!markAsSent);
		}
	
		String id = Guid.newGuid().toString();
		// The URI is the folder, with '/' added when it does not already end in one, then a new
		// GUID and a fixed suffix; the emptiness check above makes charAt(length - 1) valid.
		String uri = StringHelper.concat(new String[] { folder.charAt(folder.length() - 1) == '/' ? folder
				: StringHelper.concat(new String[] { folder, "/" }), id, zbit.a(new byte[]{}) });
	
		ResponseWrapper response = null;
	
		try
		{
			RequestWrapper request = createRequest(zbit.a(new byte[]{}), uri);
	
			// Drafts take two requests: an empty one with content length 0 that must return 201,
			// then a fresh request to the same URI that carries the EML.
			if (!markAsSent)
			{
				request.setContentLength(0L);
				response = request.getResponse();
				if (response.getStatusCode() != 201)
					throw new ExchangeException(StringHelper.format(zbit.a(new byte[]{}), new Object[] { response.getStatusDescription() }));
				response.dispose();
	
				request = createRequest(zbit.a(new byte[]{}), uri);
			}
	
			MemoryStream stream = new MemoryStream();
			try
			{
				message.writeEml(stream);
				stream.setPosition(0L);
				byte[] buffer = stream.toArray();
				request.setContentLength((long) buffer.length);
				Stream requestStream = request.getRequestStream();
				if (requestStream != null)
				{
					requestStream.write(buffer, 0, buffer.length);
					requestStream.close();
				}
			}
			finally
			{
				if (stream != null)
				{
					stream.dispose();
				}
			}
	
			response = request.getResponse();
			// The final upload accepts either 200 or 201.
			if (response.getStatusCode() != 200 && response.getStatusCode() != 201)
				throw new ExchangeException(StringHelper.format(zbit.a(new byte[]{}), new Object[] { response.getStatusDescription() }));
		}
		catch (ExchangeException e)
		{
			throw e;
		}
		catch (RuntimeException ex)
		{
			throw new ExchangeException(zbit.a(new byte[]{}), ex);
		}
		finally
		{
			if (response != null)
			{
				response.dispose();
			}
		}
	
		// The returned URI is the one built above, not a value read from the server.
		return uri;
	}
	
	/** 
	 * Gets message list from the specified folder and optionally populates information about attached items.
	 * 
	 * @param folder A Uri of a folder, from which a message collection should be retrieved.
	 * The parameter is necessary.
	 * @param maxNumberOfMessages Limits maximum number of messages to be processed. Value -1 means no limit.
	 * @param options Allows using options.
	 * @return ExchangeMessageInfoCollection
	 */
	public ExchangeMessageInfoCollection listMessagesByOption(String folder, int maxNumberOfMessages, int options)
	{
		// Option bit 1 selects the recursive template and bit 2 adds attachment details; no other
		// bit is read here.
		if (StringHelper.isNullOrEmpty(folder))
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
	
		String uri = WebEncoder.encodeUrl(folder);
		String currentFolderQuery = StringHelper.concat(new String[] {});
		String recursiveQuery = StringHelper.concat(new String[] {});
	
		// maxNumberOfMessages is passed on unchanged; searchItems turns any value other than -1
		// into a range from 0 to max - 1, so 10 gives items 0 to 9.
		ParsedMessageInfoCollection messages = ParsedMessageInfoCollection.fromFolders(searchItems(uri, StringHelper.format((options & 1) == 1 ? recursiveQuery : currentFolderQuery, new Object[] { uri }), maxNumberOfMessages));
	
		if ((options & 2) != 2)
			return messages;
	
		// One extra request is made per message, each stored in currentRequest; an exception for
		// one message ends the whole listing.
		for (ExchangeMessageInfo me : messages)
		{
			currentRequest = createRequest(zbit.a(new byte[]{}), me.getUniqueUri());
			ResponseWrapper resp = currentRequest.getResponse();
			try
			{
				PropertyReader reader = new PropertyReader(resp.getBody());
				try
				{
					reader.read();
					ResponseFolder[] folders = parseSearchResponse(reader).getResponses();
					// A continue inside the try still runs both finally blocks, so the reader and
					// the response are released before the next message.
					if (folders == null || folders.length <= 0)
						continue;
					for (ResponseFolder folderResponse : folders)
					{
						// fillAttachmentInfo reports its result through a one-element array, and
						// only successful fills are added to the message's attachments.
						ExchangeAttachmentInfo[] exchs = { null };
						boolean success = ExchangeAttachmentInfo.fillAttachmentInfo(folderResponse, exchs);
						ExchangeAttachmentInfo exch = exchs[0];
						if (success)
						{
							me.getAttachments().addItem(exch);
						}
					}
				}
				finally
				{
					if (reader != null)
					{
						reader.dispose();
					}
				}
			}
			finally
			{
				if (resp != null)
				{
					resp.dispose();
				}
			}
		}
	
		return messages;
	}
	
	/** 
	 * Returns an attachment from a message on the server.
	 * 
	 * @param attachmentUri URI of the attachment to fetch.
	 * @return Attachment
	 */
	public final Attachment fetchAttachment(String attachmentUri)
	{
		if (StringHelper.isNullOrEmpty(attachmentUri))
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
	
		// The file name is the URL-decoded last path segment of the raw URI, while the request
		// uses the encoded URI.
		String filename = WebEncoder.urlDecode(PathUtils.getFileName(attachmentUri));
		String serverPath = WebEncoder.encodeUrl(attachmentUri);
	
		currentRequest = createRequest(zbit.a(new byte[]{}), serverPath);
		currentRequest.getHeaders().add(zbit.a(new byte[]{}), "");
	
		ResponseWrapper resp = currentRequest.getResponse();
		byte[] buffer = new byte[4096];
		Stream stream = resp.getBody();
		MemoryStream ms = new MemoryStream();
		// Reads 4096-byte chunks until read returns less than 1, so the whole attachment ends up
		// in memory.
		int size = stream.read(buffer, 0, buffer.length);
		while (size >= 1)
		{
			ms.write(buffer, 0, size);
			size = stream.read(buffer, 0, buffer.length);
		}
		resp.dispose();
		// Rewinds to the start so that Attachment reads the content from the beginning; when
		// licensed, the full length is reported once.
		ms.seek(0L, 0);
		if (LicenseChecker.isLicensed())
		{
			Metered.reportStreamLength(ms);
		}
	
		return new Attachment(ms, filename);
	}
	
	/** 
	 * Backs up specified folders to specified personal storage file.
	 * 
	 * @param folders Folder list.
	 * @param fileName File name.
	 * @param options Allows using options.
	 */
	public final void backup(ExchangeFolderInfoCollection folders, String fileName, int options)
	{
		// Creates a new storage file with format argument 0, copies the folders into it, and
		// disposes the storage even if copying fails.
		if (StringHelper.isNullOrEmpty(fileName))
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
	
		PersonalStorage storage = PersonalStorage.create(fileName, 0);
		try
		{
			backupFolders(folders, storage, options);
		}
		finally
		{
			if (storage != null)
			{
				storage.dispose();
			}
		}
	}
	
	/** 
	 * Backs up specified folders to specified stream as personal storage.
	 * 
	 * @param folders Folder list.
	 * @param stream Stream.
	 * @param options Allows using options.
	 */
	public final void backup(final ExchangeFolderInfoCollection folders, OutputStream stream, final int options)
	{
		// Adapts the Java stream and runs backupInternal on the wrapped Stream.
		ActionRunner.run(new StreamCallback(stream)
		{
			@Override
			public void process(Stream target)
			{
				ExchangeClient.this.backupInternal(folders, target, options);
			}
		});
	}
	
	public void backupInternal(ExchangeFolderInfoCollection folders, Stream stream, int options)
	{
		if (folders == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
		if (stream == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
		// The stream must be writable; a read-only stream is refused before any storage is created
		// or any server request is made.
		if (!stream.canWrite())
			throw new NotSupportedException(zbit.a(new byte[]{}));
	
		PersonalStorage storage = PersonalStorage.createStorage(stream, 0);
		try
		{
			backupFolders(folders, storage, options);
		}
		finally
		{
			if (storage != null)
			{
				storage.dispose();
			}
		}
	}
	
	/** 
	 * Gets folder info.
	 * 
	 * @param folderUri Folder Uri to get info for.
	 * @return ExchangeFolderInfo
	 */
	public final ExchangeFolderInfo getFolderInfo(String folderUri)
	{
		if (StringHelper.isNullOrEmpty(folderUri))
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
	
		// Six property names, each paired with a namespace, are requested in one query;
		// populateFolderInfoFromProperties then maps them by name.
		KeyValuePair2[] attr = new KeyValuePair2[6];
		attr[0] = new KeyValuePair2(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
		attr[1] = new KeyValuePair2(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
		attr[2] = new KeyValuePair2(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
		attr[3] = new KeyValuePair2(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
		attr[4] = new KeyValuePair2(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
		attr[5] = new KeyValuePair2(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
		NamedValue3[] nvc = findProperties(folderUri, attr);
	
		// An empty result is treated as a missing folder and raises ExchangeException.
		if (nvc == null || nvc.length < 1)
			throw new ExchangeException(zbit.a(new byte[]{}));
	
		ExchangeFolderInfo folderInfo = new ExchangeFolderInfo();
		populateFolderInfoFromProperties(folderInfo, nvc);
	
		return folderInfo;
	}
	
	/**
	 * Only entries whose status ends with a particular text and that carry at least one property
	 * are applied. Several such entries are applied in turn, so later values overwrite earlier
	 * ones.
	 */
	private void populateFolderInfoFromAttributes(ExchangeFolderInfo folderInfo, ResponseItem[] items)
	{
		if (items == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
	
		for (ResponseItem entry : items)
		{
			if (entry.getStatus() != null && StringHelper.endsWith(entry.getStatus(), zbit.a(new byte[]{}))
					&& entry.getPropertyList() != null && entry.getPropertyList().getItems() != null && entry.getPropertyList().getItems().length > 0)
				populateFolderInfoFromProperties(folderInfo, entry.getPropertyList().getItems());
		}
	}
	
	/**
	 * Names are lower-cased before lookup, so matching ignores case. Total and unread counts stay
	 * local: the read count is total minus unread, so 10 and 3 give 7, and it is set only when the
	 * total is above 0.
	 */
	private void populateFolderInfoFromProperties(ExchangeFolderInfo folderInfo, NamedValue3[] properties)
	{
		int totalItems = 0;
		int unreadMessage = 0;
		int childFolderCount = 0;
		for (NamedValue3 item : properties)
		{
			if (item.getName() == null)
				continue;
	
			// Case numbers are the indexes returned by stringSwitchMap; names it does not list
			// fall to default and are ignored.
			switch (stringSwitchMap.of(StringHelper.toLower(item.getName())))
			{
				case 0:
					folderInfo.setUri(item.getValue());
					break;
				case 1:
					folderInfo.setParentUri(item.getValue());
					break;
				case 2:
					{
						// The one-element array carries the previous value into tryParse; what it
						// holds after a failed parse depends on IntegerHelper.
						int[] parsed = { childFolderCount };
						IntegerHelper.tryParse(item.getValue(), parsed);
						childFolderCount = parsed[0];
						folderInfo.setChildFolderCount(childFolderCount);
						break;
					}
				case 3:
					{
						int[] parsed = { totalItems };
						IntegerHelper.tryParse(item.getValue(), parsed);
						totalItems = parsed[0];
						break;
					}
				case 4:
					{
						int[] parsed = { unreadMessage };
						IntegerHelper.tryParse(item.getValue(), parsed);
						unreadMessage = parsed[0];
						break;
					}
				case 5:
					folderInfo.setDisplayName(item.getValue());
					break;
				default:
					break;
			}
		}
		if (totalItems > 0)
		{
			folderInfo.setReadCount(totalItems - unreadMessage);
		}
	}
	
	/** 
	 * Returns a value indicating if specified folder exists.
	 * 
	 * @param parentFolderUri Parent folder uri.
	 * @param folderName Name of the folder to see if it exists.
	 * @param folder Information object of the folder. If the folder exists, this object is populated.
	 * @return boolean
	 */
	public final boolean folderExists(String parentFolderUri, String folderName, ExchangeFolderInfo[] folder)
	{
		// The caller must pass an array with at least one slot; slot 0 receives the first folder
		// that listFolders returns for the name, or null.
		if (StringHelper.isNullOrEmpty(parentFolderUri))
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
		if (StringHelper.isNullOrEmpty(folderName))
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
	
		// The server-side search filters by name, and the first match is taken when there are
		// several.
		ExchangeFolderInfoCollection folders = listFolders(parentFolderUri, folderName);
	
		if (folders.size() == 0)
		{
			folder[0] = null;
			return false;
		}
	
		folder[0] = folders.get_Item(0);
		return true;
	}
	
	/** 
	 * Creates new folder.
	 * 
	 * @param parentFolderUri Parent folder Uri.
	 * @param name New folder name.
	 * @return ExchangeFolderInfo
	 */
	public ExchangeFolderInfo createFolder(String parentFolderUri, String name)
	{
		if (StringHelper.isNullOrEmpty(parentFolderUri))
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
		if (StringHelper.isNullOrEmpty(name))
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
	
		// The URL is the parent, with '/' added when missing, then the name and a trailing '/'.
		// The method returns null on success, so callers that need the folder's info must look it
		// up again, as restoreFolder does.
		String folderUrl = StringHelper.concat(new String[] { parentFolderUri.charAt(parentFolderUri.length() - 1) == '/' ? parentFolderUri
				: StringHelper.concat(new String[] { parentFolderUri, "/" }), name, "/" });
	
		ResponseWrapper response = createRequest(zbit.a(new byte[]{}), folderUrl).getResponse();
		try
		{
			// Only 201 counts as success; the response is disposed on both paths by the finally
			// block.
			if (response.getStatusCode() != 201)
				throw new ExchangeException(StringHelper.format(zbit.a(new byte[]{}), new Object[] { response.getStatusDescription() }));
		}
		finally
		{
			if (response != null)
			{
				response.dispose();
			}
		}
	
		return null;
	}
	
	/** 
	 * Deletes folder.
	 * 
	 * @param folderUri Folder uri.
	 */
	public final void deleteFolder(String folderUri)
	{
		if (StringHelper.isNullOrEmpty(folderUri))
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
	
		// The folder URI is used as given, without encodeUrl.
		ResponseWrapper response = createRequest(zbit.a(new byte[]{}), folderUri).getResponse();
		try
		{
			// Statuses 200, 202 and 204 are accepted.
			if (response.getStatusCode() != 204 && response.getStatusCode() != 200 && response.getStatusCode() != 202)
				throw new ExchangeException(StringHelper.format(zbit.a(new byte[]{}), new Object[] { response.getStatusDescription() }));
		}
		finally
		{
			if (response != null)
			{
				response.dispose();
			}
		}
	}
	
	/** 
	 * Restores all folders from specified file into the root folder.
	 * 
	 * @param fileName File name.
	 * @param options Allows using restore options.
	 */
	public final void restore(String fileName, int options)
	{
		if (StringHelper.isNullOrEmpty(fileName))
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
	
		// Opens the storage file with a second argument of false and disposes it after the
		// restore, including on failure.
		PersonalStorage storage = PersonalStorage.fromFile(fileName, false);
		try
		{
			restore(storage, options);
		}
		finally
		{
			if (storage != null)
			{
				storage.dispose();
			}
		}
	}
	
	/** 
	 * Restores all folders from specified stream into the root folder.
	 * 
	 * @param stream Stream.
	 * @param options Allows using restore options.
	 */
	public final void restore(InputStream stream, int options)
	{
		// Converts the Java stream before restoreInternal checks it.
		restoreInternal(Stream.fromJava(stream), options);
	}
	
	public void restoreInternal(Stream stream, int options)
	{
		if (stream == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
		// A stream that cannot be read is refused before the storage is opened.
		if (!stream.canRead())
			throw new NotSupportedException(zbit.a(new byte[]{}));
	
		PersonalStorage storage = PersonalStorage.openStorage(stream, false);
		try
		{
			restore(storage, options);
		}
		finally
		{
			if (storage != null)
			{
				storage.dispose();
			}
		}
	}
	
	/** 
	 * Restores all folders from specified personal storage into the root folder.
	 * 
	 * @param pst Personal storage object.
	 * @param options Allows using restore options.
	 */
	public final void restore(PersonalStorage pst, int options)
	{
		if (pst == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
	
		// Each top-level folder of the storage is restored under the mailbox root, except one
		// whose display name matches a particular text under comparison mode 5. restoreFolder
		// always recurses into subfolders.
		for (FolderInfo folder : pst.getRootFolder().getSubFolders())
		{
			if (!StringHelper.equalsWithComparison(folder.getDisplayName(), zbit.a(new byte[]{}), (short) 5))
				restoreFolder(pst, folder, getMailboxInfo().getRootUri(), options);
		}
	}
	
	/** 
	 * Restores specified folders from specified file.
	 * 
	 * @param fileName File name.
	 * @param folders Folder list.
	 * @param options Allows using restore options.
	 */
	public final void restore(String fileName, ExchangeFolderInfoCollection folders, int options)
	{
		if (StringHelper.isNullOrEmpty(fileName))
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
	
		PersonalStorage storage = PersonalStorage.fromFile(fileName, false);
		try
		{
			restore(storage, folders, options);
		}
		finally
		{
			if (storage != null)
			{
				storage.dispose();
			}
		}
	}
	
	/** 
	 * Restores specified folders from specified stream.
	 * 
	 * @param stream Stream.
	 * @param folders Folder list.
	 * @param options Allows using restore options.
	 */
	public final void restore(InputStream stream, ExchangeFolderInfoCollection folders, int options)
	{
		restoreInternal(Stream.fromJava(stream), folders, options);
	}
	
	public void restoreInternal(Stream stream, ExchangeFolderInfoCollection folders, int options)
	{
		if (stream == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
		if (!stream.canRead())
			throw new NotSupportedException(zbit.a(new byte[]{}));
	
		PersonalStorage storage = PersonalStorage.openStorage(stream, false);
		try
		{
			restore(storage, folders, options);
		}
		finally
		{
			if (storage != null)
			{
				storage.dispose();
			}
		}
	}
	
	/** 
	 * Restores specified folders from specified personal storage.
	 * 
	 * @param pst Personal storage object.
	 * @param folders Folder list.
	 * @param options Allows using restore options.
	 */
	public final void restore(PersonalStorage pst, ExchangeFolderInfoCollection folders, int options)
	{
		if (pst == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
		if (folders == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
	
		// An empty list returns without contacting the server.
		if (folders.size() == 0)
			return;
	
		// Each folder is found in the storage by its Exchange path; because restoreSubfolders is
		// false on this path, children are restored only when option bit 1 is set.
		for (ExchangeFolderInfo folder : folders)
		{
			syncFolderFromPath(pst, folder, options);
		}
	}
	
	/**
	 * Decodes '+' to a space and each run of %XX escapes as text in the library default encoding,
	 * so a multi-byte character split across several escapes decodes as a whole. When nothing was
	 * decoded, the input object itself is returned.
	 */
	static String decodeUrl(String encoded)
	{
		if (encoded == null)
			return null;
	
		boolean needsDecoding = false;
		TextBuilder decoded = new TextBuilder();
		int length = encoded.length();
		int i = 0;
		while (i < length)
		{
			char ch = encoded.charAt(i);
			if (ch != '%')
			{
				if (ch != '+')
				{
					decoded.append(ch);
					i++;
					continue;
				}
				decoded.append(' ');
				i++;
				needsDecoding = true;
				continue;
			}
	
			// A run of n escapes needs 3n characters, and the loop accepts an escape only when its
			// two hex digits fit in the string, so (length - i) / 3 bytes always suffice. From
			// index 0, "%41%42" leaves room for 2 bytes and fills 2.
			byte[] bytes = new byte[(length - i) / 3];
			int pos = 0;
			// The run stops at the first character that is not '%', or when fewer than three
			// characters remain. After an escape that ends the string, i equals length and the
			// outer loop ends.
			while (i + 2 < length && ch == '%')
			{
				bytes[pos++] = (byte) ParseHelper.parse(StringHelper.substring(encoded, i + 1, 2), 16);
				i += 3;
				if (i < length)
					ch = encoded.charAt(i);
			}
			if (pos == 0)
			{
				// a '%' too close to the end to start an escape sequence is kept as is
				decoded.append(ch);
				i++;
				continue;
			}
			// Only the pos bytes that were filled are decoded.
			decoded.append(EncodingProvider.getDefault().getString(bytes, 0, pos));
			needsDecoding = true;
		}
	
		if (!needsDecoding)
			return encoded;
	
		return decoded.toString();
	}
	
	/**
	 * Adds up the numeric text of every element with a particular name and namespace at depth 4;
	 * matching elements at other depths are skipped. Both the stream and the reader are closed
	 * here, so the caller must not read the stream again.
	 */
	final long sumContentLength(Stream stream)
	{
		long sum = 0L;
		PropertyReader reader = null;
		try
		{
			reader = new PropertyReader(stream);
			// Whitespace handling mode 2 is set before the first read.
			reader.setWhitespaceHandling(2);
			while (reader.read())
			{
				if (reader.isStartElement(zbit.a(new byte[]{}), zbit.a(new byte[]{})) && reader.getDepth() == 4)
					sum += Int64Helper.parse(reader.readString());
			}
		}
		catch (RuntimeException ex)
		{
			throw ex;
		}
		finally
		{
			if (stream != null)
				stream.close();
	
			if (reader != null)
				reader.close();
		}
	
		return sum;
	}
	
	/**
	 * Writes the query under a root element into memory, reloads it as an XmlDocument, selects the
	 * single node that the formatted clause matches, and converts that node with buildRestriction.
	 * The result is trimmed.
	 */
	final String buildMailQuery(MailQuery query)
	{
		String clause = StringHelper.format(zbit.a(new byte[]{}), new Object[] { ImapKeywords.rootElement, ImapKeywords.namespaceUri });
		XmlDocument builder = new XmlDocument();
		MemoryStream queryStream = new MemoryStream();
		try
		{
			XmlWriter writer = XmlWriter.create(queryStream);
			writer.writeStartElement(ImapKeywords.rootElement);
			query.writeTo(writer);
			writer.writeEndDocument();
			// Flushing before rewinding makes sure every written byte is in the stream when the
			// document loads it.
			writer.flush();
			queryStream.seek(0L, 0);
			builder.load(queryStream);
			writer.close();
		}
		finally
		{
			if (queryStream != null)
			{
				queryStream.dispose();
			}
		}
	
		// A null node reaching buildRestriction raises an argument exception.
		return StringHelper.trim(buildRestriction(builder.selectSingleNode(clause)));
	}
	
	/**
	 * Sends a fixed property query with one header set to 0, then parses the names, types and
	 * values from the response.
	 */
	final NamedPropertySpec[] fetchNamedProperties(String itemUri)
	{
		if (itemUri == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
	
		if (itemUri.length() == 0)
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
	
		currentRequest = createRequest(zbit.a(new byte[]{}), itemUri);
		String props = StringHelper.concat(new String[] {});
		currentRequest.setContentType(zbit.a(new byte[]{}));
		currentRequest.getHeaders().add(zbit.a(new byte[]{}), "0");
		// The length uses the client's encoding, and the writer is disposed after writing so that
		// the body is complete before getResponse.
		currentRequest.setContentLength((long) encoding.getByteCount(props));
		StreamWriter writer = new StreamWriter(currentRequest.getRequestStream());
		try
		{
			writer.write(props);
		}
		finally
		{
			if (writer != null)
			{
				writer.dispose();
			}
		}
	
		ResponseWrapper response = currentRequest.getResponse();
		try
		{
			return parseNamedProperties(response.getBody());
		}
		finally
		{
			if (response != null)
			{
				response.dispose();
			}
		}
	}
	
	/**
	 * Builds the query with buildPropertyQuery, sends it to the folder or item URI, and returns
	 * the children of the first matching property element through parseFolderProperties.
	 */
	final NamedValue3[] findProperties(String folderItemUri, KeyValuePair2[] attributes)
	{
		ResponseWrapper response = null;
		try
		{
			currentRequest = createRequest(zbit.a(new byte[]{}), folderItemUri);
			String query = buildPropertyQuery(attributes);
			currentRequest.setContentType(zbit.a(new byte[]{}));
			currentRequest.getHeaders().add(zbit.a(new byte[]{}), "0");
			currentRequest.setContentLength((long) encoding.getByteCount(query));
			StreamWriter writer = new StreamWriter(currentRequest.getRequestStream());
			writer.write(query);
			// Closing the writer before getResponse completes the request body.
			writer.close();
	
			response = currentRequest.getResponse();
	
			return parseFolderProperties(response.getBody());
		}
		catch (RuntimeException ex)
		{
			throw ex;
		}
		finally
		{
			if (response != null)
			{
				response.dispose();
			}
		}
	}
	
	/**
	 * Downloads into a MemoryStream through saveMessageInternal, rewinds it and parses it; the
	 * stream is disposed only after parsing has returned.
	 */
	final MailMessage loadMailMessage(String messageUri)
	{
		MemoryStream ms = new MemoryStream();
		try
		{
			saveMessageInternal(messageUri, ms);
			ms.setPosition(0L);
			return MailMessage.loadFromStreamQuiet(ms);
		}
		finally
		{
			if (ms != null)
			{
				ms.dispose();
			}
		}
	}
	
	/**
	 * Finds the first element with a particular name and namespace and reads its direct children.
	 * Each child's local name is decoded by decodeHeaderName, and its type attribute (empty when
	 * missing) and inner content are recorded. A child is kept when its decoded name equals a
	 * particular name or its namespace is empty. Parsing stops after that first element.
	 */
	private static NamedPropertySpec[] parseNamedProperties(Stream stream)
	{
		PropertyReader reader = new PropertyReader(stream);
		try
		{
			List<NamedPropertySpec> items = new List<NamedPropertySpec>();
			reader.setWhitespaceHandling(2);
			while (reader.read())
			{
				if (!zbit.a(new byte[]{}).equals(reader.getLocalName())
						|| !zbit.a(new byte[]{}).equals(reader.getNamespaceUri()))
					continue;
	
				int depth = reader.getDepth() + 1;
				// A matching element with nothing after it is skipped, and the search goes on.
				if (!reader.read())
					continue;
	
				// readInnerContent moves the reader past the child, so each pass handles one child
				// and the loop ends at the first node outside that level.
				while (reader.getDepth() == depth)
				{
					String namespaceUri = reader.getNamespaceUri();
					NamedPropertySpec properties = new NamedPropertySpec();
					properties.setName(decodeHeaderName(reader.getLocalName()));
					String typeName = reader.getAttribute("", zbit.a(new byte[]{}));
					if (typeName == null)
						typeName = StringHelper.EMPTY;
	
					properties.setType(typeName);
					properties.setValue(reader.readInnerContent());
	
					if (!zbit.a(new byte[]{}).equals(properties.getName()) && !StringHelper.isNullOrEmpty(namespaceUri))
						continue;
	
					items.addItem(properties);
				}
				break;
			}
			return (NamedPropertySpec[]) items.toArray(new NamedPropertySpec[0]);
		}
		finally
		{
			if (reader != null)
				reader.dispose();
		}
	}
	
	/**
	 * Splits the name on a pattern and rebuilds it: empty pieces are dropped, pieces starting with
	 * '_' become one decoded character, and all other pieces are kept unchanged.
	 */
	private static String decodeHeaderName(String headerName)
	{
		String[] words = PathSplitter.split(headerName, zbit.a(new byte[]{}));
		TextBuilder sb = new TextBuilder();
		for (String word : words)
		{
			if (StringHelper.isNullOrEmpty(word))
				continue;
	
			// an escaped character is written as its hexadecimal UTF-16 code
			if (word.charAt(0) == '_')
			{
				// The code is taken from index 2 with length word.length() - 3, so a
				// seven-character piece such as _x0041_ yields the four characters 0041.
				int code = UInt16Helper.parse(StringHelper.substring(word, 2, word.length() - 3), 515);
				sb.append(EncodingProvider.getUnicode().getString(BitConverter.getBytesUInt16(code)));
			}
			else
			{
				sb.append(word);
			}
		}
		return sb.toString();
	}
	
	/**
	 * Writes an XML property request. Namespaces get numbered prefixes declared on the root, and
	 * each attribute becomes an empty element named prefix:identifier inside a child element. The
	 * map is seeded with one namespace, which therefore never gets a numbered declaration.
	 */
	private static String buildPropertyQuery(KeyValuePair2[] attributes)
	{
		boolean namedProperties = false;
		Dictionary<String, String> resourceMap = new Dictionary<String, String>();
		resourceMap.addItem(zbit.a(new byte[]{}), "");
		Stream stream = new MemoryStream();
		StructuredWriter writer = new StructuredWriter(stream, EncodingProvider.getDefault());
	
		writer.writeStartDocument();
		writer.writeStartElement("", zbit.a(new byte[]{}), zbit.a(new byte[]{}));
	
		int number = 0;
		for (int i = 0; i < attributes.length; i++)
		{
			String queryName = attributes[i].getValue();
	
			// Numbers go only to new namespaces, in first-seen order: namespaces A, B, A give A
			// the number 0 and B the number 1, with two declarations.
			if (!resourceMap.containsKey(queryName))
			{
				resourceMap.addItem(queryName, StringHelper.concat(new String[] { "", IntegerHelper.format(number) }));
				writer.writeAttributeString(StringHelper.concat(new String[] { zbit.a(new byte[]{}), IntegerHelper.format(number) }), queryName);
				number++;
			}
		}
	
		writer.writeStartElement("", zbit.a(new byte[]{}), zbit.a(new byte[]{}));
	
		for (int i = 0; i < attributes.length; i++)
		{
			String identifier = attributes[i].getKey();
			String queryName = attributes[i].getValue();
			// Identifiers with a certain prefix are rewritten and mark the request, which triggers
			// one more text replacement on the finished XML.
			if (StringHelper.startsWith(identifier, ""))
			{
				identifier = StringHelper.replace(identifier, "", zbit.a(new byte[]{}));
				namedProperties = true;
			}
			writer.writeStartElement(StringHelper.concat(new String[] { (String) resourceMap.get_Item(queryName), ":", identifier }));
			writer.writeEndElement();
		}
		writer.writeEndElement();
		writer.writeEndDocument();
		writer.flush();
		// Rewinding after the flush lets the reader see the whole document.
		stream.seek(0L, 0);
	
		StreamReader reader = new StreamReader(stream, EncodingProvider.getDefault());
		String req = reader.readToEnd();
		writer.close();
		reader.close();
	
		if (namedProperties)
		{
			req = StringHelper.replace(req, zbit.a(new byte[]{}), "");
		}
	
		return req;
	}
	
	/**
	 * Returns the XML text of a request holding the query string. When groupOper is non-null, an
	 * extra section comes first, with groupOper as text when it is non-empty and one element per
	 * cName entry. Every call in this class passes null for both.
	 */
	private static String buildRequestBody(String query, String groupOper, String[] cName)
	{
		Stream stream = new MemoryStream();
		StructuredWriter writer = new StructuredWriter(stream, EncodingProvider.getDefault());
	
		writer.writeStartDocument();
		writer.writeStartElement("", zbit.a(new byte[]{}), zbit.a(new byte[]{}));
	
		if (groupOper != null)
		{
			writer.writeAttributeString(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
			writer.writeStartElement(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
			writer.writeStartElement(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
	
			if (groupOper.length() > 0)
				writer.writeString(groupOper);
	
			writer.writeEndElement();
			if (cName != null)
			{
				writer.writeStartElement(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
				for (int i = 0; i < cName.length; i++)
				{
					writer.writeStartElement(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
					writer.writeString(cName[i]);
					writer.writeEndElement();
				}
				writer.writeEndElement();
			}
			writer.writeEndElement();
		}
	
		writer.writeStartElement(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
		writer.writeString(query);
		writer.writeEndElement();
		writer.writeEndDocument();
		writer.flush();
		stream.seek(0L, 0);
		StreamReader reader = new StreamReader(stream, EncodingProvider.getDefault());
		String req = reader.readToEnd();
		writer.close();
		reader.close();
	
		return req;
	}
	
	/**
	 * Recursively turns a query node into restriction text. A node with an operation attribute
	 * combines its children, and a node with a name attribute becomes one condition. A node with
	 * neither attribute, or with no attributes at all, yields empty text.
	 */
	private String buildRestriction(RestrictionNode node)
	{
		if (node == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
	
		String textRestriction = StringHelper.EMPTY;
	
		if (node.getAttributes() == null)
			return textRestriction;
	
		if (node.getAttributes().getNamedItem(ImapKeywords.operationAttribute) != null)
		{
			String operationName = node.getAttributes().getNamedItem(ImapKeywords.operationAttribute).getValue();
	
			TextBuilder restriction = new TextBuilder("(");
	
			if (ImapKeywords.defaultOperation.equals(operationName) || "".equals(operationName))
			{
				// The first child is appended bare, and later ones are formatted with the
				// upper-cased operation name. Because "first" means the buffer still equals "(", a
				// child that yields empty text makes the next child count as first too. For other
				// operation names no children are added.
				for (RestrictionNode current : (Iterable<RestrictionNode>) node.getChildNodes())
				{
					restriction.append("(".equals(restriction.toString()) ? buildRestriction(current)
							: StringHelper.format(zbit.a(new byte[]{}), new Object[] { StringHelper.toUpper(operationName), buildRestriction(current) }));
				}
			}
	
			textRestriction = StringHelper.format(zbit.a(new byte[]{}), new Object[] { StringHelper.trim(restriction.toString()) });
		}
		else if (node.getAttributes().getNamedItem(ImapKeywords.nameAttribute) != null)
		{
			String cons = buildCondition(node);
			// A named node that produces no condition is rejected with InvalidOperationException.
			if (StringHelper.isNullOrEmpty(cons))
				throw new InvalidOperationException(zbit.a(new byte[]{}));
			textRestriction = StringHelper.concat(textRestriction, StringHelper.format(zbit.a(new byte[]{}), new Object[] { cons }));
		}
	
		return textRestriction;
	}
	
	/**
	 * Reads the name, operator and value attributes, treating missing ones as empty, and returns
	 * empty text unless both name and operator are present. The name's index picks the group: 6 to
	 * 14 accept several operators with or without a value, 15 and 16 parse the value as a date,
	 * and 17 to 19 accept only "=". Any other name is unsupported.
	 */
	private String buildCondition(RestrictionNode node)
	{
		if (node == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
	
		if (node.getAttributes() == null)
			return StringHelper.EMPTY;
	
		String name = StringHelper.EMPTY;
		String oper = StringHelper.EMPTY;
		String value = StringHelper.EMPTY;
	
		if (node.getAttributes().getNamedItem(ImapKeywords.nameAttribute) != null)
		{
			name = node.getAttributes().getNamedItem(ImapKeywords.nameAttribute).getValue();
		}
	
		if (node.getAttributes().getNamedItem(ImapKeywords.operatorAttribute) != null)
		{
			oper = node.getAttributes().getNamedItem(ImapKeywords.operatorAttribute).getValue();
		}
	
		if (node.getAttributes().getNamedItem(ImapKeywords.valueAttribute) != null)
		{
			value = node.getAttributes().getNamedItem(ImapKeywords.valueAttribute).getValue();
		}
	
		if (!StringHelper.isNullOrEmpty(name) && !StringHelper.isNullOrEmpty(oper))
		{
			switch (stringSwitchMap.of(name))
			{
				case 6:
				case 7:
				case 8:
				case 9:
				case 10:
				case 11:
				case 12:
				case 13:
				case 14:
					// In this group an empty value switches to the empty-operator form, so an "="
					// with no value becomes a test with the empty operator rather than a
					// comparison with an empty value.
					switch (stringSwitchMap.of(oper))
					{
						case 20:
							return !StringHelper.isNullOrEmpty(value)
									? StringHelper.format(zbit.a(new byte[]{}), new Object[] { ResponseMappings.mapPropertyName(name), ResponseMappings.mapOperator(MailConstants.valueOperator), value })
									: StringHelper.format(zbit.a(new byte[]{}), new Object[] { ResponseMappings.mapPropertyName(name), ResponseMappings.mapOperator(MailConstants.emptyOperator) });
						case 21:
							return !StringHelper.isNullOrEmpty(value)
									? StringHelper.format(zbit.a(new byte[]{}), new Object[] { ResponseMappings.mapPropertyName(name), ResponseMappings.mapOperator(MailConstants.valueOperator), value, ResponseMappings.mapOperator(MailConstants.suffixOperator) })
									: StringHelper.format(zbit.a(new byte[]{}), new Object[] { ResponseMappings.mapPropertyName(name), ResponseMappings.mapOperator(MailConstants.emptyOperator), ResponseMappings.mapOperator(MailConstants.suffixOperator) });
						case 22:
							return StringHelper.format(zbit.a(new byte[]{}), new Object[] { ResponseMappings.mapPropertyName(name), ResponseMappings.mapOperator(MailConstants.emptyOperator) });
						case 23:
							return !StringHelper.isNullOrEmpty(value)
									? StringHelper.format(zbit.a(new byte[]{}), new Object[] { ResponseMappings.mapPropertyName(name), ResponseMappings.mapOperator("="), value })
									: StringHelper.format(zbit.a(new byte[]{}), new Object[] { ResponseMappings.mapPropertyName(name), ResponseMappings.mapOperator(MailConstants.emptyOperator) });
						case 24:
							return StringHelper.format(zbit.a(new byte[]{}), new Object[] { ResponseMappings.mapPropertyName(name), ResponseMappings.mapOperator(MailConstants.emptyOperator), ResponseMappings.mapOperator(MailConstants.suffixOperator) });
						case 25:
							return !StringHelper.isNullOrEmpty(value)
									? StringHelper.format(zbit.a(new byte[]{}), new Object[] { ResponseMappings.mapPropertyName(name), ResponseMappings.mapOperator("!="), value })
									: StringHelper.format(zbit.a(new byte[]{}), new Object[] { ResponseMappings.mapPropertyName(name), ResponseMappings.mapOperator(MailConstants.emptyOperator), ResponseMappings.mapOperator(MailConstants.suffixOperator) });
						default:
							throw new NotSupportedException(StringHelper.format(zbit.a(new byte[]{}), new Object[] { oper }));
					}
				case 15:
				case 16:
					{
						// The value must parse as a date with the default format info before the
						// operator is looked at.
						DateTime date = DateTime.parse(value, DateFormatInfo.getDefaultInfo()).Clone();
						String dateStr = StringHelper.format(zbit.a(new byte[]{}), new Object[] { date.Clone() });
						switch (stringSwitchMap.of(oper))
						{
							case 23:
								{
									// equality on a date matches the whole day
									String lowerBound = StringHelper.format(zbit.a(new byte[]{}), new Object[] { ResponseMappings.mapPropertyName(name), ResponseMappings.mapOperator(">="), dateStr });
									// For a day D, the condition becomes name >= D combined with
									// name < D plus one day.
									DateTime nextDay = date.addDays(1.0).Clone();
									String nextDayStr = StringHelper.format(zbit.a(new byte[]{}), new Object[] { nextDay.Clone() });
									String upperBound = StringHelper.format(zbit.a(new byte[]{}), new Object[] { ResponseMappings.mapPropertyName(name), ResponseMappings.mapOperator("<"), nextDayStr });
									return StringHelper.format(zbit.a(new byte[]{}), new Object[] { lowerBound, ResponseMappings.mapOperator("&"), upperBound });
								}
							case 25:
							case 26:
							case 27:
								// For these operators the operator text itself is mapped and
								// placed between the name and the date.
								return StringHelper.format(zbit.a(new byte[]{}), new Object[] { ResponseMappings.mapPropertyName(name), ResponseMappings.mapOperator(oper), dateStr });
							default:
								throw new NotSupportedException(StringHelper.format(zbit.a(new byte[]{}), new Object[] { oper }));
						}
					}
				case 17:
				case 18:
				case 19:
					// This group formats only the name and the value, with no mapped operator; any
					// operator other than "=" is unsupported.
					if ("=".equals(oper))
					{
						return StringHelper.format(zbit.a(new byte[]{}), new Object[] { ResponseMappings.mapPropertyName(name), value });
					}
					throw new NotSupportedException(StringHelper.format(zbit.a(new byte[]{}), new Object[] { oper }));
				default:
					throw new NotSupportedException(StringHelper.format(zbit.a(new byte[]{}), new Object[] { name }));
			}
		}
	
		return StringHelper.EMPTY;
	}
	
	/**
	 * Collects the name, namespace and inner content of each direct child of the first element
	 * with a particular name and namespace, then stops; if no such element exists, the result is
	 * an empty array. When licensed, the byte count of each property's text form is reported.
	 */
	private NamedValue3[] parseFolderProperties(Stream stream)
	{
		List<NamedValue3> items = new List<NamedValue3>();
		PropertyReader reader = new PropertyReader(stream);
		reader.setWhitespaceHandling(2);
		while (reader.read())
		{
			if (!zbit.a(new byte[]{}).equals(reader.getLocalName())
					|| !zbit.a(new byte[]{}).equals(reader.getNamespaceUri()))
				continue;
	
			int depth = reader.getDepth() + 1;
			if (!reader.read())
				continue;
	
			while (reader.getDepth() == depth)
			{
				NamedValue3 properties = new NamedValue3();
				properties.setName(reader.getLocalName());
				properties.setNamespace(reader.getNamespaceUri());
				properties.setValue(reader.readInnerContent());
				if (LicenseChecker.isLicensed())
				{
					Metered.reportConsumedBytes(EncodingProvider.getDefault().getByteCount(properties.toString()));
				}
				items.addItem(properties);
			}
			break;
		}
	
		return (NamedValue3[]) items.toArray(new NamedValue3[0]);
	}
	
	/**
	 * Sends one search request and returns the parsed response folders. The optional range covers
	 * items 0 to maxResults - 1, and -1 sends no range.
	 */
	private ResponseFolder[] searchItems(String folderPath, String condition, int maxResults)
	{
		PropertyReader reader = null;
		ResponseWrapper response = null;
		try
		{
			currentRequest = createRequest(zbit.a(new byte[]{}), folderPath);
			String requestBody = buildRequestBody(condition, null, null);
			currentRequest.setContentType(zbit.a(new byte[]{}));
	
			if (maxResults != -1)
				currentRequest.addRange(zbit.a(new byte[]{}), 0, maxResults - 1);
	
			if (sendContentLength)
			{
				// sendContentLength is true for every instance, so the length is always set from
				// the client's encoding.
				currentRequest.setContentLength((long) encoding.getByteCount(requestBody));
			}
			StreamWriter writer = new StreamWriter(currentRequest.getRequestStream());
			writer.write(requestBody);
			writer.close();
			response = currentRequest.getResponse();
			// The first read positions the reader before parseSearchResponse continues the walk.
			reader = new PropertyReader(response.getBody());
			reader.read();
			return parseSearchResponse(reader).getResponses();
		}
		finally
		{
			// The response is disposed before the reader is closed.
			if (response != null)
			{
				response.dispose();
			}
			if (reader != null)
				reader.close();
		}
	}
	
	/**
	 * Walks the whole document once. A content-range element sets the result's range, and each
	 * response element with content becomes a ResponseFolder whose entries hold a status, a
	 * description and a property list. A description element met elsewhere sets the response
	 * description.
	 */
	private SearchResult parseSearchResponse(PropertyReader reader)
	{
		List<ResponseFolder> items = new List<ResponseFolder>();
		SearchResult item = new SearchResult();
		reader.setWhitespaceHandling(2);
		try
		{
			while (reader.read())
			{
				// The range test reads one node ahead inside the condition, so it fires only when
				// the range element directly follows the opening element.
				if (zbit.a(new byte[]{}).equals(reader.getLocalName()) && zbit.a(new byte[]{}).equals(reader.getNamespaceUri()) && reader.hasContent() && reader.read()
						&& zbit.a(new byte[]{}).equals(reader.getLocalName())
						&& zbit.a(new byte[]{}).equals(reader.getNamespaceUri()))
				{
					item.setContentRange(reader.readString());
					reader.skip();
				}
				if (zbit.a(new byte[]{}).equals(reader.getLocalName())
						&& zbit.a(new byte[]{}).equals(reader.getNamespaceUri()) && reader.hasContent())
				{
					// Depth values bound the nested loops: each loop runs while the reader stays
					// exactly one level below its parent. Every branch must therefore move the
					// reader past the current node, with readString and skip, readInnerContent, or
					// skip, or the loop would not advance.
					int folderDepth = reader.getDepth() + 1;
					ResponseFolder folder = new ResponseFolder();
					List<ResponseItem> folderEntries = new List<ResponseItem>();
					if (reader.read())
					{
						while (reader.getDepth() == folderDepth)
						{
							if (zbit.a(new byte[]{}).equals(reader.getLocalName())
									&& zbit.a(new byte[]{}).equals(reader.getNamespaceUri()) && reader.hasContent())
							{
								ResponseItem folderEntry = new ResponseItem();
								int entryDepth = reader.getDepth() + 1;
								if (!reader.read())
									continue;
	
								while (reader.getDepth() == entryDepth)
								{
									if (zbit.a(new byte[]{}).equals(reader.getLocalName())
											&& zbit.a(new byte[]{}).equals(reader.getNamespaceUri()) && reader.hasContent())
									{
										NamedValueList fli = new NamedValueList();
										List<NamedValue3> itemProperties = new List<NamedValue3>();
										int propertyDepth = reader.getDepth() + 1;
										if (reader.read())
										{
											while (reader.getDepth() == propertyDepth)
											{
												// Each property keeps its name, its namespace and
												// its full inner content.
												NamedValue3 property = new NamedValue3();
												property.setName(reader.getLocalName());
												property.setNamespace(reader.getNamespaceUri());
												property.setValue(reader.readInnerContent());
												itemProperties.addItem(property);
											}
										}
										// The properties are copied from the list into an array,
										// keeping their order.
										NamedValue3[] prs = new NamedValue3[itemProperties.size()];
										for (int it = 0; it < itemProperties.size(); it++)
											prs[it] = (NamedValue3) itemProperties.get_Item(it);
	
										fli.setItems(prs);
										folderEntry.setPropertyList(fli);
										continue;
									}
	
									if (zbit.a(new byte[]{}).equals(reader.getLocalName())
											&& zbit.a(new byte[]{}).equals(reader.getNamespaceUri()))
									{
										folderEntry.setStatus(reader.readString());
										reader.skip();
										continue;
									}
	
									if (zbit.a(new byte[]{}).equals(reader.getLocalName())
											&& zbit.a(new byte[]{}).equals(reader.getNamespaceUri()))
									{
										folderEntry.setDescription(reader.readString());
										reader.skip();
										continue;
									}
	
									reader.skip();
								}
								folderEntries.addItem(folderEntry);
								continue;
							}
	
							if (zbit.a(new byte[]{}).equals(reader.getLocalName())
									&& zbit.a(new byte[]{}).equals(reader.getNamespaceUri()))
							{
								folder.setName(reader.readString());
								reader.skip();
								continue;
							}
							if (zbit.a(new byte[]{}).equals(reader.getLocalName())
									&& zbit.a(new byte[]{}).equals(reader.getNamespaceUri()))
							{
								folder.setLabel(reader.readString());
								reader.skip();
								continue;
							}
							if (zbit.a(new byte[]{}).equals(reader.getLocalName())
									&& zbit.a(new byte[]{}).equals(reader.getNamespaceUri()))
							{
								folder.setDescription(reader.readString());
								reader.skip();
								continue;
							}
							if (zbit.a(new byte[]{}).equals(reader.getLocalName())
									&& zbit.a(new byte[]{}).equals(reader.getNamespaceUri()))
							{
								// This element is recognised but its content is skipped.
								reader.skip();
								continue;
							}
							reader.skip();
						}
						ResponseItem[] fes = new ResponseItem[folderEntries.size()];
						for (int i = 0; i < folderEntries.size(); i++)
							fes[i] = (ResponseItem) folderEntries.get_Item(i);
						folder.setItems(fes);
					}
					// A folder is added even when its element had no readable children; in that
					// case its items are never set.
					items.addItem(folder);
					continue;
				}
	
				if (zbit.a(new byte[]{}).equals(reader.getLocalName()) && zbit.a(new byte[]{}).equals(reader.getNamespaceUri()))
				{
					item.setResponseDescription(reader.readString());
				}
			}
			ResponseFolder[] foldersVal = new ResponseFolder[items.size()];
			for (int idx = 0; idx < items.size(); idx++)
				foldersVal[idx] = (ResponseFolder) items.get_Item(idx);
			item.setResponses(foldersVal);
			return item;
		}
		catch (RuntimeException e)
		{
			throw e;
		}
	}
	
	private RequestWrapper createBaseRequest(String url)
	{
		try
		{
			// Builds a request for url with the client's logger and settings. Chunking, buffering,
			// pre-authentication, keep-alive and the timeout are always applied; the cookie
			// container, client certificate, credentials and proxy are applied only when set. The
			// user agent is a fixed value.
			RequestWrapper request = new RequestWrapper(url, currentLogger());
			request.setSendChunked(this.sendChunked);
			request.setAllowWriteStreamBuffering(sendBuffered);
			request.setPreAuthenticate(preAuthenticate);
			request.setKeepAlive(keepAlive);
			request.setTimeout(getTimeout());
			if (cookieContainer != null)
			{
				request.setCookieContainer(cookieContainer);
			}
			if (clientCertificate != null)
			{
				request.setClientCertificate(clientCertificate);
			}
			if (getCredentials() != null)
			{
				request.setCredentials(getCredentials());
			}
			if (getProxy() != null)
			{
				request.setProxy(getProxy());
			}
			request.setUserAgent(zbit.a(new byte[]{}));
			return request;
		}
		catch (RuntimeException e)
		{
			throw e;
		}
	}
	
	private RequestWrapper createRequest(String method, String url)
	{
		// Every request in this class goes through here; the method is set after the base
		// settings, and the cookie container is applied again when present.
		RequestWrapper request = createBaseRequest(url);
		request.setMethod(method);
	
		if (cookieContainer != null)
			request.setCookieContainer(cookieContainer);
	
		return request;
	}
	
	private String resolveMailboxUri(String mailboxName)
	{
		// A null or empty name returns the configured mailbox URI. Otherwise the URI is built on
		// the same server: scheme and host, the port only when it is not the scheme default, then
		// the formatted mailbox name.
		if (StringHelper.isNullOrEmpty(mailboxName))
			return getMailboxUri();
	
		MailboxUriParts uriParser = new MailboxUriParts(getMailboxUri());
		TextBuilder sBuild = new TextBuilder();
		sBuild.appendFormat(zbit.a(new byte[]{}), new Object[] { uriParser.getScheme(), uriParser.getHost() });
		if (!uriParser.isDefaultPort())
			sBuild.appendFormat(zbit.a(new byte[]{}), new Object[] { Integer.valueOf(uriParser.getPort()) });
		sBuild.appendFormat(zbit.a(new byte[]{}), new Object[] { mailboxName });
		return sBuild.toString();
	}
	
	private ResponseWrapper sendContactQuery(String folderUri)
	{
		// Sends a fixed contact query to the folder and returns the response without disposing it;
		// getContacts and listContacts dispose it when they are done.
		currentRequest = createRequest(zbit.a(new byte[]{}), folderUri);
		String query = StringHelper.concat(new String[] {});
		currentRequest.setContentType(zbit.a(new byte[]{}));
		currentRequest.getHeaders().add(zbit.a(new byte[]{}), ExchangeDefaults.defaultValue);
		currentRequest.setContentLength((long) encoding.getByteCount(query));
		StreamWriter writer = new StreamWriter(currentRequest.getRequestStream());
		try
		{
			writer.write(query);
		}
		finally
		{
			if (writer != null)
			{
				writer.dispose();
			}
		}
	
		return currentRequest.getResponse();
	}
	
	private ExchangeFolderInfoCollection listFolders(String parentFolderUri, String folderName)
	{
		// Runs a folder search under the parent: all children when folderName is null or empty,
		// otherwise only those matching the name. Each response folder with at least one entry
		// becomes one ExchangeFolderInfo, and an empty result gives an empty collection.
		if (StringHelper.isNullOrEmpty(parentFolderUri))
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
	
		String foldersSearchGlobal = StringHelper.concat(new String[] {});
		String foldersSearchPath = StringHelper.concat(new String[] {});
		String uri = WebEncoder.encodeUrl(parentFolderUri);
	
		ResponseFolder[] folders = searchItems(uri, StringHelper.isNullOrEmpty(folderName)
				? StringHelper.format(foldersSearchGlobal, new Object[] { uri })
				: StringHelper.format(foldersSearchPath, new Object[] { uri, folderName }), -1);
	
		ExchangeFolderInfoCollection foldersCollection = new ExchangeFolderInfoCollection();
	
		if (folders != null && folders.length > 0)
		{
			for (ResponseFolder folder : folders)
			{
				if (folder != null && folder.getItems() != null && folder.getItems().length > 0)
				{
					ExchangeFolderInfo folderInfo = new ExchangeFolderInfo();
					populateFolderInfoFromAttributes(folderInfo, folder.getItems());
					foldersCollection.addItem(folderInfo);
				}
			}
		}
	
		return foldersCollection;
	}
	
	private void backupFolders(ExchangeFolderInfoCollection folders, PersonalStorage storage, int options)
	{
		if (folders == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
		if (storage == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
	
		// An empty collection returns without touching the storage or the server.
		if (folders.size() == 0)
			return;
	
		for (ExchangeFolderInfo folder : folders)
		{
			// Each listed folder is backed up with no parent, so each one rebuilds its own path
			// from the mailbox root.
			backupFolder(folder, storage, null, options);
		}
	}
	
	private void backupFolder(ExchangeFolderInfo folder, PersonalStorage storage, FolderInfo parentPstFolder, int options)
	{
		if (folder == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
		if (storage == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
	
		StringCollection path = new StringCollection();
		FolderInfo pstFolder;
		if (parentPstFolder == null)
		{
			// rebuild the folder path from the mailbox root
			path.addItem(folder.getDisplayName());
			// The walk climbs parents until it reaches one with no parent URI, making one
			// getFolderInfo request per level; the topmost folder's name is not added. For Sub
			// inside Inbox under the root, path holds Sub then Inbox, and the loop below creates
			// or reuses Inbox and then Sub.
			ExchangeFolderInfo fip = folder;
			while (!StringHelper.isNullOrEmpty(fip.getParentUri()))
			{
				fip = getFolderInfo(fip.getParentUri());
				if (!StringHelper.isNullOrEmpty(fip.getParentUri()))
				{
					path.addItem(fip.getDisplayName());
				}
			}
			pstFolder = storage.getRootFolder();
			for (int i = path.size() - 1; i >= 0; i--)
			{
				// Existing storage folders are reused, so repeated backups into one storage share
				// the same folders.
				FolderInfo next = pstFolder.getSubFolder(path.get_Item(i));
				if (next == null)
					next = pstFolder.addSubFolder(path.get_Item(i));
				pstFolder = next;
			}
		}
		else
		{
			FolderInfo sub = parentPstFolder.getSubFolder(folder.getDisplayName());
			if (sub == null)
				sub = parentPstFolder.addSubFolder(folder.getDisplayName());
			pstFolder = sub;
		}
	
		// Messages are listed without recursion or attachment details, then each one is fetched in
		// full and converted with the Unicode format before being added. Nothing checks for
		// messages stored by an earlier backup.
		for (ExchangeMessageInfo message : listMessages(folder.getUri()))
		{
			pstFolder.addMessage(MapiMessage.fromMailMessage(fetchMessage(message.getUniqueUri()), MapiConversionOptions.getUnicodeFormat()));
		}
	
		// Option bit 1 recurses; children receive pstFolder, which skips the path walk.
		if ((options & 1) == 1)
		{
			for (ExchangeFolderInfo child : listSubFolders(folder.getUri()))
			{
				backupFolder(child, storage, pstFolder, options);
			}
		}
	}
	
	private void restoreFolder(PersonalStorage storage, FolderInfo folder, String parentUri, int options)
	{
		if (storage == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
		if (folder == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
	
		ExchangeFolderInfo[] exchFolder = { null };
		// Finds or creates the Exchange folder named like the storage folder under parentUri, then
		// syncs its contents and, because restoreSubfolders is true, its subfolders.
		boolean missing = !folderExists(parentUri, folder.getDisplayName(), exchFolder);
		ExchangeFolderInfo exchDestFolder = exchFolder[0];
		if (missing)
		{
			// createFolder returns null, so the new folder's info comes from a second folderExists
			// call.
			createFolder(parentUri, folder.getDisplayName());
			exchFolder[0] = exchDestFolder;
			folderExists(parentUri, folder.getDisplayName(), exchFolder);
			exchDestFolder = exchFolder[0];
		}
	
		syncFolderContents(storage, folder, exchDestFolder, options, true);
	}
	
	private void syncFolderContents(PersonalStorage storage, FolderInfo folder, ExchangeFolderInfo destination, int options, boolean restoreSubfolders)
	{
		if (storage == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
		if (folder == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
	
		// Brings one Exchange folder in line with one storage folder. Option bit 2 deletes
		// Exchange subfolders that have no same-named storage subfolder. Subfolders are restored
		// when restoreSubfolders or bit 1 is set, missing messages are appended, and bit 4 deletes
		// Exchange messages that have no match in the storage.
		FolderInfoCollection subFolders = folder.getSubFolders();
	
		// Deletion runs before subfolders are restored, so folders created below are never
		// compared.
		if ((options & 2) == 2)
			deleteMissingFolders(subFolders, listSubFolders(destination.getUri()));
	
		if (restoreSubfolders || (options & 1) == 1)
		{
			for (FolderInfo sub : subFolders)
			{
				restoreFolder(storage, sub, destination.getUri(), options);
			}
		}
	
		MessageInfoCollection items = folder.getContents();
		// The Exchange list is taken once, before any append, so messages appended below are not
		// in it and bit 4 never deletes them.
		ExchangeMessageInfoCollection messages = listMessages(destination.getUri());
	
		for (MessageInfo mi : items)
		{
			boolean exists = false;
			MapiMessage mapiMessage = storage.extractMessage(mi);
			for (ExchangeMessageInfo emi : messages)
			{
				// Match rule: the subjects are both null or equal, and either the UTC dates are
				// equal or the Exchange date is the minimum value, which then matches any date.
				if ((emi.getSubject() == null && mapiMessage.getSubject() == null || emi.getSubject() != null && StringHelper.areEqual(emi.getSubject(), mapiMessage.getSubject()))
						&& (DateTime.op_Equality(emi.getDateInternal().toUniversalTime(), mapiMessage.getDateInternal().toUniversalTime()) || DateTime.op_Equality(emi.getDateInternal(), DateTime.MinValue)))
				{
					exists = true;
					break;
				}
			}
			if (!exists)
				appendMessage(destination.getUri(), MimeEncodingRegistry.getInstance().getEncoder(mapiMessage.getMessageClass()).convert(mapiMessage));
		}
	
		if ((options & 4) == 4)
		{
			for (ExchangeMessageInfo emi : messages)
			{
				boolean exists = false;
				// Every storage message is extracted again for each Exchange message, so this pass
				// costs one extraction per pair.
				for (MessageInfo mi : items)
				{
					MapiMessage mapiMessage = storage.extractMessage(mi);
					if ((emi.getSubject() == null && mapiMessage.getSubject() == null || emi.getSubject() != null && StringHelper.areEqual(emi.getSubject(), mapiMessage.getSubject()))
							&& (DateTime.op_Equality(emi.getDateInternal().toUniversalTime(), mapiMessage.getDateInternal().toUniversalTime()) || DateTime.op_Equality(emi.getDateInternal(), DateTime.MinValue)))
					{
						exists = true;
						break;
					}
				}
				if (!exists)
					deleteMessage(emi.getUniqueUri());
			}
		}
	}
	
	private void syncFolderFromPath(PersonalStorage storage, ExchangeFolderInfo folder, int options)
	{
		if (storage == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
	
		// Rebuilds the folder's path from the mailbox root the same way backupFolder does, then
		// follows it down from the storage root.
		StringCollection path = new StringCollection();
		path.addItem(folder.getDisplayName());
		ExchangeFolderInfo fip = folder;
		while (!StringHelper.isNullOrEmpty(fip.getParentUri()))
		{
			fip = getFolderInfo(fip.getParentUri());
			if (!StringHelper.isNullOrEmpty(fip.getParentUri()))
				path.addItem(fip.getDisplayName());
		}
	
		FolderInfo pstFolder = storage.getRootFolder();
		for (int i = path.size() - 1; i >= 0; i--)
		{
			pstFolder = pstFolder.getSubFolder(path.get_Item(i));
			// If any level is missing from the storage, the method returns without changing the
			// server.
			if (pstFolder == null)
				return;
		}
	
		// restoreSubfolders is false here, so children are restored only when option bit 1 is set.
		syncFolderContents(storage, pstFolder, folder, options, false);
	}
	
	private void deleteMissingFolders(FolderInfoCollection localFolders, ExchangeFolderInfoCollection exchangeFolders)
	{
		// Folders are compared by display name with areEqual; each Exchange folder without a
		// same-named local folder is deleted through deleteFolder.
		for (ExchangeFolderInfo exchFolder : exchangeFolders)
		{
			boolean found = false;
			for (FolderInfo folder : localFolders)
			{
				if (StringHelper.areEqual(exchFolder.getDisplayName(), folder.getDisplayName()))
				{
					found = true;
					break;
				}
			}
			if (!found)
				deleteFolder(exchFolder.getUri());
		}
	}
	
	/** 
	 * Creates new contact on server.
	 * 
	 * @param contact Contact for creation.
	 * @return String
	 */
	@Deprecated
	public final String createContact(MapiContact contact)
	{
		if (contact == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
	
		try
		{
			// The contact gets a new URI under the contacts folder before any request is sent, so
			// the contact object is changed even if the upload fails.
			contact.setContactGuid(StringHelper.concat(new String[] { getMailboxInfo().getContactsUri(), "/", Guid.newGuid().toString() }));
			RequestWrapper request = createRequest(zbit.a(new byte[]{}), contact.getContactGuid());
			MemoryStream stream = new MemoryStream();
			// The contact is serialised with format argument 1 and buffered in memory so its
			// length is known before sending.
			contact.writeFormatted(stream, 1);
			byte[] buffer = stream.toArray();
			request.getHeaders().set(zbit.a(new byte[]{}), "");
			request.setContentType(zbit.a(new byte[]{}));
			request.setContentLength((long) buffer.length);
			Stream requestStream = request.getRequestStream();
			try
			{
				requestStream.write(buffer, 0, buffer.length);
			}
			finally
			{
				if (requestStream != null)
				{
					requestStream.dispose();
				}
			}
			ResponseWrapper response = request.getResponse();
			try
			{
				// Both 201 and 207 are accepted as success.
				if (response.getStatusCode() != 201 && response.getStatusCode() != 207)
					throw new ExchangeException(StringHelper.format(zbit.a(new byte[]{}), new Object[] { response.getStatusDescription() }));
			}
			finally
			{
				if (response != null)
				{
					response.dispose();
				}
			}
			return contact.getContactGuid();
		}
		catch (ExchangeException e)
		{
			throw e;
		}
		catch (RuntimeException ex)
		{
			throw new ExchangeException(zbit.a(new byte[]{}), ex);
		}
	}
	
	/** 
	 * Creates new contact on server.
	 * 
	 * @param contact Contact for creation.
	 * @return String
	 */
	public final String createContact(Contact contact)
	{
		if (contact == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
	
		try
		{
			// Follows the same flow as the MapiContact overload, but stores the new URI as the
			// contact id's WebDavId.
			contact.getId().setWebDavId(StringHelper.concat(new String[] { getMailboxInfo().getContactsUri(), "/", Guid.newGuid().toString() }));
			RequestWrapper request = createRequest(zbit.a(new byte[]{}), contact.getId().getWebDavId());
			MemoryStream stream = new MemoryStream();
			contact.saveTo(stream, 1);
			byte[] buffer = stream.toArray();
			request.getHeaders().set(zbit.a(new byte[]{}), "");
			request.setContentType(zbit.a(new byte[]{}));
			request.setContentLength((long) buffer.length);
			Stream requestStream = request.getRequestStream();
			try
			{
				requestStream.write(buffer, 0, buffer.length);
			}
			finally
			{
				if (requestStream != null)
				{
					requestStream.dispose();
				}
			}
			ResponseWrapper response = request.getResponse();
			try
			{
				if (response.getStatusCode() != 201 && response.getStatusCode() != 207)
					throw new ExchangeException(StringHelper.format(zbit.a(new byte[]{}), new Object[] { response.getStatusDescription() }));
			}
			finally
			{
				if (response != null)
				{
					response.dispose();
				}
			}
			return contact.getId().getWebDavId();
		}
		catch (ExchangeException e)
		{
			throw e;
		}
		catch (RuntimeException ex)
		{
			throw new ExchangeException(zbit.a(new byte[]{}), ex);
		}
	}
	
	/** 
	 * Deletes contact item from server.
	 * 
	 * @param contact Contact to delete.
	 */
	public final void deleteContact(Contact contact)
	{
		// A contact with no id, or with an empty WebDavId, raises ExchangeException; a null
		// contact fails on the first getId call.
		if (contact.getId() != null && !StringHelper.isNullOrEmpty(contact.getId().getWebDavId()))
		{
			deleteContact(contact.getId().getWebDavId());
			return;
		}
		throw new ExchangeException(zbit.a(new byte[]{}));
	}
	
	/** 
	 * Deletes contact item from server.
	 * 
	 * @param contact Contact to delete.
	 */
	public final void deleteContact(MapiContact contact)
	{
		// The stored contact URI is required; without it ExchangeException is raised before any
		// request.
		if (StringHelper.isNullOrEmpty(contact.getContactGuid()))
			throw new ExchangeException(zbit.a(new byte[]{}));
	
		deleteContact(contact.getContactGuid());
	}
	
	/** 
	 * Deletes contact item from server.
	 * 
	 * @param id Uri of contact to delete.
	 */
	public final void deleteContact(String id)
	{
		// The id is URL-encoded and deleted like a message, with 200, 202 and 204 counted as
		// success.
		if (id == null)
			throw new AsposeArgumentNullException("");
	
		if (id.length() == 0)
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
	
		ResponseWrapper response = null;
		String uri = WebEncoder.encodeUrl(id);
	
		try
		{
			response = createRequest(zbit.a(new byte[]{}), uri).getResponse();
			if (response.getStatusCode() != 204 && response.getStatusCode() != 200 && response.getStatusCode() != 202)
				throw new ExchangeException(StringHelper.concat(new String[] {}));
		}
		catch (ExchangeException e)
		{
			throw e;
		}
		catch (RuntimeException ex)
		{
			throw new ExchangeException(ex.getMessage(), ex);
		}
		finally
		{
			if (response != null)
			{
				response.dispose();
			}
		}
	}
	
	/** 
	 * Gets all contacts (Contact objects) from specified folder on remote mailbox.
	 * 
	 * @param folderUri Contact folder location.
	 * @return Contact[]
	 */
	public final Contact[] getContacts(String folderUri)
	{
		if (folderUri == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
	
		if (folderUri.length() == 0)
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
	
		// Each property group from the query response becomes one Contact. A group that the
		// converter rejects with InvalidOperationException is left out without notice.
		ResponseWrapper resp = sendContactQuery(folderUri);
	
		try
		{
			Iterable<Iterable<NamedValue3>> container = parseContactGroups(resp.getBody());
			List<Contact> storeContacts = new List<Contact>();
			for (Iterable<NamedValue3> props : container)
			{
				try
				{
					storeContacts.addItem(new ContactStore(props, 0).toContact());
				}
				catch (InvalidOperationException e)
				{
				}
			}
			return (Contact[]) storeContacts.toArray(new Contact[0]);
		}
		finally
		{
			if (resp != null)
			{
				resp.dispose();
			}
		}
	}
	
	/** 
	 * Gets all contacts (MapiContact objects) from specified folder on remote mailbox.
	 * 
	 * @param folderUri Contact folder location.
	 * @return MapiContact[]
	 */
	public final MapiContact[] listContacts(String folderUri)
	{
		if (folderUri == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
	
		if (folderUri.length() == 0)
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
	
		// Works the same as getContacts but builds MapiContact objects.
		ResponseWrapper resp = sendContactQuery(folderUri);
	
		try
		{
			Iterable<Iterable<NamedValue3>> container = parseContactGroups(resp.getBody());
			List<MapiContact> storeContacts = new List<MapiContact>();
			for (Iterable<NamedValue3> props : container)
			{
				try
				{
					storeContacts.addItem(new ContactStore(props, 0).toMapiContact());
				}
				catch (InvalidOperationException e)
				{
				}
			}
			return (MapiContact[]) storeContacts.toArray(new MapiContact[0]);
		}
		finally
		{
			if (resp != null)
			{
				resp.dispose();
			}
		}
	}
	
	private static Iterable<Iterable<NamedValue3>> parseContactGroups(Stream stream)
	{
		// Splits the response into property groups. The children of each matching property element
		// go into the current group, and a group is closed when a particular element is seen and
		// the group is not empty. A non-empty group left at the end is added as well.
		PropertyReader propertyReader = new PropertyReader(stream);
		try
		{
			propertyReader.setWhitespaceHandling(2);
	
			List<Iterable<NamedValue3>> items = new List<Iterable<NamedValue3>>();
			List<NamedValue3> props = new List<NamedValue3>();
	
			while (propertyReader.read())
			{
				if (zbit.a(new byte[]{}).equals(propertyReader.getLocalName())
						&& zbit.a(new byte[]{}).equals(propertyReader.getNamespaceUri()))
				{
					int depth = propertyReader.getDepth() + 1;
					if (propertyReader.read())
					{
						while (propertyReader.getDepth() == depth)
						{
							NamedValue3 property = new NamedValue3();
							property.setName(propertyReader.getLocalName());
							property.setNamespace(propertyReader.getNamespaceUri());
							property.setValue(propertyReader.readInnerContent());
	
							if (LicenseChecker.isLicensed())
							{
								Metered.reportConsumedBytes(EncodingProvider.getDefault().getByteCount(property.toString()));
							}
	
							props.addItem(property);
						}
					}
				}
	
				// Because a group is closed only when props is non-empty, an empty record never
				// produces a group.
				if (zbit.a(new byte[]{}).equals(propertyReader.getLocalName())
						&& zbit.a(new byte[]{}).equals(propertyReader.getNamespaceUri()) && props.size() > 0)
				{
					items.addItem(props);
					props = new List<NamedValue3>();
				}
			}
	
			if (props.size() > 0)
				items.addItem(props);
	
			return items;
		}
		finally
		{
			if (propertyReader != null)
				propertyReader.dispose();
		}
	}
	
	/** 
	 * Resolves contact items by the names specified.
	 * 
	 * @param unresolvedEntry String containing first, middle and last name of the contact.
	 * @return MapiContactCollection
	 */
	@Deprecated
	public final MapiContactCollection resolveContact(String unresolvedEntry)
	{
		// Converts each resolved field set into a MapiContact.
		List<StringFieldSet> responseContacts = new List<StringFieldSet>();
		resolveContactEntries(unresolvedEntry, responseContacts);
		MapiContactCollection convertedContacts = new MapiContactCollection();
		for (StringFieldSet responseContact : responseContacts)
			convertedContacts.addItem(new ContactStore(responseContact).toMapiContact());
		return convertedContacts;
	}
	
	/** 
	 * Resolves contact items by the names specified.
	 * 
	 * @param unresolvedEntry String containing first, middle and last name of the contact.
	 * @return Contact[]
	 */
	public final Contact[] resolveContacts(String unresolvedEntry)
	{
		// Converts each resolved field set into a Contact.
		List<StringFieldSet> responseContacts = new List<StringFieldSet>();
		resolveContactEntries(unresolvedEntry, responseContacts);
		List<Contact> convertedContacts = new List<Contact>();
		for (StringFieldSet responseContact : responseContacts)
			convertedContacts.addItem(new ContactStore(responseContact).toContact());
		return (Contact[]) convertedContacts.toArray(new Contact[0]);
	}
	
	private void resolveContactEntries(String query, List<StringFieldSet> responseContacts)
	{
		// Sends one lookup for the query to a URI built on the mailbox server and appends one
		// StringFieldSet per matching result element to responseContacts. Entries already in the
		// list are kept, which lets listMailboxes gather several lookups into one list.
		if (StringHelper.isNullOrEmpty(query))
			throw new AsposeArgumentException("Parameter '{0}' is not specified", zbit.a(new byte[]{}));
	
		if (responseContacts == null)
			throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
	
		MailboxUriParts uriParser = new MailboxUriParts(getMailboxUri());
		TextBuilder sBuild = new TextBuilder();
		sBuild.appendFormat(zbit.a(new byte[]{}), new Object[] { uriParser.getScheme(), uriParser.getHost() });
	
		if (!uriParser.isDefaultPort())
			sBuild.appendFormat(zbit.a(new byte[]{}), new Object[] { ConversionHelper.box(uriParser.getPort()) });
		sBuild.appendFormat(zbit.a(new byte[]{}), new Object[0]);
		String uriBase = sBuild.toString();
	
		// The request URI formats the server base together with the raw query text.
		currentRequest = createRequest(zbit.a(new byte[]{}), StringHelper.format(zbit.a(new byte[]{}), new Object[] { uriBase, query }));
	
		ResponseWrapper response = currentRequest.getResponse();
		try
		{
			PropertyReader pr = new PropertyReader(response.getBody());
			try
			{
				// Element names are compared with mode 5. Depth marks scope: each inner loop runs
				// while the reader stays deeper than the element that opened it.
				while (pr.read())
				{
					if (StringHelper.equalsWithComparison(pr.getLocalName(), zbit.a(new byte[]{}), (short) 5))
					{
						int depth = pr.getDepth();
	
						while (pr.read() && pr.getDepth() > depth)
						{
							if (StringHelper.equalsWithComparison(pr.getLocalName(), zbit.a(new byte[]{}), (short) 5))
							{
								StringFieldSet rc = new StringFieldSet();
								int contactDepth = pr.getDepth();
	
								while (pr.read() && pr.getDepth() > contactDepth)
								{
									// Field names are lower-cased before lookup. The case-to-field
									// pairs are not in field order (31 to field6, 33 to field4),
									// so each pairing must be kept as it is; every value read is
									// metered when licensed.
									switch (stringSwitchMap.of(StringHelper.toLower(pr.getLocalName())))
									{
										case 28:
											rc.setField1(pr.readString());
											if (LicenseChecker.isLicensed())
											{
												Metered.reportConsumedBytes(EncodingProvider.getDefault().getByteCount(rc.getField1()));
											}
											break;
										case 29:
											rc.setField2(pr.readString());
											if (LicenseChecker.isLicensed())
											{
												Metered.reportConsumedBytes(EncodingProvider.getDefault().getByteCount(rc.getField2()));
											}
											break;
										case 30:
											rc.setField3(pr.readString());
											if (LicenseChecker.isLicensed())
											{
												Metered.reportConsumedBytes(EncodingProvider.getDefault().getByteCount(rc.getField3()));
											}
											break;
										case 31:
											rc.setField6(pr.readString());
											if (LicenseChecker.isLicensed())
											{
												Metered.reportConsumedBytes(EncodingProvider.getDefault().getByteCount(rc.getField6()));
											}
											break;
										case 32:
											rc.setField5(pr.readString());
											if (LicenseChecker.isLicensed())
											{
												Metered.reportConsumedBytes(EncodingProvider.getDefault().getByteCount(rc.getField5()));
											}
											break;
										case 33:
											rc.setField4(pr.readString());
											if (LicenseChecker.isLicensed())
											{
												Metered.reportConsumedBytes(EncodingProvider.getDefault().getByteCount(rc.getField4()));
											}
											break;
										case 34:
											rc.setField7(pr.readString());
											if (LicenseChecker.isLicensed())
											{
												Metered.reportConsumedBytes(EncodingProvider.getDefault().getByteCount(rc.getField7()));
											}
											break;
										case 35:
											rc.setField8(pr.readString());
											if (LicenseChecker.isLicensed())
											{
												Metered.reportConsumedBytes(EncodingProvider.getDefault().getByteCount(rc.getField8()));
											}
											break;
										case 36:
											rc.setField9(pr.readString());
											if (LicenseChecker.isLicensed())
											{
												Metered.reportConsumedBytes(EncodingProvider.getDefault().getByteCount(rc.getField9()));
											}
											break;
										case 37:
											rc.setField10(pr.readString());
											if (LicenseChecker.isLicensed())
											{
												Metered.reportConsumedBytes(EncodingProvider.getDefault().getByteCount(rc.getField10()));
											}
											break;
										case 38:
											rc.setField11(pr.readString());
											if (LicenseChecker.isLicensed())
											{
												Metered.reportConsumedBytes(EncodingProvider.getDefault().getByteCount(rc.getField11()));
											}
											break;
										default:
											break;
									}
								}
	
								responseContacts.addItem(rc);
							}
						}
					}
				}
			}
			finally
			{
				if (pr != null)
					pr.dispose();
			}
		}
		finally
		{
			if (response != null)
				response.dispose();
		}
	}
	
	/** 
	 * Gets mailboxes list as MapiContact objects.
	 * 
	 * @return MapiContactCollection
	 */
	public final MapiContactCollection listMailboxes()
	{
		MapiContactCollection list = new MapiContactCollection();
		List<StringFieldSet> responseContacts = new List<StringFieldSet>();
		// Runs 26 lookups, 'a' to 'z', into one list with no de-duplication, so an entry returned
		// for several letters appears once per letter.
		for (char c = 'a'; c <= 'z'; c++)
		{
			resolveContactEntries(CharHelper.toString(c), responseContacts);
		}
		for (StringFieldSet responseContact : responseContacts)
			list.addItem(new ContactStore(responseContact).toMapiContact());
		return list;
	}
	
	/** 
	 * Gets mailboxes list as Contact objects.
	 * 
	 * @return Contact[]
	 */
	public final Contact[] getMailboxes()
	{
		List<Contact> list = new List<Contact>();
		List<StringFieldSet> responseContacts = new List<StringFieldSet>();
		// Uses the same 26-letter sweep as listMailboxes, with duplicates kept, converting each
		// result to a Contact.
		for (char c = 'a'; c <= 'z'; c++)
		{
			resolveContactEntries(CharHelper.toString(c), responseContacts);
		}
		for (StringFieldSet responseContact : responseContacts)
			list.addItem(new ContactStore(responseContact).toContact());
		return (Contact[]) list.toArray(new Contact[0]);
	}
	
	/** 
	 * Gets child folders of specified parent folder on remote mailbox.
	 * 
	 * @param parentFolder Parent folder for obtaining list of child folders.
	 * @return ExchangeFolderInfoCollection
	 */
	public final ExchangeFolderInfoCollection listSubFolders(ExchangeFolderInfo parentFolder)
	{
		// A null parentFolder throws NullPointerException at getUri.
		return listSubFolders(parentFolder.getUri());
	}
	
	/** 
	 * Gets message list from specified folder.
	 * 
	 * @param folder Folder Uri.
	 * @return ExchangeMessageInfoCollection
	 */
	public final ExchangeMessageInfoCollection listMessages(String folder)
	{
		// Option 0 means the current folder only, with no limit and no attachment details.
		return listMessagesByOption(folder, 0);
	}
	
	/** 
	 * Gets message list from specified folder.
	 * 
	 * @param folder Folder Uri.
	 * @param maxNumberOfMessages Maximal number of messages to list.
	 * @return ExchangeMessageInfoCollection
	 */
	public final ExchangeMessageInfoCollection listMessages(String folder, int maxNumberOfMessages)
	{
		// Option 0 with the limit sent as a range.
		return listMessagesByOption(folder, maxNumberOfMessages, 0);
	}
	
	/** 
	 * Gets message list from specified folder.
	 * 
	 * @param folder Folder Uri.
	 * @param maxNumberOfMessages Maximal number of messages to list.
	 * @return ExchangeMessageInfoCollection
	 */
	public final ExchangeMessageInfoCollection listMessagesByMaxNumberOfMessages(String folder, int maxNumberOfMessages)
	{
		// Behaves the same as listMessages(String, int).
		return listMessagesByOption(folder, maxNumberOfMessages, 0);
	}
	
	/** 
	 * Returns a value indicating if specified folder exists.
	 * 
	 * @param parentFolderUri Uri of parent folder.
	 * @param folderName Name of folder to check.
	 * @return boolean
	 */
	public final boolean folderExists(String parentFolderUri, String folderName)
	{
		// The folder info is discarded through a throwaway one-element array.
		return folderExists(parentFolderUri, folderName, new ExchangeFolderInfo[] { null });
	}
	
	/**
	 * The case labels in populateFolderInfoFromProperties, buildCondition and
	 * resolveContactEntries are tied to this list: "=" sits at index 23 and "!=" at 25, matching
	 * the cases that map those operators. Inserting or removing an entry would shift every later
	 * case.
	 */
	private static final StringSwitchMap stringSwitchMap = new StringSwitchMap(zbit.a(new byte[]{}), zbit.a(new byte[]{}),
			zbit.a(new byte[]{}),
			zbit.a(new byte[]{}),
			zbit.a(new byte[]{}),
			zbit.a(new byte[]{}), "",
			zbit.a(new byte[]{}), zbit.a(new byte[]{}), zbit.a(new byte[]{}),
			"", zbit.a(new byte[]{}), zbit.a(new byte[]{}),
			zbit.a(new byte[]{}),
			zbit.a(new byte[]{}),
			zbit.a(new byte[]{}),
			zbit.a(new byte[]{}), zbit.a(new byte[]{}),
			zbit.a(new byte[]{}),
			zbit.a(new byte[]{}),
			zbit.a(new byte[]{}),
			zbit.a(new byte[]{}),
			zbit.a(new byte[]{}), "=",
			zbit.a(new byte[]{}), "!=", "<", ">=", "", "", "", "",
			"", "", "", "", "", "", "");
}
