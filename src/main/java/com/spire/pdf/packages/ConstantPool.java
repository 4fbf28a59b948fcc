/*
 * Provides static process and platform services: an environment table, platform detection,
 * platform-specific values chosen by integer code, host name, processor count, command-line
 * arguments and exit handling. The environment table is built once, lazily, by running an external
 * command picked from a system property and parsing its NAME=VALUE output lines into lowercase
 * keys. getPropertyValue, setProperty, expandVariables and resolveValue all read or write that
 * shared table, while setEnvironment also records every accepted pair in a separate cache.
 * getPlatformValue sends a code either to getValueForCode, which runs commands and keeps the last
 * token of their output, or to getPathValue, which builds paths under PlatformConstants.BASE_PATH
 * and may consult a key=value file through resolveValue.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.IDictionary;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * All members are static; the mutable state is environment, cache, exitStatus and the two public
 * fields, so changes made through one caller are seen by every other.
 */
public class ConstantPool {
    /**
     * Receives every name/value pair that setEnvironment accepts, whatever its mode, with the name
     * kept in its original case; getPropertyMap(1) returns it.
     */
    private static Hashtable cache;
    /**
     * Stays null until the first getEnvironment call fills it; its keys are always lowercase
     * because both writers lowercase them.
     */
    private static Hashtable environment;
    /**
     * When true, getPlatformValue answers by running commands (getValueForCode) rather than
     * composing paths (getPathValue).
     */
    public static boolean useAlternate;
    /**
     * Only stored and returned here; exit(int) takes its own argument and does not read this
     * value.
     */
    private static int exitStatus = 0;
    /**
     * Public and reassignable; getLineSeparator and getStackTraceText read it at call time.
     */
    public static String lineSeparator;
    /**
     * Fixed at class initialization from the JVM and not linked to lineSeparator, so reassigning
     * lineSeparator leaves it unchanged.
     */
    public static final String NEW_LINE = System.lineSeparator();

    static {
        // Left null on purpose so the external command in getEnvironment runs only when the table
        // is first needed.
        ConstantPool.environment = null;
        ConstantPool.cache = new Hashtable();
        ConstantPool.lineSeparator = PlatformConstants.LINE_SEPARATOR;
        ConstantPool.useAlternate = PlatformConstants.USE_ALTERNATE;
    }
    
    /** The system's default encoding, what text falls back to where ASCII left it unmapped (Latin-1 here). */
    public static CharsetDecoder2 getAlternateEncoding() {
        return CharsetDecoder2.getDefaultEncoding();
    }

    /**
     * Each environment key found in the text is replaced by its value, repeatedly, until
     * indexOfWholeMode no longer finds that key; keys are handled in table order.
     */
    public static String expandVariables(String text)
    {
        for (Object obj : getEnvironment().getKeys()) {
            // Environment keys come back as Object, so they are turned into their string form
            // before searching.
            String key = new StringBuilder().insert(0, "").append(obj).append("").toString();
            int num = StringHelper.indexOfWholeMode(text, key, (short)3);
            while (num != -1) {
                // Cuts key.length() characters at the match and inserts the value there; the next
                // search starts again at the beginning, so text brought in by a value is searched
                // as well.
                text = StringHelper.insert(StringHelper.removeRange(text, num, key.length()), num, (String) getEnvironment().get_Item(obj));
                num = StringHelper.indexOfWholeMode(text, key, (short)3);
            }
        }
        return text;
    }
    
    public static int getExitStatus() {
        return ConstantPool.exitStatus;
    }
    
