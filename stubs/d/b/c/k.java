// Stand-in for the compat activity base (AppCompat's activity under a short name), which is
// served only as an AAR: the screens need no more than a plain Activity.
package d.b.c;

import android.app.Activity;

public class k extends Activity {
}
