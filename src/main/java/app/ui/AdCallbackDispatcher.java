package app.ui;

import android.view.View;

import app.base.fix.util.ThreadRunner;

import java.text.MessageFormat;

public class AdCallbackDispatcher extends AdUnit implements AdListeners.VideoAdListener {
  public AdListeners.VideoAdListener listener;

  public AdCallbackDispatcher(String paramString1, String paramString2, AdListeners.VideoAdListener paramVideoAdListener) {
    super(paramString1, paramString2);
    listener = paramVideoAdListener;
  }

  private void dispatchClick() {
    listener.onClick();
  }

  private void dispatchClosed() {
    listener.onClosed();
  }

  private void dispatchError(int paramInt, String paramString) {
    listener.onError(paramInt, paramString);
  }

  private void dispatchLoaded(View paramView) {
    listener.onLoaded(paramView);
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
  public void onError(int paramInt, String paramString) {
    logError(MessageFormat.format(StringDecoder3.decode(""), new Object[] { Integer.valueOf(paramInt), paramString }));
    ThreadRunner.post(new Runnable() {
          public void run() {
            dispatchError(paramInt, paramString);
          }
        });
  }

  @Override
  public void onLoaded(View paramView) {
    logEvent(MessageFormat.format(StringDecoder3.decode(""), new Object[] { paramView }));
    ThreadRunner.post(new Runnable() {
          public void run() {
            dispatchLoaded(paramView);
          }
        });
  }
}
