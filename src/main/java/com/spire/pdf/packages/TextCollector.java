/*
 * Collects the bytes its parent stream filter passes in as ASCII text, one byte at a time, until
 * finish turns the buffer into the collected string; reset discards both. It declares two fixed
 * start markers and uses CR LF, CR or LF as end markers, with no nested scanners.
 */
package com.spire.pdf.packages;

public class TextCollector extends StreamFilter2 {

	private StringBuilder builder;
	private String collectedText;

	@Override
    public void reset() {

		collectedText = null;
        builder = new StringBuilder();
        super.reset();
    }

	public TextCollector(FilterContext filterContext, StreamFilter2 owner) {
		super(filterContext, owner);
		startMarkers = new byte[][]{CodePage2.getAsciiEncoding().encode(""), CodePage2.getAsciiEncoding().encode(StringUnscrambler2.unscrambleText(""))};
        endMarkers = new byte[][]{CodePage2.getAsciiEncoding().encode("\r\n"), CodePage2.getAsciiEncoding().encode("\r"), CodePage2.getAsciiEncoding().encode("\n")};
        super.setScanners(new MarkerScanner[0]);
	}

    @Override
    public void finish() {
        // Until finish runs, getText returns null or whatever setText stored.
        collectedText = builder.toString();
        super.finish();

    }

	@Override
	public void processByte(int index) {
        // Each byte is decoded separately, so it always maps to exactly one character.
        TextBuilder.appendString(builder, CodePage2.getAsciiEncoding().decode(new byte[] {data[index]}));
		super.processByte(index);
	}

	public void setText(String value) {
        collectedText = value;

    }

    public String getText() {
		return collectedText;
	}

    @Override
    public void onChildCompleted(Object sender) {
        super.onChildCompleted(sender);


    }
}
