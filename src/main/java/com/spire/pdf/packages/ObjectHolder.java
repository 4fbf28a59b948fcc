/*
 * A plain mutable holder for an index, a value, an active flag and an owning ContentRecorder. Each
 * field has a getter and a setter, and nothing here keeps the fields consistent with one another.
 */
package com.spire.pdf.packages;

public class ObjectHolder {

    private int index;
    private Object value;
    private boolean active;

    private ContentRecorder owner;

    public ContentRecorder getOwner() {
        return owner;
    }

    public int getIndex() {
        return index;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }



    public void setOwner(ContentRecorder owner) {
        this.owner = owner;
    }


    //<editor-fold defaultstate="collapsed" desc="Set/Get boolean value of isActive property. ">

    public void setActive(boolean value) {
        this.active = value;
    }

    public boolean isActive() {
        return active;
    }

    //</editor-fold>

    public void setIndex(int index) {
        this.index = index;
    }

}
