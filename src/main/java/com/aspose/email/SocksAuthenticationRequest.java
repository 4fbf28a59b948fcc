/*
 * Sends the SOCKS5 method-selection greeting over the given stream and records the authentication
 * method the proxy chose. The methods offered come from the proxy's supported-method bit flags.
 * The exchange opens the SOCKS5 conversation, so it has to run on the stream before any
 * authentication or connect request.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.io.Stream;

class SocksAuthenticationRequest extends CommandBase
{
    private final SocksProxy proxy;
    private final Stream stream;

    /**
     * Holds -1 until a reply is read; executeCore resets it to -1 first, so a write or read that
     * throws leaves no method from an earlier run.
     */
    private byte selectedMethod = -1;

    public final byte getSelectedMethod()
    {
        return this.selectedMethod;
    }

    public SocksAuthenticationRequest(SocksProxy proxy, Stream stream)
    {
        this.proxy = proxy;
        this.stream = stream;
    }

    @Override
    protected void executeCore()
    {
        this.selectedMethod = -1;
        ArrayList controlFrame1 = new ArrayList();
        controlFrame1.addItem(ArrayHelper.box((byte) 5));
        ArrayList surportMethods = new ArrayList();
        byte includeMethod = proxy.getSupportedAuthenticationMethods();
        // Bit 1 offers method 0 (no authentication) and bit 2 offers method 2 (username/password).
        // A flag value of 3 therefore sends 05 02 00 02, and a value of 0 sends 05 00.
        if ((includeMethod & 1) == 1)
        {
            surportMethods.addItem(ArrayHelper.box((byte) 0));
        }

        if ((includeMethod & 2) == 2)
        {
            surportMethods.addItem(ArrayHelper.box((byte) 2));
        }

        byte[] surportMethodsArray = ArrayHelper.convert(surportMethods.toArray(ArrayHelper.typeOf(byte.class)), byte[].class);
        controlFrame1.addItem(ArrayHelper.box((byte) surportMethodsArray.length));
        controlFrame1.addRange(Array.boxing(surportMethodsArray));
        byte[] sendBuffer = ArrayHelper.convert(controlFrame1.toArray(ArrayHelper.typeOf(byte.class)), byte[].class);
        stream.write(sendBuffer, 0, sendBuffer.length);
        byte[] revFrame = new byte[2];
        stream.read(revFrame, 0, revFrame.length);
        // Byte 0 of the two-byte reply is the version and byte 1 is the method the proxy picked.
        this.selectedMethod = (byte) revFrame[1];
    }
}
