package com.aspose.email.internal.lookup;

public class StringSwitchMap {
}
