package app.ui;

import android.text.TextUtils;

import java.util.HashMap;

public class ReportParams {
  public static HashMap<String, String> buildFromParams(String paramString) {
    HashMap<String, String> hashMap = new HashMap<>();
    hashMap.put("from", paramString);
    return hashMap;
  }
  
  public static HashMap<String, String> buildPageParams(int paramInt) {
    HashMap<String, String> hashMap = new HashMap<>();
    hashMap.put("page", String.valueOf(paramInt));
    return hashMap;
  }
  
  public static HashMap<String, String> buildSourceParams(String paramString) {
    HashMap<String, String> hashMap = new HashMap<>();
    hashMap.put("from", paramString);
    return hashMap;
  }
  
  public static HashMap<String, String> buildWhoParams(String paramString1, String paramString2) {
    HashMap<String, String> hashMap = new HashMap<>();
    if (!TextUtils.isEmpty(paramString1))
      hashMap.put("from", paramString1); 
    hashMap.put("who", paramString2);
    return hashMap;
  }
}
