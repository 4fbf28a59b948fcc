package com.spire.pdf.packages;

// Hidden-string holder: create, getPrefix are stand-ins that return the empty string.

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlRootElement(name = "license")
public class LicenseObject
{
	private String name;
    private String encodedKey;
    public KeyData2 licenseData;
    public String edition;

    public void setEncodedKey(String value)
    {
        encodedKey = value;
    }

    public void setName(String value)
    {
        name = value;
    }

    @XmlTransient
    public KeyData2 getLicenseData() 
    {
        if (licenseData == null)
        {
            licenseData = KeyData2.decodeString(encodedKey);
        }
        return licenseData;
    }

    public void clearName()
    {        
    	setName("");
    }

    @XmlAttribute
    public String getName()
    {
        return name;
    }

    @XmlTransient
    public String getRawName()
    {
        return name;
    }

    public static String decodeString(String encodedString)
    {
    	int keyByte1 = 4 << 4;
        int keyByte2 = ((2 ^ 5) << 3 ^ 5);
        int keyByte3 = 5 << 4 ^ (2 << 2 ^ 1);

        int length = encodedString.length();

        char[] decodedBytes = new char[length];

        // Walks from the end, XOR-ing characters alternately with keyByte2 and keyByte3
        for (int i = length - 1; i >= 0; i--)
        {
            decodedBytes[i] = (char)(encodedString.charAt(i) ^ keyByte2);
            if (--i < 0)
            {
                break;
            }
            decodedBytes[i] = (char)(encodedString.charAt(i) ^ keyByte3);
        }
        return new String(decodedBytes);
    }

    @XmlAttribute
    public String getEncodedKey()
    {
        return encodedKey;
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String create(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getPrefix(String s) {
        return "";
    }
    /** The format version of the licence content (the version attribute). */
    @XmlTransient
    public String getVersion()
    {
        return encodedKey;
    }

    public void setVersion(String value)
    {
        setEncodedKey(value);
        licenseData = null;
    }

    /** The encoded licence content this licence was read from. */
    @XmlTransient
    public String getPayload()
    {
        return name;
    }

    public void setSource(String value)
    {
        setName(value);
    }
}
