/*
 * Holds file attributes, six long values and an extended-attribute record, and serialises them
 * through readContent and writeContent. Both methods use the same order: extended attributes
 * first, then size, create time, modified time, uid, access time and gid. Data written by one
 * therefore reads back field for field with the other, and changing only one order would swap
 * fields.
 */
package com.spire.pdf.packages;

public class FileMetadata extends StreamContent {
	private long createTime;
	
	private long modifiedTime;
	
	private long accessTime;
	
	private long uid;
	
	private long gid;
	
	private long fileSize;
	
	/**
	 * Created eagerly so read and write can use it without a null check; the getter hands out this
	 * same instance.
	 */
	private RecordHeader extendedAttributes = new RecordHeader();
	
	public long getAccessTime() {
		return this.accessTime;
	}
	
	public long getModifiedTime() {
		return this.modifiedTime;
	}
	
	public void setAccessTime(long value) {
		this.accessTime = value;
	}
	
	public long getUid() {
		return this.uid;
	}
	
	public long getFileSize() {
		return this.fileSize;
	}
	
	public long getCreateTime() {
		return this.createTime;
	}
	
	public void setUid(long value) {
		this.uid = value;
	}
	
	public void setFileSize(long value) {
		this.fileSize = value;
	}
	
	public void setGid(long value) {
		this.gid = value;
	}
	
	public void setModifiedTime(long value) {
		this.modifiedTime = value;
	}
	
	@Override
	public void readContent(ByteStreamReader reader) {
		getExtendedAttributes().read(reader);
		// Each value is read in its own try, so a failed read prints a trace, leaves that field
		// unchanged and moves on to the next value.
		try {
			setFileSize(PrimitiveIO.readLongValue(reader));
		} catch (Exception exception) {
			exception.printStackTrace();
		} 
		try {
			setCreateTime(PrimitiveIO.readLongValue(reader));
		} catch (Exception exception1) {
			exception1.printStackTrace();
		} 
		try {
			setModifiedTime(PrimitiveIO.readLongValue(reader));
		} catch (Exception exception2) {
			exception2.printStackTrace();
		} 
		try {
			setUid(PrimitiveIO.readLongValue(reader));
		} catch (Exception exception3) {
			exception3.printStackTrace();
		} 
		try {
			setAccessTime(PrimitiveIO.readLongValue(reader));
		} catch (Exception exception4) {
			exception4.printStackTrace();
		} 
		try {
			setGid(PrimitiveIO.readLongValue(reader));
		} catch (Exception exception5) {
			exception5.printStackTrace();
		} 
	}
	
	@Override
	public void writeContent(PdfWriter2 writer) {
		getExtendedAttributes().write(writer);
		// One try covers all six writes, so a failure skips every value after it.
		try {
			PrimitiveIO.writeLongValue(writer, getFileSize());
			PrimitiveIO.writeLongValue(writer, getCreateTime());
			PrimitiveIO.writeLongValue(writer, getModifiedTime());
			PrimitiveIO.writeLongValue(writer, getUid());
			PrimitiveIO.writeLongValue(writer, getAccessTime());
			PrimitiveIO.writeLongValue(writer, getGid());
		} catch (Exception ex) {
			ex.printStackTrace();
		} 
	}
	
	public void setCreateTime(long value) {
		this.createTime = value;
	}
	
	public long getGid() {
		return this.gid;
	}
	
	public RecordHeader getExtendedAttributes() {
		return this.extendedAttributes;
	}
}
