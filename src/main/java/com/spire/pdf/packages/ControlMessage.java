package com.spire.pdf.packages;

/**
 * Fixed-size message whose first two bytes hold the message type.
 */
public class ControlMessage
{
    private byte[] data;
  
    @Override
    public int hashCode() {
        int h = 0;
        int i = 0;
        while (i < ArrayUtil.view(data).length()) {
            h += VariantConverter.toInt(data[i], 6) + (i++);
        }
        return h;
    }

    public ControlMessage(int type) {
        this(type, 32);
    }

    @Override
    public String toString() {
          String result = EnumBase.getName(TokenType.class, VariantConverter.toInt(data[0], 6));
        int len = ArrayUtil.view(data).length();
        result = Strings.concatAll(result, "",IntParser.toString(len), StringPool.of(""));
        int i = 2;
        while (i < len) {
            int b = VariantConverter.toInt(data[i], 6);
            result = Strings.concatAll(result, IntParser.toString(b));
            if ((i < len - 1)) {
                result = Strings.concatAll(result, "");
            }
            i++;
        }
        result = Strings.concatAll(result,  HashingInputStream.decodeString(""));
        return result;
    }
    
    /**
     * Gets the size (in bytes) of the control message.
     *
     * @return size of control message
     */
    public int size()
    {
        return ArrayUtil.view(data).length();
    }
    
    /**
     * Initialize new control message.
     *
     * @param type message type
     * @param size size of the message
     */
    public ControlMessage(
        int type,
        int size)
    {
        if (size < 2)
            throw new ArgumentOutOfRangeException2(StringPool.of(""));

        data = new byte[size];
        data[0] = (byte)type;
        data[1] = VariantConverter.toByteChecked(type >> 8, 9);
    }
    
    /**
     * Sets the byte at the specified index.
     *
     * @param index position in control message
     * @param value byte to write
     */
    public void setByte(
        int index, 
        byte value)
    {
        data[index] = value;
    }
    
    /**
     * Gets the byte at the specified index.
     *
     * @param index position in control message
     * @return byte read
     */
    public byte getByte(
        int index)
    {
        return data[index];
    }
    
    @Override
    public boolean equals(
        Object obj)
    {
    	ControlMessage c;

    	if ((c = VariantConverter.castTo(obj, ControlMessage.class))!=null && ArrayUtil.view(c.data).length() == ArrayUtil.view(data).length()) {
			byte[] b = c.data;
			for (int i = 0; i < ArrayUtil.view(data).length(); i++) {
				if (VariantConverter.toInt(Byte.valueOf(b[i]), 6) != VariantConverter.toInt(Byte.valueOf(data[i]), 6))
					return false;
			}
			return true;
		}

		return false;
    }
    
    /**
     * Gets the value of the first two bytes, low byte first.
     *
     * @return the combined value
     */
    public int getUnsignedShort()
    {
        return (VariantConverter.toInt(data[0], 6) + (VariantConverter.toInt(data[1], 6) << 8));
    }
}
