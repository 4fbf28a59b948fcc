package com.aspose.email;

import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;
import com.aspose.email.system.io.Stream;

/** 
 Passes writes to the stream below and, when closed, tells its owner (the MIME writer that handed
 it out) instead of closing that stream, which the owner goes on writing to.
*/
class NotifyingStream extends StreamWrapper
{
	private final EventHandler closedHandler;
	private boolean closed;

	/** 
	 Initializes a new instance of the NotifyingStream class.
	 
	 @param stream The stream written to.
	 @param closedHandler Called with this stream as sender when it is closed.
	*/
	NotifyingStream(Stream stream, EventHandler closedHandler)
	{
		super(stream);
		this.closedHandler = closedHandler;
	}

	@Override
	public void close()
	{
		// A second close returns at once, so the encoder is finished and the owner told only once.
		if (closed)
		{
			return;
		}
		closed = true;
		// an encoder below writes its last bytes; the stream under it stays open
		if (getBaseStream() instanceof Base64Stream)
		{
			((Base64Stream) getBaseStream()).finish();
		}
		else if (getBaseStream() instanceof Base64Encoder2)
		{
			((Base64Encoder2) getBaseStream()).finish();
		}
		// The stream below is never closed here; with no handler, closing only finishes an
		// encoder.
		if (closedHandler != null)
		{
			closedHandler.invoke(this, EventArgs.Empty);
		}
	}
}
