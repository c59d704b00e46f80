/*
 * Builder-style router. with() takes a context and build() sets a path. The with* methods add
 * extras to one Bundle. navigation() starts the activity whose class name ROUTES maps to that
 * path. greenChannel changes nothing.
 */
package app.animation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.Map;

import ui.RoutePaths;

/** The app's router: opens the screen of a path (ui.RoutePaths) with the extras given. */
public final class Router {
    /** Each path's screen, by class name. */
    private static final Map<String, String> ROUTES = Map.of(
            RoutePaths.EXAM_RESULT, "app.exam.result.ExamResultActivity");

    private final Context context;
    /**
     * Extras build up across with* calls; setting the same key twice keeps the last value.
     */
    private final Bundle extras = new Bundle();
    private String path;

    private Router(Context context) {
        this.context = context;
    }

    public static Router with(Context context) {
        return new Router(context);
    }

    public Router build(String path) {
        this.path = path;
        return this;
    }

    /** Opens the screen without the interceptors (the app has none). */
    public Router greenChannel() {
        return this;
    }

    public Router withSerializable(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    public Router withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public Router withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public void navigation() {
        // build() must have set a path listed in ROUTES before navigation() is called.
        Intent intent = new Intent().setClassName(context, ROUTES.get(path)).putExtras(extras);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, so the
        // flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
