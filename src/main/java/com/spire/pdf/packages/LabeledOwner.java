package com.spire.pdf.packages;

public final class LabeledOwner {
    public Owner getOwner() {
        return owner;
    }

    public LabeledOwner(String label, Owner owner)
    {
        this.label = label;
        this.owner = owner;
    }
    private Owner owner;
    private String label;
    public String getLabel() {
        return label;
    }
}
