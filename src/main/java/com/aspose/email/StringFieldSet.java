/*
 * Eleven independent string slots, each with a plain getter and setter, plus ten read-only named
 * getters that return slots 1 through 10 under contact-field names, so a value written with
 * setField5 is read back by getBusinessTelephoneNumber. Nothing is validated or defaulted, and
 * every slot starts null.
 */
package com.aspose.email;

class StringFieldSet {
    /**
     * The slot number is the only link to its meaning; the mapping to names is fixed in the named
     * getters below, so renumbering a slot changes what those getters return.
     */
    private String field1;
    public final String getField1() {
        return field1;
    }
    public final void setField1(String value) {
        field1 = value;
    }
    private String field2;
    public final String getField2() {
        return field2;
    }
    public final void setField2(String value) {
        field2 = value;
    }
    private String field3;
    public final String getField3() {
        return field3;
    }
    public final void setField3(String value) {
        field3 = value;
    }
    private String field4;
    public final String getField4() {
        return field4;
    }
    public final void setField4(String value) {
        field4 = value;
    }
    private String field5;
    public final String getField5() {
        return field5;
    }
    public final void setField5(String value) {
        field5 = value;
    }
    private String field6;
    public final String getField6() {
        return field6;
    }
    public final void setField6(String value) {
        field6 = value;
    }
    private String field7;
    public final String getField7() {
        return field7;
    }
    public final void setField7(String value) {
        field7 = value;
    }
    private String field8;
    public final String getField8() {
        return field8;
    }
    public final void setField8(String value) {
        field8 = value;
    }
    private String field9;
    public final String getField9() {
        return field9;
    }
    public final void setField9(String value) {
        field9 = value;
    }
    private String field10;
    public final String getField10() {
        return field10;
    }
    public final void setField10(String value) {
        field10 = value;
    }
    /**
     * No named getter reads this slot; it is reached only through getField11.
     */
    private String field11;
    public final String getField11() {
        return field11;
    }
    public final void setField11(String value) {
        field11 = value;
    }

    // The contact's values by name, read from the fields in the order in which the contact record
    // is converted (ContactStore.convertContactRecord); field11 has no name its users read.
    final String getGivenName() {
        // Reads field1; setField1 is the matching writer, as there are no named setters.
        return field1;
    }
    final String getSurname() {
        return field2;
    }
    final String getDisplayName() {
        return field3;
    }
    final String getNickname() {
        return field4;
    }
    final String getBusinessTelephoneNumber() {
        // After setField5 with a number string, this returns that same string unchanged.
        return field5;
    }
    final String getCompanyName() {
        return field6;
    }
    final String getDepartmentName() {
        return field7;
    }
    final String getOfficeLocation() {
        return field8;
    }
    final String getJobTitle() {
        return field9;
    }
    final String getEmailAddress() {
        // Slot 10 is the last named slot; the same value is visible through getField10.
        return field10;
    }
}
