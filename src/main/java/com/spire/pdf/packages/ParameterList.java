/*
 * Holds a List of NamedValue4 built either empty or from a given list. getParameters returns that
 * internal List itself, untyped, so changes made by callers show up here.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

public class ParameterList {
    private List<NamedValue4> parameters;

    public ParameterList(IGenericList<NamedValue4> parameters) {
        this.parameters = new List<NamedValue4>(parameters);
    }

    public List getParameters() {
        return parameters;
    }

    public ParameterList() {
        this.parameters = new List<NamedValue4>();
    }
}
