package com.spire.pdf.packages;

/**
 * 归档条目信息
 * 
 *
 */
public class ArchiveEntry3 {

	/** 单个条目数据流 */
	private ByteBuffer2 buffer = new ByteBuffer2();

	private DataWriter bufferWriter = new DataWriter(
			buffer);

	/** 写标记 */
	private boolean written;

	/** 条目名 */
	private String name;

	/**
	 * Gets name.
	 * 
	 * 
	 * @return Value of name.
	 * 
	 * @see #name.
	 */
	public String getName() {
		return name;
	}


	/**
	 * Instantiates a new Archive entry.
	 * 
	 * 
	 * @param name
	 */
	public ArchiveEntry3(String name) {
		this.name = name;
		written = false;
	}

	/**
	 * 写描述信息.
	 * 
	 * 
	 * @param bf_Out
	 */
	public void writeDataDescriptor(DataWriter bf_Out) {
		bf_Out.writeString(name);
		bf_Out
				.writeToken(OpCodes
						.ENTRY_SEPARATOR);
		bf_Out
				.writeKeyword(ZipFieldValues
						.EMPTY_VALUE);
	}

	/**
	 * 写文件头头部信息, 只写一次
	 *
	 * @param bf_Out the bf out
	 */
	public void writeHeader(DataWriter bf_Out) {
		// 文件已被写入，则直接返回
		if (written) {
			return;
		}
		writeLocalHeader(bf_Out);
		written = true;
	}


	/**
	 * 写数据头.
	 * 
	 * 
	 * @param bf_Out
	 */
	public void writeLocalHeader(DataWriter bf_Out) {
		bf_Out.writeString(name);
		bf_Out
				.writeToken(OpCodes
						.ENTRY_SEPARATOR);
		bf_Out
				.writeKeyword(ZipFieldValues
						.LENGTH_FIELD);

		long offset = 16;
		offset += buffer.getLength() & 0xffffffffL;// 数据长度
		bf_Out.writeLong(offset);

		bf_Out
				.writeToken(OpCodes.DATA_SEPARATOR);
		bf_Out
				.writeKeyword(ZipFieldValues.DATA_BEGIN);
		bf_Out.writeStream(buffer);// 写入数据

		bf_Out
				.writeKeyword(ZipFieldValues
						.DATA_END);
	}

	/**
	 * Gets buffer.
	 * 
	 * 
	 * @return Value of buffer.
	 * 
	 * @see #buffer.
	 */
	public StreamBase getBuffer() {
		return buffer;
	}

	/**
	 * Gets writer.
	 * 
	 * 
	 * @return Value of writer.
	 * 
	 * @see #bufferWriter.
	 */
	public DataWriter getWriter() {
		return bufferWriter;
	}

}
