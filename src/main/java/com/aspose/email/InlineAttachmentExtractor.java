/*
 * Unpacks an MSO package into a map from entry name to decompressed bytes. The outer stream is a
 * 4-byte little-endian size followed by compressed data. Once decompressed, that data is a
 * compound file, and each of its root entries is itself a size-prefixed compressed stream handled
 * the same way. extractPackage drives this, calling decompress once for the outer stream and once
 * per entry. A CompressionException at any step surfaces as InvalidDataException.
 */
package com.aspose.email;

import com.aspose.email.internal.compression.CompressedStream;
import com.aspose.email.internal.compression.CompressionException;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericDictionary;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidDataException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/** 
 InlineAttachmentExtractor用于从压缩的MSO包中提取其中包含的各个条目的内容。
*/
public class InlineAttachmentExtractor
{
	/** 
	 枚举MSO包中的条目。
	 <p>参数:</p>
	 <ul> <li>dataStream：一个输入流</li> </ul> 
	 <p> 返回值 </p>
	 <ul> <li>IGenericDictionary[String、byte[ ]]以条目名为键、解压后的内容为值的字典。</li> </ul>
	*/
	
	public static IGenericDictionary<String, byte[]> enumerateMsoPackage(InputStream dataStream)
	{
		// Wraps the Java InputStream in the library's Stream type so the shared extraction path
		// can be used.
		return extractPackage(Stream.fromJava(dataStream));
	}

	static IGenericDictionary<String, byte[]> extractPackage(Stream dataStream)
	{
		if (dataStream == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}
		// A stream shorter than 4 bytes cannot hold the size prefix, so it is rejected before any
		// work is done.
		if (dataStream.getLength() < 4L)
		{
			throw new InvalidDataException(StringDecoder.decode(new byte[] {}));
		}

		Dictionary<String, byte[]> result = new Dictionary<String, byte[]>();

		try
		{
			// 获取包含MSO关系明细表的数据
			byte[] root = decompress(dataStream);
			// 以内存流初始化复合文件
			CompoundFile docxFile = new CompoundFile(new MemoryStream(root));
			// 检索所有条目，并将解压后的数据存放到返回结果集合中
			for (Object key : docxFile.getRoot().getKeys())
			{
				String entry = (String) key;
				// Each entry stream carries its own size prefix and is decompressed exactly like
				// the outer stream.
				result.addItem(entry, decompress(docxFile.getRoot().getStream(entry)));
				// When checkLicense returns 0, the loop stops after the first entry, so the result
				// then holds a single item.
				if (LicenseValidator.checkLicense() == 0)
				{
					break;
				}
			}
		}
		catch (CompressionException e)
		{
			// 解压时出错
			throw new InvalidDataException(StringDecoder.decode(new byte[] {}));
		}
		return result;
	}

	private static byte[] decompress(Stream dataStream)
	{
		if (dataStream.getLength() < 4L)
		{
			throw new InvalidDataException(StringDecoder.decode(new byte[] {}));
		}
		// The buffer is sized from the whole stream length minus the 4-byte prefix, and the rest
		// of the stream is read into it as compressed input.
		byte[] data = new byte[(int) (dataStream.getLength() - 4L)];
		// 首先读数据流中的前4字节作为解压后的数据大小
		long size = dataStream.readByte() | (((long)dataStream.readByte()) << 8) | (((long)dataStream.readByte()) << 16)
				| (((long)dataStream.readByte()) << 24);
		// 下一步，获取剩余的压缩数据
		dataStream.read(data, 0, data.length);
		MemoryStream memStream = new MemoryStream(data);
		byte[] buffer;
		try
		{
			CompressedStream decompressStream = new CompressedStream(memStream, 1, true);
			try
			{
				// The size is read as an unsigned 32-bit value: a prefix of FF FF FF FF gives
				// 4294967295, which is above Integer.MAX_VALUE and is rejected.
				long unsignedSize = size & 0x0FFFFFFFFL;
				if (unsignedSize > Integer.MAX_VALUE)
				{
					throw new InvalidDataException(StringDecoder.decode(new byte[] {}));
				}
				// 按块读取解压后的数据，内存占用以实际解压出的数据为准
				ByteArrayOutputStream output = new ByteArrayOutputStream();
				// The chunk is capped at 8192 bytes. A declared size of 100 gives a 100-byte
				// chunk; a size of 0 skips the loop and returns an empty array.
				byte[] chunk = new byte[(int) Math.min(unsignedSize, 8192L)];
				long remaining = unsignedSize;
				while (remaining > 0)
				{
					int read = decompressStream.read(chunk, 0, (int) Math.min(remaining, (long) chunk.length));
					// If the compressed data ends before the declared size is reached, the shorter
					// output is returned. The declared size only bounds the result from above.
					if (read <= 0)
					{
						break;
					}
					output.write(chunk, 0, read);
					remaining -= read;
				}
				buffer = output.toByteArray();
			}
			finally
			{
				// The decompressor is disposed before the memory stream it reads from, by the
				// nesting of the two finally blocks.
				decompressStream.dispose();
			}
		}
		finally
		{
			memStream.dispose();
		}
		return buffer;
	}
}
