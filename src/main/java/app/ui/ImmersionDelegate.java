/*
 * Turns a fragment's user-visible hint and view-creation state into callbacks on its
 * ImmersionOwner. onLazyBeforeView runs the first time the fragment is visible, from onPreCreated
 * or dispatchVisibility. onLazyAfterView runs the first time it is visible with its view created,
 * from onCreated or dispatchVisibility. While visible with a view, the immersion bar is reapplied
 * when enabled and onVisible fires, while onPause or a hidden dispatch fires onInvisible. After
 * release, every method skips its work.
 */
package app.ui;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class ImmersionDelegate {
    private boolean viewCreated;
    private boolean lazyBeforeDone;
    private boolean lazyAfterDone;
    private Fragment fragment;
    private ImmersionOwner owner;


    /**
     * Throws IllegalArgumentException unless the fragment itself implements ImmersionOwner, so
     * owner is non-null until release.
     */
    public ImmersionDelegate(Fragment fragment) {
        this.fragment = fragment;
        if (fragment instanceof ImmersionOwner) {
            owner = (ImmersionOwner) fragment;
        }else {
            throw new IllegalArgumentException("Fragment请实现ImmersionOwner接口");
        }
    }

    /**
     * The one-shot flags make each lazy callback run at most once, while the immersion bar setup
     * and onVisible repeat on every visible call made after the view exists.
     */
    public void dispatchVisibility(boolean isResume){
        if(fragment != null){
            if(fragment.getUserVisibleHint()){
                if(!lazyBeforeDone){
                    owner.onLazyBeforeView();
                    lazyBeforeDone = true;
                }
                if(viewCreated && fragment.getUserVisibleHint()){
                    if(owner.immersionBarEnabled()){
                        owner.initImmersionBar();
                    }
                    if(!lazyAfterDone){
                        owner.onLazyAfterView();
                        lazyAfterDone = true;
                    }
                    owner.onVisible();
                }
            }else{
                // onInvisible is not sent before the view exists.
                if(viewCreated){
                    owner.onInvisible();
                }
            }
        }
    }

    public boolean isUserVisible(){
        if(fragment != null){
            return fragment.getUserVisibleHint();
        }
        return false;
    }


    /**
     * Marks the view as created so that later dispatchVisibility calls can reach onVisible. If the
     * fragment is already visible, it does the after-view setup here but leaves onVisible to other
     * calls.
     */
    public void onCreated(@Nullable Bundle savedInstanceState) {
        this.viewCreated = true;
        if(fragment != null && fragment.getUserVisibleHint()){
            if(owner.immersionBarEnabled()){
                owner.initImmersionBar();
            }
            if(!lazyAfterDone){
                owner.onLazyAfterView();
                lazyAfterDone = true;
            }
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if(fragment != null && fragment.getUserVisibleHint()){
            if(owner.immersionBarEnabled()){
                owner.initImmersionBar();
            }
            owner.onVisible();
        }
    }

    public void onPreCreated(@Nullable Bundle savedInstanceState) {
        if(fragment != null){
            if(fragment.getUserVisibleHint() && !lazyBeforeDone){
                owner.onLazyBeforeView();
                lazyBeforeDone = true;
            }
        }
    }

    /**
     * Only flips the hint; no callback fires until a later dispatchVisibility or onResume call.
     */
    public void setHidden(boolean hidden) {
        if(fragment != null){
            fragment.setUserVisibleHint(!hidden);
        }
    }

    public void release() {
        fragment = null;
        owner = null;
    }

    /**
     * Fires onInvisible whatever the visibility hint is, unless the delegate has been released.
     */
    public void onPause() {
        if(fragment != null){
            owner.onInvisible();
        }
    }

    public void onResume() {
        if(fragment != null && fragment.getUserVisibleHint()){
            owner.onVisible();
        }
    }
}
