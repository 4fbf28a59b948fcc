/*
 * Pairs a numeric status code with a description. hashCode and equals both go through the
 * formatted toString text, so two statuses are equal exactly when that text matches.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;

public class CommandStatus {
    protected int statusCodefield;

    protected String descriptionfield;

    public CommandStatus(int statusCode, String description) {
        statusCodefield = statusCode;
        descriptionfield = description;
    }

    public String getDescription() {
        return descriptionfield;
    }

    public int getStatusCode() {
        return statusCodefield;
    }

    @Override
    public String toString() {
        return StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{ArrayHelper.box(getStatusCode()), getDescription()});
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // A null result from the cast, checked below, makes equals return false.
        CommandStatus s = ArrayHelper.safeCast(obj, CommandStatus.class);
        return s != null && StringHelper.areEqual(this.toString(), s.toString());
    }
}
