/*
 * Reads three objects from one source in a fixed order: a header, a table built from the second
 * object's resources, and an indirect object. It then resolves objects by id through that last
 * object.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class ObjectReader4
{
	private AlgorithmId header;
	private AlgorithmId2 table;
	private IndirectObject xref;

	public AlgorithmId getHeader()
	{
		return this.header;
	}

	public AlgorithmId2 getTable()
	{
		return this.table;
	}

	public ObjectReader4(DataSource source) throws IOException
	{
		this.header = (AlgorithmId) source.open();
		this.table = AlgorithmId2.getInstance(source.open().getResources());

		this.xref = (IndirectObject) source.open();
	}

	public PropertyHolder2 readObject(int id) throws IOException
	{
		return xref.resolve(id, false);
	}
}
