// Stand-in for Tencent GDT's NativeADEventListener: a native ad's exposure, click, error and status change.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();

    void onADError(AdError error);

    void onADStatusChanged();
}
