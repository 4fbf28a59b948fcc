package com.spire.pdf.packages;

/**
 * A handshake message of the secure connection: a byte stream that is either read from the
 * received message body or written into, then processed by the rules of the negotiated
 * protocol version (TLS 1.0 or SSL 3.0). Written messages are framed with their type and a
 * 24-bit length and kept in the context's record of the handshake messages.
 */
public abstract class CipherStateBase extends ByteStream3
{
    /** The content type of handshake records. */
    public static final byte HANDSHAKE_CONTENT = 22;

    private PdfSecurityContext context;

    private byte handshakeType;

    private byte contentType;

    private byte[] cache;

    /** A message to be written. */
    public CipherStateBase(PdfSecurityContext context, byte handshakeType)
    {
        // Written messages default to the handshake content type, 22.
        this(context, handshakeType, HANDSHAKE_CONTENT);
    }

    /** A message to be written, of the given record content type. */
    public CipherStateBase(PdfSecurityContext context, byte handshakeType, byte contentType)
    {
        super();
        this.context = context;
        this.handshakeType = handshakeType;
        this.contentType = contentType;
    }

    /** A received message, whose body is data. */
    public CipherStateBase(PdfSecurityContext context, byte handshakeType, byte[] data)
    {
        super(data);
        this.context = context;
        this.handshakeType = handshakeType;
        // A received message is always taken as handshake content.
        this.contentType = HANDSHAKE_CONTENT;
    }

    public PdfSecurityContext getContext()
    {
        return context;
    }

    public byte getHandshakeType()
    {
        return handshakeType;
    }

    public byte getContentType()
    {
        return contentType;
    }

    /** Processes the message by the TLS 1.0 rules. */
    public abstract void processAsTls1();

    /** Processes the message by the SSL 3.0 rules. */
    public abstract void processAsSsl3();

    /** Processes the message by the rules of the context's protocol version. */
    public void process()
    {
        // Only these three codes are accepted; any other throws, so the context must resolve its
        // protocol before processing.
        switch (context.resolveRevisionCode())
        {
            // Either code selects the TLS 1.0 rules.
            case 0xC0000000:
            case 192:
                processAsTls1();
                break;
            case 48:
                processAsSsl3();
                break;
            default:
                throw new UnsupportedOperationException("Unsupported security protocol type");
        }
    }

    /** Adds a written message to the context's record of the handshake messages. */
    public void update()
    {
        // Read messages are never added to the record.
        if (canWrite())
        {
            // A message already encoded is written as it is, not framed again.
            if (cache == null)
            {
                cache = encodeMessage();
            }
            context.getByteStream().writeBytes(cache);
            // The body is cleared after it is recorded, so a second call adds nothing.
            clear();
            cache = null;
        }
    }

    /** The written message framed with its type and its 24-bit length; null when read. */
    public byte[] encodeMessage()
    {
        // Always recomputed. For a read message the result stays null.
        cache = null;
        if (canWrite())
        {
            byte[] message = toByteArray();
            int length = message.length;
            cache = new byte[4 + length];
            cache[0] = handshakeType;
            // The body length, big-endian in three bytes. For example, 300 bytes are framed as 00
            // 01 2C after the type byte.
            cache[1] = (byte) (length >> 16);
            cache[2] = (byte) (length >> 8);
            cache[3] = (byte) length;
            System.arraycopy(message, 0, cache, 4, length);
        }
        return cache;
    }

    /** Whether the two arrays are both given and hold the same bytes. */
    public static boolean checkHash(byte[] buffer1, byte[] buffer2)
    {
        // Two nulls, or arrays of different lengths, never match.
        if (buffer1 == null || buffer2 == null || buffer1.length != buffer2.length)
        {
            return false;
        }
        for (int i = 0; i < buffer1.length; i++)
        {
            if (buffer1[i] != buffer2[i])
            {
                return false;
            }
        }
        return true;
    }
}
