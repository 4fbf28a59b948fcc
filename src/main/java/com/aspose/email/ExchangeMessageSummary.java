/*
 * Message info carrying a text value, five flags that have setters only, and a time held in one
 * DateTime object that the constructor creates.
 */
package com.aspose.email;

import com.aspose.email.system.DateTime;

class ExchangeMessageSummary extends ExchangeMessageInfo {
    String getText() {
        return text;
    }
    void setText(String value) {
        text = value;
    }
    private String text;
    final void setFlagOne(boolean value) {
        flagOne = value;
    }
    private boolean flagOne;
    final void setFlagTwo(boolean value) {
        flagTwo = value;
    }
    private boolean flagTwo;
    final void setFlagThree(boolean value) {
        flagThree = value;
    }
    private boolean flagThree;
    final void setFlagFour(boolean value) {
        flagFour = value;
    }
    private boolean flagFour;
    final void setFlagFive(boolean value) {
        flagFive = value;
    }
    private boolean flagFive;
    private DateTime time;
    final void setTime(DateTime value) {
        // Passes the constructor-made DateTime to value.CloneTo, so the field is never reassigned;
        // a null argument throws NullPointerException.
        value.CloneTo(this.time);
    }
    public ExchangeMessageSummary() {
        time = new DateTime();
    }
}
