package app.core.sdk.launcher;

import android.content.Context;

/** Opens an entry-ad slot's content page; that page is the content SDK's, which is not served, so there is none to open. */
public final class AdLauncher {
    private AdLauncher() {
    }

    public static void launch(Context context, String id) {
    }
}
