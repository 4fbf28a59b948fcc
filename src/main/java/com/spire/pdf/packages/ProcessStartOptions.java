/*
 * Mutable holder of settings for starting a process: file name, arguments, verb, user, working
 * directory, standard input, output and error redirection with their encodings, window style,
 * priority and environment. Every constructor applies the same defaults, and the later two also
 * store fileName and userName. getEnvironment builds the environment dictionary lazily, and
 * hasEnvironment reports whether that has happened without building it. Most members are plain
 * accessors with no checks.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Specialized.StringDictionary;

import java.util.Iterator;

public class ProcessStartOptions {

    /**
     * Defaults to false in every constructor and is only stored and returned here.
     */
    private boolean trustedInput;
    private boolean enabled;
    /**
     * Stays null until the first getEnvironment call, which is exactly what hasEnvironment tests.
     */
    private StringDictionary environment;

    /**
     * A single shared zero-length array, so splitArguments returns the same instance on every
     * path.
     */
    private static final String[] EMPTY_STRINGS = new String[0];

    private CodePage2 outputEncoding;


    public void setArguments(String arguments) {
           this.arguments = arguments;
    }

    private String arguments;
    public String getArguments() {
        return arguments;
    }

    private String workingDirectory;

    private boolean redirectError;

    public void setRedirectError(boolean value) {
        redirectError = value;
    }

    private boolean redirectOutput;

    public void setRedirectOutput(boolean value) {
        redirectOutput = value;
    }

    public boolean isRedirectOutput() {
        return redirectOutput;
    }

    public boolean isRedirectError() {
        return redirectError;
    }

    private CodePage2 errorEncoding;

    public void setErrorEncoding(CodePage2 value) {
        errorEncoding = value;
    }

    public CodePage2 getOutputEncoding() {
        return outputEncoding;
    }

    public void setOutputEncoding(CodePage2 value) {
        outputEncoding = value;
    }

    public CodePage2 getErrorEncoding() {
        return errorEncoding;
    }

    private CodePage2 outputStream;

    public CodePage2 getOutputStream() {
        return outputStream;
    }

    public void setOutputStream(CodePage2 value) {
        outputStream = value;
    }


    private String verb;

    public String getVerb() {
        return verb;
    }

    public void setVerb(String value) {
        verb = value;
    }

    /**
     * Never null through the setter or the constructors, which store the empty string instead.
     */
    private String standardInput;
    public String getStandardInput() {
        return standardInput;
    }

    public void setStandardInput(String value) {
        // 如果值为null，则替换为空字符串""
        this.standardInput = (value == null) ? "" : value;
    }


    private String fileName;
    public String getFileName() {
        return fileName;
    }


    public void setFileName(String value) {
        fileName = value;
    }

    private boolean hidden;

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean value) {
        hidden = value;
    }

    /**
     * Defaults are empty fileName, verb and standardInput, enabled true with every other flag
     * false, WindowStyle.Normal and priority HandleValue.EMPTY; arguments, workingDirectory, both
     * encodings and outputStream stay null.
     */
    public ProcessStartOptions()
    {
        processPriority = HandleValue.EMPTY;
        this.fileName = "";
        this.verb = "";
        this.standardInput = "";
        this.hidden = false;
        this.redirectOutput = false;
        this.redirectError = false;
        this.useShellExecute = false;
        this.raiseEvents = false;
        this.enabled = true;
        this.windowStyle = WindowStyle.Normal;
        this.trustedInput = false;
    }
    /**
     * Applies the defaults, then stores fileName as given with no null check, while userName keeps
     * its field default.
     */
    public ProcessStartOptions(String fileName)
    {
        processPriority = HandleValue.EMPTY;
        this.fileName = "";
        this.verb = "";
        this.standardInput = "";
        this.hidden = false;
        this.redirectOutput = false;
        this.redirectError = false;
        this.useShellExecute = false;
        this.raiseEvents = false;
        this.enabled = true;
        this.windowStyle = WindowStyle.Normal;
        this.trustedInput = false;
        this.fileName = fileName;
    }

    /**
     * Works like the one-argument form but also replaces the empty userName set by the field
     * initializer.
     */
    public ProcessStartOptions(String fileName, String userName)
    {
        processPriority = HandleValue.EMPTY;
        this.fileName = "";
        this.verb = "";
        this.standardInput = "";
        this.hidden = false;
        this.redirectOutput = false;
        this.redirectError = false;
        this.useShellExecute = false;
        this.raiseEvents = false;
        this.enabled = true;
        this.windowStyle = WindowStyle.Normal;
        this.trustedInput = false;
        this.fileName = fileName;
        this.userName = userName;
    }

    public boolean hasEnvironment() {
        return environment != null;
    }


    /**
     * Field initializers run before constructor bodies, so the first two constructors leave
     * userName empty.
     */
    private String userName = "";

    public String getWorkingDirectory() {
        return workingDirectory;
    }

    public void setWorkingDirectory(String value) {
        workingDirectory = value;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String value) {
        userName = value;
    }
    /**
     * The first call copies every entry of ConstantPool.getProperties into a new StringDictionary;
     * each entry must be a DictionaryEntry with a String key and value, or the casts throw
     * ClassCastException. Later calls return the same dictionary, so edits to it persist and later
     * property changes are not seen.
     */
    public StringDictionary getEnvironment() {

        if (environment == null) {
            environment = new StringDictionary();
            for (Iterator iterator = ((Iterable) ConstantPool.getProperties()).iterator(); iterator.hasNext(); ) {
                DictionaryEntry current = (DictionaryEntry) iterator.next();
                environment.add((String) current.getKey(), (String) current.getValue());
            }

        }
        return environment;
    }
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }


    private boolean raiseEvents;

    public boolean isRaiseEvents() {
        return raiseEvents;
    }

    public void setRaiseEvents(boolean value) {
        raiseEvents = value;
    }

    private boolean useShellExecute;


    public boolean useShellExecute() {
        return useShellExecute;
    }

    public void setUseShellExecute(boolean value) {
        useShellExecute = value;
    }
    public boolean isTrustedInput() {
        return trustedInput;

    }

    public void setTrustedInput(boolean value) {
        trustedInput = value;
    }

    private HandleValue processPriority;

    public HandleValue getProcessPriority() {
        return processPriority;
    }

    public void setProcessPriority(HandleValue value) {
        processPriority = value;
    }

    // 文件名只被解析检查，结果总是空数组
    public String[] splitArguments() {
        // A null or empty fileName returns before FileNameUtils.splitArgs is called.
        if ((fileName == null) || (fileName.length() == 0)) {
            return EMPTY_STRINGS;
        }

        // The parsed array is only tested for null and is never returned.
        String[] args = FileNameUtils.splitArgs(fileName);
        if (args == null) {
            return EMPTY_STRINGS;
        }

        return EMPTY_STRINGS;
    }

    private WindowStyle windowStyle;

    public WindowStyle getWindowStyle() {
        return windowStyle;
    }

    public void setWindowStyle(WindowStyle value) {
        windowStyle = value;
    }

}
