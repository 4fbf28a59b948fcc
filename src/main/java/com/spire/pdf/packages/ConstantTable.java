/*
 * Reads and writes tag-length-value records in the BER style. Each record is one tag byte, a
 * length in short or long form, then the content; bit 0x20 of the tag marks a constructed record
 * whose content is itself a run of records. The byte-array constructor parses input through
 * parseChildren and readHeader, building a tree of nodes in children. encode turns that tree back
 * into bytes, joining child encodings when there are any and otherwise using content. encode also
 * fills a null content from the children, and getContent relies on that.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

import java.util.Iterator;

public class ConstantTable
{
	private byte tag;
	/**
	 * Raw value bytes; null for a node built from a tag alone or from children until encode fills
	 * it.
	 */
	private byte[] content;
	/**
	 * Child nodes in encoding order; addChild creates the list lazily, so null means no children.
	 */
	private ArrayList children;

	/**
	 * Lengths are checked first so the loop never indexes past the shorter array, and it stops at
	 * the first differing byte.
	 */
	private boolean bytesEqual(byte[] first, byte[] second){
		boolean identical = (first.length == second.length);
		for (int i = 0; i < first.length && identical; i++)
			identical = (first[i] == second[i]);
		return identical;
	}

    /**
     * Parses one record: the tag, the first length byte, any extra length bytes, then the content;
     * a constructed tag also parses the nested records. Example: 0x30 0x82 0x01 0x00 gives a
     * length byte of 130, so two length bytes follow and length = 1*256 + 0 = 256, with content
     * from offset 4.
     */
    public ConstantTable(byte[] encoded)
    {
        int pos = 0;
        tag = encoded[pos++];
        int length = 0;
        // Masking with 0xFF maps the signed byte to 0..255, so long-form markers above 127 are
        // recognised.
        length = encoded[pos++] & 0xFF;
        // if top bit is set then it's a multi-byte encoding
        int numBytes = 0;
        // A first length byte above 128 holds, in its low seven bits, the count of big-endian
        // length bytes that follow.
        if (length > 128)
        {
            numBytes = length - 0x80;
            length = 0;
            for (int i = 0; i < numBytes; i++)
            {
                length *= 256;
                length += (encoded[pos++] & 0xFF);
            }
        }
        else if (length == 0x80) 
        {
        	// indefinite length is not supported
            throw new InvalidOperationError(AsnText.decode("")); 
        }
        // Rejects a length that wrapped negative while accumulating, or one that runs past the end
        // of the input.
        if (length < 0 || length > encoded.length - pos)
        {
            throw new IndexOutOfBoundsException();
        }
        content = new byte[length];
        // Content begins after the tag byte, the first length byte and numBytes extra length
        // bytes, hence 2 + numBytes.
        ArrayUtil.copy(ArrayUtil.asArray(encoded), 2 + numBytes, ArrayUtil.asArray(content), 0, length);
        if ((tag & 0Xff & 0x20) == 0x20) // isConstructed
        {
            int[] contentPosition = {2 + numBytes};
        	parseChildren(encoded, contentPosition, encoded.length);
        }
    }

    public ConstantTable()
    {
        this((byte)0, null);
    }

    public ConstantTable(byte tag)
    {
        this(tag, null);
    }

    /**
     * Stores the caller's array itself, so later changes to it show through.
     */
    public ConstantTable(byte tag, byte[] content)
    {
        this.tag = tag;
        this.content = content;
    }

	/**
	 * Compares the full re-encoding, header included, and may fill content as a side effect of
	 * encode.
	 */
	public boolean encodingEquals(byte[] obj)
	{
		return bytesEqual(encode(), obj);
	}

	public boolean contentEquals(byte[] obj)
	{
		return bytesEqual(content, obj);
	}

    /**
     * A null child is ignored; the argument is returned so the caller keeps a handle to the added
     * node.
     */
    public ConstantTable addChild(ConstantTable child){
        if (child != null){
            if(children == null) {
                children = new ArrayList();
            }
            children.addItem(child);
        }
        return child;
    }
	
	
	/**
	 * Lengths up to 0x7F fit in the single length byte; longer ones write 0x80 plus the count of
	 * big-endian length bytes, then those bytes. Example: 200 content bytes give 0x81, then 0xC8,
	 * then the 200 bytes, 203 bytes in all.
	 */
	public byte[] encode(){

		byte[] newContent = null;
		if (childCount() > 0){
            int size = 0;
            ArrayList els = new ArrayList();
            Iterator iterator = children.iterator();

            while(iterator.hasNext()) {
                Object child = iterator.next();
                byte[] encoded = ((ConstantTable)child).encode();
                els.addItem(encoded);
                size += encoded.length;
            }

            // Second pass copies the child encodings back to back; els holds them in child order,
            // so its indices match.
            newContent = new byte[size];
            int dstPos = 0;
            for (int i = 0; i < children.size(); i++){
                byte[] b = (byte[])els.get_Item(i);
                ArrayUtil.copy(ArrayUtil.asArray(b), 0, ArrayUtil.asArray(newContent), dstPos, b.length);
                dstPos += b.length;
            }
        } else if (content != null){
			newContent = content;
		}

		byte[] encoding;
        int lengthOctets = 0;

        if(newContent != null){
            int length = newContent.length;
            if (length <= 0x7F) { // dealing with short data tag len
                lengthOctets = length;
                encoding = new byte[2 + length];
                ArrayUtil.copy(ArrayUtil.asArray(newContent), 0, ArrayUtil.asArray(encoding), 2, length);
            }else if (length <= 0xFF) { // dealing with long data tag len (1 octet)
                lengthOctets = 0x81;
                encoding = new byte[3 + length];
                ArrayUtil.copy(ArrayUtil.asArray(newContent), 0, ArrayUtil.asArray(encoding), 3, length);
                encoding[2] = (byte)length;
            } else  if (length <= 0xFFFF){ // dealing with long data tag len (2 octets)
                lengthOctets = 0x82;
                encoding = new byte[4 + length];
                ArrayUtil.copy(ArrayUtil.asArray(newContent), 0, ArrayUtil.asArray(encoding), 4, length);
                encoding[2] = (byte)(length >> 8);
                encoding[3] = (byte)length;
            }else  if (length <= 0xFFFFFF){ // dealing with long data tag len (3 octets)
                lengthOctets = 0x83;
                encoding = new byte[5 + length];
                ArrayUtil.copy(ArrayUtil.asArray(newContent), 0, ArrayUtil.asArray(encoding), 5, length);
                encoding[2] = (byte)(length >> 16);
                encoding[3] = (byte)(length >> 8);
                encoding[4] = (byte)length;
            }else {
                lengthOctets = 0x84;
                encoding = new byte[6 + length];
                ArrayUtil.copy(ArrayUtil.asArray(newContent), 0, ArrayUtil.asArray(encoding), 6, length);
                encoding[2] = (byte)(length >> 24);
                encoding[3] = (byte)(length >> 16);
                encoding[4] = (byte)(length >> 8);
                encoding[5] = (byte)length;
            }
            // Caches the joined child encodings as content only when none was set, so getContent
            // and contentLength can report them later.
            if(content == null)
            content = newContent;
        }else {
            // No children and no content: a two-byte record of the tag and a zero length.
            lengthOctets = 0;
            encoding = new byte[2];
        }
        encoding[0] = tag;
        encoding[1] = (byte)lengthOctets;
        return encoding;
	}

	/**
	 * Reads sibling records between position and threshold and adds each as a child; the loop runs
	 * only while at least two bytes remain for a header, hence threshold - 1.
	 */
	public void parseChildren(byte[] encoded, int[] position, int threshold){
		byte tag = 0;
		int length = 0;
		byte[] content = null;
		while (position[0] < threshold - 1){

			byte[] tagBuf = {tag};
			int[] lengthBuf = {length};
			byte[][] contentBuf = {content};
            this.readHeader(encoded, position, tagBuf, lengthBuf, contentBuf);
            tag = tagBuf[0];
            length = lengthBuf[0];
            content = contentBuf[0];
			// A zero tag byte produces no child.
			if(tag == 0)
				continue;

			ConstantTable child = this.addChild(new ConstantTable(tag, content));
			if ((tag & 0xFF & 0x20) == 0x20){ // isConstructed::
				// The nested parse advances a copy of the position, so afterwards this level steps
				// over the whole child by adding its length.
				int[] childPosition = {position[0]};
				child.parseChildren(encoded, childPosition, childPosition[0] + length);

			}
			position[0] += length;

		}
	}


	/**
	 * Leaves index1 on the first content byte and copies the content without moving past it; the
	 * caller does the advancing. Example: 0x04 0x81 0xC8 gives tag 0x04 and length 200. Unlike the
	 * constructor, a length byte of exactly 0x80 yields length zero here.
	 */
	public void readHeader(byte[] encoded, int[] index1, byte[] tagBuf, int[] lengthBuf, byte[][] contentBuf){
		// initial octet with tag
		tagBuf[0] = encoded[index1[0]++];
		// initial length octet
		lengthBuf[0] = encoded[index1[0]++] & 0xff;
		// Checking the most significant bit
		if ((lengthBuf[0] & 0x80) == 0x80)
		{
			int numOctets = lengthBuf[0] & 0x7f;
			lengthBuf[0] = 0;
			for (int i = 0; i < numOctets; i++)
			{
				lengthBuf[0] = (lengthBuf[0] * 256) + (encoded[index1[0]++] & 0xff);
			}
		}
		if (lengthBuf[0] < 0 || lengthBuf[0] > encoded.length - index1[0])
		{
			throw new IndexOutOfBoundsException();
		}
		
		contentBuf[0] = new byte[lengthBuf[0]];
		ArrayUtil.copy(ArrayUtil.asArray(encoded), index1[0], ArrayUtil.asArray(contentBuf[0]), 0, lengthBuf[0]);
	}
	

	public int childCount(){
		return (children == null) ? 0 : children.size();
	}

	/**
	 * Returns null when there are no children, when the index is at or past the end, or when the
	 * list lookup throws ArgumentException2.
	 */
	public ConstantTable getChild(int index)
	{
		try {
			if (children != null && index < children.size()){
				return (ConstantTable)children.get_Item(index);
			}
		} catch (ArgumentException2 e) {
		}
		return null;
	}

	/**
	 * Same as getChild, but also returns null when the child at that index has a different tag.
	 */
	public ConstantTable getChildWithTag(int index, byte tag)
	{
        ConstantTable o;
		try {
			if (children != null && index < children.size()){
				o = (ConstantTable)children.get_Item(index);
				return o.getTag() == tag ? o : null;
			}
		} catch (ArgumentException2 e) {
		}
		return null;
	}

    /**
     * Reports only stored content; for a node built from children this stays 0 until encode has
     * run.
     */
    public int contentLength(){
        if(content != null)
    	   return content.length;
        return 0;
    }
    
    /**
     * Runs encode first when content is null so the joined child encodings become available, then
     * returns a clone so callers can't change the stored bytes.
     */
    public byte[] getContent(){
    	if(content == null)
    		encode();
        return (byte[])content.clone();
    }

    public byte getTag(){
        return tag;
    }

    /**
     * Null is ignored, otherwise a copy is stored; children, if any, still take precedence in
     * encode.
     */
    public void setContent(byte[] newContent) {
        if (newContent != null) {
            this.content = (byte[])newContent.clone();
        }
    }

    /**
     * Walks from the last character to the first, XOR-ing the last with key0, the one before with
     * key1, and so on alternately; the length is unchanged.
     */
    public static String decode(String rawStr) {
        char key0 = (3 ^ 5) << 4 ^ (2 << 2 ^ 3);
        char key1 = 5 << 4 ^ (2 ^ 5);
        char[] curChars = new char[rawStr.length()];

        for(int i = curChars.length - 1; i >= 0; --i) {
            curChars[i] = (char)(rawStr.charAt(i) ^ key0);

            if(--i >= 0) {
                curChars[i] = (char)(rawStr.charAt(i) ^ key1);
            }
        }

        return new String(curChars);
    }

    /**
     * Rejects a null path, writes the complete encode output, and closes the stream in finally
     * even if the write fails.
     */
    public void saveTo(String path) {
        if (path == null) {
            throw new NullArgumentException(AsnFormatText.decode(""));
        }
        StreamBase stream = new FileStream2(path, 2);
        try {
            byte[] encoded = encode();
            stream.write(encoded, 0, encoded.length);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

	/**
	 * Dumps the formatted tag, the content length and a heading line, then each content byte with
	 * a line break after every 16th byte.
	 */
	@Override
	public String toString() {
		TextBuilder sb = new TextBuilder();
		TextBuilder.appendFormat(sb, AsnFormatText.decode(""), ByteUtils3.formatByteAs(this.tag, AsnText.decode("")), EnvironmentSettings.LINE_SEPARATOR);
		TextBuilder.appendFormat(sb, AsnFormatText.decode(""), this.getContent().length, EnvironmentSettings.LINE_SEPARATOR);
		sb.append(AsnText.decode(""));
		sb.append(EnvironmentSettings.LINE_SEPARATOR);

		for(int ix = 0; ix < this.getContent().length; ++ix) {
			TextBuilder.appendFormat(sb, AsnFormatText.decode(""), ByteUtils3.formatByteAs(this.getContent()[ix], AsnText.decode("")));
			if ((ix + 1) % 16 == 0) {
				TextBuilder.appendFormat(sb, EnvironmentSettings.LINE_SEPARATOR);
			}
		}

		return sb.toString();
	}

}
