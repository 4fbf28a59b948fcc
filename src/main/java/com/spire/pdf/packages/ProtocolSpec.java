/*
 * Abstract contract with no state or logic of its own. Subclasses supply validity and read-only
 * flags, three lists of IpAddress, a description, and accessors for related descriptor, cursor,
 * encoder, resolver, handler and schema objects.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public abstract class ProtocolSpec {

	public abstract boolean isValid();

	public abstract IGenericList<IpAddress>
			getHeader();

	public abstract Descriptor getDescriptor();

	public abstract Cursor getCursor();

	public abstract ColorModel2 getEncoder();

	public abstract Resolver3 getResolver();

	public abstract ProtocolHandler getHandler();

	public abstract IGenericList<IpAddress>
			getFooter();

	public abstract IGenericList<IpAddress>
			getTrailer();

	public abstract Schema getSchema();

	public abstract String getDescription();

	public abstract boolean isReadOnly();
}
