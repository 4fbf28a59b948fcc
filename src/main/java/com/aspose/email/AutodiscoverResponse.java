package com.aspose.email;

import com.aspose.email.internal.numerics.Uri;
import com.aspose.email.internal.util.NameTable;

/**
 * Represents the base class for all the responses provided by the Autodiscover service.
 * 
*/
public abstract class AutodiscoverResponse
{
    private int errorCode;

    private String errorMessage;

    private Uri properties;

    protected AutodiscoverResponse()
    {
        errorCode = AutodiscoverErrorCode.NoError;
        errorMessage = "No error.";
    }

    void parseResponse(XmlElementReader reader, String xmlns)
    {
        switch (responseKeys.indexOf(reader.getLocalName()))
        {
            case 0:
                String errorCode = reader.readObject(String.class);
                setErrorCode((int)com.aspose.email.system.Enum.parse(AutodiscoverErrorCode.class, errorCode));
                break;
            case 1:
                setErrorMessage(reader.readQualifiedElement());
                break;
            default:
                break;
        }
    }

    /**
     * Gets an AutodiscoverError value that indicates the success or failure of the operation.
     * 
     * @totallink AutodiscoverResponse.ErrorCode
    */
    public final int getErrorCode()
    {
        return errorCode;
    }

    final void setErrorCode(int errorCode)
    {
        this.errorCode = errorCode;
    }

    /**
     * Gets the error message associated with the error code. The error message is returned as it was provided by the autodiscover service.
     * 
     * @totallink AutodiscoverResponse.ErrorMessage
    */
    public final String getErrorMessage()
    {
        return errorMessage;
    }

    final void setErrorMessage(String errorMessage)
    {
        this.errorMessage = errorMessage;
    }

    final Uri getProperties()
    {
        return properties;
    }

    final void setProperties(Uri properties)
    {
        this.properties = properties;
    }

    // Keys used to parse nodes in the XML document
    private static final NameTable responseKeys = new NameTable(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
}
