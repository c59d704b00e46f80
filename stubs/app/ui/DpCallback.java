// Stand-in for the Douyin content (DP) SDK's load callback (the app names it in app.ui): the data, or an error.
package app.ui;

public interface DpCallback<T> {
    void onSuccess(T data);

    void onError(int code, String msg);
}
