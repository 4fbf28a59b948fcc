/*
 * Runs the SOCKS5 username/password sub-negotiation on the given stream: it sends the proxy's
 * credentials and records whether the proxy accepted them. It belongs after a greeting in which
 * the proxy selected method 2 and before the connect request.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.io.Stream;

class UsernamePasswordAuthentication extends CommandBase
{
    private final SocksProxy proxy;
    private final Stream stream;

    private boolean authenticated;

    public final boolean isAuthenticated()
    {
        return this.authenticated;
    }

    public UsernamePasswordAuthentication(SocksProxy proxy, Stream stream)
    {
        this.proxy = proxy;
        this.stream = stream;
    }

    @Override
    protected void executeCore()
    {
        // Reset first, so a write or read that throws leaves the result false.
        this.authenticated = false;
        ArrayList controlFrame = new ArrayList();
        // Sub-negotiation version 1, followed by the username and the password, each prefixed by
        // its length.
        controlFrame.addItem(ArrayHelper.box((byte) 1));
        String username = proxy.getUsername();
        // A null username or password is sent as an empty string, which is a single zero length
        // byte. Each length takes one byte, so a 5-byte username goes out as 05 followed by its
        // bytes.
        byte[] bytes = EncodingProvider.getInstance().getBytes(username != null ? username : StringHelper.EMPTY);

        controlFrame.addItem(ArrayHelper.box((byte) bytes.length));
        controlFrame.addRange(Array.boxing(bytes));
        String password = proxy.getPassword();
        bytes = EncodingProvider.getInstance().getBytes(password != null ? password : StringHelper.EMPTY);

        controlFrame.addItem(ArrayHelper.box((byte) bytes.length));
        controlFrame.addRange(Array.boxing(bytes));
        byte[] sendBuffer = ArrayHelper.convert(controlFrame.toArray(ArrayHelper.typeOf(byte.class)), byte[].class);
        stream.write(sendBuffer, 0, sendBuffer.length);
        byte[] receiveBuffer = new byte[2];
        stream.read(receiveBuffer, 0, receiveBuffer.length);
        // Status byte 0 means success; any other value leaves authenticated false.
        this.authenticated = (byte) receiveBuffer[1] == 0;
    }

}
