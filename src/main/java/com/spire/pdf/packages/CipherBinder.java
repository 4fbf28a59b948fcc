package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;

/**
 * Keeps the bytes of a signed message while it is read, for a signer that can only be made once the
 * signature's algorithm that follows them is known.
 */
public class CipherBinder extends ByteArrayOutputStream
{
    /** Feeds the kept bytes to the signer. */
    public void setCipher(CipherEngine2 cipher)
    {
        // Only buf[0, count) holds message bytes. The rest of buf is spare capacity.
        cipher.update(this.buf, 0, this.count);
    }
}
