/*
 * Declares dwq, an empty public class with no fields or methods.
 */
package com.sollevia.linkim.module;

public class dwq {
}
