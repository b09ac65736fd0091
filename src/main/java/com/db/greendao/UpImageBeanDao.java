/*
 * greenDAO mapping between UpImageBean objects and the UP_IMAGE_BEAN table, which holds an
 * autoincrement key plus M_NAME and URL text columns. Column order is fixed in one place each: the
 * Properties ordinals, the CREATE statement, the bind indexes (ordinal plus one) and the cursor
 * offsets, so any schema change must touch all of them. An insert writes the generated id back
 * into the entity, and an entity without an id has no key.
 */
package com.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bravero.china_r.bean.UpImageBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "UP_IMAGE_BEAN": the uploaded images (UpImageBean).
 */
public class UpImageBeanDao extends AbstractDao<UpImageBean, Long> {

    public static final String TABLENAME = "UP_IMAGE_BEAN";

    /**
     * Properties of entity UpImageBean.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the "_id" primary key column that readKey reads.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MName = new Property(1, String.class, "mName", false, "M_NAME");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
    }


    public UpImageBeanDao(DaoConfig config) {
        super(config);
    }

    public UpImageBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists makes creating an existing table a no-op instead of an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"UP_IMAGE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"M_NAME\" TEXT," +
                "\"URL\" TEXT);");
    }

    /** Drops the database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UP_IMAGE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UpImageBean entity) {
        // Reused statements keep old bindings unless cleared, so a null name or url here would
        // otherwise insert the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // When the id is null, parameter 1 stays NULL and SQLite assigns the next key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String mName = entity.getMName();
        if (mName != null) {
            stmt.bindString(2, mName);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UpImageBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String mName = entity.getMName();
        if (mName != null) {
            stmt.bindString(2, mName);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read at the entity's starting offset in the cursor; a NULL column gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UpImageBean readEntity(Cursor cursor, int offset) {
        UpImageBean entity = new UpImageBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UpImageBean entity, int offset) {
        // Overwrites every field of the given entity, so columns that are NULL set the matching
        // fields to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(UpImageBean entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so a later update or delete targets
        // that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UpImageBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UpImageBean entity) {
        // A null entity throws here, while getKey returns null for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
