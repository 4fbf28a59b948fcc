/*
 * Holds a TypeDescriptor result in a package-visible field that other classes assign directly and
 * callers read through getResult.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.TypeDescriptor;

class ResultHolder {

    TypeDescriptor result;

    public final TypeDescriptor getResult() {
        return this.result;
    }

}
