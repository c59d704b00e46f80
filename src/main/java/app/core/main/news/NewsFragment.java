/*
 * Shows one news item inside a fragment: newInstance stores an id in the arguments, loadData reads
 * it back and asks ConfigManager for that id's URL, and a NewsLoader turns the URL into a child
 * fragment. The three views found in initViews work as a small state display, switching between a
 * loading spinner, a no-data image and a container that hosts the loaded child. initViews has to
 * run before loadData, because loadNews touches those views and the contentLoader that initViews
 * creates.
 */
package app.core.main.news;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import app.core.main.res.R;
import app.core.main.data.config.ConfigManager;

import ui.NewsSource;
import app.ui.StringCodec;
import ui.NewsLayout;
import ui.NewsLoader;
import ui.NewsTracker;

public class NewsFragment extends BaseFragment {
    
    /**
     * Bundle key shared by newInstance and readArguments, so both sides must use this same
     * constant.
     */
    public static final String ARG_KEY = StringCodec.decode("");
    
    public String newsId;
    
    public NewsLoader contentLoader;
    
    public ProgressBar loadingView;
    public ImageView noDataView;
    public FrameLayout newsContainer;

    /**
     * Only place the arguments are set; a fragment made with the plain constructor carries no
     * arguments for readArguments to read.
     */
    public static NewsFragment newInstance(String newsId) {
        Bundle args = new Bundle();
        args.putString(ARG_KEY,newsId);
        NewsFragment homeNewsFragment = new NewsFragment();
        homeNewsFragment.setArguments(args);
        return homeNewsFragment;
    }

    @Override
    public void initViews(View view) {
        noDataView = view.findViewById(R.id.i_iv_no_data);
        loadingView = view.findViewById(R.id.i_pb_loading);
        newsContainer = view.findViewById(R.id.i_layout_news);

        contentLoader = new NewsLoader();
    }

    @Override
    public View createView(Context context) {
        return new NewsLayout().createView(context);
    }

    @Override
    public void loadData() {
        readArguments();
    }
    
    /**
     * Reads the id back, then starts the load right away, so newsId is always set before loadNews
     * runs.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        newsId = arguments.getString(ARG_KEY);
        loadNews();
    }
    
    private void loadNews() {
        // The URL is looked up from the app config on every load, so it reflects the config at the
        // moment loadData runs.
        String newsUrl = ConfigManager.get(getContext()).getConfig().getNewsUrl(newsId);
        // An empty URL, or one equal to the decoded constant, counts as no content: the no-data
        // image is shown, the other views are hidden, and the loader is never started.
        if (TextUtils.isEmpty(newsUrl) || StringCodec.decode("").equals(newsUrl)) {
            noDataView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            newsContainer.setVisibility(View.GONE);
            return;
        }
        contentLoader.load(getActivity(), newsUrl, new NewsSource.Callback() {
            
            @Override
            public void onEvent(int requestId) {}

            @Override
            public void onStateChanged(int state) {
                
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onLoaded(Fragment newsFragment) {
                // The load can finish after the fragment has left its host; then only visibility
                // changes, and no tracking or child transaction is attempted, since both need a
                // context.
                if (isDetached() || getContext() == null) {
                    loadingView.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                    return;
                }
                loadingView.setVisibility(View.GONE);
                // A null child from the loader means there is nothing to show, so the container
                // keeps whatever visibility it had.
                if (newsFragment == null) {
                    noDataView.setVisibility(View.VISIBLE);
                } else {
                    noDataView.setVisibility(View.GONE);
                    newsContainer.setVisibility(View.VISIBLE);
                    // Open and show are both recorded, with the same id and value, before the
                    // child is attached.
                    NewsTracker.getInstance().trackOpen(getContext(), newsId, 15);
                    NewsTracker.getInstance().trackShow(getContext(), newsId, 15);
                    // commitAllowingStateLoss lets the replace go through even after this
                    // fragment's state was saved, at the cost that the child may not be restored
                    // later.
                    getChildFragmentManager().beginTransaction().replace(R.id.i_layout_news, newsFragment).commitAllowingStateLoss();
                }
            }

            @Override
            public void onError(int code, String errorMsg) {

            }
        });
    }


public String classNameTwice() {
this.duplicatedClassName();
String s = NewsFragment.this.getClass().getSimpleName();
if (s.isEmpty()) {
return s;
}
return s + s;
}
public void countToThirty() {
for (int m = 0; m < 30; m += 1) {
}
}
public String doubledClassName() {
this.duplicatedClassName();
String s = NewsFragment.this.getClass().getSimpleName();
if (s.isEmpty()) {
return s;
}
return s + s;
}
public void countToFiftySeven() {
for (int m = 0; m < 57; m += 1) {
}
}
public String repeatedClassName() {
this.duplicatedClassName();
String s = NewsFragment.this.getClass().getSimpleName();
if (s.isEmpty()) {
return s;
}
return s + s;
}
public void countToEightyEight() {
for (int m = 0; m < 88; m += 1) {
}
}
public String duplicatedClassName() {
this.pairedClassName();
String s = NewsFragment.this.getClass().getSimpleName();
if (s.isEmpty()) {
return s;
}
return s + s;
}
public String pairedClassName() {
this.duplicatedClassName();
String s = NewsFragment.this.getClass().getSimpleName();
if (s.isEmpty()) {
return s;
}
return s + s;
}
}
