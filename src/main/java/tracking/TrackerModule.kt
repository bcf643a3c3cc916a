/*
 * Empty class; tracking.TrackerModule is among ServiceRegistry's expected keys.
 */
package tracking

class TrackerModule
