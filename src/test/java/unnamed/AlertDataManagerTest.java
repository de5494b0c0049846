/*
 * Exercises AlertDataManager on the app's real database under Robolectric. The fields take the
 * store singleton and then its DBHelper when each test object is built. release drops the ORMLite
 * helper, clears both statics and AlertStore's geoAlert, so the next test builds them again. The
 * helpers alert, guardian and service write rows straight through the DAOs. e() encrypts the
 * fields that the store decrypts when reading. Each test then reads those rows back through the
 * store's queries and checks ordering, filtering, decryption and deletion.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.preference.PreferenceManager;

import com.alertcops4.app.basic.pojo._Tree;
import com.alertcops4.data.db.DBHelper;
import com.alertcops4.data.db.dao.*;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The store on a real database, with rows saved through it or encrypted as it saves them. */
@RunWith(RobolectricTestRunner.class)
public class AlertDataManagerTest {
    /**
     * Icon payload that is stored through the DAO and must come back unchanged from getIconById.
     */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
    final Context c = RuntimeEnvironment.getApplication();
    final AlertDataManager store = AlertDataManager.getInstance();
    /**
     * Field initializers run top to bottom, so dbHelper is read only after getInstance above has
     * run.
     */
    final DBHelper db = AlertDataManager.dbHelper;

    @After
    public void release() {
        OpenHelperManager.releaseHelper();
        AlertDataManager.dbHelper = null;
        AlertDataManager.instance = null;
        AlertStore.getInstance(c).geoAlert = null;
    }

    /**
     * Encrypts with the same key as CryptoKeys.getKey(), so rows written directly look like rows
     * the store saved itself.
     */
    static String e(String s) {
        return CryptoUtils.encrypt(s, CryptoKeys.getKey());
    }

    /**
     * The icon and the title share the icon id, and alerts are joined to them by that id.
     * createOrUpdate lets a repeated icon id overwrite an earlier row instead of failing.
     */
    void alert(int id, int level, Integer code, int icon, String order) throws Exception {
        Alert a = new Alert();
        a.setId(id); a.setLevel(level); a.setAlertCode(code); a.setIdIcon(icon);
        db.getAlertDao().create(a);
        Icon i = new Icon();
        i.setId(icon); i.setData(PNG);
        db.getIconDao().createOrUpdate(i);
        Title t = new Title();
        t.setId(icon); t.setTitle("T" + icon); t.setOrder(order);
        db.getTitleDao().createOrUpdate(t);
    }

    @Test
    public void alertTreeGivesRootsInOrderAndTheGeoBranch() throws Exception {
        assertTrue(store.isAlertTableEmpty() && store.isIconTableEmpty());
        // Alerts 1 and 2 are level 0 and become the two roots, ordered by title order "1" then
        // "2". Alerts 3 and 4 are level 1, so the list holds 2 trees: the first titled T1, the
        // second with order 2.
        alert(1, 0, null, 1, "1");
        alert(2, 0, 5, 2, "2");
        alert(3, 1, null, 3, "1");
        alert(4, 1, 99, 4, "3");
        ArrayList trees = store.getRootAlertTree();
        assertEquals(2, trees.size());
        assertEquals("T1", ((_Tree) trees.get(0)).getTitle());
        assertEquals(2, ((_Tree) trees.get(1)).getOrder());
        assertFalse(store.isAlertTableEmpty() || store.isIconTableEmpty());
        assertEquals("T3", store.getTitleById(3).getTitle());
        assertEquals(PNG, store.getIconById(3).getData());
        // The code is matched as text. "99" finds alert 4, and "6" matches no row, so the result
        // is null.
        assertEquals(4, store.getAlertByCode("99").getId());
        assertNull(store.getAlertByCode("6"));

        // getAlertTree(4) is null until AlertStore holds a geoAlert. getTextGeo then gives the
        // English message, and after the "es" qualifier the Spanish one.
        assertNull(store.getAlertTree(4, c));
        GeoAlert g = new GeoAlert();
        g.setIcon(PNG); g.setEnglishMessage("in"); g.setSpanishMessage("dentro");
        AlertStore.getInstance(c).geoAlert = g;
        assertEquals("in", store.getAlertTree(4, c).getTextGeo());
        RuntimeEnvironment.setQualifiers("es");
        assertEquals("dentro", store.getAlertTree(4, c).getTextGeo());

        // A root whose title order "first" is not a number makes getRootAlertTree return null for
        // the whole tree, not just skip that root.
        alert(5, 0, null, 5, "first");
        assertNull(store.getRootAlertTree());
    }

