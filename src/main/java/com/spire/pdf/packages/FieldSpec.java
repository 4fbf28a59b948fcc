package com.spire.pdf.packages;

public class FieldSpec {

    public String getName() {
        return name;
    }

    public void setName(String fieldName) {
        this.name = fieldName;
    }

    public Block2[] getElements() {
        return elements;
    }

    public void setElements(Block2[] elements2) {
        this.elements = elements2;
    }

    public String[] getAliases() {
        return this.aliases;
    }

    public void setAliases(String[] aliases) {
        this.aliases = aliases;
    }

    private String name;
    private Block2[] elements;
    private String[] aliases;
}
