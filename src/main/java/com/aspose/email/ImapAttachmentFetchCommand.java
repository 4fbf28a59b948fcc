package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.strings.StringExtensions;

class ImapAttachmentFetchCommand extends ImapFetchCommand
{
    private final String attachmentId;
    private volatile MimePart result;
    private volatile Attachment attachment;

    public ImapAttachmentFetchCommand(final CompletableRequest request, final int messageNumber, String attachmentId)
    {
        super(request);
        if (StringExtensions.isNullOrEmpty(attachmentId))
        {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        number = messageNumber;
        this.attachmentId = attachmentId;
    }

    public final Attachment decodeContent()
    {
        return attachment;
    }

    // state 2 looks up the attachment part, state 1 reads its content
    @Override
    public void process()
    {
        switch (peekFirst())
        {
            case 0:

                responseEvent.reset();
                peekLast();
                enqueue(2);
                break;

            case 1:

                responseEvent.waitOne();
                peekLast();
                break;

            case 2:

                responseEvent.waitOne();
                peekLast();
                responseEvent.reset();

                name = result.getContentId();
                encoding = result.getEncodingType();
                enqueue(1);
                break;
            case 2147483647:

                onError();
                break;

            default:
                break;
        }
    }

    @Override
    public void execute()
    {
        try
        {
            super.execute();
            switch (peekFirst())
            {
                case 1:
                {
                    attachment = result.getContentType() == null
                        ? new Attachment(content, result.getContentId())
                        : new Attachment(content, result.getContentType());
                    peekLast();
                }
                break;
                case 2:
                {
                    MimeContainerPart container = ArrayHelper.as(part, MimeContainerPart.class);
                    if (container == null)
                    {
                        throw new ImapException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
                    }

                    result = container.findByName(attachmentId);
                    if (result == null)
                    {
                        result = container.findByContentName(attachmentId);
                        if (result == null)
                        {
                            throw new ImapException(StringExtensions.format(StringDecoder.decode(new byte[]{}), new Object[] { attachmentId }));
                        }
                    }
                }
                break;
                default:
                    break;
            }
        }
        catch (RuntimeException e)
        {
            throw new ImapException("An error has arisen while command is sent.", e);
        }
    }
}