    @Test
    public void keyMessageDatesAndTrackingsAreKept() throws Exception {
        assertNull(store.getAk());
        store.saveAk("secret");
        assertEquals("secret", store.getAk());
        // The value reads back as "secret", yet no row holds "secret" in the ak column, so it is
        // stored in another form.
        assertEquals(0, db.akDao.queryForEq("ak", "secret").size());

        // Saving "7" twice and then dating it leaves one row. Dating "8", which was never saved,
        // adds nothing, which is why both the dated count and the total are 1.
        store.saveMessageDate("7");
        store.updateMessageDate("7", "2026-05-01");
        store.saveMessageDate("7");
        store.updateMessageDate("8", "2026-05-01");
        assertEquals(1, db.messageDateDao.queryForEq("last_date", "2026-05-01").size());
        assertEquals(1, db.messageDateDao.countOf());

        assertFalse(store.hasTrackings());
        store.saveTracking("12");
        assertTrue(store.hasTrackings());
        store.deleteTracking("12");
        assertFalse(store.hasTrackings());
    }

    @Test
    public void geoAlertsAndMessagesComeBackDecrypted() {
        GeoAlert a = new GeoAlert(), b = new GeoAlert();
        a.setId("2"); a.setEnabled("1"); a.setIcon(PNG);
        b.setId("1"); b.setEnabled("0");
        // "2" is saved before "1", yet "1" is the first returned by getAllGeoAlerts. Only "2" is
        // enabled, so the enabled query returns it alone.
        store.saveGeoAlertsBatch(Arrays.asList(a, b));
        assertEquals("1", ((GeoAlert) store.getAllGeoAlerts().get(0)).getId());
        List<GeoAlert> on = store.getEnabledGeoAlerts();
        assertEquals(1, on.size());
        assertEquals("2", on.get(0).getId());

        GeoMessage m = new GeoMessage();
        m.setId("5"); m.setName("Flood");
        store.saveGeoMessage(m);
        assertEquals("Flood", ((GeoMessage) store.getAllGeoMessages().get(0)).getName());
    }

    @Test
    public void newsWithBadDatesAreDroppedAndDeleted() throws Exception {
        // One parseable date, one unparseable text and a null: only the first survives getAllNews,
        // and countOf shows the other two rows were deleted from the table as well.
        for (String date : new String[]{"2026-01-02 10:00:00", "yesterday", null}) {
            News n = new News();
            n.setId("n" + date); n.setTitle("News " + date); n.setDate(date);
            AlertDataManager.encryptNews(n);
            db.getNewsDao().create(n);
        }
        assertEquals(1, store.getAllNews().size());
        assertEquals(1, db.getNewsDao().countOf());

        NewsExt x = new NewsExt();
        x.setIdNotifExt(e("9")); x.setDireccion(e("Main St 1"));
        db.getDao(NewsExt.class).create(x);
        // The row is stored encrypted, but it is looked up by the plain id "9" and the address
        // comes back decrypted.
        assertEquals("Main St 1", store.getNewsExtById("9").getDireccion());
    }

