/*
 * An AppCompatActivity base that adds name helpers and empty-loop methods. Each name helper
 * returns the runtime class's simple name written twice. The helpers call one another in a chain
 * that ends at getActivityName, and each caller discards the inner result.
 */
package app.cleaner.core.module.home.tools.common;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    /**
     * Calls getSimpleNameLabel first, which in turn reaches getActivityName. For a subclass named
     * HomeActivity the result is "HomeActivityHomeActivity".
     */
    public String getSimpleNameTag() {
        getSimpleNameLabel();
        String simpleName = getClass().getSimpleName();
        // An anonymous subclass has an empty simple name, so it comes back as the empty string
        // rather than being doubled.
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String getSimpleNameLabel() {
        getActivityName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Goes through getSimpleNameTag, so one call walks three helpers before building the same
     * doubled name.
     */
    public String getActivityTag() {
        getSimpleNameTag();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String getActivityLabel() {
        getSimpleNameLabel();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String getActivityName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Only counts from 0 to 33 and touches no field or view; the other idle methods differ only in
     * their count.
     */
    public void idleLoop() {
        for (int i = 0; i < 34; i++) {
            // empty loop
        }
    }

    public void idleSpin() {
        for (int i = 0; i < 81; i++) {
            // empty loop
        }
    }

    public void idleWait() {
        for (int i = 0; i < 66; i++) {
            // empty loop
        }
    }

    public void idleTick() {
        for (int i = 0; i < 74; i++) {
            // empty loop
        }
    }
}
