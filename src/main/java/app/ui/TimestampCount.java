package app.ui;

public final class TimestampCount {
  public int count;
  
  public long timestamp;
  
  public TimestampCount(long paramLong, int paramInt) {
    timestamp = paramLong;
    count = paramInt;
  }
}