    void guardian(String id, String prot, String accepted, String notify) throws Exception {
        Guardian g = new Guardian();
        g.setId(e(id)); g.setNombre(e("n" + id)); g.setEsProtegido(e(prot));
        g.setActivo(e("1")); g.setAceptada(e(accepted)); g.setNotificar(e(notify));
        db.getGuardianDao().create(g);
        // The raw update has no WHERE, so each call sets es_centro on every guardian row,
        // including those created earlier.
        db.getGuardianDao().updateRaw("UPDATE guardian SET es_centro = ?", e("0"));
    }

    @Test
    public void guardiansAreFoundFlaggedRenamedAndDeleted() throws Exception {
        // Guardian 1 is accepted and notified, guardian 2 is neither, and guardian 3 is accepted
        // and protected by "77". Only guardian 1 appears in getAcceptedGuardians, while
        // hasActiveAcceptedGuardian("77") finds guardian 3.
        guardian("1", "0", "1", "1");
        guardian("2", "0", "0", "0");
        guardian("3", "77", "1", "0");
        assertEquals("n1", store.getGuardianById("1").getNombre());
        assertEquals("3", ((Guardian) store.getGuardiansByProtected("77").get(0)).getId());
        List<Guardian> ok = store.getAcceptedGuardians();
        assertEquals(1, ok.size());
        assertEquals("1", ok.get(0).getId());
        assertTrue(store.hasActiveAcceptedGuardian("77"));

        // The result follows the "guardian_notifications" preference: false before it is "1", true
        // after. Setting guardian 2 to notify turns it false again.
        assertFalse(store.allNotifyGuardiansMatch(c, "1"));
        PreferenceManager.getDefaultSharedPreferences(c).edit().putString("guardian_notifications", "1").commit();
        assertTrue(store.allNotifyGuardiansMatch(c, "1"));
        store.setGuardianNotify("2", true);
        assertEquals("1", store.getGuardianById("2").getNotificar());
        assertFalse(store.allNotifyGuardiansMatch(c, "1"));

        store.updateGuardianNameAndAvatar("1", "Ana", "a.png");
        assertEquals("a.png", store.getGuardianById("1").getAvatar());
        store.deleteGuardian("1");
        assertNull(store.getGuardianById("1"));
    }

    Service service(String id, String subscribed, String enabled) {
        Service s = new Service();
        s.setIdServicio(id); s.setTitulo("t" + id); s.setSuscrito(subscribed); s.setHabilitado(enabled);
        return s;
    }

    @Test
    public void publicGuardianServicesAreCountedAndDeleted() throws Exception {
        // s1 is subscribed and enabled, s2 subscribed only, s3 enabled only. countActiveServices
        // gives 1, so both flags are needed, and after s1 is deleted it gives 0. getServicesOf
        // returns s2 at index 1.
        store.saveServicesBatch("g1", Arrays.asList(
                service("s1", "1", "1"), service("s2", "1", "0"), service("s3", "0", "1")));
        assertEquals(1, store.countActiveServices("g1"));
        assertEquals("ts2", ((Service) store.getServicesOf("g1").get(1)).getTitulo());
        store.deleteService("s1");
        assertEquals(0, store.countActiveServices("g1"));

        PublicGuardian p = new PublicGuardian();
        p.setId(e("g1"));
        db.getPublicGuardianDao().create(p);
        // The public guardian is looked up by its plain id. Deleting it also leaves no services
        // under "g1".
        store.deletePublicGuardian("g1");
        assertEquals(0, db.getPublicGuardianDao().countOf());
        assertTrue(store.getServicesOf("g1").isEmpty());
    }

    @Test
    public void closeHelperClosesTheDatabaseAndTheNextCallOpensIt() {
        store.saveAk("k1");
        // After closeHelper the old helper reports closed. The next getInstance still reads "k1",
        // so the saved data outlives the close.
        AlertDataManager.closeHelper();
        assertFalse(db.isOpen());
        assertEquals("k1", AlertDataManager.getInstance().getAk());
    }
}
