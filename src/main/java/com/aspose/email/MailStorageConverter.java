package com.aspose.email;

import com.aspose.email.internal.async.AsyncInvoker;
import com.aspose.email.internal.async.AsyncWork;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.MulticastDelegate;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

/** 
<p>Provides methods to convert between Microsoft Outlook (PST) store and different format stores.</p>
<p> The following example uses <b>MailStorageConverter</b> to convert Mbox to PST format.</p>
<pre>
   <code>
      String mbox = "Messages.mbox";
      String pst = "Messages.pst";

      PersonalStorage destpst = MailStorageConverter.mboxToPst(mbox, pst, null);
      destpst.dispose();
   </code>
</pre>   
 @see PersonalStorage
 */
public class MailStorageConverter 
{




		/** 
	 Represents the method that will handle each {@link com.aspose.email.MailMessage} read during conversion.
	 */
	public static abstract class MailHandler extends MulticastDelegate 
	{
		/** 
		 Method to implement handler
		 @param message The received mail message.
		 */
		
		public abstract void invoke(com.aspose.email.MailMessage message);
		
		public final IAsyncResult beginInvoke(final com.aspose.email.MailMessage message,AsyncCallback callback, Object state)
        {
			return AsyncInvoker.beginInvoke(new AsyncWork(this, callback, state) {
				@Override
				public void execute()
				{
					MailHandler.this.invoke(message);
				}
			});
        }
		
		public final void endInvoke(IAsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}		
	}
	


	/** 
     Converts Mbox to PST format.
	
	 @param mboxFileName .MBOX formatted backup file name.
	 @param pstFileName Target (destination) Microsoft Outlook file name (.PST).
	 @return The created <b>PersonalStorage</b> object.
	 */
	public static PersonalStorage mboxToPst(String mboxFileName, String pstFileName)
	{		
		return mboxToPst(mboxFileName, pstFileName, null);
	}
	
	
	/** 
	 Converts Mbox to PST format.
	 @param mboxFileName .MBOX formatted backup file name.
	 @param pstFileName Target (destination) Microsoft Outlook file name (.PST).
	 @param mailHandler The handler called for each message read.
	 @return The created <b>PersonalStorage</b> object.
	 */
	public static PersonalStorage mboxToPst(String mboxFileName, String pstFileName, MailHandler mailHandler)
	{		
		// open the existing file for reading
		return convertMboxWithHandler(new FileStream(mboxFileName, 3, 1), pstFileName, 
				mailHandler);
	}
	
	/** 
	 Converts Mbox to PST format.
	 @param mboxrdDataStream .MBOX formatted backup file stream.
	 @param pstFileName Target (destination) Microsoft Outlook file name (.PST).
	 @return The created <b>PersonalStorage</b> object.
	 */
	public static PersonalStorage mboxToPst(java.io.InputStream mboxrdDataStream, String pstFileName)
	{
		return convertMbox(Stream.fromJava(mboxrdDataStream), pstFileName);
	}
	
	static PersonalStorage convertMbox(Stream mboxrdDataStream, String pstFileName)
	{
		return convertMboxWithHandler(mboxrdDataStream, pstFileName, null);
	}
	
	
	/** 
	 Converts Mbox to PST format.
	 @param mboxrdDataStream .MBOX formatted backup file stream.
	 @param pstFileName Target (destination) Microsoft Outlook file name (.PST).
	 @param mailHandler The handler called for each message read.
	 @return The created <b>PersonalStorage</b> object.
	 */
	public static PersonalStorage mboxToPst(java.io.InputStream mboxrdDataStream, String pstFileName, 
			MailHandler mailHandler)
	{
		return convertMboxWithHandler(Stream.fromJava(mboxrdDataStream), pstFileName, mailHandler);
	}
	

		/**
	 Converts Mbox to PST format.
	 @param mboxrdDataStream .MBOX formatted backup file stream.
	 @param pstFileName Target (destination) Microsoft Outlook file name (.PST).
	 @param messageAddedHandler Message added handler.
	 @return The created PersonalStorage object.
	 */
	static PersonalStorage convertMboxWithHandler(com.aspose.email.system.io.Stream mboxrdDataStream, String pstFileName,
			MailHandler messageAddedHandler)
	{
		
		if (mboxrdDataStream == null)
		{
		 throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
		}
		
		if (StringHelper.isNullOrEmpty(pstFileName))
		{
		 throw new ArgumentException(  MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
		}
				
		// Initializes a new PersonalStorage instance with the specified name
		PersonalStorage pStorage = PersonalStorage.create(pstFileName, 0);
		FolderInfo f = pStorage.getRootFolder().addSubFolder(MessageDecoder.decode(new byte[]{}));
		
		MboxrdStorageReader reader = new MboxrdStorageReader(mboxrdDataStream, false);
		
		try
		{
			MailMessage msg;
			while ((msg = reader.readNextMessage()) != null)
			{
				if (messageAddedHandler != null)
				{
					messageAddedHandler.invoke(msg);
				}
				
				MapiMessage mapiMsg = MapiMessage.fromMailMessage(msg, MapiConversionOptions.getUnicodeFormat());
				
				f.addMessage(mapiMsg);
			}
		}
		finally
		{
			if (reader != null)
			{
				reader.dispose();
			}
		}
		
		return pStorage;
	}

}
