/*
 * Holds only Callback, whose three methods report success, a failure with exception details and
 * status code, or an error given as two ints.
 */
package app.common.lib.account.auth.core;

public interface LoginListener {

    // The answer of the sign-in service
    interface Callback {
        void onSuccess();

        void onFailure(String exceptionType, String exceptionMessage, String raw, long requestDate, int statusCode, int count);

        void onError(int errorCode, int errorMessage);
    }
}
