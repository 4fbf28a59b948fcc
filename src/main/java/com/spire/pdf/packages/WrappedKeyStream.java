/*
 * Wraps the given encodings in a TextEncodingHolder for the StreamWrapper base.
 */
package com.spire.pdf.packages;

@AnnotationMarker
public class WrappedKeyStream extends StreamWrapper {
	public WrappedKeyStream(TextEncodings encodings) {
		super(new TextEncodingHolder(encodings));
	}

}
