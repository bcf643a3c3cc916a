/*
 * Declares an empty class that is present among ServiceRegistry's keys.
 */
package remote

class ApiModule
