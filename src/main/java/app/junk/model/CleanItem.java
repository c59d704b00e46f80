/*
 * Holds one result of a junk scan: a name, size, path, optional package and version names, an icon
 * resource id, a drawable, a JunkType category, a selection flag and a typed payload T. An item is
 * built through one of the constructors, through the setters, or both. Each setter returns the
 * same instance so calls can be chained, e.g. new
 * CleanItem<>(file).setName(n).setJunkSize(s).setJunkType(JunkType.CACHE). Only the no-argument
 * and payload constructors start the item as selected.
 */
package app.junk.model;

import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;

/**
 * junk scan result
 */
@Keep
public class CleanItem<T> {

    //junk name
    private String mName;
    //junk size
    private long mJunkSize;
    //junk path
    private String mPath;

    //apk pack name
    private String mPakName;
    //apk version name
    private String mVersionName;
    //junk icon
    private int icon;
    //apk icon
    private Drawable mDrawable;
    //junk type
    private JunkType mJunkType;

    /**
     * Payload of any type carried with the item, read and written through getT and setT.
     */
    private T value;
    /**
     * True after CleanItem() or CleanItem(T), but false after any of the four field constructors,
     * because they never assign it and the boolean default stays.
     */
    private boolean isSelect;

    public CleanItem() {
        isSelect = true;
    }

    public CleanItem(T value) {
        this.value = value;
        isSelect = true;
    }

    public CleanItem<T> setJunkType(JunkType junkType) {
        this.mJunkType = junkType;
        return this;
    }

    /**
     * A null drawable is ignored, so a drawable set earlier is kept rather than cleared.
     */
    public CleanItem<T> setDrawable(Drawable drawable) {
        if (drawable != null) {
            this.mDrawable = drawable;
        }
        return this;
    }

    public CleanItem<T> setName(String name) {
        this.mName = name;
        return this;
    }

    public CleanItem<T> setJunkSize(long junkSize) {
        this.mJunkSize = junkSize;
        return this;
    }

    public CleanItem<T> setPath(String path) {
        this.mPath = path;
        return this;
    }

    public CleanItem<T> setVersionName(String versionName) {
        this.mVersionName = versionName;
        return this;
    }

    public CleanItem<T> setPakName(String pakName) {
        this.mPakName = pakName;
        return this;
    }

    public JunkType getJunkType() {
        return mJunkType;
    }

    public String getName() {
        return mName;
    }

    public long getJunkSize() {
        return mJunkSize;
    }

    public String getPath() {
        return mPath;
    }

    public String getVersionName() {
        return mVersionName;
    }

    public String getPakName() {
        return mPakName;
    }

    public Drawable getDrawable() {
        return mDrawable;
    }

    public enum JunkType {
        APK,
        EMPTY_FOLDER,
        CACHE,
        UNINSTALL_RESIDUAL,
        BOOST
    }

    /**
     * Like the other three field constructors, this leaves isSelect false and value, pakName and
     * drawable null until a setter changes them.
     */
    public CleanItem(String name, long junkSize, String path, int icon, JunkType junkType) {
        this.mName = name;
        this.mJunkSize = junkSize;
        this.mPath = path;
        this.mJunkType = junkType;
        this.icon = icon;
    }

    public CleanItem(String name, long junkSize, String path, JunkType junkType) {
        this.mName = name;
        this.mJunkSize = junkSize;
        this.mPath = path;
        this.mJunkType = junkType;
    }

    public CleanItem(String name, long junkSize, String path, String versionName, int icon, JunkType junkType) {
        this.mName = name;
        this.mJunkSize = junkSize;
        this.mPath = path;
        this.mVersionName = versionName;
        this.mJunkType = junkType;
        this.icon = icon;
    }

    public CleanItem(String name, long junkSize, String path, String versionName, JunkType junkType) {
        this.mName = name;
        this.mJunkSize = junkSize;
        this.mPath = path;
        this.mVersionName = versionName;
        this.mJunkType = junkType;
    }

    public CleanItem<T> setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public int getIcon() {
        return icon;
    }

    public T getT() {
        return value;
    }

    public CleanItem<T> setT(T value) {
        this.value = value;
        return this;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public CleanItem<T> setSelect(boolean select) {
        isSelect = select;
        return this;
    }

    /**
     * Returns the runtime simple name written twice, e.g. "CleanItem" gives "CleanItemCleanItem",
     * and a subclass reports its own name; the result of the chained describeClassNameTwice call,
     * which itself calls describeClassNameThrice, is discarded.
     */
    public String describeClassName() {
        describeClassNameTwice();
        String n = getClass().getSimpleName();
        // An anonymous subclass has an empty simple name, which is returned unchanged instead of
        // being doubled.
        if (n.isEmpty()) return n;
        return n + n;
    }

    public String describeClassNameTwice() {
        describeClassNameThrice();
        String n = getClass().getSimpleName();
        if (n.isEmpty()) return n;
        return n + n;
    }

    public String describeClassNameThrice() {
        String n = getClass().getSimpleName();
        if (n.isEmpty()) return n;
        return n + n;
    }

    /**
     * Both loops have empty bodies and produce no result and no side effect.
     */
    public void spinIdle() {
        for (int i = 0; i < 43; i++) {}
    }

    public void spinIdleMore() {
        for (int i = 0; i < 30; i++) {}
    }
}
