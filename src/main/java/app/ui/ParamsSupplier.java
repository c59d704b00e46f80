package app.ui;

import java.util.Map;

/** The parameters that go with each request to the app's servers. */
public interface ParamsSupplier {
    Map<String, String> get();
}
