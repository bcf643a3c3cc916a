/*
 * Declares an empty class whose qualified name is one of ServiceRegistry's keys.
 */
package analytics

class AnalyticsModule
