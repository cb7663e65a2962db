// Stands for the Hyphenate chat SDK (io.hyphenate:hyphenate-chat): the IM service can't be had, so this plain
// stand-in holds only the members the app calls. Nothing logs in, connects, sends or receives.
package com.hyphenate.chat;

/** The content of a message. */
public abstract class EMMessageBody {
}
