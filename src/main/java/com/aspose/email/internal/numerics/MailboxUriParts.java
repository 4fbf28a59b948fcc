package com.aspose.email.internal.numerics;

/// <summary>
/// A URI: Uri under the name its users call.
/// </summary>
public class MailboxUriParts extends Uri {
    public MailboxUriParts(String uriString) {
        // All parsing and rejection of the text happens in Uri; this constructor adds none.
        super(uriString, 0);
    }
}