    /**
     * Each argument is scanned, and a double-quote character anywhere in it sets flag; the
     * replacement below runs only when flag is set and prefix is non-empty.
     */
    public static String quoteArguments() {
        TextBuilder stringBuilder = new TextBuilder();
        for (String argument : getCommandLineArgs()) {
            boolean flag = false;
            String prefix = "";
            String quoted = argument;
            int num = 0;
            while (num < quoted.length()) {
                if (prefix.length() == 0 && Character.isWhitespace(quoted.charAt(num))) {
                    prefix = "";
                }
                else if (quoted.charAt(num) == '\"') {
                    flag = true;
                }
                ++num;
            }
            if (flag && prefix.length() != 0) {
                quoted = StringHelper.replaceString(quoted, "", LiteralTable.get(""));
            }
            // Writes prefix and argument through the decoded format once per argument, which puts
            // one trailing character after each.
            stringBuilder.appendFormat(MessageDecoder.decode(""), new Object[] { prefix, quoted });
        }
        // Drops that final character once all arguments are written; the length check means an
        // empty argument list never leads to setLength(-1).
        if (stringBuilder.length() > 0) {
            stringBuilder.setLength(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }
    
    /**
     * Ends the JVM with the given code, not with the value kept by setExitStatus.
     */
    public static void exit(int num) {
        System.exit(num);
    }
    
    /**
     * Returns the file-system roots as strings, in the order File.listRoots gives them.
     */
    public static String[] listRoots() {
        File[] listRoots;
        String[] array = new String[(listRoots = File.listRoots()).length];
        for (int i = 0; i < listRoots.length; ++i) {
            array[i] = listRoots[i].toString();
        }
        return array;
    }
    
    /**
     * The argument is ignored; this only asks the JVM to run pending finalizers.
     */
    public static void runFinalization(String num) {
        System.runFinalization();
    }
    
    public static String getFileSeparator() {
        return PlatformConstants.FILE_SEPARATOR;
    }
    
    public static String getLineSeparator() {
        return ConstantPool.lineSeparator;
    }
    
    public static IDictionary getProperties() {
        return getEnvironment();
    }
    
    /**
     * Picks the value source by the useAlternate flag, which is read on every call, so changing it
     * affects later calls at once.
     */
    public static String getPlatformValue(int num) {
        Object directoryName = null;
        if (ConstantPool.useAlternate) {
            return getValueForCode(num);
        }
        return getPathValue(num);
    }
    
    public static boolean isSupported() {
        return false;
    }
    
    public static PdfParentRef getParentRef() {
        throw new NotSupportedException2();
    }
    
    public static String getWorkingDirectory() {
        return FileUtils.getCurrentDirectory();
    }
    
    /**
     * Checks run in a fixed order: null name, null value, empty name, name containing '=', then a
     * leading NUL; the empty check comes first so charAt(0) always has a character to read.
     */
    public static void setProperty(String name, String value) {
        if (name == null) {
            throw new NullArgumentException(LiteralTable.get(""));
        }
        if (value == null) {
            throw new NullArgumentException("");
        }
        if (StringHelper.sameOrEqual(name, StringUtils.EMPTY_STRING)) {
            throw new ArgumentException2(MessageDecoder.decode(""), LiteralTable.get(""));
        }
        if (StringHelper.indexOfChar(name, '=') != -1) {
            throw new ArgumentException2(MessageDecoder.decode(""), LiteralTable.get(""));
        }
        if (name.charAt(0) == '\0') {
            throw new ArgumentException2(MessageDecoder.decode(""), LiteralTable.get(""));
        }
        // Lowercasing with the default locale makes names that differ only in case share one
        // entry, matching the lowercased lookup in getPropertyValue.
        name = name.toLowerCase();
        if (getEnvironment().containsKey(name)) {
            getEnvironment().set_Item(name, value);
        }
        else {
            getEnvironment().addItem(name, value);
        }
    }
    
    public static int getDefaultInt() {
        return 0;
    }
    
    /**
     * Builds a throwaway exception only to capture the current call stack; the frames include this
     * method's own, and each line, including the last, ends with lineSeparator.
     */
    public static String getStackTraceText() {
        StringBuilder stringBuilder = new StringBuilder();
        for (StackTraceElement stackTraceElement : new com.spire.ms.System.Exception().getStackTrace()) {
            stringBuilder.append(stackTraceElement.toString());
            stringBuilder.append(getLineSeparator());
        }
        return stringBuilder.toString();
    }
    
    /**
     * Maps each listed code to a command whose output is reduced to its last token; codes 37, 38
     * and 43 read the environment instead, while 17 and any unlisted code give an empty string.
     */
    private static String getValueForCode(int num) {
        switch (num) {
            case 0:
            case 16: {
                return execAndReadLastLine(LiteralTable.get(""));
            }
            case 2: {
                return execAndReadLastLine(MessageDecoder.decode(""));
            }
            case 5: {
                return execAndReadLastLine(MessageDecoder.decode(""));
            }
            case 6: {
                return execAndReadLastLine(LiteralTable.get(""));
            }
            case 7: {
                return execAndReadLastLine(MessageDecoder.decode(""));
            }
            case 8: {
                return execAndReadLastLine(LiteralTable.get(""));
            }
            case 9: {
                return execAndReadLastLine(MessageDecoder.decode(""));
            }
            case 11: {
                return execAndReadLastLine(LiteralTable.get(""));
            }
            case 13: {
                return execAndReadLastLine(MessageDecoder.decode(""));
            }
            case 17: {
                return "";
            }
            case 21: {
                return execAndReadLastLine(MessageDecoder.decode(""));
            }
            case 26:
            case 35: {
                return execAndReadLastLine(MessageDecoder.decode(""));
            }
            case 28: {
                return execAndReadLastLine(LiteralTable.get(""));
            }
            case 32: {
                return execAndReadLastLine(LiteralTable.get(""));
            }
            case 33: {
                return execAndReadLastLine(MessageDecoder.decode(""));
            }
            case 34: {
                return execAndReadLastLine(LiteralTable.get(""));
            }
            case 37: {
                return getPropertyValue(MessageDecoder.decode(""));
            }
            case 38: {
                return getPropertyValue(LiteralTable.get(""));
            }
            case 39: {
                return execAndReadLastLine(LiteralTable.get(""));
            }
            case 43: {
                return getPropertyValue(MessageDecoder.decode(""));
            }
            default: {
                return "";
            }
        }
    }
    
    public static void unsupported(String s) {
        throw new NotSupportedException2();
    }
    
    public static int getProcessorCount() {
        return Runtime.getRuntime().availableProcessors();
    }
    
    /**
     * The key is lowercased to match how keys are stored; a null key throws NullPointerException
     * from toLowerCase.
     */
    public static String getPropertyValue(String key) {
        return (String) getEnvironment().get_Item(key.toLowerCase());
    }
    
    /**
     * Tests the PlatformConstants flags in a fixed order and returns at the first one set, so if
     * two flags were set the earlier test wins. In alternate mode most variants get a fixed
     * two-part version; for example, variant F gives platform id 2 with version 5.1.
     */
    public static PlatformInfo detectPlatform() {
        String name = PlatformConstants.OS_NAME;
        String os = PlatformConstants.OS_VERSION;
        String str = PlatformConstants.OS_ARCH;
        if (PlatformConstants.USE_ALTERNATE) {
            if (PlatformConstants.IS_VARIANT_A) {
                return createSpec(1, 4, 0, str);
            }
            if (PlatformConstants.IS_VARIANT_B) {
                return createSpec(1, 4, 10, str);
            }
            if (PlatformConstants.IS_VARIANT_C) {
                return createSpec(1, 4, 90, str);
            }
            if (PlatformConstants.IS_VARIANT_D) {
                return createSpec(3, 3, 0, str);
            }
            if (PlatformConstants.IS_VARIANT_E) {
                // Variant E is the only branch that looks at the OS version string: one exact
                // value gives 4.0, and any other value gives 3.51.
                if (os.equals(LiteralTable.get(""))) {
                    return createSpec(2, 4, 0, str);
                }
                return createSpec(2, 3, 51, str);
            }
            else if (PlatformConstants.IS_VARIANT_F) {
                return createSpec(2, 5, 1, str);
            }
            else if (PlatformConstants.IS_VARIANT_G) {
                return createSpec(2, 6, 0, str);
            }
            else if (PlatformConstants.IS_VARIANT_H) {
                return createSpec(2, 6, 1, str);
            }
            else if (PlatformConstants.IS_VARIANT_I) {
                return createSpec(2, 6, 2, str);
            }
            else if (PlatformConstants.IS_VARIANT_J) {
                return createSpec(2, 6, 3, str);
            }
            else if (PlatformConstants.IS_VARIANT_K) {
                return createSpec(2, 5, 0, str);
            }
            else if (PlatformConstants.IS_VARIANT_L) {
                return createSpec(2, 5, 2, str);
            }
            else if (PlatformConstants.IS_VARIANT_M) {
                return createSpec(2, 6, 0, str);
            }
            else if (PlatformConstants.IS_VARIANT_N) {
                return createSpec(2, 6, 1, str);
            }
            else if (PlatformConstants.IS_VARIANT_O) {
                return createSpec(2, 6, 2, str);
            }
            // The alternate-mode fallback keeps platform id 2 but takes its version from the OS
            // version string rather than using a fixed one.
            return createPlatformInfo(2, parseVersion(os), str);
        }
        // Outside alternate mode each variant only sets the platform id, and the version is always
        // parsed from the OS version string.
        if (PlatformConstants.IS_VARIANT_P) {
            return createPlatformInfo(6, parseVersion(os), str);
        }
        if (PlatformConstants.IS_VARIANT_Q) {
            return createPlatformInfo(4, parseVersion(os), str);
        }
        if (PlatformConstants.IS_VARIANT_R) {
            return createPlatformInfo(7, parseVersion(os), str);
        }
        if (PlatformConstants.IS_VARIANT_S) {
            return createPlatformInfo(8, parseVersion(os), str);
        }
        // Reached when no flag matched; the OS name is used only here, in the message, together
        // with the version and architecture.
        throw new UnsupportedPlatformException(StringHelper.formatObjects(MessageDecoder.decode(""), name, os, str));
    }
    
    /**
     * Mode 1 returns null without any lookup, modes 0 and 2 read the environment, and every other
     * mode throws.
     */
    public static String getValueByMode(String s, int num) {
        switch (num) {
            case 1: {
                return null;
            }
            case 0:
            case 2: {
                return getPropertyValue(s);
            }
            default: {
                throw new ArgumentException2(LiteralTable.get(""));
            }
        }
    }
    
    public static void setExitStatus(int num) {
        ConstantPool.exitStatus = num;
    }
    
    public static String getHostName() {
        return lookupHostName();
    }
    
    /**
     * Returns an empty array when the first property lookup is absent, and otherwise splits the
     * second lookup's value on whitespace, so quoted arguments containing spaces are split apart.
     */
    public static String[] getCommandLineArgs() {
        if (System.getProperty(MessageDecoder.decode("")) == null) {
            return new String[0];
        }
        return StringUtils.splitWhitespace(System.getProperty(LiteralTable.get("")));
    }
    
    private static PlatformInfo createPlatformInfo(int num, PdfParentRef pdfParentRef, String s) {
        return new PlatformInfo(num, pdfParentRef, s);
    }
    
    /**
     * Turns UnknownHostException into the library's unchecked exception, keeping the original as
     * its cause.
     */
    public static String lookupHostName() {
        try {
            return InetAddress.getLocalHost().getHostName();
        }
        catch (UnknownHostException ex) {
            throw new com.spire.ms.System.Exception(ex.getMessage(), ex);
        }
    }
    
    /**
     * Uses code 37, so with useAlternate set it reads an environment entry, and otherwise
     * getPathValue returns an empty string.
     */
    public static String getDefaultPlatformValue() {
        return getPlatformValue(37);
    }
    
    /**
     * Mode 1 gives the cache of setEnvironment pairs, modes 0 and 2 give the live environment
     * table, and any other mode throws.
     */
    public static IDictionary getPropertyMap(int num) {
        switch (num) {
            default: {
                throw new ArgumentException2(MessageDecoder.decode(""));
            }
            case 1: {
                return ConstantPool.cache;
            }
            case 0:
            case 2: {
                return getProperties();
            }
        }
    }
    
    /**
     * Uses the same checks as setProperty. An invalid mode throws before the cache is touched,
     * mode 1 updates only the cache, and modes 0 and 2 also write the environment, where the name
     * is lowercased while the cache keeps its original case.
     */
    public static void setEnvironment(String name, String value, int num) {
        if (name == null) {
            throw new NullArgumentException(LiteralTable.get(""));
        }
        if (value == null) {
            throw new NullArgumentException("");
        }
        if (StringHelper.sameOrEqual(name, StringUtils.EMPTY_STRING)) {
            throw new ArgumentException2(MessageDecoder.decode(""), LiteralTable.get(""));
        }
        if (StringHelper.indexOfChar(name, '=') != -1) {
            throw new ArgumentException2(MessageDecoder.decode(""), LiteralTable.get(""));
        }
        if (name.charAt(0) == '\0') {
            throw new ArgumentException2(MessageDecoder.decode(""), LiteralTable.get(""));
        }
        switch (num) {
            default: {
                throw new ArgumentException2(MessageDecoder.decode(""));
            }
            case 1: {
                break;
            }
            case 2:
            case 0: {
                setProperty(name, value);
                break;
            }
        }
        if (ConstantPool.cache.contains(name)) {
            ConstantPool.cache.set_Item(name, value);
        }
        else {
            ConstantPool.cache.addItem(name, value);
        }
    }
    
    /**
     * Value precedence: a non-empty environment entry for keyName comes first, then a matching
     * line in a file under path, then originalPath joined with defaultValue. The fallback is also
     * used when the file is missing, no line matches, or InvalidFileException is raised.
     */
    private static String resolveValue(String path, String originalPath, String keyName, String defaultValue) {
        String value;
        if ((value = getPropertyValue(keyName)) != null && !StringHelper.sameOrEqual(value, StringUtils.EMPTY_STRING)) {
            return value;
        }
        String filePath;
        if (!FileHelper.isExistingFile(filePath = FileNameUtils.join(path, LiteralTable.get("")))) {
            return FileNameUtils.join(originalPath, defaultValue);
        }
        try {
            LineReader lineReader = new LineReader(filePath);
            try {
                String text;
                while ((text = lineReader.readLine()) != null) {
                    text = StringHelper.trimWhitespace(text);
                    int num;
                    // Only lines whose first '=' is at index 9 or later can match, so the key
                    // before it must be at least nine characters long; for example, "ABCDEFGHI=x"
                    // has '=' at index 9 and is compared against keyName.
                    if ((num = StringHelper.indexOfChar(text, '=')) > 8 && StringHelper.sameOrEqual(StringHelper.substringCount(text, 0, num), keyName)) {
                        String entryValue = StringHelper.substringFrom(text,num  + 1);
                        // Surrounding double quotes are removed before the prefix tests below look
                        // at the value.
                        entryValue = StringHelper.trimChars(entryValue, '\"');
                        boolean flag = false;
                        // A value with the first decoded prefix loses its first six characters and
                        // is joined to originalPath, as is a value lacking the second prefix; any
                        // other value is returned as written.
                        if (StringHelper.startsWithPlain(entryValue, MessageDecoder.decode(""))) {
                            flag = true;
                            entryValue = StringHelper.substringFrom(entryValue,6);
                        }
                        else if (!StringHelper.startsWithPlain(entryValue, "")) {
                            flag = true;
                        }
                        if (flag) {
                            entryValue = FileNameUtils.join(originalPath, entryValue);
                        }
                        return entryValue;
                    }
                }
            }
            finally {
                // The reader is disposed on every path out of the loop, including an early return
                // of a matching value.
                if (lineReader != null) {
                    lineReader.dispose();
                }
            }
        }
        catch (InvalidFileException ex) {}
        return FileNameUtils.join(originalPath, defaultValue);
    }
    
    /**
     * The result is the last piece of the last piece: the output is split by one separator, its
     * final segment is split by another, and that final part is returned. Any exception returns
     * its message instead.
     */
    private static String execAndReadLastLine(String str) {
        try {
            Process process;
            (process = Runtime.getRuntime().exec(str)).waitFor();
            InputStream stream = process.getInputStream();
            // The buffer size comes from available() at that moment, so only the bytes already
            // buffered are read, decoded with the platform default charset.
            final byte[] array = new byte[stream.available()];
            stream.read(array);
            stream.close();
            final String[] split = new String(array).split(LiteralTable.get(""));
            if (split.length == 0) {
                return "";
            }
            final String[] split2 = split[split.length - 1].split(MessageDecoder.decode(""));
            if (split2.length == 0) {
                return "";
            }
            return split2[split2.length - 1];
        }
        catch (Exception ex) {
            return ex.getMessage();
        }
    }
    
    public static boolean isAvailable() {
        throw new NotSupportedException2();
    }
    
    /**
     * All results start from PlatformConstants.BASE_PATH; several codes give different answers
     * when isSpecial is true, that is, for variant R or P.
     */
    private static String getPathValue(int code) {
    	String basePath = PlatformConstants.BASE_PATH;
        String originalPath = basePath;
        String nestedPath = FileNameUtils.join(FileNameUtils.join(basePath, LiteralTable.get("")), MessageDecoder.decode(""));
        String path = FileNameUtils.join(basePath, LiteralTable.get(""));
        boolean isSpecial = PlatformConstants.IS_VARIANT_R || PlatformConstants.IS_VARIANT_P;
        switch (code) {
        case 0:
        case 16:
            // Codes 0 and 16 share one lookup, which may return an environment value, a file entry
            // or a default joined to the base path.
            return resolveValue(path, originalPath, MessageDecoder.decode(""), LiteralTable.get(""));
            
        case 2:
        case 7:
        case 8:
        case 9:
        case 11:
        case 17:
        case 33:
        case 34:
        case 37:
        case 43:
            // These codes always return an empty string in path mode, although getValueForCode
            // runs a command or lookup for most of them.
            return StringUtils.EMPTY_STRING;
            
        case 5:
            return originalPath;
            
        case 6:
            if (isSpecial)
                return FileNameUtils.join(FileNameUtils.join(originalPath, MessageDecoder.decode("")), LiteralTable.get(""));
            return StringUtils.EMPTY_STRING;
            
        case 13:
            if (isSpecial)
                return FileNameUtils.join(originalPath, MessageDecoder.decode(""));
            return resolveValue(path, originalPath, LiteralTable.get(""), MessageDecoder.decode(""));
            
        case 21:
            return resolveValue(path, originalPath, MessageDecoder.decode(""), LiteralTable.get(""));
            
        case 26:
            return path;
            
        case 28:
            return nestedPath;
            
        case 32:
            if (isSpecial)
                return FileNameUtils.join(FileNameUtils.join(originalPath, LiteralTable.get("")), MessageDecoder.decode(""));
            return StringUtils.EMPTY_STRING;
            
        // Code 35 returns a decoded literal, not a path built from the base path.
        case 35:
            return MessageDecoder.decode("");
            
        case 38:
            if (isSpecial)
                return LiteralTable.get("");
            return StringUtils.EMPTY_STRING;
            
        case 39:
            if (isSpecial)
                return FileNameUtils.join(originalPath, LiteralTable.get(""));
            return resolveValue(path, originalPath, MessageDecoder.decode(""), LiteralTable.get(""));
            
        default:
            
            return "";
        }
    }
    
    public static long getDefaultLong() {
        return 0L;
    }

    /** Milliseconds since an arbitrary fixed start, wrapping as an int as the .NET tick count does. */
    public static int getTickCount() {
        return (int) (System.nanoTime() / 1000000L);
    }
    
    /**
     * Synchronized so that concurrent first calls build the table only once. The table is assigned
     * before the command runs, so if exec throws, a table left empty stays in place and is never
     * rebuilt on later calls.
     */
    private static synchronized Hashtable getEnvironment() {
        if (ConstantPool.environment == null) {
            Object directoryName = null;
            final Runtime runtime = Runtime.getRuntime();
            // The command is chosen by substring tests on the lowercased system property, in
            // order; a property that matches neither test uses the last command.
            final String lowerCase = System.getProperty(MessageDecoder.decode("")).toLowerCase();
            ConstantPool.environment = new Hashtable();
            try {
                if (lowerCase.contains(LiteralTable.get(""))) {
                    directoryName = runtime.exec(MessageDecoder.decode(""));
                }
                else if (lowerCase.contains(LiteralTable.get("")) || lowerCase.contains(MessageDecoder.decode(""))) {
                    directoryName = runtime.exec(LiteralTable.get(""));
                }
                else {
                    directoryName = runtime.exec(MessageDecoder.decode(""));
                }
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(((Process)directoryName).getInputStream()));
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    int index;
                    // Splits at the first '=' (character 61); lines with no '=' or with '=' first
                    // are skipped, values may contain further '=' characters, and a repeated name
                    // overwrites the earlier entry.
                    if ((index = line.indexOf(61)) > 0) {
                        String substring = line.substring(0, index);
                        String substring2 = line.substring(index + 1);
                        ConstantPool.environment.set_Item(substring.toLowerCase(), substring2);
                    }
                }
            }
            catch (IOException ex) {
                throw new FileOperationException(ex.getMessage(), ex);
            }
        }
        return ConstantPool.environment;
    }
    
