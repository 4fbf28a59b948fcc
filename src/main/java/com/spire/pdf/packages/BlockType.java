/*
 * Defines the handshake message type codes as byte constants, and when the class loads it
 * registers each code under its message name with EnumBase, for this class and Byte values.
 */
package com.spire.pdf.packages;

/**
 * <summary>
 *             The types of the handshake messages of a secure connection (RFC 2246, 7.4).
 *         </summary>
 */
public final class BlockType extends EnumBase
{
    /**
     * Each value is the message's type byte on the wire; codes 3 to 10 and 17 to 19 have no
     * constant here.
     */
    public static final byte HELLO_REQUEST = 0;
    public static final byte CLIENT_HELLO = 1;
    public static final byte SERVER_HELLO = 2;
    public static final byte CERTIFICATE = 11;
    public static final byte SERVER_KEY_EXCHANGE = 12;
    public static final byte CERTIFICATE_REQUEST = 13;
    public static final byte SERVER_HELLO_DONE = 14;
    public static final byte CERTIFICATE_VERIFY = 15;
    public static final byte CLIENT_KEY_EXCHANGE = 16;
    public static final byte FINISHED = 20;

    /**
    * <summary>
    *             Registers all values.
    *         </summary>
    */
    static
    {
        // The anonymous subclass's instance initializer adds all ten name and value pairs before
        // register receives the registration.
        register(new EnumRegistration(BlockType.class, Byte.class)
        {
            {
                addEntry("HelloRequest", HELLO_REQUEST);
                addEntry("ClientHello", CLIENT_HELLO);
                addEntry("ServerHello", SERVER_HELLO);
                addEntry("Certificate", CERTIFICATE);
                addEntry("ServerKeyExchange", SERVER_KEY_EXCHANGE);
                addEntry("CertificateRequest", CERTIFICATE_REQUEST);
                addEntry("ServerHelloDone", SERVER_HELLO_DONE);
                addEntry("CertificateVerify", CERTIFICATE_VERIFY);
                addEntry("ClientKeyExchange", CLIENT_KEY_EXCHANGE);
                addEntry("Finished", FINISHED);
            }
        });
    }

    /**
     * The constructor is private, so the class serves only as a holder of constants and cannot be
     * instantiated from outside.
     */
    private BlockType()
    {

    }
}
