/*
 * An empty class with no state, listed among ServiceRegistry's expected keys.
 */
package base

class ErrorModule
