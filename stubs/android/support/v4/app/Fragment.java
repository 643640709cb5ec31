/*
 * Stand-in for the support library's Fragment: the platform Fragment, hosted by an activity's
 * getFragmentManager().
 */
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
