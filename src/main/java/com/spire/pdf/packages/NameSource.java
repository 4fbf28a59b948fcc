package com.spire.pdf.packages;

/**
 * The credentials a request answers a server's challenge with, given for the address and the
 * authentication type: FontResolver, under the name FontNames (a single user name, password and
 * domain for every address) implements it by.
 */
public interface NameSource extends FontResolver {
}
