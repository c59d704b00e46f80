/*
 * Base listener with empty bodies for status, message, result, cancel and failure events, so
 * subclasses override only the callbacks they need.
 */
package app.ui;

public abstract class EventListenerAdapter {

    public void onStatus(int status) {
    }

    public void onMessage(String message) {
    }

    public void onResult(String text, int recorderDuration, String recognitionJson) {
    }

    public void onCancel(String description) {
    }

    public void onFailure(String description) {
    }

}
