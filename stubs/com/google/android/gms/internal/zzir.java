// Stand-in for the one internal class of Google's SDK that DrawView calls: runs a task on the
// main thread, at once when called there, else posted to the main looper.
package com.google.android.gms.internal;

import android.os.Handler;
import android.os.Looper;

public final class zzir {

    private zzir() {
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
