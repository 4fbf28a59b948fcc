/*
 * Wraps a StreamBase in a ZlibEngine and forwards reads, writes and flushes to it, plus static
 * helpers that compress or decompress a whole byte array or string in one call. The helpers use
 * mode 0 with level 9 for compressing writes and mode 1 for decompressing reads. After close,
 * reads, writes, flush and most setters throw IllegalStateException. Seeking, length and setting
 * the position are unsupported.
 */
package com.spire.pdf.packages;

/**
 * 压缩流
 *
 */
public class DeflaterStream extends StreamBase implements Disposable
{
	public ZlibEngine deflater;
	private boolean closed;

	/**
	 * 是否可读
	 */
	@Override
	public boolean isOpen()
	{
		if (closed)
		{
			throw new IllegalStateException( NoticeText.getText(""));
		}
		// Readability is taken from the wrapped stream, not from the engine.
		return deflater.stream.canRead();
	}

	/**
	 * 是否允许查找
	 */
	@Override
	public boolean canSeek()
	{
		return false;
	}

	/**
	 * 设置流的长度
	 * @param value
	 */
	@Override
	public void setLength(long value)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * 获得流的长度
	 */
	@Override
	public long remaining()
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * 获得流的位置
	 */
	@Override
	public long getPosition()
	{
		// Position counts bytes taken in for mode 0 and bytes put out for mode 1; any other mode
		// reports 0.
		if (deflater.mode == 0)
		{
			return deflater.counters.totalIn;
		}
		else if (deflater.mode == 1)
		{
			return deflater.counters.totalOut;
		}
		else
		{
			return 0;
		}
	}

	/**
	 * 设置流的位置
	 * @param value
	 */
	@Override
	public void setPosition(long value)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public int readBytes(byte[] buffer, int offset, int count)
	{
		if (closed)
		{
			throw new IllegalStateException(MessageText.getText(""));
		}

		// Returns the engine's own count of bytes placed in buffer.
		return deflater.read(buffer, offset, count);
	}

	/**
	 * @param offset
	 * @param origin
	 */
	@Override
	public long seek(long offset, int origin)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * 将流进行压缩
	 * @param b
	 * @param offset
	 * @param length
	 */
	@Override
	public void write(byte[] b, int offset, int length)
	{
		if (closed)
		{
			throw new IllegalStateException(NoticeText.getText(""));
		}

		deflater.write(b, offset, length);
	}

	/**
	 * 将压缩流写入
	 */
	@Override
	public void flush()
	{
		if (closed)
		{
			throw new IllegalStateException(MessageText.getText(""));
		}

		deflater.flush();
	}

