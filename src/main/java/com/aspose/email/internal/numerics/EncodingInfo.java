/*
 * Records a code page with its name and display name. getDefault fills these in from the default
 * EncodingProvider, and getEncoding looks up a provider again by the stored code page.
 */
package com.aspose.email.internal.numerics;

import com.aspose.email.internal.text.EncodingProvider;

/// <summary>
/// Describes one available encoding: code page, name and display name (.NET System.Text.EncodingInfo).
/// </summary>
public class EncodingInfo {
    private final int codePage;
    private final String name;
    private final String displayName;

    public EncodingInfo(int codePage, String name, String displayName) {
        this.codePage = codePage;
        this.name = name;
        this.displayName = displayName;
    }

    /// <summary>The description of the default encoding.</summary>
    public static EncodingInfo getDefault() {
        EncodingProvider e = EncodingProvider.getDefault();
        // The name comes from the provider's web name and the display name from its encoding name.
        return new EncodingInfo(e.getCodePage(), e.getWebName(), e.getEncodingName());
    }

    public int getCodePage() {
        return codePage;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public EncodingProvider getEncoding() {
        // Does a fresh lookup on each call, because only the code page is stored.
        return EncodingProvider.getByCodePage(codePage);
    }
}
