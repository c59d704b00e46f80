/*
 * Holds zero or one non-null value, with a null field meaning empty and one shared EMPTY instance
 * returned for every empty result. Callers build it with of, ofNullable or empty, transform it
 * with filter, map and flatMap, and extract with get or an orElse variant. Equality and hash codes
 * follow the wrapped value.
 */
package app.binding;

import shared.Condition;
import shared.Mapper;
import shared.Producer;
import shared.Receiver;
import shared.StringResolver;

import java.io.Serializable;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class Optional<T> implements Serializable {
    private static final long serialVersionUID = 4045316012525848806L;
    /**
     * EMPTY holds no value of any type, so empty() can cast it to any Optional<T>.
     */
    private static final Optional<?> EMPTY = new Optional<>();
    private final T value;

    private Optional() {
        this.value = null;
    }

    private Optional(T value) {
        // of(null) fails here with NullPointerException, so a present Optional never wraps null.
        Objects.requireNonNull(value);
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        return (Optional<T>) EMPTY;
    }

    public static <T> Optional<T> of(T value) {
        return new Optional<>(value);
    }

    public static <T> Optional<T> ofNullable(T value) {
        return value == null ? empty() : of(value);
    }

    public void countTo68Wrapped() {
        countTo86();
        for (int i = 0; i < 68; i++) {}
        countTo86();
    }

    public String doubledSimpleName() {
        duplicatedSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String repeatedSimpleName() {
        duplicatedSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String simpleNameTwice() {
        doubledSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String duplicatedSimpleName() {
        pairedSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String pairedSimpleName() {
        doubledSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Optional)) {
            return false;
        }
        Optional<?> other = (Optional<?>) obj;
        // Compares wrapped values only, so two empties are equal, as are of("a") and another
        // of("a").
        return Objects.equals(value, other.value);
    }

    public Optional<T> filter(Condition<? super T> predicate) {
        Objects.requireNonNull(predicate);
        // A present value the predicate accepts keeps this same object; for of(5) with x > 3 the
        // result is the original, with x > 9 it is empty.
        if (!isPresent()) {
            return this;
        } else {
            return predicate.test(value) ? this : empty();
        }
    }

    public <U> Optional<U> flatMap(Mapper<? super T, Optional<U>> mapper) {
        Objects.requireNonNull(mapper);
        if (!isPresent()) {
            return empty();
        } else {
            Optional<U> r = mapper.apply(value);
            // Unlike map, the mapper's Optional is returned unwrapped and must be non-null, or
            // NullPointerException is thrown.
            return Objects.requireNonNull(r);
        }
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException(StringResolver.resolve(""));
        }
        return value;
    }

    @Override
    public int hashCode() {
        // Objects.hashCode(null) is 0, so every empty instance hashes to 0, matching equals.
        return Objects.hashCode(value);
    }

    public void ifPresent(Receiver<? super T> consumer) {
        if (value != null) {
            // The consumer is only dereferenced when a value is present.
            consumer.accept(value);
        }
    }

    public boolean isPresent() {
        return value != null;
    }

    public <U> Optional<U> map(Mapper<? super T, ? extends U> mapper) {
        Objects.requireNonNull(mapper);
        if (!isPresent()) {
            return empty();
        } else {
            // A mapper result of null becomes empty rather than failing, so mapping of("a") to
            // null yields empty().
            return Optional.ofNullable(mapper.apply(value));
        }
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }

    public T orElseGet(Producer<? extends T> supplier) {
        // The supplier runs only when empty, so its default is built lazily.
        return value != null ? value : supplier.get();
    }

    public <X extends Throwable> T orElseThrow(Producer<? extends X> exceptionSupplier) throws X {
        if (value != null) {
            return value;
        } else {
            // The exception comes from the supplier and is thrown only when empty; its type X is
            // the declared throws type.
            throw exceptionSupplier.get();
        }
    }

    @Override
    public String toString() {
        // Both branches take their text from StringResolver; the present case passes the value
        // into the resolved format pattern.
        return value != null
                ? String.format(StringResolver.resolve(""), value)
                : StringResolver.resolve("");
    }

    public void countTo24() {
        for (int i = 0; i < 24; i++) {}
    }

    public void countTo78() {
        for (int i = 0; i < 78; i++) {}
    }

    public void countTo55() {
        for (int i = 0; i < 55; i++) {}
    }

    public void countTo86() {
        for (int i = 0; i < 86; i++) {}
    }

}
