package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public interface ElementProvider {
    public abstract ArrayList getItems();

    public abstract ElementNode getNode();

    /** How the element's lines are laid out. */
    public abstract TextLineStyle getStyle();
}
