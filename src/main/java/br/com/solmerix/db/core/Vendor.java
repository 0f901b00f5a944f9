/*
 * Loads a JDBC driver class, throwing ClassNotFoundException when it is absent.
 */
package br.com.solmerix.db.core;

public interface Vendor {

	void loadDriverClass() throws ClassNotFoundException;
}
