package com.aspose.email;

import com.aspose.email.system.collections.Hashtable;
import com.aspose.email.system.exceptions.ArgumentNullException;

import java.util.Map;

/** 
 User configuration data.
 Provides access to a UserConfiguration object. 
*/
public final class UserConfiguration {
    private UserConfigurationName userConfigurationName;

    /** 
     The user configuration name.
     @return The user configuration name.
    */
    public final UserConfigurationName getUserConfigurationName() {
        return this.userConfigurationName;
    }

    public final void setUserConfigurationName(UserConfigurationName value) {
        if (value == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        this.userConfigurationName = value;
    }

    private String id;

    /** 
     UserConfiguration id
     @return UserConfiguration id
    */
    public final String getId() {
        return this.id;
    }

    public final void setId(String value) {
        this.id = value;
    }

    private final Hashtable dictionary = new Hashtable();

    /** 
     Contains item property.
     @return The dictionary as a map.
    */
    public final Map getDictionary() {
        return Hashtable.toJava(this.getTable());
    }

    Hashtable getTable() {
        return this.dictionary;
    }

    private byte[] xmlData;

    /** 
     Gets or sets the xml data.
     @return The xml data.
    */
    public final byte[] getXmlData() {
        return this.xmlData;
    }

    public final void setXmlData(byte[] value) {
        this.xmlData = value;
    }

    private byte[] binaryData;

    /** 
     Gets or sets the binary data.
     @return The binary data.
    */
    public final byte[] getBinaryData() {
        return this.binaryData;
    }

    public final void setBinaryData(byte[] value) {
        this.binaryData = value;
    }

    /** 
     Initialize a new instance of UserConfiguration using a user configuration name. 
    */
    public UserConfiguration(UserConfigurationName userConfigurationName) {
        this.setUserConfigurationName(userConfigurationName);
    }
}