    /**
     * Collects dot- or dash-separated tokens from the trimmed text plus an appended '.', which
     * closes the last token. Characters before the first digit are skipped, and a space stops the
     * scan. "6.1.7601" gives (6,1,7601), while "3.2 beta" gives only [3], so the result is (3,0).
     */
    private static PdfParentRef parseVersion(String text) {
        text = new StringBuilder().insert(0, text.trim()).append('.').toString();
        List<String> list = new List<String>();
        String directoryName = StringUtils.EMPTY_STRING;
        for (char c : text.toCharArray()) {
            if (c == ' ') {
                break;
            }
            if ((c == '.' || c == '-') && !StringHelper.isEmptyOrNull(directoryName)) {
                list.add(directoryName);
                directoryName = StringUtils.EMPTY_STRING;
            }
            else if (list.size() != 0 || Character.isDigit(c)) {
                directoryName = new StringBuilder().insert(0, directoryName).append(c).toString();
            }
        }
        // Keeps at most four parts; missing parts stay 0, so a single token "7" yields (7,0), and
        // no tokens yield (0,0).
        final int[] array = { 0, 0, 0, 0 };
        int i = 0;
        int size = list.size();
        if (size > 4) {
            size = 4;
        }
        while (i < size) {
            array[i] = parseInt(list.get(i));
            ++i;
        }
        switch (size) {
            default: {
                return new PdfParentRef(0, 0);
            }
            case 4: {
                return new PdfParentRef(array[0], array[1], array[2], array[3]);
            }
            case 3: {
                return new PdfParentRef(array[0], array[1], array[2]);
            }
            case 1:
            case 2: {
                return new PdfParentRef(array[0], array[1]);
            }
        }
    }
    
    /**
     * The one-element array serves as an out parameter; its slot starts at 0, which is returned if
     * the helper leaves it unchanged.
     */
    private static int parseInt(String str) {
        final int[] array = { 0 };
        IntegerHelper.tryParseDefault(str, array);
        return array[0];
    }
    
    /**
     * Wraps a fixed major and minor version in a two-part PdfParentRef before building the
     * PlatformInfo.
     */
    private static PlatformInfo createSpec(int num, int num2, int num3, String s) {
        return createPlatformInfo(num, new PdfParentRef(num2, num3), s);
    }
}
