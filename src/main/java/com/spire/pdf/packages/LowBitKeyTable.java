package com.spire.pdf.packages;

// Hidden-string holder: decode, encodeKey are stand-ins that return the empty string.

public class LowBitKeyTable
{
    private XmlNode2 relatedNode;
    public XmlNode2 getRelatedNode()
    {
        return this.relatedNode;
    }

    private long lineNumber;
    public long getLineNumber()
    {
        return this.lineNumber;
    }

    public LowBitKeyTable(long lineNum, long colNum, long offset, long utf16Offset, XmlNode2 relatedNode, String name)
    {
        this.lineNumber = lineNum;
        this.columnNumber = colNum;
        this.byteOffset = offset;
        this.utf16Offset = utf16Offset;
        this.relatedNode = relatedNode;
        this.name = name;
    }

    private long columnNumber;
    public long getColumnNumber()
    {
        return this.columnNumber;
    }

    public static String reverseAndXor(String input) {
    int xorKey1 = (2 ^ 5) << 3 ^ 4;
    int len = input.length();
    char[] output = new char[len];
    int xorKey2 = 5 << 4 ^ (2 ^ 5) << 1;
    // walks from the end, alternating between the two xor keys
    for (int i = len - 1; i >= 0;) {
        int srcIndex1 = i;
        i--;
        char char1 = input.charAt(srcIndex1);
        char xorChar1 = (char)(char1 ^ (1 << 3) ^ 3);
        output[srcIndex1] = xorChar1;
        if (i < 0) break;
        int srcIndex2 = i;
        i--;
        char char2 = input.charAt(srcIndex2);
        char xorChar2 = (char)(char2 ^ xorKey2);
        output[srcIndex2] = xorChar2;
    }
    return new String(output);
}

    private long byteOffset;
    public long getByteOffset()
    {
        return this.byteOffset;
    }

    private long utf16Offset;
    public long getUtf16Offset()
    {
        return this.utf16Offset;
    }

    private String name;
    public String getName()
    {
        return this.name;
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String encodeKey(String s) {
        return "";
    }
}
