package com.aspose.email;

import com.aspose.email.internal.streams.CompressionStream;
import com.aspose.email.internal.io.DirectoryHelper;
import com.aspose.email.internal.io.FileUtils;
import com.aspose.email.internal.io.PathHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotImplementedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

/**
 Provides access to individual emails in a tgz file.
*/
public class TgzReader implements IDisposable
{
	// The entry iterator for internal usage
	private final TarEntryIterator entries;
	private String currentDirectory;
	private MailMessage currentMessage;

	/**
	 Represents the iterator for tar entries.
	*/
	private static class TarEntryIterator implements IGenericEnumerator
	{
		private static final String specialEntryName = zbit.a(new byte[]{});
		// The stream for input
		private Stream stream;
		// 100 byte block used to store header information
		private final byte[] headerBuffer = new byte[100];
		private String currentDirectory;
		private MailMessage currentMessage;

		/**
		 Initializes a new instance of the <see cref="TarEntryIterator"/> class.

		 <param name="fileName">Name of the file.</param>
		*/
		public TarEntryIterator(String fileName)
		{
			stream = new MemoryStream();
			FileStream inputStream = FileUtils.openRead(fileName);
			try
			{
				// Unpack the whole compressed file into memory
				CompressionStream zipStream = new CompressionStream(inputStream, 1);
				try
				{
					int numberOfRead = 4096;
					byte[] buffer = new byte[4096];

					while (numberOfRead == 4096)
					{
						numberOfRead = zipStream.read(buffer, 0, 4096);
						stream.write(buffer, 0, numberOfRead);
					}

					stream.seek(0, 0);
				}
				finally
				{
					zipStream.dispose();
				}
			}
			finally
			{
				inputStream.dispose();
			}
		}

		/**
		 Gets current message.
		*/
		public final MailMessage getCurrentMessage()
		{
			return currentMessage;
		}

		/**
		 Gets current directory.
		*/
		public final String getCurrentDirectory()
		{
			return currentDirectory;
		}

		/**
		 Returns true if there contains next message in the tar file.

		 <returns>Returns true if there contains next message in the tar file</returns>
		*/
		@Override
		public final boolean hasNext()
		{
			// Read the header block contents
			while (true)
			{
				stream.read(this.headerBuffer, 0, 100);
				String headerString = StringHelper.trimEnd(EncodingProvider.getASCII().getString(headerBuffer), new char[] { 0 });

				// check if it is end of the tar file
				if (StringHelper.isNullOrEmpty(StringHelper.trim(headerString)))
				{
					return false;
				}

				// Get the size of the blocks for the entry
				stream.seek(24, 1);
				stream.read(this.headerBuffer, 0, 12);
				long entrySize = com.aspose.email.internal.numerics.Base64Utils.toInt64(StringHelper.trim(EncodingProvider.getASCII().getString(headerBuffer, 0, 12)), 8);

				stream.seek(376, 1);

				// Get the directory of this entry
				currentDirectory = PathHelper.getDirectoryName(headerString);

				byte[] buffers = new byte[(int)entrySize];
				if (StringHelper.endsWith(headerString, specialEntryName))
				{
					// Read in the mail message
					MemoryStream memoryEntryStream = new MemoryStream();
					try
					{
						stream.read(buffers, 0, buffers.length);
						memoryEntryStream.write(buffers, 0, buffers.length);
						currentMessage = MailMessage.loadFromStream(memoryEntryStream);
					}
					finally
					{
						memoryEntryStream.dispose();
					}
					// Skip to next block
					long length = 512 - stream.getPosition() % 512;
					if (length == 512)
					{
						length = 0;
					}
					stream.seek(length, 1);
					return true;
				}
				else
				{
					stream.read(buffers, 0, buffers.length);
				}
				// Skip to next block
				long lengthN = 512 - stream.getPosition() % 512;
				if (lengthN == 512)
				{
					lengthN = 0;
				}
				stream.seek(lengthN, 1);
			}
		}

