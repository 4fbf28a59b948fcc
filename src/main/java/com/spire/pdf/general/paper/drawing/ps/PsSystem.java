/*
 * Static helpers for the process environment: switching thread and UI cultures, opening named
 * resources and hrefs as streams, telling Windows from Linux, and building font folder paths. The
 * two culture fields are read once, when the class loads. setStandardCulture applies
 * invariantCulture, and setOldCulture puts back the culture that was current at class load, not
 * the one current just before setStandardCulture was called. The private constructor keeps the
 * class from being instantiated.
 */
package com.spire.pdf.general.paper.drawing.ps;

import com.spire.ms.System.Collections.IDictionary;
import com.spire.pdf.packages.ByteBuffer2;
import com.spire.pdf.packages.ConfigManager;
import com.spire.pdf.packages.ConstantPool;
import com.spire.pdf.packages.ContextHolder;
import com.spire.pdf.packages.CultureType;
import com.spire.pdf.packages.StreamBase;
import com.spire.pdf.packages.FileHelper;
import com.spire.pdf.packages.FileNameUtils;
import com.spire.pdf.packages.PlatformInfo;
import com.spire.pdf.packages.PathFormatException;
import com.spire.pdf.packages.PdfParentRef;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.PlatformType;
import com.spire.pdf.packages.ResourceLocator;
import com.spire.pdf.packages.ResourceLocatorInfo;
import com.spire.pdf.packages.ResourceResolver2;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.StyleFactory;
import com.spire.pdf.packages.UriUtils;
import com.spire.pdf.packages.StringPool;

public class PsSystem {
    /**
     * Read once at class initialisation; setOldCulture restores this value, so culture changes
     * made after class load are not what it returns to.
     */
    private static ContextHolder originalCulture = ConfigManager.getInstance().getCurrentCulture();
    private static ContextHolder invariantCulture = ContextHolder.getCultureByName(StringPool.textOf(""));
    
    private PsSystem() {
    }
    public static void setStandardCulture() {
        ConfigManager.getInstance().setThreadCulture(invariantCulture);
        ConfigManager.getInstance().setThreadCulture(invariantCulture);
    }
    /**
     * Never returns null: a missing resource raises IllegalStateException, and its message
     * includes the resource name.
     */
    public static StreamBase fetchResourceStream(String fullResourceName) {
        StreamBase resourceStream = ResourceLocator.getInstance().openStream(fullResourceName);
        if (resourceStream == null) {
            throw new IllegalStateException(StringHelper.formatObjects(
                 StyleFactory.unscramble(""),
                fullResourceName));
        }

        return resourceStream;
    }

    public static void getFontFileNamesFromRegistry(IDictionary fileNames) throws com.spire.ms.System.Exception {
    }
    public static void setOldCulture() {
        ConfigManager.getInstance().setThreadCulture(originalCulture);
        ConfigManager.getInstance().setThreadCulture(originalCulture);
    }
    public static int getTickCount() {
        return ConstantPool.getTickCount();
    }
 
    /**
     * A string without a scheme colon is treated as a file path and opened directly; anything else
     * is resolved and read fully into a memory buffer.
     */
    public static StreamBase openStreamFromHref(String href) throws com.spire.ms.System.Exception {
        if (!UriUtils.hasSchemeColon(href)) {
            return FileHelper.openRead(href);
        }

        // copy the referenced resource into memory and rewind it
        ResourceLocatorInfo info = ResourceResolver2.resolve(href).getInfo();
        ByteBuffer2 ms = new ByteBuffer2();
        StreamBase referenceStream = info.open();
        // The source stream is closed even when copying throws, and the buffer is returned only
        // after the copy has finished.
        try {
            StringUtils2.copyStream(referenceStream, ms);
        }
        finally {
            if (referenceStream != null) {
                referenceStream.close();
            }
        }
        ms.setPosition(0L);
        return ms;
    }

    /**
     * True only when the platform id is 2 and the version is above 6.0: 6.1 and 10.0 give true,
     * while 6.0 and 5.1 give false; any other platform id gives false.
     */
    public static boolean isOsEqualOrGreaterThenWindows7() {
        PlatformInfo osVersion = ConstantPool.detectPlatform();
        PdfParentRef ver = osVersion.getVersion();
        if (osVersion.getPlatformId() == 2) {
            if (ver.getMajor() == 6) {
                if (ver.getMinor() > 0) {
                    return true;
                }
            } else if (ver.getMajor() > 6) {
                return true;
            }
        }
        return false;
    }

    /**
     * Because getPlatform falls back to LINUX, this is also true for any name that matches neither
     * check there.
     */
    public static boolean isLinux() {
        if (getPlatform() == PlatformType.LINUX) {
            return true;
        }
        return false;
    }

    /**
     * A malformed path yields an empty string rather than an exception.
     */
    public static String getWindowsFontsFolder() throws com.spire.ms.System.Exception {
        try {
            return FileNameUtils
                    .combinePaths(ConstantPool.getPropertyValue(StringPool
                            .textOf("")), "");
        } catch (PathFormatException e) {
            return "";
        }
    }

    /**
     * Returns an empty string when the environment variable is null or empty; otherwise it joins
     * that path with a fixed subfolder.
     */
    private static String getUserFontsFolder() throws com.spire.ms.System.Exception {
        String homePath = System.getenv("");
        if (StringUtils2.isNotEmpty(homePath)) {
            return FileNameUtils.combinePaths(homePath,
                    StyleFactory.unscramble(""));
        }
        return "";
    }

    /**
     * Four candidate folders with the user folder first; that first entry is an empty string when
     * no home path is found.
     */
    public static String[] getLinuxFontFolders() throws com.spire.ms.System.Exception {
        return new String[] { getUserFontsFolder(),
                StringPool.textOf(""),
                StyleFactory.unscramble(""),
                StringPool.textOf("") };
    }

    /**
     * Sets both the thread culture and the UI culture to the same named culture.
     */
    public static void setCulture(String culture) {
        ContextHolder cultureInfo = ContextHolder.getCultureByName(culture);

        ConfigManager.getInstance().setThreadCulture(cultureInfo);
        ConfigManager.getInstance().setUiCulture(cultureInfo);
    }

    public static PlatformType getPlatform() {
        // the property's name is hidden as the empty string, which names no property: it reads as empty
        String osName = System.getProperties().getProperty(
                StyleFactory.unscramble(""), "").toLowerCase();

        // The checks run in order, so a name that matches both returns LINUX, and a name that
        // matches neither also falls back to LINUX.
        if (osName.contains(StringPool.textOf(""))) {
            return PlatformType.LINUX;
        } else if (osName.contains(StyleFactory.unscramble(""))) {
            return PlatformType.WINDOWS;
        }
        return PlatformType.LINUX;

    }

    public static String getCurrentUiCultureName() {
        return ConfigManager.getInstance().getUiCulture().getName();
    }

    public static String getCurrentCultureName() {
        return ConfigManager.getInstance().getCurrentCulture().getName();
    }

    /**
     * Changes only the culture selected by cultureType; any other value leaves both cultures
     * unchanged.
     */
    public static void setCulture(String culture, CultureType cultureType) {
        ContextHolder cultureInfo = ContextHolder.getCultureByName(culture);
        switch (cultureType) {
        case THREAD:
            ConfigManager.getInstance().setThreadCulture(cultureInfo);
            return;
        case UI:
            ConfigManager.getInstance().setUiCulture(cultureInfo);
            return;
        default:
            return;
        }
    }
}
