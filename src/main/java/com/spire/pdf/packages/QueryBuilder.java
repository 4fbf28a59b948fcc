/*
 * Collects AttributeEntry2 items in call order from filters, fields and certificate holders. build
 * wraps them as an array in a ByteSource3 and passes that to the inherited createQuery. addDate
 * works differently: it sets a TimestampValue handler on the inherited builder instead of adding
 * an item.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class QueryBuilder extends QueryBuilderBase
{
	/**
	 * Raw list whose add order is the order passed to build; build leaves the list in place, so a
	 * second build repeats the earlier items.
	 */
	private List items = new ArrayList();

	public Query build()
		throws PdfException7
	{
		return createQuery(new ByteSource3((AttributeEntry2[]) (AttributeEntry2[]) this.items
				.toArray(new AttributeEntry2[this.items.size()])));
	}

	public void addFilter(CacheEntry entry)
	{
		this.items.add(new AttributeEntry2(new CertEtcToken(entry)));
	}

	public void addField(QueryField field)
	{
		this.items.add(field.toAttributeEntry());
	}

	public void addIndexedField(CertificateHolder holder)
	{
		this.items.add(new AttributeEntry2(new CertEtcToken(0, holder.getRawData())));
	}

	public void addDate(Date date)
	{
		this.builder.setHandler(new TimestampValue(date));
	}

	public QueryBuilder()
	{
		super(new SecurityBuilder(PdfObjectRef.NONE));
	}
}
