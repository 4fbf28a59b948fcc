package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.Stream;

/**
 * The source side of a {@link StreamCopier}: reads the source stream in pieces no longer than the
 * copier's largest buffer, and marks the copier finished when the source is exhausted.
 */
class StreamSource extends StreamWrapper
{
	private final StreamCopier copier;

	StreamSource(Stream source, StreamCopier copier)
	{
		super(source);
		// The check follows the call to super, which must come first. The message names the
		// parameter "sourceStream".
		if (source == null)
		{
			throw new ArgumentNullException("sourceStream");
		}
		this.copier = copier;
	}

	/**
	 * Gets the copier that reads this source.
	 */
	final StreamCopier getCopier()
	{
		return copier;
	}

	@Override
	public int read(byte[] buffer, int offset, int count)
	{
		// Each read asks for at most the copier's largest buffer. For example, count 65536 with a
		// 4096 limit reads at most 4096.
		int bounded = copier != null ? Math.min(count, copier.getMaxBufferSize()) : count;
		int read = super.read(buffer, offset, bounded);
		// A read of zero or fewer bytes marks the source exhausted. A source without a copier just
		// passes reads through.
		if (read <= 0 && copier != null)
		{
			copier.finished = true;
		}
		return read;
	}

	@Override
	public boolean canWrite()
	{
		// The source side is read-only.
		return false;
	}
}
