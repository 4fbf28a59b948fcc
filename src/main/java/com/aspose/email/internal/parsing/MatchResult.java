package com.aspose.email.internal.parsing;

public class MatchResult {
}
