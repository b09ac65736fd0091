/*
 * Wraps greenDAO reads and writes on the UpImageBean table behind calls that return either a
 * success flag or query results. Every method reaches the database through the DaoManager session,
 * and the constructor runs DaoManager.init with the given Context, so the session is prepared
 * before any method runs. The update, delete and batch-insert methods catch any exception, print
 * it and return false. The single insert and the query methods let exceptions reach the caller.
 */
package com.bravero.china_r.dbutils;

import android.content.Context;

import com.db.greendao.UpImageBeanDao;
import com.bravero.china_r.bean.UpImageBean;
import com.bravero.china_r.manager.DaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Description：GreenDao创建图片数据库工具类
 */
public class ImageDaoUtils {

    /**
     * Manager from DaoManager.getInstance(); every method here gets its session through it.
     */
    private DaoManager mManager;

    public ImageDaoUtils(Context context) {
        mManager = DaoManager.getInstance();
        mManager.init(context);
    }


    /**
     * 完成图片数据的插入
     *
     * @param bean
     * @return boolean 是否插入成功
     */
    public boolean insertImageBean(UpImageBean bean) {
        // greenDAO insert returns the new row id, and this comparison turns a -1 result into
        // false. An exception thrown during the insert is not caught and reaches the caller.
        return mManager.getDaoSession().getUpImageBeanDao().insert(bean) != -1;
    }

    /**
     * 在一个事务中插入多条数据
     *
     * @param beanList
     */
    public boolean insertMultImageBean(final List<UpImageBean> beanList) {
        boolean flag = false;
        try {
            // runInTx puts every write into one transaction. An exception on any bean rolls back
            // the whole batch, is caught below and gives false.
            mManager.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (UpImageBean bean : beanList) {
                        // 插入操作，如果id存在的话，就更新操作
                        mManager.getDaoSession().insertOrReplace(bean);
                    }
                }
            });
            // Reached only after the transaction commits; an empty list also returns true.
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return flag;
    }

    /**
     * 修改一条数据
     *
     * @param bean
     */
    public boolean updateUpImageBean(UpImageBean bean) {
        boolean flag = false;
        try {
            // Any exception from the session leaves flag false.
            mManager.getDaoSession().update(bean);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }


    /**
     * 删除单条记录
     *
     * @param bean
     */
    public boolean deleteUpImageBean(UpImageBean bean) {
        boolean flag = false;
        try {
            //按照id删除
            mManager.getDaoSession().delete(bean);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 删除多条记录
     *
     * @param beanList
     */
    public boolean deleList(List<UpImageBean> beanList) {
        boolean flag = false;
        try {
            //按照id删除
            mManager.getDaoSession().getUpImageBeanDao().deleteInTx(beanList);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 删除所有记录
     */
    public boolean deleteAll() {
        boolean flag = false;
        try {
            // Clears the whole table; the class argument picks which DAO does the work.
            mManager.getDaoSession().deleteAll(UpImageBean.class);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }



    /**
     * 查询所有记录
     */
    public List<UpImageBean> queryAllUpImageBean() {
        // Returns an empty list when the table holds no rows.
        return mManager.getDaoSession().loadAll(UpImageBean.class);
    }


    /**
     * 根据主键id查询记录
     *
     * @param key
     */
    public UpImageBean querUpImageBeanById(long key) {
        // Returns null when no row has this key.
        return mManager.getDaoSession().load(UpImageBean.class, key);
    }

    /**
     * 使用native sql进行查询操作
     */
    public List<UpImageBean> querUpImageBeanByNativeSql(String sql, String[] conditions) {
        // queryRaw adds sql after the DAO's own SELECT … FROM clause, so sql must start at WHERE,
        // e.g. "WHERE T.ID > ?". The conditions fill the ? marks in order.
        return mManager.getDaoSession().queryRaw(UpImageBean.class, sql, conditions);
    }

    /**
     * 使用queryBuilder进行查询
     */
    public List<UpImageBean> queryUpImageBeanByQueryBuilder(long id) {
        QueryBuilder<UpImageBean> queryBuilder = mManager.getDaoSession().queryBuilder(UpImageBean.class);
        // Unlike querUpImageBeanById, this returns a list, and the list is empty when nothing
        // matches.
        return queryBuilder.where(UpImageBeanDao.Properties.Id.eq(id)).list();
    }


    /**
     * 根据名称查找
     *
     * @param name
     */
    public List<UpImageBean> queryUpImageBean(String name) {
        QueryBuilder<UpImageBean> queryBuilder = mManager.getDaoSession().getUpImageBeanDao().queryBuilder();
        //查询所有名叫 name 的
        return queryBuilder.where(UpImageBeanDao.Properties.MName.eq(name)).list();
    }

    /**
     * 根据条件查找
     */
    public List<UpImageBean> queryUpImageBeanByParams(String where,String... param) {
        // Uses the same raw-WHERE form as querUpImageBeanByNativeSql, but the varargs go straight
        // to the entity DAO.
        return mManager.getDaoSession().getUpImageBeanDao().queryRaw(where, param);
    }

}
