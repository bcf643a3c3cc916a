/*
 * Declares an empty class that the registry lists by its qualified name.
 */
package helper

class HelperModule
