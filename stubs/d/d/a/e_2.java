// Stand-in for the custom-tab intent (the browser library's, under a short name): the intent and
// its start options; a(Context, Uri) opens the URL with them.
package d.d.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class e_2 {
    public final Intent a_4;
    private final Bundle startOptions;

    public e_2(Intent intent, Bundle startOptions) {
        this.a_4 = intent;
        this.startOptions = startOptions;
    }

    public void a(Context context, Uri uri) {
        a_4.setData(uri);
        context.startActivity(a_4, startOptions);
    }
}
