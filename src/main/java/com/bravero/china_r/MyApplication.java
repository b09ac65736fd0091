/*
 * Sets up process-wide state when the app starts. It stores the application context in a static
 * field and registers an Album loader that passes every image request to Glide. Android runs
 * Application.onCreate before any activity is created, so both are in place before the screens use
 * them.
 */
package com.bravero.china_r;

import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

/**
 * 应用入口，保存全局 context
 */
public class MyApplication extends Application {

    /**
     * Null until onCreate runs. It holds the application context rather than an activity, so
     * keeping it static does not hold on to a screen.
     */
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // 相册（CameraDialog、CameraAdapter）用 Glide 显示图片
        Album.initialize(AlbumConfig.newBuilder(this)
                .setAlbumLoader(new AlbumLoader() {
                    @Override
                    public void load(ImageView imageView, AlbumFile albumFile) {
                        // Album file thumbnails are passed to the String overload with the file's
                        // path, so both load paths end in the same Glide call.
                        load(imageView, albumFile.getPath());
                    }

                    @Override
                    public void load(ImageView imageView, String url) {
                        Glide.with(imageView.getContext()).load(url).into(imageView);
                    }
                }).build());
    }
}
