/*
 * Masks the field's text through a TransformationMethod. The masked sequence reports the real
 * length and wraps real sub-sequences, so cursor positions still line up, while every character
 * reads as a bullet. Nothing changes when focus moves.
 */
package com.telterio.applock;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

/**
 * Shows every typed digit of the PIN field as a dot.
 */
public class CustomTextWatcher implements TransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new PasswordCharSequence(source);
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    }

    /**
     * Keeps a reference to the source, so length and subSequence always reflect the field's text.
     */
    private static class PasswordCharSequence implements CharSequence {
        private CharSequence mSource;

        PasswordCharSequence(CharSequence source) {
            mSource = source;
        }

        /**
         * The index is not checked, so every position yields the same bullet.
         */
        public char charAt(int index) {
            return '\u2022';
        }

        public int length() {
            return mSource.length();
        }

        public CharSequence subSequence(int start, int end) {
            return new PasswordCharSequence(mSource.subSequence(start, end));
        }

        /**
         * Gives one bullet per source character, e.g. "1234" becomes four bullets, so the text
         * form never holds the digits.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < length(); i++) {
                sb.append(charAt(i));
            }
            return sb.toString();
        }
    }
}
