package com.spire.pdf.packages;

public class ArrayFactory {

	public static final ArrayDecoder EMPTY_STREAM_FILTER = new ItemSequence2();

	public final static PdfArray7 NULL_FILTER = new SequenceArray();

	public static PdfArray7 createOutput(ElementList names) {
		if (names.size() < 1) {
			return NULL_FILTER;
		}
		return new StreamedArray(names);
	}

	public static ArrayDecoder createFilter(ElementList filterNames) {
		if (filterNames.size() < 1)
			return EMPTY_STREAM_FILTER;
		return new ListDecoder(filterNames);
	}
}
