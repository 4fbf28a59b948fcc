/*
 * Opens a notes storage from a file path or a stream, wraps it in a NotesStorageReader, and hands
 * out the reader's messages as an enumerable. Both public constructors reject missing input before
 * the reader is built. The reader is shared by enumerateMessages and dispose, so messages must be
 * enumerated before dispose clears it.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;

public class NotesStorageFacility implements IDisposable
{
	private NotesStorageReader storage;

	/** 
	 Initializes a new instance of the NotesStorageFacility class.
	*/
	public NotesStorageFacility(String fileName)
	{
		if (StringHelper.isNullOrEmpty(fileName))
		{
			throw new ArgumentNullException(StringDecoder.a(new byte[] {}), StringDecoder.a(new byte[] {}));
		}
		
		try
		{
			FileStream stream = new FileStream(fileName, 3);
			storage = new NotesStorageReader(stream);
		}
		catch (RuntimeException exception)
		{
			// storage is assigned only after the reader constructor returns, so the null check
			// keeps dispose from being called on a reader that was never created.
			if (storage != null)
			{
				storage.dispose();
			}
			
			throw exception;
		}
	}

	/** 
	 Initializes a new instance of the NotesStorageFacility class.
	*/
	public NotesStorageFacility(InputStream stream)
	{
		// Converts the Java stream and delegates to the package-private constructor, which
		// performs the null check.
		this(Stream.fromJava(stream));
	}

	NotesStorageFacility(Stream stream)
	{
		if (stream == null)
		{
			throw new ArgumentNullException(StringDecoder.a(new byte[] {}), StringDecoder.a(new byte[] {}));
		}
		
		try
		{
			storage = new NotesStorageReader(stream);
		}
		catch (RuntimeException exception)
		{
			if (storage != null)
			{
				storage.dispose();
			}
			
			throw exception;
		}
	}

	/** 
	 Returns an enumerable over the messages of the storage.
	 @return An enumerable object.
	*/
	public final IGenericEnumerable<MailMessage> enumerateMessages()
	{
		return storage.getMessages();
	}
	
	/** 
	 Releases all resources used by this object.
	*/
	@Override
	public final void dispose()
	{
		dispose(true);
	}

	/**
	 * With disposing true the reader is disposed; with false only the reference is dropped.
	 */
	protected final void dispose(boolean disposing)
	{
		if (disposing)
		{
			if (storage != null)
			{
				storage.dispose();
			}
		}
		
		// Clearing the field makes a second dispose call skip the reader.
		storage = null;
	}
}
