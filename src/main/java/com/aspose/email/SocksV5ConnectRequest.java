/*
 * Builds and sends a SOCKS5 CONNECT request for the target host and port, then reads the proxy's
 * reply into a reply code and a bound host and port. The host goes out as raw IPv4 or IPv6 bytes
 * when ProxyAddress can parse it, and otherwise as a length-prefixed domain name. The request
 * assumes method negotiation, and any authentication the proxy picked, have already finished on
 * the same stream.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.net.ProxyAddress;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.io.Stream;

class SocksV5ConnectRequest extends CommandBase
{
    private final SocksProxy proxy;
    private final Stream stream;
    private int port;
    private String host;

    /**
     * The reply field of the proxy's answer; stays -1 until a reply has been read.
     */
    private byte __replyCode = -1;

    public final byte getReplyCode()
    {
        return this.__replyCode;
    }

    public SocksV5ConnectRequest(SocksProxy proxy, Stream stream, int port, String host)
    {
        this.proxy = proxy;
        this.stream = stream;
        this.port = port;
        this.host = host;
    }

    /**
     * Set from the address and port fields of the proxy's reply.
     */
    private int boundPort;
    private String boundHost;

    @Override
    protected void executeCore()
    {
        ArrayList controlFrame = new ArrayList();
        // Header bytes: version 5, command 1 (connect), then the reserved byte 0.
        controlFrame.addItem(ArrayHelper.box((byte) 5));
        controlFrame.addItem(ArrayHelper.box((byte) 1));
        controlFrame.addItem(ArrayHelper.box((byte) 0));
        ProxyAddress[] addressRef = new ProxyAddress[1];
        boolean parsed = ProxyAddress.tryParse(this.host, addressRef);
        ProxyAddress address = addressRef[0];
        // Type 3 (domain name) is the default. It is kept when parsing fails or when the parsed
        // family is neither IPv4 nor IPv6.
        int addressType = 3;
        if (parsed)
        {
            // address family 2 is IPv4, 23 is IPv6
            switch (address.getFamily())
            {
                case 2:
                    addressType = 1;
                    break;
                case 23:
                    addressType = 4;
                    break;
            }

        }

        controlFrame.addItem(ArrayHelper.box((byte) addressType));
        // Types 1 and 4 send the 4 or 16 raw address bytes. Type 3 sends one length byte and then
        // the encoded host, so an 11-character ASCII name goes out as 0B followed by 11 bytes.
        switch (addressType)
        {
            case 1:
            case 4:
            {
                controlFrame.addRange(Array.boxing(address.getAddressBytes()));
                break;
            }
            case 3:
            {
                byte[] bytes = EncodingProvider.getInstance().getBytes(this.host != null ? this.host : StringHelper.EMPTY);
                controlFrame.addItem(ArrayHelper.box((byte) bytes.length));
                controlFrame.addRange(Array.boxing(bytes));
                break;
            }
        }

        // The port must go out high byte first. Writing buffer[1] before buffer[0] gives that
        // order from the low-first bytes BitConverter returns, so port 1080 (0x0438) is sent as 04
        // 38.
        byte[] buffer = BitConverter.getBytesUInt16(this.port);


        controlFrame.addItem(ArrayHelper.box(buffer[1]));
        controlFrame.addItem(ArrayHelper.box(buffer[0]));

        byte[] sendBuffer = ArrayHelper.convert(controlFrame.toArray(ArrayHelper.typeOf(byte.class)), byte[].class);
        stream.write(sendBuffer, 0, sendBuffer.length);

        int bytesReceived;

        byte[] receiveBuffer = new byte[1024];
        // A single read of up to 1024 bytes is treated as the whole reply, and bytesReceived later
        // caps the domain-name length.
        bytesReceived = stream.read(receiveBuffer, 0, receiveBuffer.length);

        // The reply is laid out as version, reply code, reserved and address type, with the
        // address starting at offset 4.
        int count = 4;
        byte[] arr;


        this.__replyCode = (byte) receiveBuffer[1];
        byte bindAddressAtype = receiveBuffer[3];
        switch (bindAddressAtype)
        {
            case 1:
                arr = new byte[4];
                Array.copy(Array.boxing(receiveBuffer), count, Array.boxing(arr), 0, arr.length);
                boundHost = new ProxyAddress(arr).toString();
                break;
            case 3:
                // For a domain name, the first address byte is its length, read unsigned, and it
                // is clipped to the bytes actually received.
                int length = receiveBuffer[count++] & 0xff;
                if (length > bytesReceived - count)
                {
                    length = bytesReceived - count;
                }

                boundHost = EncodingProvider.getInstance().getString(receiveBuffer, count, length);
                break;
            case 4:
                arr = new byte[16];
                Array.copy(Array.boxing(receiveBuffer), count, Array.boxing(arr), 0, arr.length);

                boundHost = new ProxyAddress(arr).toString();
                break;
        }

        // The two bytes at count and count+1 are swapped before toUInt16, so they are read high
        // byte first.
        this.boundPort = BitConverter.toUInt16(new byte[]{receiveBuffer[count + 1], receiveBuffer[count + 0]}, 0);
    }


}
