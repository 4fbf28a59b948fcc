package com.spire.pdf.packages;

// Hidden-string holder: decode is a stand-in that returns the empty string.

public class EotToTtfConverter
{
    public void convert(StreamBase eotStream, StreamBase ttfStream)
            throws Exception
    {
        eotStream.seek(0L);
        ByteStreamReader eotReader = new ByteStreamReader(eotStream);
        PdfWriter2 ttfWriter = new PdfWriter2(ttfStream);
        ArchiveHeader archiveHeader = new ArchiveHeader();
        archiveHeader.readFrom(eotReader);

        long flags = archiveHeader.size & 0xffffffffL;
        long flag1 = 0x10000000;
        // The font data is XOR-ed with 0x50 when this flag is set
        if ((flags & flag1) == flag1)
        {
            for (int i = 0; i < archiveHeader.iv.length; i++)
            {
                archiveHeader.iv[i] = (byte)(archiveHeader.iv[i] & 0xff ^ 0x50);
            }
        }
        int flag2 = 4;
        if (((archiveHeader.size & 0xffffffffL) & flag2) == flag2)
        {
            archiveHeader.iv = BlockParser.unpack(archiveHeader.iv);
        }
        ttfWriter.writeBytes(archiveHeader.iv);
        ttfStream.close();
    }

    // Reverses the XOR scrambling applied to embedded strings.
    public static String unscrambleString(String param){
        int key1 = 3 << 3, key2 = (2 ^ 5) << 3 ^ 4;
        int param_length = param.length();
        char[] result = new char[param_length];
        for (int i = param_length - 1; i >= 0; --i){
            int temp = i;
            char param_char = param.charAt(temp);
            --i;
            temp = i;
            result[temp + 1] = (char)(param_char ^ key1);
            if (i < 0)break;
            param_char = param.charAt(temp);
            result[temp] = (char)(param_char ^ key2);
        }
        return new String(result);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }
}
