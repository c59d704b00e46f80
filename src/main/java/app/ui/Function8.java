package app.ui;

/**
 * A functional interface (callback) that computes a value based on multiple input values.
 *
 * @param <T1> the first value
 * @param <T2> the second value
 * @param <T3> the third value
 * @param <T4> the fourth value
 * @param <T5> the fifth value
 * @param <T6> the sixth value
 * @param <T7> the seventh value
 * @param <T8> the eighth value
 * @param <R> the result value
 */
public interface Function8<T1, T2, T3, T4, T5, T6, T7, T8, R> extends FunctionMarker {

    /**
     * Calculate a value based on the input values.
     * 根据输入值计算一个值。
     * @param t1 the first value
     * @param t2 the second value
     * @param t3 the third value
     * @param t4 the fourth value
     * @param t5 the fifth value
     * @param t6 the sixth value
     * @param t7 the seventh value
     * @param t8 the eighth value
     * @return the result value
     */
    R call(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7, T8 t8);
}
