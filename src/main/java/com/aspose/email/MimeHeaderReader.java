package com.aspose.email;

import com.aspose.email.system.io.Stream;

/**
 * Reads the header block at the start of a stream, and puts the stream back where it was.
 */
class MimeHeaderReader
{
	private final HeaderCollection headers;

	public MimeHeaderReader(Stream stream)
	{
		// Only a stream that can seek is put back; any other stream is left where header reading
		// stopped.
		long position = stream.canSeek() ? stream.getPosition() : -1;
		this.headers = new MimeReader(stream).readHeaders();
		if (position >= 0)
		{
			stream.setPosition(position);
		}
	}

	public final HeaderCollection getHeaders()
	{
		return this.headers;
	}
}
