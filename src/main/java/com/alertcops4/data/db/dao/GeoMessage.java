package com.alertcops4.data.db.dao;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A message for an area, turned into a news item once the user is inside it. viewed is 1 once
 * that happened. imagen is where its image is loaded from, unless imageBytes already holds it.
 */
@DatabaseTable(tableName = "geo_message")
public class GeoMessage extends GeoResource {
    @DatabaseField
    private String name;
    @DatabaseField
    private String description;
    @DatabaseField
    private int viewed;
    @DatabaseField
    private String imagen;
    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    private byte[] imageBytes;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public int getViewed() { return viewed; }
    public void setViewed(int viewed) { this.viewed = viewed; }
    public String getImagen() { return imagen; }
    public void setImagen(String imagen) { this.imagen = imagen; }
    public byte[] getImageBytes() { return imageBytes; }
    public void setImageBytes(byte[] imageBytes) { this.imageBytes = imageBytes; }
}
