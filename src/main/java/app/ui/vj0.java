package app.ui;

/** The base of EmptyObservable: subscribing hands the observer to o000OoO. */
public abstract class vj0<T> {
    public abstract void o000OoO(Observer3<? super T> observer);
}
