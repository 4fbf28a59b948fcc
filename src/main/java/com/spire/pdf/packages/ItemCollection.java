/*
 * Reads and writes a list of OfficeProperty entries whose payloads are stored after all entry
 * headers. readContent first reads itemCount headers. Then, for each valid entry with a positive
 * length, it picks a payload type from the entry's kind and reads it. writeContent writes in the
 * same two passes. The items list is never cleared, so reading again appends to it.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class ItemCollection extends StreamContent
{
	private ArrayList items = new ArrayList();

	private int itemCount;

	private byte[] data;

	@Override
	public void readContent(ByteStreamReader reader)
	{
		reader.getSource().getPosition();

		int num = 0;
		// itemCount comes from the two-argument constructor; the no-argument one leaves it 0, so
		// no headers are read.
		while (num < itemCount)
		{
			OfficeProperty item = new OfficeProperty();
			item.readFrom(reader);
			msArrayList.add(getItems(), item);
			num++;
		}

		Iterator<OfficeProperty> enumerator = getItems().iterator();

		while (enumerator.hasNext())
		{
			OfficeProperty item = enumerator.next();
			if (item.getValue().isValid() && item.getLength() > 0)
			{
				switch (item.getValue().getKind())
				{
				case KIND_TEXT:
				{
					TextItem child = new TextItem();
					item.getValue().setValue(child);
					break;
				}
				case KIND_BITMAP:
				{
					BitmapItem child1 = new BitmapItem();
					item.getValue().setValue(child1);
					break;
				}
				case KIND_PATH:
				{
					PathItem child2 = new PathItem();
					item.getValue().setValue(child2);
					break;
				}
				case KIND_SHAPE:
				{
					ShapeItem child3 = new ShapeItem();
					item.getValue().setValue(child3);
					break;
				}
				// Unknown kinds keep their bytes as a BinaryRecord sized from the entry length.
				default:
				{
					BinaryRecord record = new BinaryRecord((int) item.getLength());
					item.getValue().setValue(record);
					break;
				}
				}
				item.getValue().getPayload().readFrom(reader);
			}
		}
	}

	public ItemCollection(int kind, int itemCount)
	{
		this.itemCount = itemCount;
	}

	@Override
	public void writeContent(PdfWriter2 writer)
	{
		Iterator<OfficeProperty> enumerator = getItems().iterator();

		while (enumerator.hasNext())
		{
			OfficeProperty item = enumerator.next();
			item.writeWith(writer);
		}

		// Payloads are written only after every header, in the order readContent expects them.
		Iterator<OfficeProperty> enumerator1 = getItems().iterator();

		while (enumerator1.hasNext())
		{
			OfficeProperty item1 = enumerator1.next();
			if (item1.getValue().isValid() && item1.getValue().getPayload() != null)
			{
				item1.getValue().getPayload().writeWith(writer);
			}
		}
	}

	public ItemCollection()
	{
	}

	public void setData(byte[] value)
	{
		data = value;
	}

	public byte[] getData()
	{
		return data;
	}

	public ArrayList getItems()
	{
		return items;
	}
}
