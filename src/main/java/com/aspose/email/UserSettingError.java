/*
 * Holds one setting error (code, message, setting name) read from XML. readFrom checks the current
 * element, then advances node by node. It routes each element to a setter by the position of its
 * local name in keyTable and stops at the end element named USER_SETTING_ERROR_END. The setters
 * are package-private, so outside code reads the result through the getters.
 */
package com.aspose.email;

public final class UserSettingError {
    UserSettingError() {
    }

    final void readFrom(XmlElementReader reader)
    {
        XmlReaderHelper.verifyElement(
            reader, StringDecoder.decode(new byte[]{}));

        while (true)
        {
            reader.advance();
            if (reader.getNodeType() == 1)
            {
                // indexOf gives the name's position in keyTable, so cases 0, 1 and 2 must follow
                // the order of the names there; other names match no case and are skipped.
                switch (keyTable.indexOf(reader.getLocalName()))
                {
                    case 0:
                        // The Integer from readObject is unboxed for the int setter, so a null
                        // result throws NullPointerException.
                        this.setErrorCode(reader.readObject(Integer.class));
                        break;
                    case 1:
                        this.setErrorMessage(reader.readQualifiedElement());
                        break;
                    case 2:
                        this.setSettingName(reader.readQualifiedElement());
                        break;
                }
            }

            // This check runs after each advance and is the loop's only exit, so the input must
            // reach this end element.
            if (reader.isEndElementOfType(
                    10,
                    ConstantStrings.USER_SETTING_ERROR_END))
            {
                break;
            }
        }
    }

    private static final com.aspose.email.internal.util.NameTable keyTable =
            new com.aspose.email.internal.util.NameTable(
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));
    /// <summary>
    /// Gets the error code.
    /// </summary>
    private int errorCode;

    public final int getErrorCode()
    {
        return this.errorCode;
    }

    final void setErrorCode(int value)
    {
        this.errorCode = value;
    }

    /// <summary>
    /// Gets the error message.
    /// </summary>
    private String errorMessage;

    public final String getErrorMessage()
    {
        return this.errorMessage;
    }

    final void setErrorMessage(String value)
    {
        this.errorMessage = value;
    }

    /// <summary>
    /// Gets the name of the setting.
    /// </summary>
    private String settingName;

    public final String getSettingName()
    {
        return this.settingName;
    }

    final void setSettingName(String value)
    {
        this.settingName = value;
    }
}
