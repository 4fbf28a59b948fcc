package com.aspose.email;

class ImapCommandTags extends AuthenticationTypes {

    public static final String commandTag = StringDecoder.decode(new byte[]{}); 

}
