package com.spire.pdf.packages;

/**
 * Reads and writes a user-select value (UserSelectValue) as the CSS text it is kept as.
 */
public class UserSelectConverter extends TextValueConverter<UserSelectValue> {
    public UserSelectConverter() {
        // The text is kept by UserSelectValue's constructor as it stands.
        super(UserSelectValue::new);
    }
}
