/*
 * Maps each configurable vendor name to its core dialect and core vendor; MYSQL is the only
 * constant.
 */
package br.com.solmerix.masche.maven.plugin;

import br.com.solmerix.db.core.Dialect;
import br.com.solmerix.db.mysql.Mysql;

public enum Vendor {

	MYSQL {
		@Override
		Dialect dialect() {
			return Mysql.dialect();
		}
		@Override
		br.com.solmerix.db.core.Vendor vendor() {
			return Mysql.vendor();
		}
	},

	;

	/**
	 * Delegates to the core vendor object returned by the constant's vendor().
	 */
	void loadDriver() throws ClassNotFoundException {
		vendor().loadDriverClass();
	}

	abstract Dialect dialect();

	abstract br.com.solmerix.db.core.Vendor vendor();
}
