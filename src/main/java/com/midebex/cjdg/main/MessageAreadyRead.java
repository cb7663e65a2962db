/*
 * Declares an empty class with no fields, methods or constructors of its own.
 */
package com.midebex.cjdg.main;

public class MessageAreadyRead {
}
