package app.ui;

/**
 * A functional interface (callback) that returns a value based
 * on the parameters.
 *
 * @param <T1> the first value
 * @param <T2> the second value
 * @param <T3> the third value
 * @param <T4> the fourth value
 * @param <T5> the fifth value
 * @param <R> the result type
 */
@FunctionalInterface
public interface QuintFunction<T1, T2, T3, T4, T5, R> {

    /**
     * Calls the associated method with 5 parameters.
     *
     * @param t1 the first parameter.
     * @param t2 the second parameter.
     * @param t3 the third parameter.
     * @param t4 the fourth parameter.
     * @param t5 the fifth parameter.
     * @return the value returned for the parameters.
     */
    R call(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5);

}
