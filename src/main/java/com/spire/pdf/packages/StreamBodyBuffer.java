package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class StreamBodyBuffer extends StreamFilter2
{

	private BodyStream bodyStream;
	public BodyStream getBodyStream()
	{
		return bodyStream;
	}

	/** 
	 Determines if this body should be accepted.
	 
	 @param bodyStartPosition  The index of the body start after the boundary.
	 @param matchedMarker  The returning marker of which the body follows.
	 
	 @return <c>true</c>, the body matches.  <c>false</c>, the body does not match.
	*/
	@Override
        public boolean matchStart(int startPosition, byte[][] matchedMarker, int[] bodyStartPosition)
	{
		bodyStartPosition[0] = -1;
		matchedMarker[0] = null;

		// Only accept body if it really is a body
		if (NumericText.isNumeric(data, startPosition))
		{
			bodyStartPosition[0] = startPosition;
			matchedMarker[0] = new byte[0];

			return true;
		}

		return false;
	}

	@Override
        public void processByte(int currentPosition)
	{
		msArrayList.add(bodyBytes, (byte)data[currentPosition]);

		super.processByte(currentPosition);
	}

	private ArrayList bodyBytes;

        public void setBodyStream(BodyStream value) {
this.bodyStream = value;
}

        @Override
        public void reset() {
bodyStream = new BodyStream();
bodyBytes = new ArrayList();
super.reset();
}

	public StreamBodyBuffer(FilterContext context, StreamFilter2 parent)
	{
		super(context, parent);
		startMarkers = new byte[0][];
		endMarkers = new byte[][] {
			CharsetDecoder2.getUtf16Be().getBytes(MessageDecoder.decode(""))
		};
	}

	@Override
        public void finish()
	{
		Byte[] bodyBytesArray = (Byte[])msArrayList.toArray(bodyBytes, Byte.class);
		byte[] bodyBytesBytes = new byte[bodyBytesArray.length];
		for (int index = 0; index < bodyBytesArray.length; index++)
			bodyBytesBytes[index] = (byte)bodyBytesArray[index];
		bodyStream.setBytes(bodyBytesBytes);
		bodyStream.setFilter(FilterKind.DEFAULT);
		setActive(false);
		super.finish();
	}

}