		/**
		 Extracts contents of individual emails to specified location on disk.

		 <param name="destFolder">Destination Folder</param>
		*/
		public final void extractTo(String destFolder)
		{
			reset();
			for (;;)
			{
				// Read the header block contents
				stream.read(this.headerBuffer, 0, 100);
				String headerString = StringHelper.trimEnd(EncodingProvider.getASCII().getString(headerBuffer), new char[] { 0 });

				// check if it is end of the tar file
				if (StringHelper.isNullOrEmpty(StringHelper.trim(headerString)))
				{
					break;
				}

				// Get the size of the blocks for the entry
				stream.seek(24, 1);
				stream.read(this.headerBuffer, 0, 12);
				long entrySize = com.aspose.email.internal.numerics.Base64Utils.toInt64(StringHelper.trim(EncodingProvider.getASCII().getString(headerBuffer, 0, 12)), 8);

				stream.seek(376, 1);

				// Get the directory and file name of this entry
				String fullFileName = PathHelper.combine(destFolder, headerString);
				if (!isInsideFolder(destFolder, fullFileName))
				{
					throw new InvalidOperationException();
				}
				String entryFilePath = PathHelper.getDirectoryName(fullFileName);
				if (!DirectoryHelper.exists(entryFilePath))
				{
					if (entryFilePath == null)
					{
						throw new InvalidOperationException();
					}
					DirectoryHelper.createDirectory(entryFilePath);
				}

				if (StringHelper.endsWith(headerString, specialEntryName))
				{
					// Write out the mail message
					FileStream outputStream = FileUtils.openFile(fullFileName, 4, 2);
					try
					{
						byte[] buffers = new byte[(int)entrySize];
						stream.read(buffers, 0, buffers.length);
						outputStream.write(buffers, 0, buffers.length);
					}
					finally
					{
						outputStream.dispose();
					}
				}
				else
				{
					byte[] buffers = new byte[(int)entrySize];
					stream.read(buffers, 0, buffers.length);
				}
				// Skip to next block
				long length = 512 - stream.getPosition() % 512;
				if (length == 512)
				{
					length = 0;
				}
				stream.seek(length, 1);
			}
		}

		private static boolean isInsideFolder(String folder, String filePath)
		{
			try
			{
				String base = new java.io.File(folder).getCanonicalPath();
				String target = new java.io.File(filePath).getCanonicalPath();
				String prefix = base.endsWith(java.io.File.separator) ? base : base + java.io.File.separator;
				return target.startsWith(prefix);
			}
			catch (java.io.IOException e)
			{
				return false;
			}
		}

		/**
		 Resets the position of this entry iterator.
		*/
		@Override
		public final void reset()
		{
			// Move the position to the beginning of the stream
			stream.seek(0, 0);
		}

		/**
		 Performs application-defined tasks associated with freeing, releasing, or resetting unmanaged resources.
		*/
		@Override
		public final void dispose()
		{
			if (stream != null)
			{
				stream.dispose();
				stream = null;
			}
		}

		@Override
		public void remove()
		{
			throw new NotImplementedException();
		}

		@Override
		public Object next()
		{
			return getCurrentMessage();
		}
	}

	/**
	 Initializes a new instance of the {@link TgzReader} class.

	 <param name="fileName">Name of the file.</param>
	*/
	public TgzReader(String fileName)
	{
		if (StringHelper.isNullOrEmpty(fileName))
		{
			throw new ArgumentNullException(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
		}
		this.entries = new TarEntryIterator(fileName);
	}

	/**
	 Gets current directory.

	 <returns>Returns the current directory</returns>
	*/
	public final String getCurrentDirectory()
	{
		return currentDirectory;
	}

	/**
	 Gets current message.

	 <returns>The current message</returns>
	*/
	public final MailMessage getCurrentMessage()
	{
		return currentMessage;
	}

	/**
	 Extracts contents of individual emails to specified location on disk.

	 <param name="path">Destination Folder</param>
	*/
	public final void exportTo(String path)
	{
		if (StringHelper.isNullOrEmpty(path))
		{
			throw new ArgumentNullException(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
		}
		this.entries.extractTo(path);
	}

	/**
	 Reads next email message from the tgz file.

	 <returns>Returns true if the message to be read exists</returns>
	*/
	public final boolean readNextMessage()
	{
		boolean hasNext = this.entries.hasNext();
		if (hasNext)
		{
			this.currentMessage = this.entries.getCurrentMessage();
			this.currentDirectory = this.entries.getCurrentDirectory();
		}
		else
		{
			this.currentMessage = null;
			this.currentDirectory = null;
		}
		return hasNext;
	}

	/**
	 Performs application-defined tasks associated with freeing, releasing, or resetting unmanaged resources.
	*/
	@Override
	public final void dispose()
	{
		if (this.entries != null)
		{
			this.entries.dispose();
		}
		if (this.currentMessage != null)
		{
			this.currentMessage.dispose();
		}
	}
}
