/*
 * Maps one service of a public guardian to the service table through OrmLite. A service reaches
 * its guardian only through idGuardianPublico, a plain string column with no OrmLite foreign key,
 * so removing a PublicGuardian row leaves its services in place. The flags are text, so they are
 * compared as "1" or "0".
 */
package com.alertcops4.data.db.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A service of a public guardian. habilitado (enabled) and suscrito (subscribed) are "1" or "0".
 * Stored encrypted.
 */
@DatabaseTable(tableName = "service")
public class Service {
    @DatabaseField(id = true)
    private String idServicio;
    @DatabaseField
    private String titulo;
    @DatabaseField
    private String icono;
    /**
     * A string flag: test it with "1".equals(getHabilitado()).
     */
    @DatabaseField
    private String habilitado;
    @DatabaseField
    private String descripcion;
    /**
     * Compared as text the same way as habilitado.
     */
    @DatabaseField
    private String suscrito;
    /**
     * Column id_guardian_publico; queries by column use that name, not the field name.
     */
    @DatabaseField(columnName = "id_guardian_publico")
    private String idGuardianPublico;

    public String getIdServicio() { return idServicio; }
    public void setIdServicio(String idServicio) { this.idServicio = idServicio; }
    public String getTitulo() { return titulo; }
    public void setTitulo(String titulo) { this.titulo = titulo; }
    public String getIcono() { return icono; }
    public void setIcono(String icono) { this.icono = icono; }
    public String getHabilitado() { return habilitado; }
    public void setHabilitado(String habilitado) { this.habilitado = habilitado; }
    public String getDescripcion() { return descripcion; }
    public void setDescripcion(String descripcion) { this.descripcion = descripcion; }
    public String getSuscrito() { return suscrito; }
    public void setSuscrito(String suscrito) { this.suscrito = suscrito; }
    public String getIdGuardianPublico() { return idGuardianPublico; }
    public void setIdGuardianPublico(String idGuardianPublico) { this.idGuardianPublico = idGuardianPublico; }
}
