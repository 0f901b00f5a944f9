/*
 * Maven goal, run by default in generate-sources, that loads the configured vendor's JDBC driver,
 * builds a SqlMeta from the connection settings, source directory and exclusion set, then calls
 * generate on it. Setting skip bypasses all of it. Driver, IO and SQL failures are rethrown as
 * MojoExecutionException so the build fails with a message.
 */
package br.com.solmerix.masche.maven.plugin;

import br.com.solmerix.db.core.SqlException;
import br.com.solmerix.schema.info.SqlMeta;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugin.MojoFailureException;
import org.apache.maven.plugins.annotations.LifecyclePhase;
import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.plugins.annotations.Parameter;

@Mojo(
name = "create-schema",
defaultPhase = LifecyclePhase.GENERATE_SOURCES
)
public class CreateSchemaMojo
extends AbstractMojo {

	@Parameter(required = true)
	Vendor vendor;
	@Parameter(required = true)
	String server;
	@Parameter(required = true)
	int port;
	@Parameter(required = true)
	String db;
	@Parameter(required = true)
	String user;
	@Parameter(required = true)
	String password;
	/**
	 * Falls back to the project's src/main/java when not configured.
	 */
	@Parameter(required = true, defaultValue = "${basedir}/src/main/java")
	File sourceDirectory;
	/**
	 * Starts empty so an omitted parameter still hands a non-null set to the builder.
	 */
	@Parameter(required = false)
	Set<String> exclusionSet = new HashSet<>();

	/**
	 * Defaults to false, so the goal runs unless skip is configured.
	 */
	@Parameter private boolean skip;

	@Override
	public void execute()
	throws MojoExecutionException, MojoFailureException {
		if (!skip) {
			try {
				createSchema();
			} catch (ClassNotFoundException e) {
				String msg = "Could not load JDBC driver. Are you sure you defined the correct plugin dependency?";
				throw new MojoExecutionException(msg, e);
			} catch (IOException e) {
				throw new MojoExecutionException("Could not create database", e);
			} catch (SqlException e) {
				throw new MojoExecutionException("Could not create database", e);
			}
		}
	}

	private void createSchema() throws ClassNotFoundException, IOException, SqlException {
		// Runs before the builder; a missing driver class surfaces here and execute reports it as
		// a missing plugin dependency.
		vendor.loadDriver();

		SqlMeta meta = SqlMeta.builder()
				.dialect(vendor.dialect())
				.server(server)
				.port(port)
				.db(db)
				.user(user)
				.password(password)
				.sourceDirectory(sourceDirectory)
				.exclusionSet(exclusionSet)
				.build();

		meta.generate();
	}

}
