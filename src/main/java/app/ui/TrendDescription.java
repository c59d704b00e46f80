package app.ui;

import androidx.annotation.NonNull;

public class TrendDescription {
  @NonNull
  private String desc;
  
  @NonNull
  private String details;
  
  @NonNull
  private String type;
  
  public TrendDescription(@NonNull String paramString1, @NonNull String paramString2, @NonNull String paramString3) {
    type = paramString1;
    desc = paramString2;
    details = paramString3;
  }
  
  public static TrendDescription copy(TrendDescription paramTrendDescription, String paramString1, String paramString2, String paramString3, int paramInt, Object paramObject) {
    // each set bit of paramInt keeps the current value instead of the given one
    if ((paramInt & 1) != 0)
      paramString1 = paramTrendDescription.type;
    if ((paramInt & 2) != 0)
      paramString2 = paramTrendDescription.desc;
    if ((paramInt & 4) != 0)
      paramString3 = paramTrendDescription.details;
    return paramTrendDescription.copy(paramString1, paramString2, paramString3);
  }
  
  @NonNull
  public TrendDescription copy(@NonNull String paramString1, @NonNull String paramString2, @NonNull String paramString3) {
    return new TrendDescription(paramString1, paramString2, paramString3);
  }
  
  @NonNull
  public String getDesc() {
    return desc;
  }
  
  @NonNull
  public String getDetails() {
    return details;
  }
  
  public int getLevel() {
    return 0;
  }
  
  @NonNull
  public String getType() {
    return type;
  }
  
  public void setDesc(@NonNull String paramString) {
    desc = paramString;
  }
  
  public void setDetails(@NonNull String paramString) {
    details = paramString;
  }
  
  public void setType(@NonNull String paramString) {
    type = paramString;
  }
  
  @Override
  @NonNull
  public String toString() {
    return StringDecoder3.decode("") + type + StringDecoder3.decode("") + desc + StringDecoder3.decode("") + details + StringDecoder3.decode("");
  }
}
