/*
 * Wraps another DateTimeConverter under a different name. getName returns the alias, and the
 * pattern, local name, order and calendars all come from the wrapped converter.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

class RenamedTag extends DateTimeConverter {
    private final String aliasName;
    private final DateTimeConverter target;

    RenamedTag(DateTimeConverter tagTarget, String tagAlias) {
        this.aliasName = tagAlias;
        this.target = tagTarget;
    }

    @Override
    String getName() {
        // The alias is the only value that differs from the target.
        return this.aliasName;
    }

    @Override
    String getPattern() {
        return this.target.getPattern();
    }

    @Override
    String getLocalName() {
        return this.target.getLocalName();
    }

    @Override
    int getOrder() {
        return this.target.getOrder();
    }

    @Override
    List<CalendarInfo> getCalendars() {
        return this.target.getCalendars();
    }
}
