/*
 * Declares state queries, flushing, completion and task attachment for a stream sink.
 */
package app.ui;

import app.client.module.task.event.stream.dispatch.BaseTask;

public interface StreamSink {
  boolean isCancelled();

  boolean isClosed();

  void flush();

  boolean isEmpty();

  BaseTask attach(BaseTask call);

  void complete();
}
