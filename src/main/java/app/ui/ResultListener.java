package app.ui;

import androidx.annotation.NonNull;

public interface ResultListener {
  void onFailure(@NonNull ResultInfo result);
  
  void onSuccess(@NonNull ResultInfo result);
}
