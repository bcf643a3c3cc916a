/*
 * Empty class, no members; remote.SessionModule is an expected registry key.
 */
package remote

class SessionModule
