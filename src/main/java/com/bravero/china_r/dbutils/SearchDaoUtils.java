/*
 * Runs greenDAO create, read, update and delete operations on the SearchBean table, which holds
 * search history, through the DaoManager session. Each method gets the session from the singleton
 * manager, which the constructor initializes with the Context. Write methods other than
 * insertSearchBean turn any exception into a false result. Lookups return lists, or null for a
 * missing key, so callers can filter history by id, name, tag or a raw WHERE clause.
 */
package com.bravero.china_r.dbutils;

import android.content.Context;

import com.db.greendao.SearchBeanDao;
import com.bravero.china_r.bean.SearchBean;
import com.bravero.china_r.manager.DaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Description：创建搜索历史数据库工具类
 */
public class SearchDaoUtils {

    /**
     * Manager from DaoManager.getInstance(); every method here gets its session through it.
     */
    private DaoManager mManager;

    public SearchDaoUtils(Context context) {
        mManager = DaoManager.getInstance();
        // Runs init with the caller's context so the session is ready before any method below uses
        // it.
        mManager.init(context);
    }


    /**
     * 完成SearchBean数据的插入
     *
     * @param bean
     * @return boolean 是否插入成功
     */
    public boolean insertSearchBean(SearchBean bean) {
        // A row id of -1 counts as failure. Exceptions thrown during the insert are not caught and
        // reach the caller.
        return mManager.getDaoSession().getSearchBeanDao().insert(bean) != -1;
    }

    /**
     * 在一个事务中插入多条数据
     *
     * @param beanList
     */
    public boolean insertMultSearchBean(final List<SearchBean> beanList) {
        boolean flag = false;
        try {
            // A single transaction holds all replacements. If any bean fails, the whole batch
            // rolls back and the method returns false.
            mManager.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (SearchBean bean : beanList) {
                        // 插入操作，如果id存在的话，就更新操作
                        mManager.getDaoSession().insertOrReplace(bean);
                    }
                }
            });
            // Only reached after a commit; an empty list still returns true.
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
    public boolean updateSearchBean(SearchBean bean) {
        boolean flag = false;
        try {
            // Rows are matched by primary key; any exception thrown here returns false.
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
    public boolean deleteSearchBean(SearchBean bean) {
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
    public boolean deleList(List<SearchBean> beanList) {
        boolean flag = false;
        try {
            //按照id删除
            mManager.getDaoSession().getSearchBeanDao().deleteInTx(beanList);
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
            // Removes all search history rows at once.
            mManager.getDaoSession().deleteAll(SearchBean.class);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 查询所有记录
     */
    public List<SearchBean> queryAllSearchBean() {
        // The list is empty, not null, when no history is stored.
        return mManager.getDaoSession().loadAll(SearchBean.class);
    }

    /**
     * 根据主键id查询记录
     *
     * @param key
     */
    public SearchBean querSearchBeanById(long key) {
        // A missing key gives null, so callers must check the result.
        return mManager.getDaoSession().load(SearchBean.class, key);
    }

    /**
     * 使用native sql进行查询操作
     */
    public List<SearchBean> querySearchBeanByNativeSql(String sql, String[] conditions) {
        // sql is appended after the DAO's SELECT … FROM clause, so it must begin with WHERE. The
        // conditions replace the ? marks in order.
        return mManager.getDaoSession().queryRaw(SearchBean.class, sql, conditions);
    }

    /**
     * 使用queryBuilder进行查询
     */
    public List<SearchBean> querySearchBeanByQueryBuilder(long id) {
        QueryBuilder<SearchBean> queryBuilder = mManager.getDaoSession().queryBuilder(SearchBean.class);
        // Returns a list, empty when no entry has this id.
        return queryBuilder.where(SearchBeanDao.Properties.Id.eq(id)).list();
    }


    /**
     * 根据名称查找
     *
     * @param name
     */
    public List<SearchBean> querySearchBean(String name) {
        QueryBuilder<SearchBean> queryBuilder = mManager.getDaoSession().getSearchBeanDao().queryBuilder();
        //查询所有名叫 name 的
        return queryBuilder.where(SearchBeanDao.Properties.Name.eq(name)).list();
    }

    /**
     * 根据标签查询列表
     *
     * @param tag
     */
    public List<SearchBean> querySearchBeanList(String tag) {
        QueryBuilder<SearchBean> queryBuilder = mManager.getDaoSession().getSearchBeanDao().queryBuilder();
        // Filters on the Tag column with exact equality; if the tag matches nothing, the list is
        // empty.
        return queryBuilder.where(SearchBeanDao.Properties.Tag.eq(tag)).list();
    }


    /**
     * 根据条件查找
     */
    public List<SearchBean> querySearchBeanByParams(String where, String... param) {
        // Takes a WHERE fragment and varargs bindings, and passes them to the DAO's queryRaw.
        return mManager.getDaoSession().getSearchBeanDao().queryRaw(where, param);
    }


}
