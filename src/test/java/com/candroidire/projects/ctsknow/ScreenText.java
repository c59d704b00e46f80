/*
 * Walks a view tree depth-first, either to collect the texts of shown TextViews or to find the
 * TextView whose text equals a given string.
 */
package com.candroidire.projects.ctsknow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The texts a person would see: every shown TextView in a view tree, in drawing order. */
public final class ScreenText {
    private ScreenText() {
    }

    public static List<String> of(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** The view in the tree that shows {@code text}, or null. */
    public static View find(View view, String text) {
        // contentEquals compares characters, so styled text matches too; unlike collect, find does
        // not check isShown.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view's children are hidden too, so the whole subtree is skipped at once.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Null and empty texts are left out, so blank labels add no entries.
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
