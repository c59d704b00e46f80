/*
 * Relays ad events to a wrapped VideoAdListener. Each callback it receives is first logged through
 * logEvent or logError, then handed to ThreadRunner.post as a task that calls the matching private
 * dispatch method, which forwards the event to the listener. The listener field is read when each
 * posted task runs, not when the event arrives, so it must be non-null by then, and reassigning it
 * before that point changes who receives the event.
 */
package app.ui;

import android.view.View;

import app.base.fix.util.ThreadRunner;

import java.text.MessageFormat;

public class AdCallbackDispatcher extends AdUnit implements AdListeners.VideoAdListener {
  public AdListeners.VideoAdListener listener;

  public AdCallbackDispatcher(String name, String type, AdListeners.VideoAdListener listener) {
    super(name, type);
    this.listener = listener;
  }

  private void dispatchClick() {
    listener.onClick();
  }

  private void dispatchClosed() {
    listener.onClosed();
  }

  /**
   * Receives the code and message captured by the posting onError, so the listener sees the same
   * values that were logged.
   */
  private void dispatchError(int code, String message) {
    listener.onError(code, message);
  }

  private void dispatchLoaded(View view) {
    listener.onLoaded(view);
  }

  private void dispatchShow() {
    listener.onAdShow();
  }

  @Override
  public void onAdShow() {
    logEvent(StringDecoder3.decode(""));
    ThreadRunner.post(new Runnable() {
          public void run() {
            dispatchShow();
          }
        });
  }

  @Override
  public void onClick() {
    logEvent(StringDecoder3.decode(""));
    ThreadRunner.post(new Runnable() {
          public void run() {
            dispatchClick();
          }
        });
  }

  @Override
  public void onClosed() {
    logEvent(StringDecoder3.decode(""));
    ThreadRunner.post(new Runnable() {
          public void run() {
            dispatchClosed();
          }
        });
  }

  @Override
  public void onError(int code, String message) {
    // Errors go through logError rather than logEvent, with the code and message formatted into
    // the decoded pattern.
    logError(MessageFormat.format(StringDecoder3.decode(""), code, message));
    ThreadRunner.post(new Runnable() {
          public void run() {
            dispatchError(code, message);
          }
        });
  }

  @Override
  public void onLoaded(View view) {
    logEvent(MessageFormat.format(StringDecoder3.decode(""), view));
    ThreadRunner.post(new Runnable() {
          public void run() {
            dispatchLoaded(view);
          }
        });
  }
}
