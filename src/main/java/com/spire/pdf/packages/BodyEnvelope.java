package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BodyEnvelope  {
    public short type;
    public Object value;

    public static BodyEnvelope read(InputStream input) throws IOException
    {
        short type = ByteReader4.readShort(input);
        switch (type)
        {
            case 1:
            	ValueBody body = ValueBody.read(input);
                return new BodyEnvelope(type, body);
        }
        throw new ProtocolAlertException((short)50);
    }

    /**
     * initialized constructor
     * @param type specific the type of the body
     * @param value the value of the body
     */
    public BodyEnvelope(short type, Object value)
    {
        if (!isValidValue(type, value))
        {
            throw new IllegalArgumentException(SprmParser.decodeName(""));
        }
        this.type = type;
        this.value = value;
    }

    /// <summary>
    /// the type of the body
    /// </summary>
    public short getType() {
		return type;
	}
    
    /**
     * the value of the body
     */
    public Object getValue() {
		return value;
	}
    
    /**
     * the typed value, if this is a valid ValueBody
     * @throws IllegalStateException otherwise
     */
    public ValueBody getTypedValue()
    {
        if (!isValidValue((short) 1, this.value))
        {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        return (ValueBody)this.value;
    }
	public void write(OutputStream output) throws IOException
    {
        ByteReader4.writeShort(type, output);
        switch (type)
        {
            case 1:
                ((ValueBody)value).write(output);
                break;
            default:
                throw new ProtocolAlertException((short)80);
        }
    }

    /**
     * Returns a value indicating if the specified value is valid for the specified body.
     * @param type the body typeIdentifier
     * @param value the body value
     * @return the value indicating the validity
     */
    public static boolean isValidValue(short type, Object value)
    {
        switch (type)
        {
            case 1:
                return value instanceof ValueBody;
        }
        throw new IllegalArgumentException(SprmParser.decodeName(""));
    }
}
