/*
 * Mutable pair of a timestamp and a count, both held in public fields.
 */
package app.ui;

public final class TimestampCount {
  public int count;
  
  public long timestamp;
  
  public TimestampCount(long timestamp, int count) {
    this.timestamp = timestamp;
    this.count = count;
  }
}
