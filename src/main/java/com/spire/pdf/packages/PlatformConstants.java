package com.spire.pdf.packages;

/**
 * What the running platform is, read once from the JVM's system properties: separators, the
 * operating system's name, version and architecture, and one flag per system that
 * ConstantPool.detectPlatform tells apart (the Windows releases under USE_ALTERNATE, then the
 * other systems).
 */
public final class PlatformConstants {
    /**
     * All of these are read once, when the class initialises. Later changes to system properties
     * are not seen.
     */
    public static final String LINE_SEPARATOR = System.lineSeparator();
    /**
     * Falls back to "/" when the property is absent.
     */
    public static final String FILE_SEPARATOR = System.getProperty("file.separator", "/");
    /**
     * Defaults to empty, so every flag below is false when os.name is missing.
     */
    public static final String OS_NAME = System.getProperty("os.name", "");
    public static final String OS_VERSION = System.getProperty("os.version", "");
    public static final String OS_ARCH = System.getProperty("os.arch", "");
    /** The user's home folder, the base of the special folders. */
    public static final String BASE_PATH = System.getProperty("user.home", "");

    /** Any Windows. */
    public static final boolean USE_ALTERNATE = OS_NAME.startsWith("Windows");
    /** Windows 95, 98, ME, CE, NT. */
    public static final boolean IS_VARIANT_A = OS_NAME.equals("Windows 95");
    /**
     * An exact match: any other spelling of the name gives false, but USE_ALTERNATE is still set.
     */
    public static final boolean IS_VARIANT_B = OS_NAME.equals("Windows 98");
    public static final boolean IS_VARIANT_C = OS_NAME.equals("Windows Me");
    /**
     * These use a prefix match, so names with suffixes after "Windows CE" or "Windows NT" still
     * match.
     */
    public static final boolean IS_VARIANT_D = OS_NAME.startsWith("Windows CE");
    public static final boolean IS_VARIANT_E = OS_NAME.startsWith("Windows NT");
    /** Windows XP, Vista, 7, 8, 8.1 (NT 5.1, 6.0, 6.1, 6.2, 6.3). */
    public static final boolean IS_VARIANT_F = OS_NAME.equals("Windows XP");
    /**
     * A Windows name not listed here sets only USE_ALTERNATE.
     */
    public static final boolean IS_VARIANT_G = OS_NAME.equals("Windows Vista");
    public static final boolean IS_VARIANT_H = OS_NAME.equals("Windows 7");
    public static final boolean IS_VARIANT_I = OS_NAME.equals("Windows 8");
    public static final boolean IS_VARIANT_J = OS_NAME.equals("Windows 8.1");
    /** Windows 2000, Server 2003, 2008, 2008 R2, 2012 (NT 5.0, 5.2, 6.0, 6.1, 6.2). */
    public static final boolean IS_VARIANT_K = OS_NAME.equals("Windows 2000");
    /**
     * Exact strings: each flag is true only when os.name equals this text.
     */
    public static final boolean IS_VARIANT_L = OS_NAME.equals("Windows 2003");
    public static final boolean IS_VARIANT_M = OS_NAME.equals("Windows Server 2008");
    public static final boolean IS_VARIANT_N = OS_NAME.equals("Windows Server 2008 R2");
    public static final boolean IS_VARIANT_O = OS_NAME.equals("Windows Server 2012");
    /** Mac OS X. */
    public static final boolean IS_VARIANT_P = OS_NAME.startsWith("Mac OS X");
    /** Linux and the other Unix systems. */
    public static final boolean IS_VARIANT_Q = OS_NAME.startsWith("Linux") || OS_NAME.startsWith("SunOS")
            || OS_NAME.startsWith("AIX") || OS_NAME.startsWith("HP-UX") || OS_NAME.endsWith("BSD");
    /** Another Mac system (Darwin, classic Mac OS). */
    public static final boolean IS_VARIANT_R = !IS_VARIANT_P && (OS_NAME.startsWith("Mac") || OS_NAME.startsWith("Darwin"));
    /** z/OS and OS/400. */
    public static final boolean IS_VARIANT_S = OS_NAME.equals("z/OS") || OS_NAME.equals("OS/400");

    /**
     * No instances; the class holds constants only.
     */
    private PlatformConstants() {
    }
}
