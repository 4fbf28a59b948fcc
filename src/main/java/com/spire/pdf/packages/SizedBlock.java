/*
 * Writes a tag header followed by an item collection, then seeks back and rewrites the header with
 * the real content size. Reading matches the tag, reads the header and uses its kind and size to
 * build and read the item collection.
 */
package com.spire.pdf.packages;

/**
 * 带长度前缀的记录块
 *
 */
public class SizedBlock extends ContentRecord {

	private ItemCollection header;
	
	public SizedBlock()
	{
	}

	private RecordHeader payload = new RecordHeader();

	/**
	 * 获得负载表头
	 */
	public RecordHeader getPayload()
	{
		return payload;
	}

	/**
	 * 写入记录块
	 * @param w
	 */
	@Override
	public void writeContent(PdfWriter2 w)
	{
		// A fresh header built from the tag replaces any earlier one, and its kind is set to the
		// item count.
		setPayload(newTag().build());
		getPayload().setKind((short)getHeader().getItems().size());
		long start = w.getStream().getPosition();
		getPayload().write(w);
		getHeader().writeContent(w);
		long end = w.getStream().getPosition();
		// 回到起始位置，用实际内容长度重写表头
		w.getStream().setPosition(start);
		// The size excludes the 8 bytes subtracted here; with start 100 and end 148 it is 40.
		getPayload().setTimestamp((end - start) - 8);
		getPayload().write(w);		
		// Returning to end leaves the writer after the block, so the next record does not
		// overwrite it.
		w.getStream().setPosition(end);
	}

	public void setPayload(RecordHeader value)
	{
		payload = value;
	}

	/**
	 * 读取记录块
	 * @param r
	 */
	@Override
	public void readContent(ByteStreamReader r)
	{
		try
		{
			if (!AttributeMatcher.readAndMatch(newTag(), r))
			{
				throw new Exception(ErrorText2.getText(""));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		getPayload().read(r);
		// The header's timestamp is used as the size and its kind as the count, matching what
		// writeContent stored.
		setHeader(new ItemCollection((int)getPayload().getTimestamp(), getPayload().getKind()));
		getHeader().readContent(r);
	}

	/**
	 * 创建标签匹配器
	 * @return
	 */
	public static AttributeMatcher newTag()
	{
		// The same fixed tag values are used by both writeContent and readContent.
		AttributeMatcher builder = new AttributeMatcher();
		builder.setSecondaryShort((short)3);
		builder.setIntValue(0xF121);

		return builder;
	}

	public void setHeader(ItemCollection value)
	{
		header = value;
	}

	public ItemCollection getHeader()
	{
		return header;
	}
}
