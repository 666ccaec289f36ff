// Part of the stand-in for the app's helper library (the maker's, not served): what the config
// request reports to the splash screen.
package app.helper.common.ads;

public interface ConfigCallback {
    void onNewAppAvailable(String url);

    void onConfigLoaded();
}
