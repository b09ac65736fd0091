/*
 * Holds one greenDAO session over a database, with DAOs for SearchBean and UpImageBean records,
 * each built from its own copy of the shared DAO configuration. Registering the DAOs lets
 * session-level calls find the right DAO by entity class. clear empties the identity caches of
 * both DAOs, so later loads read the entities again from the database.
 */
package com.db.greendao;

import com.bravero.china_r.bean.SearchBean;
import com.bravero.china_r.bean.UpImageBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig searchBeanDaoConfig;
    private final DaoConfig upImageBeanDaoConfig;

    private final SearchBeanDao searchBeanDao;
    private final UpImageBeanDao upImageBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own identity scope, so entities cached here are not
        // shared with other sessions built from the same map; type chooses how that scope caches.
        searchBeanDaoConfig = daoConfigMap.get(SearchBeanDao.class).clone();
        searchBeanDaoConfig.initIdentityScope(type);

        upImageBeanDaoConfig = daoConfigMap.get(UpImageBeanDao.class).clone();
        upImageBeanDaoConfig.initIdentityScope(type);

        searchBeanDao = new SearchBeanDao(searchBeanDaoConfig, this);
        upImageBeanDao = new UpImageBeanDao(upImageBeanDaoConfig, this);

        registerDao(SearchBean.class, searchBeanDao);
        registerDao(UpImageBean.class, upImageBeanDao);
    }
    
    public void clear() {
        searchBeanDaoConfig.clearIdentityScope();
        upImageBeanDaoConfig.clearIdentityScope();
    }

    public SearchBeanDao getSearchBeanDao() {
        return searchBeanDao;
    }

    public UpImageBeanDao getUpImageBeanDao() {
        return upImageBeanDao;
    }

}
