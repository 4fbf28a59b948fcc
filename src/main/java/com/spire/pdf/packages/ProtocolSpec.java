package com.spire.pdf.packages;

public abstract class ProtocolSpec {

	public abstract boolean isValid();

	public abstract Node3
			getHeader();

	public abstract Descriptor getDescriptor();

	public abstract Cursor getCursor();

	public abstract ColorModel2 getEncoder();

	public abstract Resolver3 getResolver();

	public abstract ProtocolHandler getHandler();

	public abstract Node3
			getFooter();

	public abstract Node3
			getTrailer();

	public abstract Schema getSchema();

	public abstract String getDescription();

	public abstract boolean isReadOnly();
}
