/*
 * Holds an empty settings class that is kept as a registry key.
 */
package data

class SettingsRepository
