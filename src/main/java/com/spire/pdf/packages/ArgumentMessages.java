package com.spire.pdf.packages;

// Hidden-string holder: getMessage, getText, message, text, unscramble are stand-ins that return the empty string.

public class ArgumentMessages {
private byte pendingByte;
private DecoderState state = DecoderState.START;
private int count;
public ArgumentMessages() {
}
public byte[] process(byte b) {
switch (state) {
case START:
pendingByte = b;
state = DecoderState.HAVE_BYTE;
return ArrayHelper.EMPTY_BYTES;

case HAVE_BYTE:
if (b == pendingByte) {
state = DecoderState.COUNT;
return ArrayHelper.EMPTY_BYTES;
} else {
return repeat(b, 1);
}
case COUNT:
if (b == (byte) 0) { // a zero count stands for one literal marker byte
state = DecoderState.HAVE_BYTE;
return repeat(pendingByte, 1);
} else {
count = b & 0xFF;
state = DecoderState.RUN;
return ArrayHelper.EMPTY_BYTES;
}
case RUN:
state = DecoderState.HAVE_BYTE;
return repeat(b, count);
}
return ArrayHelper.EMPTY_BYTES;
}
private byte[] repeat(byte value, int length) {
byte[] data = new byte[length];
int i = 0;
while (i < length) {
data[i++] = value;
}
return data;
}
public static byte[] decodeRle(byte[] encoded) throws Exception {
ByteBuffer2 outStream = new ByteBuffer2();
try
{
ArgumentMessages decoder = new ArgumentMessages();
int i = 0;
while (i < encoded.length) {
byte[] chunk = decoder.process(encoded[i]);
if (chunk.length > 0) {
outStream.write(chunk, 0, chunk.length);
}
i++;
}
return outStream.toByteArray();
}finally {
if (outStream != null) {
outStream.close();
}
}
}
// Reverses the XOR masking of embedded strings, working from the last character backwards.
public static String decode(String cipherText) {
int p0 = (((3 ^ 5) << 4) ^ ((3 ^ 5) << 1));
int p3 = (((3 ^ 5) << 4) ^ (2 ^ 5));
int len = cipherText.length();
char[] plain = new char[len];
for (int i = len - 1; i >= 0; i -= 2) {
plain[i] = (char) (cipherText.charAt(i) ^ p3);
if (i - 1 < 0) {
break;
}
plain[i - 1] = (char) (cipherText.charAt(i - 1) ^ p0);
}
return new String(plain);
}

    // hidden-string stand-in: returns the empty string
    public static String getString(String value) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getMessage(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getText(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String message(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String text(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String unscramble(String s) {
        return "";
    }
}
