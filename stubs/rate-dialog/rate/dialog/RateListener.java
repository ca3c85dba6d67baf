/* Stand-in for the rate dialog library rate.dialog, which cannot be had here: only the members the app calls. */
package rate.dialog;

/** Hears the rating the user gave, 1 to 5 stars. */
public interface RateListener {
    void onRated(int stars);
}
