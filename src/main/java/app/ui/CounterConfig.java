/*
 * Adds a mutable count, starting at zero, to the base configuration.
 */
package app.ui;

public class CounterConfig extends BaseConfig {
    public int count = 0;

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
