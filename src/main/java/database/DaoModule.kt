/*
 * Empty class registered by name alongside the other database entries.
 */
package database

class DaoModule
