/*
 * Base for segment handlers that reset and process a ByteStreamReader; create asks
 * SegmentProcessorFactory for one by type.
 */
package com.spire.pdf.packages;

public abstract class SegmentProcessor
{
	public static SegmentProcessor create( int type )
	{
		return SegmentProcessorFactory.create( type );
	}	

	public long timestamp;

	public int priority;

	public abstract void reset();

	public abstract void process( ByteStreamReader reader );
}
