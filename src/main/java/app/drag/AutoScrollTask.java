/*
 * Drives a banner's automatic scrolling from a Timer. Each tick posts an AutoScrollRunnable
 * through ThreadRunner. That runnable later calls runAdvance, which steps the banner position and
 * inserts the next item at the front of its adapter.
 */
package app.drag;

import app.base.fix.util.ThreadRunner;

import app.ui.CollectionUtils;

import java.util.TimerTask;

class AutoScrollTask extends TimerTask {
    public final BannerPager banner;

    public AutoScrollTask(BannerPager banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        // The tick itself touches no banner state; the change happens in advanceAndNotify once the
        // posted runnable runs.
        ThreadRunner.post(new AutoScrollRunnable(this));
    }

    private void advanceAndNotify() {
        if (!CollectionUtils.isEmpty(banner.items)) {
            // Wraps around: with three items and position 2, position becomes 3, reaches the size
            // and resets to 0.
            banner.position++;
            if (banner.position >= banner.items.size()) {
                banner.position = 0;
            }
            // The item goes in at index 0 and notifyItemInserted(0) reports that same index, so
            // the adapter and its observers stay in step.
            banner.adapter.insertItem(0, banner.items.get(banner.position));
            banner.adapter.notifyItemInserted(0);
        }
    }

    public static void runAdvance(AutoScrollTask task) {
        task.advanceAndNotify();
    }

}
