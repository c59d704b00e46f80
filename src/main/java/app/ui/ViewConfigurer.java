/*
 * Chainable view setup: each setter returns a ViewConfigurer, so calls can be chained before
 * apply().
 */
package app.ui;

import android.view.View;

import androidx.annotation.IdRes;

public interface ViewConfigurer {
    ViewConfigurer setMargins(int v1, int v2, int v3);

    ViewConfigurer setTextForId(@IdRes int id, String text);

    ViewConfigurer setVisibility(int visibility);

    ViewConfigurer addView(View view);

    void apply();
}
