/*
 * Reads a packed entry format from a stream and writes the entries out as files. The stream holds
 * a signature that must match an expected value, an 8-byte value that is read and ignored, and a
 * 4-byte entry count. Each entry then has a 4-byte name length, the name, a 4-byte content length
 * and the content. readEntries loads every entry and findEntry stops at the first name match; each
 * loaded content goes through pipeStream into a memory buffer rewound to its start. extractEntries
 * copies each buffer to a file under a destination directory whose bounds resolveEntryPath
 * enforces.
 */
package com.spire.pdf.packages;

import com.spire.pdf.tables.table.DataColumnCollection;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class StreamUtils3
{
	private static void pipeStream(StreamBase oneStream, StreamBase anotherStream)
	{
		// Data moves in chunks of at most 1 << 16 = 65536 bytes until the DeflaterStream returns
		// no more bytes.
		byte[] bytes = new byte[1 << 16];
		StreamBase bufferedStream = new DeflaterStream(oneStream, 1, true);
		try
		{
			int bytesRead;
			while ((bytesRead = bufferedStream.readBytes(bytes, 0, bytes.length)) > 0)
				anotherStream.writeBytes(bytes, 0, bytesRead);
		}
		finally
		{
			// Closing in finally releases the wrapper even when a read or write throws.
			bufferedStream.close();
		}
	}

	public static void extractEntries(List<LabeledOwner> entries, String dst_Directory)
	{
		for (LabeledOwner e : entries)
		{
			// The target path is checked before the file is opened, so an entry name that leads
			// out of the directory stops extraction with an exception, and the entries before it
			// are already written.
			FileStream2 plainStream = FileExistence.openRandomAccess(resolveEntryPath(dst_Directory, e.getLabel()));
			copyAll(e.getOwner(), plainStream);
			plainStream.flush();
		}
	}

	private static String resolveEntryPath(String directory, String label)
	{
		String path = FileNameUtils.join(directory, label);
		Path base = Paths.get(directory == null ? "" : directory).toAbsolutePath().normalize();
		Path target = Paths.get(path).toAbsolutePath().normalize();
		// Both paths are made absolute and normalized, so a label such as ../x resolves outside
		// base and is rejected, and a label that resolves to the directory itself is also
		// rejected; a null directory is checked against the current working directory.
		if (!target.startsWith(base) || target.equals(base))
			throw new IllegalArgumentException("Entry name points outside the destination directory: " + label);
		return path;
	}

	public static LabeledOwner findEntry(StreamBase stream, String name)
	{
		byte[] header = new byte["".length()];
		stream.readBytes(header, 0, "".length());
		String fileSignature = CharsetDecoder2.getHeaderEncoding().decode(header);
		if (!StringHelper.sameOrEqual("", fileSignature))
			throw new IllegalArgumentException(ErrorTexts.unscramble(""));
		byte[] primaryBytes = new byte[8];
		stream.readBytes(primaryBytes, 0, 8);
		// The 8-byte value is read only to move past it.
		ByteArrayDecoder.readLong(primaryBytes, 0);
		byte[] countBytes = new byte[4];
		stream.readBytes(countBytes, 0, 4);
		int entryCount = ByteArrayDecoder.readInt(countBytes, 0);
		for (int i = 0; i < entryCount; ++i)
		{
			byte[] entryNameLengthBytes = new byte[4];
			stream.readBytes(entryNameLengthBytes, 0, 4);
			int entryNameLength = ByteArrayDecoder.readInt(entryNameLengthBytes, 0);
			byte[] entryNameBytes = new byte[entryNameLength];
			stream.readBytes(entryNameBytes, 0, entryNameLength);
			String entryName = CharsetDecoder2.getEntryEncoding().decode(entryNameBytes);
			byte[] entryContentLengthBytes = new byte[4];
			stream.readBytes(entryContentLengthBytes, 0, 4);
			// The content length is read before the name test, so the stream sits at the start of
			// the content in both branches.
			int entryContentLength = ByteArrayDecoder.readInt(entryContentLengthBytes, 0);
			if (StringHelper.sameOrEqual(name, entryName))
			{
				ByteBuffer2 entryContent = readBlock(stream, entryContentLength);
				return new LabeledOwner(entryName, entryContent);
			}
			// Unmatched content is skipped with seek rather than read into memory.
			skipBytes(stream, entryContentLength);
		}
		// Null means no entry had the requested name, and the stream is then positioned after the
		// last entry.
		return null;
	}

	public static List<LabeledOwner> readEntries(StreamBase stream)
	{
		byte[] bytes = new byte["".length()];
		stream.readBytes(bytes, 0, "".length());
		String fileSignature = CharsetDecoder2.getHeaderEncoding().decode(bytes);
		if (!StringHelper.sameOrEqual("", fileSignature))
			throw new IllegalArgumentException(DataColumnCollection.decodeString(""));
		byte[] primitiveBytes = new byte[8];
		stream.readBytes(primitiveBytes, 0, 8);
		ByteArrayDecoder.readLong(primitiveBytes, 0);
		List<LabeledOwner> entries = new ArrayList<LabeledOwner>();
		byte[] countBytes = new byte[4];
		stream.readBytes(countBytes, 0, 4);
		// A count of zero leaves the returned list empty.
		int entryCount = ByteArrayDecoder.readInt(countBytes, 0);
		for (int i = 0; i < entryCount; ++i)
		{
			byte[] entryNameLengthBytes = new byte[4];
			stream.readBytes(entryNameLengthBytes, 0, 4);
			int entryNameLength = ByteArrayDecoder.readInt(entryNameLengthBytes, 0);
			byte[] entryNameBytes = new byte[entryNameLength];
			stream.readBytes(entryNameBytes, 0, entryNameLength);
			String entryName = CharsetDecoder2.getEntryEncoding().decode(entryNameBytes);
			byte[] entryContentLengthBytes = new byte[4];
			stream.readBytes(entryContentLengthBytes, 0, 4);
			int entryContentLength = ByteArrayDecoder.readInt(entryContentLengthBytes, 0);
			ByteBuffer2 entryContent = readBlock(stream, entryContentLength);
			LabeledOwner keyEntry = new LabeledOwner(entryName, entryContent);
			entries.add(keyEntry);
		}
		return entries;
	}

	private static ByteBuffer2 readBlock(StreamBase zis, int blockLength)
	{
		// The raw content is first copied into its own buffer, so exactly blockLength bytes are
		// taken from the shared stream and it is left at the next entry.
		ByteBuffer2 block = new ByteBuffer2(blockLength);
		copyBytes(zis, block, blockLength);
		// Rewinding lets pipeStream read the block from its first byte.
		block.setPosition(0);
		ByteBuffer2 destinationStream = new ByteBuffer2(blockLength);
		try
		{
			pipeStream(block, destinationStream);
		}
		finally
		{
			block.close();
		}
		// The result is rewound so that copyAll, called from extractEntries, reads it from the
		// start.
		destinationStream.setPosition(0);
		return destinationStream;
	}

	public static void copyBytes(StreamBase oStream, StreamBase aStream, int count)
	{
		byte[] bytes = new byte[count];
		// Each read asks only for the bytes still owed because count shrinks: for count 10, a
		// first read of 6 leaves a request for 4.
		for (int n; (n = oStream.readBytes(bytes, 0, count)) > 0;)
		{
			aStream.writeBytes(bytes, 0, n);
			if ((count -= n) <= 0)
			{
				return;
			}
		}
		// Reached when the source ends before count bytes have arrived.
		if (count > 0)
			throw new IllegalArgumentException(DataColumnCollection.decodeString(""));
	}

	private static void skipBytes(StreamBase stream, int count)
	{
		stream.seek(count, 1);
	}

	public static void copyAll(StreamBase zis, StreamBase dos)
	{
		int count;
		// The buffer is sized to the whole source length, but reading starts at the current
		// position, so a source that is not at position 0 runs short and triggers the exception
		// below.
		byte[] bytes = new byte[count = (int) zis.getLength()];
		for (int n; (n = zis.readBytes(bytes, 0, count)) > 0;)
		{
			dos.writeBytes(bytes, 0, n);
			if ((count -= n) <= 0)
			{
				return;
			}
		}
		if (count > 0)
			throw new IllegalArgumentException(ErrorTexts.unscramble(""));
	}
}
