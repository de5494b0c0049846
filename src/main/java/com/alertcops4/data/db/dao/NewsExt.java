/*
 * Maps the extended part of a news item to the news_ext table, keyed by idNotifExt, which
 * News.idNofifExt points at. Coordinates, address, phone and media path are all strings, so
 * latitude and longitude must be parsed to numbers before they go on a map.
 */
package com.alertcops4.data.db.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The extended notification of a news item: place, phone and media. Stored encrypted.
 */
@DatabaseTable(tableName = "news_ext")
public class NewsExt {
    @DatabaseField(id = true)
    private String idNotifExt;
    /**
     * A String, not a double; parsing a null or empty value throws.
     */
    @DatabaseField
    private String latitud;
    @DatabaseField
    private String longitud;
    @DatabaseField
    private String direccion;
    @DatabaseField
    private String telefono;
    /**
     * A path to media, kept as a plain string.
     */
    @DatabaseField
    private String pathMultimedia;

    public String getIdNotifExt() { return idNotifExt; }
    public void setIdNotifExt(String idNotifExt) { this.idNotifExt = idNotifExt; }
    public String getLatitud() { return latitud; }
    public void setLatitud(String latitud) { this.latitud = latitud; }
    public String getLongitud() { return longitud; }
    public void setLongitud(String longitud) { this.longitud = longitud; }
    public String getDireccion() { return direccion; }
    public void setDireccion(String direccion) { this.direccion = direccion; }
    public String getTelefono() { return telefono; }
    public void setTelefono(String telefono) { this.telefono = telefono; }
    public String getPathMultimedia() { return pathMultimedia; }
    public void setPathMultimedia(String pathMultimedia) { this.pathMultimedia = pathMultimedia; }
}
