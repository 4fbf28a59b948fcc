/*
 * Holds the X.509 basic constraints extension as a CA flag and a path length, and converts them to
 * and from DER through ConstantTable trees. decodeValue reads an outer SEQUENCE (tag 48) whose
 * optional BOOLEAN (tag 1) and INTEGER (tag 2) children must appear in that order. encodeValue
 * builds the same shape and wraps it in an OCTET STRING (tag 4) stored in value. toString renders
 * both fields on separate lines.
 */
package com.spire.pdf.packages;

/**
 * The basic constraints extension: a CA flag and an optional path length limit.
 */
public class BasicConstraints extends Extension
{
    public int getPathLength() {
		return pathLength;
	}

    public BasicConstraints(Extension other)
    {
    	super(other);	
    }
    
    @Override
    public void decodeValue()
    {
        // Reset first so that an empty SEQUENCE decodes to a non-CA with an unlimited path length.
        ca = false;
        pathLength = UNLIMITED_PATH_LENGTH;
        ConstantTable tb = new ConstantTable(value.getContent());
        // outer SEQUENCE
        if (tb.getTag() != 48)
        {
            throw new ArgumentException2(CertificateStrings.decode(""));
        }
        int i = 0;
        ConstantTable tb1 = tb.getChild(i++);
        // optional BOOLEAN CA flag
        if (tb1 != null && tb1.getTag() == 1)
        {
            // Only a first content byte of 0xFF counts as true; 0x01, for instance, leaves ca
            // false.
            ca = (tb1.getContent()[0] & 0xFF) == 255;
            // Advance so that the INTEGER test below looks at the child after the BOOLEAN.
            tb1 = tb.getChild(i++);
        }
        // optional INTEGER path length
        if (tb1 != null && tb1.getTag() == 2)
        {
            pathLength = DerIntegerConverter.decode(tb1);
        }
    }

    /**
     * Path length value that means no limit.
     */
    public static final int UNLIMITED_PATH_LENGTH = -1;

    public void setCa(boolean ca)
    {
        this.ca = ca;
    }    

    @Override
    public void encodeValue()
    {
        ConstantTable tb = new ConstantTable((byte) 48);
        if (ca)
        {
            tb.addChild(new
                ConstantTable((byte) 1, new byte[] { -1 }));
        }
        // A path length is written only for a CA, and only when it is 0 or more, so -1 is encoded
        // by leaving the INTEGER out.
        if (ca && pathLength >= 0)
        {
            tb.addChild(DerIntegerConverter.encode(pathLength));
        }
        value = new ConstantTable((byte) 4);
        value.addChild(tb);
    }

	public BasicConstraints()
	{
		oid = "";
	    pathLength = UNLIMITED_PATH_LENGTH;
	}

	public BasicConstraints(ConstantTable tlv){
		super(tlv);
	}

	public void setPathLength(int pathLength) {
		// A value of -1 passes and means unlimited; -2 or lower throws.
		if( pathLength < UNLIMITED_PATH_LENGTH )
		{
			String msg = StringHelper.formatObjects(ExtensionStrings.decode(""), pathLength);
			throw new ArgumentOutOfRangeException2(msg);
		}
		this.pathLength = pathLength;
	}
	public boolean isCa() {
		return ca;
	}

	@Override
	public String getOid()
	{
		return "";
	}

	@Override
	public String toString()
	{
		ArgumentBuilder tb = new ArgumentBuilder();
		tb.append2(CertificateStrings.decode(""));
		tb.append2(ca ? "" : ExtensionStrings.decode(""));
		tb.append2(EnvironmentSettings.LINE_SEPARATOR);
		tb.append2(CertificateStrings.decode(""));
		if (pathLength == UNLIMITED_PATH_LENGTH)
		{
			tb.append2(ExtensionStrings.decode(""));
		}
		else
		{
			tb.append2(IntParser.format(pathLength, 
					ContextHolder.getCachedInvariant()));
		}
		tb.append2(EnvironmentSettings.LINE_SEPARATOR);
		return tb.toString();
	}

    /**
     * Default cA field value for this object - FALSE.
     */
    private boolean ca;
    
    /**
     * Default pathLength field value for this object
     * - UNLIMITED.
     */
    private int pathLength;

}
