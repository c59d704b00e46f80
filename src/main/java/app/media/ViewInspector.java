/*
 * Times view creation during layout inflation and logs the views that take longer than a
 * threshold. InspectingFactory is a LayoutInflater.Factory2 whose four-argument onCreateView hands
 * creation to the activity's AppCompat delegate and measures it in milliseconds. For slow views
 * that were actually created, it resolves the view id to a field name by reflection and logs it
 * through ErrorLogger.
 */
package app.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.core.base.common.fix.util.AppContextHolder;

import app.ui.ErrorLogger;
import app.ui.StringDecoder3;

import java.lang.reflect.Field;
import java.text.MessageFormat;

public class ViewInspector {

    // Unused filler; these methods call one another without end.
    public String simpleNameTwice() {
        repeatedSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String doubledSimpleName() {
        simpleNameTwice();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String repeatedSimpleName() {
        simpleNameTwice();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void countTo11() {
        for (int i = 0; i < 11; i++) {}
    }

    public void countTo83() {
        for (int i = 0; i < 83; i++) {}
    }

    public static final class InspectingFactory implements LayoutInflater.Factory2 {

        /**
         * The check uses >, so a creation measured at 3 ms is not logged and one at 4 ms is.
         */
        private static final long THRESHOLD_MS = 3L;

        /**
         * Its delegate does the actual view creation; the reference is held for as long as the
         * factory lives.
         */
        private AppCompatActivity activity;

        public InspectingFactory(AppCompatActivity activity) {
            this.activity = activity;
        }

        /**
         * Loads a class whose name is built from a decoded pattern and the app package, then
         * returns the name of the first public field whose int value equals id. If the class
         * cannot be loaded, or a field cannot be read with getInt, the exception is printed and
         * the decoded default is returned. The same default is returned when no field matches.
         */
        private String resolveIdName(int id) {
            try {
                Class idClass = Class.forName(MessageFormat.format(StringDecoder3.decode(""), AppContextHolder.getPackageName()));
                Field[] fields = idClass.getFields();
                for (int i = 0; i < fields.length; i++) {
                    Field field = fields[i];
                    if (field.getInt(null) == id) {
                        return field.getName();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return StringDecoder3.decode("");
        }

        /**
         * Returning null from this older callback leaves creation to the inflater itself.
         */
        @Nullable
        @Override
        public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
            return null;
        }

        @Nullable
        @Override
        public View onCreateView(@Nullable View parent, @NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
            long start = System.currentTimeMillis();
            // The delegate may return null for tags it does not handle. That null is passed on,
            // and the inflater then creates the view itself.
            View view = activity.getDelegate().createView(parent, name, context, attrs);
            long elapsed = (System.currentTimeMillis() - start);
            if (elapsed > THRESHOLD_MS) {
                // Reflection runs only for slow, non-null views, and only after timing has
                // stopped, so the lookup cost is neither measured nor paid for fast views.
                if (view != null) {
                    String idName = resolveIdName(view.getId());
                    // The message pattern receives the tag name, the resolved id name and the
                    // elapsed milliseconds as arguments 0, 1 and 2.
                    ErrorLogger.log(StringDecoder3.decode(""),
                            MessageFormat.format(StringDecoder3.decode(""), name, idName, elapsed));
                }
            }
            return view;
        }
    }

    public static final void attachTo(final AppCompatActivity activity) {
    }
}
