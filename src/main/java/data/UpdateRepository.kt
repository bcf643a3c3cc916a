/*
 * Empty class with no members, and data.UpdateRepository is among the registry test's keys.
 */
package data

class UpdateRepository
