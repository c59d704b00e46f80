package app.ui;

/**
 * A value paired with the duration it represents.
 *
 * @param <T> the value type
 */
public class TimedValue<T> {

    private final T value;
    private final long intervalMillis;

    /**
     * Creates a timed value.
     *
     * @param intervalMillis duration measured in milliseconds
     * @param value          the wrapped value
     */
    public TimedValue(long intervalMillis, T value) {
        this.value = value;
        this.intervalMillis = intervalMillis;
    }

    /**
     * Returns the duration in milliseconds.
     */
    public long getIntervalMillis() {
        return intervalMillis;
    }

    /**
     * Returns the wrapped value.
     */
    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        @SuppressWarnings("unchecked")
        TimedValue<T> other = (TimedValue<T>) obj;
        if (this.intervalMillis != other.intervalMillis) return false;
        if (this.value == null) {
            if (other.value != null) return false;
        } else if (!this.value.equals(other.value)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = prime + (int) (this.intervalMillis ^ (this.intervalMillis >>> 32));
        result = prime * result + (this.value == null ? 0 : this.value.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "TimeInterval [intervalInMilliseconds=" + this.intervalMillis + ", value=" + this.value + "]";
    }
}
