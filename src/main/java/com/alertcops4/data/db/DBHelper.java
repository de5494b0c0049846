/*
 * Opens the SQLite file alerts.db at schema version 1 through OrmLite and creates the thirteen
 * tables in TABLES when the file is first made. The DAO getters ask OrmLite's getDao on each call.
 * The three Dao fields are caches that closeConnections clears before it closes the helper and
 * installs a fresh connection source, so a later call opens the database again.
 */
package com.alertcops4.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alertcops4.data.db.dao.Ak;
import com.alertcops4.data.db.dao.Alert;
import com.alertcops4.data.db.dao.GeoAlert;
import com.alertcops4.data.db.dao.GeoMessage;
import com.alertcops4.data.db.dao.Guardian;
import com.alertcops4.data.db.dao.Icon;
import com.alertcops4.data.db.dao.MessageDate;
import com.alertcops4.data.db.dao.News;
import com.alertcops4.data.db.dao.NewsExt;
import com.alertcops4.data.db.dao.PublicGuardian;
import com.alertcops4.data.db.dao.Service;
import com.alertcops4.data.db.dao.Title;
import com.alertcops4.data.db.dao.Tracking;
import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The app's SQLite database, opened through OpenHelperManager. Creates every table of the store.
 */
public class DBHelper extends OrmLiteSqliteOpenHelper {
    /**
     * Every entity needs a place here, because onCreate is the only place tables are made and it
     * runs only when the file does not exist yet.
     */
    private static final Class<?>[] TABLES = {Ak.class, Alert.class, Icon.class, Title.class,
            GeoAlert.class, GeoMessage.class, MessageDate.class, News.class, NewsExt.class,
            Service.class, Tracking.class, Guardian.class, PublicGuardian.class};

    /** DAOs that AlertDataManager creates on first use and keeps here. */
    public Dao akDao;
    public Dao messageDateDao;
    public Dao newsExtDao;

    public DBHelper(Context context) {
        // Version 1 goes to SQLiteOpenHelper; raising it would only call the empty onUpgrade,
        // which leaves the existing tables as they are.
        super(context, "alerts.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource cs) {
        try {
            for (Class<?> table : TABLES) {
                // createTable issues a plain CREATE TABLE, which is safe here only because
                // onCreate runs on a new, empty file.
                TableUtils.createTable(cs, table);
            }
        } catch (SQLException e) {
            // onCreate cannot throw the checked SQLException, so it is rethrown unchecked and
            // comes out of the call that opened the database.
            throw new IllegalStateException(e);
        }
    }

    /** Only version 1 exists yet. */
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource cs, int oldVersion, int newVersion) {
    }

    /** Forgets the cached DAOs and closes the database; the next store call opens it again. */
    public void closeConnections() throws SQLException {
        // Cleared first, so no cached DAO stays tied to the connection source that close() shuts
        // below.
        akDao = null;
        messageDateDao = null;
        newsExtDao = null;
        close();
        // After close() the old source is unusable; a new AndroidConnectionSource on this helper
        // lets the next getDao open the database again.
        connectionSource = new AndroidConnectionSource(this);
    }

    /**
     * OrmLite's DaoManager caches one DAO per class, so repeated calls are cheap; the raw Dao type
     * leaves callers to cast what they get back.
     */
    public Dao getAlertDao() throws SQLException { return getDao(Alert.class); }
    public Dao getIconDao() throws SQLException { return getDao(Icon.class); }
    public Dao getTitleDao() throws SQLException { return getDao(Title.class); }
    public Dao getGeoAlertDao() throws SQLException { return getDao(GeoAlert.class); }
    public Dao getGeoMessageDao() throws SQLException { return getDao(GeoMessage.class); }
    public Dao getNewsDao() throws SQLException { return getDao(News.class); }
    public Dao getServiceDao() throws SQLException { return getDao(Service.class); }
    public Dao getTrackingDao() throws SQLException { return getDao(Tracking.class); }
    public Dao getGuardianDao() throws SQLException { return getDao(Guardian.class); }
    public Dao getPublicGuardianDao() throws SQLException { return getDao(PublicGuardian.class); }
}
