package com.aspose.email;

import com.aspose.email.internal.io.FileUtils;
import com.aspose.email.internal.numerics.IntMath;
import com.aspose.email.internal.streams.ActionHelper;
import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;

/** 
 Represents a unified MAPI object model for different messaging file formats.
*/
public final class MessageObject implements IMessageObjectPropertyContainer
{
    /** 
     Gets Properties collection.
    */
    @Override
    public final MessageObjectPropertiesCollection getProperties()
    {
        return properties;
    }

    /** 
     Gets the Default code page of the message. Code page from 1073545219 property is returned if available, otherwise default ANSI code page is returned.
    */
    public final int getCodepage()
    {
        MessageObjectProperty msp = getProperties().tryGetValue(0x3FFD0003L);
        if (msp != null)
        {
            return msp.toInt();
        }
        return CodePageUtils.getDefaultEncoding().getCodePage();
    }

    private MessageObjectRecipientsCollection recipients;

    /** 
     Returns MessageObjectRecipientsCollection.
    */
    public final MessageObjectRecipientsCollection getRecipients()
    {
        return recipients;
    }

    private MessageObjectAttachmentsCollection attachments;

    /** 
     Returns  MessageObjectAttachmentsCollection.
    */
    public final MessageObjectAttachmentsCollection getAttachments()
    {
        return attachments;
    }

    /** 
     Creates new object.
    */
    private MessageObject()
    {
    }

    /** 
     Creates new object.
    */
    MessageObject(MessageObjectPropertiesCollection properties, MessageObjectRecipientsCollection recipients, MessageObjectAttachmentsCollection attachments)
    {
        this();
        this.properties = properties;
        this.recipients = recipients;
        this.attachments = attachments;
    }

    /** 
     Initializes a new instance of the MessageObject class from the specified stream.
     
     @param stream Stream with the message object.
     @param loadFormat Load format of the stream
    */
    public MessageObject(InputStream stream, int loadFormat)
    {
        this(Stream.fromJava(stream), loadFormat);
    }
    
     MessageObject(Stream stream, int loadFormat)
    {
        this();
        this.load(stream, loadFormat);
    }

    /** 
     Initializes a new instance of the MessageObject class from the specified file.
     
     @param fileName Name of the file.
     @param loadFormat Load format of the file.
    */
    public MessageObject(String fileName, int loadFormat)
    {
        FileStream stream = FileUtils.openFile(fileName, 3, 1);
        try
        {
            load(stream, loadFormat);
            if (LicenseChecker.isLicensed())
            {
                Metered.reportStreamLength(stream);
            }
        }
        finally
        {
            if (stream != null)
            {
                stream.dispose();
            }
        }
    }

    private void load(Stream stream, int loadFormat)
    {
        if (stream == null)
        {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
        }
        switch (loadFormat)
        {
            case MessageObjectLoadFormat.Msg:
                {
                    MessageObjectReader reader = new MessageObjectReader(stream);
                    try
                    {
                        this.properties = reader.getProperties();
                        this.recipients = reader.getRecipients();
                        this.attachments = reader.getAttachments();
                    }
                    finally
                    {
                        if (reader != null)
                        {
                            reader.dispose();
                        }
                    }
                    if (LicenseChecker.isLicensed())
                    {
                        Metered.reportOperation();
                    }
                    break;
                }

            default:
                {
                    throw new ArgumentOutOfRangeException(MessageDecoder.decode(new byte[]{}));
                }

        }
    }

    private MessageObjectPropertiesCollection properties;

    /** 
     Saves to file in specific format.
     
     @param fileName The file name to save at.
     @param saveFormat Save format of the file.
    */
    public final void save(String fileName, int saveFormat)
    {
        FileStream stream = FileUtils.createFile(fileName);
        try
        {
            this.saveInFormat(stream, saveFormat);
            if (LicenseChecker.isLicensed())
            {
                Metered.reportStreamLength(stream);
            }
        }
        finally
        {
            if (stream != null)
            {
                stream.dispose();
            }
        }
    }

    /** 
     Saves to stream in specific format.
     
     @param stream The stream to save.
     @param saveFormat Save format of the stream.
    */
    public final void save(final OutputStream stream, final int saveFormat)
    {
        ActionHelper.execute(new StreamAction(stream)
        {
            @Override
            public void perform(Stream objectStream)
            {
                MessageObject.this.saveInFormat(objectStream, saveFormat);
            }
        });
    }

    void saveInFormat(Stream stream, int saveFormat)
    {
        if (stream == null)
        {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
        }
        switch (saveFormat)
        {
            case MessageObjectSaveFormat.Msg:
                {
                    writeMessage(stream);
                    break;
                }

            default:
                {
                    throw new ArgumentOutOfRangeException(MessageDecoder.decode(new byte[]{}));
                }

        }
    }

    private void writeMessage(Stream stream)
    {
        MessageObjectWriter writer = new MessageObjectWriter();
        writer.save(stream, this);
    }

    /** 
     Retrieves Id for named properties.
    */
    public final int getIdForNamedProperty()
    {
        int id = getMaxNamedPropertyId(this);

        Iterator iterator = getRecipients().iterator();
        while (iterator.hasNext())
        {
            int rid = getMaxNamedPropertyId((MessageObjectRecipientEntity) iterator.next());
            if (rid > id)
            {
                id = rid;
            }
        }

        for (MessageObjectAttachmentEntity attachment : getAttachments())
        {
            int aid = attachment.getEmbeddedMessage() != null ? getMaxNamedPropertyId(attachment.getEmbeddedMessage()) : 0;
            int attid = getMaxNamedPropertyId(attachment);
            attid = IntMath.combineWords(attid, aid);
            if (attid > id)
            {
                id = attid;
            }
        }
        return ++id;
    }

    private static int getMaxNamedPropertyId(IMessageObjectPropertyContainer messageObjectPropertyContainer)
    {
        int id = 0x7fff;
        for (MessageObjectProperty p : messageObjectPropertyContainer.getProperties())
        {
            if (p.getNamed())
            {
                if (p.getId() > id)
                {
                    id = p.getId();
                }
            }
        }
        return id;
    }
}
