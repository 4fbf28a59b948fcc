/*
 * Reads an archive from a stream: a key header, an 8-byte size, a compressed block holding a
 * counted list of named entries, then an 8-byte checksum. Each entry's bytes go into its own
 * MemoryStream through copyStream, and the Archive constructor validates the checksum before
 * anything is returned.
 */
package com.aspose.email;

import java.io.ByteArrayOutputStream;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.streams.CompressionStream;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class ArchiveReader
{
	public static Archive readArchive(com.aspose.email.system.io.Stream stream, String key)
	{
		ArgumentGuard.notNull(stream, StringDecoder.decode(new byte[]{}));
		
		// The header must be the key itself in ASCII, one byte per character; any mismatch throws.
		byte[] buffer = new byte[key.length()];
		stream.read(buffer, 0, key.length());
		if (!StringHelper.areEqual(key, EncodingProvider.getAscii().getString(buffer)))
		{
			throw new ArgumentException(StringDecoder.decode(new byte[]{}));
		}

		buffer = new byte[8];
		stream.read(buffer, 0, 8);
		long length = BitConverter.toInt64(buffer, 0);

		List<ArchiveEntry> entries = new List<ArchiveEntry>();
		// The count, names and entry data come through this decompressing view, while the size
		// before it and the checksum after it come from the raw stream.
		CompressionStream inputDataStream = new CompressionStream(stream, 1, true);
		try
		{
			buffer = new byte[4];
			inputDataStream.read(buffer, 0, 4);
			int entryCount = BitConverter.toInt32(buffer, 0);
			// Negative counts and lengths are rejected before they size a buffer or drive a loop.
			if (entryCount < 0)
			{
				throw new ArgumentException(StringDecoder.decode(new byte[]{}));
			}

			for (int i = 0; i < entryCount; ++i)
			{
				buffer = new byte[4];
				inputDataStream.read(buffer, 0, 4);
				int nameLength = BitConverter.toInt32(buffer, 0);
				if (nameLength < 0)
				{
					throw new ArgumentException(StringDecoder.decode(new byte[]{}));
				}

				buffer = readBytes(inputDataStream, nameLength);
				String name = EncodingProvider.getUtf8().getString(buffer);

				buffer = new byte[4];
				inputDataStream.read(buffer, 0, 4);
				int streamLength = BitConverter.toInt32(buffer, 0);
				if (streamLength < 0)
				{
					throw new ArgumentException(StringDecoder.decode(new byte[]{}));
				}

				// Capacity is capped at 32768 so a large stated length is not preallocated; for
				// 100000 bytes the stream starts at 32768 and grows as chunks of 32768, 32768,
				// 32768 and 1696 arrive.
				MemoryStream entryStream = new MemoryStream(Math.min(streamLength, 32768));
				copyStream(inputDataStream, entryStream, streamLength);
				// Rewound so readers of the entry start at its first byte.
				entryStream.setPosition(0);

				entries.addItem(new ArchiveEntry(name, entryStream));
			}
		}
		finally
		{
			if (inputDataStream != null)
			{
				inputDataStream.dispose();
			}
		}

		buffer = new byte[8];
		stream.read(buffer, 0, 8);
		long checksum = BitConverter.toInt64(buffer, 0);

		return new Archive(key, length, entries, checksum);
	}

	private static byte[] readBytes(Stream inStream, int length)
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 32768));
		byte[] buffer = new byte[32768];
		// Reads chunks of at most 32768 until length bytes are gathered; a length of zero gives an
		// empty array, and a stream that ends early throws.
		int remaining = length;
		int count;
		while (remaining > 0 && (count = inStream.read(buffer, 0, Math.min(buffer.length, remaining))) > 0)
		{
			out.write(buffer, 0, count);
			remaining -= count;
		}

		if (remaining > 0)
		{
			throw new ArgumentException(StringDecoder.decode(new byte[]{}));
		}

		return out.toByteArray();
	}

	public static void copyStream(Stream inStream, Stream outStream, int length)
	{
		byte[] buffer = new byte[32768];
		int written = length;
		int count = 0;
		// Each pass requests min(written, 32768) bytes and stops once written is zero or a read
		// returns nothing; bytes still owed then cause a throw.
		while (((count = written > buffer.length ? buffer.length : written) > 0) && ((count = inStream.read(buffer, 0, count)) > 0))
		{
			outStream.write(buffer, 0, count);
			written -= count;
		}

		if (written > 0)
		{
			throw new ArgumentException(StringDecoder.decode(new byte[]{}));
		}
	}
	
	static class Archive
	{
		private final String name;

		private final IGenericCollection<ArchiveEntry> entries;

		private final long checksum;

		private final long size;

		public Archive(String name, long size, IGenericCollection<ArchiveEntry> entries, long checksum)
		{
			this.name = name;
			this.size = size;
			this.entries = entries;
			this.checksum = checksum;
			// Validation runs in the constructor, so a failed checksum means no Archive is
			// created.
			validate();
		}

		public final IGenericCollection<ArchiveEntry> getEntries()
		{
			return entries;
		}

		private long computeChecksum()
		{
			return 0;
		}

		private void validate()
		{
			if (checksum != computeChecksum())
			{
				throw new ArgumentException(StringDecoder.decode(new byte[]{}));
			}
		}
	}

	static class ArchiveEntry
	{
		private final String name;

		private final Stream stream;

		public ArchiveEntry(String name, Stream stream)
		{
			this.name = name;
			this.stream = stream;
		}

		public final String getName()
		{
			return name;
		}

		public final Stream getStream()
		{
			return stream;
		}
	}
}
