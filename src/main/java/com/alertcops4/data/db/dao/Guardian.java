/*
 * Maps one guardian link to a row of the guardian table through OrmLite. All twelve columns are
 * strings, the yes/no flags included, so a flag is tested as text, as in "1".equals(getActivo()),
 * and not as a boolean. Lists show a guardian by its nombre through toString.
 */
package com.alertcops4.data.db.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A guardian link, stored encrypted. es_protegido is the protected user's id ("0" when the user of
 * this app is the one protected); activo, aceptada, notificar, es_centro and esGuardianPublico are
 * "1" or "0".
 */
@DatabaseTable(tableName = "guardian")
public class Guardian {
    /**
     * A String primary key, so each guardian link is one row under its id.
     */
    @DatabaseField(id = true)
    private String id;
    @DatabaseField
    private String nombre;
    /**
     * The country code is kept apart from the number in telefono.
     */
    @DatabaseField
    private String codPais;
    @DatabaseField
    private String telefono;
    @DatabaseField
    private String activo;
    /**
     * The column name differs from the field name: SQL and OrmLite queries by column must use
     * es_protegido.
     */
    @DatabaseField(columnName = "es_protegido")
    private String esProtegido;
    @DatabaseField
    private String aceptada;
    @DatabaseField
    private String notificar;
    /**
     * Stored as column es_centro, not esCentro.
     */
    @DatabaseField(columnName = "es_centro")
    private String esCentro;
    /**
     * No columnName is given, so the column takes the field's name, esGuardianPublico.
     */
    @DatabaseField
    private String esGuardianPublico;
    @DatabaseField
    private String subtitulo;
    @DatabaseField
    private String avatar;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getNombre() { return nombre; }
    public void setNombre(String nombre) { this.nombre = nombre; }
    public String getCodPais() { return codPais; }
    public void setCodPais(String codPais) { this.codPais = codPais; }
    public String getTelefono() { return telefono; }
    public void setTelefono(String telefono) { this.telefono = telefono; }
    public String getActivo() { return activo; }
    public void setActivo(String activo) { this.activo = activo; }
    public String getEsProtegido() { return esProtegido; }
    public void setEsProtegido(String esProtegido) { this.esProtegido = esProtegido; }
    public String getAceptada() { return aceptada; }
    public void setAceptada(String aceptada) { this.aceptada = aceptada; }
    public String getNotificar() { return notificar; }
    public void setNotificar(String notificar) { this.notificar = notificar; }
    public String getEsGuardianPublico() { return esGuardianPublico; }
    public void setEsGuardianPublico(String esGuardianPublico) { this.esGuardianPublico = esGuardianPublico; }
    public String getSubtitulo() { return subtitulo; }
    public void setSubtitulo(String subtitulo) { this.subtitulo = subtitulo; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }

    /** The name, as lists show a guardian. */
    @Override
    public String toString() { return nombre; }
}
