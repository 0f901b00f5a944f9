/*
 * Supplies MySQL connection parts: a lambda building JDBC URLs and one loading the MySQL driver
 * class.
 */
package br.com.solmerix.db.mysql;

import br.com.solmerix.db.core.Dialect;
import br.com.solmerix.db.core.Vendor;

public class Mysql {

	public static Dialect dialect() {
		return (server, port, db) -> "jdbc:mysql://" + server + ":" + port + "/" + db;
	}

	public static Vendor vendor() {
		return () -> Class.forName("com.mysql.cj.jdbc.Driver");
	}
}
