package com.spire.pdf.packages;

/**
 * The runtime handle of an assembly (.NET RuntimeAssembly handle), which AssemblyInfo.getHandle
 * names as its result. The Java runtime has no such handle, so getHandle refuses the call and no
 * handle is ever made; the type holds nothing.
 */
public final class AssemblyHandle {
    /**
     * Private and not called in this class, so no instance exists.
     */
    private AssemblyHandle() {
    }
}
