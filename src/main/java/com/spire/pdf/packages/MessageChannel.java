/*
 * Adapts a TileDecoder3 context to the SampleSink interface. readInto wraps the layout options in
 * an ImageDecoder, pairs it with a fresh text state using the default brush, and hands off to
 * writeSamples. writeSamples builds a TileDecoder from the context, cipher handler, state and
 * callback, then feeds it a copy of the rectangle.
 */
package com.spire.pdf.packages;

public class MessageChannel implements SampleSink  {
	
	private final TileDecoder3 context;
	/**
	 * Stays null until setCallback is called, and is passed to each new TileDecoder as it is.
	 */
	private DecodeOptions callback;
	
	public DecodeOptions getCallback() {
		return callback;
	}
	
	public MessageChannel(TileDecoder3 context) {
		this.context = context;
	}


	@Override
	public void writeSamples(Rect info, TextState state, CipherHandler cipherHandler) {
		TileDecoder contentSource = new TileDecoder(this.getContext(), cipherHandler, state, this.getCallback());
		contentSource.accept(info.Clone());
	}

	@Override
	public boolean isReady()  {
		if (this.getContext().getMode() != 5) {
			return true;
		}

		return false;
	}
	public TileDecoder3 getContext() {
		return context;
	}

	@Override
	public void readInto(Rect info, LayoutOptions spanSource)  {
		ImageDecoder bw = new ImageDecoder(spanSource);
		TextState state = new TextState();
		state.setBrush(DataType.getDefault());
		this.writeSamples(info.Clone(), state, bw);
	}
	
	@Override
	public TextState createInfo() {
		return this.getContext().getBitmapSink();
	}

	public void setCallback(DecodeOptions recipients) {
		this.callback = recipients;
	}
}
