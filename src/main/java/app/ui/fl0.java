package app.ui;

public interface fl0<M> {

    boolean offer(M e);

    M poll();

    boolean isEmpty();

    int size();

    M peek();
}