	/**
	 * 结束压缩
	 */
	@Override
	public void close()
	{
		try
		{
			close(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 压缩流
	 * @param b
	 */
	public static byte[] deflate(byte[] b) throws Exception
	{
		ByteBuffer2 result = new ByteBuffer2();

		// Closing in the finally block runs close(true), which finishes the engine, so result is
		// read only after all output has been produced.
		DeflaterStream deflate = new DeflaterStream(result, 0, 9);

		try
		{
			deflate.write(b, 0, b.length);
		}
		finally
		{
			if (deflate != null)
				deflate.close();
		}

		return result.toByteArray();
	}

	/**
	 * 解压缩为字符串
	 * @param encodedText
	 * @return
	 * @throws Exception
	 */
	public static String inflateToString(byte[] encodedText) throws Exception
	{
		ByteBuffer2 input = new ByteBuffer2(encodedText);
		try
		{
			// Mode 1 reads compressed bytes from input; input is released even if decoding throws.
			return ZlibEngine.decodeString(encodedText, new DeflaterStream(input, 1));
		}
		finally
		{
			input.release();
		}
	}

	/**
	 * 将字符串转化为压缩数据
	 * @param text
	 * @return
	 * @throws Exception
	 */
	public static byte[] fromEncodedText(String text) throws Exception
	{
		ByteBuffer2 output = new ByteBuffer2();
		try
		{
			// Compresses at level 9 into output; the bytes are copied out before the finally block
			// releases output.
			ZlibEngine.writeString(text, new DeflaterStream(output, 0, 9));
			return output.toByteArray();
		}
		finally
		{
			output.release();
		}
	}

	/**
	 * 解压缩流
	 */
	public static byte[] inflate(byte[] encodedText) throws Exception
	{
		ByteBuffer2 input = new ByteBuffer2(encodedText);
		try
		{
			return ZlibEngine.deflateBytes(encodedText, new DeflaterStream(input, 1));
		}
		finally
		{
			input.release();
		}
	}

	/**
	 * 建立流压缩器
	 * @param stream
	 * @param mode
	 * @param compressionLevel
	 */
	public DeflaterStream(StreamBase stream, int mode, int compressionLevel)
			{
		// Passes leaveOpen false.
		this(stream, mode, compressionLevel, false);
	}
	
	/**
	 * 建立压缩流
	 * @param stream
	 * @param mode
	 * @param leaveOpen
	 */
	public DeflaterStream(StreamBase stream, int mode, boolean leaveOpen) 
	{
		// Uses level 6 when only leaveOpen is given.
		this(stream, mode, 6, leaveOpen);
	}

	/**
	 * 建立压缩流
	 * @param stream
	 * @param mode
	 * @param compressionLevel
	 * @param leaveOpen
	 */
	public DeflaterStream(StreamBase stream, int mode, int compressionLevel, boolean leaveOpen)
			{
		deflater = new ZlibEngine(stream, mode, compressionLevel,
				1950, leaveOpen);
	}
	/**
	 * 建立实例
	 * @param stream
	 * @param mode
	 */
	public DeflaterStream(StreamBase stream, int mode)
			{
		// Uses level 6 and leaveOpen false.
		this(stream, mode, 6, false);
	}

	/**
	 * 转交给底层流
	 * @return
	 */
	@Override
	public boolean canWrite()
	{
		if (closed)
		{
			throw new IllegalStateException(MessageText.getText(""));
		}

		return deflater.stream.canWrite();
	}

	/**
	 * 设置压缩级别
	 * @param value
	 */
	public void setLevel(int value)
	{
		if (closed)
		{
			throw new IllegalStateException(NoticeText.getText(""));
		}
		deflater.level = value;
	}

	/**
	 * 获得压缩级别
	 */
	public int getLevel()
	{
		return deflater.level;
	}
	
	/**针对压缩流的缓存大小
	 * @param value
	 */
	public void setBufferSize(int value)
	{
		if (closed)
		{
			throw new IllegalStateException(MessageText.getText(""));
		}

		if (deflater.isStarted())
		{
			try
			{
				throw new ZlibException(NoticeText.getText(""));
			}
			catch (ZlibException e)
			{
				e.printStackTrace();
			}
		}

		if (value < 1024)
		{
			try
			{
				throw new ZlibException(StringFormatter.formatObjects(MessageText.getText(""),
						Integer.valueOf(value)));
			}
			catch (ZlibException e)
			{
				e.printStackTrace();
			}
		}

		deflater.bufferSize = value;
	}

	/**
	 * 结束底层压缩
	 * @throws Exception
	 */
	public void finish()
	{
		deflater.finish();
	}

	/**
	 * 获得压缩流的缓存大小
	 * @return
	 */
	public int getBufferSize()
	{
		return deflater.bufferSize;
	}
	/**
	 * 获得输入的字节总数
	 * @return
	 */
	public long getTotalIn()
	{
		return deflater.counters.totalIn;
	}
	/**
	 * 获得输出的字节总数
	 * @return
	 */
	public long getTotalOut()
	{
		return deflater.counters.totalOut;
	}
	@Override
	public void dispose()
	{
		// Same as close: finishes the engine and marks the stream closed.
		close(true);
	}
	@Override
	public void close(boolean disposing)
	{
		try
		{
			// Repeat closes return at once, so finish runs at most once per stream.
			if (closed)
			{
				return;
			}

			// close(false) only marks the stream closed, without finishing the engine.
			if (disposing && deflater != null)
			{
				deflater.finish();
			}

			closed = true;
		}
		finally
		{
		}
	}
}
