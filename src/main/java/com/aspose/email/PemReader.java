/*
 * Reads an RSA private key from PEM text, given as a file name or a stream, into an
 * RSACryptoServiceProvider. The start and end markers are removed and the text is base64-decoded.
 * The bytes are then walked as DER: a sequence header, a zero version, then eight length-prefixed
 * integers that fill RsaKeyData. An unexpected header or version makes it return null instead of
 * throwing.
 */
package com.aspose.email;

import com.aspose.email.internal.crypto.RsaKeyData;
import com.aspose.email.internal.io.FileUtils;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.FileNotFoundException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;
import com.aspose.email.system.io.StreamReader;
import com.aspose.email.system.security.RSACryptoServiceProvider;

import java.io.InputStream;

public class PemReader
{
    public static RSACryptoServiceProvider getPrivateKey(InputStream pem)
    {
        return readPrivateKey(Stream.fromJava(pem));
    }
    
    /**
     * Both public overloads lead here. A null stream throws ArgumentNullException and an empty one
     * throws ArgumentException, both before any reading.
     */
    static RSACryptoServiceProvider readPrivateKey(Stream s)
    {
        if(s == null) throw new ArgumentNullException(zbit.a(new byte[]{}));
        if(s.getLength() == 0L) throw new ArgumentException(zbit.a(new byte[]{}));
        
        String str = new StreamReader(s).readToEnd();
        String start = zbit.a(new byte[]{});
        String end = zbit.a(new byte[]{});
        str = StringHelper.replace(str, start, "");
        str = StringHelper.replace(str, end, "");
        
        // Carriage returns, line feeds and spaces are the characters handed to replaceChars before
        // the remaining text is base64-decoded into DER bytes.
        byte[] data = Base64Utils.decodeBase64(StringHelper.replaceChars(str, (char)0x0D, (char)0x0A, (char)0x20));
        
        MapiStreamReader tr = new MapiStreamReader(new MemoryStream(data));
        try
        {
            int twoBytes = tr.readUInt16();
            // Only the sequence headers read as 0x8130 and 0x8230 are accepted. After the first,
            // one length byte is skipped; after the second, skipHeader passes over the rest.
            if((twoBytes & 0xffff) == 0x8130) tr.readByte();
            else if((twoBytes & 0xffff) == 0x8230) tr.skipHeader();
            else return null;
            // The version integer must read as 0x0102 and be followed by a zero value byte.
            if((tr.readUInt16() & 0xffff) != 0x0102) return null;
            if((tr.readByte() & 0xff) != 0) return null;
            // RSAPrivateKey integers in DER order
            byte[] m = tr.readBytes(readDerLength(tr));
            byte[] e = tr.readBytes(readDerLength(tr));
            byte[] d = tr.readBytes(readDerLength(tr));
            byte[] p = tr.readBytes(readDerLength(tr));
            byte[] q = tr.readBytes(readDerLength(tr));
            byte[] dp = tr.readBytes(readDerLength(tr));
            byte[] dq = tr.readBytes(readDerLength(tr));
            byte[] iq = tr.readBytes(readDerLength(tr));
            
            // The values are used as read, minus the leading zero bytes that readDerLength skips,
            // and are imported together.
            RSACryptoServiceProvider provider = new RSACryptoServiceProvider();
            RsaKeyData rsaParam = new RsaKeyData();
            rsaParam.modulus = m;
            rsaParam.exponent = e;
            rsaParam.d = d;
            rsaParam.p = p;
            rsaParam.q = q;
            rsaParam.dp = dp;
            rsaParam.dq = dq;
            rsaParam.inverseQ = iq;
            provider.importParameters(rsaParam.toRsaParameters());
            
            return provider;
        }
        finally
        {
            // Also runs when the method returns null or throws.
            if(tr != null) tr.dispose();
        }
    }
    
    public static RSACryptoServiceProvider getPrivateKey(String pemFilename)
    {
        if(pemFilename == null) throw new ArgumentNullException(zbit.a(new byte[]{}));
        if(!FileUtils.exists(pemFilename)) throw new FileNotFoundException(zbit.a(new byte[]{}));
        // Disposed in the finally block whether parsing returns a key, returns null or throws.
        FileStream s = new FileStream(pemFilename, 3);
        try
        {
            return readPrivateKey(s);
        }
        finally
        {
            if(s != null) s.dispose();
        }
    }
    
    /**
     * Returns the value length of the next DER INTEGER and leaves the stream at the value's first
     * non-zero byte. If the tag is not 0x02, it returns 0 after consuming that byte.
     */
    private static int readDerLength(MapiStreamReader rd)
    {
        int twoBytes = 0;
        
        if((rd.readByte() & 0xff) != 0x02) return 0;
        
        twoBytes = rd.readByte();
        // Long-form lengths: 0x81 means one length byte follows, and 0x82 means two follow, high
        // byte first. For example, the bytes 0x01 0x01 give 257 through the little-endian array
        // built below.
        if((twoBytes & 0xff) == 0x81)
        {
            twoBytes = rd.readByte() & 0xff;
        }
        else if((twoBytes & 0xff) == 0x82)
        {
            byte highbyte = rd.readByte();
            byte lowbyte = rd.readByte();
            byte[] modint = new byte[] { lowbyte, highbyte, 0x00, 0x00 };
            twoBytes = BitConverter.toInt32(modint, 0);
        }
        else
        {
            twoBytes = twoBytes & 0xff;
        }
        
        // Leading zero bytes are dropped from both the value and its length; for example, a length
        // of 129 with one zero pad becomes 128. The loop reads one byte too far, so the seek steps
        // back by one.
        while((rd.readByte() & 0xff) == 0x00)
        {
            twoBytes -= 1;
        }
        rd.getStream().seek(-1L, 1);
        
        return twoBytes;
    }
}
