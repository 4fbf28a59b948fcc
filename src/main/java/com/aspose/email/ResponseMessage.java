package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;

/**
 * The task which formats a response from its detail and code.
 * 
 * 
 */
class ResponseMessage extends ResponseTask
{
    private final String label;

    private final String detail;

    private final int code;

    /**
     * Initializes a new instance of the ResponseMessage class.
     * 
     * @param owner The task.
     * @param label The tag of a client or server response.
     * @param detail The detail of the response.
     * @param code The code of the response.
     * 
     */
    public ResponseMessage(CompletableRequest owner, String label, String detail,
            int code)
    {
        super(StringDecoder.decode(new byte[]{ }), owner);
        this.label = label;
        this.detail = detail;
        this.code = code;
    }

    /**
     * Formats the response text.
     * 
     * @return The response text.
     * 
     */
    @Override
    public String toMessage()
    {
        return StringHelper.format(
            StringDecoder.decode(new byte[]{ }),
            new Object[]{detail, ArrayHelper.box(code) });
    }
}
