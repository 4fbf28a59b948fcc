package com.aspose.email;

/**
 *  Represents a supported file format type
 */
public final class FileFormatType extends com.aspose.email.system.Enum
{
	/**
	 *  Default value
	 */
	public static final int Unknown = 0;
	/**
	 *  Outlook .MSG File format
	 */
	public static final int Msg = 1;
	/**
	 *  Internet email file format - .EML file
	 */
	public static final int Eml = 2;
	/**
	 *  .MHT file format
	 */
	public static final int Mht = 3;
	/**
	 *  .EMLX file format
	 */
	public static final int Emlx = 4;
	/**
	 *  .ICS file format
	 */
	public static final int Ics = 5;
	/**
	 *  .VCF file format
	 */
	public static final int Vcf = 6;
	/**
	 *  .OST file format
	 */
	public static final int Ost = 7;
	/**
	 *  .PST file format
	 */
	public static final int Pst = 8;
	/**
	 *  .TNEF file format
	 */
	public static final int Tnef = 9;
	/**
	 *  "MBOX" file format
	 */
	public static final int Mbox = 10;
	/**
	 *  "OFT" file format
	 */
	public static final int Oft = 11;

        static {
            register(new SimpleEnum(FileFormatType.class, Integer.class) {
                {
                    addConstant(StringDecoder.decode(new byte[]{}), Unknown);
                    addConstant(StringDecoder.decode(new byte[]{}), Msg);
                    addConstant(StringDecoder.decode(new byte[]{}), Eml);
                    addConstant(StringDecoder.decode(new byte[]{}), Mht);
                    addConstant(StringDecoder.decode(new byte[]{}), Emlx);
                    addConstant(StringDecoder.decode(new byte[]{}), Ics);
                    addConstant(StringDecoder.decode(new byte[]{}), Vcf);
                    addConstant(StringDecoder.decode(new byte[]{}), Ost);
                    addConstant(StringDecoder.decode(new byte[]{}), Pst);
                    addConstant(StringDecoder.decode(new byte[]{}), Tnef);
                    addConstant(StringDecoder.decode(new byte[]{}), Mbox);
                    addConstant(StringDecoder.decode(new byte[]{}), Oft);
                }});
	}

	private FileFormatType()
	{
	}	
}
