package com.spire.pdf.packages;

/**
 * 文档头表格
 *
 */
public class HeaderTable extends ContentRecord
{
	private short flags;
	private int fontRevision;
	private int magicNumber;
	private short unitsPerEm;
	private short majorVersion;
	private int checksumAdjustment;

	/**
	 * 获得主版本号
	 */
	public short getMajorVersion()
	{
		return majorVersion;
	}

	/**
	 * 读取文档头表格
	 * @param reader
	 */
	@Override
	public void readContent(ByteStreamReader reader)
	{
		//读取字体修订版本
		setFontRevision(reader.readUnsignedShort());
		//读取魔数
		magicNumber = reader.readUnsignedShort();
		//跳过一个值
		reader.readUnsignedShort();
		//读取校验值
		setChecksumAdjustment(reader.readUnsignedShort());
		//跳过两个值
		reader.readUnsignedShort();
		reader.readUnsignedShort();
		//读取版本号
		setMajorVersion(reader.readShort());
		//读取标记
		setFlags(reader.readShort());
		//读取em单位比例
		setUnitsPerEm(reader.readShort());
	}

	/**
	 * 获得魔数
	 * @return
	 */
	public int getMagicNumber()
	{
		return magicNumber;
	}

	/**
	 * 设置em测量单位比例
	 * @param value
	 */
	public void setUnitsPerEm(short value)
	{
		unitsPerEm = value;
	}

	/**
	 * 写入文档头表格
	 * @param writer
	 */
	@Override
	public void writeContent(PdfWriter2 writer)
	{
		//字体修订版本
		writer.writeUnsignedShort(getFontRevision());
		//魔数
		writer.writeUnsignedShort(getMagicNumber());
		writer.writeShort((short)1);
		//校验值
		writer.writeUnsignedShort(getChecksumAdjustment());
		writer.writeUnsignedShort(0xF);
		writer.writeUnsignedShort(0);
		//主版本号
		writer.writeShort(getMajorVersion());
		//获得标记
		writer.writeShort(getFlags());
		//em单位比例
		writer.writeShort(getUnitsPerEm());
	}

	/**
	 * 获得em单位比例
	 * @return
	 */
	public short getUnitsPerEm()
	{
		return unitsPerEm;
	}

	/**
	 * 设置字体修订版本
	 * @param value*/
	public void setFontRevision(int value)
	{
		fontRevision = value;
	}

	/**
	 * @return 获得字体修订版本
	 */
	public int getFontRevision()
	{
		return fontRevision;
	}

	/**
	 * 设置主版本号
	 * @param value
	 */
	public void setMajorVersion(short value)
	{
		majorVersion = value;
	}

	/**
	 * 设置校验值
	 * @param value
	 */
	public void setChecksumAdjustment(int value)
	{
		checksumAdjustment = value;
	}

	/**
	 * 获得校验值
	 * @return
	 */
	public int getChecksumAdjustment()
	{
		return checksumAdjustment;
	}

	/**
	 * 设置标记
	 * @param value
	 */
	public void setFlags(short value)
	{
		flags = value;
	}

	public short getFlags()
	{
		return flags;
	}
}
