/*
 * Two-action dialog. The open-location action calls ActivityNavigator.startPackageIntent with this
 * fragment, and the cancel action dismisses the dialog. When an activity result reaches this
 * fragment, it dismisses itself and forwards the request code, result code and data unchanged to
 * the ResultCallback given at construction. onStart sets the window width to the screen width
 * minus 75dp on each side and makes the window background transparent.
 */
package app.feature.home.weather;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.candroidire.projects.ctsknow.R;

import app.ui.DisplayUtils;
import app.ui.ActivityNavigator;

// Dialog asking to open location; reports the activity result to its callback
public class OpenLocationDialog extends DialogFragment {

    private Context mContext;
    private TextView mTvOpenLocation;
    private TextView mTvCancel;
    private ResultCallback mCallback;

    /**
     * Leaves the callback null. An instance built this way, including one recreated by the
     * framework, only dismisses on a result and reports nothing.
     */
    public OpenLocationDialog() {
    }

    public OpenLocationDialog(ResultCallback callback) {
        mCallback = callback;
    }

    private void initView(View view) {
        mTvOpenLocation = view.findViewById(R.id.tv_open_location);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvCancel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        mTvOpenLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startPackageIntent(null, OpenLocationDialog.this);
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
    }

    public String classTag() {
        classLabel();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String classLabel() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.cpcoleadnq, container, false);
        initView(mView);
        return mView;
    }

    @Override
    public void onStart() {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        int screenWidth = DisplayUtils.getScreenWidth();
        // Example: if dpToPx returns 225 on a 1080-pixel-wide screen, the width becomes 1080 - 2 *
        // 225 = 630 pixels.
        int dialogDistanceScreen = (int) DisplayUtils.dpToPx(75.0F);
        // 屏幕宽度 - 两侧与屏幕的距离之和
        params.width = screenWidth - dialogDistanceScreen * 2;
        // The edited attributes take effect only once set back on the window. The transparent
        // background stops the window's default frame drawing around the layout.
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Runs after the window changes, so DialogFragment.onStart shows the dialog already sized.
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 此处选择关闭弹窗
        dismissAllowingStateLoss();
        // dismissAllowingStateLoss does not throw if the result arrives after state was saved.
        // Without a callback, the result is simply dropped after dismissing.
        if (mCallback != null) {
            mCallback.onResult(requestCode, resultCode, data);
        }
    }

    public void spin() {
        for (int i = 0; i < 79; i++) {}
    }

    public void idle() {
        for (int i = 0; i < 43; i++) {}
    }

    public void tick() {
        for (int i = 0; i < 65; i++) {}
    }

    /**
     * Receives the values of onActivityResult exactly as delivered.
     */
    public interface ResultCallback {
        void onResult(int requestCode, int resultCode, @Nullable Intent data);
    }
}
