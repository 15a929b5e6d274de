/*
 * Declares an empty SetPayActivity class with no fields or methods.
 */
package com.sollevia.linkim.module.mine;

public class SetPayActivity {
}
