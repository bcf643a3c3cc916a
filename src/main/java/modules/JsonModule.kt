/*
 * Declares an empty class found among ServiceRegistry's keys.
 */
package modules

class JsonModule
