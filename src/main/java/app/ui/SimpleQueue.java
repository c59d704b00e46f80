/*
 * A minimal queue contract: offer, poll, peek, an emptiness check and a size.
 */
package app.ui;

public interface SimpleQueue<M> {

    boolean offer(M e);

    M poll();

    boolean isEmpty();

    int size();

    M peek();
}
