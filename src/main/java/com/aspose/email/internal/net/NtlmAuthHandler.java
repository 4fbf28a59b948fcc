package com.aspose.email.internal.net;

import com.aspose.email.internal.config.Settings;

/// <summary>
/// Authentication settings for servers that ask for NTLM or Negotiate: the JDK's HTTP client answers
/// those challenges with the request's credentials.
/// </summary>
public class NtlmAuthHandler extends Settings {
    /**
     * Holds no state of its own; everything comes from Settings.
     */
    public NtlmAuthHandler() {
    }
}
