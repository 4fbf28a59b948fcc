/*
 * Pair of strings with no setters, compared on both key and value, with a hash drawn from the same
 * two strings so equal pairs hash alike.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

class KeyValuePair2 {
    private String key;
    final String getKey() {
        return this.key;
    }
    private String value;
    final String getValue() {
        return this.value;
    }
    KeyValuePair2() {
    }
    KeyValuePair2(String key, String value) {
        this.key = key;
        this.value = value;
    }
    @Override
    public boolean equals(Object o) {
        KeyValuePair2 other = (KeyValuePair2)o;
        return o != null && StringHelper.areEqual(this.getKey(), other.getKey()) && StringHelper.areEqual(this.getValue(), other.getValue());
    }
    @Override
    public int hashCode() {
        // Hashes value then key as one string: key "k" and value "v" hash as "vk".
        return StringHelper.concat(new String[] {this.getValue(), this.getKey()}).hashCode();
    }
}
