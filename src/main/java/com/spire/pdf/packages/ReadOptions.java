package com.spire.pdf.packages;

/**
 * What opens an enveloped recipient's content: a key-transport or key-agreement key, a password
 * or a signer. Each kind is an interface extending this one, and the recipient entry it is given
 * to asks it for what it needs.
 */
public interface ReadOptions {
}
