package app.ui;

import android.content.Intent;

// Prepares the intents the app opens its own screens with.
public final class IntentDecorator {
    private IntentDecorator() {
    }

    // Callers start these from an activity, some for a result, so no task flag is added here.
    public static Intent decorate(Intent intent) {
        return intent;
    }

    public static Intent newTask(Intent intent) {
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
