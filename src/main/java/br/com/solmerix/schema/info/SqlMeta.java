/*
 * Connects through JDBC and writes one Java interface per database table, each holding one String
 * constant per column. Every setter stores its value and returns the same instance, so build()
 * only closes the chain. generate() reads every field, so dialect, db, sourceDirectory and
 * exclusionSet must be set before it is called. The database name serves as the catalog, the
 * output subfolder and the package name. Any SQLException is rethrown wrapped in SqlException.
 */
package br.com.solmerix.schema.info;

import br.com.solmerix.db.core.Dialect;
import br.com.solmerix.db.core.SqlException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Set;

public class SqlMeta {

	private Dialect dialect;
	private String server;
	private int port;
	private String db;
	private String user;
	private String password;
	private File sourceDirectory;
	private Set<String> exclusionSet;

	public static SqlMeta builder() {
		return new SqlMeta();
	}

	public SqlMeta dialect(Dialect dialect) {
		this.dialect = dialect;
		return this;
	}

	public SqlMeta server(String server) {
		this.server = server;
		return this;
	}

	public SqlMeta port(int port) {
		this.port = port;
		return this;
	}

	public SqlMeta db(String db) {
		this.db = db;
		return this;
	}

	public SqlMeta user(String user) {
		this.user = user;
		return this;
	}

	public SqlMeta password(String password) {
		this.password = password;
		return this;
	}

	public SqlMeta sourceDirectory(File sourceDirectory) {
		this.sourceDirectory = sourceDirectory;
		return this;
	}

	public SqlMeta exclusionSet(Set<String> exclusionSet) {
		this.exclusionSet = exclusionSet;
		return this;
	}

	public SqlMeta build() {
		return this;
	}

	public void generate() throws IOException, SqlException {
		File dir = new File(sourceDirectory, db);
		try (var connection = DriverManager.getConnection(dialect.url(server, port, db), user, password)) {
			var meta = connection.getMetaData();
			// The catalog is db and the only type requested is TABLE, so views are not listed.
			var tables = meta.getTables(db, null, "%", new String[] {"TABLE"});
			while (tables.next()) {
				String table = tables.getString("TABLE_NAME");
				// Table names must match an entry of the set exactly.
				if (!exclusionSet.contains(table)) {
					String source = "package " + db + ";\n\npublic interface " + table + " {\n";
					var columns = meta.getColumns(db, null, table, "%");
					while (columns.next()) {
						String column = columns.getString("COLUMN_NAME");
						// A column named id becomes the line String ID = "id"; so the constant
						// holds the original spelling.
						source += "\tString " + column.toUpperCase() + " = \"" + column + "\";\n";
					}
					// The directory is created only when a table is about to be written, so
					// nothing is created if every table is excluded.
					dir.mkdirs();
					Files.writeString(new File(dir, table + ".java").toPath(), source + "}\n");
				}
			}
		} catch (SQLException e) {
			throw new SqlException(e);
		}
	}
}
