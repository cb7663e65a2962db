/*
 * Makes com.midebex.cjdg.util.UtileUse reachable from this package, adding no members.
 */
package com.midebex.cjdg.task;

public class UtileUse extends com.midebex.cjdg.util.UtileUse {
}
