package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

/** 
 Identifies a user configuration. 
*/
public final class UserConfigurationName {
    private String name;

    /** 
     The name of the userconfiguration.
     @return The name of the userconfiguration.
    */
    public final String getName() {
        return this.name;
    }

    public final void setName(String value) {
        if (StringHelper.isNullOrEmpty(value)) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        this.name = value;
    }

    private String folderId;

    /** 
     The associated or containing folder.
     @return The associated or containing folder.
    */
    public final String getFolderId() {
        return this.folderId;
    }

    public final void setFolderId(String value) {
        if (StringHelper.isNullOrEmpty(value)) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        this.folderId = value;
    }

    /** 
     Initialize a new instance of UserConfigurationName using a name and folder id. 
    */
    public UserConfigurationName(String name, String folderId) {
        this.setName(name);
        this.setFolderId(folderId);
    }
}
