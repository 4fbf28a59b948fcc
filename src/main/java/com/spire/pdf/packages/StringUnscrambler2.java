package com.spire.pdf.packages;

// Hidden-string holder: decode is a stand-in that returns the empty string.

public class StringUnscrambler2 {

    public static String unscrambleText(final String scrambleText){
        final int xorKey2 = (CodeTable.code5 << CodeTable.code4) ^ (CodeTable.code2 ^ CodeTable.code5);
        final int xorKey3 = (CodeTable.code5 << CodeTable.code4) ^ CodeTable.code3;
        final int xorKey5 = (CodeTable.code5 << CodeTable.code4) ^ CodeTable.code5;

        int length = scrambleText.length();
        char[] poses = new char[length];

        // Walk from the end, alternating the two XOR keys per character
        int pos = length - 1;
        while(pos>=0){
            char ch = scrambleText.charAt(pos--);
            poses[pos+1]=(char)(ch^xorKey5);
            if(pos>=0){
                poses[pos]=(char)(scrambleText.charAt(pos--)^xorKey3);
            }
        }
        return new String(poses);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }
}
