/*
 * Two string constants, each decoded once when the class is initialized.
 */
package com.aspose.email;

class ConstantStrings3
{
    static final String primaryKey = MessageDecoder.decode(new byte[] {}); 
    
    static final String secondaryKey = MessageDecoder.decode(new byte[] {}); 
}
