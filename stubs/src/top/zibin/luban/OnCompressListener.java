/*
 * Stand-in, not the real library: replaces top.zibin.luban.OnCompressListener from Luban, which is
 * not served. Written from this app's callers (dialog/CameraDialog and
 * activity/mine/CertificationActivity), which implement these three methods.
 */
package top.zibin.luban;

import java.io.File;

/**
 * Called on the main thread: onStart once, then onSuccess or onError for each picture, in order.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
