package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

/** 
 <summary> 
 The ASN.1 UTCTime object. 
 </summary> 
 
 <remarks> 
 This class allows manipulating the UTCTime DER-encoded data. 
 </remarks> 
*/
public final class UtcTime extends ObjectPayload
{
	public static final String DATE_FORMAT = "";
	private DateTime dateTime = new DateTime();
	public static final String TIME_FORMAT = "";

	/** 
	 <summary> 
	 Encodes the ASN.1 UTCTime data. 
	 </summary> 
	*/
	public byte[] encodeValue()
	{
		if (dateTime.getYear() <= 1600)
			throw new ArgumentOutOfRangeException2(ErrorMessageCatalog.lookup(""));

		if (dateTime.getYear() < 1950 || dateTime.getYear() >= 2050)
			throw new CryptoWrapperException(FormatStringCatalog.unscramble(""));

		String str = StringHelper.concatAll(
			dateTime.toString(ErrorMessageCatalog.lookup(""), ContextHolder.getCachedInvariant()),
				FormatStringCatalog.unscramble("")
			);
		// 23 is the ASN.1 UTCTime tag
		ConstantTable der = new ConstantTable((byte) 23,
			CharsetDecoder2.getCodec().encode(str));

		return der.encode();
	}

	/** 
	 <summary> 
	 Decodes the ASN.1 UTCTime data. 
	 </summary> 
	 
	 <param name="data">The encoded ASN.1 data.</param> 
	 
	 <exception cref="CryptoWrapperException">The DER data are invalid.</exception> 
	*/
	public void decodeValue(byte[] data)
	{
		if (VariantConverter.toInt(Byte.valueOf(data[0]), 6) != 23)
			throw new CryptoWrapperException(ErrorMessageCatalog.lookup(""));

		ConstantTable der = new ConstantTable(data);
		byte[] rawData = der.getContent();
		String str = CharsetDecoder2.getCodec().decode(rawData, 0, rawData.length - 1);
		DateTime.parseExact(str, FormatStringCatalog.unscramble(""), null).CloneTo(dateTime);
	}

	/** 
	 <summary> 
	 Initializes a new instance of the class. 
	 </summary> 
	 
	 <param name="dateTime">Date time.</param> 
	*/
	public UtcTime(DateTime dateTime) 
	{
		super();
		Class type = ObjectPayload.class;
		((ObjectPayload)VariantConverter.castTo(this, type)).setOid(new ObjectIdentifier("", ""));
		dateTime.CloneTo(this.dateTime);
		setRawData(encodeValue());
	}

	/** 
	 <summary> 
	 Gets the date time value. 
	 </summary> 
	*/
	public DateTime getDateTime()
	{
		return dateTime;
	}

	/** 
	 <summary> 
	 Copies the data from another value to the current object. 
	 </summary> 
	 
	 <param name="val">The value to copy.</param> 
	*/
	@Override
	public void copyFrom(ObjectPayload val)
	{
		if (val == null)
			throw new NullArgumentException(ErrorMessageCatalog.lookup(""));

		decodeValue(val.getRawData());
		setOid(val.getOid());
		setRawData(val.getRawData());
	}

	/** 
	 <summary> 
	 Initializes a new instance of the class. 
	 </summary> 
	 
	 <param name="rawData">The DER encoded ASN.1 data.</param> 
	*/
	public UtcTime(byte[] rawData) 
	{
		if (rawData == null) throw new NullArgumentException(FormatStringCatalog.unscramble(""));

		Class type = ObjectPayload.class;
		((ObjectPayload)VariantConverter.castTo(this, type)).setOid(new ObjectIdentifier("", ""));
		setRawData(rawData);
		decodeValue(rawData);
	}

	/** 
	 <summary> 
	 Initializes a new instance of the class. 
	 </summary> 
	 
	 <remarks> 
	 Initializes a UTCTime value to the current date time. 
	 </remarks> 
	*/
	public UtcTime() {
		super();
		Class type = ObjectPayload.class;
		((ObjectPayload)VariantConverter.castTo(this, type)).setOid(new ObjectIdentifier("", ""));
		DateTime.getNow().CloneTo(dateTime);
		setRawData(encodeValue());
	}
}
