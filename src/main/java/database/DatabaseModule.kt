/*
 * Declares a bare class with no members, present in the registry's key set.
 */
package database

class DatabaseModule
