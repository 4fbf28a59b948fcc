package com.spire.pdf.packages;

/**
 * The module a type comes from: the Java module, or the unnamed one.
 */
public class Module {
    private final java.lang.Module module;

    public Module(java.lang.Module module) {
        this.module = module;
    }

    public String getName() {
        // The unnamed module has no name, so it reads as the empty string.
        return this.module.isNamed() ? this.module.getName() : "";
    }

    public java.lang.Module toJava() {
        return this.module;
    }

    @Override
    public String toString() {
        return getName();
    }
}
