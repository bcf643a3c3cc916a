/*
 * A member-less class that the service registry is expected to hold.
 */
package modules

class LogModule
