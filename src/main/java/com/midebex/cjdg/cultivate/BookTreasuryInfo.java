/*
 * Declares an empty public class with no declared members.
 */
package com.midebex.cjdg.cultivate;

public class BookTreasuryInfo {
}
