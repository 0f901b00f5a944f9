/*
 * Builds a JDBC connection URL from a server, a port and a database name.
 */
package br.com.solmerix.db.core;

public interface Dialect {

	String url(String server, int port, String db);
}
