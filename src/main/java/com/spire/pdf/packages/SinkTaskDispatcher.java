package com.spire.pdf.packages;

/**
 * Passes each tile on to the sink's read method.
 */
public class SinkTaskDispatcher implements Decompressor
{
    public SinkTaskDispatcher(SampleSink sink, LayoutOptions consumer)
    {
        this.sink = sink;        
        this.consumer = consumer;
    }

    @Override
	public void accept(Rect area)
	{
        sink.readInto(area.Clone(), consumer);
	}

    private final SampleSink sink;
    private final LayoutOptions consumer;
}
