/*
 * Declares a bare class with no members that the registry keys by name.
 */
package notification

class BroadcastModule
