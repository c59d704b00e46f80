// Stand-in for AdsGreat's AdvanceNative: the placeholder native ad; the area registered for it takes its
// clicks (nothing opens).
package com.adsgreat.base.core;

import android.view.View;

public class AdvanceNative {
    public void registeADClickArea(View area) {
    }
}
