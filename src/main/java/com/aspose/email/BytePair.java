/*
 * Plain holder for two package-visible byte fields, with no behavior.
 */
package com.aspose.email;

class BytePair {
    byte first;
    byte second;

    protected BytePair() {
    }

}
