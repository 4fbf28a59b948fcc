/*
 * Parses, builds and re-encodes ASN.1 tag-length-value trees. The byte-array, file, stream and
 * copy constructors pass bytes to parse, which wraps them in a ByteBuffer2 and calls readObject.
 * readObject peeks at the tag and hands off to readPrimitive or readConstructed; each first calls
 * readLength, which stores the tag byte in the field before the length is decoded, so later type
 * checks see the new tag. Encoding runs writeTo → getLength → getChildrenLength, which encodes
 * every child, so lengths are always recomputed from the current content or children. Static
 * helpers convert hex and text and unescape backslash sequences.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;

import java.io.EOFException;
import java.io.IOException;

public class Asn1Object2
{
  public byte tag;
  /**
   * Sub-objects in order; when it is non-empty, writeTo and getContentBytes emit the children and
   * ignore content.
   */
  private ArrayList children;
  private byte[] content;
  /**
   * First content octet of a BIT_STRING, kept apart from content and written back by writeTo.
   */
  private byte unusedBits;
  public Asn1Object2 parent;
  /**
   * Class bits of an identifier octet, the same bits getTagNumber clears.
   */
  public static final byte CLASS_MASK = (byte)192;
  /**
   * Identifier bit tested by isConstructedTag.
   */
  public static final byte CONSTRUCTED = (byte)32;

  public Asn1Object2()
  {
    init();
  }

  public Asn1Object2(byte[] data) throws Exception
  {
    this();
    parse(data);
  }

  public Asn1Object2(String fileName) throws Exception
  {
    this();
    FileStream2 reader = null;
    try
    {
      // The whole file is read with one read call into a buffer sized to the file length, then
      // parsed.
      reader = new FileStream2(fileName, 3, 1);
      byte[] data = new byte[(int)reader.getLength()];
      reader.read(data, 0, data.length);
      parse(data);
    }
    finally
    {
      if (reader != null)
      {
        reader.close();
      }
    }
  }

  public Asn1Object2(byte newTag)
  {
    this(newTag, (byte[])null);
  }

  public Asn1Object2(Asn1Type newTag)
  {
    this((byte)newTag.getValue());
  }

  public Asn1Object2(Asn1Object2 copy) throws Exception
  {
    this(copy.getEncoded());
    parent = copy.parent;
  }

  public Asn1Object2(StreamBase line) throws Exception
  {
    this();
    // Reads from position zero whatever the stream's current position, so the whole stream is
    // parsed.
    byte[] buffer = new byte[(int)line.getLength()];
    line.seek(0L);
    line.read(buffer, 0, (int)line.getLength());
    parse(buffer);
  }

  public Asn1Object2(Asn1Type newTag, byte[] newContent)
  {
    this((byte)newTag.getValue(), newContent);
  }

  /**
   * addChild does not set the child's parent field; only readConstructed sets it.
   */
  public Asn1Object2(byte newTag, Asn1Object2 Asn1Object2Ref)
  {
    init();
    tag = newTag;
    addChild(Asn1Object2Ref);
  }

  public Asn1Object2(byte newTag, byte[] newContent)
  {
    init();
    tag = newTag;
    content = newContent;
  }

  public static byte[] hexToBytes(String hex)
  {
    byte[] bytes = new byte[hex.length() / 2];
    // Each hex digit is mapped by indexing this table with its upper-cased character minus '0'.
    // The input is expected to hold an even number of hex digits.
    int[] hs = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 0, 0, 0, 0, 0, 0, 0, 10, 11,

      12, 13, 14, 15 };
    for (int i = 0; i < hex.length(); i += 2)
    {
      byte temp;
      temp = (byte)((hs[(Character.toUpperCase(hex.charAt(i + 0)) - 48)] << 4) | hs[(Character
        .toUpperCase(hex.charAt(i + 1)) - 48)]);
      bytes[(i / 2)] = temp;
    }
    return bytes;
  }

  public static String toHexString(byte[] data)
  {
    return (ByteArrayDecoder.encode(data)).replace("", "").toLowerCase();
  }

  public static byte[] stringToBytes(String text)
  {
    byte[] data = new byte[text.length()];
    for (int i = 0; i < text.length(); i++)
    {
      data[i] = (byte)text.charAt(i);
    }
    return data;
  }

  public static byte[] unescapeBytes(byte[] buf)
  {
    Hashtable replace = new Hashtable(10);
    replace.put('n', '\n');
    replace.put('r', '\r');
    replace.put('t', '\t');
    replace.put('f', '\f');
    replace.put('b', '\b');
    replace.put(')', ')');
    replace.put('(', '(');
    replace.put('\\', '\\');
    replace.put('\r', '\000');
    ArrayList result = new ArrayList(buf.length);
    int i = 0;
    while (i < buf.length)
    {
      if ((buf[i] & 0xFF) == 92)
      {
        // A backslash at the very end or before an unlisted character is dropped. In the second
        // case the next character is then copied as ordinary data, so a backslash followed by q
        // yields q.
        if ((i + 1 >= buf.length) || (replace.get(Character.valueOf((char)(buf[(i + 1)] & 0xFF))) == null))
        {
          i++;
          continue;
        }
        // Backslash plus carriage return is a line continuation: both bytes are skipped and
        // nothing is added.
        if ((char)(buf[(i + 1)] & 0xFF) != '\r')
        {
          String replacement = replace.get(Character.valueOf((char)(buf[(i + 1)] & 0xFF)))
            .toString();
          char ch = replacement.charAt(0);
          msArrayList.add(result, Byte.valueOf((byte)ch));
        }
        i += 2;
      }
      else
      {
        msArrayList.add(result, Byte.valueOf(buf[(i++)]));
      }
    }
    Object[] bytes = result.toArray(new Byte[0]);
    byte[] byteArr = new byte[bytes.length];
    for (int j = 0; j < byteArr.length; j++)
    {
      // Each Byte is turned back into a primitive by parsing its decimal string, which also holds
      // for negative values.
      byteArr[j] = Byte.parseByte(bytes[j].toString());
    }
    return byteArr;
  }

  public String getObjectIdentifier()
  {
    String oid = null;
    if (getType() == Asn1Type.OBJECT_IDENTIFIER)
    {
      // The first octet packs the first two arcs as first*40+second; for example 42 gives 1 and 2.
      oid = Integer.toString((content[0] & 0xFF) / 40);
      oid = StringHelper.concat(oid, "" + (content[0] & 0xFF) % 40);
      int i = 1;
      while (i < content.length)
      {
        try
        {
          // each arc is base-128 encoded, high bit set on all but its last byte
          long value = 0L;
          while (true)
          {
            // Seven bits are added per octet; for example 0x86 0x48 gives (6<<7)+72 = 840. If the
            // last octet still has its high bit set, the index runs past the end, and the
            // exception is rethrown as Asn1Exception.
            value = (value << 7) + (content[i] & 0xFF & 0x7F);
            if ((content[i] & 0xFF & 0x80) == 0)
            {
              oid = StringHelper.concat(oid, new StringBuilder().insert(0, "")
                .append(value).toString());
              i++;
              break;
            }
            i++;
          }
        }
        catch (Exception e)
        {
          throw new Asn1Exception(MessageStrings.decode(""));
        }
      }
    }
    else
    {
      throw new Asn1Exception(StringDecoder.decodeString(""));
    }
    return oid;
  }

  public int getIntValue()
  {
    if (isConstructed())
    {
      throw new Asn1Exception(StringDecoder.decodeString(""));
    }
    try
    {
      int val = 0;
      // Content is read as an unsigned big-endian number: 01 00 gives 256, and empty content gives
      // 0. Past four octets the earliest bytes are shifted out of the int.
      for (byte b : content)
      {
        val <<= 8;
        val += b & 0xFF;
      }
      return val;
    }
    catch (Exception e)
    {
      throw new Asn1Exception(MessageStrings.decode(""));
    }
  }

  public Asn1Type getType()
  {
    return getTypeForTag(tag);
  }

  public byte getTag()
  {
    return tag;
  }

  public boolean parse(byte[] data) throws Exception
  {
    ByteBuffer2 stream = new ByteBuffer2(data);
    boolean retval = readObject(stream);
    stream.close();
    return retval;
  }

  public byte[] getEncoded() throws Exception
  {
    ByteBuffer2 stream = new ByteBuffer2();
    writeTo(stream);
    stream.seek(0L);
    return stream.toArray();
  }

  public long getChildCount()
  {
    return children.size();
  }

  public long getLength() throws Exception
  {
    if (content != null)
    {
      // A BIT_STRING counts one more octet for the unused-bits byte that writeTo emits before the
      // content.
      return content.length + (
        (getType() == Asn1Type.BIT_STRING) ?

        1 : 0);
    }
    return getChildrenLength();
  }

  public String getPaddedHexString(int length) throws Exception
  {
    StringBuilder value = new StringBuilder(toHexString(getEncoded()));
    while (value.length() < length)
    {
      value.append('0');
    }
    return value.toString();
  }

  public int readTagNumber()
    throws Exception
  {
    // The low five bits are the tag number; the value 31 marks the multi-octet form handled below.
    int tagNum = getTag() & 0xFF & 0x1F;

    if (tagNum == 31)
    {
      tagNum = 0;

      ByteBuffer2 tagStream = 
        new ByteBuffer2(getEncoded());
      try
      {
        int b = tagStream.readByte();

        if ((b & 0x7F) == 0)
        {
          throw new IOException(StringDecoder.decodeString(""));
        }
        // readByte returns a negative value at end of stream; that ends the loop and leads to the
        // EOFException below.
        while (b >= 0)
        {
          if ((b & 0x80) == 0)
          {
            break;
          }
          tagNum |= b & 0x7F;
          tagNum <<= 7;

          b = tagStream.readByte();
        }
        if (b < 0)
        {
          throw new EOFException(MessageStrings.decode(""));
        }
        tagNum |= b & 0x7F;
      }
      finally
      {
        tagStream.close();
      }
    }

    return tagNum;
  }

  public Asn1Object2 getParent()
  {
    return parent;
  }

  public boolean isConstructed()
  {
    return isConstructedTag(tag);
  }

  public void setContent(byte[] value)
  {
    // Content and children are kept exclusive, so a node with children cannot also take raw
    // content.
    if (children.size() > 0)
    {
      throw new Asn1Exception(MessageStrings.decode(""));
    }
    content = value;
  }

  public void addChild(Asn1Object2 child)
  {
    if (child != null)
    {
      msArrayList.add(children, child);
    }
  }

  public Asn1Object2 getChild(int index)
  {
    if (index < children.size())
    {
      return (Asn1Object2)children.get(index);
    }
    return null;
  }

  public byte[] getContentBytes()
    throws Exception
  {
    int k = 0;
    ByteBuffer2 stream = new ByteBuffer2();
    if (getChildCount() == 0L)
    {
      if (content != null)
      {
        stream.write(content, 0, content.length);
      }
    }
    else
    {
      // k always holds the same value as i; it is updated after each iteration.
      for (int i = 0; i < getChildCount(); k = ++i)
      {
        Asn1Object2 tmp = getChild(k);
        tmp.writeTo(stream);
      }
    }
    stream.seek(0L);
    return stream.toArray();
  }

  public boolean writeTo(StreamBase stream)
    throws Exception
  {
    int k = 0;
    boolean result = true;

    stream.writeByte(tag);

    writeLength(stream, getLength());

    // The unused-bits octet is written between the length and the content, matching the extra
    // octet counted in getLength.
    if ((tag != -93) && (getType() == Asn1Type.BIT_STRING))
    {
      stream.writeByte(unusedBits);
    }
    if (getChildCount() == 0L)
    {
      if (content != null)
      {
        stream.write(content, 0, content.length);
      }
    }
    else
    {
      for (int i = 0; i < getChildCount(); k = ++i)
      {
        Asn1Object2 tmp = getChild(k);
        // The returned flag reflects only the last child written.
        result = tmp.writeTo(stream);
      }
    }
    return result;
  }

  public Asn1Object2 getByPath(String path)
  {
    if ((path == null) || ("".equals(StringHelper.trim(path))))
    {
      return this;
    }
    path = StringHelper.trim(path);
    Asn1Object2 child = this;
    // Steps are child indexes after a leading slash; steps[0] is skipped. For example, "/1/0"
    // selects child 1, then that child's child 0.
    String[] steps = StringHelper.split(path, '/');
    try
    {
      for (int i = 1; i < steps.length; i++)
      {
        child = child.getChild(Integer.parseInt(steps[i]));
      }
    }
    catch (Exception e)
    {
      // A non-numeric step, a negative index, or a step past a missing child makes the whole
      // lookup return null.
      child = null;
    }
    return child;
  }

  private void init()
  {
    children = new ArrayList();
    content = null;
    unusedBits = 0;
    parent = null;
  }

  public boolean readObject(StreamBase stream)
    throws Exception
  {
    long position = stream.getPosition();
    int first;
    if ((first = stream.readByte()) == -1)
    {
      return false;
    }
    byte tag = (byte)first;
    // The stream is rewound so that readLength reads the tag byte again and stores it in the
    // field.
    stream.seek(position);
    try
    {
      if (isConstructedTag(tag))
      {
        readConstructed(stream);
      }
      else
      {
        readPrimitive(stream);
      }
    }
    catch (Exception e)
    {
      return false;
    }
    return true;
  }

  public void readPrimitive(StreamBase stream)
    throws Exception
  {
    long length = readLength(stream, true);
    if ((length < 0L) || (length > Integer.MAX_VALUE))
    {
      throw new Exception(MessageStrings.decode(""));
    }
    // getType here already sees the tag that readLength just stored.
    if (getType() == Asn1Type.BIT_STRING)
    {
      if (length < 1L)
      {
        throw new Exception(MessageStrings.decode(""));
      }
      unusedBits = ((byte)stream.readByte());
      content = new byte[(int)(length - 1L)];
      stream.read(content, 0, (int)(length - 1L));
    }
    else
    {
      content = new byte[(int)length];
      stream.read(content, 0, (int)length);
    }
  }

  public void readConstructed(StreamBase stream)
    throws Exception
  {
    long length = readLength(stream, false);
    if ((tag != -93) && (getType() == Asn1Type.BIT_STRING))
    {
      unusedBits = ((byte)stream.readByte());
      length -= 1L;
    }
    if (length < 0L)
    {
      throw new Exception(MessageStrings.decode(""));
    }
    // A length of zero, from either 0x00 or the 0x80 indefinite-length marker, is read as a run of
    // children.
    if (length <= 0L)
    {
      // indefinite length: read children until the two-byte end-of-contents marker
      while (true)
      {
        Asn1Object2 child = new Asn1Object2();
        child.parent = this;
        if (!child.readObject(stream))
        {
          break;
        }
        byte[] test = new byte[2];
        // Two zero bytes after a child end the run; otherwise the stream is moved back so those
        // bytes start the next child.
        stream.read(test, 0, 2);
        if ((test[0] == 0) && (test[1] == 0))
        {
          addChild(child);
          break;
        }
        stream.seek(
          stream.getPosition() - 2L);
        addChild(child);
      }
    }
    else
    {
      ByteBuffer2 sub = new ByteBuffer2((int)length);

      // This local array shadows the field, so the field stays null and getLength later sums the
      // children.
      byte[] content = new byte[(int)length];

      stream.read(content, 0, (int)length);

      if ((tag != -93) && (getType() == Asn1Type.BIT_STRING))
      {
        length += 1L;
      }
      sub.write(content, 0, content.length);

      // Children are parsed from a private copy of exactly length bytes, so a bad child cannot
      // read past its parent's range.
      for (sub.seek(0L); sub.getPosition() < sub
        .getLength(); )
      {
        Asn1Object2 child = new Asn1Object2();
        child.parent = this;
        if (!child.readObject(sub))
        {
          break;
        }
        addChild(child);
      }
    }
  }

  private long readLength(StreamBase stream, boolean flPrimitive)
    throws Exception
  {
    // The remaining byte count is taken before the tag byte is read, so the primitive check below
    // adds one byte for the tag.
    long maxLength = stream.getLength() - stream
      .getPosition();

    tag = (byte)stream.readByte();

    long position = stream.getPosition();

    long length = readLengthValue(stream);
    if (length == 0L)
    {
      return 0L;
    }
    long offset = stream.getPosition() - 
      position;
    // A primitive value needs the tag, the length octets (offset) and the content within the
    // remaining bytes. A constructed value is checked only for its content length, and a zero
    // length returns before any check.
    if (((flPrimitive) && (maxLength < 1L + length + offset)) || (
      (!flPrimitive) && (maxLength < length)))
    {
      throw new Exception(StringDecoder.decodeString(""));
    }
    return length;
  }

  private long readLengthValue(StreamBase stream)
    throws Exception
  {
    long length = 0L;
    byte octet;
    // If the high bit is clear, the octet is the length itself. Otherwise its low seven bits count
    // the big-endian length octets that follow; for example 0x82 0x01 0x00 gives 256.
    if (((octet = (byte)stream.readByte()) & 0xFF & 
      0x80) != 0)
    {
      int numOctets = octet & 0xFF & 0x7F;
      for (int i = 0; i < numOctets; i++)
      {
        octet = (byte)stream.readByte();
        length <<= 8;
        length |= octet & 0xFF;
      }
    }
    else
    {
      length = octet & 0xFF;
    }
    return length;
  }

  private Asn1Type getTypeForTag(byte tag)
  {
    // Clearing the constructed bit maps the primitive and constructed forms of a tag to the same
    // type.
    return Asn1Type.fromValue(tag & 0xFF & ~0x20);
  }

  private boolean isConstructedTag(byte tag)
  {
    boolean constructedTag = false;
    if ((tag & 0xFF & 0x20) == 32)
    {
      constructedTag = true;
    }
    else
    {
      constructedTag = false;
    }
    return constructedTag;
  }

  private long getChildrenLength()
    throws Exception
  {
    long k = 0L;
    for (int i = 0; i < children.size(); i++)
    {
      Asn1Object2 child = (Asn1Object2)children.get(i);
      // Each child is fully encoded just to learn its size, so nested trees are re-encoded at
      // every level.
      k += child.getEncoded().length;
    }
    return k;
  }

  private void writeLength(StreamBase stream, long length)
    throws Exception
  {
    // For example, 300 takes two length octets and is written as 0x82 0x01 0x2C. Each cast keeps
    // only the low byte of the shifted value.
    if (length <= 127L)
    {
      stream.writeByte((byte)(int)length);
    }
    else
    {
      int i = 0;
      i = countLengthBytes(length);
      stream.writeByte((byte)(i | 0x80));
      while (i > 0)
      {
        stream.writeByte(
          (byte)(int)(length >> 8 * (i - 1)));
        i--;
      }
    }
  }

  public byte getTagNumber()
  {
    return (byte)((byte)getType().getValue() & 0xFF & ~0xC0);
  }

  private int countLengthBytes(long length)
  {
    int i = 0;
    // Returns the index of the highest non-zero byte out of eight, or 0 when the length is 0.
    // writeLength calls this only for lengths above 127.
    for (i = 8; i > 0; i--)
    {
      if (length >> 8 * (i - 1) != 0L)
      {
        return i;
      }
    }
    return i;
  }
}
