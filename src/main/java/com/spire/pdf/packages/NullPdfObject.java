/*
 * Represents a null PDF value with code 0 and empty params; every instance equals every other, and
 * the constant hash 0 keeps hashing consistent with that.
 */
package com.spire.pdf.packages;

@AnnotationMarker
public final class NullPdfObject extends PdfNullBase
{

	@Override
	public int getCode(){
		return 0;
	}

	@Override
	public PdfParams getParams(){
		return new EmptyPdfParams();
	}

	@Override
	public boolean equals(Object o){
		return o instanceof NullPdfObject;
	}

	@Override
	public int hashCode(){
		return 0;
	}

}
