/*
 * A function from three arguments to one result, usable as a lambda.
 */
package support;

@FunctionalInterface
public interface TripleFunction<A, B, C, R> {
    R call(A first, B second, C third);
}
