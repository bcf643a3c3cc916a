/*
 * An empty class with no members that the registry lists by name.
 */
package storage

class StorageModule
