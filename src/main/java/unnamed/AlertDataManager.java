/*
 * Stores and reads the app's local ORMLite tables through one shared DBHelper. Values are
 * encrypted with CryptoUtils and the key from CryptoKeys before they are written or searched, and
 * decrypted in place after they are read. getInstance hands out one static instance, and each
 * method fetches the DAO it needs from the helper into a public field. toTree and toTrees depend
 * on the title and icon DAO fields that getRootAlertTree or getAlertTree load first. Alert rows
 * become _Tree nodes with bitmaps and titles, and a node with alert code 99 is overlaid with the
 * current geo alert. Most errors are caught and turned into null, false, zero or an empty list.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.alertcops4.app.AlertCops;
import com.alertcops4.app.basic.pojo._Tree;
import com.alertcops4.data.db.DBHelper;
import com.alertcops4.data.db.dao.Ak;
import com.alertcops4.data.db.dao.Alert;
import com.alertcops4.data.db.dao.GeoAlert;
import com.alertcops4.data.db.dao.GeoMessage;
import com.alertcops4.data.db.dao.Guardian;
import com.alertcops4.data.db.dao.Icon;
import com.alertcops4.data.db.dao.MessageDate;
import com.alertcops4.data.db.dao.News;
import com.alertcops4.data.db.dao.NewsExt;
import com.alertcops4.data.db.dao.Service;
import com.alertcops4.data.db.dao.Title;
import com.alertcops4.data.db.dao.Tracking;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class AlertDataManager {
    /**
     * Shared instance, created lazily by getInstance. The constructor does not register it, so new
     * AlertDataManager() gives a separate object that still uses the same static helper.
     */
    public static AlertDataManager instance;
    /**
     * DAO fields are overwritten from dbHelper at the start of the methods that use them. They
     * hold whichever DAO was fetched last rather than being set up once.
     */
    public Dao alertDao;
    public Dao titleDao;
    public Dao geoAlertDao;
    public Dao messageDateDao;
    public Dao geoMessageDao;
    public Dao akDao;
    public Dao newsDao;
    public Dao trackingDao;
    public Dao newsExtDao;
    public Dao guardianDao;
    public Dao serviceDao;
    public Dao publicGuardianDao;

    public Dao iconDao;
    public Dao unusedDao;
    /**
     * Helper shared by every instance. closeHelper closes its connections but leaves this field
     * set.
     */
    public static DBHelper dbHelper;


    /**
     * Fetches the helper from OpenHelperManager with the application instance, and only if no
     * earlier instance has done so.
     */
    public AlertDataManager() {
        if (dbHelper == null) {
            dbHelper = OpenHelperManager.getHelper(
                    AlertCops.instance,
                    DBHelper.class);
        }

    }

    /**
     * Singleton
     */
    public synchronized static AlertDataManager getInstance() {
        // The method is synchronized on the class, so two threads calling at once cannot both see
        // null and create two instances.
        if (instance == null) {
            instance = new AlertDataManager();
        }
        // Re-checked on every call so that the returned instance has a helper even when the static
        // field is null at this point.
        if (dbHelper == null) {
            dbHelper = OpenHelperManager.getHelper(
                    AlertCops.instance,
                    DBHelper.class);
        }
        return instance;
    }

    /******************************************************************************************************************
     * Creacion y manejo de tablas
     ****************************************************************************************************************/
    public static void closeHelper() {
        // Closes the helper's connections. A SQLException is printed and not rethrown, and
        // dbHelper keeps its reference.
        try {
            if (dbHelper != null)
                dbHelper.closeConnections();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /******************************************************************************************************************
     * Istrucciones para Arboles
     ****************************************************************************************************************/
    public ArrayList getRootAlertTree() {
        // Loads the alert, title and icon DAOs first because toTree reads titleDao and iconDao
        // from the fields.
        try {
            alertDao = dbHelper.getAlertDao();
            titleDao = dbHelper.getTitleDao();
            iconDao = dbHelper.getIconDao();

            // Top-level nodes are the alert rows whose level column is 0.
            List fList = alertDao.queryForEq("level", 0);
            return toTrees(fList);

        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Converts each row in list order. A node whose build fails with a SQLException is added as
     * null, so the result keeps the input's size.
     */
    public ArrayList toTrees(List dataList) {
        ArrayList tTree = new ArrayList();
        for (Object aDataList : dataList) {
            tTree.add(toTree((Alert) aDataList));
        }
        return tTree;
    }


    /**
     * Loads the alert whose primary key is position and builds its node. For alert code 99, the
     * node's icon, title and geo texts come from the current geo alert instead.
     */
    public _Tree getAlertTree(int position, Context c) {
        try {
            alertDao = dbHelper.getAlertDao();
            titleDao = dbHelper.getTitleDao();
            iconDao = dbHelper.getIconDao();

            Alert alert;
            alert = (Alert) alertDao.queryForId(position);
            _Tree mTree = toTree(alert);

            // toTree returns null on a SQLException, and this check keeps getAlertCode from being
            // called on that null.
            if ((mTree != null) && mTree.getAlertCode().toString().equals("99")) {
                // fillGeoTree returns null when AlertStore has no geo alert, so the whole call
                // then returns null.
                mTree = fillGeoTree(mTree, c);
            }
            return mTree;

        } catch (SQLException e) {
            return null;
        }
    }

    /**
     * Requires iconDao and titleDao to have been loaded, as getRootAlertTree and getAlertTree do.
     * The icon bitmap, id, level, code and parent come from the alert and its icon. Title, answer
     * and order are set only if a title row is found, and a SQLException gives null.
     */
    public _Tree toTree(Alert alert) {
        try {
            Icon icon = (Icon) iconDao.queryForId(alert.getIdIcon());
            // The title is matched on its id column using the alert's icon id, the same key used
            // for the icon, and only the first match is used.
            List<Title> tittle = titleDao.queryForEq("id", alert.getIdIcon());

            Title _title = null;
            if (tittle.size() > 0) {
                _title = tittle.get(0);
            }


            // The icon must exist here. Only SQLException is caught, so other failures reach the
            // caller.
            Bitmap iconF = BitmapUtils.toBitmap(AlertCops.instance, icon.getData(), true);
            _Tree mTree = new _Tree();
            mTree.setIdTree(alert.getId());
            mTree.setLevel(alert.getLevel());
            // A null alert code and a null parent level both become 0, so the node never carries a
            // null for them.
            if (alert.getAlertCode() == null) {
                mTree.setAlertCode(0);
            } else {
                mTree.setAlertCode(alert.getAlertCode());
            }
            mTree.setIdIconText(icon.getId());
            if (alert.getFatherLevel() == null) {
                mTree.setIdFather(0);
            } else {
                mTree.setIdFather(alert.getFatherLevel());
            }
            mTree.setIcon(iconF);

            if (_title != null) {
                mTree.setTitle(_title.getTitle());
                mTree.setAnswer(_title.getAnswer());
                // The stored order is text and must parse as an integer. A NumberFormatException
                // is not caught by this method.
                mTree.setOrder(Integer.parseInt(_title.getOrder()));
            }
            return mTree;

        } catch (SQLException e) {
            return null;
        }
    }


    /**
     * Reads the geo alert held by AlertStore and copies its id, decoded icon and texts onto mTree,
     * which is changed in place and returned.
     */
    public static _Tree fillGeoTree(_Tree mTree, Context c) {
        GeoAlert geoalert = AlertStore.getInstance(AlertCops.instance).geoAlert;

        if (geoalert == null) {
            return null;
        } else {
            mTree.setIcon(BitmapUtils.toBitmap(AlertCops.instance, geoalert.getIcon(), true));
            mTree.setIdGeo(geoalert.getId());
            // A language code of 1 selects the Spanish fields and any other code the English ones.
            // The title and the description both take the description text.
            if (LanguageSettings.getLanguage(c).getCode() == 1) {
                mTree.setTitle(geoalert.getSpanishDescription());
                mTree.setTextGeo(geoalert.getSpanishMessage());
                mTree.setDescriptionGeo(geoalert.getSpanishDescription());
            } else {
                mTree.setTitle(geoalert.getEnglishDescription());
                mTree.setTextGeo(geoalert.getEnglishMessage());
                mTree.setDescriptionGeo(geoalert.getEnglishDescription());
            }
            return mTree;
        }
    }

    /**
     * Looks up an icon by primary key and leaves iconDao loaded. Returns null when the icon is
     * absent or on a SQLException.
     */
    public Icon getIconById(int id) {
        try {
            iconDao = dbHelper.getIconDao();
            return (Icon) iconDao.queryForId(id);
        } catch (SQLException e) {
            return null;
        }
    }

    /**
     * Looks up a title by primary key and leaves titleDao loaded. Returns null when the title is
     * absent or on a SQLException.
     */
    public Title getTitleById(int id) {
        try {
            titleDao = dbHelper.getTitleDao();
            return (Title) titleDao.queryForId(id);
        } catch (SQLException e) {
            return null;
        }
    }

    /**
     * Reads every alert row to test emptiness. On a SQLException or a null helper it reports
     * false, so a failure is treated as a table that has data.
     */
    public boolean isAlertTableEmpty() {
        try {
            alertDao = dbHelper.getAlertDao();
            List dat = alertDao.queryForAll();
            if (dat.isEmpty()) {
                return true;
            } else {
                return false;
            }
        } catch (SQLException | NullPointerException e) {
            return false;
        }
    }

    /**
     * Same check as isAlertTableEmpty for the icon table, with the same false result on failure.
     */
    public boolean isIconTableEmpty() {
        try {
            iconDao = dbHelper.getIconDao();
            List dat = iconDao.queryForAll();
            if (dat.isEmpty()) {
                return true;
            } else {
                return false;
            }
        } catch (SQLException | NullPointerException e) {
            return false;
        }
    }

    /**
     * Keeps a single row with id 1. The value is encrypted and handed with that row to
     * BatchSaveAk, which runs inside the DAO's batch call. Every exception is swallowed, so the
     * caller cannot tell that a save failed.
     */
    public void saveAk(String ak) {
        try {
            // The Ak DAO is cached on the helper itself the first time, and later calls reuse it.
            if (dbHelper.akDao == null) {
                dbHelper.akDao = dbHelper.getDao(Ak.class);
            }
            akDao = dbHelper.akDao;
            Ak ki = new Ak();
            ki.setId(Long.parseLong("1"));

            ki.setAk(CryptoUtils.encrypt(ak, CryptoKeys.getKey()));
            akDao.callBatchTasks(
                    new BatchSaveAk(this, ki));
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Reads row 1 written by saveAk and returns its decrypted value. Returns null when the row is
     * missing or the query fails.
     */
    public String getAk() {
        try {
            if (dbHelper.akDao == null) {
                dbHelper.akDao = dbHelper.getDao(Ak.class);
            }
            akDao = dbHelper.akDao;
            Ak aKey;
            aKey = (Ak) akDao.queryForId(Long.parseLong("1"));
            if (aKey != null) {
                return CryptoUtils.decrypt(aKey.getAk(), CryptoKeys.getKey());
            } else {
                return null;
            }

        } catch (SQLException e) {
            e.toString();
            return null;
        }
    }

    /**
     * Creates the row for an alert id with no last date. createIfNotExists leaves an existing row,
     * and its date, untouched. idAlert must parse as a long, since a NumberFormatException is not
     * caught.
     */
    public void saveMessageDate(String idAlert) {
        try {
            if (dbHelper.messageDateDao == null) {
                dbHelper.messageDateDao = dbHelper.getDao(MessageDate.class);
            }
            messageDateDao = dbHelper.messageDateDao;
            MessageDate date = new MessageDate();
            date.setId(Long.parseLong(idAlert));
            date.setLastDate(null);
            messageDateDao.createIfNotExists(date);
        } catch (SQLException e) {
            e.toString();
        }
    }

    /**
     * Sets the last date only on a row that already exists, so saveMessageDate must run first for
     * the id. Otherwise nothing is written.
     */
    public void updateMessageDate(String idAlert, String date) {
        try {
            if (dbHelper.messageDateDao == null) {
                dbHelper.messageDateDao = dbHelper.getDao(MessageDate.class);
            }
            messageDateDao = dbHelper.messageDateDao;
            MessageDate aux = (MessageDate) messageDateDao.queryForId(idAlert);
            if (aux != null) {
                aux.setLastDate(date);
                messageDateDao.update(aux);
            }
        } catch (SQLException e) {
            e.toString();
        }
    }

    /**
     * Returns the first alert whose alert_code matches. No match raises IndexOutOfBoundsException,
     * which is turned into null like SQL and null-pointer failures.
     */
    public Alert getAlertByCode(String code) {
        try {
            alertDao = dbHelper.getAlertDao();
            return (Alert) alertDao.queryForEq("alert_code", code).get(0);
        } catch (SQLException | IndexOutOfBoundsException | NullPointerException e) {
            return null;
        }
    }

    /**
     * Encrypts msg in place before inserting it, so after this call the caller's object holds
     * encrypted values.
     */
    public void saveGeoMessage(GeoMessage msg) {
        try {
            geoMessageDao = dbHelper.getGeoMessageDao();
            encryptGeoMessage(msg);
            geoMessageDao.create(msg);
        } catch (SQLException e) {
            e.toString();
        }

    }


    /**
     * Runs BatchSaveGuardians with the list and the value 2 inside the news DAO's batch call. A
     * null list does nothing, and any exception is swallowed.
     */
    public void saveGeoAlertsBatch(final List alerts) {
        try {
            if (alerts != null) {
                newsDao = dbHelper.getNewsDao();
                newsDao.callBatchTasks(
                        new BatchSaveGuardians(this, alerts, 2));
            }

        } catch (Exception e) {
            e.toString();
        }

    }

    /**
     * Runs BatchSaveServices for the guardian id inside the service DAO's batch call. A null list
     * does nothing, and any exception is swallowed.
     */
    public void saveServicesBatch(final String idGuardian, final List alerts) {
        try {
            if (alerts != null) {
                serviceDao = dbHelper.getServiceDao();
                serviceDao.callBatchTasks(
                        new BatchSaveServices(this, alerts, idGuardian));
            }

        } catch (Exception e) {
            e.toString();
        }

    }

    /**
     * The enabled column stores encrypted text, so the lookup compares it with the encryption of 1
     * under the same key. Any failure gives an empty list.
     */
    public List getEnabledGeoAlerts() {
        try {
            geoAlertDao = dbHelper.getGeoAlertDao();
            return normalizeGeoAlerts(geoAlertDao.queryForEq("enabled", CryptoUtils.encrypt("1", CryptoKeys.getKey())));
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    /**
     * Returns every geo alert decrypted and sorted, or an empty list on a SQLException.
     */
    public List getAllGeoAlerts() {
        try {
            geoAlertDao = dbHelper.getGeoAlertDao();
            return normalizeGeoAlerts(geoAlertDao.queryForAll());
        } catch (SQLException e) {
            return new ArrayList();
        }
    }

    /**
     * Decrypts each stored message in place and returns them. An empty table or a SQLException
     * gives a new empty list.
     */
    public List getAllGeoMessages() {
        try {

            geoMessageDao = dbHelper.getGeoMessageDao();
            List msgList = geoMessageDao.queryForAll();
            if (msgList != null && msgList.size() > 0) {
                for (Object geomessage : msgList) {
                    decryptGeoMessage((GeoMessage) geomessage);
                }
                return msgList;
            } else {
                return new ArrayList();
            }
        } catch (SQLException e) {
            return new ArrayList();
        }
    }

    /**
     * Stores a tracking row keyed by the alert id parsed as a long, through BatchSaveTracking
     * inside the DAO's batch call. A non-numeric id or any other exception is swallowed.
     */
    public void saveTracking(String idAlert) {
        try {
            trackingDao = dbHelper.getTrackingDao();
            Tracking track = new Tracking();
            track.setId(Long.parseLong(idAlert));
            trackingDao.callBatchTasks(
                    new BatchSaveTracking(this, track));
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * True when at least one tracking row exists. A SQLException reports false.
     */
    public Boolean hasTrackings() {
        try {
            trackingDao = dbHelper.getTrackingDao();
            List tracks = trackingDao.queryForAll();

            if (tracks != null && tracks.size() > 0) {
                return true;
            }
            return false;
        } catch (SQLException e) {
            e.toString();
            return false;
        }
    }

    /**
     * Decrypts every news row in place, then removeInvalidNews drops the rows whose date does not
     * parse and deletes them from the table. A SQLException returns null, unlike the geo lists,
     * which return an empty list.
     */
    public ArrayList getAllNews() {
        try {
            newsDao = dbHelper.getNewsDao();
            List newsList = newsDao.queryForAll();
            if (newsList != null && newsList.size() > 0) {
                for (Object news : newsList) {
                    decryptNews((News) news);
                }
            } else {
                newsList = new ArrayList();
            }
            return removeInvalidNews(newsList);
        } catch (SQLException e) {
            return null;
        }
    }

    /**
     * Guardian ids are stored encrypted, so the plain id is encrypted before deleting by key. An
     * empty id returns before any delete, after the DAO has already been fetched.
     */
    public void deleteGuardian(String id) {
        try {
            guardianDao = dbHelper.getGuardianDao();

            if (id.length() == 0) {
                return;
            }

            guardianDao.deleteById(CryptoUtils.encrypt(id, CryptoKeys.getKey()));
        } catch (SQLException e) {
            e.toString();
        }
    }

    /**
     * Deletes the guardian's services first. The guardian row is deleted only when
     * deleteServicesOf reports success, which it does unless a SQLException occurs.
     */
    public void deletePublicGuardian(String id) {
        try {
            publicGuardianDao = dbHelper.getPublicGuardianDao();

            if (id.length() == 0) {
                return;
            }
            if (deleteServicesOf(id)) {
                publicGuardianDao.deleteById(CryptoUtils.encrypt(id, CryptoKeys.getKey()));
            }
        } catch (SQLException e) {
            e.toString();
        }
    }

    /**
     * Service keys are stored encrypted, so the id is encrypted before the delete. An empty id
     * deletes nothing.
     */
    public void deleteService(String id) {
        try {
            serviceDao = dbHelper.getServiceDao();

            if (id.length() == 0) {
                return;
            }

            serviceDao.deleteById(CryptoUtils.encrypt(id, CryptoKeys.getKey()));
        } catch (SQLException e) {
            e.toString();
        }
    }

    /**
     * Tracking keys are plain longs, so the id is parsed rather than encrypted. A non-numeric id
     * throws NumberFormatException, which is not caught.
     */
    public void deleteTracking(String id) {
        try {
            trackingDao = dbHelper.getTrackingDao();

            if (id.length() == 0) {
                return;
            }

            trackingDao.deleteById(Long.parseLong(id));
        } catch (SQLException e) {
            e.toString();
        }
    }

    /**
     * Expects the guardian to exist. The name and avatar path are encrypted before the row is
     * updated.
     */
    public void updateGuardianNameAndAvatar(String guardianId, String name, String avatarPath) {
        try {
            guardianDao = dbHelper.getGuardianDao();

            Guardian user = (Guardian) guardianDao.queryForId(CryptoUtils.encrypt(guardianId, CryptoKeys.getKey()));
            user.setNombre(CryptoUtils.encrypt(name, CryptoKeys.getKey()));
            user.setAvatar(CryptoUtils.encrypt(avatarPath, CryptoKeys.getKey()));
            guardianDao.update(user);

        } catch (SQLException e) {
            e.toString();
        }
    }

    /**
     * Stores the flag as encrypted 1 or 0 in the notificar column. The guardian must exist and the
     * flag must be non-null, since only SQLException is caught.
     */
    public void setGuardianNotify(String id, Boolean flag) {
        try {
            //Pasar id y boolean si es para marcar o no
            guardianDao = dbHelper.getGuardianDao();

            Guardian guardianAux = (Guardian) guardianDao.queryForId(CryptoUtils.encrypt(id, CryptoKeys.getKey()));

            if (flag) {
                guardianAux.setNotificar(CryptoUtils.encrypt("1", CryptoKeys.getKey()));
            } else {
                guardianAux.setNotificar(CryptoUtils.encrypt("0", CryptoKeys.getKey()));
            }

            guardianDao.update(guardianAux);

        } catch (SQLException e) {
            e.toString();
        }
    }

    /**
     * Finds guardians whose es_protegido column equals the encrypted id. Returns true at the first
     * one whose activo and aceptada values both equal encrypted 1, compared without decrypting.
     */
    public Boolean hasActiveAcceptedGuardian(String id) {
        try {
            guardianDao = dbHelper.getGuardianDao();
            List<Guardian> guardians = guardianDao.queryForEq("es_protegido", CryptoUtils.encrypt(id, CryptoKeys.getKey()));

            if (guardians != null && guardians.size() > 0) {
                for (int i = 0; i < guardians.size(); i++) {
                    if (guardians.get(i).getActivo().equals(CryptoUtils.encrypt("1", CryptoKeys.getKey())) &&
                            guardians.get(i).getAceptada().equals(CryptoUtils.encrypt("1", CryptoKeys.getKey()))) {
                        return true;
                    }
                }
            }

            return false;
        } catch (SQLException e) {
            e.toString();
            return false;
        }
    }

    /**
     * Acts only when the guardian-notification preference is 1. It loads the guardians with
     * es_protegido 0, es_centro 0 and notificar 1, decrypts them, and returns true when every one
     * has the given id. With ids A and B and id A the result is false, and with no such guardians
     * it is true. Any other preference value or a SQLException gives false.
     */
    public Boolean allNotifyGuardiansMatch(Context c, String id) {

        PreferencesUtils preferences = PreferencesUtils.getInstance(c);
        if (preferences.getGuardianNotifications().equals("1")) {
            try {
                guardianDao = dbHelper.getGuardianDao();
                List<Guardian> guardians = decryptGuardians(guardianDao.queryBuilder().where().eq("es_protegido", CryptoUtils.encrypt("0", CryptoKeys.getKey())).and().
                        eq("es_centro", CryptoUtils.encrypt("0", CryptoKeys.getKey())).and().
                        eq("notificar", CryptoUtils.encrypt("1", CryptoKeys.getKey())).query());
                Boolean resul = true;
                for (Guardian mute : guardians) {
                    String temp = mute.getId();
                    if (!mute.getId().equals(id))
                        resul = false;

                }
                return resul;
            } catch (SQLException e) {
                e.toString();
                return false;
            }

        } else {
            return false;
        }
    }

    /**
     * Counts the services of a public guardian whose suscrito and habilitado both decrypt to 1,
     * skipping a service with a null in either column. For services with pairs (1,1), (1,0) and
     * (null,1) the count is 1. A SQLException gives 0.
     */
    public int countActiveServices(String idGuardian) {
        try {
            serviceDao = dbHelper.getServiceDao();
            List<Service> services = serviceDao.queryForEq("id_guardian_publico", CryptoUtils.encrypt(idGuardian, CryptoKeys.getKey()));

            int result = 0;

            if (services != null && services.size() > 0) {
                for (Service service : services) {
                    if (service.getSuscrito() != null && CryptoUtils.decrypt(service.getSuscrito(), CryptoKeys.getKey()).equals("1")) {
                        if (service.getHabilitado() != null && CryptoUtils.decrypt(service.getHabilitado(), CryptoKeys.getKey()).equals("1")) {
                            result++;
                        }
                    }

                }
            }

            return result;
        } catch (SQLException e) {
            e.toString();
            return 0;
        }
    }

    /**
     * Returns decrypted guardians with es_protegido 0, es_centro 0 and aceptada 1, or an empty
     * list on a SQLException.
     */
    public List getAcceptedGuardians() {
        try {
            guardianDao = dbHelper.getGuardianDao();
            List<Guardian> guardians = decryptGuardians(guardianDao.queryBuilder().where().eq("es_protegido", CryptoUtils.encrypt("0", CryptoKeys.getKey())).and().
                    eq("es_centro", CryptoUtils.encrypt("0", CryptoKeys.getKey())).and().
                    eq("aceptada", CryptoUtils.encrypt("1", CryptoKeys.getKey())).query());

            return guardians;
        } catch (SQLException e) {
            e.toString();
            return new ArrayList();
        }
    }

    /**
     * Looks up the extension row by its encrypted id and decrypts six fields in place. Returns
     * null when the row is absent or on a SQLException. The DAO is cached on the helper the first
     * time.
     */
    public NewsExt getNewsExtById(String id) {
        try {
            if (dbHelper.newsExtDao == null) {
                dbHelper.newsExtDao = dbHelper.getDao(NewsExt.class);
            }
            newsExtDao = dbHelper.newsExtDao;
            NewsExt auxNews = (NewsExt) newsExtDao.queryForId(CryptoUtils.encrypt(id, CryptoKeys.getKey()));

            if (auxNews != null) {
                auxNews.setIdNotifExt(CryptoUtils.decrypt(auxNews.getIdNotifExt(), CryptoKeys.getKey()));
                auxNews.setLatitud(CryptoUtils.decrypt(auxNews.getLatitud(), CryptoKeys.getKey()));
                auxNews.setLongitud(CryptoUtils.decrypt(auxNews.getLongitud(), CryptoKeys.getKey()));
                auxNews.setDireccion(CryptoUtils.decrypt(auxNews.getDireccion(), CryptoKeys.getKey()));
                auxNews.setTelefono(CryptoUtils.decrypt(auxNews.getTelefono(), CryptoKeys.getKey()));
                auxNews.setPathMultimedia(CryptoUtils.decrypt(auxNews.getPathMultimedia(), CryptoKeys.getKey()));
                return auxNews;
            } else {
                return null;
            }


        } catch (SQLException e) {
            e.toString();
            return null;
        }
    }

    /**
     * Decrypts each service of the guardian in place, including its guardian id, and returns them.
     * None found or a SQLException gives an empty list.
     */
    public List getServicesOf(String idGuardian) {
        try {
            serviceDao = dbHelper.getServiceDao();
            List<Service> services = serviceDao.queryForEq("id_guardian_publico", CryptoUtils.encrypt(idGuardian, CryptoKeys.getKey()));

            if (services != null && services.size() > 0) {
                for (Service service : services) {
                    service.setIdServicio(CryptoUtils.decrypt(service.getIdServicio(), CryptoKeys.getKey()));
                    service.setTitulo(CryptoUtils.decrypt(service.getTitulo(), CryptoKeys.getKey()));
                    service.setIcono(CryptoUtils.decrypt(service.getIcono(), CryptoKeys.getKey()));
                    service.setHabilitado(CryptoUtils.decrypt(service.getHabilitado(), CryptoKeys.getKey()));
                    service.setDescripcion(CryptoUtils.decrypt(service.getDescripcion(), CryptoKeys.getKey()));
                    service.setSuscrito(CryptoUtils.decrypt(service.getSuscrito(), CryptoKeys.getKey()));
                    service.setIdGuardianPublico(CryptoUtils.decrypt(service.getIdGuardianPublico(), CryptoKeys.getKey()));
                }
                return services;
            } else {
                return new ArrayList();
            }
        } catch (SQLException e) {
            e.toString();
            return new ArrayList();
        }
    }

    /**
     * Deletes the guardian's services one at a time without a transaction. A SQLException part way
     * through leaves the earlier ones deleted and returns false. Having no services counts as
     * success.
     */
    public Boolean deleteServicesOf(String idGuardian) {
        try {
            serviceDao = dbHelper.getServiceDao();
            List<Service> services = serviceDao.queryForEq("id_guardian_publico", CryptoUtils.encrypt(idGuardian, CryptoKeys.getKey()));

            if (services != null && services.size() > 0) {
                for (Service service : services) {
                    String temp = CryptoUtils.decrypt(service.getIdServicio(), CryptoKeys.getKey());
                    serviceDao.delete(service);
                }
                return true;
            } else {
                return true;
            }
        } catch (SQLException e) {
            e.toString();
            return false;
        }
    }

    /**
     * Decrypts each geo alert in place, then sorts the same list with GeoalertsIdComparator, so
     * the sort sees decrypted values. The icon is decrypted only when present. Null or empty input
     * gives a new empty list; otherwise the input list itself is returned.
     */
    public static List normalizeGeoAlerts(List geoalerts) {
        List finak;
        if (geoalerts != null && geoalerts.size() > 0) {
            for (Object g : geoalerts) {
                GeoAlert geoalert = (GeoAlert) g;

                geoalert.setId(CryptoUtils.decrypt(geoalert.getId(), CryptoKeys.getKey()));
                geoalert.setSpanishMessage(CryptoUtils.decrypt(geoalert.getSpanishMessage(), CryptoKeys.getKey()));
                geoalert.setEnglishMessage(CryptoUtils.decrypt(geoalert.getEnglishMessage(), CryptoKeys.getKey()));
                geoalert.setSpanishDescription(CryptoUtils.decrypt(geoalert.getSpanishDescription(), CryptoKeys.getKey()));
                geoalert.setEnglishDescription(CryptoUtils.decrypt(geoalert.getEnglishDescription(), CryptoKeys.getKey()));
                geoalert.setStartDate(CryptoUtils.decrypt(geoalert.getStartDate(), CryptoKeys.getKey()));
                geoalert.setEndDate(CryptoUtils.decrypt(geoalert.getEndDate(), CryptoKeys.getKey()));
                geoalert.setPolygon(CryptoUtils.decrypt(geoalert.getPolygon(), CryptoKeys.getKey()));
                geoalert.setEnabled(CryptoUtils.decrypt(geoalert.getEnabled(), CryptoKeys.getKey()));

                if (geoalert.getIcon() != null)
                    geoalert.setIcon(CryptoUtils.decrypt(geoalert.getIcon(), CryptoKeys.getKey()));
            }
            Collections.sort(geoalerts, new GeoAlert.GeoalertsIdComparator());
            finak = geoalerts;
        } else {
            finak = new ArrayList();
        }
        return finak;
    }

    /**
     * Keeps news whose date parses with the pattern yyyy-MM-dd HH:mm:ss. DateFormat.parse only
     * needs the start of the text to match, so trailing text still passes, while a null or shorter
     * date fails. Failing rows are re-encrypted before deletion because the table holds encrypted
     * values, including the key, and the removed object is left encrypted.
     */
    public ArrayList removeInvalidNews(List listedNews) {
        ArrayList finalList = new ArrayList();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        for (int i = 0; i < listedNews.size(); i++) {
            try {
                dateFormat.parse(((News) listedNews.get(i)).getDate());
                finalList.add((News) listedNews.get(i));
            } catch (Exception e) {
                e.toString();
                //Quitar
                News removed = (News) listedNews.get(i);
                try {
                    newsDao = dbHelper.getNewsDao();
                    encryptNews(removed);
                    newsDao.delete(removed);
                } catch (SQLException t) {
                    t.toString();
                }

            }
        }
        return finalList;
    }

    /**
     * Looks up a guardian by encrypted id and decrypts eleven fields in place. Returns null when
     * the guardian is absent or on a SQLException.
     */
    public Guardian getGuardianById(String id) {
        try {
            guardianDao = dbHelper.getGuardianDao();
            Guardian guardian = (Guardian) guardianDao.queryForId(CryptoUtils.encrypt(id, CryptoKeys.getKey()));
            if (guardian != null) {
                guardian.setId(CryptoUtils.decrypt(guardian.getId(), CryptoKeys.getKey()));
                guardian.setNombre(CryptoUtils.decrypt(guardian.getNombre(), CryptoKeys.getKey()));
                guardian.setCodPais(CryptoUtils.decrypt(guardian.getCodPais(), CryptoKeys.getKey()));
                guardian.setTelefono(CryptoUtils.decrypt(guardian.getTelefono(), CryptoKeys.getKey()));
                guardian.setActivo(CryptoUtils.decrypt(guardian.getActivo(), CryptoKeys.getKey()));
                guardian.setEsProtegido(CryptoUtils.decrypt(guardian.getEsProtegido(), CryptoKeys.getKey()));
                guardian.setAceptada(CryptoUtils.decrypt(guardian.getAceptada(), CryptoKeys.getKey()));
                guardian.setNotificar(CryptoUtils.decrypt(guardian.getNotificar(), CryptoKeys.getKey()));
                guardian.setEsGuardianPublico(CryptoUtils.decrypt(guardian.getEsGuardianPublico(), CryptoKeys.getKey()));
                guardian.setSubtitulo(CryptoUtils.decrypt(guardian.getSubtitulo(), CryptoKeys.getKey()));
                guardian.setAvatar(CryptoUtils.decrypt(guardian.getAvatar(), CryptoKeys.getKey()));
            }
            return guardian;
        } catch (SQLException e) {
            e.toString();
            return null;
        }
    }

    /**
     * Returns decrypted guardians whose es_protegido equals the encrypted id. None found gives an
     * empty list, and a SQLException gives null.
     */
    public List getGuardiansByProtected(String idProtected) {
        try {
            guardianDao = dbHelper.getGuardianDao();
            List<Guardian> guardians = guardianDao.queryForEq("es_protegido", CryptoUtils.encrypt(idProtected, CryptoKeys.getKey()));
            return decryptGuardians(guardians);
        } catch (SQLException e) {
            e.toString();
            return null;
        }
    }

    /**
     * Decrypts the same eleven fields as getGuardianById in place. Null or empty input gives a new
     * empty list; otherwise the input list is returned.
     */
    public static List decryptGuardians(List<Guardian> guardians) {
        List finak;
        if (guardians != null && guardians.size() > 0) {
            for (Guardian guardian : guardians) {
                guardian.setId(CryptoUtils.decrypt(guardian.getId(), CryptoKeys.getKey()));
                guardian.setNombre(CryptoUtils.decrypt(guardian.getNombre(), CryptoKeys.getKey()));
                guardian.setCodPais(CryptoUtils.decrypt(guardian.getCodPais(), CryptoKeys.getKey()));
                guardian.setTelefono(CryptoUtils.decrypt(guardian.getTelefono(), CryptoKeys.getKey()));
                guardian.setActivo(CryptoUtils.decrypt(guardian.getActivo(), CryptoKeys.getKey()));
                guardian.setEsProtegido(CryptoUtils.decrypt(guardian.getEsProtegido(), CryptoKeys.getKey()));
                guardian.setAceptada(CryptoUtils.decrypt(guardian.getAceptada(), CryptoKeys.getKey()));
                guardian.setNotificar(CryptoUtils.decrypt(guardian.getNotificar(), CryptoKeys.getKey()));
                guardian.setEsGuardianPublico(CryptoUtils.decrypt(guardian.getEsGuardianPublico(), CryptoKeys.getKey()));
                guardian.setSubtitulo(CryptoUtils.decrypt(guardian.getSubtitulo(), CryptoKeys.getKey()));
                guardian.setAvatar(CryptoUtils.decrypt(guardian.getAvatar(), CryptoKeys.getKey()));
            }
            finak = guardians;
        } else {
            finak = new ArrayList();
        }
        return finak;
    }

    /**
     * Always decrypts id, title, message and date, and the other four fields only when set. Any
     * exception is swallowed, so a failure can leave the object partly decrypted. These fields
     * must stay in step with encryptNews.
     */
    public static void decryptNews(News noti) {
        try {
            noti.setId(CryptoUtils.decrypt(noti.getId(), CryptoKeys.getKey()));
            noti.setTitle(CryptoUtils.decrypt(noti.getTitle(), CryptoKeys.getKey()));
            noti.setMessage(CryptoUtils.decrypt(noti.getMessage(), CryptoKeys.getKey()));
            noti.setDate(CryptoUtils.decrypt(noti.getDate(), CryptoKeys.getKey()));

            if (noti.getEnabled() != null)
                noti.setEnabled(CryptoUtils.decrypt(noti.getEnabled(), CryptoKeys.getKey()));
            if (noti.getEndDate() != null)
                noti.setEndDate(CryptoUtils.decrypt(noti.getEndDate(), CryptoKeys.getKey()));
            if (noti.getIdNofifExt() != null)
                noti.setIdNofifExt(CryptoUtils.decrypt(noti.getIdNofifExt(), CryptoKeys.getKey()));
            if (noti.getType() != null)
                noti.setType(CryptoUtils.decrypt(noti.getType(), CryptoKeys.getKey()));

        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Inverse of decryptNews over the same eight fields, changing data in place. removeInvalidNews
     * relies on it to rebuild the stored key before deleting.
     */
    public static void encryptNews(News data) {
        try {
            data.setId(CryptoUtils.encrypt(data.getId(), CryptoKeys.getKey()));
            data.setTitle(CryptoUtils.encrypt(data.getTitle(), CryptoKeys.getKey()));
            data.setMessage(CryptoUtils.encrypt(data.getMessage(), CryptoKeys.getKey()));
            data.setDate(CryptoUtils.encrypt(data.getDate(), CryptoKeys.getKey()));

            if (data.getEnabled() != null)
                data.setEnabled(CryptoUtils.encrypt(data.getEnabled(), CryptoKeys.getKey()));
            if (data.getEndDate() != null)
                data.setEndDate(CryptoUtils.encrypt(data.getEndDate(), CryptoKeys.getKey()));
            if (data.getIdNofifExt() != null)
                data.setIdNofifExt(CryptoUtils.encrypt(data.getIdNofifExt(), CryptoKeys.getKey()));
            if (data.getType() != null)
                data.setType(CryptoUtils.encrypt(data.getType(), CryptoKeys.getKey()));

        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Decrypts the nine stored fields in place with no null checks and no catch, so failures reach
     * the caller. getAllGeoMessages calls it for each row.
     */
    public static void decryptGeoMessage(GeoMessage geoalert) {
        //Desencriptar
        geoalert.setId(CryptoUtils.decrypt(geoalert.getId(), CryptoKeys.getKey()));
        geoalert.setSpanishMessage(CryptoUtils.decrypt(geoalert.getSpanishMessage(), CryptoKeys.getKey()));
        geoalert.setEnglishMessage(CryptoUtils.decrypt(geoalert.getEnglishMessage(), CryptoKeys.getKey()));
        geoalert.setName(CryptoUtils.decrypt(geoalert.getName(), CryptoKeys.getKey()));
        geoalert.setDescription(CryptoUtils.decrypt(geoalert.getDescription(), CryptoKeys.getKey()));
        geoalert.setStartDate(CryptoUtils.decrypt(geoalert.getStartDate(), CryptoKeys.getKey()));
        geoalert.setEndDate(CryptoUtils.decrypt(geoalert.getEndDate(), CryptoKeys.getKey()));
        geoalert.setPolygon(CryptoUtils.decrypt(geoalert.getPolygon(), CryptoKeys.getKey()));
        geoalert.setEnabled(CryptoUtils.decrypt(geoalert.getEnabled(), CryptoKeys.getKey()));
    }

    /**
     * Mirror of decryptGeoMessage over the same nine fields. saveGeoMessage calls it before
     * inserting.
     */
    public static void encryptGeoMessage(GeoMessage geoalert) {
        geoalert.setId(CryptoUtils.encrypt(geoalert.getId(), CryptoKeys.getKey()));
        geoalert.setSpanishMessage(CryptoUtils.encrypt(geoalert.getSpanishMessage(), CryptoKeys.getKey()));
        geoalert.setEnglishMessage(CryptoUtils.encrypt(geoalert.getEnglishMessage(), CryptoKeys.getKey()));
        geoalert.setName(CryptoUtils.encrypt(geoalert.getName(), CryptoKeys.getKey()));
        geoalert.setDescription(CryptoUtils.encrypt(geoalert.getDescription(), CryptoKeys.getKey()));
        geoalert.setStartDate(CryptoUtils.encrypt(geoalert.getStartDate(), CryptoKeys.getKey()));
        geoalert.setEndDate(CryptoUtils.encrypt(geoalert.getEndDate(), CryptoKeys.getKey()));
        geoalert.setPolygon(CryptoUtils.encrypt(geoalert.getPolygon(), CryptoKeys.getKey()));
        geoalert.setEnabled(CryptoUtils.encrypt(geoalert.getEnabled(), CryptoKeys.getKey()));
    }

}
