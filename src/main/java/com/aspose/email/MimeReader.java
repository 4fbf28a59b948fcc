package com.aspose.email;

import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.FormatException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

/**
 * Reads the headers and the part boundaries of a MIME stream, with hooks that a checking reader overrides:
 * resetState (before the first buffer), readByte (a line end), checkNonAscii (the next byte of a header name).
 */
class MimeReader extends MimeStreamReader
{
	protected final Stream stream;
	private byte[] boundary;
	private boolean closingBoundaryFound;

	public MimeReader(Stream stream)
	{
		super(stream);
		this.stream = stream;
	}

	/**
	 * The final overrides forward to the hook methods, so a checking reader overrides the hooks
	 * rather than the base reader's methods.
	 */
	@Override
	protected final void onBufferReady()
	{
		resetState();
	}

	/**
	 * Called before the first buffer is read.
	 */
	protected void resetState()
	{
	}

	@Override
	protected final int skipNewLine()
	{
		return readByte();
	}

	/**
	 * Skips a line end; returns the number of bytes skipped.
	 */
	protected int readByte()
	{
		return super.skipNewLine();
	}

	@Override
	protected final void advance()
	{
		checkNonAscii();
	}

	/**
	 * Moves to the next byte.
	 */
	protected void checkNonAscii()
	{
		super.advance();
	}

	protected final boolean isEndOfStream()
	{
		return isEndOfData();
	}

	protected final byte currentByte()
	{
		return getCurrent();
	}

	protected final int getStart()
	{
		return getTokenStart();
	}

	protected final void setStart(int value)
	{
		setTokenStart(value);
	}

	protected final MemoryStream getBufferStream()
	{
		return getOutput();
	}

	protected final void setBufferStream(MemoryStream value)
	{
		setOutput(value);
	}

	protected final byte[] getReadBuffer()
	{
		return getBuffer();
	}

	final byte[] getBoundary()
	{
		return this.boundary;
	}

	final void setBoundary(byte[] value)
	{
		this.boundary = value;
	}

	/**
	 * Whether the last boundary skipped to was the closing one (--boundary--).
	 */
	final boolean isClosingBoundaryFound()
	{
		return this.closingBoundaryFound;
	}

	final void setClosingBoundaryFound(boolean value)
	{
		this.closingBoundaryFound = value;
	}

	/**
	 * Skips the content up to and over the next line of the boundary.
	 */
	final void skipToBoundary(byte[] value)
	{
		// The content is read only to move past it, so it is closed at once.
		Stream content = readPartContent(value);
		if (content != null)
		{
			content.close();
		}
		// Taken from the base reader after the read, so it reflects this boundary only.
		this.closingBoundaryFound = isBoundaryReached();
	}

	/**
	 * Reads the header block at the current position.
	 */
	final HeaderCollection readHeaders()
	{
		// Every header is read before any is parsed, so a header that fails to parse cannot stop
		// the reading of later lines.
		List<NamedBlob> blobs = new List<NamedBlob>();
		while (!isEndOfStream())
		{
			NamedBlob blob = readHeader();
			if (blob == null)
			{
				break;
			}
			blobs.addItem(blob);
		}
		HeaderCollection headers = new HeaderCollection();
		for (NamedBlob blob : blobs)
		{
			try
			{
				// A FormatException drops just that header; the rest are still added.
				headers.addHeader(blob, null);
			}
			catch (FormatException ex)
			{
				// an invalid header is left out
			}
		}
		return headers;
	}
}
