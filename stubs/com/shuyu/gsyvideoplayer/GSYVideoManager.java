// Stand-in for GSYVideoPlayer's GSYVideoManager (not served here): the app has no video player, so no
// video is ever full screen.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

public class GSYVideoManager {

    /** Leaves a full-screen video if one is shown; answers whether it did. */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }
}
