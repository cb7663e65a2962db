/*
 * Exam-package name for the info package's Answerids, adding nothing to it.
 */
package com.midebex.cjdg.exam;

public class Answerids extends com.midebex.cjdg.info.Answerids {
}
