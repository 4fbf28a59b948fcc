/*
 * Keeps an int table of 1 to 32767 entries and a tag of at most 255 bytes, and rejects anything
 * else. A null tag is replaced by SprmFactory.defaultTag.
 */
package com.spire.pdf.packages;

public class LookupTable3
{
private int[] table;
public int[] getTable() {
return table;
}
private byte[] tag;
public byte[] getTag() {
return tag;
}
public LookupTable3(int[] table, byte[] tag)
{
if(table == null || table.length < 1 || table.length >= 32768)
{
throw new IllegalArgumentException(StringDecoder4.decode(""));
}
if(tag == null)
{
tag = SprmFactory.defaultTag;
}
else
{
if(tag.length > 255)
{
throw new IllegalArgumentException(StringDecoder3.decode(""));
}
}
this.table = table;
this.tag = tag;
}
}
