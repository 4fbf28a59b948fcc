package com.spire.pdf.packages;

public interface ResourceLookup {
    Object lookup(String namespace, String name);
    boolean contains(String namespace, String name);
    ResourceEntry resolve(String namespace, String name, ResourceSpec spec);
    ResourceSpec create(String namespace, String name, String value);
}
