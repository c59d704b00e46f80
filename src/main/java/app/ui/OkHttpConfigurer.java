/*
 * Callback given an OkHttpClient.Builder to adjust in place.
 */
package app.ui;

import okhttp3.OkHttpClient;

@FunctionalInterface
public interface OkHttpConfigurer {
  void configure(OkHttpClient.Builder builder);
}
