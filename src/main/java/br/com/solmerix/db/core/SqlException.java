/*
 * Checked exception that carries a JDBC SQLException as its cause.
 */
package br.com.solmerix.db.core;

import java.sql.SQLException;

public class SqlException
extends Exception {

	public SqlException(SQLException cause) {
		super(cause);
	}
}
