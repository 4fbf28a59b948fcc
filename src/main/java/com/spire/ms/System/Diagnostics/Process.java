package com.spire.ms.System.Diagnostics;

import java.io.File;
import java.net.URISyntaxException;

/**
 * The running process: the Java virtual machine.
 */
public class Process {
    private final ProcessHandle handle;

    private Process(ProcessHandle handle) {
        this.handle = handle;
    }

    /**
     * Each call wraps the current handle anew; instances are not shared.
     */
    public static Process getCurrentProcess() {
        return new Process(ProcessHandle.current());
    }

    public long getId() {
        return this.handle.pid();
    }

    /** The library's own code location, which stands for the main module of the process. */
    public ProcessModule getMainModule() {
        String path;
        try {
            // The jar or class directory this class was loaded from; a missing code source ends in
            // the NullPointerException caught below.
            path = new File(Process.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        } catch (URISyntaxException | SecurityException | NullPointerException e) {
            // Falls back to the executable of the process, or the empty string when the platform
            // does not report it.
            path = this.handle.info().command().orElse("");
        }
        return new ProcessModule(path);
    }

    /** A module loaded in a process. */
    public static class ProcessModule {
        private final String fileName;

        ProcessModule(String fileName) {
            this.fileName = fileName;
        }

        public String getFileName() {
            return this.fileName;
        }

        public String getModuleName() {
            return new File(this.fileName).getName();
        }
    }
}
