package app.main.modules.framework.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.ui.ContentLayout;

/** A fragment whose view is its {@link ContentLayout} layout, bound to its binding class. */
public class BaseFragment<B extends ViewDataBinding> extends Fragment {
    protected B mViewDataBind;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewDataBind = DataBindingUtil.inflate(inflater, getClass().getAnnotation(ContentLayout.class).value(), container, false);
        mViewDataBind.setLifecycleOwner(getViewLifecycleOwner());
        return mViewDataBind.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onCreatedAfterContextAccess(view, savedInstanceState);
    }

    /** The view is made and the fragment is attached: set it up. */
    public void onCreatedAfterContextAccess(View view, @Nullable Bundle savedInstanceState) {
    }
}
