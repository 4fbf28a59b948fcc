package com.aspose.email.internal.net;

import com.aspose.email.internal.config.Settings;

/// <summary>
/// The authentication settings of a web service request: Settings under the name its users call.
/// </summary>
public class RequestHandler extends Settings {
    public RequestHandler() {
    }
}
