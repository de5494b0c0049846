/*
 * Checks a device position against the polygon geometry of a geo resource and, when the position
 * falls inside, either turns a geo message into a stored news item with a notification or shows a
 * geo alert. processIfInside parses the resource's polygon JSON into rings of LatLng points and
 * runs a ray-crossing test on each ring. It acts on the first ring that contains the position. For
 * geo messages, buildNews produces a News record whose text fields are encrypted with the storage
 * key; the message is then stored as viewed and the news saved. For other resources, lastAlert
 * keeps the same alert from being shown twice in a row, and showAlertLater schedules a delayed
 * task; buildNews and processIfInside read language and alert settings through the static
 * appContext.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.alertcops4.app.AlertCops;
import com.alertcops4.data.db.dao.GeoAlert;
import com.alertcops4.data.db.dao.GeoMessage;
import com.alertcops4.data.db.dao.GeoResource;
import com.alertcops4.data.db.dao.News;
import com.google.android.gms.maps.model.LatLng;

import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GeoAlertNotifier
{
    /**
     * The geo alert shown most recently; processIfInside compares ids against it, so re-entering
     * the same alert's area shows nothing until a different alert has been shown.
     */
    public GeoAlert lastAlert;
    /**
     * Set to TRUE once a geo message has raised a notification; nothing in this class sets it
     * back.
     */
    public Boolean notified = Boolean.FALSE;
    public static Context appContext;
    /**
     * showAlertLater treats null the same as FALSE.
     */
    public Boolean pendingShow;
    
    /**
     * Builds an unread News from a geo message, encrypting id, title, date, message, enabled flag,
     * end date and type with the storage key, while language and read state stay plain. The id
     * gets a "g" suffix before encryption, e.g. id 42 becomes "42g", and the type is always "4".
     * The date is the current local time, not a field of the message.
     */
    public static News buildNews(final GeoMessage geoMessage) {
        final Date date = new Date();
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        final News news = new News();
        news.setId(CryptoUtils.encrypt(geoMessage.getId() + "g", CryptoKeys.storageKey()));
        news.setTitle(CryptoUtils.encrypt(geoMessage.getName(), CryptoKeys.storageKey()));
        news.setDate(CryptoUtils.encrypt(simpleDateFormat.format(date), CryptoKeys.storageKey()));
        news.setLanguage(LanguageSettings.getLanguage(GeoAlertNotifier.appContext).getCode());
        // Language code 1 selects the Spanish text; any other code uses the English text.
        if (LanguageSettings.getLanguage(GeoAlertNotifier.appContext).getCode() == 1) {
            news.setMessage(CryptoUtils.encrypt(geoMessage.getSpanishMessage(), CryptoKeys.storageKey()));
        }
        else {
            news.setMessage(CryptoUtils.encrypt(geoMessage.getEnglishMessage(), CryptoKeys.storageKey()));
        }
        // Image bytes already on the message win; otherwise the image is loaded from getImagen,
        // decoded and stored as Base64 text in UTF-8 bytes. Any failure while loading leaves the
        // news without an image, and the bitmap is recycled once it has been encoded.
        if (geoMessage.getImageBytes() != null) {
            news.setImageBytes(geoMessage.getImageBytes());
        }
        else if (geoMessage.getImagen() != null) {
            try {
                final Bitmap bitmap = GeoAlertsClient.decodeBitmap(BitmapUtils.loadImage(AlertCops.context, geoMessage.getImagen(), true));
                news.setImageBytes(BitmapUtils.toBase64(bitmap).getBytes(StandardCharsets.UTF_8));
                bitmap.recycle();
            }
            catch (Exception ex) {
                ex.toString();
            }
        }
        news.setEnabled(CryptoUtils.encrypt(geoMessage.getEnabled(), CryptoKeys.storageKey()));
        news.setEndDate(CryptoUtils.encrypt(geoMessage.getEndDate(), CryptoKeys.storageKey()));
        news.setRead(0);
        news.setType(CryptoUtils.encrypt("4", CryptoKeys.storageKey()));
        return news;
    }
    
    /**
     * Posts DelayedTask kind 2 to run after 5 seconds, only when alerts are enabled, no alert is
     * currently shown and pendingShow is TRUE.
     */
    public final void showAlertLater() {
        if (AlertStore.getInstance(AlertCops.context).alertsEnabled && !AlertStore.getInstance(GeoAlertNotifier.appContext).isAlertShown() && (this.pendingShow != null && this.pendingShow)) {
            // Posted to the main Looper, so the task runs whichever thread the position came on.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(2), 5000L);
        }
    }
    
    /**
     * Returns true as soon as one ring contains the position, after notifying or showing an alert
     * as needed. It returns false for resources out of their date range, with no polygon or
     * unparsable polygon JSON, with a missing or empty "puntos" array, or when no ring contains
     * the position.
     */
    public final boolean processIfInside(final GeoResource geoResource, final LatLng position) {
        if (!geoResource.isInDateRange()) {
            return false;
        }
        JSONObject json;
        try {
            if (geoResource.getPolygon() == null) {
                return false;
            }
            json = new JSONObject(geoResource.getPolygon());
        }
        catch (JSONException ex) {
            return false;
        }
        // "puntos" holds an array of rings, each an array of objects whose "lat" and "lon" are
        // read as strings, e.g. [[{"lat":"40.0","lon":"-3.0"}, ...]].
        final JSONArray rings = json.optJSONArray("puntos");
        int length;
        if (rings == null || (length = rings.length()) < 1) {
            return false;
        }
        for (int i = 0; i < length; ++i) {
            final JSONArray ring = rings.optJSONArray(i);
            if (ring != null) {
                final ArrayList<LatLng> list = new ArrayList<>();
                for (int j = 0; j < ring.length(); ++j) {
                    final JSONObject point = ring.optJSONObject(j);
                    if (point != null) {
                        try {
                            // A point whose lat or lon is missing or unparsable is skipped, and
                            // the ring is tested with the points that remain.
                            final double lat = Double.parseDouble(point.optString("lat"));
                            final double lon = Double.parseDouble(point.optString("lon"));
                            list.add(new LatLng(lat, lon));
                        }
                        catch (NumberFormatException ex2) {
                            ex2.toString();
                        }
                    }
                }
                final double latitude = position.latitude;
                final double longitude = position.longitude;
                boolean inside = false;
                final int size = list.size();
                // A ring with no usable points is never inside.
                if (size != 0) {
                    // Ray casting test: count how many ring edges a ray from the position crosses
                    final double pointLat = Math.toRadians(latitude);
                    final double pointLng = Math.toRadians(longitude);
                    // The first edge runs from the last point to the first, so the ring is closed
                    // implicitly and need not repeat its first point.
                    final LatLng lastPoint = list.get(size - 1);
                    double prevLat = Math.toRadians(lastPoint.latitude);
                    double prevLng = Math.toRadians(lastPoint.longitude);
                    int crossings = 0;
                    boolean onVertex = false;
                    final Iterator<LatLng> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        final LatLng next = iterator.next();
                        // Longitude offsets are wrapped into [-π, π) so edges across the
                        // antimeridian are measured the short way: previous vertex at 179° and
                        // position at -179° give a raw offset of -358°, wrapped to +2°.
                        double pointDelta = pointLng - prevLng;
                        if (!(pointDelta >= -Math.PI && pointDelta < Math.PI)) {
                            pointDelta = ((pointDelta + Math.PI) % (2 * Math.PI) + 2 * Math.PI) % (2 * Math.PI) - Math.PI;
                        }
                        // A position exactly on a vertex counts as inside and ends the scan.
                        if (pointLat == prevLat && pointDelta == 0.0) {
                            onVertex = true;
                            break;
                        }
                        final double nextLat = Math.toRadians(next.latitude);
                        final double nextLng = Math.toRadians(next.longitude);
                        double edgeDelta = nextLng - prevLng;
                        if (!(edgeDelta >= -Math.PI && edgeDelta < Math.PI)) {
                            edgeDelta = ((edgeDelta + Math.PI) % (2 * Math.PI) + 2 * Math.PI) % (2 * Math.PI) - Math.PI;
                        }
                        boolean crosses;
                        // An edge is considered only when the position's offset lies in the
                        // half-open span toward the next vertex (0 ≤ pointDelta < edgeDelta, or
                        // edgeDelta ≤ pointDelta < 0), which counts a shared vertex once, and no
                        // latitude is at or beyond a pole in the checked direction.
                        if ((!(pointDelta >= 0.0) || !(pointDelta >= edgeDelta)) && (!(pointDelta < 0.0) || !(pointDelta < edgeDelta))
                                && !(pointLat <= -Math.PI / 2)
                                && !(prevLat <= -Math.PI / 2)
                                && !(nextLat <= -Math.PI / 2)
                                && !(prevLat >= Math.PI / 2)
                                && !(nextLat >= Math.PI / 2) && !(edgeDelta <= -Math.PI)) {
                            final double rest = edgeDelta - pointDelta;
                            // Latitude of the edge's straight chord at the position's longitude;
                            // ends at 0 and 0.2 rad with edgeDelta 0.1 and pointDelta 0.05 give
                            // 0.1.
                            final double linearLat = (nextLat * pointDelta + prevLat * rest) / edgeDelta;
                            // Quick decisions: with both ends north of the equator and the
                            // position below the chord the edge is not counted; with both ends
                            // south and the position on or above it, or the position at the north
                            // pole, it is counted. Only other cases reach the Mercator comparison.
                            if (!(prevLat >= 0.0) || !(nextLat >= 0.0) || !(pointLat < linearLat)) {
                                if ((!(prevLat <= 0.0) || !(nextLat <= 0.0) || !(pointLat >= linearLat))
                                        && !(pointLat >= Math.PI / 2)) {
                                    // Compare on the Mercator projection (rhumb-line edge)
                                    final double pointMercator = BitmapUtils.mercator(pointLat);
                                    final double prevPart = BitmapUtils.mercator(prevLat) * rest;
                                    // The edge counts when the position's Mercator value is at or
                                    // above the edge's Mercator value interpolated at the same
                                    // longitude, so crossings are counted on edges lying south of
                                    // the position.
                                    crosses = pointMercator >= (BitmapUtils.mercator(nextLat) * pointDelta + prevPart) / edgeDelta;
                                }
                                else {
                                    crosses = true;
                                }
                            }
                            else {
                                crosses = false;
                            }
                        }
                        else {
                            crosses = false;
                        }
                        if (crosses) {
                            ++crossings;
                        }
                        prevLng = nextLng;
                        prevLat = nextLat;
                    }
                    // An odd number of crossings means the position is inside the ring.
                    inside = onVertex || (crossings & 1) != 0;
                }
                if (inside) {
                    // A geo message notifies only while its viewed flag is 0; the true result is
                    // returned either way.
                    if (geoResource instanceof GeoMessage) {
                        final GeoMessage msg = (GeoMessage)geoResource;
                        if (msg.getViewed() == 0) {
                            final News news = buildNews(msg);
                            // Notification texts are decrypted back from the news just built, so
                            // the id passed on carries the "g" suffix.
                            BitmapUtils.showNotification(CryptoUtils.decrypt(news.getTitle(), CryptoKeys.storageKey()), "1", CryptoUtils.decrypt(news.getMessage(), CryptoKeys.storageKey()), CryptoUtils.decrypt(news.getId(), CryptoKeys.storageKey()));
                            final AlertDataManager dataManager = AlertDataManager.getInstance();
                            try {
                                // The DAO is fetched again here and stored on the shared manager
                                // before use.
                                dataManager.geoMessageDao = AlertDataManager.dbHelper.getGeoMessageDao();
                                // The update writes the encrypted form, and decrypting afterwards
                                // restores plain text on msg, even when the update fails. viewed is
                                // set between the two so it is written with them.
                                AlertDataManager.encryptGeoMessage(msg);
                                msg.setViewed(1);
                                try {
                                    dataManager.geoMessageDao.update(msg);
                                }
                                finally {
                                    AlertDataManager.decryptGeoMessage(msg);
                                }
                            }
                            catch (SQLException ex3) {
                                ex3.toString();
                            }
                            try {
                                dataManager.newsDao = AlertDataManager.dbHelper.getNewsDao();
                                // The news is saved through SaveNewsTask inside a DAO batch; if
                                // that fails, notified is still set.
                                dataManager.newsDao.callBatchTasks(new SaveNewsTask(dataManager, news));
                            }
                            catch (Exception ex4) {
                                ex4.toString();
                            }
                            this.notified = Boolean.TRUE;
                        }
                    }
                    else if (this.lastAlert == null || !geoResource.getId().equals(this.lastAlert.getId())) {
                        this.lastAlert = (GeoAlert)geoResource;
                        AlertStore.getInstance(GeoAlertNotifier.appContext).showAlert(this.lastAlert);
                        this.showAlertLater();
                    }
                    return true;
                }
            }
        }
        return false;
    }
}
