/*
 * Empty package-private class with no fields or methods.
 */
package com.midebex.cjdg.pkactivity;

class QuizDetailsInfo {
}
