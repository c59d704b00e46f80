/*
 * Settings-style screen with an action bar and four buttons, each bound in onCreate through
 * bindButton with a decoded label. The buttons clear CacheManager, open AboutActivity, reset a
 * rate-limit count along with several MmkvStore values, and start an activity by intent action.
 * The reset goes through MmkvStore, so it has an effect only after MmkvStore.init has run. The
 * back key closes the screen directly.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.third.party.tts.R;

import core.event.EventHandler;
import app.launch2.CacheManager;
import app.media.ActionBar;
import app.weather.module.base.activity.BaseActivity;
import app.lifecycle.listener.AboutActivity;

import app.ui.ConfigKeys;
import app.ui.IntentDecorator;
import app.ui.StringDecoder3;

public class HomeActivity extends BaseActivity {
    /**
     * Static, because it needs nothing from the activity.
     */
    private static void onClearCacheClick(View view) {
        CacheManager.getInstance().clear();
    }

    private void onAboutClick(View view) {
        // The intent is built with the application context, but the activity's own startActivity
        // launches it.
        startActivity(IntentDecorator.decorate(new Intent(getApplicationContext(), AboutActivity.class)));
    }

    /**
     * Sets ConfigKeys.RateLimiter's count to 0, then writes 0 under seven long keys and two int
     * keys. MmkvStore drops each of these writes silently if its MMKV instance was never
     * initialized.
     */
    private static void onResetCountsClick(View view) {
        ConfigKeys.RateLimiter.setCount(0);
        MmkvStore.putLong(StringDecoder3.decode(""), 0L);
        MmkvStore.putLong(StringDecoder3.decode(""), 0L);
        MmkvStore.putLong(StringDecoder3.decode(""), 0L);
        MmkvStore.putLong(StringDecoder3.decode(""), 0L);
        MmkvStore.putLong(StringDecoder3.decode(""), 0L);
        MmkvStore.putLong(StringDecoder3.decode(""), 0L);
        MmkvStore.putLong(StringDecoder3.decode(""), 0L);
        MmkvStore.putInt(StringDecoder3.decode(""), 0);
        MmkvStore.putInt(StringDecoder3.decode(""), 0);
    }

    private void onButton4Click(View view) {
        // Builds an implicit intent from a decoded action string. If no activity matches it,
        // startActivity throws ActivityNotFoundException.
        startActivity(new Intent(StringDecoder3.decode("")));
    }

    /**
     * The id must resolve to a Button in the current layout. A missing view fails at setText with
     * a NullPointerException, and a view of another type fails at the cast.
     */
    private void bindButton(String text, int id, View.OnClickListener onClickListener) {
        Button button = findViewById(id);
        button.setText(text);
        button.setOnClickListener(onClickListener);
    }

    /**
     * Runs the callback synchronously on the caller's thread.
     */
    public void dispatchEvent(EventHandler.Callback callback) {
        callback.call();
    }

    /**
     * Gives HomeActivityHomeActivity for this class, and an empty string for a class whose simple
     * name is empty. The result of getDoubledSimpleNameAgain is discarded.
     */
    public String getDoubledSimpleName() {
        getDoubledSimpleNameAgain();
        String s = this.getClass().getSimpleName();
        if (s.isEmpty()) return s;
        return s + s;
    }

    public String getDoubledSimpleNameAgain() {
        String s = this.getClass().getSimpleName();
        if (s.isEmpty()) return s;
        return s + s;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        ((ActionBar) findViewById(R.id.view_ActionBar)).setTitle(StringDecoder3.decode(""));
        bindButton(StringDecoder3.decode(""), com.candroidire.projects.ctsknow.R.id.view_Button1, view -> onClearCacheClick(view));
        bindButton(StringDecoder3.decode(""), com.candroidire.projects.ctsknow.R.id.view_Button2, view -> onAboutClick(view));
        bindButton(StringDecoder3.decode(""), com.candroidire.projects.ctsknow.R.id.view_Button3, view -> onResetCountsClick(view));
        bindButton(StringDecoder3.decode(""), com.candroidire.projects.ctsknow.R.id.view_Button4, view -> onButton4Click(view));
    }

    /**
     * Back finishes the activity and returns true to consume the event. Every other key goes to
     * the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        finish();
        return true;
    }

    /**
     * getFrameLayoutId and getContainerId return the same id.
     */
    public int getFrameLayoutId() {
        return com.candroidire.projects.ctsknow.R.id.id_framelayout;
    }

    public int getLayoutId() {
        return com.candroidire.projects.ctsknow.R.layout.cpcoleaees;
    }

    public String getTitleText() {
        return "";
    }

    public int getContainerId() {
        return com.candroidire.projects.ctsknow.R.id.id_framelayout;
    }

    public void spinLonger()          { for (int i = 0; i < 58; i++) { } }

    public void spinLong()   { for (int i = 0; i < 55; i++) { } }

    public void spinBrief()       { for (int i = 0; i < 12; i++) { } }

    public void spinShort()  { for (int i = 0; i < 31; i++) { } }

    public void initExtras(){}
}
