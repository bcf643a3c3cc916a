/*
 * An empty class; ServiceRegistry's key set includes database.MigrationModule.
 */
package database

class MigrationModule
