// Stand-in for the Douyin content SDK (com.bytedance.sdk.dp): its widget factory; a news widget's page is
// a plain grey view with the word "News", as the ads' stand-ins are grey "Ad" views.
package com.bytedance.sdk.dp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public final class DPSdk {
    private DPSdk() {
    }

    public static IDPWidgetFactory factory() {
        return params -> {
            Fragment page = new NewsFragment();
            return () -> page;
        };
    }

    /** A news widget's page. */
    public static class NewsFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView view = new TextView(inflater.getContext());
            view.setText("News");
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.rgb(0x21, 0x21, 0x21));
            view.setBackgroundColor(Color.rgb(0x9E, 0x9E, 0x9E));
            return view;
        }
    }
}
