package com.bravero.china_r.manager;

import android.content.Context;

import com.db.greendao.DaoMaster;
import com.db.greendao.DaoSession;

/**
 * 数据库管理：一个进程只打开一次本地数据库（搜索历史、上传图片）
 */
public class DaoManager {

    private static final String DB_NAME = "china_r.db";
    private static DaoManager manager;

    private Context appContext;
    private DaoMaster.OpenHelper helper;
    private DaoSession daoSession;

    private DaoManager() {
    }

    public static synchronized DaoManager getInstance() {
        if (manager == null) {
            manager = new DaoManager();
        }
        return manager;
    }

    /**
     * Opens the database on the first call; later calls with the same application keep the
     * session already open, and a call from another application instance opens its database.
     */
    public synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        if (daoSession == null || app != appContext) {
            if (helper != null) {
                helper.close();
            }
            appContext = app;
            helper = new DaoMaster.OpenHelper(app, DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
