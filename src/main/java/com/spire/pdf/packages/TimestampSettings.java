package com.spire.pdf.packages;

/**
 * The time-stamping settings a signature may be built with (ChoiceNamesA.signWithTimestamp). The
 * signed-data builder takes them but reads nothing from them yet, so they carry no members.
 */
public class TimestampSettings {
}
