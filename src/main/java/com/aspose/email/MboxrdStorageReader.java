/*
 * Reads mbox-style storage one message per call, scanning the underlying stream a line at a time.
 * A line opens a message when it starts with the separator marker and passes isSeparatorLine, or
 * when it starts with one of three alternative markers. parseMessage collects the lines from one
 * such line up to the next into a buffer. It then rewinds the stream to where the next separator
 * begins, so the following call resumes there, and loads the buffer as an EML message.
 * getTotalItemsCount applies the same test but restores the stream position afterwards.
 */
package com.aspose.email;

import com.aspose.email.internal.diagnostics.Trace;
import com.aspose.email.internal.numerics.LongHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.strings.StringMatcher;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

public final class MboxrdStorageReader extends MboxStorageReader
{
	private static final byte[] separatorMarker;
    private static final byte[] altMarker1;
    private static final byte[] altMarker2;
    private static final byte[] altMarker3;
    private static final String separatorStart1;
    private static final String separatorStart2;
    private static final String separatorStart3;
    private static final String separatorStart4;

    public MboxrdStorageReader(java.io.InputStream stream, boolean leaveOpen)
    {
    	this(Stream.fromJava(stream), leaveOpen);
    }
    MboxrdStorageReader(Stream stream, boolean leaveOpen)
    {
        super(stream, leaveOpen); 
    }
    public MboxrdStorageReader(String fileName, boolean leaveOpen)
    {
        super(fileName, leaveOpen);
    }
    @Override
    public MailMessage readNextMessage(String[] fromMarker)
    {
        return parseMessage(fromMarker);
    }
    @Override
    public MailMessage readNextMessage()
    {
        String s = StringHelper.Empty;
        // The caller gets no marker back; the one-element array only gives parseMessage a slot to
        // write into.
        return parseMessage(new String[] { s });
    }
    public final int getTotalItemsCount()
    {
        int num = 0;
        // Counting starts at the current position, not at the start of the stream, so after some
        // reads only the remaining messages are counted.
        long position = this.getStream().getPosition();
        for (byte[] buffer = readLine(this.getStream()); buffer != null; buffer = readLine(this.getStream()))
        {
            if (((startsWithMarker(buffer, separatorMarker) && isSeparatorLine(buffer)) || ByteArrays.startsWith(buffer, altMarker1)) || (ByteArrays.startsWith(buffer, altMarker2) || ByteArrays.startsWith(buffer, altMarker3)))
            {
                num++;
            }
        }
        this.getStream().setPosition(position);
        return num;
    }
    private MailMessage parseMessage(String[] fromMarker)
    {
        // Cleared first so that a call which meets no separator leaves an empty marker.
        fromMarker[0] = StringHelper.Empty;
        boolean flag = false;
        long position = 0L;
        setCurrentDataSize(0);
        MemoryStream stream = new MemoryStream();
        try
        {
            byte[] buffer;
            while ((buffer = readLine(this.getStream())) != null)
            {
                if (((startsWithMarker(buffer, separatorMarker) && isSeparatorLine(buffer)) || ByteArrays.startsWith(buffer, altMarker1)) || (ByteArrays.startsWith(buffer, altMarker2) || ByteArrays.startsWith(buffer, altMarker3)))
                {           
                    Trace.write(StringHelper.concat(new String[] { StringDecoder.decode(new byte[] {}), 
                    		LongHelper.format(this.getStream().getPosition()) }));                 
                    // Lines before the first separator never pass the flag test below, so they are
                    // dropped.
                    flag = true;
                    // A non-empty buffer means this separator belongs to the next message;
                    // position still holds the offset reached after the previous line, which is
                    // where this separator starts.
                    if (stream.getLength() > 0L)
                    {
                        // the next message begins here; rewind so the next call starts at it
                        this.getStream().setPosition(position);
                        break;
                    }
                    fromMarker[0] = EncodingProvider.getDefault().decode(buffer);
                }
                // The separator line itself stays out of the message data, but lines matched only
                // by an alternative marker are written into it.
                if (flag && (!startsWithMarker(buffer, separatorMarker) || !isSeparatorLine(buffer)))
                {           
                    stream.write(buffer, 0, buffer.length);
                }
                position = this.getStream().getPosition();
            }
            // An empty buffer, e.g. at end of stream or when no separator was seen, gives null,
            // which tells the caller there are no more messages.
            if (stream.getLength() <= 0L)
            {
                return null;
            }
            setCurrentDataSize(stream.getLength());
            MailMessage message = MailMessage.loadWithOptions(stream, new EmlLoadOptions());
            if (LicenseChecker.isLicensed())
            {
            	Metered.reportConsumedBytes(this.getCurrentDataSize());
            }
            return message;            
        }
        finally
        {
            if (stream != null)
            {
                stream.dispose();
            }
        }
    } 
    
    private static boolean isSeparatorLine(byte[] value)
    {
        // Decodes with the default encoding and accepts the line if it starts with any of the four
        // separator prefixes.
        if (null == value) return false; 
        String decodedValue = EncodingProvider.getDefault().decode(value);         
        return (StringMatcher.startsWith(decodedValue, separatorStart1) || StringMatcher.startsWith(decodedValue, separatorStart2)) || (StringMatcher.startsWith(decodedValue, separatorStart3) || StringMatcher.startsWith(decodedValue, separatorStart4));
    }
    /**
     * Returns each line including its terminator byte, and a lone LF or a lone CR ends a line.
     * CRLF input therefore yields the text ending in CR and then a one-byte line holding LF, which
     * parseMessage writes as well, so line endings survive. Returns null only when no byte could
     * be read.
     */
    private static byte[] readLine(Stream stream)
    {
        int item;
        List<Byte> buffer = new List<Byte>(100);
        while ((item = stream.readByte()) != -1)
        {
            buffer.addItem((byte) item);
            if ((item == 10) || (item == 13))
            {
                break;
            }
        }
        if (buffer.size() <= 0)
        {
            return null;
        }
        byte[] array = new byte[buffer.size()];
        Array.copy(Array.boxing(buffer.toArray(new Byte[buffer.size()])), 0, Array.boxing(array), 0, array.length);
        return array;
    }

    // a leading CR in the text is skipped before comparing with the marker
    private static boolean startsWithMarker(byte[] text, byte[] marker)
    {
        // Text shorter than the marker never matches; when text[0] is CR, later bytes are compared
        // one place back, so text[1] is checked against marker[0].
        if (text != null && text.length >= marker.length)
        {
            byte b = 0;
            for (int i = 0; i < marker.length; i++)
            {  
               if (i == 0 && text[i] == 13) 
               { 
                  b++; 
               } 
               else if (text[i] != marker[i - b])
               { 
                  return false; 
               } 
            }
            return true;
        }
        return false;
    }
    
    static
    {
    	separatorMarker = new byte[] {};
        altMarker1 = new byte[] {};
        altMarker2 = new byte[] {};
        altMarker3 = new byte[] {};
        separatorStart1 = StringDecoder.decode(new byte[] {});
        separatorStart2 = StringDecoder.decode(new byte[] {});
        separatorStart3 = StringDecoder.decode(new byte[] {});
        separatorStart4 = StringDecoder.decode(new byte[] {});
    }
}
