// Part of the stand-in for the app's helper library (the maker's, not served): which choice the
// promo prompt got.
package app.helper.common.ads;

public interface ResultCallback {
    void onResult(boolean accepted);
}
