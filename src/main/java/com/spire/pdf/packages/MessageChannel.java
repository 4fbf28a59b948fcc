package com.spire.pdf.packages;

public class MessageChannel implements ContentRenderer  {
	
	private final TileDecoder3 context;
	private DecodeOptions callback;
	
	public DecodeOptions getCallback() {
		return callback;
	}
	
	public MessageChannel(TileDecoder3 context) {
		this.context = context;
	}


	@Override
	public void render(Rect info, TextState state, CipherHandler cipherHandler) {
		TileDecoder contentSource = new TileDecoder(this.getContext(), cipherHandler, state, this.getCallback());
		contentSource.accept(info.Clone());
	}

	@Override
	public boolean isActive()  {
		if (this.getContext().getMode() != 5) {
			return true;
		}

		return false;
	}
	public TileDecoder3 getContext() {
		return context;
	}

	@Override
	public void renderDefault(Rect info, LayoutOptions spanSource)  {
		ImageDecoder bw = new ImageDecoder(spanSource);
		TextState state = new TextState();
		state.setDataType(DataType.getDefault());
		this.render(info.Clone(), state, bw);
	}
	
	@Override
	public TextState getTextState() {
		return this.getContext().getBitmapSink();
	}

	public void setCallback(DecodeOptions recipients) {
		this.callback = recipients;
	}
}
