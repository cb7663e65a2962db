/*
 * Exam-package name for the info package's Selected, adding nothing to it.
 */
package com.midebex.cjdg.exam;

public class Selected extends com.midebex.cjdg.info.Selected {
}
