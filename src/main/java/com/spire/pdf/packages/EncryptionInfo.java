/*
 * Reads and writes a stream record made of a RecordHeader and four trailing bytes. On reading, the
 * incoming header is first checked against the fixed template from createDefaultInfo, and only
 * then are the record and trailer read.
 */
package com.spire.pdf.packages;

public class EncryptionInfo extends StreamContent {
	public EncryptionInfo()
	{
		securityHandler = new RecordHeader();
	}

	public RecordHeader securityHandler;
	/**
	 * Starts as four zero bytes and is replaced by whatever readContent reads, so writeContent
	 * echoes the bytes that were parsed.
	 */
	private byte[] trailerBytes = new byte[4];

	public static AttributeMatcher createDefaultInfo()
	{
		AttributeMatcher plainInfo = new AttributeMatcher();
		plainInfo.setSecondaryShort((short)(0x00));
		plainInfo.setPrimaryShort((short)(0x00));
		plainInfo.setIntValue(0xf011);
		plainInfo.setLongValue(4L);
		return plainInfo;
	}

	@Override
	public void writeContent(PdfWriter2 writer)
	{
		securityHandler.write(writer);
		writer.writeBytes(trailerBytes);
	}

	@Override
	public void readContent(ByteStreamReader reader)
	{
		try
		{
			if (!AttributeMatcher.readAndMatch(createDefaultInfo(), reader))
			{
				throw new Exception(SecurityMessages.getMessage(""));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		securityHandler.read(reader);
		trailerBytes = reader.readBytes(4);
	}
}
