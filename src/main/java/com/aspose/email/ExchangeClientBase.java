package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.TypeHelper;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.WebProxy;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.threading.ManualResetEvent;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetEventsResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetEventsResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetEventsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UnsubscribeResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UnsubscribeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseNotificationEventType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseObjectChangedEventType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarItemCreateOrDeleteOperationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdNameType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageDispositionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfAllItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import java.util.concurrent.atomic.AtomicBoolean;
import javax.xml.bind.JAXBElement;

/** 
 Represents base class for Exchange clients.
*/
public abstract class ExchangeClientBase implements IExchangeClientBase
{
	Object lock = new Object();
	
	private ICredentials credentials;
	private WebProxy proxy;
	
	private final String mailboxUri;	
	private int timeout = 100000;

	private String logFileName;
	private boolean useDateInLogFileName = true;
	
	//logging options
	private final Object logLock = new Object();

	private final static Object staticLogLock = new Object();
	
	// single logger instance
	private Logger logger;
	// single instance for default logger
	private static Logger defaultLogger;
	// applying default logger
	private boolean useDefaultLogger = true;	
	
	ExchangeClientBase(String mailboxUri, ICredentials credentials, WebProxy proxy)
	{
		this.credentials = credentials;
		this.proxy = proxy;		
		this.mailboxUri = mailboxUri;
	}
	
	/**
	 Gets or sets a network proxy. 
	*/
	@Override
	public WebProxy getProxy() 
	{
		synchronized(lock)
		{ 
			return proxy; 
		}
	}
	/**
	 Gets or sets a network proxy. 
	*/
	@Override
	public void setProxy(WebProxy value)
	{
		synchronized(lock)
		{ 
			proxy = value; 
		}
	}
	
	/**
	 Gets or sets the credentials that this class uses to access the exchange server.
	*/
	@Override
	public ICredentials getCredentials() 
	{
		synchronized(lock) 
		{ 
			return credentials; 
		}
	}
	/**
	 Gets or sets the credentials that this class uses to access the exchange server.
	*/
	@Override
	public void setCredentials(ICredentials value)
	{
		synchronized(lock) 
		{ 
			credentials = value; 
		}
	}
	
	/**
	 Gets the full path and file name of the exchange web service. 
	*/
	public String getMailboxUri() 
	{ 
		synchronized(lock) 
		{ 
			return mailboxUri; 
		}
	}
	/**
	 Has no effect; the mailbox URI is fixed when the client is created.
	*/
	public void setMailboxUri(String value)
	{ 
	}
	
	/**
	 Gets or sets the timeout.
	*/
	@Override
	public int getTimeout() 
	{
		synchronized(lock) 
		{ 
			return timeout; 
		}
	}
	/**
	 Gets or sets the timeout.
	*/
	@Override
	public void setTimeout(int value)
	{
		synchronized(lock) 
		{ 
			timeout = value; 
		}
	}
	
	/**
	 Reset log settings.
	*/
	public final void resetLogSettings()
	{
		reconfigureLogging();
	}
		
	/**
	 Reconfigures the logging (logging dispose and re configuring )
	*/
	final void reconfigureLogging()
	{
		String version;
		if (this instanceof EWSClient)
			version = MessageDecoder.decode(new byte[]{});
		else if (this instanceof ExchangeClient)
			version = MessageDecoder.decode(new byte[]{});
		else
			throw new AsposeException("Unexpected value is discovered: {0}", TypeHelper.getTypeName(this));
		
		version = StringHelper.concat(version, useDefaultLogger ? MessageDecoder.decode(new byte[]{}) : "");
		
		synchronized(staticLogLock)
		{
		synchronized(logLock)
		{
			if (logger != null)
			{
				logger.dispose();
				logger = null;
			}
			
			if (defaultLogger != null && useDefaultLogger)
				return;		
		}			
		
		String id = StringHelper.concat(new String[]{});
		if(LoggerManager.containsLogger(id))
			LoggerManager.removeLogger(id);
			
		if (!StringHelper.isNullOrEmpty(logFileName)) 
		{
			ContextualLogFormatter formatter = new ContextualLogFormatter(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[] { Markers.productName, "20.2", version }));
			FileAppender appender = new FileAppender(this.getLogFileName(), this.getUseDateInLogFileName(), formatter);
			
			setLogger(LoggerManager.createLogger(id, appender));
			
			
		}
		else
		{
			setLogger(LoggerManager.createLogger(id, new NullAppender()));
		}
		}		
	}	
	
	/**
	 Gets or sets the path to log file.
	*/
	public final String getLogFileName()
	{
		return logFileName;
	}
	
	public final void setLogFileName(String value)
	{	
		if (StringHelper.equals(logFileName, value))
			return;
		
		logFileName = value;
		useDefaultLogger = false;
		
		reconfigureLogging();
	}
	
	/**
	 Gets or sets a logical value indicating whether log file name should contain a date.
	*/
	public final boolean getUseDateInLogFileName()
	{
		return useDateInLogFileName;
	}
	
	public final void setUseDateInLogFileName(boolean value)
	{
		if (useDateInLogFileName == value)
			return;
		
		useDateInLogFileName = value;
		useDefaultLogger = false;
		
		reconfigureLogging();
	}	
	
	/**
	 Gets the current logger instance
	 
	 @return Returns the current logger instance.
	*/
	final Logger currentLogger()
	{
		synchronized(logLock)
		{
			return useDefaultLogger ? defaultLogger : logger;
		}
	}
	
	/**
	 Sets the logger instance into the corresponding field.
	 Disposes the previous logger instance.
	 
	 @param value
	*/
	
	private void setLogger (Logger value)
	{
		synchronized(logLock)
		{
			Logger previous = useDefaultLogger ? defaultLogger : logger;
			if (previous != null)
			{
				previous.dispose();
			}
			
			if (useDefaultLogger)
				defaultLogger = value;
			else
				logger = value;
		}
	}
	
	/**
	 Releases all resources used by this instance.
	*/
	@Override
	public void dispose()
	{
		dispose(true);
	}
	
	/**
	 Releases the resources used by this instance.
	*/
	protected void dispose(boolean disposing)
	{
	}
}
