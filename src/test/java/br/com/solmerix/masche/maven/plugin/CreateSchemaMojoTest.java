/*
 * Runs the mojo against a MySQL server on localhost:3306 whose masche database holds a table named
 * kept, with columns id and name, and a table named skipped. The test checks that only kept is
 * written and that a failed login is reported as MojoExecutionException.
 */
package br.com.solmerix.masche.maven.plugin;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;

import org.apache.maven.plugin.MojoExecutionException;
import org.junit.Test;

public class CreateSchemaMojoTest {

	@Test
	public void writesKeptTablesOnly() throws Exception {
		CreateSchemaMojo mojo = new CreateSchemaMojo();
		mojo.vendor = Vendor.MYSQL;
		mojo.server = "localhost";
		mojo.port = 3306;
		mojo.db = mojo.user = mojo.password = "masche";
		mojo.sourceDirectory = new File("target/gen");
		mojo.exclusionSet = Set.of("skipped");
		mojo.execute();
		assertEquals("package masche;\n\npublic interface kept {\n\tString ID = \"id\";\n\tString NAME = \"name\";\n}\n",
				Files.readString(new File("target/gen/masche/kept.java").toPath()));
		assertFalse(new File("target/gen/masche/skipped.java").exists());
		// The server is expected to refuse an empty password.
		mojo.password = "";
		assertThrows(MojoExecutionException.class, mojo::execute);
	}
}
