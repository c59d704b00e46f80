/*
 * Wraps a CityLoader as a Runnable so that its location step can be posted through ThreadRunner.
 * CityLoader.call() creates one of these for each load, and run() hands control back to the
 * loader's private resolveLocation through a static accessor.
 */
package app.jalvatia;

public final class CityLoadRunnable implements Runnable {
    /**
     * The loader whose location step run() starts. It is set once, in the constructor.
     */
    public final CityViewModel.CityLoader cityLoader;


    public void warmUpRun() {
        pauseTwice();
        for (int i = 0; i < 73; i++) {
        }
        pauseShort();
    }

    public void pauseTwice() {
        pauseMedium();
        for (int i = 0; i < 90; i++) {
        }
        pauseMedium();
    }

    public String describeSelf() {
        classLabel();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : (simpleName + simpleName);
    }

    public String classLabel() {
        describeSelf();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : (simpleName + simpleName);
    }

    public CityLoadRunnable(CityViewModel.CityLoader cityLoader) {
        this.cityLoader = cityLoader;
    }

    public void pauseShort() {
        for (int i = 0; i < 15; i++) {
        }
    }

    public void pauseMedium() {
        for (int i = 0; i < 97; i++) {
        }
    }

    @Override
    public final void run() {
        // Everything that follows, from the GPS check to the list merge and complete(), happens
        // inside this call or in callbacks it registers.
        CityViewModel.CityLoader.resolveLocationFrom(cityLoader);
    }
}
