// Stand-in for the Douyin content SDK's widget (com.bytedance.sdk.dp.IDPWidget): its page as a fragment.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();
}
